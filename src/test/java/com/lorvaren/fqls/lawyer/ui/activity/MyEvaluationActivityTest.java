/*
 * Tests MyEvaluationActivity for three lawyers. It checks the rating summary, the tag list that a
 * toggle row expands past six, paging of the evaluation list, and the no-data view for one
 * account.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static com.lorvaren.fqls.lawyer.AppHarness.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class MyEvaluationActivityTest {

    @Test
    public void evaluationsPagedWithRatingAndTags() {
        AppHarness.login("13800000003");
        MyEvaluationActivity activity = Robolectric.buildActivity(MyEvaluationActivity.class).setup().get();
        // The header shows the total of 13 while only the first page of 12 is loaded.
        AppHarness.waitUntil(() -> text(activity, R.id.tv_eva_count).equals("评价(13)"));

        assertEquals(12, count(activity, R.id.recyclerview_evalution));
        assertEquals("92%", text(activity, R.id.tv_satisfaction));
        // The rating is read from the view's field starMark by reflection and compared with a
        // tolerance of 0.001.
        assertEquals(4.6f, (float) ReflectionHelpers.getField(activity.findViewById(R.id.rb_order_evaluate), "starMark"), 0.001f);
        assertEquals("58", text(activity, R.id.tv_order_count));
        // Seven tags exist: six show collapsed and the arrow is visible. Tapping the toggle row
        // expands to 7, and tapping again collapses to 6.
        assertEquals(6, count(activity, R.id.recyclerview));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_newxtdown).getVisibility());
        click(activity.findViewById(R.id.ll_nextdown));
        assertEquals(7, count(activity, R.id.recyclerview));
        click(activity.findViewById(R.id.ll_nextdown));
        assertEquals(6, count(activity, R.id.recyclerview));

        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        AppHarness.waitUntil(() -> count(activity, R.id.recyclerview_evalution) == 13);
        // Load-more brings the 13th evaluation, after which autoLoadMore returns false.
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void sixTagsOrFewerStayWhenTheToggleRowIsTappedTwice() {
        AppHarness.login("13800000001");
        MyEvaluationActivity activity = Robolectric.buildActivity(MyEvaluationActivity.class).setup().get();
        // This lawyer has only 3 tags, so the arrow stays GONE and two taps leave the list at 3.
        AppHarness.waitUntil(() -> count(activity, R.id.recyclerview) == 3);

        assertEquals(View.GONE, activity.findViewById(R.id.iv_newxtdown).getVisibility());
        click(activity.findViewById(R.id.ll_nextdown));
        click(activity.findViewById(R.id.ll_nextdown));
        assertEquals(3, count(activity, R.id.recyclerview));
    }

    @Test
    public void lawyerNotAuditedSeesNoData() {
        AppHarness.login("13800000002");
        MyEvaluationActivity activity = Robolectric.buildActivity(MyEvaluationActivity.class).setup().get();
        // For account 13800000002, the no-data view is shown and the refresh layout is hidden.
        AppHarness.waitUntil(() -> activity.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, activity.findViewById(R.id.refreshLayout).getVisibility());
    }

    private static String text(MyEvaluationActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int count(MyEvaluationActivity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }
}
