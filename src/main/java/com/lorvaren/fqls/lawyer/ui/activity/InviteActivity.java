/*
 * Shows the lawyer's invitation rewards: the invite count, the total reward, the list of invitees,
 * the rule text and a banner image, plus a button that shares an invitation link. initData sets up
 * the list and the static parts once. onResume fetches the invitation record each time the screen
 * comes to the front, and the response refills the adapter, the counters and a footer. The back
 * icon and the hardware back key both go through goBack. goBack opens the main screen first when
 * this is the only open screen and no main screen exists.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.adapter.InviteAdapter;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerInfoParam;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerResult;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;
import com.lorvaren.fqls.lawyer.ui.popwindow.ShareNewPopWindow;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.utils.UserManager;
import com.lorvaren.fqls.lawyer.utils.AppManager;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.ImageLoader;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.widget.MyDivider;
import com.lorvaren.fqls.lawyer.widget.OnSimpleClickListener;
import com.umeng.socialize.UMShareAPI;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class InviteActivity extends BaseActivity {

    @BindView(R.id.rv_invite_num)
    RecyclerView rvInviteNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_invite_num)
    TextView tvInviteNum;
    @BindView(R.id.tv_invite_amount)
    TextView tvInviteAmount;
    @BindView(R.id.iv_title_text)
    ImageView ivTitleText;
    @BindView(R.id.iv_bonus_bg)
    ImageView ivBonusBg;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_activity_time)
    TextView tvActivityTime;

    private InviteAdapter adapter;
    /**
     * This list is handed to the adapter when the adapter is built. Later refreshes go through
     * adapter.setNewData, not through this list.
     */
    private List<LawyerVO> invites = new ArrayList<>();
    private ShareNewPopWindow sharePopWindow;
    /**
     * Rebuilt on each invite click from the current app settings, the app version and the user
     * code.
     */
    private String shareUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupViews();
        tvTitle.setText("邀请律师");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in initData refreshes the counts whenever the user returns to
        // this screen, for example after logging in.
        loadInvitations();
    }

    private void setupViews(){

        LinearLayoutManager llm = new LinearLayoutManager(activity);
        adapter = new InviteAdapter(activity, R.layout.item_invite, invites);
        rvInviteNum.setAdapter(adapter);
        rvInviteNum.setLayoutManager(llm);
        rvInviteNum.addItemDecoration(new MyDivider(2, ResourceUtils.getColor(R.color.golden_middle), 15));
        rvInviteNum.addOnItemTouchListener(new OnSimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap opens the red-packet screen with -1 only for an invitee whose isauth is
                // not 0 and whose invitation price is still null. Taps on other rows do nothing.
                if(InviteActivity.this.adapter.getData().get(position).getIsauth() != 0
                        && InviteActivity.this.adapter.getData().get(position).getInvitationPrice() == null)
                    ReceiveRedPacketActivity.start(activity, -1);
            }
        });
        tvRule.setText(AppConfig.getAppSet().getRewardText());
        // Loads the second ';'-separated part of the reward image setting. For a value of
        // "a.png;b.png" the banner shows b.png.
        ImageLoader.with(activity).load(AppConfig.getAppSet().getRewardImg().split(";")[1], ivBonusBg);
    }

    private void loadInvitations(){
        LoadingManager.getInstance().showLoading(activity);
        LawyerInfoParam param = new LawyerInfoParam();
        // isHome is fixed at 1. The push token is always sent, and it is the empty string when
        // none is saved.
        param.setIsHome(1);
        param.setBaseInfo(RequestHelper.getBaseInfo());
        param.setPush_token((String) SharedPrefs.getPref("key_new_device_token", ""));
        // Location fields are sent only when a saved address exists. Latitude and longitude are
        // stored as strings and parsed, so "31.2" becomes the BigDecimal 31.2.
        if(!SharedPrefs.getPref("key_new_address", "").equals("")) {
            param.setAddress((String) SharedPrefs.getPref("key_new_address", ""));
            param.setCity((String) SharedPrefs.getPref("key_new_city", ""));
            param.setProvince((String) SharedPrefs.getPref("key_new_province", ""));
            param.setLatitude(BigDecimal.valueOf(Double.parseDouble((String) SharedPrefs.getPref("key_new_latitude", ""))));
            param.setLongitude(BigDecimal.valueOf(Double.parseDouble((String) SharedPrefs.getPref("key_new_longitude", ""))));
        }
        param.setBaseInfo(RequestHelper.getBaseInfo());
        ApiClient.getInstance().createService(LawyerApiService.class)
                .postInvitationRecord(RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_LAWYER_INVITATION_RECORD"))
                .enqueue(new BaseCallback<LawyerResult>() {
                    @Override
                    public void onSuccess(Response<LawyerResult> response) {
                        LoadingManager.dismissLoading();
                        LawyerResult body = response.body();
                        // setNewData replaces the whole list, so each resume shows the server's
                        // current list instead of adding to the old one.
                        adapter.setNewData(body.getInvitationVOList());
                        if(body.getLawyerAmount() != null){
                            // The total price is written only when present, otherwise the earlier
                            // text stays. The count is written whenever the amount object exists.
                            if(body.getLawyerAmount().getInvitationTotalPrice() != null)
                                tvInviteAmount.setText(body.getLawyerAmount().getInvitationTotalPrice() + "");
                            tvInviteNum.setText(body.getLawyerAmount().getInvitationCount()+"");
                        }
                        // The footer is chosen by list size. An empty list gets the no-record
                        // footer. Any other size gets a footer with an underlined link that opens
                        // the invitation detail screen.
                        if(body.getInvitationVOList().size() == 0){
                            View footView = LayoutInflater.from(activity).inflate(R.layout.layout_invite_foot_nolog, (ViewGroup) rvInviteNum.getParent(), false);
                            adapter.setFooterView(footView);
                        }else {
                            View footView = LayoutInflater.from(activity).inflate(R.layout.layout_invite_foot, (ViewGroup) rvInviteNum.getParent(), false);
                            TextView tvInviteRecord = (TextView)footView.findViewById(R.id.tv_invite_record);
                            tvInviteRecord.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    InviteDetailActivity.start(activity);
                                }
                            });
                            // setFlags sets the paint's whole flag set, here to the underline flag
                            // only.
                            tvInviteRecord.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            adapter.setFooterView(footView);
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        LoadingManager.dismissLoading();
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.iv_to_invite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.iv_to_invite:
                // Signed-out users go to login. Signed-in users get the configured share URL with
                // "&version=V&ucode=U" appended, where V is the app version and U the user code.
                // The link is shown in a popup at the bottom of the screen.
                if (!UserManager.isLoggedIn())
                    LoginActivity.start(activity);
                else {
                    shareUrl = AppConfig.getAppSet().getLawyer_share_url() + "&version=" + RequestHelper.getAppVersion() + "&ucode=" + UserManager.getUcode();
                    sharePopWindow = new ShareNewPopWindow(activity, ShareNewPopWindow.Type.BLACK, shareUrl);
                    sharePopWindow.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Forwards results to the Umeng share SDK so that share flows started from the popup receive
      // them.
      UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts this screen with a plain intent and no extras, since the data is fetched on resume.
     */
    public static void launch(Context context) {
            context.startActivity(new Intent(context, InviteActivity.class));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press runs goBack, not auto-repeats. The event still goes on to the
        // superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            goBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Common exit path for the back icon and the back key.
     */
    void goBack(){

        // Open the main screen first when leaving would otherwise leave no screen behind
        if(AppManager.getInstance().getActivityCount() == 1 && !AppManager.getInstance().hasMainActivity()){
            startActivity(new Intent(this,MainActivity.class));
        }

        finish();
    }
}
