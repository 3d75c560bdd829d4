package com.esri.arcgis.discovery.logging.query;

/**
 * The logs that a LogQueryFilter queries.
 */
public enum LogQueryType {
  SERVER, PORTAL
}
