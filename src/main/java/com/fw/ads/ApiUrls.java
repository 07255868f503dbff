/*
 * Builds four endpoint URLs by appending a fixed path to one base URL, which CryptoUtils decrypts
 * once when the class is initialized.
 */
package com.fw.ads;

import java.io.UnsupportedEncodingException;

public final class ApiUrls
{
	private static final String baseUrl = loadBaseUrl();

	public static String getAdClickUrl ()
	{
		return baseUrl + "/webviewAdClick";
	}

	public static String getAdRequestUrl()
	{
		return baseUrl + "/webviewAdReq";
	}

	public static String getClientInfoUrl()
	{
		return baseUrl + "/clientinfo";
	}

	public static String getInstallCountUrl()
	{
		return baseUrl + "/installCount";
	}

	private static String loadBaseUrl()
	{
		String base = "";
		try
		{
			base = CryptoUtils.decrypt("yJPOHHPxG3XJtYM9LpnRhCUsM3Taxcuc2L2nepIgk5o=", CryptoUtils.decodeKey("HZ4MyfY6"));
			return base;
		}
		catch (UnsupportedEncodingException e)
		{
		}
		// If decryption throws UnsupportedEncodingException, the base stays empty and each getter
		// returns only its path.
		return base;
	}
}
