/*
 * Keeps one shared countdown timer in a static field: createTimer cancels the timer it created
 * before, then builds and stores a new one. The tick and finish hooks are the only overrides.
 */
package com.lorvaren.fqls.lawyer.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownHelper extends CountDownTimer {

    private static CountDownHelper instance;



    public CountDownHelper(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * The returned timer is not started here, so the caller must call start() on it.
     */
    public static CountDownHelper createTimer(long millisInFuture, long countDownInterval, final TextView textView) {

        if (instance != null) {
            instance.cancel();
        }
        instance = null;

        instance = new CountDownHelper(millisInFuture, countDownInterval);

        return instance;
    }






    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {

    }
}
