/*
 * Collects the product code, app version name, device id and install channel into one static map
 * used as request parameters. Each buildParams call overwrites the same four keys in that shared
 * map and returns the map itself, not a copy.
 */
package com.lorvaren.fqls.lawyer.api;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

import com.lorvaren.fqls.lawyer.base.BaseApplication;
import com.meituan.android.walle.WalleChannelReader;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfoParams {

    private static Map params = new HashMap();
    public static HashMap buildParams() {
        params.put("product", "AYH-A-PH");
        params.put("version", getVersionName());
        params.put("imei", getImei());
        params.put("channel", WalleChannelReader.getChannel(BaseApplication.getContext()));
        return (HashMap) params;
    }
    public static  String getVersionName() {
        PackageManager manager = BaseApplication.getContext().getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(BaseApplication.getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info.versionName;
    }

    private static String getImei() {
        TelephonyManager telephonyManager = (TelephonyManager) BaseApplication.getContext().getSystemService(BaseApplication.getContext().TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE, a fixed message string is sent as the imei value in place of
        // an id. Unlike MultipartBuilder.getImei, a null device id is stored as null.
        if (ActivityCompat.checkSelfPermission(BaseApplication.getContext(), android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "no permission get IMEI";
        }
        return telephonyManager.getDeviceId();
    }
}
