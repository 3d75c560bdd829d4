/*
 * Tells whether the JVM's os.name starts with "windows", in any case.
 */
package com.esri.arcgis.discovery.util;

import java.util.Locale;

public class OSUtil {

    public static boolean isWindows() {
        return System.getProperty("os.name").toLowerCase(Locale.ROOT).startsWith("windows");
    }
}
