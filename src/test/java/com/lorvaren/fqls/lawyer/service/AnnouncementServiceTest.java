/*
 * Tests the start-up discovery AppHarness runs against the stub backend and the notices
 * AnnouncementService fetches: discovery must leave API addresses and app settings in AppConfig,
 * and the notice text must end up in the main screen's ticker.
 */
package com.lorvaren.fqls.lawyer.service;

import android.widget.TextSwitcher;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.ui.activity.MainActivity;
import com.lorvaren.fqls.lawyer.utils.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementServiceTest {

    @Test
    public void discoveryFillsTheAddressMapAndTheSettings() {
        StubBackend backend = AppHarness.discover();

        // An API name maps to the backend's base URL followed by /api/ and the name, e.g.
        // FQ_GET_SPLASH.
        assertEquals(backend.baseUrl() + "/api/FQ_GET_SPLASH", AppConfig.getApiPath("FQ_GET_SPLASH"));
        assertFalse(AppConfig.getAppSet().getAreaVOList().isEmpty());
    }

    @Test
    public void theNoticesReachTheHomeTabsTicker() {
        AppHarness.login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextSwitcher ticker = main.findViewById(R.id.tv_broadcast);
        // Only create is run; the main screen is built first so the ticker already exists when the
        // notices arrive.
        Robolectric.buildService(AnnouncementService.class).create();
        AppHarness.waitUntil(() -> "欢迎使用律师端，完成认证即可接单".equals(((TextView) ticker.getCurrentView()).getText().toString()));
    }
}
