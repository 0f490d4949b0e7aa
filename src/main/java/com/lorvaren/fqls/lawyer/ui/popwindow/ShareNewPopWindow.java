/*
 * Shows a share sheet that sends a title, content, image URL and link to WeChat friends, WeChat
 * Moments, Weibo, QQ or QZone through ShareUtils, or copies the link to the clipboard. Each
 * channel handler stores a label in shareChannel and dismisses the window; trackShare then reports
 * an event whose label ends with that channel name. QQ and QZone first request external-storage
 * write permission and share only in onGranted. The Type chosen at construction sets the look:
 * WHITE recolours the panel and swaps the icons, while BLACK keeps the layout as inflated.
 */
package com.lorvaren.fqls.lawyer.ui.popwindow;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.base.DimmingPopupWindow;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.PermissionUtils;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.utils.ShareUtils;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;

/**
 * 分享方式的弹出层
 */
public class ShareNewPopWindow extends DimmingPopupWindow implements View.OnClickListener {

    public enum Type {
        BLACK,//深色背景
        WHITE//白色背景
    }

    private Context context;
    private Type theme;

    /**
     * Defaults, used unless the six-argument constructor receives non-empty replacements.
     */
    private String shareTitle = "分享一款免费的案源神器";
    private String shareContent = "附近案源，免费接洽";
    private String shareLink = "";
    /**
     * Stays empty unless the six-argument constructor gets a non-empty imgurl.
     */
    private String shareImageUrl = "";

    /**
     * Set by each share button before its share is tracked.
     */
    String shareChannel = "";

    /**
     * Shares the given link with the default title and content and no image.
     */
    public ShareNewPopWindow(Context context, Type theme, String link) {
        super(context);
        this.context = context;
        this.theme = theme;
        shareLink = link;

        View menuView = LayoutInflater.from(context).inflate(R.layout.pop_new_share, null);
        bindBackKey(menuView);
        bindViews(menuView);
    }

    /**
     * An empty string keeps the matching default; title, content and imgurl must be non-null
     * because isEmpty is called on each.
     */
    public ShareNewPopWindow(Context context, Type theme, String link, String title, String content, String imgurl) {
        super(context);
        this.context = context;
        this.theme = theme;
        shareLink = link;
        if (!title.isEmpty()) {
            shareTitle = title;
        }
        if (!content.isEmpty()) {
            shareContent = content;
        }
        if (!imgurl.isEmpty()) {
            shareImageUrl = imgurl;
        }

        View menuView = LayoutInflater.from(context).inflate(R.layout.pop_new_share, null);
        bindBackKey(menuView);
        bindViews(menuView);
    }

    //监听返回键
    private void bindBackKey(View menuView) {
        this.setOutsideTouchable(true);
        this.setContentView(menuView);
        // Width wraps the content and height fills the screen; unlike the other popups, no
        // background drawable is set here.
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
    }

