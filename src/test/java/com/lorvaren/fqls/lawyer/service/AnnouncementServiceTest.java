package com.lorvaren.fqls.lawyer.service;

import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.utils.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementServiceTest {

    @Test
    public void discoveryFillsTheAddressMapAndTheSettings() {
        StubBackend backend = AppHarness.discover();

        assertEquals(backend.baseUrl() + "/api/FQ_GET_SPLASH", AppConfig.getApiPath("FQ_GET_SPLASH"));
        assertFalse(AppConfig.getAppSet().getAreaVOList().isEmpty());
    }
}
