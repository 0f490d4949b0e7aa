package com.lorvaren.fqls.lawyer.ui.activity;

import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.utils.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void smsLoginStoresTheLawyer() {
        LoginActivity activity = AppHarness.login("13800000009");

        assertEquals("13800000009", UserManager.getLawyer().getPhone());
        assertTrue(UserManager.getUid() > 0);
        assertTrue(activity.isFinishing());
    }
}
