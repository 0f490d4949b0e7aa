/*
 * Lets the user review where incoming cases are accepted from. The address row opens
 * AddressSetActivity, the time row only shows a toast, and back closes the screen. Each time the
 * screen resumes, the city label is rebuilt from the stored province code and the lawyer's choice
 * fields. Because of this, the label shows a new choice after returning from the address screen.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.bean.vo.area.AreaVO;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;

public class AcceptOrderSetActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_accept_city)
    TextView tvAcceptCity;
    /**
     * Reloaded from SharedPrefs on every resume and never written back by this class.
     */
    private String provinceCode;
    private AreaVO area;

    @Override
    public int getLayoutId() {
        return R.layout.activity_accept_order_set;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        tvTitle.setText("接收案源设置");
        AppConfig.trackEvent("StatPageView", "StatPageView", "进入接收案源设置");
    }


    /**
     * The switch is on the clicked view's id, and ids outside the three cases do nothing.
     */
    @OnClick({R.id.rl_to_set_address, R.id.rl_to_set_time, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_to_set_address:

                AppConfig.trackEvent("StatPageView", "StatPageView", "进入案源省市设置-接收案源设置");

                AddressSetActivity.start(activity);
                break;
            // The time setting has no screen yet, so this case only shows a toast.
            case R.id.rl_to_set_time:
                ToastUtils.showShort("抱歉，该设置暂未开通");
                break;
            case R.id.iv_back:
                this.finish();
                break;
        }

    }

    /**
     * Refreshes on resume, not in initData, so changes made in AddressSetActivity are shown when
     * the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshCityText();
    }

    private void refreshCityText() {
        // If no code is stored, the default "-1" is passed to AppConfig.getAreaByCode.
        provinceCode = ((String) SharedPrefs.getPref("key_new_province_code", "-1"));
        area = AppConfig.getAreaByCode(provinceCode);
        // When is_choice is 0, the stored province's area name is shown. Otherwise a
        // choice_province value is shown if a choice_prov_code exists, and if not, the
        // comma-separated city list is shown with " | " between items. For example, "A,B" becomes
        // "A | B".
        if (lawyer.getIs_choice() == 0) {
            tvAcceptCity.setText(area.getName());
        } else {
            String show = TextUtils.isEmpty(lawyer.getChoice_prov_code()) ? lawyer.getChoice_city().replaceAll(",", " | ")
                    : lawyer.getChoice_province();
            tvAcceptCity.setText(show);
        }

    }
}
