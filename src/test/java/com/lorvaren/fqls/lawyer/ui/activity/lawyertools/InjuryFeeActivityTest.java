/*
 * Exercises the work-injury compensation calculator. A disability level and a region are picked
 * from popup lists and a monthly wage is typed; after calculate, the total and the itemised rows
 * are read back. The first test checks the sums for two levels and that changing the level hides
 * the old result. The second walks the checks that refuse a missing level, a missing, zero or
 * unparsable wage, and a missing region, in that order.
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

@RunWith(RobolectricTestRunner.class)
public class InjuryFeeActivityTest {

    /** The level's months of wage; a wage below the region's floor counts at the floor. */
    @Test
    public void totalAndItemsByTheLevelsMonthsOfWage() {
        InjuryFeeActivity a = Tools.open(R.id.ll_injury_fee, InjuryFeeActivity.class);
        pick(a, R.id.ll_injury_level, "五级伤残");
        type(a, R.id.et_salary, "8000");
        pick(a, R.id.ll_city, "广东");
        calculate(a);
        // 711120.00 is the three items summed: 144000 + 94520 + 472600.
        assertEquals("711120.00元", text(a, R.id.calculate_result));
        // The first item is 18 × the typed 8000; the other two do not scale with the typed wage.
        assertEquals(Arrays.asList("一次性伤残补助金：144000.00元", "一次性工伤医疗补助金：94520.00元",
                "一次性伤残就业补助金：472600.00元"), rows(a));
        assertEquals("《工伤保险条例》", text(a, R.id.tv_linkname));

        pick(a, R.id.ll_injury_level, "一级伤残");
        assertFalse(shown(a, R.id.ll_result));
        type(a, R.id.et_salary, "3000");
        pick(a, R.id.ll_city, "北京");
        calculate(a);
        // The figures do not rest on the typed 3000: 183011.40 = 27 × 6778.20, and the monthly
        // allowance 6100.38 = 0.9 × 6778.20.
        assertEquals("183011.40元", text(a, R.id.calculate_result));
        // Level one yields two rows only, and the monthly allowance is not added into the total.
        assertEquals(Arrays.asList("一次性伤残补助金：183011.40元", "伤残津贴(每月)：6100.38元"), rows(a));

        click(a.findViewById(R.id.btn_reset));
        assertFalse(shown(a, R.id.ll_result));
        assertEquals("", text(a, R.id.et_salary));
        assertEquals("请选择伤残等级", calculate(a));
    }

    @Test
    public void noLevelWageAboveZeroOrRegionIsRefused() {
        InjuryFeeActivity a = Tools.open(R.id.ll_injury_fee, InjuryFeeActivity.class);
        assertEquals("请选择伤残等级", calculate(a));
        pick(a, R.id.ll_injury_level, "十级伤残");
        assertEquals("请输入月平均工资", calculate(a));
        type(a, R.id.et_salary, "0.00");
        assertEquals("平均工资不能为0", calculate(a));
        // An unparsable "." counts as no wage at all, not as zero.
        type(a, R.id.et_salary, ".");
        assertEquals("请输入月平均工资", calculate(a));
        type(a, R.id.et_salary, "5000");
        assertEquals("请选择受诉法院所在地", calculate(a));
        assertFalse(shown(a, R.id.ll_result));
    }
}
