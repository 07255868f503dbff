/*
 * Ties the WebView's page-load callbacks to the feed detail screen: the progress indicator shows
 * when a page starts and hides when it finishes, and on a load error it is hidden before the
 * message view is shown.
 */
package com.calnevel.james.exambank.app;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class FeedDetailWebViewClient extends WebViewClient {

    final FeedDetailActivity activity;

    public FeedDetailWebViewClient(FeedDetailActivity activity) {
        super();
        this.activity = activity;
    }

    public void onPageFinished(WebView view, String url) {
        activity.dismissProgress();
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.showProgress();
    }

    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        activity.dismissProgress();
        activity.showMessageView();
    }
}
