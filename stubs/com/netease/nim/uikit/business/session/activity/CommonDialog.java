// Stand-in for the NetEase IM UI kit's CommonDialog: a message, an optional smaller tip and two
// buttons; either button closes it and calls the listener.
package com.netease.nim.uikit.business.session.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CommonDialog extends Dialog {
    public static final int GRAY = 0xFF999999;
    public static final int BLUE = 0xFF2D8CF0;

    public interface OnConfimListener {
        void leftClick();

        void rightClick();
    }

    private final TextView content;
    private final TextView contentTip;
    private final TextView leftBtn;
    private final TextView rightBtn;
    private OnConfimListener listener;

    public CommonDialog(Context context) {
        super(context);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        content = new TextView(context);
        content.setTextSize(16);
        content.setGravity(Gravity.CENTER);
        root.addView(content);
        contentTip = new TextView(context);
        contentTip.setTextSize(13);
        contentTip.setTextColor(GRAY);
        contentTip.setGravity(Gravity.CENTER);
        contentTip.setVisibility(View.GONE);
        root.addView(contentTip);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setPadding(0, pad, 0, 0);
        leftBtn = button(context, buttons, 0xFF333333);
        rightBtn = button(context, buttons, BLUE);
        root.addView(buttons);
        setContentView(root);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.leftClick();
                }
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.rightClick();
                }
            }
        });
    }

    private static TextView button(Context context, LinearLayout row, int color) {
        TextView button = new TextView(context);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public static CommonDialog getIns(Context context) {
        return new CommonDialog(context);
    }

    public CommonDialog setContent(String text) {
        content.setText(text);
        return this;
    }

    public CommonDialog setContentTip(String text) {
        contentTip.setText(text);
        contentTip.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialog setLeftBtnStr(String text) {
        leftBtn.setText(text);
        return this;
    }

    public CommonDialog setRightBtnStr(String text) {
        rightBtn.setText(text);
        return this;
    }

    public CommonDialog setLeftColor(int color) {
        leftBtn.setTextColor(color);
        return this;
    }

    public CommonDialog setRightColor(int color) {
        rightBtn.setTextColor(color);
        return this;
    }

    public CommonDialog setOnClickListener(OnConfimListener listener) {
        this.listener = listener;
        return this;
    }
}
