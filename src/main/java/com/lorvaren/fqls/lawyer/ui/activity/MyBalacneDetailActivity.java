/*
 * Shows the account log as a paged list with pull-to-refresh and load-more. Every load goes
 * through loadAccountLog, which requests the page in pageIndex and then replaces or appends the
 * adapter data. The refresh and load-more listeners, the retry view and onResume only adjust
 * pageIndex before calling it. initData builds the list and listeners, while loading is started
 * from onResume.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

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

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.adapter.AccountLogAdapter;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.bean.vo.base.BasePageParam;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerAccountLogResult;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerAccountLogVO;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.LogUtils;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MyBalacneDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_wifilost)
    RelativeLayout rlWifiLost;

    private AccountLogAdapter accountAdapter;
    /**
     * Page to request next, starting at 1. It is shared by all callbacks and stepped back when a
     * later page fails.
     */
    private int pageIndex = 1;
    /**
     * Backing list handed to the adapter when it is constructed.
     */
    private List<LawyerAccountLogVO> accountList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("余额明细");
        initViews();
        LoadingManager.getInstance().showLoading(activity);
    }

    private void initViews() {

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this)); // 头部
        refreshLayout.setRefreshFooter(new ClassicsFooter(this)); // 底部
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Schedules the header to close after 2000 ms as a fallback; onSuccess and onFail
                // close it themselves when the response arrives.
                refreshlayout.finishRefresh(2000);
                pageIndex = 1;
                loadAccountLog();

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                // Advanced before the request is sent. onFail steps it back so that the failed
                // page is asked for again on the next load more.
                pageIndex++;
                LogUtils.d("pageindex" + pageIndex);
                loadAccountLog();
            }
        });

        LinearLayoutManager manager=new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        accountAdapter = new AccountLogAdapter(activity,R.layout.item_account_log, accountList);
        recyclerView.setAdapter(accountAdapter);
        // The empty layout is shown in place of rows while the adapter has no data.
        accountAdapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.layout_empty_message, (ViewGroup) recyclerView.getParent(), false));


    }

    private void loadAccountLog() {
        // Hides the retry view before each request. onFail shows it again only when a first page
        // fails and nothing has ever loaded.
        rlWifiLost.setVisibility(View.GONE);
        // Each request asks for pageIndex with 12 rows per page plus the shared base info, and is
        // signed by RequestHelper before it is posted to the configured account-log path.
        BasePageParam params = new BasePageParam();
        params.setPage(pageIndex);

        params.setPage_size(12);
        params.setBaseInfo(RequestHelper.getBaseInfo());

        ApiClient.getInstance().createService(LawyerApiService.class)
                .postLawyerAccountLog(RequestHelper.buildSignedParams(params), AppConfig.getApiPath("FQ_GET_LAWYER_ACCOUNT_LOG_LIST"))
                .enqueue(new BaseCallback<LawyerAccountLogResult>() {
                    @Override
                    public void onSuccess(Response<LawyerAccountLogResult> response) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        loadedOnce = true;
                        List<LawyerAccountLogVO> results = response.body().getAccountList();
                        // Load more stays on only while pages remain. With total_page 3, pages 1
                        // and 2 leave it on and page 3 turns it off.
                        refreshLayout.setEnableLoadMore(pageIndex < response.body().getTotal_page());
                        // Page 1 replaces all rows, which is how a refresh or resume discards
                        // earlier pages; later pages are appended.
                        if (pageIndex <= 1) {
                            accountAdapter.setNewData(results);
                            refreshLayout.finishRefresh();
                        } else {
                            accountAdapter.addData(results);

                            refreshLayout.finishLoadMore();
                        }
                        // On the last page an end footer is set. On any other page existing
                        // footers are removed, so a refresh after reaching the end drops the
                        // footer.
                        if (pageIndex == response.body().getTotal_page()) {
                            accountAdapter.setFooterView(LayoutInflater.from(activity).inflate(R.layout.layout_foot, (ViewGroup) recyclerView.getParent(), false));

                        }else if (accountAdapter.getFooterLayoutCount() > 0) {
                            accountAdapter.removeAllFooterView();
                        }

                    }

                    @Override
                    public void onFail(String msg) {
                        // For page 1, the retry view appears only if no load has ever succeeded.
                        // Once data has been shown it stays hidden, and only the refresh header
                        // closes as failed.
                        if (pageIndex <= 1) {
                            rlWifiLost.setVisibility(loadedOnce ? View.GONE : View.VISIBLE);
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                        // Example: a load more to page 3 that fails resets pageIndex to 2, so the
                        // next load more asks for page 3 again.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }
                });
    }

    /**
     * Tapping the retry view reloads whatever page pageIndex currently holds.
     */
    @OnClick({R.id.iv_back, R.id.rl_wifilost})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_wifilost:
                loadAccountLog();
                break;

        }
    }

    /**
     * This is also where the screen's first load starts, since initData only sets up the views and
     * shows the loading indicator.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Reloads from page 1 on each resume, so the list is replaced rather than appended to.
        pageIndex = 1;
        loadAccountLog();

    }
}
