/*
 * Shows one notification as a web page. The id extra is appended to a fixed http address, which is
 * loaded into a WebView that uses FeedDetailWebViewClient. If the built address fails the http
 * check, a full-size message layout is added over the content instead. The back button is handled
 * by FeedDetailBackClick.
 */
package com.calnevel.james.exambank.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

public class FeedDetailActivity extends BaseActivity {


    private String url;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.feed_detail);

        String id = getIntent().getStringExtra("id");

        // A missing id extra is concatenated as the text "null", so an address is still built.
        this.url = "http://exambank.example/m/feed?id=" + id;

        initViews();

        titleView.setText("我的通知");

        rightButton.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);

        webView = (WebView)findViewById(R.id.webview);

        boolean isUrl = URLUtil.isHttpUrl(this.url);

        if(isUrl) {
            showProgress();
            webView.setVisibility(View.VISIBLE);
            webView.requestFocus();
            webView.loadUrl(this.url);

            // The client is attached after loadUrl has been called.
            webView.setWebViewClient(new FeedDetailWebViewClient(this));
            try {
                // The dialog is dismissed after a fixed 100 ms pause on the UI thread, not when
                // the page finishes loading.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            dismissProgress();
        }else {

            this.showMessageView();
        }

        backButton.setOnClickListener(new FeedDetailBackClick(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Inflates the message layout and adds it at full size on top of the existing content. Its own
     * back button is hidden and its own title text is set.
     */
    final void showMessageView() {

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(
                R.layout.feed_detail_message, null);

        Button backButton = (Button)layout.findViewById(R.id.backButton);
        backButton.setVisibility(View.INVISIBLE);

        TextView tv = (TextView)layout.findViewById(R.id.titleView);
        tv.setText("我的通知");

        addContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

}
