// Stand-in for the NetEase IM UI kit's CancelTipDialog: tells the lawyer the user cancelled the
// order; its button closes it and calls confim().
package com.netease.nim.uikit.business.session.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CancelTipDialog extends Dialog {
    public interface OnConfimListener {
        void confim();
    }

    public CancelTipDialog(Context context, final OnConfimListener listener) {
        super(context);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView content = new TextView(context);
        content.setText("用户已取消该订单");
        content.setTextSize(16);
        content.setGravity(Gravity.CENTER);
        root.addView(content);
        TextView button = new TextView(context);
        button.setText("我知道了");
        button.setTextSize(16);
        button.setTextColor(CommonDialog.BLUE);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, pad, 0, 0);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.confim();
                }
            }
        });
        root.addView(button);
        setContentView(root);
    }
}
