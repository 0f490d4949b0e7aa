// Stand-in for the NetEase IM SDK's MsgService: an in-memory store of P2P messages per peer,
// unread counts and recent contacts (most recent first). There is no IM server: sendMessage only
// stores, and receiveMessage delivers a message in-process (as a push or a test would).
package com.netease.nimlib.sdk.msg;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MsgService {
    private final Map<String, List<IMMessage>> messages = new HashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();
    /** Peers, most recent first. */
    private final LinkedList<String> recents = new LinkedList<>();

    public synchronized int getTotalUnreadCount() {
        int total = 0;
        for (int count : unread.values()) {
            total += count;
        }
        return total;
    }

    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> list = new ArrayList<>();
        for (String peer : recents) {
            Integer count = unread.get(peer);
            list.add(new RecentContact(peer, count == null ? 0 : count));
        }
        return InvocationFuture.success(list);
    }

    /** The messages exchanged with the peer, oldest first. */
    public synchronized List<IMMessage> queryMessages(String account) {
        List<IMMessage> list = messages.get(account);
        return list == null ? new ArrayList<IMMessage>() : new ArrayList<>(list);
    }

    public synchronized void clearUnreadCount(String account) {
        unread.remove(account);
    }

    /** Stores an outgoing message; fails with 1000 when no account is logged in. */
    public InvocationFuture<Void> sendMessage(IMMessage message) {
        if (NIMClient.getService(AuthService.class).getAccount() == null) {
            return InvocationFuture.failed(1000);
        }
        store(message);
        return InvocationFuture.success(null);
    }

    /** Delivers an incoming message: stores it, counts it unread and tells the observers. */
    public void receiveMessage(final IMMessage message) {
        synchronized (this) {
            store(message);
            Integer count = unread.get(message.getSessionId());
            unread.put(message.getSessionId(), count == null ? 1 : count + 1);
        }
        Runnable notify = new Runnable() {
            @Override
            public void run() {
                NIMClient.getService(MsgServiceObserve.class)
                        .notifyReceive(Collections.singletonList(message));
                NIMClient.notifyIncoming(message);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            new Handler(Looper.getMainLooper()).post(notify);
        }
    }

    private synchronized void store(IMMessage message) {
        String peer = message.getSessionId();
        List<IMMessage> list = messages.get(peer);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(peer, list);
        }
        list.add(message);
        recents.remove(peer);
        recents.addFirst(peer);
    }
}
