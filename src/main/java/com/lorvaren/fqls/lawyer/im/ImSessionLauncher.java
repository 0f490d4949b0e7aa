/*
 * Opens NetEase IM one-to-one chat sessions for the logged-in lawyer, either about a consultation
 * order or about a collaboration with another lawyer. The order path first fetches the order
 * through a signed API request and stops if the order is cancelled. Both paths then request
 * permissions and log in to NIM with the lawyer's accid and token. On login success they start a
 * P2P session that carries an info object. buildOrderInfo and buildCooperationInfo create that
 * object and also write feature switches into static NimUIKitImpl fields, so the session launched
 * last sets those global values.
 */
package com.lorvaren.fqls.lawyer.im;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.bean.vo.collaboration.LawyerCollaborationRelVO;
import com.lorvaren.fqls.lawyer.bean.vo.collaboration.LawyerCollaborationVO;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.FunctionVO;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceInfoParam;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceResult;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceVO;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.PermissionUtils;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;
import com.lorvaren.fqls.lawyer.utils.UserManager;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.activity.extravo.CooperationInfo;
import com.netease.nim.uikit.business.session.activity.extravo.OrderInfo;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import retrofit2.Response;

/**
 * 登录后启动聊天会话界面
 */
public class ImSessionLauncher
{
	/**
	 * Shows loading, then asks the consult-info API path for order order_id using signed base
	 * parameters. If the request fails, it only hides the loading and gives no message.
	 */
	public static void startInstantVoiceChat(final Context context,
			int order_id)
	{
		LoadingManager.getInstance().showLoading(context);
		InstantvoiceInfoParam instantvoiceInfoParam = new InstantvoiceInfoParam();
		instantvoiceInfoParam.setBaseInfo(RequestHelper.getBaseInfo());
		instantvoiceInfoParam.setOid(order_id);

		ApiClient.getInstance()
				.createService(LawyerApiService.class)
				.postInstantvoiceDetail(
						RequestHelper.buildSignedParams(instantvoiceInfoParam),
						AppConfig.getApiPath("FQ_GET_CONSULT_INFO"))
				.enqueue(new BaseCallback<InstantvoiceResult>()
				{
					@Override
					public void onSuccess(Response<InstantvoiceResult> response)
					{
						final InstantvoiceVO instantvoice = response.body()
								.getInstantvoiceVO();

						// Loading is hidden here, before the status check, so both branches leave
						// it hidden; the login callbacks later call dismiss again, which does no
						// harm.
						LoadingManager.dismissLoading();

						// A negative status counts as cancelled. For example, status -1 shows the
						// toast and no login or chat follows.
						if (instantvoice.getStatus() < 0)
						{
							ToastUtils.showShort("该订单已取消");
						}
						else
						{
							loginAndStartOrderChat(context, instantvoice);
						}
					}

					@Override
					public void onFail(String message)
					{
						LoadingManager.dismissLoading();
					}
				});
	}

