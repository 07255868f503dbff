/*
 * Fetches the user's courses and mirrors each one into the local course table. fetchCourses reads
 * the username saved in the "user" preferences, posts it with the device fields, and passes the
 * reply to parseCourses. That records code and message in App.dataCache under "result" and, on
 * code 0, builds CourseStat entries and saves each through MyCourseDao. The context given to the
 * constructor is used only for that DAO.
 */
package com.calnevel.james.exambank.access;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.calnevel.james.exambank.app.App;
import com.calnevel.james.exambank.database.MyCourseDao;
import com.calnevel.james.exambank.model.ApiResult;
import com.calnevel.james.exambank.model.CourseStat;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取我的课程
 */
public final class MyCourseAccess extends BaseAccess {

	private final String logTag = "MyCourseAccess";
	private Context context;

	public MyCourseAccess(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Returns a list of CourseStat, or null when the request failed, the reply was empty, its code
	 * was not 0, or it could not be parsed.
	 */
	public final List fetchCourses() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", App.deviceInfo.token));
		params.add(new BasicNameValuePair("uuid", App.deviceInfo.token));
		params.add(new BasicNameValuePair("clientVersion",
				App.deviceInfo.clientVersion));
		params.add(new BasicNameValuePair("os", App.deviceInfo.os));
		SharedPreferences preferences = App.appContext.getSharedPreferences(
				"user", Context.MODE_PRIVATE);
		// With no saved user, including after logout, an empty username is sent.
		String username = preferences.getString("username", "");
		params.add(new BasicNameValuePair("username", username));
		Log.i("MyCourseAccess", "[MyCourseAccessSend]" + params.toString());
		String data = client.post("http://skill.sinaapp.com/my/course", params);
		Log.i("MyCourseAccess", "[MyCourseAccess]" + data);
		return parseCourses(data);
	}

	// 解析服务器返回的数据，返回课程列表
	private List parseCourses(String data) {
		// data is not null
		List<CourseStat> result = null;
		if (data != null && data.length() != 0) {

			try {
				JSONObject jsonObject = new JSONObject(data);
				int code = jsonObject.getInt("code");
				String msg = jsonObject.getString("msg");

				ApiResult apiResult = new ApiResult();
				apiResult.code = code;
				apiResult.message = msg;
				App.dataCache.put("result", apiResult);

				// A non-zero code leaves result null, the same as a failed request, so callers
				// tell them apart only through the cached ApiResult.
				if (code == 0) {
					// 成功则写入数据库
					JSONArray jArray = jsonObject.getJSONArray("result");
					result = new ArrayList<CourseStat>();
					for (int i = 0; i < jArray.length(); i++) {
						jsonObject = jArray.getJSONObject(i);
						// 关键信息
						CourseStat cs = new CourseStat();
						cs.id = jsonObject.getString("id");
						cs.name = jsonObject.getString("course_name");
						cs.courseTypeId = jsonObject.getString("course_type_id");
						cs.courseTypeName = jsonObject.getString("course_type_name");
						cs.totalQuestion = jsonObject.getInt("total_question");
						cs.courseId = jsonObject.getString("course_id");
						// Progress fields start at zero for every parsed course; how an already
						// stored course is handled is up to MyCourseDao.saveIfNew.
						cs.downloadedCount = 0;
						cs.doneCount = 0;
						cs.remainingTime = 0;
						// A new DAO is created for each course in the loop.
						MyCourseDao myCourseDao = new MyCourseDao(context);
						myCourseDao.saveIfNew(cs);
						result.add(cs);
					}

				}
			} catch (JSONException e) {
				// Courses saved before the failing entry stay in the database even though null is
				// returned.
				result = null;
				Log.i("tag", "[json解析异常]");
				e.printStackTrace();
			}

		}
		return result;
	}
}
