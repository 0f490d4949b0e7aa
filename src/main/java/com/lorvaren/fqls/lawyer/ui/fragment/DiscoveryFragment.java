/*
 * Shows the discovery tab, whose entries open the ranking, cooperation, lend, share and calculator
 * screens. initData hides the lend and cooperation entries according to the app settings held by
 * AppConfig. The calculator and share entries all go through onClick. It first sends logged-out
 * users to login, then opens the chosen screen and records a stat event naming the tool. The lend
 * entry opens a browser screen with the user's uid and ucode added to the configured URL.
 */
package com.lorvaren.fqls.lawyer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.base.BaseFragment;
import com.lorvaren.fqls.lawyer.ui.activity.BrowseActvity;
import com.lorvaren.fqls.lawyer.ui.activity.LoginActivity;
import com.lorvaren.fqls.lawyer.ui.activity.RankingActivity;
import com.lorvaren.fqls.lawyer.ui.activity.cooperation.LawyerCooperationActivity;
import com.lorvaren.fqls.lawyer.ui.activity.lawyertools.CounselFeeActivity;
import com.lorvaren.fqls.lawyer.ui.activity.lawyertools.DateCalculateActivity;
import com.lorvaren.fqls.lawyer.ui.activity.lawyertools.InjuryFeeActivity;
import com.lorvaren.fqls.lawyer.ui.activity.lawyertools.LegalFareActivity;
import com.lorvaren.fqls.lawyer.ui.activity.lawyertools.LiquidatedDamagesActivity;
import com.lorvaren.fqls.lawyer.ui.popwindow.ShareNewPopWindow;
import com.lorvaren.fqls.lawyer.utils.UserManager;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.LogUtils;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;

public class DiscoveryFragment extends BaseFragment {

    /**
     * Besides its own click, this view serves as the anchor for the share pop-up in onClick.
     */
    @BindView(R.id.ll_lend)
    LinearLayout llLend;
    @BindView(R.id.ll_cooperation)
    LinearLayout llCooperation;
    /**
     * Carries the tool name into the stat event at the end of onClick; a share click returns
     * before the event, so it never reports a tool.
     */
    String calculatorName = "";
    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout_ attributes on the layout's root are not resolved
        // against any container.
        View contentView = inflater.inflate(R.layout.fragment_discovery, null);
        return contentView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        LogUtils.d("oncreat,DiscoveryFragment");
        // Requires the settings to hold a non-null lend URL; an empty one hides the entry, and any
        // other value shows it.
        llLend.setVisibility(AppConfig.getAppSet().getLitigation_mat_endowment_url().isEmpty()?View.GONE:View.VISIBLE);
        // Any nonzero switch value, not only 1, shows the cooperation entry.
        llCooperation.setVisibility(AppConfig.getAppSet().getLawyer_collaboration_switch()==0?View.GONE:View.VISIBLE);
    }
    /**
     * Plain factory: no arguments Bundle is set, so every instance starts with the same default
     * state.
     */
    public static DiscoveryFragment newInstance(){
        DiscoveryFragment fragment = new DiscoveryFragment();
        return fragment;
    }

    @OnClick(R.id.ll_ranking)
    void startRank(){
        Intent intent = new Intent(context,RankingActivity.class);
        context.startActivity(intent);
    }
    @OnClick(R.id.ll_cooperation)
    void startCooperation(){
        LawyerCooperationActivity.start(context);
    }
    @OnClick(R.id.ll_lend)
    void startLend(){
        // Parameters are joined with & only, so the configured URL must already carry a query
        // part; for a value ending in ?a=1 the page gets ?a=1&uid=…&ucode=…&source=android. The
        // second argument is the page title.
        BrowseActvity.start(context,AppConfig.getAppSet().getLitigation_mat_endowment_url()
                +"&uid="+UserManager.getUid()+"&ucode="+UserManager.getUcode()+"&source=android","诉讼垫资");
    }
    @OnClick({R.id.ll_accident,R.id.ll_date_calculate,R.id.iv_share,
            R.id.ll_counsel_fee,R.id.ll_legal_fee,R.id.ll_injury_fee,R.id.ll_liquidate_damages})
    public void onClick(View view) {
        // The login check comes before the switch, so a logged-out tap on any of these seven
        // entries, share included, opens login and records no stat event.
        if (!UserManager.isLoggedIn()){
            LoginActivity.start(context);
            return;
        }
        switch (view.getId()) {
            case R.id.ll_date_calculate:// 日期计算器
                calculatorName = "日期计算器";
                DateCalculateActivity.start(context);
                break;
            case R.id.ll_accident:// 交通事故计算器
                // This entry opens no screen, only a toast, but it still reaches the stat event
                // with its name.
                ToastUtils.showShort("抱歉，该计算器暂未开通");
                calculatorName = "交通事故赔偿计算器";
                break;
            case R.id.ll_counsel_fee://律师费计算器
                calculatorName = "律师费计算器";
                CounselFeeActivity.start(context);
                break;
            case R.id.ll_legal_fee:// 诉讼费
                calculatorName = "诉讼费计算器";
                LegalFareActivity.start(context);
                break;
            case R.id.ll_injury_fee:// 工伤赔偿
                calculatorName = "工伤赔偿计算器";
                InjuryFeeActivity.start(context);
                break;
            case R.id.iv_share:
                // The share link appends version and ucode as extra & parameters to the configured
                // share URL, the same way the lend URL is built.
                String shareUrl = AppConfig.getAppSet().getLawyer_share_url()
                        + "&version=" + RequestHelper.getAppVersion() + "&ucode="
                        + UserManager.getUcode();
                ShareNewPopWindow shareNewPopWindow =
                        new ShareNewPopWindow(context, ShareNewPopWindow.Type.WHITE, shareUrl);
                // llLend is used only as the window anchor here; the pop-up is placed at the
                // bottom of that window with no offset.
                shareNewPopWindow.showAtLocation(llLend, Gravity.BOTTOM, 0, 0);

                return;
            case R.id.ll_liquidate_damages: // 违约金计算器
                calculatorName = "违约金计算器";
                LiquidatedDamagesActivity.start(context);
                break;
        }
        // Runs for every case but share, after the switch has picked a name.
        AppConfig.trackEvent("StatLawyerUtils", "PressUtilBtn", calculatorName);
    }
}
