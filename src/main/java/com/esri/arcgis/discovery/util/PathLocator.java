package com.esri.arcgis.discovery.util;

import java.io.File;

/**
 * The directories of an installation, all under the install directory that the system property
 * "install.dir" names (by default the working directory).
 */
public class PathLocator {

    public static String getInstallDir() {
        return System.getProperty("install.dir", System.getProperty("user.dir"));
    }

    public static String getDefaultLogHomeDir() {
        return getInstallDir() + File.separator + "logs";
    }

    /**
     * @param create
     *           make the directory when it is missing
     */
    public static String getEtcDir(final boolean create) {
        final File dir = new File(getInstallDir(), "etc");
        if (create) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    public static String getDefaultStatsDir() {
        return getInstallDir() + File.separator + "stats";
    }
}
