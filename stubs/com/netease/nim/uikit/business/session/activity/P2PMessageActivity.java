// Stand-in for the NetEase IM UI kit's P2PMessageActivity: a plain chat screen built in code. It
// shows the peer, the order ("order_chat", OrderInfo) or cooperation ("coo_chat",
// CooperationInfo) handed to it, and the text messages kept by the in-memory MsgService.
// Its static order state is written by the app while an order chat may be open. The action button
// posts the app's EventBus messages: 1020 (oid) to finish the consult, 1024 (CooperationInfo) to
// choose this lawyer for the cooperation; the app answers 1025 / 1027. A sent message carries the
// order or collaboration id and the chat kind (ctype 0 order, 1 cooperation) as its extension.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.business.session.activity.extravo.CooperationInfo;
import com.netease.nim.uikit.business.session.activity.extravo.OrderInfo;
import com.netease.nim.uikit.business.session.activity.extravo.TypeInfoVo;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P2PMessageActivity extends Activity {
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_CHAT_TYPE = "chat_type";
    public static final String EXTRA_INFO = "info";

    /** True while a chat screen is in the foreground. */
    public static boolean isShowing;
    public static int confimStatus;
    public static int chatStep;
    private static int orderStatus;
    /** 0 none, 1 the user, 2 the lawyer confirmed the consult as finished. */
    private static int confimType;
    private static P2PMessageActivity current;

    private String peer;
    private TypeInfoVo info;
    private TextView infoView;
    private Button actionBtn;
    private LinearLayout messageList;
    private ScrollView scroll;
    private EditText input;
    private boolean cooperationChosen;

    private final Observer<List<IMMessage>> receiveObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                if (message.getSessionId().equals(peer)) {
                    addMessage(message);
                    NIMClient.getService(MsgService.class).clearUnreadCount(peer);
                }
            }
        }
    };

    public static void setOrderStatus(int status) {
        orderStatus = status;
        refreshCurrent();
    }

    public static void setConfimType(int type) {
        confimType = type;
        refreshCurrent();
    }

    private static void refreshCurrent() {
        if (current != null) {
            current.showInfo();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        peer = getIntent().getStringExtra(EXTRA_ACCOUNT);
        info = (TypeInfoVo) getIntent().getSerializableExtra(EXTRA_INFO);
        if (info instanceof OrderInfo) {
            OrderInfo order = (OrderInfo) info;
            orderStatus = order.getOrderStatus();
            chatStep = order.getChatStep();
            confimStatus = order.getConfimStatus();
        }
        int pad = (int) (12 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setText(info != null && !TextUtils.isEmpty(info.getNickname())
                ? info.getNickname() + "（" + peer + "）" : peer);
        root.addView(title);
        infoView = new TextView(this);
        root.addView(infoView);
        actionBtn = new Button(this);
        actionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAction();
            }
        });
        root.addView(actionBtn);

        scroll = new ScrollView(this);
        messageList = new LinearLayout(this);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputRow = new LinearLayout(this);
        input = new EditText(this);
        inputRow.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        inputRow.addView(send);
        root.addView(inputRow);
        setContentView(root);

        MsgService msgService = NIMClient.getService(MsgService.class);
        for (IMMessage message : msgService.queryMessages(peer)) {
            addMessage(message);
        }
        msgService.clearUnreadCount(peer);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
        EventBus.getDefault().register(this);
        showInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShowing = true;
        current = this;
        showInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShowing = false;
        if (current == this) {
            current = null;
        }
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, false);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        if (message.what == 1027 && message.obj instanceof OrderInfo && info instanceof OrderInfo) {
            OrderInfo update = (OrderInfo) message.obj;
            confimStatus = update.getConfimStatus();
            ((OrderInfo) info).setConfimStatus(update.getConfimStatus());
            ((OrderInfo) info).setEndTime(update.getEndTime());
            showInfo();
        } else if (message.what == 1025 && info instanceof CooperationInfo) {
            cooperationChosen = true;
            Toast.makeText(this, "已选择该律师合作", Toast.LENGTH_SHORT).show();
            showInfo();
        }
    }

    private void showInfo() {
        boolean canChat = true;
        if (info instanceof OrderInfo) {
            OrderInfo order = (OrderInfo) info;
            infoView.setText("咨询业务：" + order.getOrderBusiness()
                    + "\n距离：" + order.getDistance()
                    + "\n订单号：" + order.getConsult_id()
                    + "\n订单状态：" + (orderStatus < 0 ? "已取消" : orderStatus > 2 ? "已完成" : "进行中")
                    + "\n确认：" + (confimStatus == 1 ? "已完成接洽，待客户确认" : confimStatus == 2 ? "客户仍需咨询" : "未确认")
                    + (confimType == 1 ? "（用户已确认）" : confimType == 2 ? "（律师已确认）" : ""));
            canChat = orderStatus >= 0;
            actionBtn.setText("接洽完成");
            actionBtn.setVisibility(orderStatus > 0 && orderStatus <= 2 ? View.VISIBLE : View.GONE);
        } else if (info instanceof CooperationInfo) {
            CooperationInfo coo = (CooperationInfo) info;
            infoView.setText("合作类型：" + coo.getCat_name()
                    + "\n地址：" + coo.getAddress()
                    + "\n合作费用：" + coo.getAmount() + "，案件标的：" + coo.getCase_amount()
                    + "\n日期：" + coo.getDate());
            canChat = coo.isCan_chat();
            actionBtn.setText("选择合作");
            actionBtn.setVisibility(coo.getIs_self() == 1 && coo.getStatus() == 0 && !cooperationChosen
                    ? View.VISIBLE : View.GONE);
        } else {
            actionBtn.setVisibility(View.GONE);
        }
        input.setEnabled(canChat);
    }

    private void onAction() {
        Message message = Message.obtain();
        if (info instanceof OrderInfo) {
            message.what = 1020;
            message.obj = info.getConsult_id();
        } else {
            message.what = 1024;
            message.obj = info;
        }
        EventBus.getDefault().post(message);
    }

    private void send() {
        final String text = input.getText().toString().trim();
        if (text.isEmpty() || !input.isEnabled()) {
            return;
        }
        final IMMessage message = new IMMessage(peer, text, true);
        if (info != null) {
            Map<String, Object> ext = new HashMap<>();
            ext.put("consult_id", info.getConsult_id());
            ext.put("ctype", info instanceof CooperationInfo ? 1 : 0);
            message.setRemoteExtension(ext);
        }
        NIMClient.getService(MsgService.class).sendMessage(message)
                .setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        if (code == 200) {
                            input.setText("");
                            addMessage(message);
                        } else {
                            Toast.makeText(P2PMessageActivity.this, "发送失败" + code, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void addMessage(IMMessage message) {
        TextView view = new TextView(this);
        view.setText(message.getContent());
        view.setGravity(message.isOutgoing() ? Gravity.END : Gravity.START);
        messageList.addView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        scroll.post(new Runnable() {
            @Override
            public void run() {
                scroll.fullScroll(View.FOCUS_DOWN);
            }
        });
    }
}
