/*
 * Two-button confirmation dialog. The constructors only store the texts and the listener, and
 * onCreate inflates dialog_m and fills it. A click on the left or right view is passed to the
 * matching Listener method. onClick never calls dismiss, so the dialog stays open unless the
 * listener closes it.
 */
package com.lorvaren.fqls.lawyer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.R;

/**
 * 自定义确认 Dialog，带可选标题和左右两个按钮
 */

public class ConfirmDialog2 extends Dialog implements View.OnClickListener {

    private Context context;
    private String content;
    private String title;
    private String leftText;
    private String rightText;
    private String hint;
    private Listener listener;

    public ConfirmDialog2(@NonNull Context context, String content, String leftText, String rightText, Listener listener) {
        super(context);
        this.context = context;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
        this.listener = listener;
        // With an empty title, onCreate leaves the title view in whatever visibility the layout
        // gives it, because it only shows the view for a non-empty title.
        this.title = "";
    }

    public ConfirmDialog2(@NonNull Context context, String title, String content, String leftText, String rightText, Listener listener) {
        super(context);
        this.context = context;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
        this.listener = listener;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty ColorDrawable replaces the default window background, so only the inflated
        // layout is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable());
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_m, null);
        setContentView(contentView);

        TextView contentText = contentView.findViewById(R.id.tv_content);
        TextView titleText = contentView.findViewById(R.id.tv_title);
        // TextUtils.isEmpty is true for null and for a zero-length string, so a null title passed
        // to the six-argument constructor is handled like the default.
        if (!TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
        // These locals shadow the leftText and rightText fields, so the stored button texts are
        // read through this.
        TextView leftText = contentView.findViewById(R.id.tv_left);
        TextView rightText = contentView.findViewById(R.id.tv_right);

        contentText.setText(content);
        leftText.setText(this.leftText);
        rightText.setText(this.rightText);

        leftText.setOnClickListener(this);
        rightText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other view id is ignored. listener is called without a null check, so it must be set
        // before either button is clicked.
        switch (v.getId()) {
            case R.id.tv_right:
                listener.onRightClick();
                break;
            case R.id.tv_left:
                listener.onLeftClick();
                break;
        }
    }

    /**
     * onRightClick is fired by tv_right and onLeftClick by tv_left.
     */
    public interface Listener {
        void onRightClick();
        void onLeftClick();
    }
}
