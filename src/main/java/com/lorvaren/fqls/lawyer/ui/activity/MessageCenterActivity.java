package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.adapter.MessageCenterAdapter;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api.ResultCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.bean.vo.collaboration.CollaborationParam;
import com.lorvaren.fqls.lawyer.bean.vo.collaboration.CollaborationResult;
import com.lorvaren.fqls.lawyer.bean.vo.collaboration.LawyerCollaborationVO;
import com.lorvaren.fqls.lawyer.bean.vo.im.IMMessageVO;
import com.lorvaren.fqls.lawyer.bean.vo.im.MessageResult;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceInfoParam;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceResult;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceVO;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;
import com.lorvaren.fqls.lawyer.bean.vo.message.MessageVO;
import com.lorvaren.fqls.lawyer.im.ImSessionLauncher;
import com.lorvaren.fqls.lawyer.ui.fragment.MessageCenterFragment;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.ImageLoader;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;
import com.lorvaren.fqls.lawyer.utils.UserManager;
import com.lorvaren.fqls.lawyer.widget.OnSimpleClickListener;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 消息中心
 */

public class MessageCenterActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_wifilost)
    RelativeLayout rlWifiLost;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_msg_time)
    TextView tvMsgTime;
    @BindView(R.id.tv_unread_msg)
    TextView tvUnreadMsg;
    @BindView(R.id.ll_system_msg)
    LinearLayout llSystemMsg;
    @BindView(R.id.ll_reward_msg)
    LinearLayout llRewardMsg;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNoData;
    @BindView(R.id.logo)
    ImageView ivLogo;
    @BindView(R.id.tv_reward_content)
    TextView tvRewardContent;
    @BindView(R.id.tv_reward_time)
    TextView tvRewardTime;
    @BindView(R.id.tv_reward_unread)
    TextView tvRewardUnread;

    private MessageCenterAdapter adapter;
    private List<IMMessageVO> imMessages = new ArrayList<>();
    private int page = 1;
    private Map unreadCounts = new HashMap();
    private InstantvoiceVO instantvoice;
    /**
     * IM receive observer registered in observeIncomingMessages and unregistered in onDestroy.
     */
    private Observer<List<IMMessage>> incomingMessageObserver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("消息");
        observeIncomingMessages(); // 观察消息
        initRecyclerView();
        loadMessages();
        LoadingManager.getInstance().showLoading(activity);
        AppConfig.trackEvent("StatPageView", "StatPageView", "进入消息页面");
    }

    @OnClick({R.id.iv_back, R.id.rl_wifilost, R.id.ll_system_msg, R.id.ll_reward_msg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_wifilost:
                LoadingManager.getInstance().showLoading(activity);
                loadMessages();
                break;
            case R.id.ll_system_msg:
                MessageActivity.start(activity, MessageActivity.NOTICE_TYPE);
                break;
            case R.id.ll_reward_msg:
                MessageActivity.start(activity, MessageActivity.GIFT_TYPE);
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MessageCenterActivity.class);
        context.startActivity(starter);
    }

    private void initRecyclerView() {
        ImageLoader.with(activity).load(R.mipmap.aboutus_logo, ivLogo);

        rlNoData.setVisibility(View.GONE);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setEnableAutoLoadMore(true); //启用列表惯性滑动到底部时自动加载更多

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(2000);
                page = 1;
                loadMessages();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//上拉加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                page++;
                loadMessages();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        adapter = new MessageCenterAdapter(activity, R.layout.item_message_center, imMessages, unreadCounts);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);

        recyclerView.addOnItemTouchListener(new OnSimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IMMessageVO messageVO = MessageCenterActivity.this.adapter.getData().get(position);
                if (messageVO.getCtype() == 0) {//问题聊天
                    requestConsultInfo(messageVO.getConsult_id());
                } else if (messageVO.getCtype() == 1) {//合作聊天
                    requestCollaborationInfo(messageVO.getConsult_id(), messageVO.getDialogueLawyerVO());
                }
            }
        });
    }

    private void loadMessages() {

        if (UserManager.isLoggedIn() && !UserManager.getLawyer().getAccid().isEmpty()) {
            MessageCenterFragment.loadUnreadCounts(unreadCounts, adapter);
        }

        rlWifiLost.setVisibility(View.GONE);
        Call<MessageResult> call = MessageCenterFragment.messageCall(page);
        call.enqueue(new ResultCallback<MessageResult>() {
            @Override
            public void onSuccess(Response<MessageResult> response) {

                LoadingManager.dismissLoading();
                loadedOnce = true;
                adapter.setUnreadCounts(unreadCounts);
                List<IMMessageVO> imMessageVOList = response.body().getImMessageVOList();
                if (imMessageVOList == null) {
                    imMessageVOList = new ArrayList<>();
                }
                MessageVO messageVO = response.body().getMessageVO(); //系统消息
                if (messageVO == null && imMessageVOList.size() == 0) {
                    rlNoData.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    if (messageVO != null) {
                        tvContent.setText(Html.fromHtml(messageVO.getContent()));
                        tvMsgTime.setText(messageVO.getCtime_date());
                    }
                    MessageCenterFragment.showCount(tvUnreadMsg, response.body().getUnread_message_count());

                    if (UserManager.isLoggedIn()) {
                        //有打赏消息
                        if (response.body().getGiftMessageVO() != null) {
                            llRewardMsg.setVisibility(View.VISIBLE);
                            tvRewardContent.setText(response.body().getGiftMessageVO().getContent());
                            tvRewardTime.setText(response.body().getGiftMessageVO().getCtime_date());
                            MessageCenterFragment.showCount(tvRewardUnread, response.body().getUnread_gift_count());
                        } else {
                            llRewardMsg.setVisibility(View.GONE);
                        }
                        MessageCenterFragment.showPage(refreshLayout, adapter, imMessageVOList, page, response.body().getTotal_page());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LoadingManager.dismissLoading();
                if (page <= 1) {
                    rlWifiLost.setVisibility(loadedOnce ? View.GONE : View.VISIBLE);
                    refreshLayout.setVisibility(loadedOnce ? View.VISIBLE : View.GONE);
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    //网络请求合作详情
    private void requestCollaborationInfo(int collaborationId, final LawyerVO lawyer) {
        CollaborationParam param = new CollaborationParam();
        param.setCollaboration_id(collaborationId);
        param.setBaseInfo(RequestHelper.getBaseInfo());
        String url = AppConfig.getApiPath("FQ_GET_COLLABORATION_INFO");
        Call<CollaborationResult> call = ApiClient.getInstance()
                .createService(LawyerApiService.class)
                .postCollaborationDetail(RequestHelper.buildSignedParams(param), url);
        call.enqueue(new BaseCallback<CollaborationResult>() {
            @Override
            public void onSuccess(Response<CollaborationResult> response) {
                LawyerCollaborationVO lawyerCollaborationVO = response.body().getLawyerCollaborationVO();
                ImSessionLauncher.startCooperationChat(activity, lawyerCollaborationVO, lawyer);
            }

            @Override
            public void onFail(String error) {
                rlWifiLost.setVisibility(View.VISIBLE);
            }
        });
    }


    private void requestConsultInfo(int oid) {
        InstantvoiceInfoParam param = new InstantvoiceInfoParam();
        param.setOid(oid);
        param.setBaseInfo(RequestHelper.getBaseInfo());
        String url = AppConfig.getApiPath("FQ_GET_CONSULT_INFO");
        Call<InstantvoiceResult> call = ApiClient.getInstance()
                .createService(LawyerApiService.class)
                .postInstantvoiceDetail(RequestHelper.buildSignedParams(param), url);
        call.enqueue(new ResultCallback<InstantvoiceResult>() {
            @Override
            public void onSuccess(Response<InstantvoiceResult> response) {
                instantvoice = response.body().getInstantvoiceVO();
                AppConfig.trackEvent("StatPageView", "StatPageView", "进入图文聊天页面-消息");
                ImSessionLauncher.startInstantVoiceChat(activity, instantvoice.getOid());
            }

            @Override
            public void onError(String error) {
                instantvoice = null;
                ToastUtils.showShort("网络异常，请检查网络！");
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadMessages();
    }

    private void observeIncomingMessages() {
        incomingMessageObserver =
                new Observer<List<IMMessage>>() {
                    @Override
                    public void onEvent(List<IMMessage> messages) {
                        for (IMMessage message : messages) {
                            if (unreadCounts.get(message.getSessionId()) != null) {
                                unreadCounts.put(message.getSessionId(), ((int) (unreadCounts.get(message.getSessionId()))) + 1);
                            } else {
                                unreadCounts.put(message.getSessionId(), 1);
                            }
                        }
                        loadMessages();
                    }
                };
        NIMClient.getService(MsgServiceObserve.class)
                .observeReceiveMessage(incomingMessageObserver, true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NIMClient.getService(MsgServiceObserve.class)
                .observeReceiveMessage(incomingMessageObserver, false);
    }

}
