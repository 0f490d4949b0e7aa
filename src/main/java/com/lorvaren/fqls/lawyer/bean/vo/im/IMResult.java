/*
 * Response of the chat image-and-text call, wrapping one IMData object next to what BaseResult
 * holds; info is null until setInfo is called.
 */
package com.lorvaren.fqls.lawyer.bean.vo.im;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;

/**
 * @ClassName: IMResult
 * @Description: 聊天图文接口Result
 */
public class IMResult extends BaseResult {

    private static final long serialVersionUID = -6840213076565574705L;

    private IMData info;

    public IMData getInfo() {
        return info;
    }

    public void setInfo(IMData info) {
        this.info = info;
    }
}
