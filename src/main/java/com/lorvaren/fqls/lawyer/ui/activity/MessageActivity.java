/*
 * Shows a paged list of either notice messages or reward messages, chosen by the "type" extra,
 * with pull-to-refresh and load-more. initData sets the title, builds the list through initList
 * and requests the first page. loadData dispatches to loadMessages or loadGifts, which post a
 * signed request for a page of 12 and then replace or append adapter data depending on pageIndex.
 * The pageIndex field is the only paging state: refresh resets it to 1 and load-more advances it.
 * Tapping an item opens a screen picked from its reward type or its message type.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.adapter.MessageAdapter;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.bean.vo.base.BasePageParam;
import com.lorvaren.fqls.lawyer.bean.vo.im.GiftMessageResult;
import com.lorvaren.fqls.lawyer.bean.vo.message.MessageListResult;
import com.lorvaren.fqls.lawyer.bean.vo.message.MessageVO;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.lorvaren.fqls.lawyer.im.ImSessionLauncher;
import com.lorvaren.fqls.lawyer.ui.activity.cooperation.LawyerCooperationActivity;
import com.lorvaren.fqls.lawyer.ui.activity.cooperation.LawyerCooperationDetailActivity;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.AppManager;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.widget.OnSimpleClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_wifilost)
    RelativeLayout rlWifiLost;

    /**
     * Values for the "type" extra. Any value other than NOTICE_TYPE makes loadData fetch reward
     * messages.
     */
    public static int NOTICE_TYPE = 1;
    public static int GIFT_TYPE = 2;

    private List<MessageVO> messages = new ArrayList<>();
    private MessageAdapter adapter;
    /**
     * The 1-based number of the most recently requested page. While it is 1, the next successful
     * response replaces the list instead of extending it.
     */
    private int pageIndex = 1;
    private int messageType = NOTICE_TYPE;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra falls back to NOTICE_TYPE. The type is read only here, so one screen
        // instance always shows a single list.
        messageType = getIntent().getIntExtra("type", NOTICE_TYPE);
        if (messageType == NOTICE_TYPE) {
            tvTitle.setText("通知消息");
        } else {
            tvTitle.setText("奖励通知");
        }
        initList();

        // pageIndex still holds its initial 1, so this first response replaces the empty list.
        loadData();
        LoadingManager.getInstance().showLoading(activity);
        MobclickAgent.onEvent(activity, "StatPageView", AppConfig.buildEventMap("StatPageView", "进入消息中心"));
    }

    @OnClick({R.id.rl_wifilost, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_wifilost://空状态的时候需要重新加载

                // pageIndex is left unchanged. The retry area only appears after a failed first
                // page, and that failure does not move the counter, so this requests page 1 again.
                LoadingManager.getInstance().showLoading(activity);
                loadData();
                break;
            case R.id.iv_back://返回

                finish();
                break;
        }
    }

    /**
     * Opens the screen for the given type, NOTICE_TYPE or GIFT_TYPE, through the "type" extra that
     * initData reads.
     */
    public static void start(Context context, int type) {
        Intent in = new Intent(context, MessageActivity.class);
        in.putExtra("type", type);
        context.startActivity(in);
    }

    private void initList() {
        //设置 Header 为经典风格

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //设置 Footer 为经典风格

        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        refreshLayout.setEnableAutoLoadMore(true);
        //刷新监听

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header is told to close after 2000 ms, whatever the request does. The
                // response handlers also close it, with a success or failure state.
                refreshlayout.finishRefresh(2000);
                // Resetting to 1 makes the response handler replace the list with setNewData,
                // which drops any pages loaded earlier.
                pageIndex = 1;
                loadData();
            }
        });
        //加载更多监听

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                // The counter advances before the request and a failed request takes it back. The
                // response handlers treat any page above 1 as an append.
                pageIndex++;
                loadData();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);


        adapter = new MessageAdapter(activity, R.layout.item_message, messages);
        recyclerView.setAdapter(adapter);
        // The empty view gets its layout parameters from the RecyclerView's parent but is not
        // attached to it. The adapter shows it while its data is empty.
        adapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.layout_empty_message, (ViewGroup) recyclerView.getParent(), false));

        recyclerView.addOnItemTouchListener(new OnSimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The field is named explicitly because the listener's adapter parameter shadows
                // it. position indexes the adapter's current data.
                MessageVO message = MessageActivity.this.adapter.getData().get(position);
                // A positive reward type takes priority: such an item opens the red-packet screen
                // with its message id, whatever its type.
                if (message.getReward_type() > 0) {
                    ReceiveRedPacketActivity.start(activity, message.getMessage_id());
                } else {


                    // Types 2 to 10 each lead somewhere. Any other type, including 0 and 1, does
                    // nothing.
                    switch (message.getType()) {
                        case 2://跳转到指定的H5页面

                            BrowseActvity.start(activity, message.getLink_address(), message.getContent());
                            break;
                        case 3://跳转到主页面

                            // The flag is set before backToActivity, so it is already in place
                            // when MainActivity is shown again.
                            AppPrefs.showPersonalTab = true;
                            AppManager.getInstance().backToActivity(MainActivity.class);
                            break;
                        case 4://跳转到个人信息页面

                            Intent intent = new Intent(activity, PersonalInfoActivity.class);
                            startActivity(intent);
                            break;
                        case 5://跳转到订单详情

                            OrderDetailActivity.start(activity, message.getObject_id());
                            break;
                        case 6://跳转到我的钱包

                            Intent intent2 = new Intent(activity, MyWallteActivity.class);
                            startActivity(intent2);
                            break;
                        case 7://跳转到律师合作页面

                            LawyerCooperationActivity.start(activity);
                            break;
                        case 8://跳转合作详情

                            LawyerCooperationDetailActivity.start(activity, message.getObject_id());
                            break;
                        case 9://跳转到对应的IM会话

                            ImSessionLauncher.startInstantVoiceChat(activity, message.getObject_id());

                            break;
                        case 10: {
                            //根据是否开启优先抢单功能跳转到不同页面

                            if (lawyer.getVip_switch() != 0) {
                                // Any nonzero switch value counts as opened, not only 1.
                                PriorityOrderOpenedActivity.start(activity);
                            } else {
                                PriorityOrderUnOpenActivity.start(activity);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        });


    }

    /**
     * Each loader shares pageIndex, the adapter and the refresh layout, and handles its response
     * the same way.
     */
    private void loadData() {
        if (messageType == NOTICE_TYPE)
            loadMessages();
        else
            loadGifts();
    }

    private void loadMessages() {
        // The retry area is hidden at the start of every request and shown again only if a
        // first-page request fails.
        rlWifiLost.setVisibility(View.GONE);
        BasePageParam params = new BasePageParam();
        params.setPage(pageIndex);
        // Page size is fixed at 12, here and in loadGifts.
        params.setPage_size(12);
        params.setBaseInfo(RequestHelper.getBaseInfo());
        // The endpoint path is looked up in AppConfig by key. The signed params wrap the page,
        // size and base info set above.
        ApiClient.getInstance()
                .createService(LawyerApiService.class)
                .postMessageList(RequestHelper.buildSignedParams(params), AppConfig.getApiPath("FQ_GET_MESSAGE_LIST"))
                .enqueue(new BaseCallback<MessageListResult>() {
                    @Override
                    public void onSuccess(Response<MessageListResult> response) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        final List<MessageVO> msgList = response.body().getMessageList();
                        // Load-more stays on only while pages remain. With total_page 3, pages 1
                        // and 2 enable it and page 3 turns it off. A total_page of 0 or 1 turns it
                        // off after the first page.
                        refreshLayout.setEnableLoadMore(pageIndex < response.body().getTotal_page());
                        // A first load, a refresh or a retry all arrive at page 1 and replace the
                        // list. Later pages are appended after it.
                        if (pageIndex <= 1) {
                            adapter.setNewData(msgList);
                            refreshLayout.finishRefresh();
                        } else {
                            adapter.addData(msgList);
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {
                        // A failed first page shows the retry area. A failed later page keeps the
                        // items already shown.
                        if (pageIndex <= 1) {
                            rlWifiLost.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                            pageIndex--;
                        }
                    }
                });
    }

    /**
     * Follows loadMessages step for step but posts to the gift endpoint. It reads
     * getGiftMessageVOList, which yields MessageVO items, so the same adapter shows both kinds.
     */
    private void loadGifts() {
        rlWifiLost.setVisibility(View.GONE);
        BasePageParam params = new BasePageParam();
        params.setPage(pageIndex);
        params.setPage_size(12);
        params.setBaseInfo(RequestHelper.getBaseInfo());
        ApiClient.getInstance().createService(LawyerApiService.class)
                .postGiftMessage(RequestHelper.buildSignedParams(params), AppConfig.getApiPath("FQ_GET_GIFT_LIST"))
                .enqueue(new BaseCallback<GiftMessageResult>() {
                    @Override
                    public void onSuccess(Response<GiftMessageResult> response) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        final List<MessageVO> msgList = response.body().getGiftMessageVOList();
                        // The same paging rule as for notices applies: load-more stays on only
                        // while pageIndex is below total_page.
                        refreshLayout.setEnableLoadMore(pageIndex < response.body().getTotal_page());
                        if (pageIndex <= 1) {
                            adapter.setNewData(msgList);
                            refreshLayout.finishRefresh();
                        } else {
                            adapter.addData(msgList);
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {
                        // As with notices, only a failed first page brings the retry area back.
                        if (pageIndex <= 1) {
                            rlWifiLost.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                            pageIndex--;
                        }
                    }
                });
    }
}
