package com.esri.arcgis.portal.util;

import com.esri.arcgis.discovery.util.PathLocator;

import java.io.File;

public class PathFinder {

    /**
     * @param create
     *           make the directory when it is missing
     * @return the pids directory under the install directory
     */
    public static String getPidsDir(boolean create) {
        File dir = new File(PathLocator.getInstallDir(), "pids");
        if (create) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    /**
     * @return this process's pid file in the pids directory, or null while it has none
     */
    public static String getPidFile() {
        File pidFile = new File(getPidsDir(false), ProcessHandle.current().pid() + ".pid");
        return pidFile.exists() ? pidFile.getPath() : null;
    }
}