    //初始化控件
    private void bindViews(View menuView) {
        LinearLayout wechat = menuView.findViewById(R.id.ll_wechat);
        LinearLayout wechat_moment = menuView.findViewById(R.id.ll_wechat_moment);
        LinearLayout sina = menuView.findViewById(R.id.ll_sina);
        LinearLayout qq = menuView.findViewById(R.id.ll_qq);
        LinearLayout qq_zone = menuView.findViewById(R.id.ll_qq_zone);
        LinearLayout link = menuView.findViewById(R.id.ll_link);

        wechat.setOnClickListener(this);
        wechat_moment.setOnClickListener(this);
        sina.setOnClickListener(this);
        qq.setOnClickListener(this);
        qq_zone.setOnClickListener(this);
        link.setOnClickListener(this);

        LinearLayout close = menuView.findViewById(R.id.ll_close);
        close.setOnClickListener(this);

        // Tapping the outer content area dismisses without sharing or tracking.
        menuView.findViewById(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Only WHITE changes anything here; BLACK relies on the colours and icons defined in the
        // layout.
        if (theme == Type.WHITE) {
            LinearLayout ll_share = menuView.findViewById(R.id.ll_share);
            ll_share.setBackgroundColor(ResourceUtils.getColor(R.color.white_0));
            ImageView iv_wechat = menuView.findViewById(R.id.iv_wechat);
            ImageView iv_wechat_moment = menuView.findViewById(R.id.iv_wechat_moment);
            ImageView iv_sina = menuView.findViewById(R.id.iv_weibo);
            ImageView iv_qq = menuView.findViewById(R.id.iv_qq);
            ImageView iv_qq_space = menuView.findViewById(R.id.iv_qq_zone);
            ImageView iv_link = menuView.findViewById(R.id.iv_link);
            ImageView iv_arrow = menuView.findViewById(R.id.iv_arrow);

            iv_wechat.setImageResource(R.mipmap.share_weichat);
            iv_wechat_moment.setImageResource(R.mipmap.share_friend);
            iv_sina.setImageResource(R.mipmap.share_weibo);
            iv_qq.setImageResource(R.mipmap.share_qq);
            iv_qq_space.setImageResource(R.mipmap.share_qq_zone);
            iv_link.setImageResource(R.mipmap.share_link);
            iv_arrow.setImageResource(R.mipmap.share_next_icon);

            TextView tv_wechat = menuView.findViewById(R.id.tv_wechat);
            TextView tv_wechat_moment = menuView.findViewById(R.id.tv_wechat_moment);
            TextView tv_sina = menuView.findViewById(R.id.tv_weibo);
            TextView tv_qq = menuView.findViewById(R.id.tv_qq);
            TextView tv_qq_space = menuView.findViewById(R.id.tv_qq_zone);
            TextView tv_link = menuView.findViewById(R.id.tv_link);
            TextView tv_share_title = menuView.findViewById(R.id.tv_share_title);
            menuView.findViewById(R.id.view_line).setBackgroundColor(ResourceUtils.getColor(R.color.gray));
            tv_wechat.setTextColor(ResourceUtils.getColor(R.color.text_black_555));
            tv_wechat_moment.setTextColor(ResourceUtils.getColor(R.color.text_black_555));
            tv_sina.setTextColor(ResourceUtils.getColor(R.color.text_black_555));
            tv_qq.setTextColor(ResourceUtils.getColor(R.color.text_black_555));
            tv_qq_space.setTextColor(ResourceUtils.getColor(R.color.text_black_555));
            tv_link.setTextColor(ResourceUtils.getColor(R.color.text_black_555));
            tv_share_title.setTextColor(ResourceUtils.getColor(R.color.text_black_999));
        }
    }

    @Override
    public void onClick(View v) {
        // Each share falls through to the tracking call below; close and the QQ branches (which
        // track once permission is granted) return before it.
        switch (v.getId()) {
            case R.id.ll_wechat:
                shareChannel = "微信好友";
                ShareUtils.shareToWeixin(shareTitle, shareContent, shareImageUrl, shareLink);
                dismiss();
                break;
            case R.id.ll_wechat_moment:
                shareChannel = "微信朋友圈";
                ShareUtils.shareToWeixinCircle(shareTitle, shareContent, shareImageUrl, shareLink);
                dismiss();
                break;
            case R.id.ll_sina:
                shareChannel = "微博";
                ShareUtils.shareToSina(shareTitle, shareContent, shareImageUrl, shareLink);
                dismiss();
                break;
            case R.id.ll_qq:
                shareChannel = "qq好友";
                // Both QQ branches use request code 1; if permission is denied, a settings dialog
                // appears, the sheet stays open, and nothing is tracked.
                PermissionUtils.requestPermissions(context, 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        ShareUtils.shareToQQ(shareTitle, shareContent, shareImageUrl, shareLink);
                        dismiss();
                        trackShare();
                    }

                    @Override
                    public void onDenied() {
                        PermissionUtils.showPermissionDialog(context, "您未开启读取内存权限，请到设置中开启");
                    }
                });
                return;
            case R.id.ll_qq_zone:
                shareChannel = "qq空间";
                PermissionUtils.requestPermissions(context, 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        ShareUtils.shareToQZone(shareTitle, shareContent, shareImageUrl, shareLink);
                        dismiss();
                        trackShare();
                    }

                    @Override
                    public void onDenied() {
                        PermissionUtils.showPermissionDialog(context, "您未开启读取内存权限，请到设置中开启");
                    }
                });
                return;
            case R.id.ll_link:
                shareChannel = "复制链接";
                ClipboardManager clipboard = (ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // Builds a plain-text clip labelled "ss" that holds the link, and a toast confirms
                // the copy.
                ClipData clip = ClipData.newPlainText("ss", shareLink);
                clipboard.setPrimaryClip(clip);
                ToastUtils.showShort("已复制到剪切板");
                dismiss();
                break;
            // Closing neither shares nor tracks.
            case R.id.ll_close:
                dismiss();
                return;
        }
        trackShare();
    }

    /**
     * Example: after the Weibo button, the event is sent with category "StatShare", action
     * "ShareInviteLawyer" and label "分享邀请律师-微博".
     */
    private void trackShare() {
        AppConfig.trackEvent("StatShare", "ShareInviteLawyer", "分享邀请律师-" + shareChannel);
    }
}
