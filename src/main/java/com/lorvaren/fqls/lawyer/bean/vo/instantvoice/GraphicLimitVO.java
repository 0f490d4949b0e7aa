/*
 * Serializable holder of an image switch, a text switch and a limit time, all ints that default to
 * 0 and are stored without range checks.
 */
package com.lorvaren.fqls.lawyer.bean.vo.instantvoice;

import java.io.Serializable;

public class GraphicLimitVO implements Serializable{

	private static final long serialVersionUID = -5605546310287985441L;
	
	private int img_switch;
	
	private int text_switch;
	
	/**
	 * The class fixes no unit for this value; whatever the caller sets is returned unchanged.
	 */
	private int limit_time;

	public int getImg_switch() {
		return img_switch;
	}

	public void setImg_switch(int img_switch) {
		this.img_switch = img_switch;
	}

	public int getText_switch() {
		return text_switch;
	}

	public void setText_switch(int text_switch) {
		this.text_switch = text_switch;
	}

	public int getLimit_time() {
		return limit_time;
	}

	public void setLimit_time(int limit_time) {
		this.limit_time = limit_time;
	}
	
	

}
