package com.esri.arcgis.discovery.logging;

import java.util.Locale;

/**
 * Log levels, from the most to the least severe.
 */
public enum Level {
    SEVERE, WARNING, INFO, FINE, VERBOSE, DEBUG;

    /**
     * @param name
     *           a level name in any case
     * @return the level of that name
     */
    public static Level parse(final String name) {
        return valueOf(name.trim().toUpperCase(Locale.ROOT));
    }
}
