/*
 * Gives a new Logger on every call, whatever directories are passed.
 */
package com.esri.arcgis.discovery.logging;

public class LoggerFactory {

    public static Logger getPortalLogger(final String logDir, final String etcDir, final String statsDir) {
        return new Logger();
    }
}
