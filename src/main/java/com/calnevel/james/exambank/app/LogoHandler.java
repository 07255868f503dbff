/*
 * Drives the start screen's next step from two messages: 1, sent after the app config loads, and
 * 200, sent when the splash delay ends. For message 1 it reads the ApiResult in App.dataCache
 * under "result". With code 0 it compares the local and server versions, then either offers an
 * update dialog or enters the main screen, and it may also open the guide. Code 99 only shows a
 * toast, and any other code does nothing.
 */
package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.calnevel.james.exambank.model.ApiResult;
import com.calnevel.james.exambank.model.AppConfig;

final class LogoHandler extends Handler {

	final LogoActivity activity;

	LogoHandler(LogoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				ApiResult result = (ApiResult)App.dataCache.get("result");

				if (result == null) {
					activity.showToast("网络连接失败，请检查网络设置");
					// After a failed load, the start screen moves on through the same enterMain
					// path used at the end of the splash.
					activity.enterMain();
				} else {
					switch (result.code) {
						case 0:
							AppConfig config = (AppConfig)msg.obj;
							Log.e("tag","jdoe-------config.new_version="+config.newVersion);
							// Both versions are parsed as floats, so "1.2" against "1.3" gives 1.2
							// < 1.3 and a dialog. A non-numeric string throws
							// NumberFormatException.
							float versionLocal = Float.parseFloat(App.apiVersion);
							float versionWeb = Float.parseFloat(config.newVersion);
							Log.e("tag","jdoe ------versionLocal="+versionLocal+"  ,versionWeb="+versionWeb);
							// From here on App.apiVersion holds the server value in float text
							// form, for example "1.3".
							App.apiVersion = versionWeb+"";
							if(versionWeb > versionLocal){
								// Only updateType "0" picks the optional dialog; any other value
								// picks the forced one.
								if(config.updateType.equals("0")){
									activity.showUpdateDialog(config);
								}else{
									activity.showForceUpdateDialog(config);
								}
							}else{
								activity.enterMain();
							}
							
							// This guide check runs after the version branch, so the guide can
							// open on top of an update dialog or the main screen.
							SharedPreferences sharedPreferences = App.appContext.getSharedPreferences("user", 0);
							Log.e("tag","jdoe ------show_guider="+config.showGuider );
							
							String username = sharedPreferences.getString("username", "");
							// Show the guide only when the server enables it and no user is logged in
							if("1".equals(config.showGuider) && ("".equals(username) || null == username) ){
								Intent intent = new Intent(activity, GuiderActivity.class);
								activity.startActivity(intent);
							}
							break;

						case 99:
							activity.showToast("服务器暂停服务");
							break;
					}
				}
				break;

			// Sent by LogoSplashTask after its delay.
			case 200:
				activity.dismissProgress();
				activity.enterMain();
				break;
		}
	}

}
