/*
 * Puts the app into the foreground with notification id 1001 each time LiveService is started. On
 * API 18 and above it also starts GrayInnerService, which enters the foreground under the same id
 * with a titled notification, then calls stopForeground(true) to remove that notification and
 * stops itself, while LiveService stays in the foreground.
 */
package com.lorvaren.fqls.lawyer.live;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.lorvaren.fqls.lawyer.R;
import com.netease.nim.uikit.common.util.log.LogUtil;

/**
 * 以前台服务方式运行的后台服务
 */
public class LiveService extends Service {
    public static final String TAG = LiveService.class.getSimpleName();
    private static final int NOTIFICATION_ID = 1001;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Below API 18 only an empty Notification is passed and the inner service is not started.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            startForeground(NOTIFICATION_ID, new Notification());
        } else {
            // 开始一个内部的service
            Notification.Builder builder = new Notification.Builder(this);
            builder.setSmallIcon(R.mipmap.ic_logo);
            builder.setContentTitle("案源汇正在后台运行");
            startForeground(NOTIFICATION_ID, new Notification());
            // Started only after startForeground, so the inner service posts its notification
            // under an id this service already holds.
            startService(new Intent(this, GrayInnerService.class));
        }
        LogUtil.e(TAG,"打开service");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so this service works only through startService.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    // 以同一个通知id进入前台后立即移除通知，并结束自身
    public static class GrayInnerService extends Service {
        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            Notification.Builder builder = new Notification.Builder(this);
            builder.setSmallIcon(R.mipmap.ic_logo);
            builder.setContentTitle("案源汇");
            builder.setContentText("持续为您听单中");
            startForeground(LiveService.NOTIFICATION_ID, builder.build());
            stopForeground(true);
            stopSelf();
            LogUtil.e(TAG,"结束内部service");
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
