/*
 * Holds one chat message: sender and receiver, type, body and attachment, delivery and moderation
 * flags, times, and the user and lawyer objects tied to it. Every field has its own getter and
 * setter, and no accessor reads or changes any other field. All String getters except getYidun_res
 * return an empty string in place of null. getYidun_res, the object getters and the number getters
 * return the stored value as is, with numbers starting at 0.
 */
package com.lorvaren.fqls.lawyer.bean.vo.im;

import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;
import com.lorvaren.fqls.lawyer.bean.vo.user.UserVO;

import java.io.Serializable;

/**
 * @ClassName: IMMessageVO
 * @Description: 聊天信息
 */
public class IMMessageVO implements Serializable {
    /**
     * Fixes the version of the serialized form. The same number on GiftMessageResult is unrelated,
     * since Java checks the id per class. Change it only when older serialized forms of this class
     * should be rejected.
     */
    private static final long serialVersionUID = 6474836395811032680L;

    private int ctype;//0-会话来源,1-全国会话
    /**
     * Three separate message ids live here: this int local key, the long server id and the String
     * client id. The class never derives one from another, so each must be set on its own.
     */
    private int message_id;//本地主键id
    private long msgid_server;//消息id
    private int consult_id;//会话id
    /**
     * A message object that never had this set reads 0, which by the comment means the unread
     * total is cleared.
     */
    private int event_type;//累计未读数清0  0-清除，1-不清除
    private String conv_type;//会话类型,1-点对点
    private String to;//接收者
    private String from_account;//发送者
    private String from_client_type;//-无客户端类型
    private String from_device_id;//发送者的设备id
    private String from_nick;//发送者昵称
    /**
     * Stored apart from send_time; setting this number leaves the send_time text untouched, and
     * the reverse holds too.
     */
    private long msg_timestamp;//消息时间戳
    private String msg_type;//自定义,text:文本，image:图片 ,audio: 语音 ,video:视频
    private String body;//消息body体
    /**
     * The raw attachment text; attachVO below is a separate object, and setting either one does
     * not update the other.
     */
    private String attach;//消息消息体
    private String msgid_client;//客户端消息id
    private int resend_flag;//重发标记，0-正常，1-重发
    private int custom_safe_flag;//消息抄送的标记，0-正常消息，1-不做抄送
    private String custom_apns_text;//自定义推送文案
    private String t_members;//群消息的已读回执的字段
    private String ext;//扩展字段
    /**
     * Reads 0 until set, which is not the checked value 4 named in the comment.
     */
    private int antispam;//4-已经通过云组件审核的消息
    private int send_type;//发送类型：自定义，1, "发送照片" 2,"发"
    /**
     * Its getter, unlike the other String getters here, returns null when nothing was set.
     */
    private String yidun_res;//网易返回的资源
    private String send_time;//发送时间
    private int uid;//用戶ID
    private int lawyer_id;//律师I
    /**
     * Java serialization writes userVO, lawyerVO, attachVO and dialogueLawyerVO along with this
     * object. It throws NotSerializableException if any of them holds an object whose class is not
     * Serializable.
     */
    private UserVO userVO;
    private LawyerVO lawyerVO;//发送者

    private AttachVO attachVO;//附件对象  yidun_res

    /**
     * Kept apart from lawyerVO, the sender: the two can hold different lawyers, and neither setter
     * touches the other field.
     */
    private LawyerVO dialogueLawyerVO;//调查接口返回的律师信息

    public LawyerVO getDialogueLawyerVO() {
        return dialogueLawyerVO;
    }

    public void setDialogueLawyerVO(LawyerVO dialogueLawyerVO) {
        this.dialogueLawyerVO = dialogueLawyerVO;
    }

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public int getMessage_id() {
        return message_id;
    }

    public void setMessage_id(int message_id) {
        this.message_id = message_id;
    }

    public long getMsgid_server() {
        return msgid_server;
    }

