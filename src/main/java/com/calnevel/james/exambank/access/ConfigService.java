/*
 * Fetches the app configuration for one user from the server and turns the JSON reply into an
 * AppConfig. loadConfig posts the device fields from App.deviceInfo plus the username through the
 * inherited client, logs the raw reply and hands it to parseConfig. Parsing caches the reply's
 * code and msg in App.dataCache under "result" before it checks the code, so callers can read the
 * server's message even when no config comes back.
 */
package com.calnevel.james.exambank.access;

import android.util.Log;

import com.calnevel.james.exambank.app.App;
import com.calnevel.james.exambank.model.ApiResult;
import com.calnevel.james.exambank.model.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取应用配置（版本、更新、引导页）
 */
public final class ConfigService extends BaseAccess {

	private final String logTag = "ConfigService";

	public ConfigService() {
		super();
	}

	public final AppConfig loadConfig(String username) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", App.deviceInfo.token));
		params.add(new BasicNameValuePair("uuid", App.deviceInfo.token));
		params.add(new BasicNameValuePair("clientVersion", App.deviceInfo.clientVersion));
		params.add(new BasicNameValuePair("os", App.deviceInfo.os));
		params.add(new BasicNameValuePair("username", username));

		String data = client.post("http://quizbank.example/app/config", params);
		Log.i(logTag, "[" + logTag + "]" + data);
		return parseConfig(data);
	}

	/**
	 * Returns null for a null or empty reply and for any code other than 0. change_log is read
	 * with optString, so a reply without it gives an empty string instead of an exception.
	 */
	private static AppConfig parseConfig(String data) {
		AppConfig config = null;
		if (data != null && data.length() != 0) {
			try {
				JSONObject jsonObject = new JSONObject(data);
				int code = jsonObject.getInt("code");
				String msg = jsonObject.getString("msg");

				ApiResult apiResult = new ApiResult();
				apiResult.code = code;
				apiResult.message = msg;
				App.dataCache.put("result", apiResult);

				if (code == 0) {
					jsonObject = jsonObject.getJSONObject("result");
					config = new AppConfig();
					config.newVersion = jsonObject.getString("new_version");
					config.updateType = jsonObject.getString("update_type");
					config.downloadUrl = jsonObject.getString("download_url");
					config.changeLog = jsonObject.optString("change_log");
					config.showGuider = jsonObject.getString("show_guider");
				}
			} catch (JSONException e) {
				Log.i("tag", "[json解析异常]");
				e.printStackTrace();
			}
		}
		return config;
	}
}
