package com.tool.audio.framework.utils.system;

import android.widget.Toast;

import com.tool.audio.App;

/**
 * Hint toasts; a new hint replaces the one still showing.
 */
public class ToastUtils {

    private static Toast toast;

    /**
     * Returns the toast for content; the caller shows it.
     */
    public static Toast checkHintToast(String content) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(App.Companion.getInstance(), content, Toast.LENGTH_SHORT);
        return toast;
    }
}
