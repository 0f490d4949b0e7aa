/*
 * Shows an evaluation page for the lawyer whose id comes from UserManager.getUid(): a profile
 * header, a satisfaction score with stars, a grid of tags and a paged list of reviews. initData
 * sets up views and adapters, then loadEvaluations posts a signed request for the current page of
 * 12, and the callback fills the header, tags and list. Pull-to-refresh, load-more and the retry
 * panel each reset or move the shared page counter before calling loadEvaluations, and the
 * callback reads page to decide whether to replace or append and which refresh state to close. The
 * ll_nextdown toggle switches the tag grid between the first six tags and all of them.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.adapter.EvaluationAdapter;
import com.lorvaren.fqls.lawyer.adapter.LabelAdapter;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.bean.vo.evaluate.EvaluateTagVO;
import com.lorvaren.fqls.lawyer.bean.vo.evaluate.EvaluateVO;
import com.lorvaren.fqls.lawyer.bean.vo.evaluate.LawyerEvaluateParam;
import com.lorvaren.fqls.lawyer.bean.vo.evaluate.LawyerEvaluateResult;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.ImageLoader;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.UserManager;
import com.lorvaren.fqls.lawyer.widget.RoundedImageView;
import com.lorvaren.fqls.lawyer.widget.StarBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 我的评价界面
 *
 */
public class MyEvaluationActivity extends BaseActivity {

    @BindView(R.id.recyclerview_evalution)
    RecyclerView recyclerView;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerViewLabel;

    @BindView(R.id.iv_newxtdown)
    ImageView ivNextDown;

