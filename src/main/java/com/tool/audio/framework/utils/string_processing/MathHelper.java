package com.tool.audio.framework.utils.string_processing;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number formatting.
 */
public class MathHelper {

    /**
     * At most two decimals, trailing zeros dropped: 2.5 gives "2.5", 3.0 gives "3", 1.2345 gives
     * "1.23".
     */
    public static String double2String(double num) {
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(num);
    }
}
