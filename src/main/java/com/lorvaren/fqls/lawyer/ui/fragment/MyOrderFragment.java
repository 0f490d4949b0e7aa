/*
 * Shows a lawyer's consult orders in two lists inside a pull-to-refresh layout: at most one
 * in-progress consult on top and a paged history below. setupViews wires the refresh, load-more
 * and item-click listeners. Each of those, and onResume, sets the shared page counter and calls
 * loadOrders. loadOrders posts a signed request for 12 items and fills both adapters from the
 * response, or shows a sign-in panel when no user is logged in. Both adapters share one
 * CountDownTimer list, which is cancelled and emptied before each rebind and on destroy.
 */
package com.lorvaren.fqls.lawyer.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.lorvaren.fqls.lawyer.adapter.OrderListAdapter;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseFragment;
import com.lorvaren.fqls.lawyer.bean.vo.base.BasePageParam;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceListResult;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceVO;
import com.lorvaren.fqls.lawyer.ui.activity.LoginActivity;
import com.lorvaren.fqls.lawyer.ui.activity.OrderDetailActivity;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.InstantvoiceHelper;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.LogUtils;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.UserManager;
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

/**
 * 我的案源
 */
public class MyOrderFragment extends BaseFragment {
    private OrderListAdapter orderAdapter; //历史
    private OrderListAdapter nowOrderAdapter; //进行中单
    /**
     * The same list instance is passed to both adapters at construction.
     */
    private List<InstantvoiceVO> orders = new ArrayList<>();
    /**
     * One-based page number of the current request; later replies are matched against it, and
     * onFail steps it back after a failed load-more.
     */
    private int page = 1;
    /**
     * Shared with both adapters; the fragment itself only cancels and clears these timers.
     */
    private List<CountDownTimer> timers = new ArrayList<>();

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.rl_wifilost)
    RelativeLayout rlWifiLost;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview_noworder)
    RecyclerView rvNowOrder;
    @BindView(R.id.tv_now_order_title)
    TextView tvNowOrderTitle;
    @BindView(R.id.unlogin)
    RelativeLayout rlUnLogin;
    @BindView(R.id.tv_history_order)
    TextView tvHistoryOrder;

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_myorder, null);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        LogUtils.d("oncreat,MyOrderFragment");
        setupViews();
        LoadingManager.getInstance().showLoading(context);
        MobclickAgent.onEvent(context, "StatPageView", AppConfig.buildEventMap("StatPageView","进入我的案源"));
    }

    public static MyOrderFragment newInstance() {
        return new MyOrderFragment();
    }

    @OnClick({R.id.tv_login})
    void login() {
        LoginActivity.start(context);
    }

    private void setupViews() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The indicator is closed after 2000 ms even if no reply comes, and the success
                // and failure paths close it sooner.
                refreshlayout.finishRefresh(2000);
                page = 1;
                loadOrders();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                // Advances before the request, so loading more from page 2 asks for page 3; onFail
                // undoes the step.
                page++;
                loadOrders();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The empty view set below belongs to this history adapter only, so an empty first page
        // shows the waiting message here.
        orderAdapter = new OrderListAdapter(context, R.layout.item_order, orders, timers);

        // 配置正在进行的案源，只需要配置一个案源。
        LinearLayoutManager orderLayoutManager = new LinearLayoutManager(context);
        // Holds at most one item, the consult returned with each page reply.
        nowOrderAdapter = new OrderListAdapter(context, R.layout.item_order, orders, timers);
        rvNowOrder.setLayoutManager(orderLayoutManager);
        rvNowOrder.setAdapter(nowOrderAdapter);
        rvNowOrder.setNestedScrollingEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        rvNowOrder.setFocusable(false);

        // The list's parent is passed only to size the empty view; with false it is not attached
        // there.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_message,(ViewGroup) recyclerView.getParent(),false);
        TextView tvText = (TextView) emptyView.findViewById(R.id.tv_text);
        tvText.setText("请耐心等待平台给您推送案源吧\n");
        orderAdapter.setEmptyView(emptyView);

        recyclerView.setAdapter(orderAdapter);
        recyclerView.addOnItemTouchListener(new OnSimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                AppConfig.trackEvent("StatPageView", "StatPageView", "进入案源详情-我的案源");
                OrderDetailActivity.start(context, orderAdapter.getData().get(i).getOid());
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                InstantvoiceVO vo = orderAdapter.getData().get(i);
                // Actions are chosen by the button's visible text, so any other label does nothing
                // except the reload below.
                switch (((TextView) view).getText().toString()) {
                    case "接洽完成":
                        // order_type 1 is logged under the instant-voice category, and every other
                        // type under image-text.
                        AppConfig.trackEvent(vo.getOrder_type()==1 ?"StatInstantVoice": "StatImageText","PressChatCompleteBtn","点击接洽完成按钮-我的案源");
                        InstantvoiceHelper.showConfirmDialog(context,vo);
                        break;
                    // With no break, this case records its own event and then also runs the "再次接洽"
                    // branch, so both labels end in openConsult.
                    case "立即接洽":
                        AppConfig.trackEvent(vo.getOrder_type()==1 ?"StatInstantVoice": "StatImageText","PressChatBtn","点击立即接洽按钮-我的案源");
                    case "再次接洽":
                        // Only order_type 2 also logs entry to the image-text chat page.
                        if(vo.getOrder_type()==2){
                            AppConfig.trackEvent("StatPageView", "StatPageView", "进入图文聊天页面-我的案源");
                        }
                        InstantvoiceHelper.openConsult(context, vo);
                        break;
                }
                // Every child click, matched or not, restarts from page 1 so that the lists show
                // the order's new state.
                page = 1;
                loadOrders();
            }
        });

        rvNowOrder.addOnItemTouchListener(new OnSimpleClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                OrderDetailActivity.start(context, nowOrderAdapter.getData().get(i).getOid());
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                InstantvoiceVO vo = nowOrderAdapter.getData().get(i);
                switch (((TextView) view).getText().toString()) {
                    case "接洽完成":
                        InstantvoiceHelper.showConfirmDialog(context,vo);
                        break;
                    case "立即接洽":
                    case "再次接洽":
                        InstantvoiceHelper.openConsult(context, vo);
                        break;
                }
                page = 1;
                loadOrders();
            }
        });
    }

    public void loadOrders() {
        // A logged-out user sees only the sign-in panel; the refresh layout stays hidden until a
        // later successful reply makes it visible again.
        if(!UserManager.isLoggedIn()){
            rlUnLogin.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            LoadingManager.dismissLoading();
            return;
        }
        rlUnLogin.setVisibility(View.GONE);
        rlWifiLost.setVisibility(View.GONE);
        BasePageParam param = new BasePageParam();
        param.setPage(page);
        // The page is captured for the callbacks. If a page-3 load-more is still pending when a
        // refresh resets page to 1, the page-3 reply no longer matches and is dropped.
        final int requestPage = page;
        param.setPage_size(12);
        param.setBaseInfo(RequestHelper.getBaseInfo());
        ApiClient.getInstance()
                .createService(LawyerApiService.class)
                .postInstantvoiceList(RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_GET_LAWYER_CONSULT_LIST"))
                .enqueue(new BaseCallback<InstantvoiceListResult>(){
                    @Override
                    public void onSuccess(Response<InstantvoiceListResult> response) {
                        // A response for a page that is no longer the current one is ignored.
                        if(requestPage!=page){
                            return;
                        }
                        refreshLayout.setVisibility(View.VISIBLE);
                        List<InstantvoiceVO> instantvoiceList = response.body().getInstantvoiceList();
                        List<InstantvoiceVO> nowOrders = new ArrayList<>();
                        // An empty first page with a current consult hides the whole history
                        // section, leaving only the top list. With no consult, the list stays
                        // visible so that its empty view can show, while the history title hides
                        // because the list is empty.
                        if(instantvoiceList.size()==0&&page==1){
                            if(response.body().getConsult()!=null){
                                recyclerView.setVisibility(View.GONE);
                                tvHistoryOrder.setVisibility(View.GONE);
                            }else{
                                tvHistoryOrder.setVisibility(instantvoiceList.size()==0 ?View.GONE:View.VISIBLE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }

                        }else{
                            tvHistoryOrder.setVisibility(instantvoiceList.size()==0 ?View.GONE:View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        // Load-more stays on only while pages remain: page 2 of 3 keeps it
                        // enabled, and page 3 of 3 turns it off.
                        refreshLayout.setEnableLoadMore(page< response.body().getTotal_page());
                        // The timers are cancelled before the adapters get new data, so a timer
                        // from a replaced item does not keep running.
                        for (CountDownTimer timer:timers){
                            timer.cancel();
                        }
                        timers.clear();
                        // Either way the top adapter receives a fresh list, with one item or none,
                        // so an earlier consult never lingers.
                        if(response.body().getConsult()!=null){
                            nowOrders.add(response.body().getConsult());
                            nowOrderAdapter.setNewData(nowOrders);
                            tvNowOrderTitle.setVisibility(View.VISIBLE);
                        }else{
                            nowOrderAdapter.setNewData(nowOrders);
                            tvNowOrderTitle.setVisibility(View.GONE);
                        }
                        // The first page replaces the history and scrolls to the top; later pages
                        // are appended below what is already shown.
                        if(page<=1){
                            orderAdapter.setNewData(instantvoiceList);
                            refreshLayout.finishRefresh();
                            recyclerView.scrollToPosition(0);
                        }else{
                            orderAdapter.addData(instantvoiceList);
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFail(String massage) {
                        if(requestPage!=page){
                            return;
                        }
                        // A failed first page shows the network-lost panel. A failed later page
                        // only steps page back, so that 3 becomes 2 and the next load-more asks
                        // for page 3 again.
                        if(page<=1){
                            rlWifiLost.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh(false);
                        }else{
                            refreshLayout.finishLoadMore(false);
                            page--;
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        loadOrders();
        LogUtils.d("orderlist","onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Timers are cancelled on destroy so that none keeps running after the fragment is gone.
        for (CountDownTimer timer:timers){
            timer.cancel();
        }
        timers.clear();
    }
}
