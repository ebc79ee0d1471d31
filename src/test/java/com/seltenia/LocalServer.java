package com.seltenia;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the replacement of the app's server (stubs/server/server.js) once per test run and points the
 * app at it through the setting that NewAPI.getAPI() reads (-Dseltenia.api). System properties are
 * shared by every Robolectric sandbox of the run, so later test classes reuse the same server; a
 * shutdown hook stops it.
 */
public final class LocalServer {
    private LocalServer() {}

    public static synchronized String start() throws IOException, InterruptedException {
        String base = System.getProperty("seltenia.api");
        if (base != null) return base;
        File log = File.createTempFile("seltenia-server", ".log");
        log.deleteOnExit();
        Process process = new ProcessBuilder("node", "stubs/server/server.js", "--port", "0")
                .redirectErrorStream(true).redirectOutput(log).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        Pattern listening = Pattern.compile("listening on (127\\.0\\.0\\.1:\\d+)");
        for (int i = 0; i < 200; i++) {
            Matcher m = listening.matcher(read(log));
            if (m.find()) {
                System.setProperty("seltenia.server.log", log.getPath());
                base = "http://" + m.group(1) + "/";
                System.setProperty("seltenia.api", base);
                return base;
            }
            if (process.waitFor(50, TimeUnit.MILLISECONDS)) break;
        }
        throw new IllegalStateException("the server did not start:\n" + read(log));
    }

    /** The last SMS code that the server "sent" to this number (any, if null), read from its log as the phone would receive it. */
    public static String lastSmsCode(String cell) throws IOException {
        String code = null;
        Matcher m = Pattern.compile("SMS to " + (cell == null ? "\\S+" : Pattern.quote(cell)) + ": .*?(\\d{4,6})\\s*$", Pattern.MULTILINE)
                .matcher(read(new File(System.getProperty("seltenia.server.log"))));
        while (m.find()) code = m.group(1);
        return code;
    }

    private static String read(File file) throws IOException {
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        return String.join("\n", lines);
    }
}
