/*
 * Carries one instant consultation order as a plain bean built on ConsultBaseVO. It bundles the
 * lawyer and user, timing marks, reminder times, push settings, fees, coupon state, a FunctionVO
 * and the order's IM messages. Nothing here computes or checks a value: each setter stores what it
 * is given and each getter hands it back. Any rule linking fields, such as fees, confirm flags or
 * timestamps, must be kept by whatever fills the object. Every String getter returns "" in place
 * of null. Object, BigDecimal, Integer and List getters return null when unset, and primitives
 * read 0.
 */
package com.lorvaren.fqls.lawyer.bean.vo.instantvoice;

import com.lorvaren.fqls.lawyer.bean.vo.coupon.UserCouponVO;
import com.lorvaren.fqls.lawyer.bean.vo.im.IMMessageVO;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;
import com.lorvaren.fqls.lawyer.bean.vo.user.UserVO;

import java.math.BigDecimal;
import java.util.List;

/**
 * 即时法咨询订单VO
 */
public class InstantvoiceVO extends ConsultBaseVO {

    /**
     * Under Java serialization this value must match between writer and reader, so changing it
     * makes objects written before the change fail to load.
     */
    private static final long serialVersionUID = 2268114676334426810L;

    /**
     * law_confirm and user_confirm are plain ints with no code list shown, and a fresh object
     * reads 0 for both, so a reader cannot tell "never set" from a status stored as 0.
     */
    private int law_confirm;// 律师确认服务状态
    private int user_confirm;// 客户确认服务状态
    private int confirm_time; // 确认时间
    private String subscription_id;// 推送通知订单状态变化订阅ID
    /**
     * Null until setLawyer runs, and getLawyer has no empty fallback, so callers must check for
     * null before reading lawyer fields.
     */
    private LawyerVO lawyer;
    /**
     * Same as lawyer: null until set, with no fallback in getUser.
     */
    private UserVO user;

    private int period;// 时长
    /**
     * Text kept apart from period; setting one never updates the other, so both must be set
     * together to stay consistent.
     */
    private String period_date;
    private String distance_des;// 距离描述
    /**
     * lawyer_first_time, start_time and end_time are long, while confirm_time, cancel_time,
     * receive_time, unbind_time and the other time fields are int, so moving a value from a long
     * field into an int field needs an explicit narrowing cast.
     */
    private long lawyer_first_time; // 律师首次接单时间

    private long start_time; // 服务开始时间
    private long end_time; // 服务结束时间
    private String cname;
    /**
     * start_time_date, end_time_date, cancel_time_date and receive_time_date are separate text
     * fields, and setting the matching numeric time does not refresh them. For example,
     * setStart_time(100) leaves getStart_time_date() returning "" until its own setter is called.
     */
    private String start_time_date;
    private String end_time_date;
    private int cancel_time; // 客户取消订单时间
    private String cancel_time_date;
    private int receive_time; // 律师接单时间
    private String receive_time_date;
    private int unbind_time; // 虚拟电话解绑时间
    private int isunfreeze;// 是否解冻客户余额 0 未解冻 1已解冻
    /**
     * The accessors copy these spellings exactly (getPhonestartTime, getPhoneendtime), so anything
     * that maps by bean property name sees phonestartTime and phoneendtime.
     */
    private int phonestartTime;// 免费取消通话开始时间
    private int phoneendtime;// 免费取消通话结束时间
    // 取消订单原因
    private String cancel_reason;

    private String virtual_mobile; // 电话咨询时分配的虚拟号码
    /**
     * An int, so an order with no picture-and-text consultation still reads 0 here, never null.
     */
    private int graphic_id;// 图文咨询ID

    private int lawyer_timeout_remind;// 律师超时提醒时间
    private int user_timeout_remind;// 客户超时提醒时间
    private int lawyer_cancel_remind;// 律师提醒去取消订单的时间
    private int user_cancel_remind;// 客户提醒去取消订单的时间
    private int pay_remind_time;// 客户支付提醒时间
    private int wait_time;// 等待时间

    private String ctime_date;// 创建时间
    private String ctime_date_str;

    private String fee_tips;// 费用描述
    private String caps_tips;

    private int nearby_lawyer_num; // 附近律师数量
    private int push_lawyer_num; // 已推送律师数量
    /**
     * Boxed, unlike the other ids, so null can mark "no coupon"; assigning getCoupon_id() to an
     * int throws NullPointerException while it is unset.
     */
    private Integer coupon_id;// 优惠劵

