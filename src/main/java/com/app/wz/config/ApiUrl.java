/*
 * Holds the base URL strings for server requests. The second ends at appid= so an id can be
 * appended.
 */
package com.app.wz.config;

public class ApiUrl {

    // 域名
    public static final String URL_DOMAIN = "http://api.example:8080/biz/";
    public static final String URL_DOMAIN_OTHER = "http://api.example:8080/biz/getAppConfig?appid=";
}
