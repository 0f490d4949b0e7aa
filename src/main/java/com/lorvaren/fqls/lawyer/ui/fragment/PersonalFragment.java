/*
 * Shows the lawyer's card on the personal tab and sends taps on its entries to the personal
 * screens. initData binds the card views and the entry click handlers, then draws the card.
 * refreshAuthView redraws the card from the lawyer stored by UserManager. It runs again on every
 * resume and after loadLawyerInfo's request returns. loadLawyerInfo posts a signed request, stores
 * the returned lawyer only while someone is still logged in, then redraws. onClick sends every tap
 * except the settings entry to the login screen when nobody is logged in.
 */
package com.lorvaren.fqls.lawyer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.ResultCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseFragment;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerInfoParam;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerResult;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;
import com.lorvaren.fqls.lawyer.ui.activity.AcceptOrderSetActivity;
import com.lorvaren.fqls.lawyer.ui.activity.InviteActivity;
import com.lorvaren.fqls.lawyer.ui.activity.LoginActivity;
import com.lorvaren.fqls.lawyer.ui.activity.MyEvaluationActivity;
import com.lorvaren.fqls.lawyer.ui.activity.MyOrderActivity;
import com.lorvaren.fqls.lawyer.ui.activity.MyWallteActivity;
import com.lorvaren.fqls.lawyer.ui.activity.PersonalInfoActivity;
import com.lorvaren.fqls.lawyer.ui.activity.PriorityOrderOpenedActivity;
import com.lorvaren.fqls.lawyer.ui.activity.PriorityOrderUnOpenActivity;
import com.lorvaren.fqls.lawyer.ui.activity.SetActivity;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.ImageLoader;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.utils.StringUtils;
import com.lorvaren.fqls.lawyer.utils.UserManager;

import retrofit2.Response;

/**
 * 我的 tab of MainActivity: the lawyer's card (avatar, name, office, audit state) and the entries
 * to the personal screens. Every entry but 系统设置 needs a login.
 */
