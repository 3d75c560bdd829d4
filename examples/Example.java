/*
 * Drives the library as a caller would, in three independent parts. It writes two log messages as
 * text, parses them back and keeps only codes 8000-8999. It counts two requests for one service
 * and reads them back from a usage record. It then builds a PostgreSQL cluster in a temporary
 * install directory and works it in a fixed order: init, start, create a database, run a SQL file,
 * stop.
 */
import com.esri.arcgis.discovery.logging.Level;
import com.esri.arcgis.discovery.logging.impl.LogMessage;
import com.esri.arcgis.discovery.logging.query.LogQueryFilter;
import com.esri.arcgis.discovery.logging.query.LogQueryType;
import com.esri.arcgis.discovery.statistics.ServiceStatistics;
import com.esri.arcgis.portal.util.PostgresUtil;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

/** Uses the library as a caller would; run from the project root with the README's command. */
public class Example {

    public static void main(String[] args) throws Exception {
        LogMessage failed = new LogMessage();
        failed.setLevel(Level.SEVERE);
        failed.setCode(8001);
        failed.setSource("Maps/Roads.MapServer");
        failed.setMessage("Draw failed");
        LogMessage done = new LogMessage();
        done.setLevel(Level.INFO);
        done.setCode(5000);
        done.setSource("Maps/Roads.MapServer");
        done.setMessage("Request done");
        // Each toString ends in a newline, so the joined text holds two lines that the split below
        // separates again.
        String lines = failed.toString() + done.toString();
        System.out.print(lines);
        // The codes range is inclusive, so 8001 is kept and 5000 is dropped.
        LogQueryFilter filter = new LogQueryFilter("{\"codes\":\"8000-8999\"}", LogQueryType.SERVER);
        for (String line : lines.split("\n")) {
            LogMessage m = LogMessage.fromString(line);
            System.out.println((filter.doesMessagePass(m) ? "kept:    " : "dropped: ") + m.getCode() + " " + m.getMessage());
        }

        // Two requests: one succeeded and one failed, with response times 0.12 and 0.08. The usage
        // record read back reports 2 requests, 1 failed.
        ServiceStatistics stats = new ServiceStatistics("Maps/Roads.MapServer");
        stats.receievedRequest();
        stats.requestSucceeded();
        stats.addResponseTime(0.12);
        stats.receievedRequest();
        stats.requestFailed();
        stats.addResponseTime(0.08);
        String usage = stats.toUsageString();
        ServiceStatistics read = ServiceStatistics.fromUsageString(usage);
        System.out.println("usage record: " + usage + " -> " + read.getTotalRequests() + " requests, "
            + read.getFailedRequests() + " failed");

        String home = new File("stubs/pgsql").getAbsolutePath();
        File base = Files.createTempDirectory("pgexample").toFile();
        // The pids directory lives under this install directory, and initDB records it in
        // postgresql.conf, so this must be set before initDB.
        System.setProperty("install.dir", base.getPath());
        new File(base, "pids").mkdirs();
        // PostgreSQL will not run as root, so a root run hands the directory to the postgres
        // account.
        if ("root".equals(System.getProperty("user.name"))) {
            new ProcessBuilder("chown", "-R", "postgres:", base.getPath()).start().waitFor();
        }
        int port;
        // Port 0 lets the system choose a free port; the socket closes before the server binds it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String data = base + "/data";
        PostgresUtil.initDB(home, data, "dbadmin");
        PostgresUtil.startServer(home, data, base + "/server.log", port);
        System.out.println("server running on port " + port + ": " + PostgresUtil.isServerRunning(home, data, port));
        PostgresUtil.createDB("exampledb", home, data, port, "dbadmin");
        File sql = new File(base, "example.sql");
        Files.writeString(sql.toPath(), "CREATE TABLE roads (name text);\nINSERT INTO roads VALUES ('Main'), ('High');\n"
            + "SELECT count(*) AS roads FROM roads;\n");
        System.out.print(PostgresUtil.executeSQLFile(sql.getPath(), "exampledb", home, data, port, "dbadmin"));
        System.out.println("version: " + PostgresUtil.getVersion(home));
        PostgresUtil.stopServer(home, data, port);
        System.out.println("server running: " + PostgresUtil.isServerRunning(home, data, port, false));
    }
}
