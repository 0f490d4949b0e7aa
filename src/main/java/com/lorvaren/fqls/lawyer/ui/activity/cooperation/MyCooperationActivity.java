/*
 * Shows the lawyer's collaborations as a paged list with pull-to-refresh and load-more, ten items
 * per request. initData builds the list and hides the content area, and onResume resets to page 1
 * and loads. loadCooperationList posts a signed request whose callback either replaces the list
 * (page 1) or appends to it, then toggles the list, empty and wifi-lost views. The shared page
 * counter is advanced by load-more and rolled back on failure. Separately, an upward swipe slides
 * the background image off the top, and reaching the list's top slides it back, using lazily built
 * animators and the hidden flag.
 */
package com.lorvaren.fqls.lawyer.ui.activity.cooperation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.adapter.CooperationAdapter;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.bean.vo.collaboration.CollaborationParam;
import com.lorvaren.fqls.lawyer.bean.vo.collaboration.CollaborationResult;
import com.lorvaren.fqls.lawyer.bean.vo.collaboration.LawyerCollaborationVO;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.widget.OnSimpleClickListener;
import com.netease.nim.uikit.common.util.log.LogUtil;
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
 * 我的协作
 */
public class MyCooperationActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rl_wifilost)
    RelativeLayout rlWifiLost;
    @BindView(R.id.iv_background)
    ImageView ivBackGround;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    /**
     * Page number of the next request; reset to 1 on refresh and on resume, incremented before
     * each load-more and taken back when that load-more fails.
     */
    private int page = 1;
    /**
     * Item clicks read from this adapter's data rather than cooperationList, so they follow
     * whatever list the adapter currently holds.
     */
    private CooperationAdapter adapter;
    private List<LawyerCollaborationVO> cooperationList = new ArrayList<>();

    @Override
    public int getLayoutId() {

        return R.layout.activity_my_cooperation;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        tvTitle.setText("我的协作");

        AppConfig.trackEvent("StatPageView", "StatPageView", "进入我的律师协作");

        // The status bar is only recoloured on API 23 and above; older devices keep the theme's
        // colour.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(ResourceUtils.getColor(R.color.black_toolbar));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        setupRefreshAndList();
        // The content area stays hidden until the first successful response sets it visible.
        rlContent.setVisibility(View.GONE);
        LoadingManager.getInstance().showLoading(activity);
    }

    /**
     * Wires refresh/load-more callbacks to the shared page counter, attaches the adapter, and adds
     * the touch and scroll listeners that drive the background animation.
     */
    private void setupRefreshAndList() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(true);
        ClassicsHeader header = new ClassicsHeader(this);
        header.setAccentColor(ResourceUtils.getColor(R.color.white));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1 so onSuccess replaces the list instead of
                // appending.
                page = 1;
                loadCooperationList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; onFail decrements it again so a failed
                // load-more retries the same page next time.
                page++;
                loadCooperationList();
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        adapter = new CooperationAdapter(activity, R.layout.item_cooperation, cooperationList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // position indexes the adapter's data list and supplies the collaboration id handed to the
        // detail screen.
        recyclerView.addOnItemTouchListener(new OnSimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                LawyerCooperationDetailActivity.start(activity, MyCooperationActivity.this.adapter.getData().get(position).getCollaboration_id());
            }

        });
        // Returns false so the RecyclerView still receives and scrolls on every event; this
        // listener only watches vertical movement.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = event.getX();
                        lastTouchY = event.getY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        LogUtil.e(activityName, "ACTION_MOVE ===");
                        float currentX = event.getX();
                        float currentY = event.getY();
                        // Example: a move from y=300 to y=285 gives -15, below -10, so the hide
                        // animation starts; a 5px upward move does not.
                        if (currentY - lastTouchY < -10) {
                            //向上滑动
                            startHideAnimation();
                        }
                        // lastTouchY is updated on every move event, so the 10px threshold applies
                        // per event, not to the whole drag.
                        lastTouchY = currentY;
                        lastTouchX = currentX;
                        break;
                    case MotionEvent.ACTION_UP:
                        LogUtil.e(activityName, "ACTION_UP ===");
                        break;
                }
                return false;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                /**
                 * 这里判断的是列表是否滑动到了最顶端
                 */
                if (!recyclerView.canScrollVertically(-1)) {
                    startShowAnimation();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * The animators are built on first use so the background's height is measured after layout.
     * The hide does nothing while it is already running or the image is already hidden.
     */
    private void startHideAnimation() {
        if (!animatorsReady) {
            initAnimators();
        }
        if (!hideAnimator.isRunning()) {
            if (!hidden) {
                hideAnimator.start();
            }
        }
    }

    /**
     * Mirrors startHideAnimation: it only runs when hidden is true and the show animator is not
     * already running.
     */
    private void startShowAnimation() {
        if (!animatorsReady) {
            initAnimators();
        }
        if (!showAnimator.isRunning()) {
            if (hidden) {
                showAnimator.start();
            }
        }
    }

    /**
     * Page size is fixed at 10; the current value of page decides whether onSuccess replaces or
     * appends.
     */
    private void loadCooperationList() {

        // Both views are reset before each request so a retry from the wifi-lost panel brings the
        // list area back.
        rlWifiLost.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        CollaborationParam param = new CollaborationParam();
        param.setPage(page);
        param.setPage_size(10);
        param.setBaseInfo(RequestHelper.getBaseInfo());//基本信息
        ApiClient.getInstance().createService(LawyerApiService.class)
                .postCollaborationDetail(RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_GET_MY_COLLABORATION_LIST"))
                .enqueue(new BaseCallback<CollaborationResult>() {
                    @Override
                    public void onSuccess(Response<CollaborationResult> response) {

                        rlContent.setVisibility(View.VISIBLE);
                        // Load-more stays enabled only while pages remain. With total_page 3,
                        // pages 1 and 2 keep it on and page 3 turns it off.
                        refreshLayout.setEnableLoadMore(page < response.body().getTotal_page());
                        // The end-of-list footer is shown only on the exact last page; on any
                        // other page it is removed so it never sits above newly appended items.
                        if (page == response.body().getTotal_page()) {
                            adapter.setFooterView(View.inflate(activity, R.layout.layout_foot, null));
                        } else {
                            adapter.removeAllFooterView();
                        }
                        // Page 1 replaces the data. An empty result hides the list and background
                        // and shows the empty view; otherwise the reverse.
                        if (page <= 1) {
                            adapter.setNewData(response.body().getLawyerCollaborationVOList());
                            if (adapter.getData().size() == 0) {
                                refreshLayout.setVisibility(View.GONE);
                                llEmpty.setVisibility(View.VISIBLE);
                                ivBackGround.setVisibility(View.GONE);
                            } else {
                                ivBackGround.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.VISIBLE);
                                llEmpty.setVisibility(View.GONE);
                            }
                        } else {
                            // Later pages are appended, and the load-more spinner is closed here
                            // only.
                            adapter.addData(response.body().getLawyerCollaborationVOList());
                            refreshLayout.finishLoadMore();
                        }
                        // finishRefresh is called after both branches, so a pull-to-refresh
                        // spinner always closes on success.
                        refreshLayout.finishRefresh();

                    }

                    @Override
                    public void onFail(String msg) {

                        // A first-page failure shows the wifi-lost panel only when nothing is
                        // listed yet; an already filled list stays visible.
                        if (page <= 1) {
                            refreshLayout.finishRefresh();
                            if (adapter.getData().size() == 0) {
                                refreshLayout.setVisibility(View.GONE);
                                rlWifiLost.setVisibility(View.VISIBLE);
                            }
                        } else {
                            page--;
                            refreshLayout.finishLoadMore();
                        }

                    }
                });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground, including the first after initData, reloads from page 1.
        page = 1;
        loadCooperationList();
    }

    private float lastTouchX;
    private float lastTouchY;
    /**
     * hidden becomes true only when the hide animation ends and false when the show animation
     * ends, so it tracks where the image actually rests.
     */
    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;
    private boolean hidden = false;
    /**
     * Set once by initAnimators; the animators are never rebuilt, so their travel distance stays
     * fixed at the first measured height.
     */
    private boolean animatorsReady = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyCooperationActivity.class);
        context.startActivity(intent);
    }

    /**
     * The wifi-lost panel retries with the current page, which onFail has kept at 1 or rolled
     * back.
     */
    @OnClick({R.id.rl_wifilost, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_wifilost:
                loadCooperationList();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Uses the background's measured height at the time of the first call; for example, a height
     * of 200 makes hide run from 0 to -200 and show from -200 back to 0. Hiding takes 500 ms,
     * while showing takes 10 ms, so the return is almost instant.
     */
    private void initAnimators() {
        int height = ivBackGround.getMeasuredHeight();
        hideAnimator = ObjectAnimator.ofFloat(ivBackGround, "translationY", 0f, -height);
        hideAnimator.setInterpolator(new LinearInterpolator());
        hideAnimator.setDuration(500);
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hidden = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        showAnimator = ObjectAnimator.ofFloat(ivBackGround, "translationY", -height, 0f);
        showAnimator.setInterpolator(new LinearInterpolator());
        showAnimator.setDuration(10);
        showAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hidden = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorsReady = true;
    }
}
