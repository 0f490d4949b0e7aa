/*
 * Shows a ranking page with two tabs, 服务榜 and 邀请榜, each a RankingServiceFragment of the matching
 * type held by a ViewPager that drives the SlidingTabLayout. initData sets a white status bar with
 * dark icons on API 23 and up, logs a page-view event, then builds the tabs. The right-hand title
 * logs another event and opens the rules page. EventBus messages are handled only while this
 * activity is current: each what code goes to an instant-voice, order, consult or collaboration
 * handler, or toggles the background image with a fade.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.adapter.FragmentAdapter;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.ui.fragment.RankingServiceFragment;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.AppManager;
import com.lorvaren.fqls.lawyer.utils.InstantvoiceHelper;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankingActivity extends BaseActivity {


    /**
     * Filled only by setupTabs, in the same order as tabTitles: index 0 is the service type and
     * index 1 the invite type.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.ranking_viewpager)
    ViewPager viewPager;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.iv_background)
    ImageView ivBackGround;
    /**
     * SlidingTabLayout pairs titles with pages by position, so this array and fragments must keep
     * the same length and order.
     */
    private final String[] tabTitles = {"服务榜", "邀请榜"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The light status bar flag needs API 23; without it the default light icons would sit on
        // the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置状态栏底色颜色
            getWindow().setStatusBarColor(ResourceUtils.getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        AppConfig.trackEvent("StatPageView", "StatPageView", "进入排行榜");
        setupTabs();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RankingActivity.class);
        context.startActivity(intent);
    }

    void setupTabs() {

        tvTitle.setText("排行榜");
        tvTitleRight.setText("规则");
        tvTitleRight.setVisibility(View.VISIBLE);

        fragments.add(RankingServiceFragment.newInstance(RankingServiceFragment.TYPE_SERVICE));
        fragments.add(RankingServiceFragment.newInstance(RankingServiceFragment.TYPE_INVITE));
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Must come after setAdapter, since the tab layout builds its tabs from the pager's
        // adapter.
        slidingTabLayout.setViewPager(viewPager, tabTitles);
    }


    @OnClick(R.id.tv_title_right)
    void openRule() {

        AppConfig.trackEvent("StatPageView", "StatPageView", "进入排行榜规则");
        // The rules page URL comes from the app settings and opens with the title 排行榜规则.
        BrowseActvity.start(activity, AppConfig.getAppSet().getLawyer_ranking_rules_url(),"排行榜规则");

    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }


    /*************************************************** EventBus 事件处理 *******************************************************/

    private void hideBackground() {
        // The view goes GONE once the fade has played; a GONE view would not show it.
        Animation fadeOut = AnimationUtils.loadAnimation(activity, R.anim.alphadismiss);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivBackGround.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        ivBackGround.startAnimation(fadeOut);
    }

    private void showBackground() {
        Animation fadeIn = AnimationUtils.loadAnimation(activity, R.anim.alphashow);
        ivBackGround.startAnimation(fadeIn);
        // Setting VISIBLE right after starting the fade-in undoes the GONE left by hideBackground,
        // so the animation can be seen.
        ivBackGround.setVisibility(View.VISIBLE);
    }

    /**
     * EventBus delivers on the main thread, so the handlers below can touch views directly.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message msg) {

        // only handle events while this activity is in front
        if (activity != AppManager.getInstance().getCurrentActivity())
            return;

        // Codes not listed here match no case and are ignored.
        switch (msg.what) {
            case 1009:
                showInstantVoice((Integer) msg.obj, true);
                break;
            case 1012:
                showInstantVoice((Integer) msg.obj, false);
                break;
            case 1013:
                showInstantVoice((Integer) msg.obj, false);
                break;
            case 1007:
                handleInstantVoiceOrder(msg);
                break;
            case 1020:
                // msg.obj must hold an Integer: any other type throws ClassCastException, and null
                // throws NullPointerException on unboxing.
                int oid = (int) msg.obj;
                InstantvoiceHelper.completeConsultByOid(activity, oid, 2);
                break;
            case 1024:
                requestCollaboration(msg);
                break;
            case 1023:
                // An obj of 1 fades the background in, and any other value fades it out.
                if ((int) msg.obj == 1) {
                    showBackground();
                } else {
                    hideBackground();
                }
                break;
        }
    }
}
