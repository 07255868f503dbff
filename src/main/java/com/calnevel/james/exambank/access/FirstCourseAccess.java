/*
 * Loads the course list, preferring a JSON copy kept in the app's private files and asking the
 * server only when that copy is missing, blank or a refresh is requested. loadCourses drives the
 * flow, readCache reads the stored copy, and parseCourses turns reply text into Course objects.
 * parseCourses also publishes the reply status under "result" and the list under "firstCourse" in
 * App.dataCache. A server reply is written to the file only after it parsed with code 0.
 */
package com.calnevel.james.exambank.access;

import android.content.Context;
import android.util.Log;

import com.calnevel.james.exambank.app.App;
import com.calnevel.james.exambank.model.ApiResult;
import com.calnevel.james.exambank.model.AppUser;
import com.calnevel.james.exambank.model.Course;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FirstCourseAccess extends BaseAccess {
    private final String tag = "FirstCourseAccess";
    /**
     * Combined with "Category.json" this gives the cache file name "examBankCategory.json".
     */
    private String filePrefix = "examBank";
    private Context context;

    public FirstCourseAccess(Context context) {
        this.context = context;
    }

    /**
     * Returns null for null or empty text, a code other than 0, or malformed JSON; a code-0 reply
     * with an empty "result" array yields an empty list.
     */
    private static List parseCourses(String json) {
        ArrayList courses = null;
        if ((json != null) && (json.length() != 0)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                ApiResult result = new ApiResult();
                result.code = code;
                result.message = msg;
                // The status is cached before the code is checked, so an error reply also replaces
                // "result".
                App.dataCache.put("result", result);
                if (code == 0) {
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    courses = new ArrayList();
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject courseJson = jsonArray.getJSONObject(j);
                        Course course = new Course();
                        course.id = courseJson.getString("id");
                        course.courseNum = courseJson.getString("course_num");
                        course.name = courseJson.getString("name");
                        courses.add(course);
                    }
                    // Only a successful parse replaces "firstCourse"; a failure leaves the
                    // previous list there.
                    App.dataCache.put("firstCourse", courses);
                    return courses;
                }
            } catch (JSONException e) {
                Log.i("tag", "[json解析异常]" + json);
                e.printStackTrace();
            }
            courses = null;
        }

        return courses;
    }

    /**
     * 读取应用内部存储中的文本文件
     */
    private String readCache(String fileName) {
        // Starts empty so that a missing file, which makes openFileInput throw, comes back as ""
        // and counts as no cache.
        String content = "";
        try {
            FileInputStream inputStream = this.context.openFileInput(fileName);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            content = EncodingUtils.getString(buffer, "UTF-8");
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * A refresh of "1" always goes to the server; any other value, including null, uses the stored
     * copy when it has content.
     */
    public final List loadCourses(String refresh) {
        List paramsList = new ArrayList();
        AppUser deviceInfo = App.deviceInfo;
        paramsList.add(new BasicNameValuePair("token", deviceInfo.token));
        paramsList.add(new BasicNameValuePair("uuid", deviceInfo.token));
        paramsList.add(new BasicNameValuePair("clientVersion", deviceInfo.clientVersion));
        paramsList.add(new BasicNameValuePair("os", deviceInfo.os));
        String json = readCache((new StringBuilder(String.valueOf(filePrefix))).append("Category.json").toString());
        // A stored copy holding only whitespace is treated as missing.
        if (json == null || "".equals(json.trim()) || "1".equals(refresh)) {
            json = client.post("http://quizbank.example/course/type", paramsList);
            List courses = parseCourses(json);
            // An error reply or a failed request is not cached, and the cache stays as it was, so
            // a later load asks the server again.
            if (courses == null)
                return null;
            String fileName = (new StringBuilder(String.valueOf(filePrefix))).append("Category.json").toString();
            try {
                // Mode 0 is Context.MODE_PRIVATE, so the new reply replaces the file's earlier
                // content; a write failure is only printed and the parsed list is still returned.
                FileOutputStream outputStream = context.openFileOutput(fileName, 0);
                outputStream.write(json.getBytes());
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i(this.tag, "[Category]" + json);
            return courses;
        }
        // The stored text is parsed again on every load, which also refreshes "result" and
        // "firstCourse"; it was written only after a code-0 parse.
        return parseCourses(json);
    }

}
