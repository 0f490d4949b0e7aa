/*
 * Shows a paged, filterable list of lawyer collaboration posts and slides the bottom bar and the
 * header background in or out as the user drags the list. Every load goes through
 * loadCollaborations, which builds a request from the shared page counter and the selected area
 * and category. Its callback either replaces or appends to the adapter's data. Pull to refresh,
 * filter changes and onResume reset page to 1 before loading, and load-more raises it. The touch
 * listener turns vertical drags into calls to hideBars and showBottom, whose animators
 * initAnimators builds lazily and whose end states are tracked in the bottomHidden and
 * backgroundHidden flags.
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
import android.text.TextUtils;
import android.view.Gravity;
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
import com.lorvaren.fqls.lawyer.bean.vo.area.AreaVO;
import com.lorvaren.fqls.lawyer.bean.vo.collaboration.CollaborationParam;
import com.lorvaren.fqls.lawyer.bean.vo.collaboration.CollaborationResult;
import com.lorvaren.fqls.lawyer.bean.vo.collaboration.LawyerCollaborationVO;
import com.lorvaren.fqls.lawyer.bean.vo.init.CategoryVO;
import com.lorvaren.fqls.lawyer.ui.activity.LoginActivity;
import com.lorvaren.fqls.lawyer.ui.activity.PersonalInfoActivity;
import com.lorvaren.fqls.lawyer.ui.dialog.CooperationDialog;
import com.lorvaren.fqls.lawyer.ui.popwindow.AreaCityPopWindow;
import com.lorvaren.fqls.lawyer.ui.popwindow.CollaborationCategoryPopWindow;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;
import com.lorvaren.fqls.lawyer.utils.UserManager;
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
 * 律师协作页面
 */
