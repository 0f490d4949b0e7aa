/*
 * Shows a paged list of invitation records in a pull-to-refresh list, with a retry panel for
 * failed loads. Each resume and each pull-down resets pageNum to 1 and calls loadInvites, and each
 * load-more raises pageNum by one first. loadInvites posts a signed request for that page. On
 * success its callback replaces or appends the adapter's data and shows the end-of-list footer
 * when the last page is reached; on failure it swaps the list for the retry panel and rolls
 * pageNum back. pageNum is shared by the listeners, the callback and the retry click, so it must
 * be set before loadInvites runs.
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
import com.lorvaren.fqls.lawyer.adapter.InviteAdapter;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerInfoParam;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerResult;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.widget.MyDivider;
import com.lorvaren.fqls.lawyer.widget.OnSimpleClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class InviteDetailActivity extends BaseActivity {

    @BindView(R.id.rv_invite_num)
    RecyclerView rvInviteNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backing list handed to the adapter when it is created; later updates go through the
     * adapter's setNewData and addData.
     */
    private List<LawyerVO> lawyers = new ArrayList<>();
    /**
     * One-based index of the page most recently requested.
     */
    private int pageNum = 1;
    @BindView(R.id.rl_wifilost)
    RelativeLayout rlWifiLost;
    private InviteAdapter inviteAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initListViews();
        tvTitle.setText("邀请记录");
        refreshLayout.setVisibility(View.VISIBLE);
        rlWifiLost.setVisibility(View.GONE);
        // Only the loading indicator is shown here; the request itself is sent from onResume.
        LoadingManager.getInstance().showLoading(activity);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first, so the list refreshes after returning from
        // another screen; it starts again from page 1.
        pageNum = 1;
        loadInvites();
    }

    private void initListViews() {

        // Loading more needs an explicit pull-up, and onSuccess turns load-more on or off
        // depending on whether the last page was reached.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Schedules the end of the header animation after 2000 ms, so it stops even when
                // the request fails; onSuccess ends it at once with finishRefresh().
                refreshLayout.finishRefresh(2000);
                pageNum = 1;
                loadInvites();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // Incremented before the request; a failed load takes it back.
                pageNum = pageNum + 1;
                loadInvites();
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        inviteAdapter = new InviteAdapter(activity, R.layout.item_invite, lawyers);
        rvInviteNum.setAdapter(inviteAdapter);
        rvInviteNum.setLayoutManager(mLayoutManager);
        rvInviteNum.addItemDecoration(new MyDivider(2, ResourceUtils.getColor(R.color.gray), 15));
        rvInviteNum.addOnItemTouchListener(new OnSimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only items whose isauth is non-zero and that have no invitation price yet open
                // the red-packet screen; any other tap does nothing.
                if (inviteAdapter.getData().get(position).getIsauth() != 0 &&
                         inviteAdapter.getData().get(position).getInvitationPrice() == null) {

                    ReceiveRedPacketActivity.start(activity, -1);

                }
            }
        });

    }

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, InviteDetailActivity.class);
        mContext.startActivity(intent);
    }

    private void loadInvites() {

        rlWifiLost.setVisibility(View.GONE);

        LawyerInfoParam params = new LawyerInfoParam();
        // Twelve records per page.
        params.setPage_size(12);
        params.setPage(pageNum);
        params.setIsHome(0);
        params.setBaseInfo(RequestHelper.getBaseInfo());
        params.setPush_token((String) SharedPrefs.getPref("key_new_device_token", ""));


        // Location fields are added only when a saved address exists. Latitude and longitude are
        // stored as strings and parsed to BigDecimal, for example "12.5" becomes 12.5.
        if (!SharedPrefs.getPref("key_new_address", "").equals("")) {

            params.setAddress((String) SharedPrefs.getPref("key_new_address", ""));
            params.setCity((String) SharedPrefs.getPref("key_new_city", ""));
            params.setProvince((String) SharedPrefs.getPref("key_new_province", ""));

            params.setLatitude(BigDecimal.valueOf(Double.parseDouble((String) SharedPrefs.getPref("key_new_latitude", ""))));
            params.setLongitude(BigDecimal.valueOf(Double.parseDouble((String) SharedPrefs.getPref("key_new_longitude", ""))));

        }

        params.setBaseInfo(RequestHelper.getBaseInfo());

        Call<LawyerResult> call = ApiClient.getInstance().createService(LawyerApiService.class)
                .postInvitationRecord(RequestHelper.buildSignedParams(params), AppConfig.getApiPath("FQ_LAWYER_INVITATION_RECORD"));
        call.enqueue(new BaseCallback<LawyerResult>() {
            @Override
            public void onSuccess(Response<LawyerResult> response) {

                refreshLayout.setVisibility(View.VISIBLE);
                LawyerResult lawyerResult = response.body();

                refreshLayout.setEnableLoadMore(true);

                // Reaching or passing total_page ends paging. With total_page 3, page 3 shows the
                // end-of-list footer and disables load-more, while page 2 removes any footer and
                // keeps load-more on.
                if (pageNum >= response.body().getTotal_page()) {

                    View bottomView = LayoutInflater.from(activity).inflate(R.layout.layout_foot, (ViewGroup) rvInviteNum.getParent(), false);
                    inviteAdapter.setFooterView(bottomView);
                    refreshLayout.setEnableLoadMore(false);
                } else {

                    inviteAdapter.removeAllFooterView();

                }

                // Page 1 replaces the adapter's data and ends the refresh; later pages append to
                // it and end the load-more.
                if (pageNum <= 1) {
                    inviteAdapter.setNewData(lawyerResult.getInvitationVOList());
                    refreshLayout.finishRefresh();
                } else {
                    inviteAdapter.addData(lawyerResult.getInvitationVOList());
                    refreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onFail(String message) {
                // Each failure hides the list and shows the retry panel; loadInvites hides the
                // panel again when it starts.
                refreshLayout.setVisibility(View.GONE);
                rlWifiLost.setVisibility(View.VISIBLE);
                // Undoes the load-more increment, so a failed request for page 3 leaves pageNum at
                // 2; page 1 is never reduced.
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.rl_wifilost})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_wifilost:
                // Retries with pageNum as onFail left it.
                LoadingManager.getInstance().showLoading(activity);
                loadInvites();
                break;
        }
    }


}
