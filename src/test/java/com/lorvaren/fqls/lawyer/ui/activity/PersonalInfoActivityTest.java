/*
 * Exercises the lawyer profile screen and the editors it opens: name, licence number, intro,
 * business areas, practice city, avatar, licence and ID photos, and the submit-for-audit button.
 * Each test logs a lawyer in through AppHarness and opens PersonalInfoActivity, either directly or
 * from MainActivity's personal tab. It follows the intent or popup a row produces, then checks the
 * screen and either the backend row or the lawyer that UserManager holds. Editors save through the
 * backend and finish themselves, so tests wait for that, then pause and resume the profile
 * controller so it shows the saved value. Popups come from the application shadow's latest popup
 * window, so each lookup sees the one shown most recently.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.lorvaren.fqls.lawyer.ui.popwindow.BusinessPopWindow;
import com.lorvaren.fqls.lawyer.ui.popwindow.UploadTipPopup;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.utils.UserManager;
import com.wildma.idcardcamera.camera.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import backend.StubBackend;

import static com.lorvaren.fqls.lawyer.AppHarness.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

    /**
     * The test's Robolectric application, used for popup lookups, permission grants and saving the
     * lawyer.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first text view under root showing this text, or null. */
    static TextView find(View root, String label) {
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // The instanceof check in the loop condition ends the loop at once for views that are not
        // groups, so no separate branch is needed.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns whether a view with that text was found and clicked, so callers can assert on it.
     */
    static boolean clickText(View root, String label) {
        TextView view = find(root, label);
        if (view != null) {
            click(view);
        }
        return view != null;
    }

    private PopupWindow popup() {
        return shadowOf(app).getLatestPopupWindow();
    }

    /** Opens the screen the row starts, with the intent the row starts it with. */
    private static <T extends Activity> T openFrom(Activity from, int rowId, Class<T> type) {
        // The row must start an activity; the class check fails early if the row opens a different
        // screen.
        click(from.findViewById(rowId));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume with the row's own intent, so any extras it carries
        // reach the screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns the lawyer's object inside the stub's data, not a copy, so changing it changes what
     * the backend serves; callers hold the stub's lock while doing so.
     */
    private static JsonObject liveLawyer(StubBackend stub, int uid) {
        for (JsonElement l : stub.data().getAsJsonArray("lawyers")) {
            if (l.getAsJsonObject().get("uid").getAsInt() == uid) {
                return l.getAsJsonObject();
            }
        }
        // Throwing fails the test with the missing uid instead of returning null.
        throw new AssertionError("no lawyer " + uid);
    }

    @Test
    public void showsTheProfileItsAuditStateAndTip() {
        AppHarness.login("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching to the personal tab first puts the lawyer-card row on screen.
        click(main.findViewById(R.id.ll_personal));
        PersonalInfoActivity info = openFrom(main, R.id.ll_lawyer_card, PersonalInfoActivity.class);

        assertEquals("律师认证", text(info, R.id.tv_title));
        assertEquals("李芳", text(info, R.id.tv_personal_name));
        assertEquals("11101201510000002", text(info, R.id.tv_personal_license));
        assertEquals("交通事故、债权债务", text(info, R.id.tv_personal_business));
        // This account is awaiting audit: the tip shows, yet editing stays enabled and the check
        // button stays visible.
        assertEquals(View.VISIBLE, info.findViewById(R.id.rl_tips).getVisibility());
        assertEquals("资料审核中，请耐心等待", text(info, R.id.tv_tips));
        assertTrue(info.findViewById(R.id.ll_name).isEnabled());
        assertEquals(View.VISIBLE, info.findViewById(R.id.btn_check).getVisibility());
    }

    @Test
    public void theNameIsSavedAndShownBackAndOneCharacterIsRefused() {
        AppHarness.login("13900000721");
        ActivityController<PersonalInfoActivity> info = Robolectric.buildActivity(PersonalInfoActivity.class).setup();
        NameActivity name = openFrom(info.get(), R.id.ll_name, NameActivity.class);
        ((EditText) name.findViewById(R.id.et_name)).setText("赵");
        click(name.findViewById(R.id.tv_title_right));
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());

        ((EditText) name.findViewById(R.id.et_name)).setText("赵一鸣");
        click(name.findViewById(R.id.tv_title_right));
        // Saving goes through the backend asynchronously, so the test waits until the editor
        // finishes itself.
        AppHarness.waitUntil(name::isFinishing);
        // Pausing and resuming makes the profile screen show the lawyer again, now with the new
        // name.
        info.pause().resume();

        assertEquals("赵一鸣", text(info.get(), R.id.tv_personal_name));
        // The backend keeps the name in the row's "rname" field.
        assertEquals("赵一鸣", AppHarness.backend().row("lawyers", "uid", UserManager.getUid()).get("rname").getAsString());
    }

    @Test
    public void theLicenceNumberIsSavedAndShownBackAndAnEmptyOneIsRefused() {
        AppHarness.login("13900000722");
        ActivityController<PersonalInfoActivity> info = Robolectric.buildActivity(PersonalInfoActivity.class).setup();
        LicenseNumActivity licence = openFrom(info.get(), R.id.ll_license, LicenseNumActivity.class);
        // Saving with the field still empty is refused before anything is sent.
        click(licence.findViewById(R.id.tv_title_right));
        assertEquals("请输入执业证号", ShadowToast.getTextOfLatestToast());
        assertFalse(licence.isFinishing());

        ((EditText) licence.findViewById(R.id.et_licensenum)).setText("14401201910000722");
        click(licence.findViewById(R.id.tv_title_right));
        AppHarness.waitUntil(licence::isFinishing);
        info.pause().resume();

        assertEquals("14401201910000722", text(info.get(), R.id.tv_personal_license));
        // Once a licence number is in place, the audit button is enabled for this account.
        assertTrue(info.get().findViewById(R.id.btn_check).isEnabled());
    }

    @Test
    public void theIntroIsSavedAndShownBackAnEmptyOneIsRefusedAnd500CharactersAreNoticed() {
        AppHarness.login("13800000001");
        ActivityController<PersonalInfoActivity> info = Robolectric.buildActivity(PersonalInfoActivity.class).setup();
        IntroActivity intro = openFrom(info.get(), R.id.ll_intro, IntroActivity.class);
        EditText field = intro.findViewById(R.id.et_intro);
        field.setText("");
        click(intro.findViewById(R.id.btn_commit));
        assertEquals("您还未输入个人简介！", ShadowToast.getTextOfLatestToast());
        // Fills the field with 500 copies of one character; the limit toast appears as the text is
        // set, not on commit.
        field.setText(new String(new char[500]).replace('\0', '法'));
        assertEquals("最多输入500个字", ShadowToast.getTextOfLatestToast());

        field.setText("执业十年，专注婚姻家庭与劳动纠纷。");
        click(intro.findViewById(R.id.btn_commit));
        AppHarness.waitUntil(intro::isFinishing);
        info.pause().resume();

        assertEquals("执业十年，专注婚姻家庭与劳动纠纷。", text(info.get(), R.id.tv_intro));
    }

    @Test
    public void atMostThreeBusinessAreasAreSavedAndShownBack() {
        AppHarness.login("13900000724");
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // The business row opens BusinessPopWindow as the latest popup rather than a new activity.
        click(info.findViewById(R.id.ll_business));
        PopupWindow pop = popup();
        assertTrue(pop instanceof BusinessPopWindow && pop.isShowing());
        View content = pop.getContentView();
        // Confirming with no area chosen is refused with a toast.
        click(content.findViewById(R.id.btn_confim));
        assertEquals("没有业务领域无法向您推送案源哦！", ShadowToast.getTextOfLatestToast());
        RecyclerView grid = content.findViewById(R.id.recyclerview);
        // Taps the first four grid items; the fourth tap is refused, so only three stay selected.
        for (int i = 0; i < 4; i++) {
            AppHarness.tap(grid, i, 0);
        }
        assertEquals("最多可选择3个业务领域", ShadowToast.getTextOfLatestToast());

        click(content.findViewById(R.id.btn_confim));
        // Confirming saves and then closes the popup, so waiting for it to close waits for the
        // save.
        AppHarness.waitUntil(() -> !pop.isShowing());

        assertEquals("婚姻家庭、劳动纠纷、交通事故", text(info, R.id.tv_personal_business));
        // The chosen ids are stored comma-separated: grid items 0, 1 and 2 give "1,2,3".
        assertEquals("1,2,3", UserManager.getLawyer().getCatids());
    }

    /** City list from city_data.xml and the history cities; only the lawyer's own city closes the screen. */
    @Test
    public void thePracticeCityListClosesOnTheLawyersCity() {
        AppHarness.login("13800000002");
        // History cities are stored as one comma-separated pref, and its first entry fills the
        // first history slot.
        SharedPrefs.putPref("key_new_position", "天津市,北京市");
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        PickCityActivity pick = openFrom(info, R.id.ll_city, PickCityActivity.class);
        assertEquals("北京市", text(pick, R.id.tv_locacity));
        assertEquals("天津市", text(pick, R.id.tv_hiscity1));
        click(pick.findViewById(R.id.ll_hiscity1));
        // Choosing a history city that is not the lawyer's own leaves the picker open.
        assertFalse(pick.isFinishing());

        RecyclerView provinces = pick.findViewById(R.id.rv_citypick);
        // The province list has 34 rows; tapping the first one's header expands its nested city
        // list.
        assertEquals(34, provinces.getAdapter().getItemCount());
        AppHarness.tap(provinces, 0, R.id.ll_province);
        RecyclerView cities = provinces.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_province);
        assertEquals(View.VISIBLE, cities.getVisibility());
        // The city is chosen through the row view of the nested adapter's first item.
        click(cities.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(pick.isFinishing());
    }

    private static File picture(String name) throws IOException {
        // Written under the cache directory so the album result can point at it with a file Uri.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        return file;
    }

    @Test
    public void anAvatarFromTheAlbumIsCroppedUploadedAndShown() throws IOException {
        AppHarness.login("13900000726");
        // Storage permissions are granted up front, so the album and crop steps start without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        click(info.findViewById(R.id.ll_takepic));
        // The avatar popup's album button starts an ACTION_PICK intent.
        click(popup().getContentView().findViewById(R.id.btn_choosepic));
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Feeds the picture back as the album result, and the screen answers by starting a crop
        // intent.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("album.png"))));
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop output location comes from the crop intent, so the test writes the cropped file
        // itself where the screen will read it.
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File out = new File(cropped.getPath());
        // The crop target's directory may not exist yet, so it is created before writing.
        out.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(out)) {
            o.write(new byte[]{1, 2, 3});
        }
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
        // The upload is asynchronous, and the held lawyer's avatar only changes once the backend
        // answers.
        AppHarness.waitUntil(() -> !UserManager.getLawyer().getAvator().isEmpty());

        String avatar = UserManager.getLawyer().getAvator();
        assertTrue(avatar, avatar.contains("/img/avatar" + UserManager.getUid()));
        // The avatar address on the held lawyer and in the backend row must match.
        assertEquals(avatar, AppHarness.backend().row("lawyers", "uid", UserManager.getUid()).get("avator").getAsString());
    }

    @Test
    public void aLicencePhotoGoesThroughTheTipAndTheCardCamera() {
        AppHarness.login("13900000727");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        click(info.findViewById(R.id.iv_personal_paper1));
        click(popup().getContentView().findViewById(R.id.btn_takepic));
        // Choosing to take a photo of the licence first shows UploadTipPopup, and confirming it
        // starts the card camera.
        assertTrue(popup() instanceof UploadTipPopup);
        click(popup().getContentView().findViewById(R.id.btn_confim));
        Intent camera = shadowOf(info).getNextStartedActivity();
        // The card camera activity is actually run, and its capture button is found by its label.
        CameraActivity card = Robolectric.buildActivity(CameraActivity.class, camera).setup().get();
        assertTrue(clickText(card.getWindow().getDecorView(), "拍照"));
        // Hands the camera's result code and intent back to the profile screen, paired with the
        // intent that started the camera.
        shadowOf(info).receiveResult(camera, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        AppHarness.waitUntil(() -> !UserManager.getLawyer().getLicence().isEmpty());

        assertTrue(UserManager.getLawyer().getLicence().contains("/img/licence"));
        // With a licence photo in place, the audit button becomes enabled.
        assertTrue(info.findViewById(R.id.btn_check).isEnabled());
    }

    /** The upload address is unreachable (the network is down for it). */
    @Test
    public void aFailedUploadAsksToUploadAgain() throws IOException {
        AppHarness.login("13900000728");
        Map<String, String> addresses = SharedPrefs.getMap(AppPrefs.apiKey);
        // Replaces only the avatar-upload entry in the stored address map, so every other request
        // still reaches the backend; the ID-card upload below fails, so it goes through this
        // entry.
        addresses.put("FQ_UPLOAD_LAWYER_AVATOR", "http://127.0.0.1:9/api/FQ_UPLOAD_LAWYER_AVATOR");
        SharedPrefs.putMap(AppPrefs.apiKey, addresses);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        click(info.findViewById(R.id.iv_idcard));
        // After the album choice, the latest popup is the tip, and confirming it starts the pick.
        click(popup().getContentView().findViewById(R.id.btn_choosepic));
        click(popup().getContentView().findViewById(R.id.btn_confim));
        Intent pick = shadowOf(info).getNextStartedActivity();
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("card.png"))));
        AppHarness.waitUntil(() -> "上传失败，请重新上传".equals(ShadowToast.getTextOfLatestToast()));

        // After the failure, the lawyer has no ID-card address.
        assertTrue(UserManager.getLawyer().getId_card_url().isEmpty());
    }

    @Test
    public void theAuditRefusesEachMissingItemThenSubmits() {
        // Keeps the stub itself so its data can be edited before logging in.
        StubBackend stub = AppHarness.discover();
        AppHarness.login("13900000729");
        int uid = UserManager.getUid();
        // The stub is locked while the lawyer's row is edited in place.
        synchronized (stub) {
            JsonObject row = liveLawyer(stub, uid);
            for (String key : new String[]{"avator", "rname", "lincenceno", "catids", "licence", "id_card_url"}) {
                // Fills every field the audit checks: catids gets the id "1", and each other field
                // gets its key plus the uid. For example, uid 12 gives "rname12".
                row.addProperty(key, key.equals("catids") ? "1" : key + uid);
            }
        }
        // Logging in again makes the held lawyer pick up the filled fields.
        AppHarness.login("13900000729");
        SharedPrefs.putPref("key_can_audit", true);
        LawyerVO complete = UserManager.getLawyer();
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        String[] toasts = {"请选择头像！", "请填写真实姓名！", "请填写执业证号！", "请选择至少一个业务领域！", "请上传执业证照片正面", "请上传身份证正面"};
        // Each pass blanks one field, saves the lawyer, taps check and expects that field's toast,
        // then saves the complete lawyer back. This way only one field is ever missing, and the
        // toasts array must follow the order of the fields blanked.
        for (int i = 0; i < toasts.length; i++) {
            LawyerVO missing = UserManager.getLawyer();
            if (i == 0) missing.setAvator("");
            if (i == 1) missing.setRname("");
            if (i == 2) missing.setLincenceno("");
            if (i == 3) missing.setCatids("");
            if (i == 4) missing.setLicence("");
            if (i == 5) missing.setId_card_url("");
            SharedPrefs.saveLawyer(app, missing);
            click(info.findViewById(R.id.btn_check));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            SharedPrefs.saveLawyer(app, complete);
        }

        click(info.findViewById(R.id.btn_check));
        // Submission is asynchronous; an authstatus of 1 marks the profile as under audit.
        AppHarness.waitUntil(() -> UserManager.getLawyer().getAuthstatus() == 1);

        assertEquals("资料审核中，请耐心等待", text(info, R.id.tv_tips));
        assertEquals(View.VISIBLE, info.findViewById(R.id.rl_tips).getVisibility());
        // Once submitted, the button is disabled, the tip shows, and the backend row holds
        // authstatus 1 too.
        assertFalse(info.findViewById(R.id.btn_check).isEnabled());
        assertEquals(1, stub.row("lawyers", "uid", uid).get("authstatus").getAsInt());
    }
}
