// Stand-in for Umeng push's PushAgent. The real SDK needs native libraries and Umeng's push
// servers, neither of which is here, so registering always fails (onFailure) and no message ever
// arrives from a server (the handlers are kept, and handed out, for one delivered in-process).
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Reports at once that there is no push server to register with. */
    public void register(IUmengRegisterCallback callback) {
        // The callback runs on the caller's thread before register returns, where Umeng's SDK
        // calls back later from its own thread.
        callback.onFailure("-1", "no push server available");
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    /** The handler an arriving message is given to. */
    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    /** The handler a tapped notification is given to. */
    public UmengNotificationClickHandler getNotificationClickHandler() {
        return clickHandler;
    }

    /** Notifications are shown one by one by the message handler; no limit is applied. */
    public void setDisplayNotificationNumber(int number) {
    }

    /** Launch statistics go to Umeng's servers; nothing to do here. */
    public void onAppStart() {
    }
}
