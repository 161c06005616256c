/*
 * Holds a token, appName, appVersion, systemVersion, build and phoneSystem as public fields.
 */
package com.evdevex.android.main.bean;

public class SdkEntity {
    public String token;
    public String appName;
    public String appVersion;
    public String systemVersion;
    public String build;
    public int phoneSystem;
}
