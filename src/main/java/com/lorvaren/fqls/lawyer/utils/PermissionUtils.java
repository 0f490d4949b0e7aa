/*
 * Checks and requests Android runtime permissions and reports the outcome through
 * PermissionCallback. requestPermissions filters out the granted permissions and calls back at
 * once when none is missing. Otherwise it parks the callback in pending under the request code
 * before asking the system. When the result is forwarded to onRequestPermissionsResult, the
 * callback is taken out and told granted or denied. The dialogs then point the user to the app's
 * settings page after a refusal.
 */
package com.lorvaren.fqls.lawyer.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: asks for the missing ones and reports the answer to a callback. The
 * answer arrives in the activity's onRequestPermissionsResult, which BaseActivity and
 * BaseFragment forward here.
 */
public class PermissionUtils {

    public interface PermissionCallback {
        /** All the permissions asked for are granted. */
        void onGranted();

        /** At least one of them was refused. */
        void onDenied();
    }

    /**
     * Callbacks waiting for an answer, by request code.
     */
    private static final SparseArray<PermissionCallback> pending = new SparseArray<>();

    private PermissionUtils() {
    }

    /**
     * Calls onGranted at once when everything is already granted; otherwise asks the user for the
     * missing permissions. Without an activity to ask from, the request counts as refused.
     */
    public static void requestPermissions(Context context, int requestCode, String[] permissions, PermissionCallback callback) {
        // Only permissions not yet granted are asked for, so the system dialog names just these.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Everything is already granted, so onGranted runs synchronously and nothing is stored in
        // pending.
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        // Requests need an Activity, found by unwrapping ContextWrappers.
        Activity activity = findActivity(context);
        if (activity == null) {
            callback.onDenied();
            return;
        }
        // Stored before asking so the result has a callback to reach. Reusing a request code that
        // is still waiting replaces the earlier callback, which is then never called.
        pending.put(requestCode, callback);
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), requestCode);
    }

    /**
     * Delivers the user's answer to the callback waiting under this request code, once.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes with no waiting callback belong to other requests and are ignored.
        PermissionCallback callback = pending.get(requestCode);
        if (callback == null) {
            return;
        }
        // Removed before the callback runs, so a callback that asks again with the same code
        // registers afresh.
        pending.remove(requestCode);
        // An empty result (an interrupted request) counts as refused; [GRANTED, DENIED] is also
        // refused, because one refusal clears the flag.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    /**
     * Explains that permissions are missing: "取消" closes the dialog, "设置" opens this app's page
     * in the system settings where they can be turned on.
     */
    public static void showPermissionDialog(final Context context, String msg) {
        // A null negative listener still lets the button dismiss the dialog.
        showPermissionDialog(context, msg, null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                if (findActivity(context) == null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });
    }

    /**
     * The same dialog with the caller's own actions for "取消" (negative) and "设置" (toSettings).
     * It can only be left through one of the two buttons.
     */
    public static void showPermissionDialog(Context context, String msg, DialogInterface.OnClickListener negative,
                                            DialogInterface.OnClickListener toSettings) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(false)
                .setNegativeButton("取消", negative)
                .setPositiveButton("设置", toSettings)
                .show();
    }

    private static Activity findActivity(Context context) {
        // Follows the base-context chain until it reaches an Activity; a context that is not a
        // wrapper ends the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
