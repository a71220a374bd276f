package com.tool.audio.framework.utils.system;

/**
 * Filters repeated taps.
 */
public class DoubleClickHelper {

    private static final long MIN_CLICK_DELAY_TIME = 500;

    private static long lastClickTime = 0;

    /**
     * True when the previous accepted tap was less than 500 ms ago; otherwise records this tap and
     * returns false.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
