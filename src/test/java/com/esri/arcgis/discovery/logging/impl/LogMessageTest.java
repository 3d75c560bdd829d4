/*
 * Tests LogMessage's round trips through the XML-like Msg line and JSON, its time conversions and
 * its message text handling. The builder sets every field, and assertSameFields compares every
 * field, so a field dropped by any writer or reader fails a test. The fixed epoch values make the
 * formatted times depend only on this machine's time zone.
 */
package com.esri.arcgis.discovery.logging.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.esri.arcgis.discovery.json.JSONArray;
import com.esri.arcgis.discovery.json.JSONObject;
import com.esri.arcgis.discovery.logging.Level;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

public class LogMessageTest {

    /**
     * Every field gets a distinct non-default value, so a round trip that loses one is caught.
     */
    private static LogMessage message(long millis, String text) {
        LogMessage m = new LogMessage(millis);
        m.setLevel(Level.WARNING);
        m.setCode(7001);
        m.setSource("Maps/Roads.MapServer");
        m.setProcess("4242");
        m.setThread("12");
        m.setMethodName("query");
        m.setMachine("host1.example.com");
        m.setUser("alice");
        m.setElapsed("0.25");
        m.setRequestID("req-1");
        m.setMessage(text);
        return m;
    }

    private static void assertSameFields(LogMessage expected, LogMessage actual) {
        assertEquals(expected.getTime(), actual.getTime());
        assertEquals(expected.getLevel(), actual.getLevel());
        assertEquals(expected.getCode(), actual.getCode());
        assertEquals(expected.getSource(), actual.getSource());
        assertEquals(expected.getProcess(), actual.getProcess());
        assertEquals(expected.getThread(), actual.getThread());
        assertEquals(expected.getMethodName(), actual.getMethodName());
        assertEquals(expected.getMachine(), actual.getMachine());
        assertEquals(expected.getUser(), actual.getUser());
        assertEquals(expected.getElapsed(), actual.getElapsed());
        assertEquals(expected.getRequestID(), actual.getRequestID());
        assertEquals(expected.getMessage(), actual.getMessage());
    }

    @Test
    public void writesAndReadsMsgLine() throws Exception {
        // The line begins with time, type and code attributes in that order and ends with the text
        // and a newline.
        LogMessage m = message(1700000000123L, "Service started");
        String line = m.toString();
        assertTrue(line, line.startsWith("<Msg time=\"" + m.getTime() + "\" type=\"WARNING\" code=\"7001\""));
        assertTrue(line, line.endsWith(">Service started</Msg>\n"));
        assertSameFields(m, LogMessage.fromString(line));

        // The message text is escaped as XML: <, & and > become entities.
        m.setMessage("a < b & c > d");
        assertTrue(m.toString().contains(">a &lt; b &amp; c &gt; d</Msg>"));

        // Null and text without a Msg element both parse to null rather than throwing.
        assertNull(LogMessage.fromString(null));
        assertNull(LogMessage.fromString("no message here"));
        // The type name is matched in any case. With no machine attribute, the machine defaults to
        // this host's canonical name in upper case.
        LogMessage noMachine = LogMessage.fromString("<Msg time=\"2024-01-02T03:04:05,006\" type=\"info\" code=\"5\">x</Msg>");
        assertEquals(Level.INFO, noMachine.getLevel());
        assertEquals(InetAddress.getLocalHost().getCanonicalHostName().toUpperCase(Locale.ROOT), noMachine.getMachine());
    }

    @Test
    public void writesAndReadsJson() {
        LogMessage first = message(1700000000123L, "first");
        LogMessage second = message(1700000005000L, "second");
        second.setLevel(Level.DEBUG);
        // A single message survives toJSON then fromJSON.
        assertSameFields(first, LogMessage.fromJSON(LogMessage.toJSON(first)));

        JSONArray array = new JSONArray();
        array.put(LogMessage.toJSON(first));
        array.put(LogMessage.toJSON(second));
        // Reparsing yields a base org.json array, which optJSONArray copies, so the loop covers
        // both a built and a parsed array.
        JSONArray parsed = new JSONObject("{\"messages\":" + array + "}").optJSONArray("messages");
        for (JSONArray a : Arrays.asList(array, parsed)) {
            List<LogMessage> read = LogMessage.fromJSONArray(a);
            assertEquals(2, read.size());
            assertSameFields(first, read.get(0));
            assertSameFields(second, read.get(1));
        }

        JSONObject noCode = LogMessage.toJSON(first);
        noCode.remove("code");
        // A JSON message without a code reads back with code 9999.
        assertEquals(9999L, LogMessage.fromJSON(noCode).getCode());
    }

    @Test
    public void convertsTimes() {
        long millis = 1700000000123L;
        String formatted = LogMessage.DATE_FORMATTER.format(millis);
        assertEquals(formatted, new LogMessage(millis).getTime());
        LogMessage m = new LogMessage();
        m.setMillis(millis);
        assertEquals(formatted, m.getTime());
        m.setTime(formatted);
        assertEquals(millis, m.getMillis());
        assertEquals(millis, LogMessage.timeFromFormattedString(formatted));
        // Text without the ",SSS" part still parses, to the whole second: 1700000000123 loses its
        // 123 milliseconds.
        assertEquals(millis - 123, LogMessage.timeFromFormattedString(formatted.substring(0, formatted.indexOf(','))));

        List<LogMessage> messages = new ArrayList<LogMessage>();
        messages.add(new LogMessage(millis));
        messages.add(new LogMessage(millis + 1000));
        // Natural order puts the newer message first: millis + 1000 comes before millis.
        messages.sort(null);
        assertEquals(millis + 1000, messages.get(0).getMillis());
    }

    @Test
    public void convertsWindowsPathAndShortensMessage() {
        LogMessage m = new LogMessage();
        m.setMessage("Cannot open C:\\data\\roads.gdb now");
        // Backslashes in the message become this machine's separator, so on Windows the text is
        // unchanged.
        String expected = "Cannot open C:" + File.separator + "data" + File.separator + "roads.gdb now";
        assertEquals(expected, m.getMessage());
        m.setMessage("first line\nsecond line");
        // shortMessage keeps only the text before the first newline.
        assertEquals("first line", m.shortMessage());
    }
}
