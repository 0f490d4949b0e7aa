package com.lorvaren.fqls.lawyer.config;

/**
 * Holds the server base addresses and the string codes that name each API operation. Every
 * operation code is "FQ_" followed by its constant's own name, so a new operation gets a matching
 * pair. Sections group the codes into init, instant voice, profile, help, orders, wallet, consult,
 * ranking, collaboration and case-source operations. Everything here is a constant and nothing is
 * computed.
 */
public class ApiConstants {

    /**
     * BASE_URL and API_URL hold the same address.
     */
    public final static String BASE_URL = "https://tapi.service.example";
    public final static String API_URL = "https://tapi.service.example";
    /**
     * The test and production lookup addresses add the same lookup path to different hosts.
     * Concatenating literals gives a compile-time constant, so both are still usable wherever a
     * constant is required.
     */
    public final static String TEST_API_ADDRESS_URL = "http://topenapi.service.example" + "/portal/init/getApiAddress";
    public final static String API_ADDRESS_URL = "http://openapi.service.example" + "/portal/init/getApiAddress"; // init相关接口

    /**
     * Init-stage operations: home index, app settings, version check, splash and API address
     * lookup.
     */
    public final static String GET_LAWYER_INDEX = "FQ_GET_LAWYER_INDEX";
    public final static String GET_LAWYER_APPSET = "FQ_GET_LAWYER_APPSET"; // 获取app设置
    public final static String CHECK_VERSION = "FQ_CHECK_VERSION";
    public final static String GET_SPLASH = "FQ_GET_SPLASH";
    public final static String GET_API_ADDRESS = "FQ_GET_API_ADDRESS";

    /**
     * Instant-voice detail, receive and call operations, plus fast login.
     */
    public final static String GET_INSTANTVOICE_INFO = "FQ_GET_INSTANTVOICE_INFO"; // 获取闪咨详情
    public final static String RECEIVE_INSTANTVOICE = "FQ_RECEIVE_INSTANTVOICE";
    public final static String CALL_INSTANTVOICE = "FQ_CALL_INSTANTVOICE";
    public final static String LAWYER_FAST_LOGIN = "FQ_LAWYER_FAST_LOGIN"; //主动登陆

    /**
     * Lawyer profile reading and update, automatic audit, avatar upload and the notice list.
     */
    public final static String GET_LAWYER_INFO = "FQ_GET_LAWYER_INFO";
    public final static String UPDATE_LAWYER_INFO = "FQ_UPDATE_LAWYER_INFO"; // 修改律师信息
    public final static String LAWYER_AUTO_AUDIT = "FQ_LAWYER_AUTO_AUDIT"; // 自动审核接口
    public final static String UPLOAD_LAWYER_AVATOR = "FQ_UPLOAD_LAWYER_AVATOR"; // 上传律师头像
    public final static String GET_NOTICE_LIST = "FQ_GET_NOTICE_LIST";

    /**
     * Common problems, feedback submission and SMS sending.
     */
    public final static String GET_USER_PROBLEM_LIST = "FQ_GET_USER_PROBLEM_LIST"; // 常见问题
    public final static String ADD_USER_FEED = "FQ_ADD_USER_FEED";
    public final static String SEND_SMS = "FQ_SEND_SMS";

    /**
     * Instant-voice completion and lists, nearby list, logout, ranking list and message list.
     */
    public final static String COMPLETED_INSTANTVOICE = "FQ_COMPLETED_INSTANTVOICE"; // 闪咨完成
    public final static String GET_LAWYER_INSTANTVOICE_LIST = "FQ_GET_LAWYER_INSTANTVOICE_LIST"; // 我的闪咨列表
    public final static String NEARBY_INSTANTVOICE_LIST = "FQ_NEARBY_INSTANTVOICE_LIST";
    public final static String LAWYER_LOGIN_OUT = "FQ_LAWYER_LOGIN_OUT"; // 注销
    public final static String GET_RANKING_LIST = "FQ_GET_RANKING_LIST";
    public final static String GET_MESSAGE_LIST = "FQ_GET_MESSAGE_LIST";

    /**
     * Unread messages, orders waiting to be received, evaluations and the order currently in
     * progress.
     */
    public final static String GET_UNREAD_MESSAGE = "FQ_GET_UNREAD_MESSAGE";
    public final static String GET_WAIT_RECEIVE_INSTANTVOICE = "FQ_GET_WAIT_RECEIVE_INSTANTVOICE";
    public final static String GET_LAWYER_EVALUATE = "FQ_GET_LAWYER_EVALUATE";
    public final static String GET_LAWYER_UNDERWAY_ORDER = "FQ_GET_LAWYER_UNDERWAY_ORDER"; // 获取进行中的工单


    public final static String BALANCE_PAY = "FQ_BALANCE_PAY"; // 余额支付

    // 我的余额
    public final static String GET_USER_ACOUNT_LOG_LIST = "FQ_GET_USER_ACOUNT_LOG_LIST";
    /**
     * These USER_ wallet codes are distinct from the LAWYER_ ones that follow. FIND_PAY_PASSWORD
     * and LAWYER_FIND_PAY_PASSWORD carry the same label but are separate codes.
     */
    public final static String ADD_USER_WITHDRAW = "FQ_ADD_USER_WITHDRAW";
    public final static String USER_UPDATE_PAY_PASSWORD = "FQ_USER_UPDATE_PAY_PASSWORD";
    public final static String FIND_PAY_PASSWORD = "FQ_FIND_PAY_PASSWORD"; // 找回支付密码

