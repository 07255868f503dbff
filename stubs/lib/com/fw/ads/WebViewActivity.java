/*
 * Stand-in for the ad SDK's ad page: a plain WebView screen that nothing in the app opens.
 */
package com.fw.ads;

import android.app.Activity;
import android.webkit.WebView;

public class WebViewActivity extends Activity {
    WebView webView;
}
