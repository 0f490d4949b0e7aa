/*
 * WebView that adds a horizontal ProgressBar as a child view. It keeps the bar updated by always
 * installing its own WebChromeClient around whatever client is passed in. The constructor installs
 * one around a plain client, so the bar works even if the app never sets a client.
 */
package com.lorvaren.fqls.lawyer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * WebView with a thin loading bar along its top edge that follows the page's load progress and
 * hides when the page is done. The bar is fed by a WebChromeClient that wraps the one the app
 * sets: the app's client still receives onProgressChanged and onReceivedTitle.
 */
public class ProgressWebView extends WebView {

    private final ProgressBar progressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Three dp rounded to pixels: at density 3 the bar is 9 px tall.
        int height = Math.round(3 * context.getResources().getDisplayMetrics().density);
        // WebView's LayoutParams take x and y, and 0, 0 pins the bar to the top-left corner.
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
        setWebChromeClient(new WebChromeClient());
    }

    @Override
    public void setWebChromeClient(final WebChromeClient client) {
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar is visible for any progress below 100 and hidden at 100; the next load
                // shows it again with its first progress report.
                progressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
                // A null client is accepted, so the bar still follows progress after
                // setWebChromeClient(null).
                if (client != null) {
                    client.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (client != null) {
                    client.onReceivedTitle(view, title);
                }
            }
        });
    }
}
