/*
 * Offers a full-screen choice of payment method for a given amount and hands the chosen type code
 * to OnPayMethodSelectedListener when the pay button is tapped. initPayOptions compares the
 * balance with the amount. From that it shows either the balance row or a not-enough-balance
 * notice, and it preselects a method. onClick then keeps selectedPayType and the three check boxes
 * in step as the rows are tapped. The type codes are "1" for the alipay row, "2" for wechat and
 * "3" for balance. Codes 1 and 2 are reported only when the matching app is installed. The popup
 * stays open after reporting and closes only from the background or the close row.
 */
package com.lorvaren.fqls.lawyer.ui.popwindow;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.base.DimmingPopupWindow;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.List;

public class PayMethodPopup extends DimmingPopupWindow implements View.OnClickListener {
    private Context context;
    private OnPayMethodSelectedListener listener;
    private CheckBox  alipayCheck,wechatCheck,balanceCheck;
    private TextView payButton;
    private LinearLayout alipayLayout,wechatLayout,closeLayout;
    /**
     * The pay type code sent to the listener. An empty string means nothing has been chosen.
     */
    private String selectedPayType="";
    /**
     * Both values are compared with compareTo, which ignores scale, so 10.0 and 10.00 count as
     * equal.
     */
    private BigDecimal amount,balance;

    public PayMethodPopup(Context context,BigDecimal balance,BigDecimal amount, OnPayMethodSelectedListener onPayMethodSelectedListener) {
        super(context);
        this.context=context;
        this.listener=onPayMethodSelectedListener;
        this.amount=amount;
        this.balance=balance;
        View v = LayoutInflater.from(context).inflate(R.layout.pop_pay, null);
        setupWindow(v);
        initPayOptions(v);

    }

    /**
     * 初始化支付方式选项，余额不足时默认选中微信
     */
    private void initPayOptions(View v) {
        alipayLayout=(LinearLayout)v.findViewById(R.id.ll_alipay);
        wechatLayout =(LinearLayout)v.findViewById(R.id.ll_wechat);
        v.findViewById(R.id.view_bg).setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        payButton=(TextView)v.findViewById(R.id.tv_topay);
        // A zero amount hides both app rows, leaving only the balance option. compareTo treats 0
        // and 0.00 the same.
        if(amount.compareTo(new BigDecimal(0.0))==0){
            alipayLayout.setVisibility(View.GONE);
            wechatLayout.setVisibility(View.GONE);
        }
        payButton.setOnClickListener(this);

        // The amount is printed as BigDecimal text, so its scale shows. For example, an amount of
        // 12.50 prints as 12.50 rather than 12.5.
        payButton.setText("立即支付"+amount+"元");
        alipayCheck=(CheckBox)v.findViewById(R.id.cb_alipay);
        wechatCheck=(CheckBox)v.findViewById(R.id.cb_wechat);
        balanceCheck=(CheckBox)v.findViewById(R.id.cb_balance_pay);
        closeLayout=(LinearLayout)v.findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        LinearLayout balancePaylayout=(LinearLayout)v.findViewById(R.id.ll_balance_pay);
        balancePaylayout.setOnClickListener(this);
        LinearLayout noBalancelayout=(LinearLayout)v.findViewById(R.id.ll_no_enough_balance);
        // compareTo returns -1 only when the balance is below the amount. For example, a balance
        // of 5 against an amount of 8 hides the balance row and shows the notice, while equal
        // values count as enough.
        balancePaylayout.setVisibility(balance.compareTo(amount)==-1?View.GONE:View.VISIBLE);
        noBalancelayout.setVisibility(balance.compareTo(amount)==-1? View.VISIBLE:View.GONE);
        TextView textBalance=(TextView)v.findViewById(R.id.tv_balance_pay);
        TextView textNoBalance=(TextView)v.findViewById(R.id.tv_balance_noenough);
        textBalance.setText("(剩余:¥"+balance+")");
        textNoBalance.setText("(剩余:¥"+balance+")");
        // The preselection matches the visible rows: wechat is checked when the balance is too
        // low, and balance otherwise. Either way, selectedPayType holds a code as soon as the
        // popup is built.
        if(balance.compareTo(amount)==-1){
            selectedPayType="2";
            wechatCheck.setChecked(true);
            alipayCheck.setChecked(false);
            balanceCheck.setChecked(false);
        }else{
            selectedPayType="3";
            wechatCheck.setChecked(false);
            alipayCheck.setChecked(false);
            balanceCheck.setChecked(true);
        }
    }
    private void setupWindow(View v) {
        // 设置外层可点击
        setOutsideTouchable(true);
        setContentView(v);
        // 设置宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x66000000));
    }

