/*
 * Tests PostgresUtil against a real cluster built in a temporary install directory. The binaries
 * come from stubs/pgsql under the working directory. The test methods share one cluster and run in
 * name order, so each depends on the state left by the one before: test1 creates the cluster,
 * test2 leaves the server running, and test3 and test4 use it. test5 ends the server, and tearDown
 * stops it in any case.
 */
package com.esri.arcgis.portal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runners.MethodSorters;

/** Runs against this machine's PostgreSQL through stubs/pgsql; cleanupPGProcesses runs last. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PostgresUtilTest {
    /**
     * The static fields are shared by all test methods, which run in one class instance order, and
     * are set once in setUp.
     */
    private static final String USER = "dbadmin";
    private static final String DB = "appdb";
    private static String home;
    private static String base;
    private static String data;
    private static String log;
    private static int port;

    @BeforeClass
    public static void setUp() throws Exception {
        home = new File("stubs/pgsql").getAbsolutePath();
        base = Files.createTempDirectory("pgtest").toString();
        // PathFinder resolves the pids directory under this property, so the pid file path that
        // initDB writes points into the temporary directory.
        System.setProperty("install.dir", base);
        data = base + "/data";
        log = base + "/log/server.log";
        new File(base, "log").mkdirs();
        new File(PathFinder.getPidsDir(true)).mkdirs();
        // PostgreSQL will not run as root, so a root run hands the directory to the postgres
        // account.
        if ("root".equals(System.getProperty("user.name"))) {
            new ProcessBuilder("chown", "-R", "postgres:", base).inheritIO().start().waitFor();
        }
        // Port 0 lets the system choose a free port; the socket closes before the server binds it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
    }

    @AfterClass
    public static void tearDown() throws Exception {
        // An immediate stop ends a server left running by a failed test.
        new ProcessBuilder(home + "/bin/pg_ctl", "stop", "-m", "immediate", "-D", data).start().waitFor();
    }

    private static String sqlFile(String name, String sql) throws Exception {
        File file = new File(base, name);
        Files.writeString(file.toPath(), sql);
        return file.getPath();
    }

    /**
     * -t and -A make psql print bare, unaligned values, so a single-cell result reads as just its
     * text after trimming the newline.
     */
    private static String query(String sql) throws Exception {
        return PostgresUtil.executePGCommand("psql", new String[] {"-d", DB, "-p", String.valueOf(port), "-U", USER,
            "-t", "-A", "-c", sql}, home, data, port, null).trim();
    }

    /**
     * Passes when the call throws any Exception whose message contains the expected text.
     */
    private static void assertThrowsMessage(String expected, ThrowingRunnable call) {
        Exception e = assertThrows(Exception.class, call);
        assertTrue(e.getMessage(), e.getMessage().contains(expected));
    }

    @Test
    public void test1InitDbMakesCluster() throws Exception {
        // Before initDB the data directory counts as unconfigured, after it as configured.
        assertFalse(PostgresUtil.isDBConfigured(data));
        PostgresUtil.initDB(home, data, USER);
        assertTrue(PostgresUtil.isDBConfigured(data));
        String conf = FileUtil.readFileAsString(data + "/postgresql.conf");
        // The config's external_pid_file points at postgres.pid in the pids directory.
        assertTrue(conf.contains("\nexternal_pid_file = '" + PathFinder.getPidsDir(false) + "/postgres.pid'\n"));
        // A second initDB on the same directory fails because it is not empty.
        assertThrowsMessage("is not empty", () -> PostgresUtil.initDB(home, data, USER));
    }

    @Test
    public void test2StartsAndStopsServer() throws Exception {
        // Every form of the running and ready checks agrees while the server is up, and after the
        // stop they report it down.
        PostgresUtil.startServer(home, data, log, port);
        assertTrue(PostgresUtil.isServerRunning(home, data, port));
        assertTrue(PostgresUtil.isServerRunning(home, data, port, USER));
        assertTrue(PostgresUtil.isServerRunning(home, data, port, false));
        assertTrue(PostgresUtil.isServerReady(home, null, port, USER));
        PostgresUtil.stopServer(home, data, port);
        assertFalse(PostgresUtil.isServerRunning(home, data, port, false));
        assertFalse(PostgresUtil.isServerReady(home, null, port, USER));
        // With the server stopped, createDB and logRotate fail with "is not running".
        assertThrowsMessage("is not running", () -> PostgresUtil.createDB(DB, home, data, port, USER));
        assertThrowsMessage("is not running", () -> PostgresUtil.logRotate(home, data, port));

        PostgresUtil.startServer(home, data, log, port, true);
        assertTrue(PostgresUtil.isServerRunning(home, data, port, USER, true));
        PostgresUtil.stopServer(home, data, port, true);
        assertFalse(PostgresUtil.isServerRunning(home, data, port, USER, false));
        // The server is left running because test3 and test4 need it.
        PostgresUtil.startServer(home, data, log, port);
    }

    /** A server that stays running after the stop command, while this process has a pid file: takes 5 minutes. */
    @Test(timeout = 400000)
    public void test2bStopServerTimesOut() throws Exception {
        // Fake pg_ctl and pg_isready scripts always report a running server.
        File bin = new File(base, "stuck/bin");
        bin.mkdirs();
        for (String name : new String[] {"pg_ctl", "pg_isready"}) {
            File script = new File(bin, name);
            Files.writeString(script.toPath(), "#!/bin/sh\necho 'server is running'\n");
            script.setExecutable(true);
        }
        // A pid file for this process makes stopServer keep waiting for the server to stop. The
        // doc comment gives 5 minutes, and the 400000 ms timeout covers that.
        File pidFile = new File(PathFinder.getPidsDir(false), ProcessHandle.current().pid() + ".pid");
        Files.writeString(pidFile.toPath(), "1");
        try {
            // port + 1 keeps the real server out of it; the call must fail with a message about
            // failing to stop.
            assertThrowsMessage("to stop", () -> PostgresUtil.stopServer(bin.getParent(), data, port + 1));
        } finally {
            // The pid file is removed whatever happens, so later tests are not affected by it.
            pidFile.delete();
        }
    }

    @Test
    public void test3CreatesDatabaseAndRunsSql() throws Exception {
        PostgresUtil.createDB(DB, home, data, port, USER);
        // Gives USER a password, which pg_authid then shows as set.
        PostgresUtil.createDBSuperUser(USER, "s3cret", DB, home, data, port);
        assertEquals("t", query("SELECT rolpassword IS NOT NULL FROM pg_authid WHERE rolname = '" + USER + "'"));
        Exception e = assertThrows(Exception.class,
            () -> PostgresUtil.createDBSuperUser("nobody", "n0body-pw", DB, home, data, port));
        // A failure names the user, but its message must not contain the password.
        assertTrue(e.getMessage(), e.getMessage().contains("nobody") && !e.getMessage().contains("n0body-pw"));
        PostgresUtil.executeSQLFile(sqlFile("create.sql", "CREATE TABLE roads (name text);\n"
            + "INSERT INTO roads VALUES ('Main');\n"), DB, home, data, port, USER);
        // This form also passes the password.
        PostgresUtil.executeSQLFile(sqlFile("insert.sql", "INSERT INTO roads VALUES ('High');\n"),
            DB, home, data, port, USER, "s3cret");
        // Both files ran: the ordered aggregate gives "High,Main".
        assertEquals("High,Main", query("SELECT string_agg(name, ',' ORDER BY name) FROM roads"));
        // A SQL error in the file makes executeSQLFile throw.
        assertThrowsMessage("Failed to execute SQL file", () -> PostgresUtil.executeSQLFile(
            sqlFile("bad.sql", "INSERT INTO no_such_table VALUES (1);\n"), DB, home, data, port, USER));
    }

    @Test
    public void test4GivesVersionAndRotatesLog() throws Exception {
        // The version is psql's --version style line.
        assertTrue(PostgresUtil.getVersion(home).startsWith("psql (PostgreSQL) "));
        PostgresUtil.logRotate(home, data, port);
        // The rotate signal shows up in pg_ctl.log under home.
        assertTrue(FileUtil.readFileAsString(home + "/pg_ctl.log").contains("server signaled to rotate log file"));
    }

    @Test
    public void test5CleanupEndsServer() throws Exception {
        // Polls up to 60 times at 500 ms, 30 seconds in all, for the server to go down.
        PostgresUtil.cleanupPGProcesses();
        for (int i = 0; i < 60 && PostgresUtil.isServerRunning(home, data, port, false); i++) {
            Thread.sleep(500);
        }
        assertFalse(PostgresUtil.isServerRunning(home, data, port, false));
    }
}
