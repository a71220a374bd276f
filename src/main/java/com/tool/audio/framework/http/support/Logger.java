package com.tool.audio.framework.http.support;

import android.util.Log;

/**
 * Where LoggingInterceptor writes its lines: the Android log under the tag "HTTP".
 */
public class Logger {

    public void log(String message) {
        Log.d("HTTP", message);
    }
}
