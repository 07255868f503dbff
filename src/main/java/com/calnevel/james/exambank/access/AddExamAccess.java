/*
 * Posts a course id for the current user to the server and returns nothing; the outcome is left in
 * App.dataCache under "result" instead. The request combines the device fields from App.deviceInfo
 * with the username saved in the "user" preferences, and callers read the cache entry after the
 * call returns.
 */
package com.calnevel.james.exambank.access;

import android.content.SharedPreferences;
import android.util.Log;

import com.calnevel.james.exambank.app.App;
import com.calnevel.james.exambank.model.ApiResult;
import com.calnevel.james.exambank.model.AppUser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public final class AddExamAccess extends BaseAccess {
    private final String tag = "AddExamAccess";

    /**
     * client.post returns the reply as a String, so this runs the request on the calling thread
     * and finishes before the cache is updated.
     */
    public final void addCourse(String courseId) {
        List paramsList = new ArrayList();
        AppUser deviceInfo = App.deviceInfo;
        paramsList.add(new BasicNameValuePair("token", deviceInfo.token));
        paramsList.add(new BasicNameValuePair("uuid", deviceInfo.token));
        paramsList.add(new BasicNameValuePair("clientVersion", deviceInfo.clientVersion));
        paramsList.add(new BasicNameValuePair("os", deviceInfo.os));
        SharedPreferences sharedPreferences = App.appContext.getSharedPreferences("user", android.content.Context.MODE_PRIVATE);
        // When no login has stored a username yet, the empty-string default is sent as the
        // username.
        String userName = sharedPreferences.getString("username", "");
        paramsList.add(new BasicNameValuePair("username", userName));
        paramsList.add(new BasicNameValuePair("course_id", courseId));

        Log.i(this.tag, "[AddExamAccessSend]" + paramsList.toString());
        String dataResult = this.client.post("http://quizbank.example/course/addcourse", paramsList);
        Log.i(this.tag, "返回数据[AddExamAccess]" + dataResult);

        // A null or empty reply skips parsing, so whatever "result" an earlier request stored
        // stays in the cache.
        if (!(dataResult == null || dataResult.length() == 0)) {
            try {
                JSONObject jsonObject = new JSONObject(dataResult);
                // getInt and getString throw JSONException when "code" or "msg" is missing, and
                // then no result is cached.
                int resultCode = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                ApiResult ret = new ApiResult();
                ret.code = resultCode;
                ret.message = msg;
                // This one "result" key is shared by all the access classes shown, so each call
                // overwrites the last.
                App.dataCache.put("result", ret);
            } catch (JSONException err) {
                Log.i("tag", "[json解析异常]");
                err.printStackTrace();
            }
        }
    }
}
