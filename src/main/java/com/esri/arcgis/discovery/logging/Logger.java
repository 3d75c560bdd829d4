package com.esri.arcgis.discovery.logging;

/**
 * A logger of the larger program, made by {@link LoggerFactory}; nothing here writes through it.
 */
public class Logger {
}