    @BindView(R.id.tv_eva_count)
    TextView tvEvaCount;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_satisfaction)
    TextView tvSatisfaction;

    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;

    @BindView(R.id.rb_order_evaluate)
    StarBar starBar;

    @BindView(R.id.iv_head)
    RoundedImageView ivHead;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.rl_wifilost)
    RelativeLayout rlWifiLost;

    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;

    @BindView(R.id.tv_name)
    TextView tvName;

    private EvaluationAdapter evaluationAdapter;
    private LabelAdapter labelAdapter;
    private List<EvaluateVO> evaluateList = new ArrayList<EvaluateVO>();

    /**
     * Full tag list from the last successful response; each load replaces the reference rather
     * than copying into it.
     */
    private List<EvaluateTagVO> tagList = new ArrayList<>();

    /**
     * One-based page sent with each request; refresh and retry reset it to 1, load-more increments
     * it, and onFail decrements it when a later page fails.
     */
    private int page = 1;
    private boolean tagsExpanded = false;
    private List<EvaluateTagVO> visibleTags = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_myevaluation;
    }

    /**
     * The loading overlay is shown before the first request and dismissed in both the success and
     * failure callbacks.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("我的评价");
        initViews();
        LoadingManager.getInstance().showLoading(activity);
        loadEvaluations();
        AppConfig.trackEvent("StatPageView", "StatPageView", "进入我的评价");
    }

    /**
     * refreshLayout starts hidden and is shown only when a response arrives for a lawyer whose
     * getIsauth() is not 0.
     */
    private void initViews() {
        refreshLayout.setVisibility(View.GONE);
        ImageLoader.with(activity).load(lawyer.getAvator(), ivHead);

        starBar.setIsEdit(false);
        tvName.setText(lawyer.getRname()+"律师");

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        evaluationAdapter = new EvaluationAdapter(activity, R.layout.item_evaluation, evaluateList);
        evaluationAdapter.openLoadAnimation(2);
        recyclerView.setAdapter(evaluationAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        // Three columns: seven tags fill two full rows and one cell of a third.
        GridLayoutManager tagLayoutManager = new GridLayoutManager(activity, 3);
        recyclerViewLabel.setLayoutManager(tagLayoutManager);
        labelAdapter = new LabelAdapter(activity, R.layout.item_label, tagList);
        recyclerViewLabel.setAdapter(labelAdapter);

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //进入刷新的监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(2000) schedules the header to close after 2000 ms; the callback
                // also closes it, with finishRefresh() on a successful first page or
                // finishRefresh(false) on failure.
                refreshlayout.finishRefresh(2000);
                // Resetting to 1 makes the callback replace the list with setNewData instead of
                // appending.
                page = 1;
                loadEvaluations();
            }
        });
        //加载更多的监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; a failed load-more takes it back.
                refreshlayout.finishLoadMore(2000);
                page++;
                loadEvaluations();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_nextdown, R.id.rl_wifilost})
    public void onClick(View view){
        switch (view.getId()) {
            // Retry after a failed first page: the overlay returns and loading restarts from page
            // 1, and loadEvaluations hides this panel before sending.
            case R.id.rl_wifilost:
                LoadingManager.getInstance().showLoading(activity);
                page = 1;
                loadEvaluations();
                break;
            case R.id.ll_nextdown:
                // Collapsing rebuilds visibleTags from the current tagList, since a reload may
                // have replaced tagList since visibleTags was last filled.
                if (tagsExpanded) {
                    tagsExpanded = false;
                    ivNextDown.setImageResource(R.mipmap.next_down);
                    visibleTags.clear();
                    // Copies up to the first six tags; the toggle layout stays clickable even
                    // when fewer tags are loaded.
                    for (int i = 0; i < 6 && i < tagList.size(); i++) {
                        visibleTags.add(tagList.get(i));
                    }
                    labelAdapter.setNewData(visibleTags);
                } else {
                    tagsExpanded = true;
                    ivNextDown.setImageResource(R.mipmap.up_icon);
                    labelAdapter.setNewData(tagList);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 获取评价
     */
    private void loadEvaluations() {
        // Hiding the retry panel first clears any earlier failure view; onFail shows it again only
        // when page 1 fails.
        rlWifiLost.setVisibility(View.GONE);
        LawyerEvaluateParam param = new LawyerEvaluateParam();
        param.setBaseInfo(RequestHelper.getBaseInfo());
        param.setPage_size(12);
        param.setPage(page);
        param.setLawyer_id(UserManager.getUid());
        ApiClient.getInstance().createService(LawyerApiService.class)
                .postLawyerEvaluate(RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_GET_LAWYER_EVALUATE"))
                .enqueue(new BaseCallback<LawyerEvaluateResult>() {
                         @Override
                         public void onSuccess(Response<LawyerEvaluateResult> response) {
                             LoadingManager.dismissLoading();
                             // When getIsauth() is 0 the no-data panel is shown and the list stays
                             // hidden, whatever the response contains.
                             if (lawyer.getIsauth() == 0) {
                                 rlNodata.setVisibility(View.VISIBLE);
                             } else {
                                 refreshLayout.setVisibility(View.VISIBLE);
                                 LawyerEvaluateResult result = response.body();
                                 // Page 1 replaces the list and closes the refresh header; any
                                 // later page is appended and closes the load-more footer.
                                 if (page <= 1) {
                                     evaluationAdapter.setNewData(result.getEvaluateList());
                                     refreshLayout.finishRefresh();
                                 } else {
                                     evaluationAdapter.addData(result.getEvaluateList());
                                     refreshLayout.finishLoadMore();
                                 }
                                 tvEvaCount.setText("评价(" + result.getTotal_count() + ")");

                                 // evaluate is shown as a percentage, and dividing by 20 maps it
                                 // onto five stars: 90 gives 4.5 stars and the text 90%.
                                 float floatBar = result.getLawyer().getEvaluate() / 20f;
                                 starBar.setStarMark(floatBar);
                                 tvSatisfaction.setText(result.getLawyer().getEvaluate() + "%");
                                 tvOrderCount.setText(result.getLawyer().getReceive_num() +"");

                                 // 加载标签数据
                                 tagList = result.getTagList();
                                 // 只显示前6个标签，点击按钮后全部显示
                                 if (tagList.size() > 6) {
                                     visibleTags.clear();
                                     for (int i = 0; i < 6; i++) {
                                         visibleTags.add(tagList.get(i));
                                     }
                                 }
                                 // Example: 10 tags pass the first six and show the arrow; 4 tags
                                 // pass tagList whole and hide it. visibleTags is refilled only
                                 // when there are more than six, and only then is it passed, so an
                                 // older visibleTags is never shown.
                                 labelAdapter.setNewData(tagList.size() > 6 ? visibleTags : tagList);
                                 // Every successful load returns the grid to its collapsed state,
                                 // so the flag and arrow icon are reset to match.
                                 tagsExpanded = false;
                                 ivNextDown.setVisibility(tagList.size() > 6 ? View.VISIBLE : View.GONE);
                                 ivNextDown.setImageResource(R.mipmap.next_down);
                                 // Load-more stays on only while pages remain: page 2 of 5 keeps
                                 // it on, page 5 of 5 turns it off.
                                 refreshLayout.setEnableLoadMore(page < result.getTotal_page());
                             }
                         }

                         @Override
                         public void onFail(String msg) {
                             LoadingManager.dismissLoading();
                             // A failed first page shows the retry panel and closes the header as
                             // failed; a failed later page keeps the current list, closes the
                             // footer as failed and steps page back so the next load-more asks for
                             // that same page again.
                             if (page <= 1) {
                                 rlWifiLost.setVisibility(View.VISIBLE);
                                 refreshLayout.finishRefresh(false);
                             } else {
                                 refreshLayout.finishLoadMore(false);
                                 page--;
                             }
                         }
                     }

        );
    }
}
