/*
 * Formats epoch milliseconds as local log timestamps and parses them back. One immutable
 * DateTimeFormatter is shared across threads.
 */
package com.esri.arcgis.discovery.util;

import java.text.ParseException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;

/**
 * Thread-safe formatter of the log time, yyyy-MM-dd'T'HH:mm:ss,SSS in this machine's time zone.
 */
public class ConcurrentDateFormat {
    /**
     * DateTimeFormatter is immutable, so one static instance serves every thread; output looks
     * like 2024-01-02T03:04:05,006.
     */
    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss,SSS");

    public String format(final Date date) {
        return format(date.getTime());
    }

    public String format(final long millis) {
        return FORMAT.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()));
    }

    public long parseToMillis(final String time) throws ParseException {
        try {
            return LocalDateTime.parse(time, FORMAT).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (final DateTimeParseException e) {
            // Rethrown as the checked ParseException, keeping the index where parsing failed.
            throw new ParseException(e.getMessage(), e.getErrorIndex());
        }
    }
}
