/*
 * Shows a web page inside the app with a back-aware title bar and an optional share button. start
 * adds the user's ucode to the URL. initData loads it, or shows a tap-to-retry placeholder when
 * offline. After each page load, scripts read share meta tags and pass them back through the
 * JavaScript bridge named "call". Bridge calls reach the UI only through the main-thread handler,
 * which also carries page requests to apply or to list the user's records. Back moves through web
 * history first and closes the screen only at its start.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.ui.popwindow.ShareNewPopWindow;
import com.lorvaren.fqls.lawyer.utils.AppManager;
import com.lorvaren.fqls.lawyer.utils.NetworkUtil;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.utils.StatusBarUtil;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;
import com.lorvaren.fqls.lawyer.utils.UserManager;
import com.lorvaren.fqls.lawyer.widget.ProgressWebView;
import com.netease.nim.uikit.common.util.log.LogUtil;

public class BrowseActvity extends BaseActivity {
    @BindView(R.id.webview)
    ProgressWebView mWebview;
    @BindView(R.id.ll_nonetwork)
    LinearLayout llNoNetWork;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String url;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    /**
     * These are the handler message codes: two come from page requests in jsCallApp, and
     * MSG_SHARE_VISIBLE comes from a reported share title.
     */
    private final int MSG_APPLY = 0, MSG_MINE = 1, MSG_SHARE_VISIBLE = 2;
    /**
     * The share fields start empty and are reset on every page start. An empty shareTitle keeps
     * the share icon hidden.
     */
    private String shareTitle = "";
    private String shareContent = "";
    private String shareUrl = "";
    private String shareImgUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_browse;
    }

    /**
     * Adds the user's ucode as a query parameter. For example, "page?a=1" becomes
     * "page?a=1&ucode=U" and "page" becomes "page?ucode=U".
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, BrowseActvity.class);
        String newUrl = url.contains("?") ? url + "&ucode=" + UserManager.getUcode() : url + "?ucode=" + UserManager.getUcode();
        intent.putExtra("webview_new_url", newUrl);
        intent.putExtra("webview_new_title", title);
        context.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        readUrlFromIntent();
        // setMixedContentMode exists only from Lollipop onward, so older versions keep their
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebview.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setBlockNetworkImage(false);
        //判断WebView是否能够联网，显示不同的ui
        if (NetworkUtil.isNetworkAvailable(activity)) {
            //能够联网的情况下webview直接加载url地址
            mWebview.loadUrl(url);
        } else {
            //无网络
            mWebview.setVisibility(View.GONE);
            llNoNetWork.setVisibility(View.VISIBLE);
        }
        mWebview.setWebChromeClient(new WebChromeClient());
        // The page reaches JsBridge as window.call, which both the page's own scripts and the
        // injected share-tag scripts use.
        mWebview.addJavascriptInterface(new JsBridge(), "call");
        mWebview.setWebViewClient(new WebViewClient() {
            // Clears the previous page's share data and hides the icon, so a page without share
            // tags never offers old share content.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                shareTitle = "";
                shareContent = "";
                shareUrl = "";
                shareImgUrl = "";
                ivShare.setVisibility(View.GONE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Each script reads one meta tag's content and passes it to the bridge. If a tag
                // is missing, querySelector returns null and the script throws before calling the
                // bridge, so that share field stays empty.
                view.loadUrl("javascript:window.call.getShareTitle(" + "document.querySelector('meta[name=\"share-title\"]').getAttribute('content')" + ");");
                view.loadUrl("javascript:window.call.getShareContent(" + "document.querySelector('meta[name=\"share-content\"]').getAttribute('content')" + ");");
                view.loadUrl("javascript:window.call.getShareUrl(" + "document.querySelector('meta[name=\"share-url\"]').getAttribute('content')" + ");");
                view.loadUrl("javascript:window.call.getShareImgUrl(" + "document.querySelector('meta[name=\"share-imgurl\"]').getAttribute('content')" + ");");
                super.onPageFinished(view, url);
            }
        });
        StatusBarUtil.with(this).init();
        // onReceivedTitle ignores the title argument and reads the current history item through
        // updateTitle.
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                updateTitle();
            }
        });
    }

    /**
     * Uses the title stored in the current back-forward entry. If there is no current item, the
     * old title stays.
     */
    private void updateTitle() {
        WebHistoryItem item = mWebview.copyBackForwardList().getCurrentItem();
        if (null != item) {
            tvTitle.setText(item.getTitle());
        }
    }

    private void goBackWeb() {
        mWebview.goBack();
        updateTitle();
    }


    /**
     * 从intent中读取要加载的url
     */
    private void readUrlFromIntent() {
        url = getIntent().getStringExtra("webview_new_url");
    }

    /**
     * 重写为了拦截返回键按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While web history has an earlier page, back goes there and consumes the key.
        if ((KeyEvent.KEYCODE_BACK == keyCode) && mWebview.canGoBack()) {
            //如果webview能返回
            goBackWeb();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && !mWebview.canGoBack()) {
            // At the start of the history only the first press, not auto-repeats, runs
            // finishOrGoHome.
            if (event.getRepeatCount() == 0) {
                finishOrGoHome();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.ll_nonetwork,R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            // Retries the load only when the network is back, and swaps the placeholder and web
            // view visibility to match.
            case R.id.ll_nonetwork:
                if (NetworkUtil.isNetworkAvailable(activity)) {
                    mWebview.loadUrl(url);
                    mWebview.setVisibility(View.VISIBLE);
                    llNoNetWork.setVisibility(View.GONE);
                } else {
                    ToastUtils.showShort("网络异常，请检查网络！");
                    mWebview.setVisibility(View.GONE);
                    llNoNetWork.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_share:
                // Shares whatever the bridge has reported so far for the current page, with the
                // popup anchored below the title.
                ShareNewPopWindow shareNewPopWindow = new ShareNewPopWindow(activity,ShareNewPopWindow.Type.WHITE,shareUrl,shareTitle,shareContent,shareImgUrl);
                shareNewPopWindow.showAsDropDown(tvTitle,0,0,Gravity.BOTTOM);
                break;
            case R.id.iv_back:
                if (mWebview.canGoBack()) {
                    mWebview.goBack();
                } else {
                    finishOrGoHome();
                }
                break;
        }
    }

    void finishOrGoHome() {
        // When AppManager reports open type 1 and no MainActivity is open, MainActivity is started
        // before finishing, so closing this page does not leave the user with no main screen.
        if (AppManager.getInstance().getOpenType() == 1 && !AppManager.getInstance().hasMainActivity()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * WebView calls these methods on its own background thread, not the UI thread, so they only
     * store strings or post messages to the handler.
     */
    public class JsBridge {

        @JavascriptInterface
        public void jsCallApp(String msg) {
            // Expects "name:arg". For example, "clickInLitigationAdvances:apply" splits into the
            // name and "apply", which posts MSG_APPLY, and "mine" posts MSG_MINE.
            String[] msgs = msg.split(":");
            switch (msgs[0]) {
                case "clickInLitigationAdvances":
                    if (msgs[1].equals("apply")) {
                        handler.sendEmptyMessage(MSG_APPLY);
                    }
                    if (msgs[1].equals("mine")) {
                        handler.sendEmptyMessage(MSG_MINE);
                    }
                    break;
            }
        }

        @JavascriptInterface
        public void getShareTitle(String msg) {

            LogUtil.e(activityName,"shareTitle" + msg);
            shareTitle = msg;

            // the share button is updated on the main thread through the handler
            handler.sendEmptyMessage(MSG_SHARE_VISIBLE);
        }

        @JavascriptInterface
        public void getShareContent(String msg) {

            // Only stores the value, because the share icon's visibility depends on the title
            // alone.
            LogUtil.e(activityName,"Content" + msg);
            shareContent = msg;

        }

        @JavascriptInterface
        public void getShareUrl(String msg) {

            LogUtil.e(activityName,"shareUrl" + msg);
            shareUrl = msg;

        }

        @JavascriptInterface
        public void getShareImgUrl(String msg) {

            LogUtil.e(activityName,"shareImgUrl" + msg);
            shareImgUrl = msg;
        }
    }

    /**
     * Created while the activity is built on the main thread, so handleMessage runs there and may
     * touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_APPLY:
                    // The apply and list requests both require the current page to be on the
                    // starting host and the user to be logged in with authstatus 0. Then one
                    // string "uid,ucode" is passed to the page function.
                    if (isOnStartHost() && checkLoginAndAuth()) {
                        mWebview.loadUrl("javascript:appCallJs_apply('" + UserManager.getUid() + "," + UserManager.getUcode() + "')");
                    }
                    break;
                case MSG_MINE:
                    if (isOnStartHost() && checkLoginAndAuth()) {
                        mWebview.loadUrl("javascript:appCallJs_list('" + UserManager.getUid() + "," + UserManager.getUcode() + "')");
                    }
                    break;
                case MSG_SHARE_VISIBLE:
                    // The icon appears only once a non-empty title has been reported.
                    ivShare.setVisibility(shareTitle.isEmpty()?View.GONE:View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Compares hosts ignoring case, so "Host" and "host" match. It returns false if either URL is
     * null or the starting URL has no host.
     */
    private boolean isOnStartHost() {
        String current = mWebview.getUrl();
        if (url == null || current == null) {
            return false;
        }
        String startHost = Uri.parse(url).getHost();
        return startHost != null && startHost.equalsIgnoreCase(Uri.parse(current).getHost());
    }

    /**
     * If the user is not logged in, the login screen opens. A non-zero authstatus shows a toast
     * and opens the personal info screen. Only a logged-in lawyer with authstatus 0 gets true.
     */
    private boolean checkLoginAndAuth() {
        boolean ret = false;
        if (!UserManager.isLoggedIn()) {
            LoginActivity.start(activity);
        } else if (SharedPrefs.getLawyer(activity).getAuthstatus() != 0) {
            ToastUtils.showShort("通过认证后即可申请垫资");
            PersonalInfoActivity.start(activity);
        } else {
            ret = true;
        }
        return ret;
    }
}
