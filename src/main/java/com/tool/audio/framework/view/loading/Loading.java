package com.tool.audio.framework.view.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.tool.audio.R;

/**
 * The one loading dialog of the app: show() replaces any loading dialog still open, close()
 * dismisses it.
 */
public class Loading {

    private static Dialog dialog;

    public static void show(Context context) {
        close();
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void close() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                // The dialog's window is already gone with its activity.
                e.printStackTrace();
            }
            dialog = null;
        }
    }
}
