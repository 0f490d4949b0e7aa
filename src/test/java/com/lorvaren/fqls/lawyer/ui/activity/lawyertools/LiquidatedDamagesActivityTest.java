/*
 * Exercises the liquidated-damages calculator. Two dates come from popup pickers and a rate method
 * from a list; a rate and an amount are typed, then calculate is tapped. Damages are the amount
 * times the annual rate, prorated over the days between the dates on a 365-day year. The tests
 * also check that the start date becomes the end picker's minimum, and that the checks refusing
 * missing input run in a fixed order.
 */
package com.lorvaren.fqls.lawyer.ui.activity.lawyertools;

import android.widget.DatePicker;

import com.lorvaren.fqls.lawyer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;

import static com.lorvaren.fqls.lawyer.ui.activity.lawyertools.Tools.calculate;
import static com.lorvaren.fqls.lawyer.AppHarness.click;
import static com.lorvaren.fqls.lawyer.ui.activity.lawyertools.Tools.date;
import static com.lorvaren.fqls.lawyer.ui.activity.lawyertools.Tools.pick;
import static com.lorvaren.fqls.lawyer.ui.activity.lawyertools.Tools.rows;
import static com.lorvaren.fqls.lawyer.ui.activity.lawyertools.Tools.shown;
import static com.lorvaren.fqls.lawyer.ui.activity.lawyertools.Tools.text;
import static com.lorvaren.fqls.lawyer.ui.activity.lawyertools.Tools.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class LiquidatedDamagesActivityTest {

    /** Amount × the method's annual rate over the days between the dates; each date bounds the other's picker. */
    @Test
    public void damagesByTheRateMethodOverTheDaysBetween() throws Exception {
        LiquidatedDamagesActivity a = Tools.open(R.id.ll_liquidate_damages, LiquidatedDamagesActivity.class);
        date(a, R.id.ll_start_date, 2024, 1, 1);
        DatePicker end = date(a, R.id.ll_end_date, 2024, 3, 1);
        // The date row shows month and day without zero padding.
        assertEquals("2024-3-1", text(a, R.id.tv_end_date));
        pick(a, R.id.ll_rate, "贷款市场报价利率(LPR)");
        type(a, R.id.et_rate, "50");
        type(a, R.id.et_amount, "100000");
        calculate(a);
        // 100000 × 5.175% × 60 / 365 = 850.68; with the market-quote method, the typed 50 turns
        // into an annual 5.175%.
        assertEquals(Arrays.asList("违约天数：60天", "年利率：5.175%", "违约金：850.68元"), rows(a));
        // The start date at midnight, parsed in the default time zone, becomes the earliest date
        // the end picker allows.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2024-01-01").getTime(), end.getMinDate());

        pick(a, R.id.ll_rate, "自定义利率");
        assertFalse(shown(a, R.id.rl_result));
        type(a, R.id.et_rate, "10");
        calculate(a);
        // A custom rate is taken as the annual rate itself: 100000 × 10% × 60 / 365 = 1643.84.
        assertEquals(Arrays.asList("违约天数：60天", "年利率：10%", "违约金：1643.84元"), rows(a));

        click(a.findViewById(R.id.btn_reset));
        assertFalse(shown(a, R.id.rl_result));
        assertEquals("请选择起算日期", calculate(a));
    }

    @Test
    public void missingDatesMethodRateOrAmountAreRefused() {
        LiquidatedDamagesActivity a = Tools.open(R.id.ll_liquidate_damages, LiquidatedDamagesActivity.class);
        assertEquals("请选择起算日期", calculate(a));
        date(a, R.id.ll_start_date, 2024, 1, 1);
        assertEquals("请选择截至日期", calculate(a));
        date(a, R.id.ll_end_date, 2024, 1, 31);
        assertEquals("请选择利率方式", calculate(a));
        pick(a, R.id.ll_rate, "中国人民银行同期贷款利率");
        assertEquals("请输入利率", calculate(a));
        // A rate of 0 passes and moves on to the amount check, while an amount of 0 is refused.
        type(a, R.id.et_rate, "0");
        assertEquals("请输入标的金额", calculate(a));
        type(a, R.id.et_amount, "0");
        assertEquals("标的金额不能为0", calculate(a));
        type(a, R.id.et_amount, ".");
        assertEquals("请输入标的金额", calculate(a));
        type(a, R.id.et_amount, "100");
        // Once the amount is valid, an unparsable rate again counts as missing.
        type(a, R.id.et_rate, ".");
        assertEquals("请输入利率", calculate(a));
        assertFalse(shown(a, R.id.rl_result));
    }
}
