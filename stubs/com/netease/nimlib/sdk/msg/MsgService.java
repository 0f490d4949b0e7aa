// Stand-in for the NetEase IM SDK's MsgService: an in-memory store of P2P messages per peer,
// unread counts and recent contacts (most recent first). There is no IM server: sendMessage
// stores and, when the system property nim.copy.url names where the IM server copies messages to
// (the app's server), posts the copy there first; receiveMessage delivers a message in-process
// (as a push or a test would; the sender's server already holds its copy).
package com.netease.nimlib.sdk.msg;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MsgService {
    /**
     * Kept only in memory and lost with the process, unlike the real SDK, which keeps history and
     * recent contacts in a local database.
     */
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
        // Takes no session type, unlike the real SDK's clearUnreadCount(account, sessionType);
        // every session here is P2P.
        unread.remove(account);
    }

    /**
     * Stores an outgoing message, after its copy reached nim.copy.url when that is set (then the
     * outcome comes on the main thread); fails with 1000 when no account is logged in, with 415
     * when the copy can't be delivered.
     */
    public InvocationFuture<Void> sendMessage(final IMMessage message) {
        // The real sendMessage also takes a resend flag and delivers through the IM server; here
        // nothing leaves the device but the optional copy.
        final String from = NIMClient.getService(AuthService.class).getAccount();
        if (from == null) {
            return InvocationFuture.failed(1000);
        }
        final String url = System.getProperty("nim.copy.url");
        if (url == null) {
            store(message);
            return InvocationFuture.success(null);
        }
        final InvocationFuture<Void> future = InvocationFuture.pending();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int code = copy(url, from, message);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            store(message);
                        }
                        future.complete(null, code);
                    }
                });
            }
        }).start();
        return future;
    }

    /** Posts {from_account, to, body, msg_type, msg_timestamp, ext} as JSON; 0 when accepted. */
    private static int copy(String url, String from, IMMessage message) {
        try {
            JSONObject json = new JSONObject().put("from_account", from).put("to", message.getSessionId())
                    .put("body", message.getContent()).put("msg_type", "text")
                    .put("msg_timestamp", System.currentTimeMillis())
                    .put("ext", message.getRemoteExtension() == null ? "" : new JSONObject(message.getRemoteExtension()).toString());
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(json.toString().getBytes("UTF-8"));
            out.close();
            int status = connection.getResponseCode();
            connection.disconnect();
            return status == 200 ? 0 : status;
        } catch (Exception e) {
            return 415;
        }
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
