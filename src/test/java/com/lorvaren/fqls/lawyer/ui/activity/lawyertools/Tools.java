/*
 * Shared steps for the calculator tests, each acting on real views and popups under Robolectric
 * and then letting the main looper run. open logs a test lawyer in and reaches a calculator the
 * way a user would, through the main screen's discovery tab. pick and date work the popups a form
 * row opens, and type and text touch views by id. calculate taps the button and reports any toast,
 * and rows renders the result list. Every helper needs the activity returned by open, since the
 * ids are looked up on it.
 */
package com.lorvaren.fqls.lawyer.ui.activity.lawyertools;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.calculate.CommonTypeVO;
import com.lorvaren.fqls.lawyer.ui.activity.LoginActivity;
import com.lorvaren.fqls.lawyer.ui.activity.MainActivity;
import com.lorvaren.fqls.lawyer.ui.fragment.DiscoveryFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.lorvaren.fqls.lawyer.AppHarness.click;
import static org.robolectric.Shadows.shadowOf;

/** A logged-in lawyer's calculator opened from the discovery tab, and the taps its form takes. */
final class Tools {

    private Tools() {
    }

    /** Logs in, opens the main screen's discovery tab, taps the entry and starts what it opened. */
    static <T extends Activity> T open(int entry, Class<T> type) {
        LoginActivity login = AppHarness.login("13800000001");
        // The main screen is built from the intent the login screen started, so it opens as the
        // logged-in user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        AppHarness.settle();
        click(main.findViewById(R.id.ll_find));
        // The entry is clicked in whichever fragment is the discovery one; the tab click above
        // must already have attached it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscoveryFragment) {
                click(f.getView().findViewById(entry));
            }
        }
        // Earlier steps may have started activities too, so intents are drained until one names
        // the wanted class; the first match is built and set up.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                return Robolectric.buildActivity(type, next).setup().get();
            }
        }
        // Reached when the queue empties without a match, for example when the entry led to login
        // or started nothing.
        throw new AssertionError(type.getSimpleName() + " not opened");
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).isShown();
    }

    /** Opens the row's list popup and taps the entry with this name. */
    static void pick(Activity a, int row, String name) {
        click(a.findViewById(row));
        // The list sits in the most recent popup window, the one the row click just opened.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView list = popup.findViewById(R.id.recyclerview);
        List<?> items = ((BaseQuickAdapter) list.getAdapter()).getData();
        int position = 0;
        // Linear search by display name; a name not in the list runs past the end and fails with
        // an index error.
        while (!name.equals(((CommonTypeVO) items.get(position)).getCname())) {
            position++;
        }
        // Scrolling, then idling for 100 ms, lets the target row be laid out before the tap
        // reaches it.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppHarness.tap(list, position, 0);
    }

    /** Opens the row's date popup, sets the date (month 1-12) and confirms; returns the picker. */
    static DatePicker date(Activity a, int row, int year, int month, int day) {
        click(a.findViewById(row));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        DatePicker picker = popup.findViewById(R.id.datepicter);
        // DatePicker months are zero-based, hence month - 1.
        picker.updateDate(year, month - 1, day);
        // The picked date reaches the form only when the popup's submit is clicked.
        click(popup.findViewById(R.id.tv_submit));
        return picker;
    }

    /** Taps 计算 and waits for the answer; returns the toast shown, if any. */
    static String calculate(Activity a) {
        // Clearing toasts first means the return value is a toast from this tap only, or null when
        // none was shown.
        ShadowToast.reset();
        click(a.findViewById(R.id.btn_caculate));
        AppHarness.settle();
        // After settling, a further 100 ms on the main looper lets delayed posts run before the
        // result is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ShadowToast.getTextOfLatestToast();
    }

    /** The result rows as the list binds them, "title" + the amount when shown. */
    static List<String> rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.rv_calculte_result);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row is created and bound directly, so rows off screen are read too, whatever
            // the layout.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView amount = holder.itemView.findViewById(R.id.tv_result_amountstr);
            // An amount the binding hides adds nothing, leaving just the title.
            rows.add(((TextView) holder.itemView.findViewById(R.id.tv_result_title)).getText()
                    + (amount.getVisibility() == View.VISIBLE ? amount.getText().toString() : ""));
        }
        return rows;
    }
}
