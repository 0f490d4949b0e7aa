/*
 * Shows a loading dialog from R.layout.dialog_progress whose image drawable is played as a frame
 * animation. The image and its drawable are looked up in onCreate. The animation starts in onStart
 * and stops in onStop, so it runs only while the dialog is on screen. Touching outside the dialog
 * does not close it.
 */
package com.lorvaren.fqls.lawyer.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.lorvaren.fqls.lawyer.R;

/**
 * 定制putdown弹框
 */
public class LoadingDialog extends AlertDialog{

    private ImageView refreshImage;
    private AnimationDrawable animation;


    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_progress);

        // A ColorDrawable made without arguments is transparent, so the default dialog frame
        // background is not drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable());
        setCanceledOnTouchOutside(false);
        refreshImage = findViewById(R.id.refreshing_drawable_img);
        animation = (AnimationDrawable) refreshImage.getDrawable();

    }

    @Override
    protected void onStart() {
        super.onStart();
        animation.start();
    }
    @Override
    protected void onStop() {
        super.onStop();
        animation.stop();
    }




}
