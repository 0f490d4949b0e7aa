/*
 * Checks the lawyer's own collaboration list: paging, recovery after a failed load-more, and
 * opening a row. The failure is forced by pointing the list endpoint in the stored path map at an
 * address where requests fail. The test then restores the map and loads more again. The list must
 * grow from 10 straight to 12, which shows that the failed attempt neither dropped rows nor
 * skipped a page.
 */
package com.lorvaren.fqls.lawyer.ui.activity.cooperation;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.collaboration.LawyerCollaborationVO;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static com.lorvaren.fqls.lawyer.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyCooperationActivityTest {

    @Test
    public void pagesThePublishedAndJoinedAndOpensOne() {
        AppHarness.login("13800000003");
        MyCooperationActivity activity = Robolectric.buildActivity(MyCooperationActivity.class).setup().get();
        BaseQuickAdapter rows = (BaseQuickAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter();
        waitUntil(() -> rows.getData().size() == 10);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // a failed load-more keeps the list, and the next one asks for the same page again
        Map paths = SharedPrefs.getMap(AppPrefs.apiKey);
        // The copy is what gets broken, so paths keeps the working map for restoring.
        Map broken = new HashMap(paths);
        broken.put("FQ_GET_MY_COLLABORATION_LIST", "http://127.0.0.1:1/api/FQ_GET_MY_COLLABORATION_LIST");
        SharedPrefs.putMap(AppPrefs.apiKey, broken);
        refresh.autoLoadMore();
        // Waiting for the network-error toast makes sure the failed request has ended before the
        // map is put back.
        waitUntil(() -> "网络异常，请检查网络！".equals(ShadowToast.getTextOfLatestToast()));
        SharedPrefs.putMap(AppPrefs.apiKey, paths);
        // Advancing the main looper's clock by a second runs the delayed work the failed load-more
        // left queued, so the next autoLoadMore starts from an idle layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        refresh.autoLoadMore();
        // Reaching 12 rows means the retry fetched the second page that failed, not a later one.
        waitUntil(() -> rows.getData().size() == 12);
        // 8002..8012 he published, newest first, then 8001 he joined
        assertEquals(8001, ((LawyerCollaborationVO) rows.getData().get(11)).getCollaboration_id());

        // Tapping row 0 must pass that row's own collaboration id to the detail screen.
        AppHarness.tap(activity.findViewById(R.id.recyclerview), 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(LawyerCooperationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((LawyerCollaborationVO) rows.getData().get(0)).getCollaboration_id(), detail.getIntExtra("id", 0));
    }
}