    @Override
    public void onClick(View view) {
        // Each selection case sets the code and checks exactly one box, so the three boxes behave
        // like a radio group driven by their rows.
        switch (view.getId()){
            case R.id.view_bg:
                dismiss();
                break;
                case R.id.ll_close:
                    dismiss();
                    break;
            case R.id.ll_wechat:
                selectedPayType="2";
                wechatCheck.setChecked(true);
                alipayCheck.setChecked(false);
                balanceCheck.setChecked(false);
                break;
            case R.id.ll_balance_pay:
                selectedPayType="3";
                wechatCheck.setChecked(false);
                alipayCheck.setChecked(false);
                balanceCheck.setChecked(true);
                break;
            case R.id.ll_alipay:
                selectedPayType="1";
                alipayCheck.setChecked(true);
                wechatCheck.setChecked(false);
                balanceCheck.setChecked(false);
                break;
            case R.id.tv_topay:
                // Only codes 1 and 2 need an installed app. Any other code, here 3, is reported
                // directly.
                if(selectedPayType.equals("")){
                    ToastUtils.showShort("请选择支付方式");
                }else{
                    if(selectedPayType.equals("1")){
                        if(isAlipayInstalled(context)){
                            // Reported only if the install check passes. On failure that check has
                            // already shown its own toast and nothing is sent.
                            listener.onPayMethodSelected(selectedPayType);
                        }
                    }else{
                        if(selectedPayType.equals("2")){
                            if(isWechatInstalled(context)){
                                listener.onPayMethodSelected(selectedPayType);
                            }
                        }else{
                            listener.onPayMethodSelected(selectedPayType);
                        }
                    }

                }

                break;
        }
    }

    /**
     * Scans the installed packages for one exact package name and returns true at the first match.
     * If the list is null or has no match, it shows a toast and returns false, so callers need not
     * warn again.
     */
    private boolean isAlipayInstalled(Context context) {
        boolean bhasInstalled =false;
        List<PackageInfo> listPackages = context.getPackageManager().getInstalledPackages(0);
        if (listPackages!=null) {
            for (int i = 0; i < listPackages.size(); i++) {
                PackageInfo info = listPackages.get(i);
                String packageName = info.packageName;
                if(packageName.equals("com.eg.android.AlipayGphone")){
                    bhasInstalled =true;
                    return bhasInstalled;
                }
            }
        }
        ToastUtils.showShort("抱歉，您尚未安装支付宝");
        return bhasInstalled;
    }

    /**
     * Same scan as isAlipayInstalled, using the wechat package name and message.
     */
    private boolean isWechatInstalled(Context context) {
        boolean bhasInstalled =false;
        List<PackageInfo> listPackages = context.getPackageManager().getInstalledPackages(0);
        if (listPackages!=null) {
            for (int i = 0; i < listPackages.size(); i++) {
                PackageInfo info = listPackages.get(i);
                String packageName = info.packageName;
                if(packageName.equals("com.tencent.mm")){
                    bhasInstalled =true;
                    return bhasInstalled;
                }
            }
        }
        ToastUtils.showShort("抱歉，您尚未安装微信");
        return bhasInstalled;
    }

    public interface OnPayMethodSelectedListener {
        public void onPayMethodSelected(String payType);
    }

}
