/*
 * Tests the publish-collaboration form for each type: which rows each type shows, the order of its
 * validation toasts, and a full publish that ends on the success and detail screens. open passes
 * the type as an intent extra. pickType and pickArea drive the form's popups through Taps.popup,
 * and submitShows clicks submit and compares the newest toast. The publish test reads the stored
 * row back from the stub backend, so the amount and category are checked as they were sent.
 */
package com.lorvaren.fqls.lawyer.ui.activity.cooperation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.lorvaren.fqls.lawyer.ui.activity.cooperation.PublishCooperationActivity.TYPE_ARCHIVE_SEARCH;
import static com.lorvaren.fqls.lawyer.ui.activity.cooperation.PublishCooperationActivity.TYPE_CASE_AGENT;
import static com.lorvaren.fqls.lawyer.ui.activity.cooperation.PublishCooperationActivity.TYPE_COURT_HEARING;
import static com.lorvaren.fqls.lawyer.ui.activity.cooperation.PublishCooperationActivity.TYPE_FILING;
import static com.lorvaren.fqls.lawyer.ui.activity.cooperation.PublishCooperationActivity.TYPE_OTHER;
import static com.lorvaren.fqls.lawyer.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublishCooperationActivityTest {

    private static PublishCooperationActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishCooperationActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(PublishCooperationActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, and any text watchers fire just as they would for typing.
     */
    private static void type(PublishCooperationActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void submitShows(PublishCooperationActivity activity, String toast) {
        AppHarness.click(activity.findViewById(R.id.btn_submit));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void pickType(PublishCooperationActivity activity, int row) {
        AppHarness.click(activity.findViewById(R.id.ll_choose_type));
        AppHarness.tap(Taps.popup().findViewById(R.id.recyclerview), row, 0);
    }

    /**
     * The province must be tapped first, because the city list is filled from it.
     */
    private static void pickArea(PublishCooperationActivity activity, int province, int city) {
        AppHarness.click(activity.findViewById(R.id.ll_choose_area));
        View popup = Taps.popup();
        AppHarness.tap(popup.findViewById(R.id.recyclerview_city), province, 0);
        AppHarness.tap(popup.findViewById(R.id.recyclerview_area), city, 0);
    }

    @Test
    public void eachTypeShowsItsRows() {
        AppHarness.discover();
        // The order of this array gives the order of the digits in the expected strings: 1 for
        // visible, 0 for anything else.
        int[] rows = {R.id.ll_type, R.id.et_type, R.id.ll_area, R.id.ll_address, R.id.ll_time, R.id.ll_target_amount};
        // Each entry is the title followed by the six digits. For example, the archive-search
        // type's 101000 shows only ll_type and ll_area.
        String[] shown = {"异地查档 101000", "案件代理 101001", "代为立案 001110", "代开庭 101110",
                "代缴费 001110", "代会见 101110", "其他事项 111000"};
        // The loop relies on the type constants running consecutively from TYPE_ARCHIVE_SEARCH to
        // TYPE_OTHER, and shown is indexed by the offset from the first.
        for (int type = TYPE_ARCHIVE_SEARCH; type <= TYPE_OTHER; type++) {
            PublishCooperationActivity activity = open(type);
            StringBuilder seen = new StringBuilder(text(activity, R.id.tv_title) + " ");
            for (int id : rows) {
                seen.append(activity.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0);
            }
            assertEquals(shown[type - TYPE_ARCHIVE_SEARCH], seen.toString());
        }
    }

    @Test
    public void checksEachRowWithItsToast() {
        AppHarness.discover();
        PublishCooperationActivity activity = open(TYPE_CASE_AGENT);
        // Toasts report one missing field at a time, in the form's order, so each step fills
        // exactly the field just named.
        submitShows(activity, "请选择案件类型");
        pickType(activity, 0);
        submitShows(activity, "请选择意向律师地区");
        pickArea(activity, 1, 0); // 广东 广州市
        submitShows(activity, "请输入案件标的");
        type(activity, R.id.et_target_amount, "200000");
        submitShows(activity, "请输入意向金额");
        type(activity, R.id.et_amount, ".");
        // A lone dot counts as no amount and gets the same toast as an empty field.
        submitShows(activity, "请输入意向金额");
        type(activity, R.id.et_amount, "3000");
        type(activity, R.id.et_case_describe, "12345");
        // Five characters, one fewer than the minimum named in the toast.
        submitShows(activity, "请输入最少6个字的协作描述");

        // The filing type has no case-type row (001110), so its checks start at the address.
        activity = open(TYPE_FILING);
        pickArea(activity, 1, 0);
        submitShows(activity, "请输入立案地点");
        type(activity, R.id.et_address, "广州市天河区人民法院");
        submitShows(activity, "请选择立案时间");

        // The other-matters type shows the et_type row (111000), and it is checked first.
        submitShows(open(TYPE_OTHER), "请输入事件类型");
    }

    @Test
    public void publishesWithTheAmountAsTypedThenOpensTheDetail() {
        AppHarness.login("13800000001");
        PublishCooperationActivity activity = open(TYPE_COURT_HEARING);
        pickType(activity, 1);
        assertEquals("刑事案件", text(activity, R.id.tv_type));
        AppHarness.click(activity.findViewById(R.id.ll_choose_type));
        // Reopening the type popup shows its title. Closing it with iv_close keeps the type
        // already chosen.
        assertEquals("请选择案件类型", ((TextView) Taps.popup().findViewById(R.id.tv_title)).getText().toString());
        AppHarness.click(Taps.popup().findViewById(R.id.iv_close));
        pickArea(activity, 2, 1); // [北京, 广东, 上海, 浙江] -> 上海, [黄浦区, 浦东新区] -> 浦东新区
        assertEquals("上海浦东新区", text(activity, R.id.tv_area));
        type(activity, R.id.et_address, "上海市浦东新区人民法院");
        AppHarness.click(activity.findViewById(R.id.ll_choose_time));
        ((DatePicker) Taps.popup().findViewById(R.id.datepicter)).updateDate(2025, 0, 15);
        AppHarness.click(Taps.popup().findViewById(R.id.tv_submit));
        assertEquals("2025-1-15", text(activity, R.id.tv_time));
        // An amount with two decimals must be stored exactly as typed, which is why it is compared
        // as a string below.
        type(activity, R.id.et_amount, "1999.99");
        type(activity, R.id.et_case_describe, "需要上海律师代为出庭");
        AppHarness.click(activity.findViewById(R.id.btn_submit));

        waitUntil(activity::isFinishing);
        Intent success = shadowOf(activity).getNextStartedActivity();
        assertEquals(PublishCooperationSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The new collaboration's id comes from the success intent. It is used to look up the
        // backend row and is later checked against the detail intent.
        int id = success.getIntExtra("id", 0);
        JsonObject published = AppHarness.backend().row("collaborations", "collaboration_id", id);
        assertEquals("1999.99", published.get("amount").getAsString());
        // city_code is the code stored for the picked district, while the popup itself only shows
        // names.
        assertEquals("代开庭 刑事案件 310115 2025-1-15", published.get("cat_pname").getAsString() + " "
                + published.get("cat_name").getAsString() + " " + published.get("city_code").getAsString() + " "
                + published.get("date").getAsString());

        PublishCooperationSuccessActivity done = Robolectric.buildActivity(PublishCooperationSuccessActivity.class, success).setup().get();
        AppHarness.click(done.findViewById(R.id.btn_detail));
        Intent detail = shadowOf(done).getNextStartedActivity();
        assertEquals(LawyerCooperationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getIntExtra("id", 0));
        // The success screen finishes itself once it opens the detail.
        assertTrue(done.isFinishing());
        LawyerCooperationDetailActivity shown = Robolectric.buildActivity(LawyerCooperationDetailActivity.class, detail).setup().get();
        // The description closes tv_info, which shows that the detail screen loaded the row just
        // published.
        waitUntil(() -> text(shown, R.id.tv_info).endsWith("\n协作描述：需要上海律师代为出庭"));
    }
}
