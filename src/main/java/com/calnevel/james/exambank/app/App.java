/*
 * Sets up process-wide state when the app starts. It keeps the application context, resources and
 * display metrics in static fields and fills the shared deviceInfo record with device and build
 * details. The other static fields hold flags, identifiers, and raw maps and lists that act as
 * caches; activities read entries from them, such as "firstCourse" and "question" in dataCache.
 * Because these fields are static, they last as long as the process and every activity sees the
 * same values.
 */
package com.calnevel.james.exambank.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;

import com.calnevel.james.exambank.model.AppUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class App extends Application {

    public static Context appContext;
    public static Resources appResources;
    public static DisplayMetrics displayMetrics;

    public static Boolean debugEnabled = false;
    public static Boolean loggedIn = false;
    public static String platform = "android";
    public static String channel = "";
    public static String userId = "0";
    public static String deviceId = "0";
    public static String apiVersion = "1.8";
    public static int themeMode = 0;
    public static String systemVersion = "0";
    public static int[] screenSize = new int[6];
    public static AppUser deviceInfo = new AppUser();

    /**
     * These maps are untyped, so readers cast values when they fetch them, for example (List)
     * App.dataCache.get("question").
     */
    public static Map dataCache = new HashMap();
    public static Map pageCache = new HashMap();
    public static Map resultCache = new HashMap();
    public static Map answerCache = new HashMap();
    public static Map<Integer, String> favoriteCache = new HashMap();

    public static List historyList = new ArrayList();
    public static List pendingList = new ArrayList();

    /**
     * Returns the package's versionName. It returns an empty string when versionName is null or
     * empty, and also when the lookup throws, because the exception is logged and the initial
     * empty value is then returned.
     */
    private static String getVersionName(Context context) {

        String versionName = "";

        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

            if (versionName == null || versionName.length() <= 0) {
                return "";
            }

        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }

        return versionName;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //init the app global resources
        App.appContext = this.getApplicationContext();
        App.appResources = getResources();
        // These metrics are read once here and feed the screenSize string built below.
        App.displayMetrics = App.appResources.getDisplayMetrics();

        // The same ANDROID_ID value is stored both as androidId and, further down, as userAgent.
        String androidId = Settings.Secure.getString(this.getContentResolver(),Settings.Secure.ANDROID_ID);
        String clientVersion = getVersionName(App.appContext);

        App.deviceInfo.androidId = androidId;
        App.deviceInfo.clientVersion = clientVersion;
        App.deviceInfo.appChannel = "exambank_android";
        // Built once at startup as width*height in pixels. For example, 1080 and 1920 give
        // "1080*1920". Nothing in this method rebuilds it later.
        App.deviceInfo.screenSize = App.displayMetrics.widthPixels + "*" + App.displayMetrics.heightPixels;
        App.deviceInfo.platform = App.platform;
        App.deviceInfo.osVersion = Build.VERSION.RELEASE + "";
        App.deviceInfo.osLabel = "android " + Build.VERSION.RELEASE;
        App.deviceInfo.appName = "考试题库";
        App.deviceInfo.timestamp = System.currentTimeMillis() + "";
        // getRawOffset gives the zone's standard offset in milliseconds, ignoring daylight saving.
        // For example, UTC+8 yields 28800000, which is stored as a string.
        App.deviceInfo.timeZoneOffset = TimeZone.getDefault().getRawOffset() + "";//毫秒
        App.deviceInfo.userAgent = androidId;

        // This logs at error level. sdkVersion is never assigned in this method, so it prints
        // whatever value AppUser starts with.
        Log.e("tag","TimeZone="+ App.deviceInfo.timeZoneOffset
                + "  ,sdk_version="+ App.deviceInfo.sdkVersion
                + " ," +
                "t="+ App.deviceInfo.timestamp
                + " ,user.user_agent=" + App.deviceInfo.userAgent
                + "  ,clientVersion="+ App.deviceInfo.clientVersion );

    }


}
