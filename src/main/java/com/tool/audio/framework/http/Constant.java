package com.tool.audio.framework.http;

import com.tool.audio.config.Config;

/**
 * Server address and paths. The address is Config.BASE_URL_STATIC, read when a URL is built, so
 * changing it before a request is enough.
 */
public class Constant {

    /**
     * Retrofit's base URL, taken from Config when MovieApi is first built. Every request passes a
     * full URL from getRealUrl, so later changes of Config.BASE_URL_STATIC still take effect.
     */
    public static final String BASE_API_HOST = getHost() + "/";

    /**
     * 发送短信验证码
     */
    public static final String Api_Get_User_SMS = "/api/v1/sendcode";

    /**
     * The current server address without a trailing "/".
     */
    private static String getHost() {
        String host = Config.INSTANCE.getBASE_URL_STATIC();
        while (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host;
    }

    /**
     * Full URL of a path on the current server. A full URL is returned as it is.
     */
    public static String getRealUrl(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return getHost() + (path.startsWith("/") ? path : "/" + path);
    }
}
