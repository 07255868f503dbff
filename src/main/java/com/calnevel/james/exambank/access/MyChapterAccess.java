/*
 * Fetches a course's chapter list for a given type from the server and turns the reply into
 * Chapter objects. Each chapter is recorded through FormDao.saveIfNew while the returned list is
 * built. fetchChapters builds and posts the request, and parseChapters handles every reply shape
 * and caches the status under "result" before reading any chapters.
 */
package com.calnevel.james.exambank.access;

import android.content.Context;
import android.util.Log;

import com.calnevel.james.exambank.app.App;
import com.calnevel.james.exambank.database.FormDao;
import com.calnevel.james.exambank.model.ApiResult;
import com.calnevel.james.exambank.model.AppUser;
import com.calnevel.james.exambank.model.Chapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MyChapterAccess extends BaseAccess {
    private final String tag = "MyChapterAccess";
    /**
     * Handed to a new FormDao for each chapter stored.
     */
    private Context context;

    public MyChapterAccess(final Context context) {
        this.context = context;
    }

    /**
     * Returns null for null or empty text, for a non-zero code, and for malformed JSON; a code-0
     * reply with an empty "result" array gives an empty list.
     */
    private List parseChapters(String json) {
        ArrayList chapterList = null;

        if (!(json == null || json.length() == 0)) {
            chapterList = null;
            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");

                ApiResult ret = new ApiResult();
                ret.code = code;
                ret.message = msg;
                // The status is cached before the code is checked, so error replies update
                // "result" as well.
                App.dataCache.put("result", ret);
                if (code == 0) {
                    JSONArray resultJsonArray = jsonObject.getJSONArray("result");
                    chapterList = new ArrayList();
                    for (int i = 0; i < resultJsonArray.length(); ++i) {
                        JSONObject chapterJsonObject = resultJsonArray.getJSONObject(i);
                        Chapter chapter = new Chapter();
                        // "type" and "title" are required and throw when absent, which discards
                        // the whole list; the optString fields become "" when missing.
                        chapter.type = chapterJsonObject.getString("type");
                        chapter.title = chapterJsonObject.getString("title");
                        chapter.id = chapterJsonObject.optString("id");
                        chapter.totalQuestion = chapterJsonObject.optString("total_question");
                        chapter.courseId = chapterJsonObject.optString("course_id");
                        // Every chapter parsed here starts with download set to "0" before it is
                        // saved.
                        chapter.download = "0";
                        // Chapters saved before a later JSON error stay stored even though the
                        // method then returns null.
                        new FormDao(this.context).saveIfNew(chapter);
                        chapterList.add(chapter);
                    }
                }
            } catch (JSONException err) {
                Log.i("tag", "[json解析异常]");
                err.printStackTrace();
                chapterList = null;
            }
        }

        return chapterList;
    }

    public final List fetchChapters(final String courseId, final String type) {
        List paramsList = new ArrayList();
        AppUser deviceInfo = App.deviceInfo;
        paramsList.add(new BasicNameValuePair("token", deviceInfo.token));
        paramsList.add(new BasicNameValuePair("uuid", deviceInfo.token));
        paramsList.add(new BasicNameValuePair("clientVersion", deviceInfo.clientVersion));
        paramsList.add(new BasicNameValuePair("os", deviceInfo.os));
        // The "username" parameter carries deviceInfo.token, not the name from the "user"
        // preferences.
        String imei = deviceInfo.token;
        paramsList.add(new BasicNameValuePair("username", imei));
        paramsList.add(new BasicNameValuePair("course_id", courseId));
        paramsList.add(new BasicNameValuePair("type", type));

        Log.i(this.tag, "[MyChapterAccessSend]" + paramsList.toString());
        String result = this.client.post("http://quizbank.example/my/form", paramsList);

        Log.i(this.tag, "[MyChapterAccess]" + result);
        // Returns whatever parseChapters gives, so null covers both a failed request and an error
        // reply; check the cached "result" to tell them apart.
        return parseChapters(result);
    }
}
