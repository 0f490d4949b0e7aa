/*
 * Covers the collaboration list screen: the first page and load-more, filtering through two-list
 * popups for area and category, retry after a failed first load, and who may publish. Each test
 * opens a fresh activity and reads rows through its adapter. The tests wait on row counts instead
 * of asserting at once, because results only arrive after a request. pick opens a popup from a
 * view and taps a parent row, then a child row, with Taps.popup fetching the window shown last. A
 * failure is forced by rewriting the stored map of API paths. Putting the original map back before
 * the retry lets the reload succeed.
 */
package com.lorvaren.fqls.lawyer.ui.activity.cooperation;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.lorvaren.fqls.lawyer.ui.activity.LoginActivity;
import com.lorvaren.fqls.lawyer.ui.activity.PersonalInfoActivity;
import com.lorvaren.fqls.lawyer.ui.dialog.CooperationDialog;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static com.lorvaren.fqls.lawyer.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LawyerCooperationActivityTest {

    private LawyerCooperationActivity open() {
        return Robolectric.buildActivity(LawyerCooperationActivity.class).setup().get();
    }

    /**
     * The raw BaseQuickAdapter type gives access to getData and the footer count without naming
     * the row class.
     */
    private static BaseQuickAdapter rows(LawyerCooperationActivity activity) {
        return (BaseQuickAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter();
    }

    /** Picks parent then child in the two-list popup the view opens. */
    private static void pick(View opener, int parent, int child) {
        AppHarness.click(opener);
        View popup = Taps.popup();
        // The parent is tapped first because the child list is filled from the chosen parent, as
        // the province-to-city comments below show.
        AppHarness.tap(popup.findViewById(R.id.recyclerview_city), parent, 0);
        AppHarness.tap(popup.findViewById(R.id.recyclerview_area), child, 0);
    }

    @Test
    public void browsesTheReceivingAreaPagedThenByAreaAndCategory() {
        AppHarness.login("13800000001");
        LawyerCooperationActivity activity = open();
        BaseQuickAdapter rows = rows(activity);
        // A page holds 10 rows. The first load-more brings the total to 11, so the area holds one
        // row past the first page.
        waitUntil(() -> rows.getData().size() == 10);
        // Before any filter the area label shows the logged-in lawyer's receiving province.
        assertEquals("广东", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
        AppHarness.click(activity.findViewById(R.id.tv_title_right));
        // The title's right-hand action leads to the lawyer's own collaborations.
        assertEquals(MyCooperationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        waitUntil(() -> rows.getData().size() == 11);
        // After the short last page the adapter carries one footer. autoLoadMore returning false
        // means no further page is requested.
        assertEquals(1, rows.getFooterLayoutCount());
        assertFalse(refresh.autoLoadMore());
        refresh.autoRefresh();
        // A refresh starts again from the first page, so the list drops back to 10 instead of
        // growing.
        waitUntil(() -> rows.getData().size() == 10);

        // [全国, 北京, 广东, 上海, 浙江] -> 广东, [全部, 广州市, 深圳市, 佛山市] -> 深圳市
        pick(activity.findViewById(R.id.ll_address), 2, 2);
        // Choosing a city narrows the list to that city's three rows and moves the area label to
        // the city name.
        waitUntil(() -> rows.getData().size() == 3);
        assertEquals("深圳市", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());

        // [全部, 15 .. 21] -> 代开庭 (18), [全部, 民事案件, 刑事案件] -> 全部
        pick(activity.findViewById(R.id.ll_business), 4, 0);
        // Within that city, the category with child "all" leaves a single row, and the category
        // label follows the choice.
        waitUntil(() -> rows.getData().size() == 1);
        assertEquals("代开庭", ((TextView) activity.findViewById(R.id.tv_category)).getText().toString());
        AppHarness.tap(activity.findViewById(R.id.recyclerview), 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(LawyerCooperationDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Tapping the row passes its collaboration id in the "id" extra, here 8005.
        assertEquals(8005, detail.getIntExtra("id", 0));

        // 北京, 全部: nothing there
        pick(activity.findViewById(R.id.ll_address), 1, 0);
        // An empty result shows ll_empty, and the adapter is cleared instead of keeping the
        // previous filter's rows.
        waitUntil(() -> activity.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, rows.getData().size());
    }

    @Test
    public void aReceivingAreaOfCitiesOpensOnTheirProvince() {
        AppHarness.login("13800000003"); // receiving area 杭州市,宁波市, no province code
        LawyerCooperationActivity activity = open();
        // Any rows will do, since only the label matters: the province is derived from the city
        // entries.
        waitUntil(() -> rows(activity).getData().size() > 0);
        assertEquals("浙江", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void failedFirstLoadShowsRetryWhichReloads() {
        AppHarness.discover();
        Map paths = SharedPrefs.getMap(AppPrefs.apiKey);
        // paths stays untouched for restoring. Only the list endpoint in the copy points at an
        // address where the request fails.
        Map broken = new HashMap(paths);
        broken.put("FQ_GET_COLLABORATION_LIST", "http://127.0.0.1:1/api/FQ_GET_COLLABORATION_LIST");
        SharedPrefs.putMap(AppPrefs.apiKey, broken);
        LawyerCooperationActivity activity = open();
        waitUntil(() -> activity.findViewById(R.id.rl_wifilost).getVisibility() == View.VISIBLE);
        // On a failed first load the content area is hidden and the wifi-lost view takes its
        // place.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_content).getVisibility());

        SharedPrefs.putMap(AppPrefs.apiKey, paths);
        // The wifi-lost view itself acts as the retry button, and the reload now uses the restored
        // paths.
        AppHarness.click(activity.findViewById(R.id.rl_wifilost));
        waitUntil(() -> rows(activity).getData().size() == 10);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_content).getVisibility());
    }

    @Test
    public void publishNeedsLoginAndAudit() {
        AppHarness.discover();
        LawyerCooperationActivity activity = open();
        AppHarness.click(activity.findViewById(R.id.tv_publish_cooperation));
        // A guest who tries to publish is sent to login.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        AppHarness.login("13800000002"); // under review
        activity = open();
        AppHarness.click(activity.findViewById(R.id.tv_publish_cooperation));
        assertEquals("认证通过后即可发布协作", ShadowToast.getTextOfLatestToast());

        AppHarness.login("13800000077"); // new, not yet certified
        activity = open();
        AppHarness.click(activity.findViewById(R.id.tv_publish_cooperation));
        assertEquals(PersonalInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        AppHarness.login("13800000001"); // audited
        activity = open();
        AppHarness.click(activity.findViewById(R.id.tv_publish_cooperation));
        // An audited lawyer gets the publish dialog instead of a new screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CooperationDialog);
        AppHarness.click(dialog.findViewById(R.id.ll_05));
        Intent publish = shadowOf(activity).getNextStartedActivity();
        assertEquals(PublishCooperationActivity.class.getName(), publish.getComponent().getClassName());
        // ll_05 starts publishing with type 18, the same code the category comment above gives for
        // the court-hearing category. The dialog dismisses itself after the choice.
        assertEquals(18, publish.getIntExtra("type", 0));
        assertFalse(dialog.isShowing());
    }
}
