/*
 * Tests AboutActivity for a logged-in lawyer: it shows the version text, its privacy link starts
 * BrowseActvity with the agreement address from the app settings plus a ucode query, and its back
 * button finishes it.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.utils.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheVersionAndOpensTheAgreementInTheBrowser() {
        AppHarness.login("13800000001");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V2.7.6", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        AppHarness.click(about.findViewById(R.id.tv_privacy));
        Intent browse = shadowOf(about).getNextStartedActivity();
        assertEquals(BrowseActvity.class.getName(), browse.getComponent().getClassName());
        // The extra is the configured agreement URL with the ucode query appended, so it follows
        // whatever discovery stored.
        assertEquals(AppConfig.getAppSet().getLawyer_agreement_url() + "?ucode=ZM1001", browse.getStringExtra("webview_new_url"));
        AppHarness.click(about.findViewById(R.id.iv_back));
        assertTrue(about.isFinishing());
    }
}
