/*
 * Robolectric tests of the screen a lawyer reaches once the priority service is open. They cover
 * the personal and office counts, the category label, the two paged logs the counts link to, the
 * two push switches and the category picker dialog. Each test logs in as a different account
 * through the sibling class's openPriority and waits for the count to load before it asserts
 * anything. Saved changes are then read back as rows from the stub backend, so every test depends
 * on that backend's data for its uid.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.ui.dialog.BusinessDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StubBackend;

import static com.lorvaren.fqls.lawyer.ui.activity.PriorityOrderUnOpenActivityTest.next;
import static com.lorvaren.fqls.lawyer.ui.activity.PriorityOrderUnOpenActivityTest.openPriority;
import static com.lorvaren.fqls.lawyer.ui.activity.PriorityOrderUnOpenActivityTest.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PriorityOrderOpenedActivityTest {

    /**
     * The cast assumes this account is routed to the opened screen. The wait treats a tv_my_case
     * other than "0" as loaded, so this helper only suits accounts whose personal count is
     * non-zero.
     */
    static PriorityOrderOpenedActivity opened(String phone) {
        PriorityOrderOpenedActivity opened = (PriorityOrderOpenedActivity) openPriority(phone);
        AppHarness.waitUntil(() -> !text(opened, R.id.tv_my_case).equals("0"));
        return opened;
    }

    /**
     * The detail list's adapter; its getData() holds the rows from every page loaded so far.
     */
    static BaseQuickAdapter<?, ?> rows(PriorityOrderDetailActivity detail) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) detail.findViewById(R.id.recyclerview)).getAdapter();
    }

    @Test
    public void showsPersonalAndOfficeCountsAndTheirPagedLogs() {
        PriorityOrderOpenedActivity opened = opened("13700001303");

        assertEquals("4", text(opened, R.id.tv_my_case));
        assertEquals("9", text(opened, R.id.tv_office_case));
        assertEquals(View.VISIBLE, opened.findViewById(R.id.fl_office_card).getVisibility());
        assertEquals("婚姻家庭、合同纠纷", text(opened, R.id.tv_catnames));
        opened.findViewById(R.id.tv_lawyer_case_detail).performClick();
        PriorityOrderDetailActivity personal = next(opened, PriorityOrderDetailActivity.class);
        assertEquals("个人优享案源", text(personal, R.id.tv_title));
        // The first page brings 12 rows. autoLoadMore fetches the second page, which makes 14,
        // after which the adapter holds exactly one footer view.
        AppHarness.waitUntil(() -> rows(personal).getData().size() == 12);
        ((SmartRefreshLayout) personal.findViewById(R.id.refreshLayout)).autoLoadMore();
        AppHarness.waitUntil(() -> rows(personal).getData().size() == 14);
        assertEquals(1, rows(personal).getFooterLayoutCount());
        // The opened screen is tapped again after the personal log was built; next consumed that
        // earlier intent, so this call sees only the office log's intent.
        opened.findViewById(R.id.tv_office_case_detail).performClick();
        PriorityOrderDetailActivity office = next(opened, PriorityOrderDetailActivity.class);
        assertEquals("律所优享案源", text(office, R.id.tv_title));
        AppHarness.waitUntil(() -> rows(office).getData().size() == 2);
        // Buying more shows the personal count, not personal plus office.
        opened.findViewById(R.id.tv_to_buy).performClick();
        assertEquals("剩余个人优享案源：4个", text(next(opened, PriorityOrderBuyActivity.class), R.id.tv_number));
    }

    @Test
    public void switchesAreSavedWithAWarningWhenBothWouldBeOff() {
        StubBackend backend = AppHarness.backend();
        PriorityOrderOpenedActivity opened = opened("13700001304");

        // Turning the personal switch off shows the warning toast straight away. The backend then
        // stores 2 in lawyer_vip_switch, while turning the office switch on stores 1.
        opened.findViewById(R.id.iv_switch).performClick();
        assertEquals("关闭后将延迟案源推送哦!", ShadowToast.getTextOfLatestToast());
        AppHarness.waitUntil(() -> !opened.lawyerSwitchOn);
        assertEquals(2, backend.row("lawyers", "uid", 1304).get("lawyer_vip_switch").getAsInt());
        opened.findViewById(R.id.iv_office_switch).performClick();
        AppHarness.waitUntil(() -> opened.officeSwitchOn);
        assertEquals(1, backend.row("lawyers", "uid", 1304).get("office_vip_switch").getAsInt());
    }

    @Test
    public void categoriesNeedOnePickedAndAreSaved() {
        PriorityOrderOpenedActivity opened = opened("13700001305");
        // This account starts with no categories, so the label is empty.
        assertEquals("", text(opened, R.id.tv_catnames));

        opened.findViewById(R.id.ll_business).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(BusinessDialog.class, dialog.getClass());
        // Confirming with nothing picked is refused with a toast, and the dialog stays open for
        // the next tap.
        dialog.findViewById(R.id.tv_right).performClick();
        assertEquals("请至少设置1个案件类型", ShadowToast.getTextOfLatestToast());
        // The row tapped here is then saved as vip_catids "2" and shown by its name once the
        // dialog closes.
        AppHarness.tap((RecyclerView) dialog.findViewById(R.id.rv_business), 1, 0);
        dialog.findViewById(R.id.tv_right).performClick();
        AppHarness.waitUntil(() -> !dialog.isShowing());
        assertEquals("劳动纠纷", text(opened, R.id.tv_catnames));
        assertEquals("2", AppHarness.backend().row("lawyers", "uid", 1305).get("vip_catids").getAsString());
    }
}
