/*
 * Carries a lawyer's request to take an order: the order type plus the order id, held in both oid
 * and consult_id.
 */
package com.lorvaren.fqls.lawyer.bean.vo.instantvoice;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;

/**
 * @Description 律师抢单参数
 */
public class ReceiveInstantvoiceParam extends BaseParam {

    private static final long serialVersionUID = -1461486112198521882L;
    private int order_type; // 1：普通订单，2：预约订单
    private int consult_id;
    private int oid;

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getConsult_id() {
        return consult_id;
    }

    public void setConsult_id(int consult_id) {
        this.consult_id = consult_id;
    }

    public int getOid() {
        return oid;
    }

    // setting oid also sets consult_id
    public void setOid(int oid) {
        this.oid = oid;
        // setConsult_id never touches oid, so call order matters. setConsult_id(7) followed by
        // setOid(9) leaves both at 9, while setOid(9) followed by setConsult_id(7) leaves oid 9
        // and consult_id 7.
        this.consult_id = oid;
    }

}