    public void setMsgid_server(long msgid_server) {
        this.msgid_server = msgid_server;
    }

    public int getConsult_id() {
        return consult_id;
    }

    public void setConsult_id(int consult_id) {
        this.consult_id = consult_id;
    }

    public int getEvent_type() {
        return event_type;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }

    public String getConv_type() {
        // Returns an empty string for null, as most String getters here do; the setter still
        // stores null, so the field itself can stay null.
        return conv_type ==null?"":conv_type;
    }

    public void setConv_type(String conv_type) {
        this.conv_type = conv_type;
    }

    public String getTo() {
        return to ==null?"":to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getFrom_account() {
        return from_account == null ? "" : from_account;
    }

    public void setFrom_account(String from_account) {
        this.from_account = from_account;
    }

    public String getFrom_client_type() {
        return from_client_type ==null?"":from_client_type;
    }

    public void setFrom_client_type(String from_client_type) {
        this.from_client_type = from_client_type;
    }

    public String getFrom_device_id() {
        return from_device_id ==null?"":from_device_id;
    }

    public void setFrom_device_id(String from_device_id) {
        this.from_device_id = from_device_id;
    }

    public String getFrom_nick() {
        return from_nick == null ? "" : from_nick;
    }

    public void setFrom_nick(String from_nick) {
        this.from_nick = from_nick;
    }

    public long getMsg_timestamp() {
        // Returned as the raw long; no unit conversion happens in this class.
        return msg_timestamp;
    }

    public void setMsg_timestamp(long msg_timestamp) {
        this.msg_timestamp = msg_timestamp;
    }

    public String getMsg_type() {
        return msg_type == null ? "" : msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getBody() {
        return body == null ? "" : body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getAttach() {
        return attach == null ? "" : attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public String getMsgid_client() {
        return msgid_client == null ? "" : msgid_client;
    }

    public void setMsgid_client(String msgid_client) {
        this.msgid_client = msgid_client;
    }

    public int getResend_flag() {
        return resend_flag;
    }

    public void setResend_flag(int resend_flag) {
        this.resend_flag = resend_flag;
    }

    public int getCustom_safe_flag() {
        return custom_safe_flag;
    }

    public void setCustom_safe_flag(int custom_safe_flag) {
        this.custom_safe_flag = custom_safe_flag;
    }

    public String getCustom_apns_text() {
        return custom_apns_text==null?"":custom_apns_text;
    }

    public void setCustom_apns_text(String custom_apns_text) {
        this.custom_apns_text = custom_apns_text;
    }

    public String getT_members() {
        return t_members==null?"":t_members;
    }

    public void setT_members(String t_members) {
        this.t_members = t_members;
    }

    public String getExt() {
        return ext==null?"":ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getAntispam() {
        return antispam;
    }

    public void setAntispam(int antispam) {
        this.antispam = antispam;
    }

    public String getYidun_res() {
        return yidun_res;
    }

    public void setYidun_res(String yidun_res) {
        this.yidun_res = yidun_res;
    }

    public int getSend_type() {
        return send_type;
    }

    public void setSend_type(int send_type) {
        this.send_type = send_type;
    }

    public AttachVO getAttachVO() {
        return attachVO;
    }

    public void setAttachVO(AttachVO attachVO) {
        this.attachVO = attachVO;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getLawyer_id() {
        return lawyer_id;
    }

    public void setLawyer_id(int lawyer_id) {
        this.lawyer_id = lawyer_id;
    }

    public String getSend_time() {
        return send_time ==null?"":send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public UserVO getUserVO() {
        return userVO;
    }

    public void setUserVO(UserVO userVO) {
        this.userVO = userVO;
    }

    public LawyerVO getLawyerVO() {
        return lawyerVO;
    }

    public void setLawyerVO(LawyerVO lawyerVO) {
        this.lawyerVO = lawyerVO;
    }
}
