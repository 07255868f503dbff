package com.fw.ads;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ImageUnblockingWebViewClient extends WebViewClient
{
	private WebViewActivity activity;

	ImageUnblockingWebViewClient(WebViewActivity paramWebViewActivity)
	{
		this.activity = paramWebViewActivity;
	}

	@Override
	public final void onPageFinished(WebView paramWebView, String paramString)
	{
		// Network images are allowed again only once the page has finished, so they are fetched
		// after the rest of the page.
		this.activity.webView.getSettings().setBlockNetworkImage(false);
		super.onPageFinished(paramWebView, paramString);
	}
}
