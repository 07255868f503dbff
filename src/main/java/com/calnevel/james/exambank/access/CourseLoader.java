/*
 * Loads the courses of one course type from the server as Summary objects. load posts the device
 * fields from App.deviceInfo with type_id, logs the raw reply and passes it to parseExams, which
 * CourseSearcher reuses for its search replies. Parsing caches the reply's code and msg in
 * App.dataCache under "result" before the list is built.
 */
package com.calnevel.james.exambank.access;

import android.util.Log;

import com.calnevel.james.exambank.app.App;
import com.calnevel.james.exambank.model.ApiResult;
import com.calnevel.james.exambank.model.Summary;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 某类考试列表
 */
public final class CourseLoader extends BaseAccess {

	private final String logTag = "CourseLoader";

	public CourseLoader() {
		super();
	}

	public final List<Summary> load(String typeId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", App.deviceInfo.token));
		params.add(new BasicNameValuePair("uuid", App.deviceInfo.token));
		params.add(new BasicNameValuePair("clientVersion", App.deviceInfo.clientVersion));
		params.add(new BasicNameValuePair("os", App.deviceInfo.os));
		params.add(new BasicNameValuePair("type_id", typeId));

		String data = client.post("http://quizbank.example/course/list", params);
		Log.i(logTag, "[" + logTag + "]" + data);
		return parseExams(data);
	}

	// 解析考试列表
	static List<Summary> parseExams(String data) {
		// Returns null for a null or empty reply, a non-zero code or any parse failure, because
		// the catch drops a partly built list. Code 0 with an empty array gives an empty list, not
		// null.
		List<Summary> result = null;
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
					JSONArray array = jsonObject.getJSONArray("result");
					result = new ArrayList<Summary>();
					for (int i = 0; i < array.length(); i++) {
						// Every element needs all five fields; one element lacking any of them
						// throws, and the whole list is discarded.
						jsonObject = array.getJSONObject(i);
						Summary summary = new Summary();
						summary.id = jsonObject.getString("id");
						summary.courseTypeId = jsonObject.getString("course_type_id");
						summary.subtitle = jsonObject.getString("subtitle");
						summary.name = jsonObject.getString("name");
						summary.totalQuestion = jsonObject.getString("total_question");
						result.add(summary);
					}
				}
			} catch (JSONException e) {
				result = null;
				Log.i("tag", "[json解析异常]");
				e.printStackTrace();
			}
		}
		return result;
	}
}
