// Stand-in for Umeng push's UmengNotifyClickActivity: the screen a vendor-channel (Xiaomi/Huawei)
// notification click opens. The click payload comes in the intent's "body" extra, and onMessage
// is called with that intent when the screen is created or re-launched.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().hasExtra("body")) {
            // Here onMessage runs on the main thread inside onCreate or onNewIntent, where Umeng's
            // activity calls it asynchronously, off the main thread.
            onMessage(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("body")) {
            onMessage(intent);
        }
    }

    /** Called with the intent carrying the click payload; the default does nothing. */
    public void onMessage(Intent intent) {
    }
}
