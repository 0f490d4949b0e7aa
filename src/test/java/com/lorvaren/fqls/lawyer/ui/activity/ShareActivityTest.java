/*
 * Robolectric tests of the share screen and its popup. Tapping a channel closes the popup and
 * toasts a result that depends on whether that channel's app package is installed. A refused
 * storage permission keeps the popup open and shows an explaining dialog. SharePopup passes a
 * tapped option to its listener, which here calls ShareUtils. open logs in and stores the activity
 * in a field that popup and share rely on, and install registers a package with the shadow package
 * manager so that a channel finds its app.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.ui.popwindow.SharePopup;
import com.lorvaren.fqls.lawyer.utils.ShareUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    private ShareActivity activity;

    @Test
    public void eachChannelGivesItsToast() {
        open();
        // Storage permission is granted up front, so channel taps go on to share rather than ask
        // for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        assertEquals("抱歉，您尚未安装微信", share(R.id.ll_wechat));
        assertEquals("抱歉，您尚未安装QQ", share(R.id.ll_qq));
        // Sina fails while its package is absent, and the same tap succeeds once install has
        // registered it.
        assertEquals("分享失败", share(R.id.ll_sina));
        install("com.sina.weibo");
        assertEquals("分享成功", share(R.id.ll_sina));

        // The title bar's right button finishes the screen.
        activity.findViewById(R.id.tv_title_right).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeThenQqWithStorageRefusedKeepsThePopupAndExplains() {
        open();
        // ll_close dismisses the popup; the following popup call opens a new one through ll_share.
        share(R.id.ll_close);
        // Storage is not granted in this test, so the QQ tap asks for it. The denial is then fed
        // back by hand with request code 1.
        PopupWindow popup = popup(R.id.ll_qq);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});

        // After a denial the popup stays showing, unlike every completed share.
        assertTrue(popup.isShowing());
        assertEquals("您未开启读取内存权限，请到设置中开启", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage());
    }

    @Test
    public void sharePopupSharesThroughShareUtils() {
        open();
        install("com.tencent.mm");
        // The test taps only the wechat moment option, so only shareToWeixinCircle runs. It
        // succeeds because the package installed just above is present.
        SharePopup popup = new SharePopup(activity, new SharePopup.OnShareOptionListener() {
            public void onWechatClick() {
                ShareUtils.shareToWeixin("标题", "内容", "", "http://example.invalid/s");
            }

            public void onWechatMomentClick() {
                ShareUtils.shareToWeixinCircle("标题", "内容", "", "http://example.invalid/s");
            }

            public void onSinaClick() {
                ShareUtils.shareToSina("标题", "内容", "", "http://example.invalid/s");
            }
        });
        // This popup is shown directly rather than through ll_share, so the tap goes to this
        // popup's listener and not to the activity's own popup.
        popup.showAtLocation((View) activity.findViewById(R.id.ll_share), 0, 0, 0);
        popup.getContentView().findViewById(R.id.ll_wechat_moment).performClick();

        // After the option is tapped, the popup dismisses itself.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());
    }

    /** Opens the share screen as a finished order does, for a logged-in lawyer. */
    private void open() {
        AppHarness.login("13800110002");
        activity = Robolectric.buildActivity(ShareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)).setup().get();
    }

    /** Taps ll_share, then the channel in the popup it shows. */
    private PopupWindow popup(int channel) {
        activity.findViewById(R.id.ll_share).performClick();
        // Idling the main looper lets the popup show before it is read from the shadow
        // application.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View link = popup.getContentView().findViewById(channel);
        link.performClick();
        return popup;
    }

    private String share(int channel) {
        // The reset stops an earlier share's toast from being mistaken for this one; the result is
        // null if this tap made no toast.
        ShadowToast.reset();
        // Every share that completes dismisses its popup, so a popup still showing fails here.
        assertFalse(popup(channel).isShowing());
        return ShadowToast.getTextOfLatestToast();
    }

    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