	/**
	 * Requests AppPrefs.permissions with request code 1, then logs in as the current lawyer. Only
	 * after login succeeds does it open a chat with the order's user under the "order_chat" tag. A
	 * failure shows the NIM code in the toast, and an exception shows the throwable.
	 */
	private static void loginAndStartOrderChat(final Context context,
			final InstantvoiceVO instantvoice)
	{
		final LawyerVO lawyer = UserManager.getLawyer();

		PermissionUtils.requestPermissions(context, 1, AppPrefs.permissions,
				new PermissionUtils.PermissionCallback()
				{
					@Override
					public void onGranted()
					{
						NIMClient
								.getService(AuthService.class)
								.login(new LoginInfo(lawyer.getAccid(), lawyer
										.getToken()))
								.setCallback(new RequestCallback()
								{
									@Override
									public void onSuccess(Object o)
									{
										// buildOrderInfo runs here, just before the session opens,
										// so the NimUIKitImpl switches it sets are already in
										// place when the chat screen reads them.
										NimUIKit.startP2PSession(
												context,
												instantvoice.getUser()
														.getAccid(),
												"order_chat",
												buildOrderInfo(instantvoice));

										LoadingManager.dismissLoading();

									}

									@Override
									public void onFailed(int code)
									{

										LoadingManager.dismissLoading();
										ToastUtils.showShort("登录失败" + code);
									}

									@Override
									public void onException(Throwable throwable)
									{
										LoadingManager.dismissLoading();
										ToastUtils.showShort("登录异常"
												+ throwable);
									}
								});
					}

					@Override
					public void onDenied()
					{
						// On denial, the first button's listener does nothing. The second opens
						// this app's system settings page so the user can grant the permissions by
						// hand.
						PermissionUtils.showPermissionDialog(
								context,
								ResourceUtils
										.getString(R.string.dialog_content_permission_fail),
								new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(
											DialogInterface dialog, int which)
									{
									}
								},
								new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(
											DialogInterface dialog, int which)
									{
										Intent intent = new Intent(
												"android.settings.APPLICATION_DETAILS_SETTINGS");
										// The "package:" URI built from this app's own package
										// name is what points the settings screen at this app and
										// not at another one.
										intent.setData(Uri.parse("package:"
												+ context.getPackageName()));
										context.startActivity(intent);
									}
								});
					}
				});
	}

	/**
	 * Uses the same permission, login and session steps as the order path. It shows the loading
	 * itself, opens the chat with the target lawyer's accid under the "coo_chat" tag, and reports
	 * any login failure as a generic network error.
	 */
	public static void startCooperationChat(final Context context,
			final LawyerCollaborationVO collaboration, final LawyerVO target)
	{
		LoadingManager.getInstance().showLoading(context);

		final LawyerVO self = UserManager.getLawyer();
		PermissionUtils.requestPermissions(context, 1, AppPrefs.permissions,
				new PermissionUtils.PermissionCallback()
				{
					@Override
					public void onGranted()
					{
						NIMClient
								.getService(AuthService.class)
								.login(new LoginInfo(self.getAccid(), self
										.getToken()))
								.setCallback(new RequestCallback()
								{
									@Override
									public void onSuccess(Object o)
									{
										NimUIKit.startP2PSession(
												context,
												target.getAccid(),
												"coo_chat",
												buildCooperationInfo(self,
														collaboration, target));
										LoadingManager.dismissLoading();
									}

									@Override
									public void onFailed(int code)
									{
										LoadingManager.dismissLoading();
										ToastUtils.showShort("网络异常，请检查网络！");
									}

									@Override
									public void onException(Throwable throwable)
									{
										LoadingManager.dismissLoading();
										ToastUtils.showShort("网络异常，请检查网络！");
									}
								});
					}

					@Override
					public void onDenied()
					{
						// This path shows the loading itself and nothing else hides it after a
						// denial, so it must be dismissed here.
						LoadingManager.dismissLoading();
						PermissionUtils.showPermissionDialog(
								context,
								ResourceUtils
										.getString(R.string.dialog_content_permission_fail),
								new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(
											DialogInterface dialog, int which)
									{
									}
								},
								new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(
											DialogInterface dialog, int which)
									{
										Intent intent = new Intent(
												"android.settings.APPLICATION_DETAILS_SETTINGS");
										intent.setData(Uri.parse("package:"
												+ context.getPackageName()));
										context.startActivity(intent);
									}
								});
					}
				});
	}

	/**
	 * Picks chat_type from the message list. It is 0 when the list is null, empty or has more than
	 * one message. With exactly one message it is 2 if that message's send_type is 1 and 1
	 * otherwise. Any status above 1 then overrides the result with 3.
	 */
	private static OrderInfo buildOrderInfo(InstantvoiceVO instantvoiceVO)
	{
		FunctionVO functionVO = instantvoiceVO.getFunction();

		int chat_type = 0;
		if (instantvoiceVO.getImMessageVOList() == null
				|| instantvoiceVO.getImMessageVOList().size() == 0)
		{
			// 无消息
		}
		else if (instantvoiceVO.getImMessageVOList().size() == 1)
		{
			if (instantvoiceVO.getImMessageVOList().get(0).getSend_type() == 1)
			{
				chat_type = 2;
			}
			else
			{
				chat_type = 1;
			}
		}

		// This override runs after the message check. For example, one message with send_type 1
		// gives 2 when status is 1, but gives 3 when status is 2.
		if (instantvoiceVO.getStatus() > 1)
		{
			chat_type = 3;
		}

		OrderInfo orderInfo = new OrderInfo(instantvoiceVO.getUser().getAvator(),
				instantvoiceVO.getCname(),
				instantvoiceVO.getDistance_des(),
				instantvoiceVO.getUser().getNickname(),
				instantvoiceVO.getOid(),
				instantvoiceVO.getStatus(),
				chat_type,
				instantvoiceVO.getUnbind_time(),
				instantvoiceVO.getStatus_confirm());

		// Copies the order's feature switches, the lawyer graphic-limit settings and the
		// word-limit rule from the app set into global static fields. They stay in force until the
		// next build call overwrites them.
		NimUIKitImpl.voice_switch = functionVO.getVoice_switch();
		NimUIKitImpl.video_file_switch = functionVO.getVideo_file_switch();
		NimUIKitImpl.pic_file_switch = functionVO.getPic_file_switch();
		NimUIKitImpl.video_switch = functionVO.getVideo_switch();
		NimUIKitImpl.audio_switch = functionVO.getAudio_switch();
		NimUIKitImpl.location_switch = functionVO.getLocation_switch();
		NimUIKitImpl.dely_image_switch = AppConfig.getAppSet()
				.getLawyer_graphic_limit().getImg_switch();
		NimUIKitImpl.dely_text_switch = AppConfig.getAppSet()
				.getLawyer_graphic_limit().getText_switch();
		NimUIKitImpl.dely_time = AppConfig.getAppSet().getLawyer_graphic_limit()
				.getLimit_time();
		NimUIKitImpl.start_chat_time = instantvoiceVO.getLawyer_first_time();
		NimUIKitImpl.word_limit_rule = AppConfig.getAppSet().getWord_limit_rule();

		return orderInfo;
	}

	/**
	 * Derives the flags that CooperationInfo needs from the collaboration and its relation list,
	 * sets global UI switches, and returns the info object.
	 */
	private static CooperationInfo buildCooperationInfo(LawyerVO self,
			LawyerCollaborationVO vo, LawyerVO target)
	{
		boolean is_self = vo.getIs_self() == 1;
		boolean is_accept_coo = false;
		int own_lawyer_id = 0;
		// is_accept_coo becomes true when self's own relation has rel_status 1. own_lawyer_id
		// takes the lawyer id of the last relation with rel_status 1, and stays 0 if there is
		// none.
		for (LawyerCollaborationRelVO rel : vo.getLawyerCollaborationRelVOList())
		{
			if (self.getUid() == rel.getLawyer_id())
			{
				is_accept_coo = rel.getRel_status() == 1;
			}

			if (rel.getRel_status() == 1)
			{
				own_lawyer_id = rel.getLawyer_id();
			}
		}

		boolean can_chat = false;

		// Status 2 always blocks chat. Under status 1, chat is blocked when the accepted lawyer is
		// not the target (is_self 1) or not self (is_self 0). For example, status 1, is_self 0,
		// accepted id 7 and self uid 9 gives false. Every other case, including other statuses,
		// allows chat.
		if (vo.getStatus() == 2)
		{
			can_chat = false;
		}
		else
		{
			if (vo.getStatus() == 1 && vo.getIs_self() == 1
					&& own_lawyer_id != target.getUid())
			{
				can_chat = false;
			}
			else if (vo.getStatus() == 1 && vo.getIs_self() == 0
					&& own_lawyer_id != self.getUid())
			{
				can_chat = false;
			}
			else
			{
				can_chat = true;
			}
		}

		String address = "";
		// Categories 15, 16 and 21 join province and city with no separator. Categories 17 to 20
		// use the address field. Any other category leaves the address empty.
		switch (vo.getCat_pid()) {
			case 15:
			case 16:
			case 21:
				address = vo.getProvince() + vo.getCity();
				break;
				
			case 17:
			case 18:
			case 19:
			case 20:
				address = vo.getAddress();
				break;
			default :
				break;
		}

		// intValue drops any fractional part of the amounts. The display name is the target's real
		// name with the 律师 suffix added.
		CooperationInfo cooperationInfo = new CooperationInfo(vo.getCollaboration_id(),
				target.getRname() + "律师",
				target.getUid(),
				can_chat,
				vo.getIs_self(),
				vo.getCat_pid(),
				vo.getStatus(),
				is_accept_coo,
				vo.getAmount().intValue(),
				vo.getCase_amount().intValue(),
				vo.getCat_name(),
				address,
				vo.getDate());

		// Every collaboration chat turns all switches on, with dely_time 0 and start_chat_time 1.
		// word_limit_rule is not touched here, so it keeps the value written by the last order
		// chat.
		NimUIKitImpl.voice_switch = 1;
		NimUIKitImpl.video_file_switch = 1;
		NimUIKitImpl.pic_file_switch = 1;
		NimUIKitImpl.video_switch = 1;
		NimUIKitImpl.audio_switch = 1;
		NimUIKitImpl.location_switch = 1;
		NimUIKitImpl.dely_image_switch = 1;
		NimUIKitImpl.dely_text_switch = 1;
		NimUIKitImpl.dely_time = 0;
		NimUIKitImpl.start_chat_time = 1;

		return cooperationInfo;
	}
}
