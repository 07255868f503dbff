/*
 * Logs a user in with a username and password, sending them together with the device fields, and
 * records the reply status under "result" in App.dataCache. Only when the server answers with code
 * 0 are the credentials kept, both on App.deviceInfo and in the "user" preferences that the other
 * access classes read the username from.
 */
package com.calnevel.james.exambank.access;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.calnevel.james.exambank.app.App;
import com.calnevel.james.exambank.model.ApiResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户登录接口。
 */
public final class LoginAccess extends BaseAccess {
	
	private final String logTag = "LoginAccess";
	
	public LoginAccess() {
		super();
	}

	/**
	 * Returns nothing; a null or empty reply skips parsing and leaves the previous "result" in the
	 * cache.
	 */
	public final void login(String username, String password) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", App.deviceInfo.token));
		params.add(new BasicNameValuePair("uuid", App.deviceInfo.token));
		params.add(new BasicNameValuePair("clientVersion", App.deviceInfo.clientVersion));
		params.add(new BasicNameValuePair("os", App.deviceInfo.os));
		params.add(new BasicNameValuePair("username", username));
		params.add(new BasicNameValuePair("password", password));

		String data = client.post("http://skill.sinaapp.com/user/login", params);
		Log.i(logTag, "[" + logTag + "]" + data);

		if (data != null && data.length() != 0) {
			// data is not null
			try {
				JSONObject jsonObject = new JSONObject(data);
				// If "code" or "msg" is missing, JSONException is thrown and neither the result
				// nor the credentials are stored.
				int code = jsonObject.getInt("code");
				String msg = jsonObject.getString("msg");

				ApiResult result = new ApiResult();
				result.code = code;
				result.message = msg;
				App.dataCache.put("result", result);

				// Any non-zero code keeps the previously saved username and password.
				if (code == 0) {
					//store user login state.
					App.deviceInfo.username = username;
					App.deviceInfo.password = password;
					SharedPreferences preferences = App.appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
			        SharedPreferences.Editor  edit = preferences.edit();
			        edit.putString("username", username);
			        edit.putString("password", password);
			        // commit writes synchronously, so later requests on this thread already see
			        // the new username.
			        edit.commit();
				}
			} catch (JSONException e) {
				Log.i("tag", "[json解析异常]");
				e.printStackTrace();
			}
		}
	}
}
