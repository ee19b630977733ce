package com.app.wz.domain;

/**
 * The app config from the config server, as Gson reads it. apkUrl: an update to install, if any.
 */
public class YiFa {
    private String apkUrl;

    public String getApkUrl() {
        return apkUrl;
    }
}
