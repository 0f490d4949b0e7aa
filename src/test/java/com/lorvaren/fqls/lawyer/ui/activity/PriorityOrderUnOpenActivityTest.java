/*
 * Robolectric tests of the screen shown before the priority service is opened, plus static helpers
 * that the opened-screen tests reuse. openPriority logs in, builds MainActivity from the intent
 * that login started, and taps the personal tab and then the priority row. It then builds whatever
 * activity that row started, so the caller's cast states which screen the account should reach.
 * started and next consume the next started intent of the given activity, so call them once per
 * navigation and in order.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;



import static com.lorvaren.fqls.lawyer.AppHarness.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PriorityOrderUnOpenActivityTest {

    /** Logs in and taps the priority row of the main screen's personal tab, as the app opens it. */
    static Activity openPriority(String phone) {
        LoginActivity login = AppHarness.login(phone);
        // The main screen is built from the intent that login started, so it receives any extras
        // login set.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        settle();
        main.findViewById(R.id.ll_personal).performClick();
        // ll_priority exists only after the personal tab has been shown, hence the wait before
        // looking it up.
        AppHarness.waitUntil(() -> main.findViewById(R.id.ll_priority) != null);
        main.findViewById(R.id.ll_priority).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        try {
            // The class is resolved from the intent's component name because, depending on the
            // account, the row starts either the opened or the not-opened screen.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Wrapping the checked exception lets it surface as a test failure without changing
            // the callers' signatures.
            throw new AssertionError(e);
        }
    }

    /** The intent of the screen started last, which must be a `cls`. */
    static Intent started(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Whether the screen started last is a `cls` (it stays queued). */
    static boolean isStarted(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        // Returns false rather than failing when nothing was started or the intent has no
        // component.
        return intent != null && intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName());
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // The started call fails the assertion before any build if a different screen was started.
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    static String text(Activity activity, int id) {
        // A missing id or a view that is not a TextView throws instead of returning text.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheServiceAndItsPriceAndBuyOpensTheBuyScreen() {
        PriorityOrderUnOpenActivity unOpen = (PriorityOrderUnOpenActivity) openPriority("13700001301");

        assertEquals("孙一律师(137****1301)", text(unOpen, R.id.tv_name));
        assertEquals("原价50元/个", text(unOpen, R.id.tv_origin_price));
        assertEquals("30", text(unOpen, R.id.tv_price));
        assertEquals("购买后案源优先推送给您，每条案源30元", text(unOpen, R.id.tv_rule));
        unOpen.findViewById(R.id.tv_buy).performClick();
        // From this screen, the buy screen reports the not-opened text in tv_number.
        PriorityOrderBuyActivity buy = next(unOpen, PriorityOrderBuyActivity.class);
        assertEquals("未开通", text(buy, R.id.tv_number));
    }

    @Test
    public void buyingBeforeCertificationIsRefused() {
        Activity unOpen = (PriorityOrderUnOpenActivity) openPriority("13700001302");

        // For an uncertified account the tap gives only the toast checked below.
        unOpen.findViewById(R.id.tv_buy).performClick();
        assertEquals("通过认证后即可开通优享案源", ShadowToast.getTextOfLatestToast());
    }
}
