/*
 * Tests which messages LogQueryFilter keeps for the server and portal log types. Each filter is
 * JSON text, and every criterion it names must hold for a message to pass. Messages differ only in
 * source, code, process, request id and user, built by one helper.
 */
package com.esri.arcgis.discovery.logging.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.esri.arcgis.discovery.CommonLogCode;
import com.esri.arcgis.discovery.logging.impl.LogMessage;

import org.junit.Test;

public class LogQueryFilterTest {

    private static LogMessage message(String source, int code, String process, String requestId, String user) {
        LogMessage m = new LogMessage();
        m.setSource(source);
        m.setCode(code);
        m.setProcess(process);
        m.setRequestID(requestId);
        m.setUser(user);
        return m;
    }

    /**
     * Fixes process 4242, request req-1 and user alice, so only source and code vary.
     */
    private static boolean passes(String filter, LogQueryType type, String source, int code) {
        return new LogQueryFilter(filter, type).doesMessagePass(message(source, code, "4242", "req-1", "alice"));
    }

    @Test
    public void serverFilterByServiceComponentCodeProcessAndRequest() {
        LogQueryType s = LogQueryType.SERVER;
        // A null filter keeps every server message, service or component.
        assertTrue(passes(null, s, "Maps/Roads.MapServer", 1));
        assertTrue(passes(null, s, "Publishing", 1));

        String services = "{\"services\":[\"Maps/Roads.MapServer\"]}";
        // Service names match in any case, but the folder must match too, and a component such as
        // Admin is not a service.
        assertTrue(passes(services, s, "Maps/Roads.MapServer", 1));
        assertTrue(passes(services, s, "maps/roads.mapserver", 1));
        assertFalse(passes(services, s, "Maps/Rivers.MapServer", 1));
        assertFalse(passes(services, s, "Other/Roads.MapServer", 1));
        assertFalse(passes(services, s, "Admin", 1));

        // server true keeps every component but no service; a list keeps only the components
        // named, in any case.
        assertTrue(passes("{\"server\":true}", s, "Security", 1));
        assertFalse(passes("{\"server\":true}", s, "Maps/Roads.MapServer", 1));
        assertTrue(passes("{\"server\":[\"admin\"]}", s, "Admin", 1));
        assertFalse(passes("{\"server\":[\"admin\"]}", s, "Publishing", 1));

        // codes mixes single numbers and inclusive ranges: 7001 and 8001 pass, 7002 does not.
        String codes = "{\"codes\":[7001, \"8000-8002\"]}";
        assertTrue(passes(codes, s, "Admin", 7001));
        assertTrue(passes(codes, s, "Admin", 8001));
        assertFalse(passes(codes, s, "Admin", 7002));
        // A single range string works as well; 8002 is inside 8000-8002, 8003 outside.
        assertTrue(passes("{\"codes\":\"8000-8002\"}", s, "Admin", 8002));
        assertFalse(passes("{\"codes\":\"8000-8002\"}", s, "Admin", 8003));

        // Process ids match the process text 4242, and request ids must match exactly.
        assertTrue(passes("{\"processIds\":[4242],\"requestIds\":[\"req-1\"]}", s, "Admin", 1));
        assertFalse(passes("{\"processIds\":[1]}", s, "Admin", 1));
        assertFalse(passes("{\"requestIds\":[\"req-2\"]}", s, "Admin", 1));

        // A range whose start exceeds its end fails in the constructor, with the range-invalid
        // message naming the codes field.
        RuntimeException e = assertThrows(RuntimeException.class, () -> new LogQueryFilter("{\"codes\":\"8002-8000\"}", s));
        assertEquals(CommonLogCode.RANGE_INVAILD.params("codes").message(), e.getMessage());
    }

    @Test
    public void portalFilterByComponentCodeAndUser() {
        LogQueryType p = LogQueryType.PORTAL;
        // For portal logs, admin "*" keeps Sharing but drops Publishing and a service source.
        assertTrue(passes("{\"admin\":\"*\"}", p, "Sharing", 1));
        assertFalse(passes("{\"admin\":\"*\"}", p, "Publishing", 1));
        assertFalse(passes("{\"admin\":\"*\"}", p, "Maps/Roads.MapServer", 1));
        // Unlike server logs, a null portal filter keeps nothing.
        assertFalse(passes(null, p, "Sharing", 1));

        String filter = "{\"admin\":[\"Sharing\"],\"codes\":[219999],\"users\":[\"alice\"]}";
        // The admin, codes and users criteria all apply: changing the component, the code or the
        // user (bob) drops the message.
        assertTrue(passes(filter, p, "Sharing", 219999));
        assertFalse(passes(filter, p, "Portal", 219999));
        assertFalse(passes(filter, p, "Sharing", 1));
        assertFalse(new LogQueryFilter(filter, p).doesMessagePass(message("Sharing", 219999, "1", "r", "bob")));
    }
}
