/*
 * Response bundling one instant voice entry with its related data: IM messages, lawyer account log
 * entries, an order payment record and an evaluation. All five fields start null and each getter
 * returns exactly what was set, so a caller must null-check any part the producer did not fill.
 * Lists are held by reference, so changes made to a returned list show up in this object.
 */
package com.lorvaren.fqls.lawyer.bean.vo.instantvoice;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;
import com.lorvaren.fqls.lawyer.bean.vo.evaluate.EvaluateVO;
import com.lorvaren.fqls.lawyer.bean.vo.im.IMMessageVO;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerAccountLogVO;
import com.lorvaren.fqls.lawyer.bean.vo.order.OrderPayVo;

import java.util.List;

public class InstantvoiceResult extends BaseResult {
	private static final long serialVersionUID = 3064506367359689881L;
	private InstantvoiceVO instantvoiceVO;
	
	private List<IMMessageVO> imMessageVOList;
	
	private List<LawyerAccountLogVO> lawyerAccountLogVOList;
	
	private OrderPayVo orderPayVo;
	
	private EvaluateVO evaluateVO;

	public List<IMMessageVO> getImMessageVOList() {
		return imMessageVOList;
	}

	public void setImMessageVOList(List<IMMessageVO> imMessageVOList) {
		this.imMessageVOList = imMessageVOList;
	}

	public List<LawyerAccountLogVO> getLawyerAccountLogVOList() {
		return lawyerAccountLogVOList;
	}

	/**
	 * Replaces the whole list reference; passing null clears it.
	 */
	public void setLawyerAccountLogVOList(
			List<LawyerAccountLogVO> lawyerAccountLogVOList) {
		this.lawyerAccountLogVOList = lawyerAccountLogVOList;
	}

	public OrderPayVo getOrderPayVo() {
		return orderPayVo;
	}

	public void setOrderPayVo(OrderPayVo orderPayVo) {
		this.orderPayVo = orderPayVo;
	}

	public EvaluateVO getEvaluateVO() {
		return evaluateVO;
	}

	public void setEvaluateVO(EvaluateVO evaluateVO) {
		this.evaluateVO = evaluateVO;
	}

	public InstantvoiceVO getInstantvoiceVO() {
		return instantvoiceVO;
	}

	public void setInstantvoiceVO(InstantvoiceVO instantvoiceVO) {
		this.instantvoiceVO = instantvoiceVO;
	}

	
	

	
	
	
}
