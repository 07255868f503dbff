/*
 * Fetches the user's messages: fetchMessages posts the saved username and device fields, and
 * parseMessages turns the reply into Detail items. When the reply parses, its code and message go
 * to App.dataCache under "result", and on code 0 the list is also cached under "mymessage" for
 * other code to read. Any failure returns null.
 */
package com.calnevel.james.exambank.access;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.calnevel.james.exambank.app.App;
import com.calnevel.james.exambank.model.ApiResult;
import com.calnevel.james.exambank.model.Detail;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取我的消息
 */
public final class MyMessageAccess extends BaseAccess {
	
	private final String logTag = "MyMessageAccess";
	
	public MyMessageAccess() {
		super();
	}

	public final List fetchMessages() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", App.deviceInfo.token));
		params.add(new BasicNameValuePair("uuid", App.deviceInfo.token));
		params.add(new BasicNameValuePair("clientVersion", App.deviceInfo.clientVersion));
		params.add(new BasicNameValuePair("os", App.deviceInfo.os));
		SharedPreferences preferences = App.appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        // A missing saved username gives an empty string, which is still sent.
        String username = preferences.getString("username", "");
		params.add(new BasicNameValuePair("username", username));

		Log.i(logTag, "[" + logTag + "Send]" + params.toString());
		String data = client.post("http://skill.sinaapp.com/user/feed", params);
		Log.i(logTag, "[" + logTag + "]" + data);
		return parseMessages(data);
	}

	/**
	 * Static, so it works only from the reply text and App's shared cache.
	 */
	private static List parseMessages(String data) {
		// data is not null
		List result = null;
		if (data != null && data.length() != 0) {

			try {
				JSONObject jsonObject = new JSONObject(data);
				int code = jsonObject.getInt("code");
				String msg = jsonObject.getString("msg");

				ApiResult apiResult = new ApiResult();
				apiResult.code = code;
				apiResult.message = msg;
				App.dataCache.put("result", apiResult);
				
				// On a non-zero code "mymessage" keeps its previous value.
				if (code == 0) {
					JSONArray array = jsonObject.getJSONArray("result");
					result = new ArrayList<Detail>();
					// An empty array yields an empty list, cached and returned, not null.
					for (int i = 0; i < array.length(); i++) {
						jsonObject = array.getJSONObject(i);
						Detail detail = new Detail();
						detail.id = jsonObject.getString("id");
						detail.title = jsonObject.getString("title");
						detail.content = jsonObject.getString("content");
						// The creation time is kept as the raw string from the reply.
						detail.createTime = jsonObject.getString("create_time");
						result.add(detail);
					}
					App.dataCache.put("mymessage", result);
				}
			} catch (JSONException e) {
				// A parse failure part way drops the items already built and leaves "mymessage" as
				// it was.
				result = null;
				Log.i("tag", "[json解析异常]");
				e.printStackTrace();
			}

		}
		return result;
	}
}
