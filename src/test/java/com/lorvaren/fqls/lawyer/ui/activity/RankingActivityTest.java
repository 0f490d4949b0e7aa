/*
 * Robolectric tests of the ranking screen, which hosts one RankingServiceFragment per board type.
 * The tests find each board's fragment view by its rankType and read rows from its NewRankAdapter.
 * The activity is built on the first open call and kept in a field, so every board in a test comes
 * from the same activity, and nextUrl reads that activity's queue of started intents. The board
 * rows and the lawyer's own rank come from the backend's data for the logged-in account.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.adapter.NewRankAdapter;
import com.lorvaren.fqls.lawyer.ui.fragment.RankingServiceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lorvaren.fqls.lawyer.AppHarness.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RankingActivityTest {

    /**
     * Null until the first open call; JUnit creates a new test instance for each test, so it never
     * carries over between tests.
     */
    private RankingActivity activity;

    @Test
    public void boardsByPeriodWithOwnRankAndTips() {
        AppHarness.login("13800000003");
        // Both boards are loaded before any assertion, so the invite board is ready when checked
        // near the end.
        View service = open(RankingServiceFragment.TYPE_SERVICE);
        View invite = open(RankingServiceFragment.TYPE_INVITE);

        assertEquals("王强律师 980分", row(service, 0));
        assertEquals("张明律师 760分", row(service, 1));
        assertEquals(2, rows(service).getData().size());
        assertEquals("第1名", text(service, R.id.tv_my_ranking));
        assertEquals(View.VISIBLE, service.findViewById(R.id.iv_tips).getVisibility());
        assertEquals(View.GONE, service.findViewById(R.id.ll_text_tip).getVisibility());

        // Switching to the year period reloads the board. The wait watches the top row rather than
        // the date label, because the first load already filled that label.
        click(service.findViewById(R.id.tv_year));
        AppHarness.waitUntil(() -> row(service, 0).equals("张明律师 9100分"));
        assertEquals("第2名", text(service, R.id.tv_my_ranking));

        // Both the tips row and the title bar's right button start the web viewer. Each nextUrl
        // call consumes one started intent, so the two checks must stay in this order.
        click(service.findViewById(R.id.ll_tips));
        assertTrue(nextUrl().contains("/page/rank-winners"));
        // The title bar's right button belongs to the activity's window, not to a board fragment,
        // so it is looked up from the decor view.
        click(activity.getWindow().getDecorView().findViewById(R.id.tv_title_right));
        assertTrue(nextUrl().contains("/page/ranking-rules"));

        // The invite board hides the year period switch and the tips icon.
        assertEquals(View.GONE, invite.findViewById(R.id.tv_year).getVisibility());
        assertEquals("王强律师 邀请13人", row(invite, 0));
        assertTrue(text(invite, R.id.tv_rule).contains("前三名"));
        assertEquals(View.GONE, invite.findViewById(R.id.iv_tips).getVisibility());
    }

    @Test
    public void lawyerOffTheBoardIsNotRanked() {
        AppHarness.login("13800110001");
        View service = open(RankingServiceFragment.TYPE_SERVICE);

        assertEquals(View.VISIBLE, service.findViewById(R.id.ll_my_rank).getVisibility());
        assertEquals("未入榜", text(service, R.id.tv_my_ranking));
    }

    /** The board's view once its list has arrived (the activity opened on first use). */
    private View open(int rankType) {
        if (activity == null) {
            activity = Robolectric.buildActivity(RankingActivity.class).setup().get();
        }
        // Scans the fragments currently added to the activity; if none has this rankType, the
        // method throws instead of returning.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RankingServiceFragment && ((RankingServiceFragment) f).rankType == rankType) {
                View view = f.getView();
                // tv_rank_date is filled once the board's list arrives, so its being non-empty is
                // the loaded signal.
                AppHarness.waitUntil(() -> !text(view, R.id.tv_rank_date).isEmpty());
                return view;
            }
        }
        throw new AssertionError("no board " + rankType);
    }

    private static NewRankAdapter rows(View board) {
        return (NewRankAdapter) ((RecyclerView) board.findViewById(R.id.rv_ranking)).getAdapter();
    }

    private static String row(View board, int i) {
        // Joins rname, "律师 " and rankInfo, so rname 王强 with rankInfo 980分 gives "王强律师 980分",
        // matching the strings asserted above.
        return rows(board).getData().get(i).getRname() + "律师 " + rows(board).getData().get(i).getRankInfo();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String nextUrl() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Fails if the next started screen is not BrowseActvity, and otherwise returns the URL
        // extra that screen was given.
        assertEquals(BrowseActvity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("webview_new_url");
    }
}
