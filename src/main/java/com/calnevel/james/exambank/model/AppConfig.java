/*
 * Holds the config fields parseConfig reads from the server reply, all kept as strings.
 */
package com.calnevel.james.exambank.model;

/**
 * 服务器下发的配置
 */
public final class AppConfig {
    public String newVersion;
    public String updateType;
    public String downloadUrl;
    public String changeLog;
    public String showGuider;
}
