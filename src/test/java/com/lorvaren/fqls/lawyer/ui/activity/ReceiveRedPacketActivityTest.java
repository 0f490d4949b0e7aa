/*
 * Robolectric test that opening a reward message credits its amount to the lawyer's balance, as
 * the server reports it. The screen is started with a messageid extra and the test waits for its
 * content to show. The test then taps open, waits for the amount, and compares the server balance
 * read before and after. balance sends a signed lawyer-info request synchronously on the test
 * thread, using the logged-in session's base info, so it can only run after login.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerInfoParam;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerResult;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.Duration;

import retrofit2.Call;

import static com.lorvaren.fqls.lawyer.ui.activity.MessageCenterActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReceiveRedPacketActivityTest {

    @Test
    public void openingTheRewardCreditsItsAmount() throws IOException {
        AppHarness.login("13800000003");
        BigDecimal before = balance();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiveRedPacketActivity.class).putExtra("messageid", 7103);
        ReceiveRedPacketActivity activity = Robolectric.buildActivity(ReceiveRedPacketActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The scroll view becomes visible only once the message data has loaded.
        AppHarness.waitUntil(() -> activity.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        assertEquals("2", text(root, R.id.tv_num)); // 7103 and the invitation reward 7104
        assertEquals("恭喜您获得一份奖励", text(root, R.id.tv_text1));

        activity.findViewById(R.id.iv_open).performClick();
        // The amount appears first. The opened panel and the open-again button are checked only
        // after the main looper's clock is moved on by one second.
        AppHarness.waitUntil(() -> "6.6".equals(text(root, R.id.tv_amount)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_opened).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_open_again).getVisibility());
        // compareTo ignores scale, so 6.60 and 6.6 count as equal; a result of 0 means the new
        // balance equals the old one plus 6.6.
        assertEquals(0, before.add(new BigDecimal("6.6")).compareTo(balance()));
    }

    /** The lawyer's balance as the server has it now. */
    private static BigDecimal balance() throws IOException {
        LawyerInfoParam param = new LawyerInfoParam();
        param.setBaseInfo(RequestHelper.getBaseInfo());
        Call<LawyerResult> call = ApiClient.getInstance().createService(LawyerApiService.class)
                .postLawyerInfo(RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_GET_LAWYER_INFO"));
        // execute() blocks until the response arrives. A null body or lawyer throws here, which
        // fails the calling test.
        return call.execute().body().getLawyer().getBalance();
    }
}
