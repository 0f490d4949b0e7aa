/*
 * Serializable order payment value with no fields besides its serialization version id.
 */
package com.lorvaren.fqls.lawyer.bean.vo.order;

import java.io.Serializable;

/**
 * 订单支付信息
 */
public class OrderPayVo implements Serializable {

    private static final long serialVersionUID = -3172725015782640336L;
}
