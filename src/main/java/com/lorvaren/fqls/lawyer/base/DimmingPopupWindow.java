/*
 * A PopupWindow that dims the host activity's window while it is shown. Every show overload calls
 * the framework method and then animates the window alpha from 1.0 down to dimAlpha, and dismiss
 * animates it back to 1.0. The alpha is written through setWindowAlpha, which reaches the window
 * through the Context given to the constructor, so that context must be an Activity.
 */
package com.lorvaren.fqls.lawyer.base;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class DimmingPopupWindow extends PopupWindow {
    private Context context;
    /**
     * Target window alpha while shown; 0.88 leaves the activity at 88% opacity.
     */
    private float dimAlpha = 0.88f;//背景亮度

    public DimmingPopupWindow(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        createShowAnimator().start();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        createShowAnimator().start();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        createShowAnimator().start();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        createShowAnimator().start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The restore animation starts after the popup is gone and runs 320 ms, so the dim fades
        // out slightly faster than it faded in.
        createDismissAnimator().start();
    }

    /**
     * A new animator is built on each call. With ValueAnimator's default accelerate-decelerate
     * interpolator, the value at 180 ms of the 360 ms run is the midpoint, 0.94.
     */
    private ValueAnimator createShowAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, dimAlpha);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                setWindowAlpha(value);
            }
        });
        animator.setDuration(360);
        return animator;
    }

    private ValueAnimator createDismissAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(dimAlpha, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                setWindowAlpha(value);
            }
        });
        animator.setDuration(320);
        return animator;
    }

    private void setWindowAlpha(float alpha) {
        // Casts the stored context to Activity; a context that is not an Activity throws
        // ClassCastException here.
        Window window = ((Activity) DimmingPopupWindow.this.getContext()).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        // The changed alpha takes effect only when the params are set on the window again.
        window.setAttributes(params);
    }

    /**
     * 绑定返回键
     */
    private void bindBackKey(View view) {
        // A null view does nothing. Otherwise the view is made focusable in touch mode so it can
        // receive key events. The back key dismisses the popup and is reported as handled, and
        // other keys pass through.
        if (view != null) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    boolean result = false;
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            dismiss();
                            result = true;
                            break;
                    }
                    return result;
                }
            });
        }
    }

    public Context getContext() {
        return context;
    }
}
