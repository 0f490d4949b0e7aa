// Stand-in for the NetEase IM UI kit's NimUIKit: keeps the options, providers and account the app
// hands it, and opens the plain P2P chat screen.
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.extravo.TypeInfoVo;

public class NimUIKit {
    private static Context context;
    private static UIKitOptions options;
    private static String account;
    private static LocationProvider locationProvider;
    private static CustomPushContentProvider customPushContentProvider;
    private static OnlineStateContentProvider onlineStateContentProvider;

    /**
     * Only keeps the context and options, while the kit's own init also sets up its caches.
     */
    public static void init(Context ctx, UIKitOptions uiKitOptions) {
        context = ctx.getApplicationContext();
        options = uiKitOptions;
    }

    public static void setAccount(String acc) {
        account = acc;
    }

    public static String getAccount() {
        return account;
    }

    public static void setLocationProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        customPushContentProvider = provider;
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
        onlineStateContentProvider = provider;
    }

    /**
     * Opens the chat with the peer. chatType is "order_chat" (extra is an OrderInfo) or "coo_chat"
     * (extra is a CooperationInfo).
     */
    public static void startP2PSession(Context ctx, String peer, String chatType, TypeInfoVo extra) {
        Intent intent = new Intent(ctx, P2PMessageActivity.class)
                .putExtra(P2PMessageActivity.EXTRA_ACCOUNT, peer)
                .putExtra(P2PMessageActivity.EXTRA_CHAT_TYPE, chatType)
                .putExtra(P2PMessageActivity.EXTRA_INFO, extra);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }
}
