/*
 * ConfigService, CourseLoader, CourseSearcher and IdeaAccess read token, clientVersion and os from
 * this object for each request. The other fields are plain public strings with no checks.
 */
package com.calnevel.james.exambank.model;

/**
 * The device and the signed-in user, sent with every request (App.deviceInfo).
 */
public final class AppUser {
    public String token;
    public String os;
    public String clientVersion;
    public String androidId;
    public String appChannel;
    public String screenSize;
    public String platform;
    public String osVersion;
    public String osLabel;
    public String appName;
    public String timestamp;
    public String timeZoneOffset;
    public String userAgent;
    public String sdkVersion;
    public String username;
    public String password;
    /**
     * 注册码
     */
    public String code;
}
