/*
 * Checks the first-run guide: IndexActivity pages through three guide screens, and the enter
 * button on the last one starts MainActivity and finishes the guide. Then SplashActivity, with its
 * permissions granted, goes straight to MainActivity instead of the guide.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Test
    public void swipingThroughTheGuideLeadsToTheMainScreenAndTheNextStartSkipsIt() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ViewPager pager = index.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // Moves one page at a time to the last page.
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        View enter = null;
        // A ViewPager's children are not in adapter order, so the last page is found as the one
        // whose enter button shows; its title is checked there too.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.btn_enter).getVisibility() == View.VISIBLE) {
                enter = pager.getChildAt(i).findViewById(R.id.btn_enter);
                TextView title = pager.getChildAt(i).findViewById(R.id.tv_guide_title);
                assertEquals("律师工具", title.getText().toString());
            }
        }
        // Fails with a null pointer if no page shows its enter button.
        enter.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        assertTrue(index.isFinishing());

        // Granting every permission SplashActivity asks for keeps it from stopping at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SplashActivity.ACCESS_COARSE_LOCATION_PERMISSION,
                SplashActivity.WRITE_EXTERNAL_STORAGE_PERMISSION, SplashActivity.READ_PHONE_STATE_PERMISSION,
                SplashActivity.READ_EXTERNAL_STORAGE_PERMISSION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 200 ms of main-looper time lets the splash screen's delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
