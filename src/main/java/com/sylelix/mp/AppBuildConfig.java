/*
 * Build settings held as static final literals; javac inlines each value into the classes that
 * read it, so those classes must be recompiled before a change here reaches them.
 */
package com.sylelix.mp;

// @formatter:off
/**
 * This is the Project Build Config.
 */
public final class AppBuildConfig {
    public static final boolean isDebug = false;
    public static final String applicationId = "com.sylelix.mp";
    public static final String buildType = "staging";
    public static final int versionCode = 1;
    public static final String versionName = "1.0";
    public static final boolean enableNetworkLog = true;
    public static final String apiBaseUrl = "http://backend.service.example";
    public static final String staticBaseUrl = "http://assets.service.example";
    public static final boolean useMockData = false;
    public static final boolean enableCrashReport = false;
}
// @formatter:on
