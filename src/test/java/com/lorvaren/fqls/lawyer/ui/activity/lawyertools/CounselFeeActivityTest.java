/*
 * Checks the counsel-fee calculator opened from the tools screen through Tools.open. It covers
 * ranges from a region's amount bands, per-case fees, a criminal case's stage rows, reset, and the
 * order in which missing input is refused. The Tools helpers pick popup entries, type, read text
 * and visibility, and calculate returns the message a calculation produced.
 */
package com.lorvaren.fqls.lawyer.ui.activity.lawyertools;

import com.lorvaren.fqls.lawyer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.lorvaren.fqls.lawyer.ui.activity.lawyertools.Tools.calculate;
import static com.lorvaren.fqls.lawyer.AppHarness.click;
import static com.lorvaren.fqls.lawyer.ui.activity.lawyertools.Tools.pick;
import static com.lorvaren.fqls.lawyer.ui.activity.lawyertools.Tools.rows;
import static com.lorvaren.fqls.lawyer.ui.activity.lawyertools.Tools.shown;
import static com.lorvaren.fqls.lawyer.ui.activity.lawyertools.Tools.text;
import static com.lorvaren.fqls.lawyer.ui.activity.lawyertools.Tools.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CounselFeeActivityTest {

    /** The region's tariff by amount bands or per case, and a criminal case's stages. */
    @Test
    public void feeByTheRegionsTariffAndACriminalCasesStages() {
        CounselFeeActivity a = Tools.open(R.id.ll_counsel_fee, CounselFeeActivity.class);
        pick(a, R.id.ll_city, "北京");
        pick(a, R.id.ll_case_type, "民事案件");
        // A civil case shows the option row for choosing between an amount and a per-case fee.
        assertTrue(shown(a, R.id.ll_select));
        type(a, R.id.et_amount, "500000");
        calculate(a);
        assertEquals("22000.00元-32000.00元", text(a, R.id.calculate_result));
        // Along with the range, the result names the rules it was calculated from.
        assertEquals("《律师服务收费管理办法》", text(a, R.id.tv_linkname));

        pick(a, R.id.ll_city, "河北");
        // Changing the region hides the previous result until the next calculation.
        assertFalse(shown(a, R.id.ll_result));
        // ll_no chooses the per-case fee, so no amount is needed for this calculation.
        click(a.findViewById(R.id.ll_no));
        calculate(a);
        assertEquals("1800.00元-18000.00元", text(a, R.id.calculate_result));

        pick(a, R.id.ll_case_type, "刑事案件");
        assertFalse(shown(a, R.id.ll_select));
        // A criminal case hides both the option and amount rows. The result then lists one range
        // per stage instead of a single range.
        assertFalse(shown(a, R.id.ll_input));
        calculate(a);
        assertFalse(shown(a, R.id.calculate_result));
        assertEquals(Arrays.asList("侦查阶段：1200.00元-6000.00元", "审查起诉阶段：1200.00元-6000.00元",
                "一审阶段：2400.00元-18000.00元", "二审阶段：2400.00元-18000.00元"), rows(a));

        click(a.findViewById(R.id.btn_reset));
        assertFalse(shown(a, R.id.ll_result));
        // Reset also clears the region, so the next calculation again asks for a region first.
        assertEquals("请选择所在地区", calculate(a));
    }

    @Test
    public void noRegionTypeOrAmountIsRefused() {
        CounselFeeActivity a = Tools.open(R.id.ll_counsel_fee, CounselFeeActivity.class);
        assertEquals("请选择所在地区", calculate(a));
        pick(a, R.id.ll_city, "上海");
        assertEquals("请选择案件类型", calculate(a));
        pick(a, R.id.ll_case_type, "行政案件");
        assertEquals("请输入涉及财产金额", calculate(a));
        type(a, R.id.et_amount, "0");
        // Zero and a lone dot are both refused with the same message, and no result is shown.
        assertEquals("请输入正确金额", calculate(a));
        type(a, R.id.et_amount, ".");
        assertEquals("请输入正确金额", calculate(a));
        assertFalse(shown(a, R.id.ll_result));
    }
}
