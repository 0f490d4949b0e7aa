/*
 * Runs one high-accuracy AMap location request at a time and reports its outcome to a
 * LocationListener. getInstance creates the shared manager lazily. setListener tears down any
 * running client, declares privacy consent to the SDK, builds a one-shot client with address
 * lookup and starts it. The SDK's callback then turns each result into onLocationChanged or
 * onLocationFailed. stop and reset release the client, and reset also drops the instance.
 */
package com.lorvaren.fqls.lawyer.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lorvaren.fqls.lawyer.base.BaseApplication;

/**
 * One AMap location fix with its address (province, city, adcode), handed to a listener. The
 * listener (MainActivity) stores it in the prefs.
 */
public class LocationManager {

    public interface LocationListener {
        void onLocationChanged(AMapLocation aMapLocation);

        void onLocationFailed();
    }

    /**
     * Created lazily by getInstance and set back to null by reset.
     */
    private static LocationManager instance;

    /**
     * The client of the current request; null when idle, after stop or after a failed start.
     */
    private AMapLocationClient client;

    private LocationManager() {
    }

    public static LocationManager getInstance() {
        if (instance == null) {
            instance = new LocationManager();
        }
        return instance;
    }

    /**
     * Stops and forgets the current instance, so the next getInstance starts afresh.
     */
    public static void reset() {
        if (instance != null) {
            instance.stop();
            instance = null;
        }
    }

    /**
     * Starts locating; the listener gets the fix, or onLocationFailed when there is none (no
     * permission, no network or GPS, or no location service on this device).
     */
    public void setListener(final LocationListener listener) {
        // Stopping first destroys the previous request's client, so calling setListener twice
        // leaves only the newer client running.
        stop();
        try {
            // The user granted the location permission just before this, within the app's own
            // agreement; the AMap SDK refuses to start until it is told so.
            AMapLocationClient.updatePrivacyShow(BaseApplication.getContext(), true, true);
            AMapLocationClient.updatePrivacyAgree(BaseApplication.getContext(), true);
            client = new AMapLocationClient(BaseApplication.getContext());
        } catch (Throwable e) {
            LogUtils.d("LocationManager", "location unavailable: " + e);
            // Left null so a later stop() has nothing to release.
            client = null;
            listener.onLocationFailed();
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        // A once-location client delivers a single fix and stops by itself; setNeedAddress asks
        // the SDK to fill in the address fields.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // An error code of 0 is AMap's success; a null location or any other code goes to
                // onLocationFailed.
                if (location != null && location.getErrorCode() == 0) {
                    listener.onLocationChanged(location);
                } else {
                    LogUtils.d("LocationManager", "location failed: "
                            + (location == null ? "null" : location.getErrorCode() + " " + location.getErrorInfo()));
                    listener.onLocationFailed();
                }
            }
        });
        // The result arrives later through the listener above, not from this call.
        client.startLocation();
    }

    /**
     * Stops and destroys the client; with no client a call does nothing, so stop may be called
     * repeatedly.
     */
    public void stop() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }
}
