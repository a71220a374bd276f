/*
 * Static cache of display metrics, filled by initScreen from an activity's resources. All three
 * fields stay 0 until it runs.
 */
package com.tool.audio.framework.utils.system;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen size and density, cached by initScreen.
 */
public class DisplayUtils {

    public static int screenWidth;

    public static int screenHeight;

    public static float density;

    public static void initScreen(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // Pixels per dp; for example, at 2.0 a 10dp size is 20 px.
        density = metrics.density;
    }
}