    //律师端--我的钱包
    public final static String LAWYER_UPDATE_PAY_PASSWORD = "FQ_LAWYER_UPDATE_PAY_PASSWORD";
    public final static String LAWYER_FIND_PAY_PASSWORD = "FQ_LAWYER_FIND_PAY_PASSWORD"; // 找回支付密码
    public final static String GET_LAWYER_ACCOUNT_LOG_LIST = "FQ_GET_LAWYER_ACCOUNT_LOG_LIST"; // 获取律师余额日志列表
    /**
     * Lawyer withdrawal, calculation, manual audit, invitation record and USER_CHECK_BOUNCED.
     */
    public final static String ADD_LAWYER_WITHDRAW = "FQ_ADD_LAWYER_WITHDRAW";
    public final static String LAWYER_CALCULATE = "FQ_LAWYER_CALCULATE";
    public final static String LAWYER_MANUAL_AUDIT = "FQ_LAWYER_MANUAL_AUDIT"; // 人工审核接口
    public final static String LAWYER_INVITATION_RECORD = "FQ_LAWYER_INVITATION_RECORD";
    public final static String USER_CHECK_BOUNCED = "FQ_USER_CHECK_BOUNCED";

    // 咨询相关接口
    public final static String GET_CONSULT_INFO = "FQ_GET_CONSULT_INFO";
    /**
     * Consult operations: receiving, cancelling and the two price queries.
     */
    public final static String GET_RECEIVE_CONSULT = "FQ_GET_RECEIVE_CONSULT";
    public final static String CANCEL_CONSULT = "FQ_CANCEL_CONSULT";
    public final static String GET_PRE_CONSULT_PRICE = "FQ_GET_PRE_CONSULT_PRICE";
    public final static String GET_CONSULT_PRICE = "FQ_GET_CONSULT_PRICE";

    /**
     * Consult lists for user, lawyer and nearby, waiting consults, completion, message fetch and
     * REFUSE_CONSULT_AGAIN.
     */
    public final static String GET_USER_CONSULT_LIST = "FQ_GET_USER_CONSULT_LIST";
    public final static String GET_LAWYER_CONSULT_LIST = "FQ_GET_LAWYER_CONSULT_LIST";
    public final static String NEARBY_CONSULT_LIST = "FQ_NEARBY_CONSULT_LIST";
    public final static String GET_WAIT_RECEIVE_CONSULT = "FQ_GET_WAIT_RECEIVE_CONSULT";
    public final static String COMPLETED_CONSULT = "FQ_COMPLETED_CONSULT";
    public final static String GET_MESSAGE = "FQ_GET_MESSAGE";
    public final static String REFUSE_CONSULT_AGAIN = "FQ_REFUSE_CONSULT_AGAIN";

    /**
     * Rank list, gift list, detail and split, and granting rank rewards.
     */
    public final static String GET_LAWYER_RANK_LIST = "FQ_GET_LAWYER_RANK_LIST";
    public final static String GET_GIFT_LIST = "FQ_GET_GIFT_LIST"; // 礼物列表
    public final static String GET_GIFT_DETAIL = "FQ_GET_GIFT_DETAIL";
    public final static String GET_GIFT_SPLIT = "FQ_GET_GIFT_SPLIT";
    public final static String GRANT_RANK_REWARD = "FQ_GRANT_RANK_REWARD";

    // 协作接口
    public final static String ADD_COLLABORATION = "FQ_ADD_COLLABORATION";
    /**
     * Collaboration lifecycle: creating, reading, listing, joining, SCALING_COLLABORATION,
     * cancelling and the caller's own list.
     */
    public final static String GET_COLLABORATION_INFO = "FQ_GET_COLLABORATION_INFO";
    public final static String GET_COLLABORATION_LIST = "FQ_GET_COLLABORATION_LIST";
    public final static String PART_IN_COLLABORATION = "FQ_PART_IN_COLLABORATION";
    public final static String SCALING_COLLABORATION = "FQ_SCALING_COLLABORATION";
    public final static String CANCEL_COLLABORATION = "FQ_CANCEL_COLLABORATION";
    public final static String GET_MY_COLLABORATION_LIST = "FQ_GET_MY_COLLABORATION_LIST";

    // 案源费用接口
    public final static String GET_CASE_FEE_INFO = "FQ_GET_CASE_FEE_INFO";
    /**
     * Case-fee switch, payment via ALIPAY_CASE, WXPAY_CASE or BALANCE_PAY_CASE, and priority info.
     */
    public final static String UPDATE_CASE_SWITCH = "FQ_UPDATE_CASE_SWITCH";
    public final static String ALIPAY_CASE = "FQ_ALIPAY_CASE";
    public final static String WXPAY_CASE = "FQ_WXPAY_CASE";
    public final static String BALANCE_PAY_CASE = "FQ_BALANCE_PAY_CASE";
    public final static String PRIORITY_INFO = "FQ_PRIORITY_INFO";

    // 案源使用记录
    public final static String CASE_USE_LOG = "FQ_CASE_USE_LOG";

}
