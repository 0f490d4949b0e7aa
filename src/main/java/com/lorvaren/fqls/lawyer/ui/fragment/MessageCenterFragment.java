/*
 * Loads message pages of 12 using a page counter. Load-more advances the counter and a failed
 * load-more steps it back. Each response fills the header summaries and the conversation list. The
 * unread map is shared by reference with the adapter and refilled from the IM SDK's recent
 * contacts on every page load. messageCall, showCount, showPage and loadUnreadCounts are public
 * static so other screens can reuse the same request, badge, paging and unread logic;
 * LawyerCooperationDetailActivity uses loadUnreadCounts. loadMessages is the public entry point.
 */
package com.lorvaren.fqls.lawyer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.adapter.MessageCenterAdapter;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api.ResultCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseFragment;
import com.lorvaren.fqls.lawyer.bean.vo.base.BasePageParam;
import com.lorvaren.fqls.lawyer.bean.vo.collaboration.CollaborationParam;
import com.lorvaren.fqls.lawyer.bean.vo.collaboration.CollaborationResult;
import com.lorvaren.fqls.lawyer.bean.vo.im.IMMessageVO;
import com.lorvaren.fqls.lawyer.bean.vo.im.MessageResult;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;
import com.lorvaren.fqls.lawyer.bean.vo.message.MessageVO;
import com.lorvaren.fqls.lawyer.im.ImSessionLauncher;
import com.lorvaren.fqls.lawyer.ui.activity.MessageActivity;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.ImageLoader;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.UserManager;
import com.lorvaren.fqls.lawyer.widget.OnSimpleClickListener;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 消息 tab of MainActivity: what MessageCenterActivity shows (its layout and adapter, without the
 * back button): system and reward summaries from FQ_GET_MESSAGE and the IM conversations with
 * their unread counts. MainActivity reloads it on tab switch, on new messages and on event 1021;
 * its own IM observer triggers that reload, so this tab registers none.
 */
public class MessageCenterFragment extends BaseFragment implements View.OnClickListener {

    private TextView tvContent;
    private TextView tvMsgTime;
    private TextView tvUnreadMsg;
    private TextView tvRewardContent;
    private TextView tvRewardTime;
    private TextView tvRewardUnread;
    private View llRewardMsg;
    private View rlNoData;
    private View rlWifiLost;
    private SmartRefreshLayout refreshLayout;
    private MessageCenterAdapter adapter;
    /**
     * A raw map that the adapter reads by reference and loadUnreadCounts fills in place. Replacing
     * it would leave the adapter reading an old map.
     */
    private Map unreadCounts = new HashMap();
    /**
     * Pages start at 1. Load-more raises the number before its request, and onError lowers it
     * again if that request fails.
     */
    private int page = 1;
    /** True once a page has been shown, so a later failure keeps the list instead of the retry view. */
    private boolean loaded;

