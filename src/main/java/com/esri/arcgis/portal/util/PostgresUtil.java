package com.esri.arcgis.portal.util;

import com.esri.arcgis.discovery.logging.Logger;
import com.esri.arcgis.discovery.logging.LoggerFactory;
import com.esri.arcgis.discovery.util.OSUtil;
import com.esri.arcgis.discovery.util.PathLocator;
import com.esri.arcgis.discovery.util.StringUtil;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class PostgresUtil {
    public static Logger logger;

    public static String initDB(String dbHomeDir, String dataDir, String user) throws Exception {

        File file = new File(dataDir);
        if (file.exists()) {
            if (file.list().length > 0) {
                throw new Exception(decodeString(23919, 2731) + dataDir + decodeString(23904, 31602));
            }
        }

        ProcessBuilder pb = ProcessUtil.generateShellProcessBuilder(dbHomeDir,
            File.separator + decodeString(23913, 26539) + File.separator + decodeString(23912, 3461),
            new String[]{decodeString(23915, 17429), dataDir, decodeString(23917, -15302), decodeString(23906, 22224),
                decodeString(23820, 6979), user}
        );

        Process p = pb.start();

        InputStream stdoutStream = p.getInputStream();
        try {
            String returnedMsg = StreamUtil.readStringFromStream(stdoutStream);
            if (file.list() == null || file.list().length <= 0) {
                throw new Exception(decodeString(23910, 15352) + returnedMsg);
            }
            String postgresLogConfPath = PathFinder.getPidsDir(true) + File.separator + decodeString(23832, 5216);
            postgresLogConfPath = postgresLogConfPath.replaceAll(decodeString(23868, -18081), decodeString(23846, 3387));
            PrintWriter pwOut = new PrintWriter(new BufferedWriter(new FileWriter(dataDir
                    + File.separator + decodeString(23857, -19931), true)));

            pwOut.println(decodeString(23845, 3933) + postgresLogConfPath + "'") ;
            pwOut.close();
            return returnedMsg;
        } finally {
            if (stdoutStream != null) {
                stdoutStream.close();
            }
        }
    }

    public static String createDB(String dbName, String dbHomeDir, String dataDir, int dbPort, String dbUser) throws Exception {

        if (!isServerRunning(dbHomeDir, dataDir, dbPort)) {
            throw new Exception(decodeString(23819, -5735) + dbPort + decodeString(23851, 17197));
        }

        ProcessBuilder pb = ProcessUtil.generateShellProcessBuilder(dbHomeDir,
            File.separator + decodeString(23913, 26539) + File.separator + decodeString(23871, -14005),
            new String[]{decodeString(23811, -20127), String.valueOf(dbPort),
                decodeString(23820, 6979), dbUser,
                dbName
            }
        );

        Process p = pb.start();

        InputStream stdoutStream = p.getInputStream();
        try {
            String output = StreamUtil.readStringFromStream(stdoutStream);
            return output;
        } finally {
            if (stdoutStream != null) {
                stdoutStream.close();
            }
        }
    }

    public static String createDBSuperUser(String username, String password, String dbName, String dbHomeDir, String dataDir,
                                           int dbPort) throws Exception {

        if (!isServerRunning(dbHomeDir, dataDir, dbPort)) {
            throw new Exception(decodeString(23819, -5735) + dbPort + decodeString(23851, 17197));
        }
        String pgUserPwdArg = null;
        if (OSUtil.isWindows()) {
            pgUserPwdArg = decodeString(23842, -30971) + username + decodeString(23869, -19931) + password + "'";
        } else {
            pgUserPwdArg = decodeString(23834, 6655) + username + decodeString(23810, 11) + password + "'";
        }
        ProcessBuilder pb = ProcessUtil.generateShellProcessBuilder(dbHomeDir,
            File.separator + decodeString(23913, 26539) + File.separator + decodeString(23911, -15910),
            new String[]{decodeString(23830, 22561), dbName,
                decodeString(23811, -20127), String.valueOf(dbPort),
                decodeString(23820, 6979), username,
                decodeString(23866, -22175), pgUserPwdArg}
        );

        Process p = pb.start();
        InputStream stdoutStream = p.getInputStream();
        try {
            String output = StreamUtil.readStringFromStream(stdoutStream);
            if (StringUtil.normalize(output, StringUtil.LOWER).contains(decodeString(23823, -27703))
                || StringUtil.normalize(output, StringUtil.LOWER).contains(decodeString(23914, -21126))) {
                throw new Exception(decodeString(23864, -3430) + decodeString(23834, 6655) + username + decodeString(23831, 9001) + output);
            }
            return output;
        } finally {
            if (stdoutStream != null) {
                stdoutStream.close();
            }
        }
    }

    public static String executeSQLFile(String sqlFilePath, String dbName, String dbHomeDir, String dataDir, int dbPort, String dbUser) throws Exception {
        return executeSQLFile(sqlFilePath, dbName, dbHomeDir, dataDir, dbPort, dbUser, null);
    }

    public static String executeSQLFile(String sqlFilePath, String dbName, String dbHomeDir, String dataDir, int dbPort, String dbUser, String dbUserPwd) throws Exception {

        if (!isServerRunning(dbHomeDir, dataDir, dbPort)) {
            throw new Exception(decodeString(23819, -5735) + dbPort + decodeString(23851, 17197));
        }

        ProcessBuilder pb = ProcessUtil.generateShellProcessBuilder(dbHomeDir,
            File.separator + decodeString(23913, 26539) + File.separator + decodeString(23816, 19799),
            new String[]{decodeString(23848, -18184), dbName,
                decodeString(23811, -20127), String.valueOf(dbPort),
                decodeString(23820, 6979), dbUser,
                decodeString(23867, 5953), sqlFilePath}
        );

        if (dbUserPwd != null) {
            pb.environment().put(decodeString(23841, -24742), dbUserPwd);
        }

        Process p = pb.start();

        InputStream stdoutStream = p.getInputStream();
        try {
            String output = StreamUtil.readStringFromStream(stdoutStream);
            if (StringUtil.normalize(output, StringUtil.LOWER).contains(decodeString(23823, -27703))
                || StringUtil.normalize(output, StringUtil.LOWER).contains(decodeString(23914, -21126))) {
                throw new Exception(decodeString(23863, 11701) + sqlFilePath + decodeString(23860, -15745) + output);
            }

            return output;
        } finally {
            if (stdoutStream != null) {
                stdoutStream.close();
            }
        }
    }

    public static String executePGCommand(String commandName, String[] params, String dbHomeDir, String dataDir, int dbPort, String dbUserPwd) throws Exception {

        if (!isServerRunning(dbHomeDir, dataDir, dbPort)) {
            throw new Exception(decodeString(23819, -5735) + dbPort + decodeString(23851, 17197));
        }

        ProcessBuilder pb = ProcessUtil.generateShellProcessBuilder(dbHomeDir,
            File.separator + decodeString(23913, 26539) + File.separator + commandName,
            params
        );

        if (dbUserPwd != null) {
            pb.environment().put(decodeString(23850, -10260), dbUserPwd);
        }

        Process p = pb.start();

        InputStream stdoutStream = p.getInputStream();
        try {
            String output = StreamUtil.readStringFromStream(stdoutStream);
            if (StringUtil.normalize(output, StringUtil.LOWER).contains(decodeString(23855, 14648))
                || StringUtil.normalize(output, StringUtil.LOWER).contains(decodeString(23852, -8699))) {
                throw new Exception(decodeString(23825, 10839) + commandName + decodeString(23821, -32139) + output);
            }
            return output;
        } finally {
            if (stdoutStream != null) {
                stdoutStream.close();
            }
        }
    }

    public static void logRotate(String dbHomeDir, String dataDir, int dbPort) throws Exception {

        if (!isServerRunning(dbHomeDir, dataDir, dbPort)) {
            throw new Exception(decodeString(23822, -13706) + dbPort + decodeString(23861, 3774));
        }

        ProcessBuilder pb = ProcessUtil.generateShellProcessBuilder(dbHomeDir,
            File.separator + decodeString(23913, 26539) + File.separator + decodeString(23827, 27934),
            new String[]{decodeString(23918, 30528), decodeString(23915, 17429),
                dataDir
            }
        );

        File logFile = new File(dbHomeDir + File.separator + decodeString(23840, 31894));
        pb.redirectErrorStream(true);
        pb.redirectOutput(ProcessBuilder.Redirect.appendTo(logFile));

        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ProcessUtil.waitForProcessExec(pb, baos);

        baos.flush();
        baos.close();
    }

    public static void startServer(String dbHomeDir, String dataDir, String logFilePath, int dbPort) throws Exception {

        File logFile = new File(logFilePath);
        String pidFile = PathFinder.getPidFile();
        File parent = logFile.getParentFile();
        if (!parent.exists()) {
            parent.mkdirs();
        }

        ProcessBuilder pb = ProcessUtil.generateShellProcessBuilder(dbHomeDir,
            File.separator + decodeString(23913, 26539) + File.separator + decodeString(23827, 27934),
            new String[]{decodeString(23836, 14507), decodeString(23916, -23756),
                decodeString(23859, 10263) + dbPort + "\"", decodeString(23915, 17429),
                dataDir, decodeString(23856, -18400),
                logFilePath
            }
        );

        File instanceLogFile = new File(dbHomeDir + File.separator + decodeString(23840, 31894));
        pb.redirectErrorStream(true);
        pb.redirectOutput(ProcessBuilder.Redirect.appendTo(instanceLogFile));

        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ProcessUtil.waitForProcessExec(pb, baos);
        baos.flush();
        baos.close();

        long timeoutMillis = System.currentTimeMillis() + 300000; //waiting upto maximum 5mins.
        while (!isServerRunning(dbHomeDir, dataDir, dbPort)) {
            if (System.currentTimeMillis() > timeoutMillis) {
                throw new Exception(decodeString(23808, -3274) + logFilePath + "");
            }
            Thread.sleep(500);
            if (pidFile == null) {
                break;
            }
        }
        Thread.sleep(5000);
    }

    public static void startServer(String dbHomeDir, String dataDir, String logFilePath, int dbPort, boolean checkReadiness) throws Exception {

        File logFile = new File(logFilePath);
        String pidFile = PathFinder.getPidFile();
        File parent = logFile.getParentFile();
        if (!parent.exists()) {
            parent.mkdirs();
        }

        ProcessBuilder pb = ProcessUtil.generateShellProcessBuilder(dbHomeDir,
                File.separator + decodeString(23835, 14424) + File.separator + decodeString(23870, 32362),
                new String[] {decodeString(23853, 25280), decodeString(23809, -6011),
                decodeString(23844, -9141) + dbPort + "\"", decodeString(23862, -18236),
                dataDir, decodeString(23826, -19278),
                logFilePath
            }
        );

        File instanceLogFile = new File(dbHomeDir + File.separator + decodeString(23818, -5750));
        pb.redirectErrorStream(true);
        pb.redirectOutput(ProcessBuilder.Redirect.appendTo(instanceLogFile));

        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ProcessUtil.waitForProcessExec(pb, baos);
        baos.flush();
        baos.close();

        long timeoutMillis = System.currentTimeMillis() + 300000; //waiting upto maximum 5mins.
        while (!isServerRunning(dbHomeDir, dataDir, dbPort, checkReadiness)) {
            if (System.currentTimeMillis() > timeoutMillis) {
                throw new Exception(decodeString(23812, -4649) + logFilePath + "");
            }
            Thread.sleep(500);
            if (pidFile == null) {
                break;
            }
        }
        Thread.sleep(5000);
    }

    public static void stopServer(String dbHomeDir, String dataDir, int dbPort) throws Exception {

        ProcessBuilder pb = ProcessUtil.generateShellProcessBuilder(dbHomeDir,
            File.separator + decodeString(23913, 26539) + File.separator + decodeString(23827, 27934),
            new String[]{decodeString(23824, 32619), decodeString(23839, 29610),
                decodeString(23854, -23578), decodeString(23916, -23756),
                decodeString(23859, 10263) + dbPort + "\"", decodeString(23915, 17429),
                dataDir
            }
        );

        File logFile = new File(dbHomeDir + File.separator + decodeString(23840, 31894));
        pb.redirectErrorStream(true);
        String pidFile = PathFinder.getPidFile();
        pb.redirectOutput(ProcessBuilder.Redirect.appendTo(logFile));

        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ProcessUtil.waitForProcessExec(pb, baos);
        baos.flush();
        baos.close();

        long timeoutMillis = System.currentTimeMillis() + 300000; //waiting upto maximum 5mins.
        while (isServerRunning(dbHomeDir, dataDir, dbPort)) {
            if (System.currentTimeMillis() > timeoutMillis) {
                throw new Exception("Timed out waiting for the server on port " + dbPort + " to stop");
            }
            Thread.sleep(500);
            if (pidFile == null) {
                break;
            }
        }
        Thread.sleep(5000);
    }

    public static void stopServer(String dbHomeDir, String dataDir, int dbPort, boolean checkReadiness) throws Exception {

        String command = File.separator + decodeString(23913, 26539) + File.separator + decodeString(23827, 27934);
        String pidFile = PathFinder.getPidFile();
        ProcessBuilder pb = ProcessUtil.generateShellProcessBuilder(dbHomeDir, command,
            new String[]{decodeString(23828, 1715), decodeString(23849, 31090),
                decodeString(23814, 190), decodeString(23916, -23756),
                decodeString(23859, 10263) + dbPort + "\"", decodeString(23915, 17429),
                dataDir
            });
        File logFile = new File(dbHomeDir + File.separator + decodeString(23840, 31894));
        pb.redirectErrorStream(true);
        pb.redirectOutput(ProcessBuilder.Redirect.appendTo(logFile));

        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ProcessUtil.waitForProcessExec(pb, baos);
        baos.flush();
        baos.close();

        long timeoutMillis = System.currentTimeMillis() + 300000; //waiting upto maximum 5mins.
        while (isServerRunning(dbHomeDir, dataDir, dbPort, checkReadiness)) {
            if (System.currentTimeMillis() > timeoutMillis) {
                throw new Exception("Timed out waiting for the server on port " + dbPort + " to stop");
            }
            Thread.sleep(500);
            if (pidFile == null) {
                break;
            }
        }
        Thread.sleep(5000);
    }

    public static boolean isDBConfigured(String dataDir) throws Exception {
        File pgConf = new File(dataDir + File.separator + decodeString(23858, -25508));
        return pgConf.exists();
    }

    public static boolean isServerRunning(String dbHomeDir, String dataDir, int dbPort, boolean checkConnectionStatus) throws Exception {
        return isServerRunning(dbHomeDir, dataDir, dbPort, null, checkConnectionStatus);
    }

    public static boolean isServerRunning(String dbHomeDir, String dataDir, int dbPort, String dbUser, boolean checkConnectionStatus) throws Exception {

        String command = File.separator + decodeString(23913, 26539) + File.separator + decodeString(23827, 27934);
        ProcessBuilder pb = ProcessUtil.generateShellProcessBuilder(dbHomeDir, command,
            new String[]{decodeString(23813, -8169), decodeString(23916, -23756),
                decodeString(23859, 10263) + dbPort + "\"", decodeString(23915, 17429),
                dataDir
            });
        Process p = pb.start();
        InputStream inStream = p.getInputStream();
        String statusMsg = StreamUtil.readStringFromStream(inStream);
        inStream.close();
        p.destroy();

        if (!statusMsg.toUpperCase().contains(decodeString(23833, -18810))
            && !statusMsg.toUpperCase().contains(decodeString(23843, 20603))
            && !statusMsg.toLowerCase().contains(decodeString(23829, 21778))
            && !statusMsg.toLowerCase().contains(decodeString(23908, 21542))) {
            return false;
        }

        if (!checkConnectionStatus) {
            return true;
        }
        Thread.sleep(500);
        return isServerReady(dbHomeDir, null, dbPort, dbUser);
    }

    public static boolean isServerRunning(String dbHomeDir, String dataDir, int dbPort) throws Exception {
        return isServerRunning(dbHomeDir, dataDir, dbPort, null, true);
    }

    public static boolean isServerRunning(String dbHomeDir, String dataDir, int dbPort, String user) throws Exception {
        return isServerRunning(dbHomeDir, dataDir, dbPort, user, true);
    }

    public static boolean isServerReady(String dbHomeDir, String hostName, int dbPort, String dbUser) {

        List<String> cmdArgList = new ArrayList<String>();
        String command = File.separator + decodeString(23913, 26539) + File.separator + decodeString(23838, 15148);
        if (hostName != null) {
            cmdArgList.add(decodeString(23815, 2889));
            cmdArgList.add(hostName);
        }
        if (dbUser != null) {
            cmdArgList.add(decodeString(23907, -7128));
            cmdArgList.add(dbUser);
        }
        cmdArgList.add(decodeString(23905, -17136));
        cmdArgList.add(dbPort + "");
        String[] args = cmdArgList.toArray(new String[cmdArgList.size()]);
        try {
            Process p = ProcessUtil.generateShellProcessBuilder(dbHomeDir, command, args).start();
            int exitCode = p.waitFor();

            InputStream inStream = p.getInputStream();
            StreamUtil.readStringFromStream(inStream);
            inStream.close();

            if (exitCode == 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    public static void cleanupPGProcesses() {

        String postgresProcName = decodeString(23847, -15226);
        if (!OSUtil.isWindows()) {
            postgresProcName = decodeString(23865, 8025);
        }
        try {
            ProcessUtil.kill(postgresProcName, "");
        } catch (Exception ex1) {

        }

        if (!OSUtil.isWindows()) {
            try {
                String pgParentPidFile = PathFinder.getPidsDir(false) + File.separator + decodeString(23909, 16732);
                File pidFo = new File(pgParentPidFile);
                if (pidFo.exists()) {
                    String pidStr = FileUtil.readFileAsString(pidFo.getAbsolutePath());
                    ProcessUtil.kill(Integer.parseInt(pidStr), "");
                }
            } catch (Exception ex2) {
                //ignore
            }

            if (!OSUtil.isWindows()) {
                postgresProcName = decodeString(23837, 13555);
                try {
                    ProcessUtil.kill(postgresProcName, "");
                } catch (Exception ex3) {
                    //ignore
                }
            }
        }
    }

    public static String getVersion(String dbHomeDir) throws Exception {
        ProcessBuilder pb = ProcessUtil.generateShellProcessBuilder(dbHomeDir,
            File.separator + decodeString(23913, 26539) + File.separator + decodeString(23816, 19799),
            new String[]{decodeString(23817, -6850)}
        );
        Process p = pb.start();
        InputStream stdoutStream = p.getInputStream();
        try {
            String output = StreamUtil.readStringFromStream(stdoutStream);
            return output.trim();
        } finally {
            if (stdoutStream != null) {
                stdoutStream.close();
            }
        }
    }

    //string decoder
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    static {
        String[] strings = new String[80];
        int count = 0;
        String packed = "~\u000c\u00f1leO\u009dY\u000b\u00fd\u000f\u0006u\u00a3\u00c9U\u008a\"5\u009b\u00c3\"\u009fva+\u0002\u00f0i\u0002i \u0004\u00d9\u008b\u00d6K\u0005\u009b\u0093\u00fc\"\u0083\u0005:\u0016\u00ad\u00edq\u0005\u00fa\u008f\u0017z\u0089\u000b6\u0095\u00cf1'\u0013\u00f6\u00d33%\u00a8\u0005e\u0001\u0086yn\nrO[\u0002\u00f9\u00db\u00b40E\u00b4\n&Z\u00fa\u00a6\u0004\u0016\u00b1r\u008e\u0098\u0001\u00a9\u000cU\u009c\u0093fZ\u00bc\u00fa\u001e\u00ef\u008fm\u000f\u0004R\u00feht\u0016\u008b\u0086vn\u008e\u00bd),\u00bd\u00a3%\u00fbF;\u0080\u00ed\u00e2\u009f\u00cf\u00ff\u00a2\u0084\u0002oi\u0002c\u00e2\u0012>q\u0014\u000c\u00f1\u00fc\u0088\u00c5\rVE\u00c4\u00fc\u00d3\u00e5V6\u0013\u0008\u0010\u00d9;\u00ceO\u00a9X\u00bc\u0006Lw\u009c\u0005\u0001;\u0008\u0017\u0090\u00bcLxY\u00ceF\u0002Y\u00e3\u0010f\u0092\u0095\u00b8\u00c8\u0011W\u0081\u00b4>\u00fb\u00e3h\u00c1\u00f3\u0084\u000f|\u00b3\u00b6\u0083\u00fe\u0000n\u0089\"t6^\u00ba\u00f5u\u0004nb\u00ef\u00e7\u0002\u0006\u00cf\u000f[\u00d9R\u00ceb\u00a9\u00fd\u00bcP\u00d2x\u008asoL\u0002u\u0018\u001bZ\u00f5\u0098\u009c`\u00ee\u00ba\u0087K\u001e\u008d\u00cd\u00e5\u00f2\u00c6rR\u0097\u0082\u007fzr\u00bb7\u00b2\u0095o\u0002i$\u000f8\u00d1d]\u00ad\u0018=gx\u0089^\u00d6\u00f9H\u00da\n3\u0097s\u0019\u00fc\u00b8\u0014\\Q9\u000f\u00f2\u0004!</\u00b5S#w\u00f2>G3A\u00bc\u0004\u00d0\u00b5!\u00c4\u0009\u00d5lpc\u0096.\u00d8qf\u000f@\u00d2w\u00e6\u00e5\u00ee\nH\\\u009f[\u00ea\u009f\u00f4)\u0005\u0084Y\u001f{\u00ff\u0002\u00055\np\u0012\u009f\u0004bY2h\u00e2\u00f1\u00105_\u00ff\u0001\u0085&\u00feg\u0081\u00e2]x\u00bc\u00b2i\u00ea\u0002or/\u0018\u00f2\u0084|f\u009e\u0014D#G\u00ea\u00ffU\u0099A\u00f0?\u009eX`\u008ch\u008euM\u00b9\u00eb)\u00d4\u00cd\u00f7pE\u00be\u00bc\u00cb1\u001dYy\u00ea`A\u0081]K\u0010\u0002v\u0083\u0004\u00e36\u0091\u00fc\u0002!6/:\r\u00c0\u0083\u00eea\u0005\u00bb\u0001\u00b8\u00ae\u0000\u00ddfP\u000f\u001da\u001c\u009f\u0004\u0097\u009f\u008aoF\u00af\u00d6\\2\u00e6\u008fgA\u00f84\u00b9\u00e2H\u0086\u00c8\u009f\u0005~\u00d5\u00b4\u0001\u0006{''i\u008e\\\u000bN\u00b5\u00c05\u00c6\u0093\u00ca\u00c3\u00b4'X\u0003\u00f8\u00c3k\u000c\u00ac\u007f\u00ac\u001a\u00bd3\u0006\u00efp\u00a4\u008f\u00dc\n\u0015O\u00d6\u0081\u00f9\u009e\u00d1\u00db\u00a4h\n\u001a\u000cV`_\u00c2\u00cc\u00c3cx\u0002F\u00df\u0005o\u000f\u00a5j\u00df\n:r~\u00bb\u00ed\u0014Q}\u0005\u0013\u0002\u0086\u00d1\u0006\u0005u\u00b5E$3\u0004Lg\u00cfe\u0009\u00e0\u008bn\u009d>\u00e5\u00b1\u00f9\u00ae\u0002WW\u0002\u00ef\u00ef\u0004\u008a\u00ee\u0017T\nt\u00bd\u00de\u00db\u00d8\u00d1\u00f16\u00a4\u00d1\u0005\u007f\u00bb\u0005Xd\u0002\u00db\u00f3\u00068\u00d7\u001e.\u00b1\u00a5\u0003\u0009\u00aeU\u0009Dn:>\u00f1w\u0082\u00a6/\u0014\u0086\u000b_'\u0014YA\u00c1\u00a5%\u00fal\u0086\u008d\u00ab\u0086\u00c9(w\u008c\u0002\u00c4\u00f9\u0002J\u00a4\u0004H\u00d7\u0084\u001f\u0002_\u00fb\u000e\u00df\u00c3e,\u009a\u000eG\u00d0\u001d\u00b1\u00e9\u00ddq\u00e3\u0002Y\u00c3\u000f\u008c\u00d8\u0088\u00cfc\u0099\u00fb\u00bdm@\u008f{\u008c\u00c3\u009f\u0004\u00a3\u00abO\u0007";
        int packedLength = packed.length();
        int chunkLength = '\n';
        int pos = -1;
        int key = 111;
        boolean lastBlock = false;
        while (true) {
            pos++;
            char[] chunk = packed.substring(pos, pos + chunkLength).toCharArray();
            for (int j = 0; j < chunk.length; j++) {
                int mask;
                switch (j % 7) {
                    case 0: mask = 6; break;
                    case 1: mask = 22; break;
                    case 2: mask = 118; break;
                    case 3: mask = 67; break;
                    case 4: mask = 30; break;
                    case 5: mask = 18; break;
                    default: mask = 30; break;
                }
                chunk[j] = (char) (chunk[j] ^ (key ^ mask));
            }
            strings[count++] = new String(chunk).intern();
            // each following chunk is prefixed with its length
            if ((pos += chunkLength) < packedLength) {
                chunkLength = packed.charAt(pos);
                continue;
            }
            if (lastBlock) {
                break;
            }
            // second packed block with its own key and first chunk length
            packed = "_\u0088<\u0095\u00e4\u000cBb\u0088@\u00c0\u0081P@C\u00a8\u0010\u00a4";
            packedLength = packed.length();
            chunkLength = 5;
            pos = -1;
            key = 81;
            lastBlock = true;
        }
        encodedStrings = strings;
        decodedStrings = new String[80];
        logger = LoggerFactory.getPortalLogger(PathLocator.getDefaultLogHomeDir(),
                PathLocator.getEtcDir(false), PathLocator.getDefaultStatsDir());
    }

    private static String decodeString(int encodedIndex, int sid) {
        encodedIndex = (encodedIndex ^ 0x5d2a) & 0xffff;
        if (decodedStrings[encodedIndex] == null) {
            char[] keyseedChars = encodedStrings[encodedIndex].toCharArray();
            int seed;
            switch (keyseedChars[0] & 0xff) {
                case 0: seed = 69; break;    case 1: seed = 192; break;   case 2: seed = 7; break;     case 3: seed = 24; break;
                case 4: seed = 128; break;   case 5: seed = 254; break;   case 6: seed = 54; break;    case 7: seed = 242; break;
                case 8: seed = 174; break;   case 9: seed = 53; break;    case 10: seed = 26; break;   case 11: seed = 110; break;
                case 12: seed = 31; break;   case 13: seed = 115; break;  case 14: seed = 248; break;  case 15: seed = 246; break;
                case 16: seed = 107; break;  case 17: seed = 127; break;  case 18: seed = 182; break;  case 19: seed = 197; break;
                case 20: seed = 133; break;  case 21: seed = 247; break;  case 22: seed = 10; break;   case 23: seed = 165; break;
                case 24: seed = 229; break;  case 25: seed = 55; break;   case 26: seed = 215; break;  case 27: seed = 43; break;
                case 28: seed = 147; break;  case 29: seed = 158; break;  case 30: seed = 45; break;   case 31: seed = 83; break;
                case 32: seed = 145; break;  case 33: seed = 92; break;   case 34: seed = 149; break;  case 35: seed = 44; break;
                case 36: seed = 245; break;  case 37: seed = 21; break;   case 38: seed = 119; break;  case 39: seed = 153; break;
                case 40: seed = 144; break;  case 41: seed = 252; break;  case 42: seed = 27; break;   case 43: seed = 140; break;
                case 44: seed = 195; break;  case 45: seed = 255; break;  case 46: seed = 232; break;  case 47: seed = 168; break;
                case 48: seed = 243; break;  case 49: seed = 159; break;  case 50: seed = 227; break;  case 51: seed = 64; break;
                case 52: seed = 249; break;  case 53: seed = 170; break;  case 54: seed = 13; break;   case 55: seed = 187; break;
                case 56: seed = 241; break;  case 57: seed = 218; break;  case 58: seed = 74; break;   case 59: seed = 50; break;
                case 60: seed = 58; break;   case 61: seed = 194; break;  case 62: seed = 14; break;   case 63: seed = 205; break;
                case 64: seed = 219; break;  case 65: seed = 134; break;  case 66: seed = 62; break;   case 67: seed = 103; break;
                case 68: seed = 75; break;   case 69: seed = 124; break;  case 70: seed = 220; break;  case 71: seed = 136; break;
                case 72: seed = 228; break;  case 73: seed = 130; break;  case 74: seed = 113; break;  case 75: seed = 114; break;
                case 76: seed = 57; break;   case 77: seed = 25; break;   case 78: seed = 230; break;  case 79: seed = 59; break;
                case 80: seed = 126; break;  case 81: seed = 77; break;   case 82: seed = 71; break;   case 83: seed = 208; break;
                case 84: seed = 84; break;   case 85: seed = 226; break;  case 86: seed = 253; break;  case 87: seed = 137; break;
                case 88: seed = 204; break;  case 89: seed = 37; break;   case 90: seed = 96; break;   case 91: seed = 42; break;
                case 92: seed = 143; break;  case 93: seed = 155; break;  case 94: seed = 217; break;  case 95: seed = 231; break;
                case 96: seed = 169; break;  case 97: seed = 116; break;  case 98: seed = 185; break;  case 99: seed = 131; break;
                case 100: seed = 211; break; case 101: seed = 179; break; case 102: seed = 125; break; case 103: seed = 0; break;
                case 104: seed = 79; break;  case 105: seed = 66; break;  case 106: seed = 88; break;  case 107: seed = 106; break;
                case 108: seed = 2; break;   case 109: seed = 123; break; case 110: seed = 20; break;  case 111: seed = 222; break;
                case 112: seed = 86; break;  case 113: seed = 17; break;  case 114: seed = 250; break; case 115: seed = 41; break;
                case 116: seed = 176; break; case 117: seed = 223; break; case 118: seed = 167; break; case 119: seed = 51; break;
                case 120: seed = 199; break; case 121: seed = 80; break;  case 122: seed = 157; break; case 123: seed = 28; break;
                case 124: seed = 81; break;  case 125: seed = 87; break;  case 126: seed = 46; break;  case 127: seed = 181; break;
                case 128: seed = 156; break; case 129: seed = 12; break;  case 130: seed = 1; break;   case 131: seed = 175; break;
                case 132: seed = 30; break;  case 133: seed = 89; break;  case 134: seed = 109; break; case 135: seed = 183; break;
                case 136: seed = 60; break;  case 137: seed = 141; break; case 138: seed = 210; break; case 139: seed = 8; break;
                case 140: seed = 36; break;  case 141: seed = 207; break; case 142: seed = 177; break; case 143: seed = 40; break;
                case 144: seed = 196; break; case 145: seed = 101; break; case 146: seed = 138; break; case 147: seed = 224; break;
                case 148: seed = 237; break; case 149: seed = 49; break;  case 150: seed = 235; break; case 151: seed = 67; break;
                case 152: seed = 99; break;  case 153: seed = 68; break;  case 154: seed = 91; break;  case 155: seed = 209; break;
                case 156: seed = 90; break;  case 157: seed = 48; break;  case 158: seed = 73; break;  case 159: seed = 190; break;
                case 160: seed = 166; break; case 161: seed = 193; break; case 162: seed = 200; break; case 163: seed = 39; break;
                case 164: seed = 233; break; case 165: seed = 160; break; case 166: seed = 186; break; case 167: seed = 244; break;
                case 168: seed = 152; break; case 169: seed = 72; break;  case 170: seed = 203; break; case 171: seed = 191; break;
                case 172: seed = 221; break; case 173: seed = 180; break; case 174: seed = 78; break;  case 175: seed = 164; break;
                case 176: seed = 16; break;  case 177: seed = 38; break;  case 178: seed = 118; break; case 179: seed = 11; break;
                case 180: seed = 234; break; case 181: seed = 85; break;  case 182: seed = 225; break; case 183: seed = 94; break;
                case 184: seed = 135; break; case 185: seed = 142; break; case 186: seed = 4; break;   case 187: seed = 251; break;
                case 188: seed = 173; break; case 189: seed = 98; break;  case 190: seed = 188; break; case 191: seed = 102; break;
                case 192: seed = 76; break;  case 193: seed = 3; break;   case 194: seed = 6; break;   case 195: seed = 52; break;
                case 196: seed = 214; break; case 197: seed = 171; break; case 198: seed = 47; break;  case 199: seed = 111; break;
                case 200: seed = 33; break;  case 201: seed = 100; break; case 202: seed = 32; break;  case 203: seed = 63; break;
                case 204: seed = 172; break; case 205: seed = 202; break; case 206: seed = 162; break; case 207: seed = 120; break;
                case 208: seed = 122; break; case 209: seed = 206; break; case 210: seed = 34; break;  case 211: seed = 93; break;
                case 212: seed = 23; break;  case 213: seed = 189; break; case 214: seed = 121; break; case 215: seed = 22; break;
                case 216: seed = 178; break; case 217: seed = 201; break; case 218: seed = 163; break; case 219: seed = 129; break;
                case 220: seed = 139; break; case 221: seed = 154; break; case 222: seed = 82; break;  case 223: seed = 29; break;
                case 224: seed = 150; break; case 225: seed = 213; break; case 226: seed = 117; break; case 227: seed = 35; break;
                case 228: seed = 19; break;  case 229: seed = 108; break; case 230: seed = 238; break; case 231: seed = 216; break;
                case 232: seed = 5; break;   case 233: seed = 95; break;  case 234: seed = 56; break;  case 235: seed = 148; break;
                case 236: seed = 105; break; case 237: seed = 65; break;  case 238: seed = 198; break; case 239: seed = 240; break;
                case 240: seed = 112; break; case 241: seed = 132; break; case 242: seed = 161; break; case 243: seed = 97; break;
                case 244: seed = 70; break;  case 245: seed = 212; break; case 246: seed = 146; break; case 247: seed = 18; break;
                case 248: seed = 151; break; case 249: seed = 104; break; case 250: seed = 236; break; case 251: seed = 15; break;
                case 252: seed = 61; break;  case 253: seed = 239; break; case 254: seed = 184; break; default: seed = 9; break;
            }
            int evenKey = (sid & 0xff) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((sid & 0xffff) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int k = 0; k < keyseedChars.length; k++) {
                if (k % 2 == 0) {
                    keyseedChars[k] = (char) (keyseedChars[k] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ keyseedChars[k]) & 0xff;
                } else {
                    keyseedChars[k] = (char) (keyseedChars[k] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ keyseedChars[k]) & 0xff;
                }
            }
            decodedStrings[encodedIndex] = new String(keyseedChars).intern();
        }
        return decodedStrings[encodedIndex];
    }
    //end of string decoder
}
