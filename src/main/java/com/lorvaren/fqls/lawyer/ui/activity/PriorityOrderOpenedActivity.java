/*
 * Screen for the lawyer's case-distribution settings: remaining personal and office counts, two
 * on/off switches, selected business categories and a description. loadLawyerInfo fetches the data
 * on every onResume. refreshSwitches is the only code that turns a LawyerVO into switch icons,
 * category text and the cached switch values. A switch tap sends both values through updateSwitch,
 * with the tapped one set to 1 or 2 and the other kept as last reported, and the server's reply
 * redraws the switches. Back, by button or key, goes through AppManager to MainActivity rather
 * than finish().
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.bean.vo.casefee.CaseFeeInfoVO;
import com.lorvaren.fqls.lawyer.bean.vo.casefee.CaseFeeParam;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerInfoParam;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerResult;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;
import com.lorvaren.fqls.lawyer.ui.dialog.BusinessDialog;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.AppManager;
import com.lorvaren.fqls.lawyer.utils.ImageLoader;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.utils.StringUtils;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;

import retrofit2.Response;

public class PriorityOrderOpenedActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_avator)
    ImageView ivAvator;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_to_buy)
    TextView tvToBuy;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.iv_office_switch)
    ImageView ivOfficeSwitch;
    @BindView(R.id.toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_my_case)
    TextView tvMyCase;
    @BindView(R.id.tv_office_case)
    TextView tvOfficeCase;
    @BindView(R.id.tv_catnames)
    TextView tvCatNames;
    @BindView(R.id.fl_office_card)
    FrameLayout FlOfficeCard;
    @BindView(R.id.tv_des)
    TextView tvDes;
    /**
     * Raw switch values as last reported. updateSwitch sends 1 to turn a switch on and 2 to turn
     * it off. Any value other than 1 is drawn as off.
     */
    private int lawyerVipSwitch;
    private int officeVipSwitch;
    /**
     * Remaining case counts. They keep their previous value when the matching distribution object
     * is absent, so a missing side still shows 0 on first load.
     */
    private int lawyerCaseCount = 0;
    private int officeCaseCount = 0;
    /**
     * Derived from the raw values in refreshSwitches. They decide which way a tap flips and
     * whether the off warning appears.
     */
    boolean lawyerSwitchOn = false;
    boolean officeSwitchOn = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_priority_opend;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Only on API 23 and later is the status bar recoloured. Older devices keep their default
        // and only the toolbar changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(ResourceUtils.getColor(R.color.text_black_000));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        rlToolbar.setBackgroundColor(ResourceUtils.getColor(R.color.text_black_000));
        tvTitle.setText("优享案源");
        // lawyer comes from BaseActivity and is read here without a null check, so it must already
        // be set when initData runs.
        ImageLoader.with(activity).load(lawyer.getAvator(), ivAvator);
        tvName.setText(lawyer.getRname() + "律师" + "(" + StringUtils.maskPhone(lawyer.getPhone()) + ")");
        tvToBuy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvToBuy.getPaint().setAntiAlias(true);
        LoadingManager.getInstance().showLoading(activity);
    }

    /**
     * Fills the counts, switches, office card and description from one reply. A failure leaves the
     * screen as it was.
     */
    private void loadLawyerInfo() {
        LawyerInfoParam param = new LawyerInfoParam();
        param.setBaseInfo(RequestHelper.getBaseInfo());
        ApiClient.getInstance().createService(LawyerApiService.class).postLawyerInfo(RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_GET_LAWYER_INFO")).enqueue(new BaseCallback<LawyerResult>() {
            @Override
            public void onSuccess(Response<LawyerResult> response) {
                CaseFeeInfoVO vo = response.body().getCaseFeeInfoVO();
                if (vo.getCaseDistributionLawyer() != null)
                    lawyerCaseCount = vo.getCaseDistributionLawyer().getCase_surplus_num();
                if (vo.getCaseDistributionOffice() != null)
                    officeCaseCount = vo.getCaseDistributionOffice().getCase_surplus_num();
                tvMyCase.setText(lawyerCaseCount + "");
                tvOfficeCase.setText(officeCaseCount + "");
                refreshSwitches(response.body().getLawyer());
                // The office card is hidden when the reply has no office distribution. The office
                // count then keeps its previous value.
                FlOfficeCard.setVisibility(vo.getCaseDistributionOffice() != null ? View.VISIBLE : View.GONE);
                tvDes.setText(vo.getInstructions());
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    void refreshSwitches(LawyerVO lawyerVO) {
        // Commas become the on-screen separator. For example, "a,b" shows as "a、b".
        tvCatNames.setText(lawyerVO.getVip_catnames().replace(",", "、"));
        lawyerVipSwitch = lawyerVO.getLawyer_vip_switch();
        officeVipSwitch = lawyerVO.getOffice_vip_switch();
        // Only the value 1 counts as on. 2 or any other value shows the closed icon.
        lawyerSwitchOn = (lawyerVipSwitch == 1);
        officeSwitchOn = (officeVipSwitch == 1);
        ivSwitch.setImageResource(lawyerSwitchOn ? R.mipmap.priority_cases_quantity_open_icon : R.mipmap.priority_cases_quantity_close_icon);
        // The two switches use different open icons but share the closed one.
        ivOfficeSwitch.setImageResource(officeSwitchOn ? R.mipmap.priority_cases_quantity_lawyer_open_icon : R.mipmap.priority_cases_quantity_close_icon);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, PriorityOrderOpenedActivity.class));
    }

    @OnClick(R.id.iv_back)
    void onback() {
        AppManager.getInstance().backToActivity(MainActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed and routed to the same path as the toolbar button.
        // Other keys keep default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onback();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.iv_switch)
    void btnswitch() {
        // Flips the personal switch: on sends 2 and off sends 1. The office value is resent
        // unchanged because each update carries both.
        if (lawyerSwitchOn) {
            updateSwitch(2, officeVipSwitch);
        } else {
            updateSwitch(1, officeVipSwitch);
        }
    }

    @OnClick(R.id.iv_office_switch)
    void btnOfficeSwitch() {
        // Mirror of btnswitch. The personal value is resent unchanged while the office one flips.
        if (officeSwitchOn) {
            updateSwitch(lawyerVipSwitch, 2);
        } else {
            updateSwitch(lawyerVipSwitch, 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so counts and switches reflect changes made on the detail or
        // purchase screens this one starts.
        loadLawyerInfo();
    }

    @OnClick(R.id.ll_business)
    void chooseBusiness() {
        // The dialog receives the current vip_catids. On success the lawyer field is replaced by
        // the copy in SharedPrefs and redrawn from it, so the screen shows whatever SharedPrefs
        // holds at that moment.
        new BusinessDialog(activity, lawyer.getVip_catids(), new BusinessDialog.BusinessCallback() {
            @Override
            public void onSuccess() {
                lawyer = SharedPrefs.getLawyer(activity);
                refreshSwitches(lawyer);
            }
        }).show();
    }

    /**
     * The parameters shadow the same-named fields. The parameters are the values to send, while
     * the fields keep the last server-reported state until the reply arrives.
     */
    private void updateSwitch(int lawyerVipSwitch, int officeVipSwitch) {
        // Warns when this request would leave both switches off, that is, turning one off while
        // the other is already off. Example: with office off, tapping personal from on sends (2,
        // office value) and shows the toast.
        if (lawyerVipSwitch == 2 && !officeSwitchOn) {
            ToastUtils.showShort("关闭后将延迟案源推送哦!");
        }
        if (officeVipSwitch == 2 && !lawyerSwitchOn) {
            ToastUtils.showShort("关闭后将延迟案源推送哦!");
        }
        LoadingManager.getInstance().showLoading(activity);
        CaseFeeParam param = new CaseFeeParam();
        param.setBaseInfo(RequestHelper.getBaseInfo());
        param.setLawyer_vip_switch(lawyerVipSwitch);
        param.setOffice_vip_switch(officeVipSwitch);
        ApiClient.getInstance().createService(LawyerApiService.class).postCaseSwitchUpdate(RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_UPDATE_CASE_SWITCH")).enqueue(new BaseCallback<LawyerResult>() {
            @Override
            public void onSuccess(Response<LawyerResult> response) {
                // Icons are redrawn from the server reply, not from the values sent, so on failure
                // they stay unchanged.
                refreshSwitches(response.body().getLawyer());
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    @OnClick(R.id.tv_office_case_detail)
    void officeDetail() {
        // Type 1 opens the detail list under its second title. lawyerDetail below uses type 0.
        PriorityOrderDetailActivity.start(activity, 1);
    }

    @OnClick(R.id.tv_lawyer_case_detail)
    void lawyerDetail() {
        PriorityOrderDetailActivity.start(activity, 0);
    }

    @OnClick(R.id.tv_to_buy)
    void toBuy() {
        // The purchase screen shows the personal remaining count.
        PriorityOrderBuyActivity.start(activity, lawyerCaseCount, true);
    }
}
