/*
 * Shares a web link card to one social platform through the Umeng social SDK. Each share method
 * builds a UMWeb from the given url, title and description, picks a thumbnail, and hands it to a
 * ShareAction. That ShareAction is bound to the activity AppManager reports as current, and a
 * SHARE_MEDIA constant selects the target. The WEIXIN, WEIXIN_CIRCLE, QQ and QZONE methods first
 * scan the installed packages and stop after a toast when no matching client is found; shareToSina
 * skips that scan. Every share reports to the one static shareListener, which logs the start and
 * toasts success or failure.
 */
package com.lorvaren.fqls.lawyer.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.lorvaren.fqls.lawyer.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

public class ShareUtils {
    public static String shareTitle = "律师助手";
    /**
     * @param title   分享标题
     * @param content 分享内容
     * @param image   分享图片
     * @param url     分享链接
     */
    public static void shareToWeixin(String title, String content, String image, String url) {
        // Nothing is shared when the check fails; isWeixinInstalled has already shown its
        // not-installed toast, and since no ShareAction starts, shareListener receives no callback
        // and the caller gets no return value to tell the cases apart.
        if (isWeixinInstalled(AppManager.getInstance().getCurrentActivity())) {
            UMWeb web = new UMWeb(url);
            web.setTitle(title);//标题
            // An empty image string falls back to the bundled share_icon_logo mipmap; any other
            // value goes to the UMImage string constructor as given.
            if (image.equals("")) {
                web.setThumb(new UMImage(AppManager.getInstance().getCurrentActivity(), R.mipmap.share_icon_logo));  //缩略图
            } else {
                web.setThumb(new UMImage(AppManager.getInstance().getCurrentActivity(), image));  //缩略图
            }
            web.setDescription(content);//描述
            // The share, the thumbnail and the install check all use whatever activity AppManager
            // returns at the moment of each lookup, so they rely on that activity being tracked
            // while this runs.
            new ShareAction(AppManager.getInstance().getCurrentActivity())
                    .withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform)
                    //分享结果回调
                    .setCallback(shareListener)
                    //开始分享
                    .share();
        }
    }


    /**
     * @param title   分享标题
     * @param content 分享内容
     * @param image   分享图片
     * @param url     分享链接
     */
    public static void shareToWeixinCircle(String title, String content, String image, String url) {
        // Same flow as shareToWeixin, gated on the same install check, but aimed at the
        // WEIXIN_CIRCLE platform.
        if (isWeixinInstalled(AppManager.getInstance().getCurrentActivity())) {
            UMWeb web = new UMWeb(url);
            web.setTitle(title);//标题
            if (image.equals("")) {
                web.setThumb(new UMImage(AppManager.getInstance().getCurrentActivity(), R.mipmap.share_icon_logo));  //缩略图
            } else {
                web.setThumb(new UMImage(AppManager.getInstance().getCurrentActivity(), image));  //缩略图
            }
            web.setDescription(content);//描述
            new ShareAction(AppManager.getInstance().getCurrentActivity())
                    .withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform)
                    //分享结果回调
                    .setCallback(shareListener)
                    //开始分享
                    .share();
        }
    }

    /**
     * @param title   分享标题
     * @param content 分享内容
     * @param image   分享图片
     * @param url     分享链接
     */
    public static void shareToQQ(String title, String content, String image, String url) {
        // Sharing proceeds when either of the two packages accepted by isQQInstalled is present,
        // not only the first one.
        if (isQQInstalled(AppManager.getInstance().getCurrentActivity())) {
            UMWeb web = new UMWeb(url);
            web.setTitle(title);//标题
            if (image.equals("")) {
                web.setThumb(new UMImage(AppManager.getInstance().getCurrentActivity(), R.mipmap.share_icon_logo));  //缩略图
            } else {
                web.setThumb(new UMImage(AppManager.getInstance().getCurrentActivity(), image));  //缩略图
            }
            web.setDescription(content);//描述
            new ShareAction(AppManager.getInstance().getCurrentActivity())
                    .withMedia(web)
                    .setPlatform(SHARE_MEDIA.QQ.toSnsPlatform().mPlatform)
                    //分享结果回调
                    .setCallback(shareListener)
                    //开始分享
                    .share();
        }
    }

    /**
     * @param title   分享标题
     * @param content 分享内容
     * @param image   分享图片
     * @param url     分享链接
     */
    public static void shareToQZone(String title, String content, String image, String url) {
        // QZONE reuses the QQ install check, so it is gated on the same two packages.
        if (isQQInstalled(AppManager.getInstance().getCurrentActivity())) {
            UMWeb web = new UMWeb(url);
            web.setTitle(title);//标题
            if (image.equals("")) {
                web.setThumb(new UMImage(AppManager.getInstance().getCurrentActivity(), R.mipmap.share_icon_logo));  //缩略图
            } else {
                web.setThumb(new UMImage(AppManager.getInstance().getCurrentActivity(), image));  //缩略图
            }
            web.setDescription(content);//描述
            new ShareAction(AppManager.getInstance().getCurrentActivity())
                    .withMedia(web)
                    .setPlatform(SHARE_MEDIA.QZONE.toSnsPlatform().mPlatform)
                    //分享结果回调
                    .setCallback(shareListener)
                    //开始分享
                    .share();
        }
    }

    /**
     * 微博分享
     *
     * @param title   分享标题
     * @param content 分享内容
     * @param image   分享图片
     * @param url     分享链接
     */
    public static void shareToSina(String title, String content, String image, String url) {
        // Unlike the other four share methods, no install check runs here, so no not-installed
        // toast can appear and the ShareAction is started whether or not a client is present.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        if (image.equals("")) {
            web.setThumb(new UMImage(AppManager.getInstance().getCurrentActivity(), R.mipmap.share_icon_logo));  //缩略图
        } else {
            web.setThumb(new UMImage(AppManager.getInstance().getCurrentActivity(), image));  //缩略图
        }
        web.setDescription(content);//描述
        new ShareAction(AppManager.getInstance().getCurrentActivity())
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.SINA.toSnsPlatform().mPlatform)
                //分享结果回调
                .setCallback(shareListener)
                //开始分享
                .share();
    }


    /**
     * Single listener shared by all five share methods; as a static field it is created at class
     * initialization, before any share runs even though it is declared below them. It keeps no
     * per-share state and ignores platform, so its messages never say which target was used.
     */
    private static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtils.d("SharedUtils","开始分享");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShort("分享成功");
        }

        // The throwable's message is logged under the shareUM tag before the generic failure
        // toast, so the log is the only place the cause shows up.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e("shareUM", " error Message:" + t.getMessage());
            ToastUtils.showShort("分享失败");
        }

        // A cancelled share produces neither a toast nor a log line.
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };



    /**
     * 判断微信客户端是否存在
     */
    public static boolean isWeixinInstalled(Context context) {
        // Detection is a linear scan of getInstalledPackages(0), so each share pays one pass over
        // every package the PackageManager returns.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals("com.tencent.mm")) {
                    //已安装微信
                    return true;
                }
            }
        }
        // Reached both when the package list is null and when nothing matches; the toast is part
        // of the check itself, so callers need not show their own.
        ToastUtils.showShort("抱歉，您尚未安装微信");
        return false;
    }

    /**
     * 判断QQ客户端是否存在
     */
    public static boolean isQQInstalled(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                // Either package name counts as installed, and the first match ends the scan.
                if (pn.equals("com.tencent.mobileqq") || pn.equals("com.tencent.tim")) {
                    //已安装QQ
                    return true;
                }
            }
        }
        ToastUtils.showShort( "抱歉，您尚未安装QQ");
        return false;
    }

    /**
     * 判断微博客户端是否存在
     */
    public static boolean isWeiboInstalled(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals("com.sina.weibo")) {
                    //已安装微博
                    return true;
                }
            }
        }
        // Unlike the other two checks, a missing client shows no toast and only returns false.
        return false;
    }

}
