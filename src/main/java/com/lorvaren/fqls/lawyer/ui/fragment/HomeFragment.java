/*
 * Runs the lawyer home screen: a banner carousel with page dots, a scrolling notice line, today's
 * and total case counts, and a paged list of nearby consultation orders with pull-to-refresh and
 * load-more. initData builds the views and starts a timer that retries loadLawyerIndex until
 * setupBanner has run. loadLawyerIndex fills the counts and banners, and loadNearbyOrders fills
 * the list using the shared page counter. onResume updates the city label and, when the user is
 * logged in, fetches the lawyer profile, whose success reloads the list. List actions check login
 * and certification before accepting, refusing or opening an order, and most of them reset page to
 * 1 and reload.
 */
package com.lorvaren.fqls.lawyer.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.adapter.MoreOrderAdapter;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api.ResultCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseFragment;
import com.lorvaren.fqls.lawyer.bean.vo.banner.BannerParam;
import com.lorvaren.fqls.lawyer.bean.vo.banner.BannerVO;
import com.lorvaren.fqls.lawyer.bean.vo.index.LawyerIndexResult;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceListResult;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceResult;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceVO;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.NearbyInstantvoiceParam;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.ReceiveInstantvoiceParam;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerInfoParam;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerResult;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.lorvaren.fqls.lawyer.ui.activity.AddressSetActivity;
import com.lorvaren.fqls.lawyer.ui.activity.BrowseActvity;
import com.lorvaren.fqls.lawyer.ui.activity.InviteActivity;
import com.lorvaren.fqls.lawyer.ui.activity.LoginActivity;
import com.lorvaren.fqls.lawyer.ui.activity.OrderDetailActivity;
import com.lorvaren.fqls.lawyer.ui.activity.PersonalInfoActivity;
import com.lorvaren.fqls.lawyer.ui.activity.PriorityOrderOpenedActivity;
import com.lorvaren.fqls.lawyer.ui.activity.PriorityOrderUnOpenActivity;
import com.lorvaren.fqls.lawyer.ui.activity.RankingActivity;
import com.lorvaren.fqls.lawyer.ui.dialog.GrabStatusDialog;
import com.lorvaren.fqls.lawyer.ui.popwindow.ShareNewPopWindow;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.GlideImageLoader;
import com.lorvaren.fqls.lawyer.utils.InstantvoiceHelper;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.LogUtils;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;
import com.lorvaren.fqls.lawyer.utils.UserManager;
import com.lorvaren.fqls.lawyer.widget.OnSimpleClickListener;
import com.lorvaren.fqls.lawyer.widget.VerticalTextview;
import com.netease.nim.uikit.business.session.activity.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Response;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_broadcast)
    VerticalTextview tvBroadcast;
    @BindView(R.id.tv_tadayorders)
    TextView tvTadayOrders;
    @BindView(R.id.tv_countorders)
    TextView tvCountOrders;
    @BindView(R.id.ll_points)
    LinearLayout llPoint;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.moreorder_recyclerview)
    RecyclerView MoreOrderRecycleView;
    private MoreOrderAdapter moreOrderAdapter;
    /**
     * Initial list handed to the adapter; later responses go to the adapter through setNewData and
     * addData rather than being written here.
     */
    private List<InstantvoiceVO> orderList = new ArrayList<>();
    /**
     * Guards setBroadcastList so that auto scroll is configured and started once per initData.
     */
    private boolean broadcastStarted = false;
    /**
     * One-based page of nearby orders last requested; onLoadMore increments it before the request
     * and onError steps it back when a load-more fails.
     */
    private int page = 1;

    @BindView(R.id.scrollview)
    NestedScrollView scrollView;
    @BindView(R.id.rl_near_order_title)
    RelativeLayout rlNearOrderTitle;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_wifi_lost)
    LinearLayout llWifiLost;

    @BindView(R.id.ll_order_count)
    LinearLayout llOrderCount;
    @BindView(R.id.tv_near_order)
    TextView tvNearOrder;
    @BindView(R.id.iv_near_order)
    ImageView ivNearOrder;
    @BindView(R.id.iv_trumpet)
    ImageView ivTrumpet;

    private List<BannerVO> banners;
    /**
     * Set by setupBanner; while it is false, the initData timer keeps calling loadLawyerIndex.
     */
    private boolean bannerReady = false;
    /**
     * A single java.util.Timer; once cancelled it accepts no new tasks.
     */
    private Timer timer = new Timer();
    /**
     * Records that the floating title was shown, so the fade-out starts once when the header comes
     * back instead of on every scroll event.
     */
    private boolean titleShown = false;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    public static HomeFragment newInstance() {
        return new HomeFragment();
    }
    /**
     * Shared with the adapter; every timer in it is cancelled and the list emptied on each
     * successful list load and in onDestroy.
     */
    private List<CountDownTimer> countDownTimers = new ArrayList<CountDownTimer>();
    /**
     * Picture paths kept in the same order as banners, so a carousel position indexes both lists.
     */
    private List<String> bannerImages = new ArrayList<>();

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with a null root, so no parent is used to resolve the root's layout parameters.
        return inflater.inflate(R.layout.fragment_home_new,null);
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        LogUtils.d("oncreat,HomeFragment");
        // Reset so that a rebuilt view gets its notice scroll started again by setBroadcastList.
        broadcastStarted = false;
        setupViews();
        // retry loading the index every 3 seconds until the banner has been set up
        timer.schedule(new TimerTask() {
            // TimerTask runs on the Timer's own thread; loadLawyerIndex only queues a request
            // there.
            @Override
            public void run() {
                if (!bannerReady) {
                    loadLawyerIndex();
                }
            }
        }, 0, 3000);
    }

    private void setupViews() {
        // The theme runs first and changes only colours, backgrounds and images, so the text set
        // after it is kept.
        applyNewYearTheme();
        refreshIfLoggedIn();
        // Shows the total cached by loadLawyerIndex under key_new_order_count, or the dash
        // placeholder until a response has arrived.
        tvCountOrders.setText((String) SharedPrefs.getPref("key_new_order_count", "--"));
        setBroadcastList(SharedPrefs.getNoticeList());
        setupOrderList();
        loadNearbyOrders();
        // rect gets an initial value here; getLocalVisibleRect below overwrites it on each scroll,
        // and only its return value decides the branch.
        final Rect rect = new Rect();
        scrollView.getHitRect(rect);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True while any part of the nearby-order header is on screen, and then the
                // floating tvTitle fades out; once the header scrolls away, tvTitle fades back in.
                if (rlNearOrderTitle.getLocalVisibleRect(rect)) {
                    if (titleShown) {
                        titleShown = false;
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.alphadismiss);
                        tvTitle.startAnimation(animation);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // GONE is set only when the fade ends, so the title stays visible
                                // while it fades.
                                tvTitle.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }
                } else {
                    titleShown = true;
                    // This checks visibility rather than titleShown, so the fade-in runs only when
                    // the title is currently hidden.
                    if (tvTitle.getVisibility() !=View.VISIBLE){
                        LogUtils.d("附近案源是否显示--设置显示");
                        tvTitle.setVisibility(View.VISIBLE);
                        Animation topAnim = AnimationUtils.loadAnimation(context, R.anim.alphashow);
                        tvTitle.setAnimation(topAnim);
                    }
                }
            }
        });

    }

    private void applyNewYearTheme() {
        // Only skinSwitch 1 restyles the count panel, the near-order header and the trumpet icon;
        // 0 and any other value keep the default look.
        if (AppPrefs.skinSwitch != 0) {
            if (AppPrefs.skinSwitch == 1) {
                llOrderCount.setBackground(ResourceUtils.getDrawable(R.mipmap.index_add_cases_new_year_bg_img));
                ivNearOrder.setVisibility(View.VISIBLE);
                tvNearOrder.setVisibility(View.GONE);
                tvCountOrders.setTextColor(ResourceUtils.getColor(R.color.newyear_red));
                tvTadayOrders.setTextColor(ResourceUtils.getColor(R.color.newyear_red));
                ivTrumpet.setImageResource(R.mipmap.index_news_new_year_icon);
            }

        }
    }

    /**
     * Logged-out users, and lawyers whose is_choice is 0, see the passed city and get a list
     * reload. Otherwise the label shows the area chosen in the profile, and no reload happens
     * here.
     */
    public void showCity(String city) {
        if (!UserManager.isLoggedIn()) {

            tvCity.setText(city);
            loadNearbyOrders();
        } else {
            // Stored in the public field cityLawyer, the last profile read from UserManager.
            cityLawyer = UserManager.getLawyer();
            if (cityLawyer.getIs_choice() == 0) {
                tvCity.setText(city);
                loadNearbyOrders();
            } else {

                // 获取用户选择的城市编号，
                String cityCode;

                // A chosen province code takes priority; otherwise the first entry of the
                // comma-separated city codes is used, so "A,B" gives "A".
                if (!TextUtils.isEmpty(cityLawyer.getChoice_prov_code())) {
                    cityCode = cityLawyer.getChoice_prov_code();
                } else {
                    cityCode = cityLawyer.getChoice_city_code().split(",")[0];
                }

                // An empty code leaves the label as it was; the displayed name comes from
                // AppConfig's area lookup.
                if (!TextUtils.isEmpty(cityCode)) {
                    // 设置用户选择的城市名称
                    tvCity.setText(AppConfig.getAreaByCode(cityCode).getName());
                }
            }
        }

    }

    @OnClick(R.id.tv_refresh)
    void refresh() {
        // Shows the loading spinner. loadNearbyOrders dismisses it when the request ends.
        LoadingManager.getInstance().showLoading(context);
        llWifiLost.setVisibility(View.VISIBLE);
        loadNearbyOrders();
    }

    private void setupOrderList() {
        // The adapter gets the shared timer list, so this fragment can cancel whatever timers are
        // in it.
        moreOrderAdapter = new MoreOrderAdapter(context, R.layout.item_moreorder_new, orderList, countDownTimers);
        // Inflated against the RecyclerView's parent without attaching, so its layout params suit
        // that parent; the adapter shows it when there is no data.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_order, (ViewGroup) MoreOrderRecycleView.getParent(), false);
        TextView textView = (TextView) emptyView.findViewById(R.id.tv_text);
        textView.setText("请耐心等待平台给您推送案源吧");
        moreOrderAdapter.setEmptyView(emptyView);
        MoreOrderRecycleView.setAdapter(moreOrderAdapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Load-more fires on its own when the list end is reached; loadNearbyOrders turns
        // load-more off once page reaches total_page.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(2000) ends the header animation after two seconds at the latest;
                // the request callbacks can end it sooner.
                refreshlayout.finishRefresh(2000);
                // Reset before loading so that onSuccess replaces the list instead of appending to
                // it.
                page = 1;
                loadNearbyOrders();
                loadLawyerIndex();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                // Incremented before the request; onError decrements it on failure, so the next
                // load-more asks for the same page again.
                page++;
                loadNearbyOrders();
            }
        });
        MoreOrderRecycleView.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off and focus removed, so the outer NestedScrollView does all
        // the scrolling and does not jump to the list.
        MoreOrderRecycleView.setNestedScrollingEnabled(false);
        MoreOrderRecycleView.setFocusable(false);

        MoreOrderRecycleView.addOnItemTouchListener(new OnSimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
                // When logged out it only opens login.
                final InstantvoiceVO order = moreOrderAdapter.getData().get(position);
                if (!UserManager.isLoggedIn()) {
                    LoginActivity.start(context);
                    return;
                }
                // Each tracked event takes its category from order_type: 1 selects the voice
                // category, and any other value selects the image-text one.
                switch (view.getId()) {
                    case R.id.iv_finish:
                    case R.id.tv_finish:
                        AppConfig.trackEvent((order.getOrder_type()==1?"StatInstantVoice":"StatImageText"),"PressChatCompleteBtn","点击接洽完成按钮-附近案源");
                        InstantvoiceHelper.showConfirmDialog(context, order);
                        break;
                    case R.id.iv_call_phone:
                        AppConfig.trackEvent((order.getOrder_type()==1?"StatInstantVoice":"StatImageText"),"PressChatBtn","点击立即接洽按钮-附近案源");
                        // Type 2 logs an extra page-view event before openConsult.
                        if(order.getOrder_type()==2){
                            AppConfig.trackEvent("StatPageView","StatPageView","进入图文聊天页面-附近案源");
                        }
                        InstantvoiceHelper.openConsult(context, order);
                        break;
                    case R.id.iv_accept:
                        // This reloads page 1 at once, while the accept request is still in flight.
                        acceptOrder(order);
                        AppConfig.trackEvent((order.getOrder_type()==1?"StatInstantVoice":"StatImageText"),"PressReceiveBtn","点击接单按钮-附近案源");
                        page = 1;
                        loadNearbyOrders();
                        break;
                    // Opens the consultation like iv_call_phone does, but logs no events.
                    case R.id.tv_call_phone:

                        InstantvoiceHelper.openConsult(context, order);
                        break;
                    case R.id.tv_operate:
                        // Branches on the label shown on the button, so these literals must match
                        // that text exactly; any other label does nothing.
                        switch (((TextView) view).getText().toString()) {
                            case "拒绝接单":

                                // The left button refuses the order and the right button accepts
                                // it.
                                CommonDialog.getIns(context)
                                        .setLeftBtnStr("不想接了")
                                        .setLeftColor(CommonDialog.GRAY)
                                        .setRightBtnStr("接单")
                                        .setContent("老客户的订单更容易形成案源哦")
                                        .setOnClickListener(new CommonDialog.OnConfimListener() {
                                            @Override
                                            public void leftClick() {
                                                LoadingManager.getInstance().showLoading(context);
                                                InstantvoiceHelper.refuseConsult(order, new InstantvoiceHelper.RefuseCallback() {
                                                    @Override
                                                    public void onSuccess() {
                                                        // After a successful refusal, the list restarts at
                                                        // page 1 and the index counts are reloaded too.
                                                        LoadingManager.dismissLoading();
                                                        page = 1;
                                                        loadNearbyOrders();
                                                        loadLawyerIndex();
                                                    }

                                                    @Override
                                                    public void onFailure() {

                                                    }
                                                });
                                            }

                                            @Override
                                            public void rightClick() {

                                                // Accepting from the dialog reloads page 1 straight
                                                // away, just as the iv_accept case does.
                                                acceptOrder(order);
                                                page = 1;
                                                loadNearbyOrders();
                                            }
                                        })
                                        .show();
                                break;
                            case "接洽完成":
                                InstantvoiceHelper.showConfirmDialog(context, order);
                                break;
                            case "再次接洽":
                                InstantvoiceHelper.openConsult(context, order);
                                break;

                        }
                        break;
                }
                // Reached for every click except the logged-out case, which returned above.
                super.onItemChildClick(adapter, view, position);
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only position 0 can open the detail page; that is where loadNearbyOrders puts
                // the consult order on page 1. It opens only when the order is assigned to the
                // current user with status 1 or 2, so status 3 does nothing.
                final InstantvoiceVO order = moreOrderAdapter.getData().get(position);
                if (order.getLawyer() != null) {
                    if (position == 0) {
                        //当前展示为-最新分配的案源
                        if (order.getLawyer_id() == UserManager.getUid()) {
                            if (order.getStatus() < 3 && order.getStatus() > 0) {
                                AppConfig.trackEvent("StatPageView","StatPageView","进入案源详情-附近案源");
                                OrderDetailActivity.start(context, order.getOid());
                            }
                        }
                    }
                    // super is called only for orders that carry a lawyer.
                    super.onItemClick(adapter, view, position);
                }
            }
        });
    }

    /**
     * 加载附近案源列表
     */
    public void loadNearbyOrders() {

        // Builds the page request with 12 items per page and the page taken from the shared field.
        NearbyInstantvoiceParam param = new NearbyInstantvoiceParam();
        param.setPage(page);
        param.setPage_size(12);
        // Location fields are sent only when an address is stored; the latitude and longitude
        // strings are then read with Double.parseDouble, which throws on text that is not a
        // number.
        if (!SharedPrefs.getPref("key_new_address", "").equals("")) {
            param.setCity((String) SharedPrefs.getPref("key_new_city", ""));
            param.setProvince((String) SharedPrefs.getPref("key_new_province", ""));
            param.setCity_code((String) SharedPrefs.getPref("key_new_city_code", ""));
            param.setProv_code((String) SharedPrefs.getPref("key_new_province_code", ""));
            param.setLatitude(BigDecimal.valueOf(Double.parseDouble((String) SharedPrefs.getPref("key_new_latitude", ""))));
            param.setLongitude(BigDecimal.valueOf(Double.parseDouble((String) SharedPrefs.getPref("key_new_longitude", ""))));
        }
        param.setBaseInfo(RequestHelper.getBaseInfo());
        // The request is queued asynchronously, and its result comes back through onSuccess or
        // onError below.
        ApiClient.getInstance().createService(LawyerApiService.class)
                .postInstantvoiceNearby(RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_NEARBY_CONSULT_LIST"))
                .enqueue(new ResultCallback<InstantvoiceListResult>() {
                    @Override
                    public void onSuccess(Response<InstantvoiceListResult> response) {
                        LoadingManager.dismissLoading();
                        llWifiLost.setVisibility(View.GONE);
                        MoreOrderRecycleView.setVisibility(View.VISIBLE);
                        // Every timer in the shared list is stopped and the list emptied before
                        // the new rows are shown.
                        for (CountDownTimer countDownTimer : countDownTimers) {
                            countDownTimer.cancel();
                        }
                        countDownTimers.clear();
                        // A local list from the response; it shadows the field of the same name.
                        List<InstantvoiceVO> orderList = response.body().getInstantvoiceList();
                        // Load-more stays on only while pages remain: page 2 of 3 enables it, and
                        // page 3 of 3 disables it.
                        refreshLayout.setEnableLoadMore(page < response.body().getTotal_page());
                        if (response.body().getTotal_count() < 1) {
                            LogUtils.d(tag,"没有订单");
                            refreshLayout.finishRefresh();
                            moreOrderAdapter.setNewData(orderList);

                        }
                        // Page 1 replaces the list and puts the response's consult order, if there
                        // is one, first; later pages are appended.
                        if (page <= 1) {
                            InstantvoiceVO order = response.body().getConsult();
                            if (order != null) {
                                orderList.add(0, order);
                            }
                            moreOrderAdapter.setNewData(orderList);
                            refreshLayout.finishRefresh();
                        } else {
                            moreOrderAdapter.addData(orderList);
                            refreshLayout.finishLoadMore();
                        }

                    }

                    @Override
                    public void onError(String message) {
                        // refreshLayout is null once the bindings are cleared, so an error that
                        // arrives late returns before touching any views.
                        if (page <= 1) {
                            if (refreshLayout == null) {
                                return;
                            }
                            refreshLayout.finishRefresh(false);
                        } else {
                            if (refreshLayout == null) {
                                return;
                            }
                            refreshLayout.finishLoadMore(false);
                            // Undoes the increment made by onLoadMore.
                            page--;
                        }
                        // The offline panel appears only when nothing is listed; rows already
                        // shown stay visible after a failed reload.
                        if (moreOrderAdapter.getData().size() == 0) {
                            MoreOrderRecycleView.setVisibility(View.GONE);
                            llWifiLost.setVisibility(View.VISIBLE);
                        }

                        LoadingManager.dismissLoading();
                    }
                });
    }

    public void loadLawyerIndex() {
        // Only the base info is sent; the response carries the counts and the banner list.
        BannerParam param = new BannerParam();
        param.setBaseInfo(RequestHelper.getBaseInfo());
        ApiClient.getInstance().createService(LawyerApiService.class)
                .postLawyerIndex(RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_GET_LAWYER_INDEX"))
                .enqueue(new ResultCallback<LawyerIndexResult>() {
                    @Override
                    public void onSuccess(Response<LawyerIndexResult> response) {
                        tvTadayOrders.setText(response.body().getToday_case_num() + "");
                        tvCountOrders.setText(response.body().getTotal_case_num() + "");
                        // Caches the total so setupViews can show it before the next response
                        // arrives.
                        SharedPrefs.putPref("key_new_order_count", response.body().getTotal_case_num() + "");
                        banners = response.body().getBannerVOList();
                        bannerImages.clear();
                        // Cleared and refilled on each success, so a pull-to-refresh replaces the
                        // pictures rather than adding to them.
                        for (BannerVO banner : banners) {
                            bannerImages.add(banner.getPic_path());
                        }
                        // The first success cancels the initData retry timer; both branches then
                        // rebuild the carousel, and setupBanner sets bannerReady.
                        if (!bannerReady) {
                            timer.cancel();
                            setupBanner();
                        } else {
                            setupBanner();
                        }
                    }

                    @Override
                    public void onError(String message) {

                    }
                });
    }


    private void setupBanner() {
        // Set first, so the timer task's check skips any further index reloads.
        bannerReady = true;
        banner.setImages(bannerImages);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置轮播时间
        banner.setDelayTime(3000);
        //点击监听
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                int lastIndex = banner.getChildCount();

            }
        });
        // The page dots are not drawn by the carousel; they are built in llPoint below.
        banner.setBannerStyle(0);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // There is one dot per image, so i indexes the llPoint children built below; the
                // selected dot gets the highlight image, using the new-year version when
                // skinSwitch is 1.
                for (int i = 0; i < bannerImages.size(); i++) {
                    if (AppPrefs.skinSwitch == 1) {
                        ((ImageView) llPoint.getChildAt(i)).setImageResource((position == i) ? R.mipmap.index_banner_circle_highlight_new_year : R.mipmap.index_banner_circle_normal);
                    } else {
                        ((ImageView) llPoint.getChildAt(i)).setImageResource((position == i) ? R.mipmap.index_banner_circle_highlight : R.mipmap.index_banner_circle_normal);
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Old dots are removed so that their count again equals the size of bannerImages.
        llPoint.removeAllViews();

        for (int i = 0; i < bannerImages.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(R.mipmap.index_banner_circle_normal);


            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // 5 dp, converted to pixels, spaces the dots apart.
            layoutParams.rightMargin = ResourceUtils.dp2px(5.0F);
            imageView.setLayoutParams(layoutParams);
            llPoint.addView(imageView);
        }
        // With one image or none there is nothing to page through, so the dot row is hidden.
        if (bannerImages.size() <= 1) {
            llPoint.setVisibility(View.GONE);
        } else {
            llPoint.setVisibility(View.VISIBLE);
        }

        // Looks up the tapped position in banners, which has the same order as bannerImages, and
        // acts on its type; none, other and unknown types do nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                BannerVO bannerVO = banners.get(position);
                switch (bannerVO.getType()) {
                    case "link":
                        BrowseActvity.start(context, bannerVO.getLink(), bannerVO.getTitle());
                        break;
                    case "tools":
                        // No screen opens in this case; it only posts this Message on the default
                        // EventBus.
                        Message message = new Message();
                        message.what = 1022;
                        org.greenrobot.eventbus.EventBus.getDefault().post(message);
                        break;
                    case "rank":
                        RankingActivity.start(context);
                        break;
                    case "invite":
                        // invite and casefee both need login and send logged-out users to
                        // LoginActivity.
                        if (UserManager.isLoggedIn()) {
                            AppConfig.trackEvent("StatPageView", "StatPageView", "进入邀请律师-Banner");
                            InviteActivity.launch(context);
                        } else {
                            LoginActivity.start(context);
                        }
                        break;
                    case "casefee":
                        if (UserManager.isLoggedIn()) {
                            // A nonzero vip_switch opens PriorityOrderOpenedActivity, and zero
                            // opens PriorityOrderUnOpenActivity.
                            if (UserManager.getLawyer().getVip_switch() != 0) {
                                PriorityOrderOpenedActivity.start(context);
                            } else {
                                PriorityOrderUnOpenActivity.start(context);
                            }
                        } else {
                            LoginActivity.start(context);
                        }
                        break;
                    case "none":
                        break;
                    case "other":
                        break;
                }
            }
        });

        //开始轮播
        banner.start();
    }

    /**
     * Both ids are routed here by the binder, and each action sends a logged-out user to
     * LoginActivity instead.
     */
    @OnClick({R.id.iv_share, R.id.tv_city})
    public void onClick(View view) {

        Intent intent = new Intent();
        switch (view.getId()) {

            case R.id.tv_city:
                if (!UserManager.isLoggedIn()) {
                    LoginActivity.start(context);
                } else {
                    AppConfig.trackEvent("StatPageView", "StatPageView", "进入案源省市设置-首页");
                    AddressSetActivity.start(context);
                }
                break;
            case R.id.iv_share:
                if (!UserManager.isLoggedIn()) {
                    LoginActivity.start(context);
                } else {
                    // version and ucode are appended with &, so the configured share URL must
                    // already contain a query string.
                    String shareUrl = AppConfig.getAppSet().getLawyer_share_url() + "&version=" + RequestHelper.getAppVersion() + "&ucode=" + UserManager.getLawyer().getUcode();

                    ShareNewPopWindow shareNewPopWindow = new ShareNewPopWindow(context, ShareNewPopWindow.Type.WHITE, shareUrl);
                    // tvCity only supplies the window token; the popup is placed at the bottom of
                    // the screen.
                    shareNewPopWindow.showAtLocation(tvCity, Gravity.BOTTOM, 0, 0);
                }
                break;
            default:
                break;
        }
    }

    public void refreshIfLoggedIn() {
        // For a logged-out user nothing is loaded.
        if (UserManager.isLoggedIn()) {
            loadNearbyOrders();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored province, or a placeholder text when none is saved, is passed to showCity on
        // every resume.
        showCity((String) SharedPrefs.getPref("key_new_province", "定位中..."));
        // For a logged-in user, the list is reloaded only after the profile request succeeds.
        if (!UserManager.isLoggedIn()) {
            refreshIfLoggedIn();
        } else {
            //调用个人信息
            loadLawyerInfo();
        }
    }

    public void setBroadcastList(ArrayList<String> notices) {
        // A null list is ignored; a new list replaces the text on every call, while timing and
        // auto scroll are set up only once.
        if (notices != null) {
            tvBroadcast.setTextList(notices);
            if (!broadcastStarted) {
                tvBroadcast.setTextStillTime(3000);      //设置停留时长间隔
                tvBroadcast.setAnimTime(1000);          //设置进入和退出的时间间隔
                tvBroadcast.startAutoScroll();
                broadcastStarted = true;
            }
        }
    }

    /**
     * The fragment must be attached, since getActivity is dereferenced. A value of 1 clears the
     * dim flag; any other value, such as 0.5, sets that window alpha and turns on FLAG_DIM_BEHIND.
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1 || bgAlpha == 1.0F) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * The last profile read by showCity; it stays null until showCity runs for a logged-in user.
     */
    public LawyerVO cityLawyer;

    private void loadLawyerInfo() {
        if (UserManager.isLoggedIn()) {
            LogUtils.d("personalFragment---,lawyerInfo");
            LawyerInfoParam param = new LawyerInfoParam();
            param.setBaseInfo(RequestHelper.getBaseInfo());
            // Sends the stored push token, which is empty when none is saved, and also the
            // location when an address is stored.
            param.setPush_token((String) SharedPrefs.getPref("key_new_device_token", ""));
            if (!SharedPrefs.getPref("key_new_address", "").equals("")) {
                param.setAddress((String) SharedPrefs.getPref("key_new_address", ""));
                param.setCity((String) SharedPrefs.getPref("key_new_city", ""));
                param.setProvince((String) SharedPrefs.getPref("key_new_province", ""));
                param.setCity_code((String) SharedPrefs.getPref("key_new_city_code", ""));
                param.setProv_code((String) SharedPrefs.getPref("key_new_province_code", ""));
                param.setLatitude(BigDecimal.valueOf(Double.parseDouble((String) SharedPrefs.getPref("key_new_latitude", ""))));
                param.setLongitude(BigDecimal.valueOf(Double.parseDouble((String) SharedPrefs.getPref("key_new_longitude", ""))));
            }
            ApiClient.getInstance().createService(LawyerApiService.class)
                    .postLawyerInfo(RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_GET_LAWYER_INFO"))
                    .enqueue(new ResultCallback<LawyerResult>() {
                        @Override
                        public void onSuccess(Response<LawyerResult> response) {

                            LawyerVO lawyer = response.body().getLawyer();

                            if (lawyer != null) {
                                // Login is checked again because it may have ended while the
                                // request was running.
                                if (UserManager.isLoggedIn()) {
                                    SharedPrefs.saveLawyer(context, lawyer);
                                }
                                // Receiving a profile triggers a list reload for the current user.
                                refreshIfLoggedIn();
                            }
                        }

                        @Override
                        public void onError(String message) {
                        }
                    });
        }
    }

    /**
     * The dialog last shown for an accepted order; it is replaced on each successful accept.
     */
    public GrabStatusDialog receiveDialog;

    private void acceptOrder(InstantvoiceVO order) {
        if (!UserManager.isLoggedIn()) {
            LoginActivity.start(context);
        } else {
            LawyerVO lawyer = UserManager.getLawyer();
            // authstatus 1 means review pending, 2 rejected and 3 not certified; 2 and 3 also open
            // PersonalInfoActivity. Any other value sends the accept request.
            if (lawyer.getAuthstatus() == 1) {
                ToastUtils.showShort("认证审核中，请耐心等待哦");
            } else if (lawyer.getAuthstatus() == 2) {
                ToastUtils.showShort("您的审核未通过，请重新认证");
                PersonalInfoActivity.start(context);
            } else if (lawyer.getAuthstatus() == 3) {
                ToastUtils.showShort("请先完成律师认证");
                PersonalInfoActivity.start(context);
            } else {
                LoadingManager.getInstance().showLoading(context);
                ReceiveInstantvoiceParam param = new ReceiveInstantvoiceParam();
                param.setOid(order.getOid());
                param.setOrder_type(order.getOrder_type());
                param.setBaseInfo(RequestHelper.getBaseInfo());
                ApiClient.getInstance().createService(LawyerApiService.class)
                        .postInstantvoiceAccept(RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_GET_RECEIVE_CONSULT"))
                        .enqueue(new BaseCallback<InstantvoiceResult>() {
                            @Override
                            public void onSuccess(Response<InstantvoiceResult> response) {
                                // The dialog shows the order returned by the server, not the one
                                // that was tapped.
                                receiveDialog = new GrabStatusDialog(context);
                                receiveDialog.bindOrder(response.body().getInstantvoiceVO());
                                receiveDialog.show();
                                // This only resets the page; the callers reload the list
                                // themselves.
                                page = 1;
                            }

                            @Override
                            public void onFail(String error) {

                            }
                        });
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the index retry; it has no effect if the first index response already cancelled
        // the timer.
        timer.cancel();
        // Cancels any timers still in the shared list, so none keep running after the fragment is
        // destroyed.
        for (CountDownTimer countDownTimer : countDownTimers) {
            countDownTimer.cancel();
        }
        countDownTimers.clear();
    }
}
