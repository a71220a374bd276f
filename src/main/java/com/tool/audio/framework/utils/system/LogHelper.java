package com.tool.audio.framework.utils.system;

import android.util.Log;

/**
 * Log wrapper.
 */
public class LogHelper {

    public static void e(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.e(tag, String.valueOf(msg));
    }
}
