/*
 * Drives the date calculator through its two tabs. The first tab counts the days between two
 * picked dates. The second moves a start date forward or backward by a typed number of calendar or
 * working days. Each step picks or types through the Tools helpers, taps calculate and reads the
 * rendered text. The tests also check that editing an input or resetting hides the last result,
 * and that each missing input is refused by its own toast in a fixed order.
 */
package com.lorvaren.fqls.lawyer.ui.activity.lawyertools;

import com.lorvaren.fqls.lawyer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.lorvaren.fqls.lawyer.ui.activity.lawyertools.Tools.calculate;
import static com.lorvaren.fqls.lawyer.AppHarness.click;
import static com.lorvaren.fqls.lawyer.ui.activity.lawyertools.Tools.date;
import static com.lorvaren.fqls.lawyer.ui.activity.lawyertools.Tools.rows;
import static com.lorvaren.fqls.lawyer.ui.activity.lawyertools.Tools.shown;
import static com.lorvaren.fqls.lawyer.ui.activity.lawyertools.Tools.text;
import static com.lorvaren.fqls.lawyer.ui.activity.lawyertools.Tools.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class DateCalculateActivityTest {

    /** Days between two dates; then a date N calendar or working days forward or backward. */
    @Test
    public void daysBetweenAndTheDateNDaysAway() {
        DateCalculateActivity a = Tools.open(R.id.ll_date_calculate, DateCalculateActivity.class);
        date(a, R.id.ll_start_date, 2024, 1, 1);
        date(a, R.id.ll_end_date, 2024, 3, 1);
        calculate(a);
        // 2024 is a leap year, so January 1 to March 1 is 31 + 29 = 60 days, which is 8 × 7 + 4.
        assertEquals(Arrays.asList("相隔60天", "即8周4天"), rows(a));
        // Changing an input after a result hides that result until calculate is tapped again.
        date(a, R.id.ll_end_date, 2024, 3, 2);
        assertFalse(shown(a, R.id.rl_result));

        // Switching tabs clears the start date and hides the end-date row, which the second tab
        // does not use.
        click(a.findViewById(R.id.rv_date_calculate));
        assertEquals("", text(a, R.id.tv_start_date));
        assertFalse(shown(a, R.id.ll_end_date));
        date(a, R.id.ll_start_date, 2024, 5, 31);
        type(a, R.id.et_interval_days, "5");
        calculate(a);
        assertEquals("2024-06-05 星期三", text(a, R.id.calculate_result));
        click(a.findViewById(R.id.iv_work_day));
        calculate(a);
        // May 31 2024 is a Friday, so five working days on skip the weekend: June 3 to 7 lands on
        // Friday the 7th.
        assertEquals("2024-06-07 星期五", text(a, R.id.calculate_result));
        click(a.findViewById(R.id.ll_no));
        calculate(a);
        // With the direction reversed, five working days back from Friday May 31 are May 30, 29,
        // 28, 27 and Friday May 24.
        assertEquals("2024-05-24 星期五", text(a, R.id.calculate_result));

        click(a.findViewById(R.id.btn_reset));
        assertFalse(shown(a, R.id.rl_result));
        // Reset clears the inputs as well as the result, so calculate is refused again for want of
        // a start date.
        assertEquals("请选择开始日期", calculate(a));
    }

    @Test
    public void missingDatesOrDayCountAreRefused() {
        DateCalculateActivity a = Tools.open(R.id.ll_date_calculate, DateCalculateActivity.class);
        assertEquals("请选择开始日期", calculate(a));
        date(a, R.id.ll_start_date, 2024, 1, 1);
        assertEquals("请选择结束日期", calculate(a));
        click(a.findViewById(R.id.rv_date_calculate));
        date(a, R.id.ll_start_date, 2024, 1, 1);
        // The second tab asks for the day count in place of an end date.
        assertEquals("请输入间隔天数", calculate(a));
        assertFalse(shown(a, R.id.rl_result));
    }
}
