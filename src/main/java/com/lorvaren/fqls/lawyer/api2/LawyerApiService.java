/*
 * Declares the Retrofit endpoints the lawyer client calls. They cover login and SMS codes, the
 * profile and app settings, the pay password and withdrawals, immediate-call consultation orders,
 * collaboration requests, messages, gifts, rankings, coupons, file upload and version checks.
 * Every method is a POST whose target comes from its @Url argument, so the caller passes the
 * address on each call instead of an annotation fixing a path. Each method returns a Call that has
 * not run yet, and nothing reaches the network until the caller runs execute() or enqueue() on it.
 * The reply body becomes the declared result type through whichever converter factory the Retrofit
 * instance was built with.
 */
package com.lorvaren.fqls.lawyer.api2;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;
import com.lorvaren.fqls.lawyer.bean.vo.calculate.CalculateResult;
import com.lorvaren.fqls.lawyer.bean.vo.casefee.CaseFeeResult;
import com.lorvaren.fqls.lawyer.bean.vo.casefee.CaseUseResult;
import com.lorvaren.fqls.lawyer.bean.vo.collaboration.CollaborationResult;
import com.lorvaren.fqls.lawyer.bean.vo.coupon.BouncedResult;
import com.lorvaren.fqls.lawyer.bean.vo.evaluate.LawyerEvaluateResult;
import com.lorvaren.fqls.lawyer.bean.vo.im.GiftMessageResult;
import com.lorvaren.fqls.lawyer.bean.vo.im.MessageResult;
import com.lorvaren.fqls.lawyer.bean.vo.index.LawyerIndexResult;
import com.lorvaren.fqls.lawyer.bean.vo.init.ApiAddressResult;
import com.lorvaren.fqls.lawyer.bean.vo.init.LawyerAppSetResult;
import com.lorvaren.fqls.lawyer.bean.vo.init.SplashResult;
import com.lorvaren.fqls.lawyer.bean.vo.init.VersionResult;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceListResult;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceResult;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.WaitReceiveInstantvoiceResult;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerAccountLogResult;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerResult;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerUnderwayOrderResult;
import com.lorvaren.fqls.lawyer.bean.vo.message.MessageListResult;
import com.lorvaren.fqls.lawyer.bean.vo.message.UnReadMessageResult;
import com.lorvaren.fqls.lawyer.bean.vo.notice.NoticeListResult;
import com.lorvaren.fqls.lawyer.bean.vo.other.UserProblemResult;
import com.lorvaren.fqls.lawyer.bean.vo.pay.ThirdPayResult;
import com.lorvaren.fqls.lawyer.bean.vo.rank.RankingListResult;
import com.lorvaren.fqls.lawyer.bean.vo.rank.RankingResult;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface LawyerApiService {

	/**
	 * 找回支付密码
	 */
	@FormUrlEncoded
	@POST
	Call<LawyerResult> postPayPasswordFind(@FieldMap Map<String, RequestBody> fields, @Url String url );

	/**
	 * 设置支付密码
	 */
	@FormUrlEncoded
	@POST
	Call<LawyerResult> postPayPasswordUpdate(@FieldMap Map<String, RequestBody> fields, @Url String url );

	/**
	 * 申请提现
	 */
	@FormUrlEncoded
	@POST
	Call<LawyerResult> postWithdrawAdd(@FieldMap Map<String, RequestBody> fields, @Url String url );

	/**
	 * Sends its fields as a form POST and maps the reply to CalculateResult. The field names it
	 * needs are set by the endpoint at url, not by this declaration.
	 */
	@FormUrlEncoded
	@POST
	Call<CalculateResult> postCalculate(@FieldMap Map<String, RequestBody> fields, @Url String url );

	/**
	 * 邀请记录
	 */
	@FormUrlEncoded
	@POST
	Call<LawyerResult> postInvitationRecord(@FieldMap Map<String, RequestBody> fields, @Url String url );

	/**
	 * 获取闪屏信息
	 */
	@FormUrlEncoded
	@POST
	Call<SplashResult> postSplash(@FieldMap Map<String, RequestBody> fields, @Url String url );

	/**
	 * 上传文件
	 */
	@Multipart
	@POST
	Call<LawyerResult> uploadLawyerFiles(@PartMap Map<String, RequestBody> fileParams, @Url String url );

	/**
	 * 优惠券列表
	 */
	@FormUrlEncoded
	@POST
	Call<BouncedResult> postBounced(@FieldMap Map<String, String> fields, @Url String url );

	/**
	 * 消息 历史
	 */
	@FormUrlEncoded
	@POST
	Call<MessageResult> postMessage(@FieldMap Map<String, String> fields, @Url String url );

	/**
	 * 拒绝接单
	 */
	@FormUrlEncoded
	@POST
	Call<InstantvoiceResult> postInstantvoiceRefuse(@FieldMap Map<String, String> fields, @Url String url );

	/**
	 * 排行榜
	 */
	@FormUrlEncoded
	@POST
	Call<RankingResult> postRanking(@FieldMap Map<String, String> fields, @Url String url );

	/**
	 * 收到礼物消息
	 */
	@FormUrlEncoded
	@POST
	Call<GiftMessageResult> postGiftMessage(@FieldMap Map<String, String> fields, @Url String url );

	/**
	 * 收到礼物消息 list
	 */
	@FormUrlEncoded
	@POST
	Call<GiftMessageResult> postGiftMessageList(@FieldMap Map<String, String> fields, @Url String url );

	/**
	 * 收到礼物消息 detail
	 */
	@FormUrlEncoded
	@POST
	Call<GiftMessageResult> postGiftMessageDetail(@FieldMap Map<String, String> fields, @Url String url );

	/**
	 * A generic form POST typed only as BaseResult, for any endpoint whose reply the caller reads
	 * through that type alone. It follows the same map and url rules as the other String-field
	 * methods.
	 */
	@FormUrlEncoded
	@POST
	Call<BaseResult> postBase(@FieldMap Map<String, String> fields, @Url String url );

	/**
	 * 发布协作
	 */
	@FormUrlEncoded
	@POST
	Call<CollaborationResult> postCollaborationAdd(@FieldMap Map<String, String> fields, @Url String url );

	/**
	 * 会诊或委托 detail
	 */
	@FormUrlEncoded
	@POST
	Call<CollaborationResult> postCollaborationDetail(@FieldMap Map<String, String> fields, @Url String url );

	/**
	 * 发起会诊或委托
	 */
	@FormUrlEncoded
	@POST
	Call<CollaborationResult> postCollaborationStart(@FieldMap Map<String, String> fields, @Url String url );

	/**
	 * 接受会诊或委托
	 */
	@FormUrlEncoded
	@POST
	Call<CollaborationResult> postCollaborationAccept(@FieldMap Map<String, String> fields, @Url String url );

	/**
	 * 选定合作律师或取消协作
	 */
	@FormUrlEncoded
	@POST
	Call<CollaborationResult> postCollaborationScaling(@FieldMap Map<String, String> fields, @Url String url );

	/**
	 * 取消会诊或委托
	 */
	@FormUrlEncoded
	@POST
	Call<CollaborationResult> postCollaborationCancel(@FieldMap Map<String, String> fields, @Url String url );

	/**
	 * 完成会诊或委托
	 */
	@FormUrlEncoded
	@POST
	Call<CollaborationResult> postCollaborationFinish(@FieldMap Map<String, String> fields, @Url String url );

	/**
	 * 知道后收费
	 */
	@FormUrlEncoded
	@POST
	Call<CaseFeeResult> postCaseFee(@FieldMap Map<String, String> fields, @Url String url );

	/**
	 * 第三方支付
	 */
	@FormUrlEncoded
	@POST
	Call<ThirdPayResult> postThirdPay(@FieldMap Map<String, String> fields, @Url String url );

	/**
	 * 设置优享案源开关
	 */
	@FormUrlEncoded
	@POST
	Call<LawyerResult> postCaseSwitchUpdate(@FieldMap Map<String, String> fields, @Url String url );

	/**
	 * 知道后收费使用
	 */
	@FormUrlEncoded
	@POST
	Call<CaseUseResult> postCaseUse(@FieldMap Map<String, String> fields, @Url String url );

	/**
	 * 获取API地址
	 */
	@FormUrlEncoded
	@POST
	Call<ApiAddressResult> postApiAddress(@FieldMap Map<String, RequestBody> fields, @Url String url );

	/**
	 * 获取律师个人中心首页基本信息
	 */
	@FormUrlEncoded
	@POST
	Call<LawyerIndexResult> postLawyerIndex(@FieldMap Map<String, RequestBody> fields, @Url String url );

	/**
	 * 验证码登录
	 */
	@FormUrlEncoded
	@POST
	Call<LawyerResult> postLawyerFastLogin(@FieldMap Map<String, RequestBody> fields, @Url String url );

	/**
	 * 发送验证码
	 */
	@FormUrlEncoded
	@POST
	Call<BaseResult> postSmsSend(@FieldMap Map<String, RequestBody> fields, @Url String url );

	/**
	 * 获取用户通知列表
	 */
	@FormUrlEncoded
	@POST
	Call<NoticeListResult> postNoticeList(@FieldMap Map<String, RequestBody> fields, @Url String url );

	/**
	 * 获取预约详情
	 */
	@FormUrlEncoded
	@POST
	Call<InstantvoiceResult> postInstantvoiceDetail(@FieldMap Map<String, RequestBody> fields, @Url String url );

	/**
	 * 更新律师信息
	 */
	@FormUrlEncoded
	@POST
	Call<LawyerResult> postLawyerInfoUpdate(@FieldMap Map<String, RequestBody> fields, @Url String url );

	/**
	 * 获取律师信息
	 */
	@FormUrlEncoded
	@POST
	Call<LawyerResult> postLawyerInfo(@FieldMap Map<String, RequestBody> fields, @Url String url );

	/**
	 * 获取律师立即通话等待接收列表
	 */
	@FormUrlEncoded
	@POST
	Call<WaitReceiveInstantvoiceResult> postWaitReceiveInstantvoice(@FieldMap Map<String, RequestBody> fields, @Url String url );

	/**
	 * 接听预约
	 */
	@FormUrlEncoded
	@POST
	Call<InstantvoiceResult> postInstantvoiceAccept(@FieldMap Map<String, RequestBody> fields, @Url String url );

	/**
	 * 获取立即咨询订单列表
	 */
	@FormUrlEncoded
	@POST
	Call<InstantvoiceListResult> postInstantvoiceList(@FieldMap Map<String, RequestBody> fields, @Url String url );

	/**
	 * 拨打客户电话
	 */
	@FormUrlEncoded
	@POST
	Call<InstantvoiceResult> postInstantvoiceCall(@FieldMap Map<String, RequestBody> fields, @Url String url );

	/**
	 * 获取历史消息列表
	 */
	@FormUrlEncoded
	@POST
	Call<MessageListResult> postMessageList(@FieldMap Map<String, RequestBody> fields, @Url String url );

	/**
	 * 完成咨询
	 */
	@FormUrlEncoded
	@POST
	Call<InstantvoiceResult> postInstantvoiceComplete(@FieldMap Map<String, RequestBody> fields, @Url String url );

	/**
	 * 获取排行榜列表
	 */
	@FormUrlEncoded
	@POST
	Call<RankingListResult> postRankingList(@FieldMap Map<String, RequestBody> fields, @Url String url );

	/**
	 * 获取未读消息数量
	 */
	@FormUrlEncoded
	@POST
	Call<UnReadMessageResult> postUnreadMessageCount(@FieldMap Map<String, RequestBody> fields, @Url String url );

	/**
	 * 提交自动审核
	 */
	@FormUrlEncoded
	@POST
	Call<LawyerResult> postLawyerAutoAudit(@FieldMap Map<String, RequestBody> fields, @Url String url );

	/**
	 * 获取律师评价列表
	 */
	@FormUrlEncoded
	@POST
	Call<LawyerEvaluateResult> postLawyerEvaluate(@FieldMap Map<String, RequestBody> fields, @Url String url );

	/**
	 * 获取律师个人中心状态
	 */
	@FormUrlEncoded
	@POST
	Call<LawyerAppSetResult> postLawyerAppSettings(@FieldMap Map<String, RequestBody> fields, @Url String url );

	/**
	 * 意见反馈
	 */
	@FormUrlEncoded
	@POST
	Call<BaseResult> postUserFeed(@FieldMap Map<String, RequestBody> fields, @Url String url );

	/**
	 * 检测版本
	 */
	@FormUrlEncoded
	@POST
	Call<VersionResult> postVersionCheck(@FieldMap Map<String, RequestBody> fields, @Url String url );

	/**
	 * 用户反馈
	 */
	@FormUrlEncoded
	@POST
	Call<UserProblemResult> postUserProblem(@FieldMap Map<String, RequestBody> fields, @Url String url );

	/**
	 * 退出登录
	 */
	@FormUrlEncoded
	@POST
	Call<BaseResult> postLawyerLogout(@FieldMap Map<String, RequestBody> fields, @Url String url );

	/**
	 * 附近案源列表
	 */
	@FormUrlEncoded
	@POST
	Call<InstantvoiceListResult> postInstantvoiceNearby(@FieldMap Map<String, RequestBody> fields, @Url String url );

	/**
	 * 获取律师进行中的订单
	 */
	@FormUrlEncoded
	@POST
	Call<LawyerUnderwayOrderResult> postLawyerUnderwayOrder(@FieldMap Map<String, RequestBody> fields, @Url String url);

	/**
	 * 获取账户消费记录
	 */
	@FormUrlEncoded
	@POST
	Call<LawyerAccountLogResult> postLawyerAccountLog(@FieldMap Map<String, RequestBody> fields, @Url String url);
}
