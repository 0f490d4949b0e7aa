/*
 * Hosts MyOrderFragment in the order_main container under the title 我的案源 and finishes when back is
 * tapped. On recreation initData reuses the fragment that onSaveInstanceState stored under the key
 * MainFragment; otherwise it creates a new one. onMessageEvent receives EventBus messages on the
 * main thread, ignores them unless this activity is the current one, and dispatches by
 * message.what to handleInstantVoiceOrder, showInstantVoice or requestCollaboration, or calls
 * fragment.loadOrders().
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.ui.fragment.MyOrderFragment;
import com.lorvaren.fqls.lawyer.utils.AppManager;
import com.lorvaren.fqls.lawyer.utils.InstantvoiceHelper;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的案源页面
 */

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    private MyOrderFragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myorder;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("我的案源");
        if (savedInstanceState != null) {
            // The key must match the one used in onSaveInstanceState so the restored instance is
            // fetched instead of a second fragment being created.
            fragment = (MyOrderFragment) getSupportFragmentManager().getFragment(savedInstanceState, "MainFragment");
        } else {
            fragment = MyOrderFragment.newInstance();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.order_main, fragment).commit();
    }

    @OnClick({R.id.iv_back})
    void back() {
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores a reference to the current fragment so initData can get the same instance back
        // after the activity is recreated.
        getSupportFragmentManager().putFragment(outState, "MainFragment", fragment);
    }

    /**
     * Starts this activity from any Context with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        //只有当我在我的案源页面时才执行相应的逻辑
        if (activity != AppManager.getInstance().getCurrentActivity()) return;
        switch (message.what) {
            case 1007:
                handleInstantVoiceOrder(message);
                break;
            case 1009:
                // message.obj is cast to int, so each of these messages must carry an Integer;
                // 1009 passes true as the second argument, while 1012 and 1013 pass false.
                showInstantVoice((int) message.obj, true);
                break;
            case 1012:
                showInstantVoice((int) message.obj, false);
                break;
            case 1013:
                showInstantVoice((int) message.obj, false);
                break;
            case 1020:
                int orderId = (int) message.obj;
                InstantvoiceHelper.completeConsultByOid(activity, orderId, 2);
                break;
            case 1024:
                requestCollaboration(message);
                break;
            case 1026:
                fragment.loadOrders();
                break;
        }
    }
}