    private int push_first;// 是否优先发布 0-否 1- 是
    private int push_count;// 推送律师数量
    /**
     * An unset push_type reads 0, which is the free mode in the list above, so a value that was
     * never set cannot be told apart from free mode chosen on purpose.
     */
    private int push_type;// 推送方式 0-自由模式，1-指定分类推送，2-指定法律,3-单独推送
    private int book_end_time;// 用于断电话之后约通的结束时间 秒单位
    /**
     * With 0 meaning call, a fresh object whose type was never set reads as a call order, not as
     * unknown.
     */
    private int type;// 业务分类 0：通话 1：图文
    /**
     * Defaults to 0, the "unchanged" code, so the flag reads as changed only after
     * setStatus_flag(1).
     */
    private int status_flag;// 状态变化标识 1-改变修改 0-未改变

    /**
     * total_platfee, actual_platfee and coupon_platfee may each be null, and none is derived from
     * another here. Compare them with compareTo rather than equals, since BigDecimal.equals treats
     * 10.0 and 10.00 as different.
     */
    private BigDecimal total_platfee;// 总服务费用
    /**
     * Null when no coupon object was attached; coupon_use_status is kept separately and is not
     * updated by setUserCoupon.
     */
    private UserCouponVO userCoupon;// 使用的优惠券
    /**
     * A fresh object reads 0 here, the "not used" code, whether or not a coupon was actually
     * tried.
     */
    private int coupon_use_status;// 优惠券使用状态 0-未使用； 1-使用成功、2-使用失败、3-使用中
    private BigDecimal actual_platfee;// 实际支付费用
    private BigDecimal coupon_platfee;// 优惠券中面值

    private FunctionVO function;

    /**
     * The list reference is stored and returned as given, not copied, so edits made through the
     * caller's list or the returned list show on both sides.
     */
    private List<IMMessageVO> imMessageVOList;

    public String getCaps_tips() {
        return caps_tips == null ? "" : caps_tips;
    }

    public void setCaps_tips(String caps_tips) {
        this.caps_tips = caps_tips;
    }

    public int getPush_first() {
        return push_first;
    }

    public void setPush_first(int push_first) {
        this.push_first = push_first;
    }

    public int getBook_end_time() {
        return book_end_time;
    }

    public void setBook_end_time(int book_end_time) {
        this.book_end_time = book_end_time;
    }

    public String getVirtual_mobile() {
        return virtual_mobile == null ? "" : virtual_mobile;
    }

    public void setVirtual_mobile(String virtual_mobile) {
        this.virtual_mobile = virtual_mobile;
    }

    public String getCtime_date() {
        return ctime_date == null ? "" : ctime_date;
    }

    public void setCtime_date(String ctime_date) {
        this.ctime_date = ctime_date;
    }

    public String getCtime_date_str() {
        return ctime_date_str == null ? "" : ctime_date_str;
    }

    public void setCtime_date_str(String ctime_date_str) {
        this.ctime_date_str = ctime_date_str;
    }

