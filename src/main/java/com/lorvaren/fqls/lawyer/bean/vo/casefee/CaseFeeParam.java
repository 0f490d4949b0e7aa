/*
 * Request parameters holding two package switches, one for lawyers and one for offices, each 0 for
 * off and 1 for on per the field comments; values are stored without any range check.
 */
package com.lorvaren.fqls.lawyer.bean.vo.casefee;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;

public class CaseFeeParam extends BaseParam{
	
	private static final long serialVersionUID = -459477726231474276L;
	
	private int lawyer_vip_switch;//套餐的开关，0关，1开
	private int office_vip_switch;//套餐的开关，0关，1开

	public int getLawyer_vip_switch() {
		return lawyer_vip_switch;
	}
	public void setLawyer_vip_switch(int lawyer_vip_switch) {
		this.lawyer_vip_switch = lawyer_vip_switch;
	}
	public int getOffice_vip_switch() {
		return office_vip_switch;
	}
	public void setOffice_vip_switch(int office_vip_switch) {
		this.office_vip_switch = office_vip_switch;
	}
	
	
	
}
