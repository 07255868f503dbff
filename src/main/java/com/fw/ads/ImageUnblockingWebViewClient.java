/*
 * Switches network image loading back on in the owning activity's WebView whenever a page finishes
 * loading, then runs the default WebViewClient handling.
 */
package com.fw.ads;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ImageUnblockingWebViewClient extends WebViewClient
{
	private WebViewActivity activity;

	ImageUnblockingWebViewClient(WebViewActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		this.activity.webView.getSettings().setBlockNetworkImage(false);
		super.onPageFinished(view, url);
	}
}
