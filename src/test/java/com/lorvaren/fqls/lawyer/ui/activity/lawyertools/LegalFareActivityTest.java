/*
 * Exercises the court-fee calculator across its litigation and application tabs. Picking a case
 * type from the popup decides which inputs appear: the amount field, a yes/no choice, or the
 * halving switch. The same pick hides any earlier result. Calculate then fills one figure or a
 * range, or, for maritime applications, five fixed figures in views of their own. One test follows
 * the rule link to the in-app browser and checks the URL built from the backend address. The last
 * test walks the input checks in order, each refused by a toast.
 */
package com.lorvaren.fqls.lawyer.ui.activity.lawyertools;

import android.content.Intent;

import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.ui.activity.BrowseActvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lorvaren.fqls.lawyer.ui.activity.lawyertools.Tools.calculate;
import static com.lorvaren.fqls.lawyer.AppHarness.click;
import static com.lorvaren.fqls.lawyer.ui.activity.lawyertools.Tools.pick;
import static com.lorvaren.fqls.lawyer.ui.activity.lawyertools.Tools.shown;
import static com.lorvaren.fqls.lawyer.ui.activity.lawyertools.Tools.text;
import static com.lorvaren.fqls.lawyer.ui.activity.lawyertools.Tools.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LegalFareActivityTest {

    /** Court fees: amount bands, halved for the simplified procedure, the type's own inputs, the rule link. */
    @Test
    public void litigationFeesFollowTheTypeTheAmountBandsAndTheSimplifiedProcedure() {
        LegalFareActivity a = Tools.open(R.id.ll_legal_fee, LegalFareActivity.class);
        pick(a, R.id.ll_apply_type, "财产案件");
        assertTrue(shown(a, R.id.ll_input));
        assertFalse(shown(a, R.id.ll_select));
        type(a, R.id.et_amount, "1000000");
        // A successful calculation shows no toast, so the helper returns null.
        assertNull(calculate(a));
        assertEquals("13800.00元", text(a, R.id.calculate_result));
        click(a.findViewById(R.id.ll_is_half));
        calculate(a);
        // The simplified-procedure switch halves the fee: 13800 / 2 = 6900.
        assertEquals("6900.00元", text(a, R.id.calculate_result));

        pick(a, R.id.ll_apply_type, "离婚案件");
        // Changing the case type hides the previous result.
        assertFalse(shown(a, R.id.ll_result));
        assertEquals("涉及财产分割", text(a, R.id.tv_select_title));
        type(a, R.id.et_amount, "300000");
        calculate(a);
        assertEquals("550.00元-800.00元", text(a, R.id.calculate_result));
        click(a.findViewById(R.id.ll_no));
        // Answering no to property division hides the amount field, and the range falls back to
        // the fixed non-property one.
        assertFalse(shown(a, R.id.ll_input));
        calculate(a);
        assertEquals("50.00元-300.00元", text(a, R.id.calculate_result));

        click(a.findViewById(R.id.tv_linkname));
        Intent browse = shadowOf(a).getNextStartedActivity();
        assertEquals(BrowseActvity.class.getName(), browse.getComponent().getClassName());
        assertEquals("诉讼费用交纳办法", browse.getStringExtra("webview_new_title"));
        // The page address is the backend's base URL plus the page path, with the user's code as a
        // query parameter.
        assertTrue(browse.getStringExtra("webview_new_url").startsWith(AppHarness.backend().baseUrl() + "/page/litigation-costs?ucode="));

        pick(a, R.id.ll_apply_type, "其他非财产案件");
        assertFalse(shown(a, R.id.ll_input));
        calculate(a);
        assertEquals("50.00元-100.00元", text(a, R.id.calculate_result));
        // Reset hides the result and returns the type row to its prompt text.
        click(a.findViewById(R.id.btn_reset));
        assertFalse(shown(a, R.id.ll_result));
        assertEquals("请选择案件类型", text(a, R.id.tv_apply_type));
    }

    /** The application tab: execution by its own bands, a payment order at a third, the maritime figures. */
    @Test
    public void applicationFeesAndTheFiveMaritimeFigures() {
        LegalFareActivity a = Tools.open(R.id.ll_legal_fee, LegalFareActivity.class);
        click(a.findViewById(R.id.rv_filing_fee));
        // The halving switch belongs to the litigation tab only.
        assertFalse(shown(a, R.id.ll_is_half));
        pick(a, R.id.ll_apply_type, "申请执行");
        // Execution has bands of its own: the same 1000000 gives 12400 here, against 13800 for a
        // property suit.
        assertTrue(shown(a, R.id.ll_select));
        type(a, R.id.et_amount, "1000000");
        calculate(a);
        assertEquals("12400.00元", text(a, R.id.calculate_result));
        pick(a, R.id.ll_apply_type, "申请支付令");
        assertFalse(shown(a, R.id.ll_select));
        type(a, R.id.et_amount, "300000");
        calculate(a);
        // A payment order costs a third of the fee for its amount, rounded to two decimals.
        assertEquals("1933.33元", text(a, R.id.calculate_result));

        pick(a, R.id.ll_apply_type, "海事案件申请");
        assertFalse(shown(a, R.id.ll_input));
        calculate(a);
        // The maritime type takes no amount and leaves the single result view hidden; its five
        // figures fill separate views.
        assertFalse(shown(a, R.id.calculate_result));
        assertEquals("1000.00元", text(a, R.id.tv_accurateCreditor));
        assertEquals("1000.00元-5000.00元", text(a, R.id.tv_intervalInjunction));
        assertEquals("1000.00元-10000.00元", text(a, R.id.tv_intervalSetup));
        assertEquals("1000.00元-5000.00元", text(a, R.id.tv_intervalShip));
        assertEquals("1000.00元", text(a, R.id.tv_accurateAverage));
    }

    @Test
    public void noTypeOrNoAmountAboveZeroIsRefused() {
        LegalFareActivity a = Tools.open(R.id.ll_legal_fee, LegalFareActivity.class);
        assertEquals("请选择案件类型！", calculate(a));
        click(a.findViewById(R.id.rv_filing_fee));
        // On the application tab the missing-type toast names the application type instead of the
        // case type.
        assertEquals("请选择申请类型！", calculate(a));
        pick(a, R.id.ll_apply_type, "破产案件");
        assertEquals("请输入涉及金额", calculate(a));
        type(a, R.id.et_amount, "0.00");
        assertEquals("涉及金额不能为0", calculate(a));
        type(a, R.id.et_amount, ".");
        // Unlike the other calculators, an unparsable amount here gets its own toast rather than
        // the missing-amount one.
        assertEquals("请输入正确的金额", calculate(a));
        assertFalse(shown(a, R.id.ll_result));
    }
}
