/*
 * Response of the gift-sending call: a gift count, one gift message and a list of them, the coupon
 * banner and a prompt text, added to what BaseResult holds. The single message and the list are
 * separate fields with no link in this class. giftCount is not derived from the list's size.
 */
package com.lorvaren.fqls.lawyer.bean.vo.im;

import com.lorvaren.fqls.lawyer.bean.vo.banner.BannerVO;
import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;
import com.lorvaren.fqls.lawyer.bean.vo.message.MessageVO;

import java.util.List;

/**
 * @ClassName: GiftMessageResult
 * @Description: 赠送礼物接口Result
 */
public class GiftMessageResult extends BaseResult {

    private static final long serialVersionUID = -6840213076565574705L;

    private int giftCount;
    private MessageVO giftMessageVO;
    private List<MessageVO> giftMessageVOList; //赠送礼物接口
    private BannerVO bannerVO;//领取优惠券信息
    private String text; //领取成功，去领取


    public List<MessageVO> getGiftMessageVOList() {
        return giftMessageVOList;
    }

    public void setGiftMessageVOList(List<MessageVO> giftMessageVOList) {
        this.giftMessageVOList = giftMessageVOList;
    }

    public MessageVO getGiftMessageVO() {
        return giftMessageVO;
    }

    public void setGiftMessageVO(MessageVO giftMessageVO) {
        this.giftMessageVO = giftMessageVO;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public BannerVO getBannerVO() {
        return bannerVO;
    }

    public void setBannerVO(BannerVO bannerVO) {
        this.bannerVO = bannerVO;
    }

    public String getText() {
        // Falls back to an empty string when no text was set, unlike the object and list getters
        // here, which return null.
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
