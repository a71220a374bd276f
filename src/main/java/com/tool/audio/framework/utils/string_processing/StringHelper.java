package com.tool.audio.framework.utils.string_processing;

/**
 * Null and empty checks for text.
 */
public class StringHelper {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Null becomes "".
     */
    public static String notNull(String str) {
        return notNull(str, "");
    }

    /**
     * Null or empty becomes defaultStr.
     */
    public static String notNull(String str, String defaultStr) {
        return isEmpty(str) ? defaultStr : str;
    }
}