public class LawyerCooperationActivity extends BaseActivity {
    /**
     * These view fields are assigned by LawyerCooperationActivity$$ViewBinder when the layout is
     * bound; they are null before binding and after unbind.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_publish_cooperation)
    TextView tvPublisCooperation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_background)
    ImageView ivBackGround;
    @BindView(R.id.rl_wifilost)
    RelativeLayout rlWifiLost;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    /**
     * 1-based page for the next loadCollaborations call. Refresh, load-more, filter changes and
     * onResume all share it, so each caller sets it before loading.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter when it is constructed; later loads go through
     * adapter.setNewData and addData rather than through this field.
     */
    private List<LawyerCollaborationVO> collaborations = new ArrayList<>();
    private CooperationAdapter adapter;
    private AreaVO selectedProvince;
    private AreaVO selectedCity;
    private CategoryVO selectedParentCategory;
    private CategoryVO selectedCategory;
    private float lastTouchX;
    /**
     * Position of the previous touch event. Each ACTION_MOVE compares against it and then
     * overwrites it, so the 10 px threshold applies to each event, not to the whole drag.
     */
    private float lastTouchY;
    /**
     * Running sum of the vertical deltas reported by onScrolled; hideBars requires it to be
     * positive.
     */
    private int scrollOffset;
    private ObjectAnimator showBottomAnimator;
    private ObjectAnimator hideBottomAnimator;
    /**
     * True only from the end of the hide animation until the end of the show animation; a
     * cancelled animation leaves it unchanged.
     */
    private boolean bottomHidden = false;
    private ObjectAnimator showBackgroundAnimator;
    private ObjectAnimator hideBackgroundAnimator;
    private boolean backgroundHidden = false;
    /**
     * The animators are created on first use because they capture the measured heights of rlBottom
     * and ivBackGround, which are known only after layout.
     */
    private boolean animatorsReady = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lawyer_cooperation;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("律师协作");
        tvTitleRight.setText("我的协作");
        tvTitleRight.setTextColor(ResourceUtils.getColor(R.color.white));
        tvTitleRight.setVisibility(View.VISIBLE);
        AppConfig.trackEvent("StatPageView", "StatPageView", "进入律师协作");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(ResourceUtils.getColor(R.color.black_toolbar));
            //be sure to clear the lightstatusbar mode
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        initViews();
        // No request starts here; the first one comes from onResume, and rlContent stays hidden
        // until onSuccess shows it.
        LoadingManager.getInstance().showLoading(activity);
        rlContent.setVisibility(View.GONE);
    }

    private void initViews() {
        // This sets selectedProvince before any load, so even the first request is filtered by the
        // initial area.
        initAddress();
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(true);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setAccentColor(ResourceUtils.getColor(R.color.white));
        refreshLayout.setRefreshHeader(classicsHeader);
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        refreshLayout.setRefreshFooter(classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Setting page to 1 makes onSuccess replace the data instead of appending to it.
                page = 1;
                loadCollaborations();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more raises page before loading; onSuccess appends because page is then
                // above 1, and onFail lowers it again.
                page++;
                loadCollaborations();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        adapter = new CooperationAdapter(activity, R.layout.item_cooperation, collaborations);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        // Watches raw drags on the list to move the bars. A move of more than 10 px downward calls
        // showBottom, and more than 10 px upward calls hideBars; for example, lastTouchY 300 and
        // nowY 285 give -15, so hideBars runs. Returning false leaves the event to the
        // RecyclerView, so scrolling still works.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //按下的时候
                        lastTouchX = event.getX();
                        lastTouchY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        //松手的时候
                        LogUtil.e(activityName, "ACTION_UP ===");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //滑动的时候
                        LogUtil.e(activityName, "ACTION_MOVE ===");
                        //上下左右滑动的时候
                        float nowX = event.getX();
                        float nowY = event.getY();

                        LogUtil.e(activityName, "lastX ===" + lastTouchX +
                                "   lastY===" + lastTouchY);
                        LogUtil.e(activityName, "nowX ===" + nowX + "   nowY===" + nowY);
                        if (nowY - lastTouchY > 10) {
                            showBottom();
                        } else if (nowY - lastTouchY < -10) {
                            hideBars();
                        }

                        lastTouchY = nowY;
                        lastTouchX = nowX;
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(-1) is false when the list is at its top, so the background
                // comes back whenever the scroll state changes there.
                if (!recyclerView.canScrollVertically(-1)) {
                    showBackground();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;
            }
        });
        recyclerView.addOnItemTouchListener(new OnSimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                super.onItemClick(adapter, view, i);
                if (!UserManager.isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                // The outer class name is needed because the parameter named adapter hides the
                // field. The item is looked up by its index in the adapter data, and users who are
                // not logged in get the login screen instead.
                LawyerCooperationDetailActivity.start(activity, LawyerCooperationActivity.this.adapter.getData().get(i).getCollaboration_id());
            }
        });
    }

    private void loadCollaborations() {
        // Hides the network-error view before each request; onFail shows it again only when the
        // list holds no data.
        rlWifiLost.setVisibility(View.GONE);
        CollaborationParam collaborationParam = new CollaborationParam();
        collaborationParam.setPage(page);
        collaborationParam.setPage_size(10);
        collaborationParam.setBaseInfo(RequestHelper.getBaseInfo());
        // A null selection, a province named "全国", or a city or category named "全部" adds no code
        // to the request, so that level is left unfiltered.
        if (selectedProvince != null && !selectedProvince.getName().equals("全国")) {
            collaborationParam.setProv_code(selectedProvince.getCode());
        }
        if (selectedCity != null && !selectedCity.getName().equals("全部")) {
            collaborationParam.setCity_code(selectedCity.getCode());
        }
        if (selectedParentCategory != null && !selectedParentCategory.getCatname().equals("全部")) {
            collaborationParam.setCat_pid(selectedParentCategory.getCatid());
        }
        if (selectedCategory != null && !selectedCategory.getCatname().equals("全部")) {
            collaborationParam.setCat_id(selectedCategory.getCatid());
        }
        // The whole parameter object is signed and posted to the path configured under
        // FQ_GET_COLLABORATION_LIST, 10 items per page.
        ApiClient.getInstance().createService(LawyerApiService.class).postCollaborationDetail(RequestHelper.buildSignedParams(collaborationParam), AppConfig.getApiPath("FQ_GET_COLLABORATION_LIST"))
                .enqueue(new BaseCallback<CollaborationResult>() {
                    @Override
                    public void onSuccess(Response<CollaborationResult> response) {
                        rlContent.setVisibility(View.VISIBLE);
                        // Load-more stays enabled while more pages remain, and the end footer
                        // appears only on the last page. With total_page 3, page 2 keeps load-more
                        // on and removes the footer, while page 3 turns load-more off and adds the
                        // footer. An empty result with total_page 0 gives neither.
                        refreshLayout.setEnableLoadMore(page < response.body().getTotal_page());
                        if (page == response.body().getTotal_page()) {
                            adapter.setFooterView(View.inflate(activity, R.layout.layout_foot, null));
                        } else {
                            adapter.removeAllFooterView();
                        }
                        // Later pages are appended. Page 1 replaces the data and chooses between
                        // the list and the empty view, and the background image is shown only
                        // alongside a non-empty list.
                        if (page > 1) {
                            adapter.addData(response.body().getLawyerCollaborationVOList());
                            refreshLayout.finishLoadMore();
                        } else {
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
                        }
                        // Runs after every success, including load-more, so a pending refresh
                        // indicator always stops.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFail(String message) {
                        // An error view is shown only when nothing is listed; items already on
                        // screen stay in place after a failure.
                        if (adapter.getData().size() == 0) {
                            rlContent.setVisibility(View.GONE);
                            rlWifiLost.setVisibility(View.VISIBLE);
                        }
                        // If a load-more fails, page was already incremented, so it is taken back.
                        if (page > 1) {
                            page--;
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each time the activity becomes visible, including its first start, the list reloads from
        // page 1 with the current filters.
        page = 1;
        loadCollaborations();
    }


    @OnClick({R.id.iv_back, R.id.ll_address, R.id.ll_business, R.id.tv_title_right, R.id.tv_publish_cooperation, R.id.rl_wifilost})
    public void onClick(View view) {
        // One handler serves all six views wired in the ViewBinder, told apart by id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                if (!UserManager.isLoggedIn()) {
                    //未登录，跳转到登录页
                    LoginActivity.start(activity);
                    return;
                }
                // Status 0 opens the user's own collaborations. Status 1 or 2 only shows a toast,
                // 3 opens the personal info screen, and any other value does nothing.
                if (lawyer.getAuthstatus() == 0) {
                    MyCooperationActivity.start(activity);
                } else {
                    switch (lawyer.getAuthstatus()) {
                        case 1:
                        case 2:
                            ToastUtils.showShort("认证通过后即可参与协作");
                            break;
                        case 3:
                            PersonalInfoActivity.start(activity);
                            break;
                    }
                }
                break;
            case R.id.ll_address:
                // The popup opens on the current selection. On confirm it stores both levels and
                // shows the province name when the city code contains "QB", otherwise the city
                // name. It then reloads from page 1.
                AreaCityPopWindow areaPopWindow = new AreaCityPopWindow("请选择协作地区", true, tvTitle, activity, selectedProvince, selectedCity, new AreaCityPopWindow.OnAreaSelectedListener() {
                    @Override
                    public void onSelected(AreaVO provinceVo, AreaVO cityVO) {
                        selectedCity = cityVO;
                        selectedProvince = provinceVo;
                        if(cityVO.getCode().contains("QB")){
                            tvAddress.setText(selectedProvince.getName());
                        }else {
                            tvAddress.setText(selectedCity.getName());
                        }
                        page = 1;
                        loadCollaborations();
                    }
                });
                areaPopWindow.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_business:
                // Works like the area popup: both levels are stored, the label shows the parent
                // name when the child is "全部", and the list reloads from page 1.
                CollaborationCategoryPopWindow categoryPopWindow = new CollaborationCategoryPopWindow(true, tvTitle, activity, selectedParentCategory, selectedCategory, new CollaborationCategoryPopWindow.OnCategorySelectedListener() {
                    @Override
                    public void onSelected(CategoryVO parentCategory, CategoryVO childCategory) {
                        selectedParentCategory = parentCategory;
                        selectedCategory = childCategory;
                        if (childCategory.getCatname().equals("全部")) {
                            tvCategory.setText(parentCategory.getCatname());
                        } else {
                            tvCategory.setText(childCategory.getCatname());
                        }
                        page = 1;
                        loadCollaborations();
                    }
                });
                categoryPopWindow.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_publish_cooperation:
                if (!UserManager.isLoggedIn()) {
                    //未登录，跳转到登录页
                    LoginActivity.start(activity);
                    return;
                }
                // Follows the same status rule as the title-right button, except that status 0
                // opens a dialog whose chosen type is passed to PublishCooperationActivity.
                if (lawyer.getAuthstatus() == 0) {
                    CooperationDialog cooperationDialog = new CooperationDialog(activity
                            , new CooperationDialog.CooperationListener() {
                        @Override
                        public void onTypeSelected(int type) {
                            PublishCooperationActivity.start(LawyerCooperationActivity.this.activity, type);
                        }
                    });
                    cooperationDialog.show();
                } else {
                    switch (lawyer.getAuthstatus()) {
                        case 1:
                        case 2:
                            ToastUtils.showShort("认证通过后即可发布协作");
                            break;
                        case 3:
                            PersonalInfoActivity.start(activity);
                            break;
                    }
                }
                break;
            case R.id.rl_wifilost:
                // Retries with the current page; after a failed load-more, onFail has already
                // lowered it, so the same page is requested again.
                loadCollaborations();
                break;

        }
    }


    public static void start(Context context) {
        context.startActivity(new Intent(context, LawyerCooperationActivity.class));
    }


    /**
     * Picks the province used as the initial filter. With no lawyer record, or when getIs_choice()
     * is 0, it uses the province code stored in shared preferences, defaulting to "-1". Otherwise
     * it uses the lawyer's chosen province code or, when that is empty, the first entry of the
     * comma-separated chosen city codes. The label is set only when a province was found, so an
     * unknown code leaves tvAddress unchanged.
     */
    private void initAddress() {
        String provinceCode = (String) SharedPrefs.getPref("key_new_province_code", "-1");
        if (lawyer == null || lawyer.getIs_choice() == 0) {
            selectedProvince = AppConfig.getProvinceByCode(provinceCode);
        } else {
            if (!TextUtils.isEmpty(lawyer.getChoice_prov_code())) {
                lawyer.getChoice_province();
                selectedProvince = AppConfig.getProvinceByCode(lawyer.getChoice_prov_code());
            }else {
                String[] cityCodes = lawyer.getChoice_city_code().split(",");
                selectedProvince = AppConfig.getProvinceByCode(cityCodes[0]);
            }
        }
        if (selectedProvince != null) {
            tvAddress.setText(selectedProvince.getName());
        }
    }

    /**
     * Slides rlBottom down and ivBackGround up, each by its own height. A gesture that arrives
     * while an animation is running is ignored instead of restarting it.
     */
    private void hideBars() {
        if (!animatorsReady) {
            initAnimators();
        }
        // bottomHidden is true only after the hide animation has finished. The scrollOffset > 0
        // check keeps the bars in place when the list has not moved down from the top.
        if (!hideBottomAnimator.isRunning() && !bottomHidden && scrollOffset > 0) {
            hideBottomAnimator.start();
        }
        if (!hideBackgroundAnimator.isRunning() && !backgroundHidden && scrollOffset > 0) {
            hideBackgroundAnimator.start();
        }
    }

    /**
     * Brings the background back only after its hide animation has finished; the scroll listener
     * calls this when the list is at its top.
     */
    private void showBackground() {
        if (!animatorsReady) {
            initAnimators();
        }
        if (!showBackgroundAnimator.isRunning() && backgroundHidden) {
            showBackgroundAnimator.start();
        }
    }

    private void showBottom() {
        if (!animatorsReady) {
            initAnimators();
        }
        // Plays only once the bar has been hidden (bottomHidden true). The show animation's end
        // sets the flag back to false, so a second swipe down does nothing.
        if (!showBottomAnimator.isRunning() && bottomHidden) {
            showBottomAnimator.start();
        }
    }

    private void initAnimators() {
        // Heights are read only once, here, so the slide distances stay fixed even if the views
        // are later resized. For example, with rlBottom 150 px tall, hide moves its translationY
        // from 0 to 150, below its normal place, and show moves it back to 0.
        int bottomHeight = rlBottom.getMeasuredHeight();
        int backgroundHeight = ivBackGround.getMeasuredHeight();
        showBottomAnimator = ObjectAnimator.ofFloat(rlBottom, "translationY", bottomHeight, 0);
        showBottomAnimator.setInterpolator(new LinearInterpolator());
        showBottomAnimator.setDuration(500);
        showBottomAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The flags change only in onAnimationEnd, so while a show or hide is running the
                // old value still holds for the checks in hideBars and showBottom.
                bottomHidden = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        hideBottomAnimator = ObjectAnimator.ofFloat(rlBottom, "translationY", 0, bottomHeight);
        hideBottomAnimator.setInterpolator(new LinearInterpolator());
        hideBottomAnimator.setDuration(500);
        hideBottomAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                bottomHidden = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // The negative end value moves the background upward by its full height, above its normal
        // place.
        hideBackgroundAnimator = ObjectAnimator.ofFloat(ivBackGround, "translationY", 0, -backgroundHeight);
        hideBackgroundAnimator.setInterpolator(new LinearInterpolator());
        hideBackgroundAnimator.setDuration(500);
        hideBackgroundAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                backgroundHidden = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        showBackgroundAnimator = ObjectAnimator.ofFloat(ivBackGround, "translationY", -backgroundHeight, 0);
        showBackgroundAnimator.setInterpolator(new LinearInterpolator());
        // The background reappears in 10 ms, almost at once, while the other three slides take 500
        // ms.
        showBackgroundAnimator.setDuration(10);
        showBackgroundAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                backgroundHidden = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // This is set last, after all four animators exist, so later calls skip initialization.
        animatorsReady = true;
    }
}
