/*
 * Offers seven cooperation types and reports the tapped one to a listener as one of
 * PublishCooperationActivity's type constants. onCreate inflates the layout, and bindClicks routes
 * rows ll_01 through ll_07 to onClick. onClick maps the rows in order to archive search, case
 * agent, filing, payment, court hearing, meeting and other, then dismisses.
 */
package com.lorvaren.fqls.lawyer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.ui.activity.cooperation.PublishCooperationActivity;

/**
 * 选择合作方式弹窗
 */
public class CooperationDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private CooperationListener listener;

    public CooperationDialog(@NonNull Context context, CooperationListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_cooperation, null);
        setContentView(view);

        bindClicks(view);
    }

    /**
     * Each of the seven ids must be present in the inflated layout, because findViewById returns
     * null for a missing view and the setOnClickListener call on it would then throw.
     */
    void bindClicks(View view) {
        view.findViewById(R.id.ll_01).setOnClickListener(this);
        view.findViewById(R.id.ll_02).setOnClickListener(this);
        view.findViewById(R.id.ll_03).setOnClickListener(this);
        view.findViewById(R.id.ll_04).setOnClickListener(this);
        view.findViewById(R.id.ll_05).setOnClickListener(this);
        view.findViewById(R.id.ll_06).setOnClickListener(this);
        view.findViewById(R.id.ll_07).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the seven rows are registered with this listener, so every click reaches one of the
        // cases.
        switch (v.getId()) {
            case R.id.ll_01:
                listener.onTypeSelected(PublishCooperationActivity.TYPE_ARCHIVE_SEARCH);
                break;
            case R.id.ll_02:
                listener.onTypeSelected(PublishCooperationActivity.TYPE_CASE_AGENT);
                break;
            case R.id.ll_03:
                listener.onTypeSelected(PublishCooperationActivity.TYPE_FILING);
                break;
            case R.id.ll_04:
                listener.onTypeSelected(PublishCooperationActivity.TYPE_PAYMENT);
                break;
            case R.id.ll_05:
                listener.onTypeSelected(PublishCooperationActivity.TYPE_COURT_HEARING);
                break;
            case R.id.ll_06:
                listener.onTypeSelected(PublishCooperationActivity.TYPE_MEETING);
                break;
            case R.id.ll_07:
                listener.onTypeSelected(PublishCooperationActivity.TYPE_OTHER);
                break;
        }
        // Runs after the listener for every click, so the dialog closes once a type has been
        // reported.
        dismiss();
    }

    /**
     * Receives the int type constant chosen in onClick.
     */
    public interface CooperationListener {
        void onTypeSelected(int type);
    }

}
