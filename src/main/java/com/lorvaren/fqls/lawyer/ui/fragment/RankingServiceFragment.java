/*
 * Shows a lawyer ranking list for one rankType (service or invite) and one period queryType, and
 * reloads it when a period tab is tapped. initData reads the rankType argument, sets up the list
 * and a touch listener on the scroll view, hides the year tab for invite rankings, then requests
 * data. Each load sends a signed request; success fills the adapter, date label, own-rank card and
 * tips area, and failure shows the network-error layout. Tab clicks change queryType, push it to
 * the adapter and reload. Vertical drags of more than 100 pixels on the scroll view show or hide
 * the top bar and post an EventBus Message about it.
 */
package com.lorvaren.fqls.lawyer.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.adapter.NewRankAdapter;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseFragment;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;
import com.lorvaren.fqls.lawyer.bean.vo.rank.RankTipsVO;
import com.lorvaren.fqls.lawyer.bean.vo.rank.RankingParam;
import com.lorvaren.fqls.lawyer.bean.vo.rank.RankingResult;
import com.lorvaren.fqls.lawyer.ui.activity.BrowseActvity;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.ImageLoader;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.utils.StringUtils;
import com.netease.nim.uikit.common.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class RankingServiceFragment extends BaseFragment {

    /**
     * Sent as the rankType of the request and given to the adapter; the default when no argument
     * is supplied.
     */
    public static int TYPE_SERVICE = 1;

    /**
     * Invite rankings hide the year tab and use the invite icon in the own-rank card.
     */
    public static int TYPE_INVITE = 2;


    @BindView(R.id.rv_ranking)
    RecyclerView rvRanking;

    /**
     * Built in setupViews over the lawyers list; each successful load replaces its data through
     * setNewData.
     */
    private NewRankAdapter rankAdapter;

    @BindView(R.id.tv_month)
    TextView tvMonth;

    @BindView(R.id.tv_quater)
    TextView tvQuater;

    @BindView(R.id.tv_year)
    TextView tvYear;

    @BindView(R.id.iv_head)
    ImageView ivHead;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.iv_score)
    ImageView ivScore;

    @BindView(R.id.tv_score)
    TextView tvScore;

    @BindView(R.id.tv_my_ranking)
    TextView tvMyRanking;

    @BindView(R.id.ll_my_rank)
    LinearLayout llMyRank;

    @BindView(R.id.ll_top)
    LinearLayout llTop;

    @BindView(R.id.scrollview)
    NestedScrollView scrollView;

    @BindView(R.id.tv_rank_date)
    TextView tvRankDate;

    @BindView(R.id.tv_rule)
    TextView tvRule;

    @BindView(R.id.ll_text_tip)
    LinearLayout llTextTip;

    @BindView(R.id.ll_date_select)
    LinearLayout llDateSelect;

    @BindView(R.id.iv_tips)
    ImageView ivTips;

    @BindView(R.id.rl_net_error)
    RelativeLayout rlNetError;

    @BindView(R.id.ll_tips)
    LinearLayout llTips;

    /**
     * Set by showTips on each successful load and read by the ll_tips click to decide whether to
     * open a link.
     */
    private RankTipsVO rankTips;


    private List<LawyerVO> lawyers = new ArrayList<>();


    public int rankType = TYPE_SERVICE;


    /**
     * 1月度排行榜  2季度排行榜  3年排行榜
     */
    public int queryType = 1;


    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout is not attached to the container here.
        return inflater.inflate(R.layout.fragment_ranking_service, null);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A fragment created without arguments keeps its current rankType, which is TYPE_SERVICE
        // unless set directly.
        if (getArguments() != null) {
            rankType = getArguments().getInt("rankType", rankType);
        }
        setupViews();
        // Only TYPE_INVITE hides the year tab; any other rankType value leaves it visible.
        tvYear.setVisibility(rankType == TYPE_INVITE? View.GONE:View.VISIBLE);
        loadRankingData();
    }

    /**
     * rankType is set as a plain field and also kept in the arguments Bundle, so it survives
     * recreation of the fragment.
     */
    public static RankingServiceFragment newInstance(int rankType) {
        RankingServiceFragment fragment = new RankingServiceFragment();
        fragment.rankType = rankType;
        Bundle args = new Bundle();
        args.putInt("rankType", rankType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A value of 0 means no drag start is recorded; ACTION_UP resets it, and the first ACTION_MOVE
     * then takes its own position as the start.
     */
    private float lastTouchY = 0;

    private void setupViews() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rvRanking.setLayoutManager(manager);

        // The adapter receives rankType and the starting queryType here; later period changes
        // reach it only through setQueryType in onClick.
        rankAdapter = new NewRankAdapter(context, R.layout.item_ranking,
                lawyers, rankType, queryType);
        rvRanking.setAdapter(rankAdapter);

        rvRanking.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off so the enclosing NestedScrollView does the scrolling for the
        // whole page, list included.
        rvRanking.setNestedScrollingEnabled(false);
        rvRanking.setFocusable(false);

        // A single Message object is reused for every post from the touch listener; what stays
        // 1023 and only obj changes between posts.
        Message message = new Message();
        message.what = 1023;

        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    lastTouchY = event.getY();

                    LogUtil.e("ranking", "oldY====" + lastTouchY);

                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

                    LogUtil.e("ranking", "nowy====" + event.getY());

                    // Covers a move that arrives without a recorded down position: the current y
                    // becomes the baseline, so the first move never toggles the bar.
                    if (lastTouchY == 0) {
                        lastTouchY = event.getY();
                    }

                    // Example: a down at y=400 and a move to y=520 give 120, which is over 100, so
                    // a hidden top bar is shown, obj=1 is posted and the baseline becomes 520;
                    // hiding it again needs a move below y=420.
                    if (((event.getY() - lastTouchY)) > 100) {

                        // 手指向下拖动时显示顶部栏
                        if (llTop.getVisibility() == View.GONE) {

                            llTop.setVisibility(View.VISIBLE);
                            lastTouchY = event.getY();

                            message.obj = 1;
                            EventBus.getDefault().post(message);

                        }
                    } else if (((event.getY() - lastTouchY)) < -100) {


                        // An upward drag of more than 100 pixels hides a visible top bar and posts
                        // obj=2; the visibility checks keep repeated moves from posting the same
                        // state twice.
                        if (llTop.getVisibility() == View.VISIBLE) {
                            llTop.setVisibility(View.GONE);

                            lastTouchY = event.getY();

                            message.obj = 2;
                            EventBus.getDefault().post(message);

                        }

                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    lastTouchY = 0;
                }

                // Returning false leaves the event unconsumed, so the scroll view still scrolls
                // normally.
                return false;
            }
        });


    }

    @OnClick({R.id.tv_month, R.id.tv_quater, R.id.tv_year, R.id.ll_tips})
    public void onClick(View view) {

        // The three tab cases set queryType to 1, 2 or 3, highlight the chosen tab with
        // golden_home and dim the others with golden_home_a.
        switch (view.getId()) {

            case R.id.tv_month:
                queryType = 1;
                tvMonth.setTextColor(ResourceUtils.getColor(R.color.golden_home));
                tvQuater.setTextColor(ResourceUtils.getColor(R.color.golden_home_a));
                tvYear.setTextColor(ResourceUtils.getColor(R.color.golden_home_a));

                // The adapter is updated before the reload so rows drawn from the new data use the
                // new period.
                rankAdapter.setQueryType(queryType);

                loadRankingData();
                break;

            case R.id.tv_quater:
                queryType = 2;
                tvMonth.setTextColor(ResourceUtils.getColor(R.color.golden_home_a));
                tvQuater.setTextColor(ResourceUtils.getColor(R.color.golden_home));
                tvYear.setTextColor(ResourceUtils.getColor(R.color.golden_home_a));

                rankAdapter.setQueryType(queryType);

                loadRankingData();
                break;

            case R.id.tv_year:
                queryType = 3;
                tvMonth.setTextColor(ResourceUtils.getColor(R.color.golden_home_a));
                tvQuater.setTextColor(ResourceUtils.getColor(R.color.golden_home_a));
                tvYear.setTextColor(ResourceUtils.getColor(R.color.golden_home));

                rankAdapter.setQueryType(queryType);

                loadRankingData();

                break;

            case R.id.ll_tips:
                // Only a tips entry whose type is "link" opens a page; for any other type the tap
                // does nothing.
                if (rankTips.getType().equals("link")) {
                    AppConfig.trackEvent("StatPageView", "StatPageView", "进入排行榜获奖名单");
                    BrowseActvity.start(context, rankTips.getLink(), "");
                }
                break;
        }

    }

    /**
     * Called on first load and on every tab change; each call shows the loading indicator and
     * sends a request for the current rankType and queryType.
     */
    void loadRankingData() {

        LoadingManager.getInstance().showLoading(context);

        RankingParam param = new RankingParam();
        param.setRankType(rankType);
        param.setQueryType(queryType);
        // The base info is attached before the whole parameter object is passed to
        // buildSignedParams for signing.
        param.setBaseInfo(RequestHelper.getBaseInfo());

        // The request runs asynchronously through Retrofit's enqueue, so the views are updated
        // only when the callback arrives.
        ApiClient
                .getInstance()
                .createService(LawyerApiService.class)
                .postRanking(RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_GET_LAWYER_RANK_LIST"))
                .enqueue(new BaseCallback<RankingResult>() {
                    @Override
                    public void onSuccess(Response<RankingResult> response) {
                        // The list is replaced, not appended to, and the page scrolls back to the
                        // top so the new ranking starts from its first row.
                        rankAdapter.setNewData(response.body().getRankingList());
                        scrollView.scrollTo(0, 0);
                        tvRankDate.setText(response.body().getDateStr());
                        showMyRank(response.body().getSelfRanking());
                        showTips(response.body().getRankTipsVO());

                        rvRanking.setVisibility(View.VISIBLE);
                        rlNetError.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFail(String msg) {
                        // On failure the list, own-rank card and tips are hidden and the error
                        // layout is shown; tvRankDate keeps whatever text it had.
                        rvRanking.setVisibility(View.GONE);
                        rlNetError.setVisibility(View.VISIBLE);
                        llMyRank.setVisibility(View.GONE);
                        llTips.setVisibility(View.GONE);
                    }
                });
    }

    private void showMyRank(LawyerVO myRanking) {

        // With no self ranking in the response the card is hidden and none of its views are
        // filled.
        if (myRanking == null) {
            llMyRank.setVisibility(View.GONE);
            return;
        } else {
            llMyRank.setVisibility(View.VISIBLE);
        }

        ImageLoader.with(context).loadAvatar(myRanking.getAvator(), ivHead);
        tvName.setText(myRanking.getRname() + "律师");

        ivScore.setImageResource(rankType == TYPE_INVITE ?
                R.mipmap.list_invite_other_icon : R.mipmap.list_service_other_icon);
        // A positive rank becomes "第N名", for example rank 3 gives "第3名"; a rank of 0 or less shows
        // "未入榜".
        tvMyRanking.setText(myRanking.getRank() > 0? "第" + myRanking.getRank() + "名" : "未入榜");
        tvScore.setText(myRanking.getRankInfo());
    }

    private void showTips(RankTipsVO rankTips) {

        // The tips area is made visible on every successful load, which undoes the hiding done by
        // onFail.
        llTips.setVisibility(View.VISIBLE);

        this.rankTips = rankTips;

        // A non-empty image takes precedence: the image is shown and the text tip hidden;
        // otherwise the tips text is shown.
        if (StringUtils.isNotEmpty(rankTips.getImg())) {
            llTextTip.setVisibility(View.GONE);
            ivTips.setVisibility(View.VISIBLE);
            ImageLoader.with(context).load(rankTips.getImg(), ivTips);

        } else {
            llTextTip.setVisibility(View.VISIBLE);
            ivTips.setVisibility(View.GONE);
            // The tips text is parsed as HTML, so any markup it contains is rendered as styled
            // text.
            tvRule.setText(Html.fromHtml(rankTips.getTips()));
        }


    }

    /**
     * Moves the view vertically by slideOffset with an overshoot effect, lasting 1000 ms after a
     * 200 ms delay. A TranslateAnimation moves only the drawing, so the end callback lays the view
     * out again at the shifted position.
     */
    public void slideView(final View view, final float slideOffset) {
        TranslateAnimation slideAnimation = new TranslateAnimation(0, 0, 0, slideOffset);
        slideAnimation.setInterpolator(new OvershootInterpolator());
        slideAnimation.setDuration(1000);
        slideAnimation.setStartOffset(200);
        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Example: a view with top 50 and slideOffset 120 is laid out with top 170 and the
                // same left, width and height; the offset is truncated to an int.
                int left = view.getLeft();
                int top = view.getTop() + (int) slideOffset;
                int width = view.getWidth();
                int height = view.getHeight();
                // The animation is cleared before the layout call so the translation is not drawn
                // on top of the new position.
                view.clearAnimation();
                view.layout(left, top, width + left, height + top);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        view.startAnimation(slideAnimation);
    }


}
