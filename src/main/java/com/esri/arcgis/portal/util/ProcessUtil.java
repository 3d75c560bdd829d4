package com.esri.arcgis.portal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProcessUtil {

    /**
     * @return a ProcessBuilder for the program homeDir + command with the arguments one by one (no shell
     *         between), run in homeDir, its error output joined to its output
     */
    public static ProcessBuilder generateShellProcessBuilder(String homeDir, String command, String[] args) {
        List<String> commandLine = new ArrayList<String>();
        commandLine.add(homeDir + command);
        commandLine.addAll(Arrays.asList(args));
        ProcessBuilder pb = new ProcessBuilder(commandLine);
        pb.directory(new java.io.File(homeDir));
        pb.redirectErrorStream(true);
        return pb;
    }

    /**
     * Starts the process, copies its output into out and waits for it to end.
     */
    public static int waitForProcessExec(ProcessBuilder pb, OutputStream out) throws IOException, InterruptedException {
        Process p = pb.start();
        try (InputStream in = p.getInputStream()) {
            in.transferTo(out);
        }
        return p.waitFor();
    }

    /**
     * Ends the processes of that name.
     *
     * @param signal
     *           the signal option of pkill, such as "-KILL"; "" for the default
     */
    public static void kill(String name, String signal) throws IOException, InterruptedException {
        run("pkill", signal, "-x", name);
    }

    /**
     * Ends the process of that pid.
     *
     * @param signal
     *           the signal option of kill, such as "-KILL"; "" for the default
     */
    public static void kill(int pid, String signal) throws IOException, InterruptedException {
        run("kill", signal, String.valueOf(pid));
    }

    private static void run(String... commandLine) throws IOException, InterruptedException {
        List<String> args = new ArrayList<String>(Arrays.asList(commandLine));
        args.remove("");
        new ProcessBuilder(args).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
    }
}
