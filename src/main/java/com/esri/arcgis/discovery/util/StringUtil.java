package com.esri.arcgis.discovery.util;

import java.util.Locale;

public class StringUtil {
    public static final int UPPER = 1;
    public static final int LOWER = 2;

    /**
     * @param str
     *           the text, or null
     * @param mode
     *           UPPER or LOWER
     * @return the text in upper or lower case; null stays null
     */
    public static String normalize(final String str, final int mode) {
        if (str == null) {
            return null;
        }
        return mode == UPPER ? str.toUpperCase(Locale.ROOT) : str.toLowerCase(Locale.ROOT);
    }
}
