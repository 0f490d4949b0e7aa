/*
 * Checks LoginActivity against StubBackend. The tests cover an SMS login that stores the lawyer
 * and signs in to NIM, and the send-code button, which is enabled at 11 digits and counts down 60
 * seconds. They also cover a rejected phone, a wrong code, and the agreement link. The last test
 * ends the session on the server and then saves a name; the userInvalid answer logs the lawyer out
 * and opens the login screen. started drains the application's queue of started activities or
 * services and returns their class names.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.ResultCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;
import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;
import com.lorvaren.fqls.lawyer.live.LiveService;
import com.lorvaren.fqls.lawyer.service.OrderService;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.UserManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.StubBackend;
import retrofit2.Response;

import static com.lorvaren.fqls.lawyer.AppHarness.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static List<String> started(Application app, boolean services) {
        List<String> names = new ArrayList<>();
        // An implicit intent has no component, so its action is recorded instead.
        for (Intent i; (i = services ? shadowOf(app).getNextStartedService() : shadowOf(app).getNextStartedActivity()) != null; ) {
            names.add(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        }
        return names;
    }

    @Test
    public void smsLoginStoresTheLawyer() {
        AppHarness.discover();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Logged out, the personal tab and its settings entry are clicked; SetActivity is built
        // separately so its finishing can be checked after login.
        click(main.get().findViewById(R.id.ll_personal));
        click(main.get().findViewById(R.id.ll_set));
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        click(main.get().findViewById(R.id.ll_lawyer_card));
        // The lawyer-card entry asks for login while logged out.
        assertTrue(started(app, false).contains(LoginActivity.class.getName()));
        // Main is stopped while the login runs and restarted after, as when the login screen
        // covers it.
        main.pause().stop();

        LoginActivity activity = AppHarness.login("13800000001");
        // LiveService starting shows the login went through.
        AppHarness.waitUntil(() -> started(app, true).contains(LiveService.class.getName()));
        main.restart().start().resume();

        assertEquals(1001, UserManager.getUid());
        assertEquals("lawyer1001", NIMClient.getService(AuthService.class).getAccount());
        // A login finishes both the login screen and settings, but not main.
        assertTrue(activity.isFinishing() && settings.isFinishing());
        assertFalse(main.get().isFinishing());
        assertEquals("张明律师", ((TextView) main.get().findViewById(R.id.tv_name)).getText().toString());
        // OrderService is started as well, after LiveService.
        assertTrue(started(app, true).contains(OrderService.class.getName()));
    }

    @Test
    public void sendCodeWakesAt11DigitsAndCountsDown() {
        StubBackend stub = AppHarness.discover();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView send = activity.findViewById(R.id.tv_sendcode);
        ((EditText) activity.findViewById(R.id.et_phonenum)).setText("1390000070");
        assertFalse(send.isEnabled());
        ((EditText) activity.findViewById(R.id.et_phonenum)).setText("13900000701");
        assertTrue(send.isEnabled());

        click(send);
        AppHarness.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(stub.smsCode("13900000701") != null);
        assertFalse(send.isClickable());
        // The countdown may already have ticked once, so 60s or 59s is accepted.
        assertTrue(send.getText().toString().matches("(60|59)s"));
        // After 61 seconds the button is clickable again and shows its label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isClickable());
    }

    @Test
    public void aPhoneThatPhoneUtilsRejectsGetsItsToastAndNoCode() {
        StubBackend stub = AppHarness.discover();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phonenum)).setText("12900000702");
        click(activity.findViewById(R.id.tv_sendcode));
        AppHarness.waitUntil(() -> true);

        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        // The rejected number never reaches the backend, so no code is stored for it.
        assertNull(stub.smsCode("12900000702"));
    }

    @Test
    public void aWrongCodeShowsTheBackendsMessageAndStays() {
        StubBackend stub = AppHarness.discover();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phonenum)).setText("13900000703");
        click(activity.findViewById(R.id.tv_sendcode));
        AppHarness.waitUntil(() -> stub.smsCode("13900000703") != null);
        String code = stub.smsCode("13900000703");
        ((EditText) activity.findViewById(R.id.et_code)).setText(code.substring(1) + (code.charAt(0) == '1' ? "2" : "1"));
        click(activity.findViewById(R.id.btn_login));
        AppHarness.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(UserManager.isLoggedIn());
        // A wrong code leaves the lawyer logged out and the login screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theAgreementOpensInTheBrowserAndCloseLeaves() {
        AppHarness.discover();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity.findViewById(R.id.tv_protocal));

        Intent browse = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowseActvity.class.getName(), browse.getComponent().getClassName());
        // Nobody is logged in, so the agreement URL gains an empty ucode.
        assertEquals(AppConfig.getAppSet().getLawyer_agreement_url() + "?ucode=", browse.getStringExtra("webview_new_url"));
        click(activity.findViewById(R.id.iv_close));
        assertTrue(activity.isFinishing());
    }

    /** The session ends on the server (as when the lawyer logs in elsewhere): the next answer is userInvalid. */
    @Test
    public void aLostSessionLogsOutAndOpensTheLogin() {
        AppHarness.login("13900000704");
        // Logs out on the server, so the app still believes itself logged in while its session is
        // gone.
        ApiClient.getInstance().createService(LawyerApiService.class)
                .postLawyerLogout(RequestHelper.buildSignedParams(withBaseInfo()), AppConfig.getApiPath("FQ_LAWYER_LOGIN_OUT"))
                .enqueue(new ResultCallback<BaseResult>() {
                    @Override
                    public void onSuccess(Response<BaseResult> response) {
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
        AppHarness.waitUntil(() -> true);
        // Drains earlier starts, so the login start checked below is the one the lost session
        // causes.
        started(app, false);
        NameActivity name = Robolectric.buildActivity(NameActivity.class).setup().get();
        ((EditText) name.findViewById(R.id.et_name)).setText("周全");
        // Saving the name sends a request, and its userInvalid answer triggers the logout.
        click(name.findViewById(R.id.tv_title_right));
        AppHarness.waitUntil(() -> !UserManager.isLoggedIn());

        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The lost session opens login but leaves the name screen open.
        assertFalse(name.isFinishing());
    }

    /**
     * Builds the logout request's params with the app's base info, as the signed request needs.
     */
    private static BaseParam withBaseInfo() {
        BaseParam param = new BaseParam();
        param.setBaseInfo(RequestHelper.getBaseInfo());
        return param;
    }
}