    public String getCname() {
        return cname == null ? "" : cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public long getLawyer_first_time() {
        return lawyer_first_time;
    }

    public void setLawyer_first_time(long lawyer_first_time) {
        this.lawyer_first_time = lawyer_first_time;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getStart_time_date() {
        return start_time_date == null ? "" : start_time_date;
    }

    public void setStart_time_date(String start_time_date) {
        this.start_time_date = start_time_date;
    }

    public String getEnd_time_date() {
        return end_time_date == null ? "" : end_time_date;
    }

    public void setEnd_time_date(String end_time_date) {
        this.end_time_date = end_time_date;
    }

    public int getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(int cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getCancel_time_date() {
        return cancel_time_date == null ? "" : cancel_time_date;
    }

    public void setCancel_time_date(String cancel_time_date) {
        this.cancel_time_date = cancel_time_date;
    }

    public int getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(int receive_time) {
        this.receive_time = receive_time;
    }

    public String getReceive_time_date() {
        return receive_time_date == null ? "" : receive_time_date;
    }

    public void setReceive_time_date(String receive_time_date) {
        this.receive_time_date = receive_time_date;
    }

    public int getIsunfreeze() {
        return isunfreeze;
    }

    public void setIsunfreeze(int isunfreeze) {
        this.isunfreeze = isunfreeze;
    }

    public int getPhonestartTime() {
        return phonestartTime;
    }

    public void setPhonestartTime(int phonestartTime) {
        this.phonestartTime = phonestartTime;
    }

    public int getPhoneendtime() {
        return phoneendtime;
    }

    public void setPhoneendtime(int phoneendtime) {
        this.phoneendtime = phoneendtime;
    }

    public String getCancel_reason() {
        return cancel_reason == null ? "" : cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public int getLaw_confirm() {
        return law_confirm;
    }

    public void setLaw_confirm(int law_confirm) {
        this.law_confirm = law_confirm;
    }

    public int getUser_confirm() {
        return user_confirm;
    }

    public void setUser_confirm(int user_confirm) {
        this.user_confirm = user_confirm;
    }

    public String getSubscription_id() {
        return subscription_id == null ? "" : subscription_id;
    }

    public void setSubscription_id(String subscription_id) {
        this.subscription_id = subscription_id;
    }

    public int getUser_timeout_remind() {
        return user_timeout_remind;
    }

    public void setUser_timeout_remind(int user_timeout_remind) {
        this.user_timeout_remind = user_timeout_remind;
    }

    public int getLawyer_timeout_remind() {
        return lawyer_timeout_remind;
    }

    public void setLawyer_timeout_remind(int lawyer_timeout_remind) {
        this.lawyer_timeout_remind = lawyer_timeout_remind;
    }

    public int getLawyer_cancel_remind() {
        return lawyer_cancel_remind;
    }

    public void setLawyer_cancel_remind(int lawyer_cancel_remind) {
        this.lawyer_cancel_remind = lawyer_cancel_remind;
    }

    public int getUser_cancel_remind() {
        return user_cancel_remind;
    }

    public void setUser_cancel_remind(int user_cancel_remind) {
        this.user_cancel_remind = user_cancel_remind;
    }

    public int getWait_time() {
        return wait_time;
    }

    public void setWait_time(int wait_time) {
        this.wait_time = wait_time;
    }

    public int getNearby_lawyer_num() {
        return nearby_lawyer_num;
    }

    public void setNearby_lawyer_num(int nearby_lawyer_num) {
        this.nearby_lawyer_num = nearby_lawyer_num;
    }

    public int getPush_lawyer_num() {
        return push_lawyer_num;
    }

    public void setPush_lawyer_num(int push_lawyer_num) {
        this.push_lawyer_num = push_lawyer_num;
    }

    public LawyerVO getLawyer() {
        return lawyer;
    }

    public void setLawyer(LawyerVO lawyer) {
        this.lawyer = lawyer;
    }

    public UserVO getUser() {
        return user;
    }

    public void setUser(UserVO user) {
        this.user = user;
    }

    public String getDistance_des() {
        return distance_des == null ? "" : distance_des;
    }

    public void setDistance_des(String distance_des) {
        this.distance_des = distance_des;
    }

    public int getUnbind_time() {
        return unbind_time;
    }

    public void setUnbind_time(int unbind_time) {
        this.unbind_time = unbind_time;
    }

    public Integer getCoupon_id() {
        // Returns the boxed value as stored, so a caller may get null.
        return coupon_id;
    }

    public void setCoupon_id(Integer coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getPeriod_date() {
        return period_date == null ? "" : period_date;
    }

    public void setPeriod_date(String period_date) {
        this.period_date = period_date;
    }

    public BigDecimal getTotal_platfee() {
        return total_platfee;
    }

    public void setTotal_platfee(BigDecimal total_platfee) {
        this.total_platfee = total_platfee;
    }

    public UserCouponVO getUserCoupon() {
        return userCoupon;
    }

    public void setUserCoupon(UserCouponVO userCoupon) {
        this.userCoupon = userCoupon;
    }

    public int getCoupon_use_status() {
        return coupon_use_status;
    }

    public void setCoupon_use_status(int coupon_use_status) {
        this.coupon_use_status = coupon_use_status;
    }

    public BigDecimal getActual_platfee() {
        return actual_platfee;
    }

    public void setActual_platfee(BigDecimal actual_platfee) {
        this.actual_platfee = actual_platfee;
    }

    public BigDecimal getCoupon_platfee() {
        return coupon_platfee;
    }

    public void setCoupon_platfee(BigDecimal coupon_platfee) {
        this.coupon_platfee = coupon_platfee;
    }

    public int getPush_type() {
        return push_type;
    }

    public void setPush_type(int push_type) {
        this.push_type = push_type;
    }

    public int getPush_count() {
        return push_count;
    }

    public void setPush_count(int push_count) {
        this.push_count = push_count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGraphic_id() {
        return graphic_id;
    }

    public void setGraphic_id(int graphic_id) {
        this.graphic_id = graphic_id;
    }

    public int getConfirm_time() {
        return confirm_time;
    }

    public void setConfirm_time(int confirm_time) {
        this.confirm_time = confirm_time;
    }

    public int getPay_remind_time() {
        return pay_remind_time;
    }

    public void setPay_remind_time(int pay_remind_time) {
        this.pay_remind_time = pay_remind_time;
    }

    public int getStatus_flag() {
        return status_flag;
    }

    public void setStatus_flag(int status_flag) {
        this.status_flag = status_flag;
    }

    public String getFee_tips() {
        return fee_tips == null ? "" : fee_tips;
    }

    public void setFee_tips(String fee_tips) {
        this.fee_tips = fee_tips;
    }

    public List<IMMessageVO> getImMessageVOList() {
        // Returns the same list object the setter received, or null if none was set.
        return imMessageVOList;
    }

    public void setImMessageVOList(List<IMMessageVO> imMessageVOList) {
        this.imMessageVOList = imMessageVOList;
    }

    public FunctionVO getFunction() {
        return function;
    }

    public void setFunction(FunctionVO function) {
        this.function = function;
    }

}
