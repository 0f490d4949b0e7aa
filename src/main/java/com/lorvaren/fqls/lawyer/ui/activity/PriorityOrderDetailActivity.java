/*
 * Shows a paged list of case-use log entries for the type passed in the intent, 0 by default and 1
 * from the opened screen's office link. initData sets the title, the pull-to-refresh and load-more
 * handlers and the list, then makes the first request. Every request goes through loadLogs and is
 * driven by the shared page counter, which refresh resets to 1 and load-more increments. A reply
 * either replaces or appends adapter data depending on page. A failure with nothing loaded swaps
 * the list for a retry panel that calls loadLogs again.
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

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.adapter.PriorityDetailAdapter;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.bean.vo.casefee.CaseUseLogVO;
import com.lorvaren.fqls.lawyer.bean.vo.casefee.CaseUseParam;
import com.lorvaren.fqls.lawyer.bean.vo.casefee.CaseUseResult;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.widget.MyDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class PriorityOrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.rl_wifilost)
    RelativeLayout rlWifiLost;
    /**
     * 1-based page sent with each request. The response callback compares against this field
     * rather than a saved copy, so it must still hold the requested page when the reply arrives.
     */
    private int page = 1;
    /**
     * Sent unchanged in every request and also picks the title.
     */
    private int type = 0;
    private PriorityDetailAdapter adapter;
    /**
     * Handed to the adapter at construction as its initial, empty data. Later loads reach it only
     * through adapter calls.
     */
    private List<CaseUseLogVO> logs = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_priority_detail;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        initViews();
        loadLogs();
    }

    private void initViews() {
        // Any value other than 0 selects the second title.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            tvTitle.setText("个人优享案源");
        } else {
            tvTitle.setText("律所优享案源");
        }
        // Load-more runs only on an explicit pull. loadLogs later enables or disables it from the
        // server's page total.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Schedules the header to close after 2000 ms whatever the outcome. onSuccess
                // closes it at once when page 1 arrives.
                refreshlayout.finishRefresh(2000);
                page = 1;
                loadLogs();
            }
        });
        // page is incremented before the response arrives; a failed load-more takes it back.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                page++;
                loadLogs();
            }
        });
        adapter = new PriorityDetailAdapter(R.layout.item_priority_detail, logs);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new MyDivider(1, ResourceUtils.getColor(R.color.gray_line), 15));
    }


    /**
     * Sends one request for whatever page currently holds, at 12 entries per page, and applies the
     * result. Callers set page first. Hiding the retry panel and showing the list up front means a
     * retry starts from the normal view.
     */
    private void loadLogs() {
        rlWifiLost.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        CaseUseParam param = new CaseUseParam();
        param.setBaseInfo(RequestHelper.getBaseInfo());
        param.setPage(page);
        param.setPage_size(12);
        param.setType(type);
        ApiClient.getInstance().createService(LawyerApiService.class).postCaseUse(RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_CASE_USE_LOG")).enqueue(new BaseCallback<CaseUseResult>() {
            @Override
            public void onSuccess(Response<CaseUseResult> response) {
                // Example: with total_page 3, pages 1 and 2 keep load-more enabled and page 3
                // turns it off.
                refreshLayout.setEnableLoadMore(page < response.body().getTotal_page());
                // Page 1, from the first load, a refresh, or a retry after a failed page-2 load
                // was stepped back, replaces the data and scrolls to the top. Later pages append.
                if (page <= 1) {
                    adapter.setNewData(response.body().getCaseUseLogVOList());
                    refreshLayout.finishRefresh();
                    recyclerView.scrollToPosition(0);
                } else {
                    adapter.addData(response.body().getCaseUseLogVOList());
                    refreshLayout.finishLoadMore();
                }
                // On the last page an end-of-list footer is set. Otherwise any footer left from an
                // earlier last page, for example before a refresh, is removed. A total of 0 never
                // equals page, so no footer appears then.
                if (page == response.body().getTotal_page()) {
                    adapter.setFooterView(LayoutInflater.from(activity).inflate(R.layout.layout_foot, (ViewGroup) recyclerView.getParent(), false));
                } else if (adapter.getFooterLayoutCount() > 0) {
                    adapter.removeAllFooterView();
                }
            }

            @Override
            public void onFail(String msg) {
                if (page > 1) page--;
                // The retry panel replaces the list only when nothing has loaded. If entries are
                // already shown, a failure leaves them in place.
                if (adapter.getData().size() == 0) {
                    rlWifiLost.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The type extra written here is what initViews reads back.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PriorityOrderDetailActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    void onback() {
        finish();
    }

    @OnClick(R.id.rl_wifilost)
    void onrefresh() {
        loadLogs();
    }
}
