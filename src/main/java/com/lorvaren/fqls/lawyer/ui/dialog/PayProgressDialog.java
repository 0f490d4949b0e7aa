/*
 * Waiting dialog that animates three dots. onStart starts a Timer whose 200 ms task advances a
 * counter and posts a background change to the UI thread, and onStop cancels it. The static
 * instance holds the dialog made by create, so dismissCurrent can close it from code that has no
 * reference to it.
 */
package com.lorvaren.fqls.lawyer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.lorvaren.fqls.lawyer.R;

import java.util.Timer;
import java.util.TimerTask;

public class PayProgressDialog extends Dialog {
    private Context context;
    /**
     * Only the latest create call is held here. A dialog made earlier is no longer reachable
     * through dismissCurrent.
     */
    public static PayProgressDialog instance = null;
    private View dot1;
    private View dot2;
    private View dot3;
    /**
     * Incremented on the timer thread. Its value modulo 3 chooses the dot pattern.
     */
    private int tickCount = 0;
    /**
     * The timer is created when the dialog starts and cancelled when it stops.
     */
    private Timer timer;

    public PayProgressDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public static PayProgressDialog create(Context context) {
        // The previous instance is only dropped, not dismissed.
        instance = null;
        instance = new PayProgressDialog(context);
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable());

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_pay_progress, null);
        setContentView(contentView);

        dot1 = contentView.findViewById(R.id.dot1);
        dot2 = contentView.findViewById(R.id.dot2);
        dot3 = contentView.findViewById(R.id.dot3);
    }

    @Override
    protected void onStart() {
        super.onStart();
        timer = new Timer();
        // No initial delay and a 200 ms period, so one full cycle of three patterns takes 600 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                tickCount++;
                // View changes must happen on the UI thread, so the update is posted through dot1
                // instead of being applied on the timer thread.
                dot1.post(new Runnable() {
                    @Override
                    public void run() {
                        // tickCount is read when the runnable runs, not when it is posted.
                        // progress1 moves right on each tick: tick 1 puts it on dot2, tick 2 on
                        // dot3, and tick 3 (3 % 3 = 0) back on dot1.
                        switch (tickCount%3) {
                            case 0:
                                dot1.setBackgroundResource(R.drawable.bg_circle_progress1);
                                dot2.setBackgroundResource(R.drawable.bg_circle_progress2);
                                dot3.setBackgroundResource(R.drawable.bg_circle_progress3);
                                break;
                            case 1:
                                dot1.setBackgroundResource(R.drawable.bg_circle_progress3);
                                dot2.setBackgroundResource(R.drawable.bg_circle_progress1);
                                dot3.setBackgroundResource(R.drawable.bg_circle_progress2);
                                break;
                            case 2:
                                dot1.setBackgroundResource(R.drawable.bg_circle_progress2);
                                dot2.setBackgroundResource(R.drawable.bg_circle_progress3);
                                dot3.setBackgroundResource(R.drawable.bg_circle_progress1);
                                break;
                        }
                    }
                });
            }
        }, 0, 200);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A cancelled Timer cannot be scheduled again, which is why onStart builds a new one. The
        // null check and reset let onStop run more than once.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Does nothing when there is no instance and only dismisses one that is showing. The reference
     * is cleared in both cases.
     */
    public static void dismissCurrent() {
        if (instance != null) {
            if (instance.isShowing()) {
                instance.dismiss();
            }
            instance = null;
        }
    }
}
