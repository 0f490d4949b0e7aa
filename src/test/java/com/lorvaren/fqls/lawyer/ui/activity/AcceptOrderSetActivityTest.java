/*
 * Tests choosing the cities a lawyer takes orders in. From AcceptOrderSetActivity the lawyer opens
 * AddressSetActivity, moves city tags between a selectable list and a selected list, and saves
 * them to the stub backend, whose row then drives the summary shown on the first screen. The
 * helpers open the address screen from the intent the first screen started, read or tap tags,
 * answer the confirmation dialogs and read the lawyer's backend row. Each test logs in a different
 * lawyer so their backend rows stay apart.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.utils.UserManager;
import com.netease.nim.uikit.business.session.activity.CommonDialog;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.lorvaren.fqls.lawyer.AppHarness.click;
import static com.lorvaren.fqls.lawyer.ui.activity.PersonalInfoActivityTest.clickText;
import static com.lorvaren.fqls.lawyer.ui.activity.PersonalInfoActivityTest.find;
import static com.lorvaren.fqls.lawyer.ui.activity.PersonalInfoActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AcceptOrderSetActivityTest {

    /**
     * Read when the test instance is created; Robolectric makes a new instance, and a new
     * application, for every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Logs a new lawyer in, located in Zhejiang (as the location would store it). */
    private static void newLawyerInZhejiang(String phone) {
        AppHarness.login(phone);
        // Stored before any screen is built, so the screens read it during setup.
        SharedPrefs.putPref("key_new_province_code", "330000");
    }

    private static AddressSetActivity openAddressSet(android.app.Activity from) {
        click(from.findViewById(R.id.rl_to_set_address));
        // Building from the started intent gives the address screen whatever extras the first
        // screen put in it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(AddressSetActivity.class, intent).setup().get();
    }

    private static String tags(AddressSetActivity screen, int id) {
        ViewGroup flow = screen.findViewById(id);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < flow.getChildCount(); i++) {
            // Names are joined with commas in child order, e.g. two tags give 杭州市,宁波市; an empty
            // layout gives an empty string.
            names.append(i == 0 ? "" : ",").append(((TextView) flow.getChildAt(i).findViewById(R.id.tv_area_city)).getText());
        }
        return names.toString();
    }

    private static void tapTag(AddressSetActivity screen, int id, int index) {
        // The index counts the layout's current children, so after a tag moves away the same index
        // points at the next one.
        click(((TagFlowLayout) screen.findViewById(id)).getChildAt(index));
    }

    /** The CommonDialog on screen: checks its message and presses a button. */
    private static void answer(String message, String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing CommonDialog counts; the message and the button are both looked up in its
        // decor view, and each failure names what was missing.
        assertTrue(dialog instanceof CommonDialog && dialog.isShowing());
        assertTrue(message, find(dialog.getWindow().getDecorView(), message) != null);
        assertTrue(button, clickText(dialog.getWindow().getDecorView(), button));
    }

    private static JsonObject onServer() {
        // Read fresh on every call, so it reflects saves made since.
        return AppHarness.backend().row("lawyers", "uid", UserManager.getUid());
    }

    @Test
    public void citiesPickedInTheAddressSettingsAreSavedAndShown() {
        newLawyerInZhejiang("13900000731");
        ActivityController<AcceptOrderSetActivity> accept = Robolectric.buildActivity(AcceptOrderSetActivity.class).setup();
        assertEquals("浙江", text(accept.get(), R.id.tv_accept_city));
        AddressSetActivity set = openAddressSet(accept.get());
        assertEquals("浙江", tags(set, R.id.fl_city_select));
        assertEquals("已选择当前定位省市", text(set, R.id.tv_use_local));

        // The first press of the title button starts editing; the second press below saves.
        click(set.findViewById(R.id.tv_title_right));
        // Five taps on index 0 move the first five cities into the selection, replacing the
        // province tag; the sixth tap is refused with the at-most-five toast.
        for (int i = 0; i < 5; i++) {
            tapTag(set, R.id.fl_city_list, 0);
        }
        tapTag(set, R.id.fl_city_list, 0);
        assertEquals("最多选择5个", ShadowToast.getTextOfLatestToast());
        // Removing the fifth selected city puts it back at the end of the list, hence 绍兴市 before
        // 湖州市 here.
        tapTag(set, R.id.fl_city_select, 4);
        assertEquals("杭州市,宁波市,温州市,嘉兴市", tags(set, R.id.fl_city_select));
        assertEquals("绍兴市,湖州市", tags(set, R.id.fl_city_list));
        click(set.findViewById(R.id.tv_title_right));
        AppHarness.waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        click(set.findViewById(R.id.iv_back));
        assertTrue(set.isFinishing());

        // One code per selected city, comma-joined in selection order.
        assertEquals("330100,330200,330300,330400", onServer().get("choice_city_code").getAsString());
        assertEquals("浙江", onServer().get("choice_province").getAsString());
        // The summary is read after pause and resume and lists the cities joined by a spaced bar.
        accept.pause().resume();
        assertEquals("杭州市 | 宁波市 | 温州市 | 嘉兴市", text(accept.get(), R.id.tv_accept_city));
        AddressSetActivity again = openAddressSet(accept.get());
        assertEquals("杭州市,宁波市,温州市,嘉兴市", tags(again, R.id.fl_city_select));
        // A reopened screen lists the unselected cities in their base order again, unlike the
        // edited screen above.
        assertEquals("湖州市,绍兴市", tags(again, R.id.fl_city_list));
    }

    @Test
    public void switchingProvinceOrBackToTheLocatedOneAsksFirstAndLeavingSavesOnRequest() {
        newLawyerInZhejiang("13900000732");
        AcceptOrderSetActivity accept = Robolectric.buildActivity(AcceptOrderSetActivity.class).setup().get();
        AddressSetActivity set = openAddressSet(accept);
        click(set.findViewById(R.id.tv_title_right));

        click(set.findViewById(R.id.ll_area));
        // The province picker is the latest popup window; tapping an item of its list asks before
        // switching away from the located province.
        RecyclerView areas = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerview);
        AppHarness.tap(areas, 1, 0);
        answer("是否切换到【广东】\n切换后将清除当前选择城市", "切换");
        assertEquals("广东", text(set, R.id.tv_area));
        assertEquals("广东", tags(set, R.id.fl_city_select));
        // Away from the located province the use-local text becomes a prompt to return to it.
        assertEquals("[选择当前定位省市]", text(set, R.id.tv_use_local));

        click(set.findViewById(R.id.tv_use_local));
        answer("是否切换到【浙江】\n切换后将清除当前选择城市", "切换");
        assertEquals("浙江", text(set, R.id.tv_area));
        // Index 2 of the Zhejiang list is 温州市, the third city in the list order seen in the first
        // test.
        tapTag(set, R.id.fl_city_list, 2);
        assertEquals("温州市", tags(set, R.id.fl_city_select));
        // Tapping the province row replaces the picked cities with the province itself.
        click(set.findViewById(R.id.rl_province));
        assertEquals("浙江", tags(set, R.id.fl_city_select));

        click(set.findViewById(R.id.iv_back));
        // Leaving with unsaved edits asks first; saving stores the located province with is_choice
        // 1, and the screen finishes only after the save answers.
        answer("是否保存本次编辑结果", "保存");
        AppHarness.waitUntil(set::isFinishing);
        assertEquals("330000", onServer().get("choice_prov_code").getAsString());
        assertEquals(1, onServer().get("is_choice").getAsInt());
    }

    @Test
    public void leavingWithAnEmptyOrUnsavedSelectionKeepsTheOldArea() {
        newLawyerInZhejiang("13900000733");
        AcceptOrderSetActivity accept = Robolectric.buildActivity(AcceptOrderSetActivity.class).setup().get();
        AddressSetActivity set = openAddressSet(accept);
        click(set.findViewById(R.id.tv_title_right));
        // Removing the only selected tag, the province, leaves an empty selection, so back is
        // refused with a toast and the screen stays open.
        tapTag(set, R.id.fl_city_select, 0);
        click(set.findViewById(R.id.iv_back));
        assertEquals("至少选择一个接单区域", ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());

        // After a new pick back asks again; declining the save finishes the screen without writing
        // is_choice 1.
        tapTag(set, R.id.fl_city_list, 0);
        click(set.findViewById(R.id.iv_back));
        answer("是否保存本次编辑结果", "不保存");
        assertTrue(set.isFinishing());
        // The row may lack is_choice entirely, so has() is checked before the value is read.
        assertFalse(onServer().has("is_choice") && onServer().get("is_choice").getAsInt() == 1);
    }
}
