/*
 * Shows a share menu, sized to its content, with wechat, wechat moment and sina rows. Each row
 * calls its own OnShareOptionListener method and then closes the popup. The close row only closes
 * it. Unlike the other popups in this package, it sets no background drawable.
 */
package com.lorvaren.fqls.lawyer.ui.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.base.DimmingPopupWindow;

public class SharePopup extends DimmingPopupWindow implements View.OnClickListener {
    private Context context;
    private OnShareOptionListener listener;

    public SharePopup(Context context, OnShareOptionListener onShareOptionListener) {
        super(context);
        this.context = context;
        this.listener = onShareOptionListener;
        View v = LayoutInflater.from(context).inflate(R.layout.pop_share, null);
        // 点击返回键，消失
        bindBackKey(v);
        initViews(v);
    }

    /**
     * 点击返回键，消失
     */
    private void bindBackKey(View v) {
        // 设置外层可点击
        setOutsideTouchable(true);
        setContentView(v);
        // 设置宽
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Being focusable lets the popup receive key events, such as back, while it is showing.
        setFocusable(true);
    }

    private void initViews(View v) {
        LinearLayout wechatLayout = (LinearLayout) v.findViewById(R.id.ll_wechat);
        LinearLayout wechatMomentLayout = (LinearLayout) v.findViewById(R.id.ll_wechat_moment);
        LinearLayout sinaLayout = (LinearLayout) v.findViewById(R.id.ll_sina);
        wechatLayout.setOnClickListener(this);
        wechatMomentLayout.setOnClickListener(this);
        sinaLayout.setOnClickListener(this);
        LinearLayout close = (LinearLayout) v.findViewById(R.id.ll_close);
        close.setOnClickListener(this);
    }

    public interface OnShareOptionListener {
        public void onWechatClick();

        public void onWechatMomentClick();

        public void onSinaClick();
    }

    @Override
    public void onClick(View view) {
        // The listener is called before dismiss, so each callback runs while the popup is still
        // showing. The listener must be non-null before any share row is tapped.
        switch (view.getId()) {
            case R.id.ll_wechat:
                listener.onWechatClick();
                dismiss();
                break;
            case R.id.ll_wechat_moment:
                listener.onWechatMomentClick();
                dismiss();
                break;
            case R.id.ll_sina:
                listener.onSinaClick();
                dismiss();
                break;
            case R.id.ll_close:
                dismiss();
                break;

        }
    }
}