public class PersonalFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The card views stay null until initData runs; refreshAuthView treats a null tvName as the
     * sign that they are not bound yet.
     */
    private ImageView ivAvatar;
    private TextView tvName;
    private TextView tvCompany;
    private TextView tvAuthStatus;

    public static PersonalFragment newInstance() {
        return new PersonalFragment();
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal, null);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivAvatar = (ImageView) findInRoot(R.id.iv_avatar);
        tvName = (TextView) findInRoot(R.id.tv_name);
        tvCompany = (TextView) findInRoot(R.id.tv_company);
        tvAuthStatus = (TextView) findInRoot(R.id.tv_auth_status);
        // Every id handled in onClick's switch must be listed here, or taps on it never reach
        // onClick.
        int[] entries = {R.id.ll_lawyer_card, R.id.ll_my_order, R.id.ll_accept_set, R.id.ll_wallet,
                R.id.ll_evaluation, R.id.ll_priority, R.id.ll_invite, R.id.ll_set};
        for (int id : entries) {
            findInRoot(id).setOnClickListener(this);
        }
        // Draws the card at once from the stored lawyer, before any request has returned.
        refreshAuthView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logout on another screen leaves MainActivity's refresh silent, so the card is redrawn here.
        refreshAuthView();
    }

    /**
     * Fetches the lawyer (FQ_GET_LAWYER_INFO), stores it and redraws the card.
     */
    public void loadLawyerInfo() {
        // Without a login there is nothing to fetch, so the card switches to the login prompt
        // instead.
        if (!UserManager.isLoggedIn()) {
            refreshAuthView();
            return;
        }
        LawyerInfoParam param = new LawyerInfoParam();
        param.setBaseInfo(RequestHelper.getBaseInfo());
        // The saved device push token goes along with the request, or an empty string when none
        // has been saved.
        param.setPush_token((String) SharedPrefs.getPref("key_new_device_token", ""));
        // The body is signed by RequestHelper and posted to the address AppConfig resolves for
        // FQ_GET_LAWYER_INFO.
        ApiClient.getInstance().createService(LawyerApiService.class)
                .postLawyerInfo(RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_GET_LAWYER_INFO"))
                .enqueue(new ResultCallback<LawyerResult>() {
                    @Override
                    public void onSuccess(Response<LawyerResult> response) {
                        LawyerVO lawyerVO = response.body().getLawyer();
                        // The user may have logged out while the request ran.
                        if (lawyerVO != null && UserManager.isLoggedIn()) {
                            SharedPrefs.saveLawyer(context, lawyerVO);
                        }
                        // The card is redrawn even when no lawyer came back, so it always shows
                        // what is stored.
                        refreshAuthView();
                    }

                    // A failure leaves the stored lawyer and the card as they were.
                    @Override
                    public void onError(String msg) {
                    }
                });
    }

    /**
     * Redraws the card from the stored lawyer. Does nothing before the view exists.
     */
    public void refreshAuthView() {
        // onResume and loadLawyerInfo's callback can run before initData has bound the views.
        if (tvName == null) {
            return;
        }
        // The lawyer is read again on every redraw, so a profile saved by another screen shows up
        // here.
        lawyer = UserManager.getLawyer();
        if (!UserManager.isLoggedIn()) {
            ivAvatar.setImageResource(R.mipmap.ic_logo);
            tvName.setText("登录/注册");
            tvCompany.setText("登录后即可接单");
            tvAuthStatus.setVisibility(View.GONE);
            return;
        }
        // An empty avatar address shows the app logo instead of loading nothing.
        if (TextUtils.isEmpty(lawyer.getAvator())) {
            ivAvatar.setImageResource(R.mipmap.ic_logo);
        } else {
            ImageLoader.with(context).loadAvatar(lawyer.getAvator(), ivAvatar);
        }
        // A real name X is shown as X律师; without a real name the card shows the phone number as
        // masked by StringUtils.
        tvName.setText(TextUtils.isEmpty(lawyer.getRname()) ? StringUtils.maskPhone(lawyer.getPhone()) : lawyer.getRname() + "律师");
        tvCompany.setText(TextUtils.isEmpty(lawyer.getCompany()) ? "未填写执业机构" : lawyer.getCompany());
        tvAuthStatus.setVisibility(View.VISIBLE);
        // An authstatus of 0 shows verified, 1 shows under review and 2 shows rejected; any other
        // value is shown as not yet verified, with a prompt to start.
        switch (lawyer.getAuthstatus()) {
            case 0:
                tvAuthStatus.setText("已认证");
                break;
            case 1:
                tvAuthStatus.setText("认证审核中");
                break;
            case 2:
                tvAuthStatus.setText("认证未通过，请重新认证");
                break;
            default:
                tvAuthStatus.setText("未认证，去认证");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Settings is the one entry open without a login, so it is handled before the login check.
        if (v.getId() == R.id.ll_set) {
            startActivity(new Intent(context, SetActivity.class));
            return;
        }
        // Every other entry needs a login, so the tap opens the login screen instead of the
        // entry's target.
        if (!UserManager.isLoggedIn()) {
            LoginActivity.start(context);
            return;
        }
        switch (v.getId()) {
            case R.id.ll_lawyer_card:
                PersonalInfoActivity.start(context);
                break;
            case R.id.ll_my_order:
                MyOrderActivity.start(context);
                break;
            case R.id.ll_accept_set:
                startActivity(new Intent(context, AcceptOrderSetActivity.class));
                break;
            case R.id.ll_wallet:
                MyWallteActivity.start(context);
                break;
            case R.id.ll_evaluation:
                startActivity(new Intent(context, MyEvaluationActivity.class));
                break;
            case R.id.ll_priority:
                // A nonzero vip_switch on the stored lawyer picks the opened screen; 0 picks the
                // unopened one.
                if (UserManager.getLawyer().getVip_switch() != 0) {
                    PriorityOrderOpenedActivity.start(context);
                } else {
                    PriorityOrderUnOpenActivity.start(context);
                }
                break;
            case R.id.ll_invite:
                InviteActivity.launch(context);
                break;
        }
    }
}
