/*
 * Sends a user's suggestion text to the server and records the server's answer. sendSuggestion
 * posts the device fields from App.deviceInfo, the username saved in the private "user"
 * preferences and the suggestion content, then logs the request and the reply. Nothing is
 * returned; callers learn the outcome only from the ApiResult cached in App.dataCache under
 * "result".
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

public final class IdeaAccess extends BaseAccess {
    private final String tag = "IdeaAccess";

    public final void sendSuggestion(String suggestion) {
        List paramsList = new ArrayList();
        AppUser deviceInfo = App.deviceInfo;
        paramsList.add(new BasicNameValuePair("token", deviceInfo.token));
        paramsList.add(new BasicNameValuePair("uuid", deviceInfo.token));
        paramsList.add(new BasicNameValuePair("clientVersion", deviceInfo.clientVersion));
        paramsList.add(new BasicNameValuePair("os", deviceInfo.os));

        SharedPreferences sharedPreferences = App.appContext.getSharedPreferences("user", android.content.Context.MODE_PRIVATE);
        // A missing saved username is sent as an empty string rather than null, so the request
        // still goes out when no one is signed in.
        String userName = sharedPreferences.getString("username", "");
        paramsList.add(new BasicNameValuePair("username", userName));
        paramsList.add(new BasicNameValuePair("content", suggestion));

        Log.i(this.tag, "[IdeaAccessSend]" + paramsList.toString());
        String dataResult = this.client.post("http://quizbank.example/suggestion/post", paramsList);
        Log.i(this.tag, "[IdeaAccess]" + dataResult);

        // A null or empty reply leaves App.dataCache untouched, so any earlier "result" entry
        // stays in place for the caller to read.
        if (!(dataResult == null || dataResult.length() == 0)) {
            try {
                JSONObject jsonObject = new JSONObject(dataResult);
                int code = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                ApiResult ret = new ApiResult();
                ret.code = code;
                ret.message = msg;
                App.dataCache.put("result", ret);
            } catch (JSONException err) {
                Log.i("tag", "[json解析异常]");
                err.printStackTrace();
            }
        }
    }
}
