package com.esri.arcgis.discovery.util;

import java.io.File;

public class PathUtil {

    /**
     * @return the path with its backslashes turned into this machine's separators
     */
    public static String toNativePath(final String path) {
        return path.replace('\\', File.separatorChar);
    }
}