    public static MessageCenterFragment newInstance() {
        return new MessageCenterFragment();
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so this call does not apply the root's layout
        // params from activity_message_center.
        return inflater.inflate(R.layout.activity_message_center, null);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The screen reuses the activity's layout, so its back arrow is hidden here and the title
        // is set to 消息.
        findInRoot(R.id.iv_back).setVisibility(View.GONE);
        ((TextView) findInRoot(R.id.tv_title)).setText("消息");
        tvContent = (TextView) findInRoot(R.id.tv_content);
        tvMsgTime = (TextView) findInRoot(R.id.tv_msg_time);
        tvUnreadMsg = (TextView) findInRoot(R.id.tv_unread_msg);
        tvRewardContent = (TextView) findInRoot(R.id.tv_reward_content);
        tvRewardTime = (TextView) findInRoot(R.id.tv_reward_time);
        tvRewardUnread = (TextView) findInRoot(R.id.tv_reward_unread);
        llRewardMsg = findInRoot(R.id.ll_reward_msg);
        rlNoData = findInRoot(R.id.rl_nodata);
        rlWifiLost = findInRoot(R.id.rl_wifilost);
        refreshLayout = (SmartRefreshLayout) findInRoot(R.id.refreshLayout);
        rlWifiLost.setOnClickListener(this);
        findInRoot(R.id.ll_system_msg).setOnClickListener(this);
        llRewardMsg.setOnClickListener(this);
        ImageLoader.with(context).load(R.mipmap.aboutus_logo, (ImageView) findInRoot(R.id.logo));

        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadMessages();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: while on page 2, load-more asks for page 3. If that request fails, page
                // returns to 2, and the next load-more asks for 3 again.
                page++;
                loadPage();
            }
        });

        RecyclerView recyclerView = (RecyclerView) findInRoot(R.id.recyclerview);
        adapter = new MessageCenterAdapter(context, R.layout.item_message_center, new ArrayList<IMMessageVO>(), unreadCounts);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnSimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // This reads the fragment's own adapter, which is the same one passed in as
                // quickAdapter.
                IMMessageVO messageVO = adapter.getData().get(position);
                // Only ctype 0 and ctype 1 respond to a tap; rows with any other ctype do nothing.
                if (messageVO.getCtype() == 0) {//问题聊天
                    AppConfig.trackEvent("StatPageView", "StatPageView", "进入图文聊天页面-消息");
                    ImSessionLauncher.startInstantVoiceChat(context, messageVO.getConsult_id());
                } else if (messageVO.getCtype() == 1) {//合作聊天
                    // For ctype 1, consult_id holds the collaboration id, which
                    // openCooperationChat looks up before the chat opens.
                    openCooperationChat(messageVO.getConsult_id(), messageVO.getDialogueLawyerVO());
                }
            }
        });
        // This is the first load. Later reloads from MainActivity go through loadMessages.
        loadMessages();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_wifilost:
                // A retry starts again from page 1, the same as pull-to-refresh.
                loadMessages();
                break;
            case R.id.ll_system_msg:
                MessageActivity.start(context, MessageActivity.NOTICE_TYPE);
                break;
            case R.id.ll_reward_msg:
                MessageActivity.start(context, MessageActivity.GIFT_TYPE);
                break;
        }
    }

    /**
     * Reloads from the first page. Does nothing before the view exists; initData loads then.
     */
    public void loadMessages() {
        if (adapter == null) {
            return;
        }
        page = 1;
        loadPage();
    }

    private void loadPage() {
        // Unread counts are queried only when logged in with a non-empty accid. Otherwise the map
        // keeps whatever it last held.
        if (UserManager.isLoggedIn() && !UserManager.getLawyer().getAccid().isEmpty()) {
            // This query runs alongside the page request. The adapter is redrawn again when the
            // SDK answers, whichever of the two finishes first.
            loadUnreadCounts(unreadCounts, adapter);
        }
        rlWifiLost.setVisibility(View.GONE);
        messageCall(page).enqueue(new ResultCallback<MessageResult>() {
            @Override
            public void onSuccess(Response<MessageResult> response) {
                MessageResult body = response.body();
                // Set on any success, even an empty one, so later first-page failures keep the
                // list instead of showing the retry view.
                loaded = true;
                adapter.setUnreadCounts(unreadCounts);
                boolean loggedIn = UserManager.isLoggedIn();
                List<IMMessageVO> list = body.getImMessageVOList();
                // When logged out, the server's conversation list is dropped, so no conversations
                // are shown.
                if (list == null || !loggedIn) {
                    list = new ArrayList<>();
                }
                MessageVO messageVO = body.getMessageVO(); //系统消息
                // The screen counts as empty only on the first page, when there is neither a
                // system message nor any conversation. A later page with no rows is not empty, and
                // a gift message alone does not count toward this test.
                boolean empty = page <= 1 && messageVO == null && list.isEmpty();
                rlNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
                refreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
                // The system texts change only when messageVO is present; a response without it
                // leaves the old texts in place.
                if (messageVO != null) {
                    tvContent.setText(Html.fromHtml(messageVO.getContent()));
                    tvMsgTime.setText(messageVO.getCtime_date());
                }
                // The system badge is updated even when messageVO is null.
                showCount(tvUnreadMsg, body.getUnread_message_count());
                // When logged out, the reward row is hidden whatever the server sends.
                MessageVO gift = loggedIn ? body.getGiftMessageVO() : null; //打赏消息
                llRewardMsg.setVisibility(gift != null ? View.VISIBLE : View.GONE);
                if (gift != null) {
                    tvRewardContent.setText(gift.getContent());
                    tvRewardTime.setText(gift.getCtime_date());
                    // The reward badge is updated only while the reward row is shown.
                    showCount(tvRewardUnread, body.getUnread_gift_count());
                }
                showPage(refreshLayout, adapter, list, page, body.getTotal_page());
            }

            @Override
            public void onError(String error) {
                // On a first-page failure the retry view appears only if nothing was ever loaded.
                // On a load-more failure the page steps back, so the same page is requested next
                // time.
                if (page <= 1) {
                    rlWifiLost.setVisibility(loaded ? View.GONE : View.VISIBLE);
                    refreshLayout.finishRefresh(false);
                } else {
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /** The FQ_GET_MESSAGE request for this page of 12, as this tab and MessageCenterActivity send it. */
    public static Call<MessageResult> messageCall(int page) {
        BasePageParam param = new BasePageParam();
        param.setBaseInfo(RequestHelper.getBaseInfo());
        param.setPage_size(12);
        param.setPage(page);
        return ApiClient.getInstance().createService(LawyerApiService.class)
                .postMessage(RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_GET_MESSAGE"));
    }

    /** Shows an unread count on its badge; none hides it. */
    public static void showCount(TextView view, int count) {
        // The text is set even for 0, but the badge is then hidden. Negative counts are hidden as
        // well.
        view.setText(count + "");
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /** Shows the first page anew or adds a later one, and loads more only while pages are left. */
    public static void showPage(SmartRefreshLayout refreshLayout, MessageCenterAdapter adapter, List<IMMessageVO> list, int page, int totalPage) {
        // Example: page 2 of 3 keeps load-more on, and page 3 of 3 turns it off. A totalPage of 0
        // or 1 turns it off on the first page.
        refreshLayout.setEnableLoadMore(page < totalPage);
        if (page <= 1) {
            adapter.setNewData(list);
            refreshLayout.finishRefresh();
        } else {
            adapter.addData(list);
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Fills counts (cleared first) with the unread IM counts by the peer's accid, as
     * MessageCenterAdapter and CooperationLawyerAdapter read them, then redraws the adapter.
     */
    public static void loadUnreadCounts(final Map counts, final RecyclerView.Adapter adapter) {
        // The map is cleared at once, so the adapter shows no unread counts until the SDK answers.
        counts.clear();
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                // A null list still leads to the redraw below, which then shows no unread counts.
                if (recents != null) {
                    for (RecentContact recent : recents) {
                        // Only contacts with unread messages are stored, so a missing key means
                        // zero unread.
                        if (recent.getUnreadCount() > 0) {
                            counts.put(recent.getContactId(), recent.getUnreadCount());
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    //合作聊天需要合作详情
    private void openCooperationChat(int collaborationId, final LawyerVO target) {
        // Only the collaboration id is set; every other CollaborationParam field keeps its
        // default.
        CollaborationParam param = new CollaborationParam();
        param.setCollaboration_id(collaborationId);
        param.setBaseInfo(RequestHelper.getBaseInfo());
        ApiClient.getInstance().createService(LawyerApiService.class)
                .postCollaborationDetail(RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_GET_COLLABORATION_INFO"))
                .enqueue(new BaseCallback<CollaborationResult>() {
                    @Override
                    public void onSuccess(Response<CollaborationResult> response) {
                        // The chat opens with the collaboration just fetched, and the row's
                        // dialogue lawyer as the target. A failed fetch opens nothing.
                        ImSessionLauncher.startCooperationChat(context, response.body().getLawyerCollaborationVO(), target);
                    }

                    @Override
                    public void onFail(String error) {
                    }
                });
    }
}
