package com.seltenia;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONObject;

/**
 * Starts the replacement of the app's server (stubs/server/server.js) and the payment SDK's stand-in
 * (stubs/payserver/server.js) once per test run and points the app at them through the settings that
 * NewAPI.getAPI() and LorsaTraUniversalSDK.buildSdkUrl() read (-Dseltenia.api, -Dpisdk.host). System properties are
 * shared by every Robolectric sandbox of the run, so later test classes reuse the same server; a
 * shutdown hook stops it.
 */
public final class LocalServer {
    private LocalServer() {}

    public static synchronized String start() throws IOException, InterruptedException {
        if (System.getProperty("seltenia.api") == null) {
            System.setProperty("seltenia.api", "http://" + run("stubs/server/server.js", "seltenia.server.log") + "/");
            // The payment SDK's stand-in speaks HTTPS with its own certificate, which the JVM is told to trust.
            System.setProperty("javax.net.ssl.trustStore", "stubs/payserver/truststore.p12");
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("pisdk.host", "https://" + run("stubs/payserver/server.js", "pisdk.server.log"));
        }
        return System.getProperty("seltenia.api");
    }

    /** Starts one server on a free port, its log in a file named by that property; returns its host:port. */
    private static String run(String script, String logProperty) throws IOException, InterruptedException {
        File log = File.createTempFile("server", ".log");
        log.deleteOnExit();
        Process process = new ProcessBuilder("node", script, "--port", "0").redirectErrorStream(true).redirectOutput(log).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        Pattern listening = Pattern.compile("listening on (127\\.0\\.0\\.1:\\d+)");
        for (int i = 0; i < 200; i++) {
            Matcher m = listening.matcher(read(log));
            if (m.find()) {
                System.setProperty(logProperty, log.getPath());
                return m.group(1);
            }
            if (process.waitFor(50, TimeUnit.MILLISECONDS)) break;
        }
        throw new IllegalStateException(script + " did not start:\n" + read(log));
    }

    /**
     * The last SMS (or e-mail) code that a server "sent" to this number or address (any, if null), read from the logs
     * as the phone would receive it: of the two servers, the one whose line is the newest (each line starts with its time).
     */
    public static String lastSmsCode(String cell) throws IOException {
        String code = null, newest = "";
        for (String property : new String[] {"seltenia.server.log", "pisdk.server.log"}) {
            Matcher m = Pattern.compile("^(\\S+) (?:SMS|E-mail) to " + (cell == null ? "\\S+" : Pattern.quote(cell)) + ": .*?(\\d{4,6})\\s*$", Pattern.MULTILINE)
                    .matcher(log(property));
            while (m.find()) {
                if (m.group(1).compareTo(newest) >= 0) {
                    newest = m.group(1);
                    code = m.group(2);
                }
            }
        }
        return code;
    }

    /** Signs the member of that number (without +886) in on another phone, as the app's login does; returns its session token. */
    public static String signIn(String cell) throws Exception {
        String api = System.getProperty("seltenia.api");
        String did = new JSONObject(post(api + "Initial/RegisterDevice", "os=android")).getJSONObject("data").getString("did");
        String uid = new JSONObject(post(api + "Initial/BindDevice", "did=" + did + "&nation_n=886&phone_n=" + cell))
                .getJSONObject("data").getString("uid");
        post(api + "Initial/VerifyCode", "uid=" + uid + "&did=" + did + "&serial=" + lastSmsCode("+886" + cell));
        String pkey = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(did.getBytes(StandardCharsets.UTF_8))));
        return new JSONObject(post(api + "initial/auth_v2", "uid=" + uid + "&pkey=" + pkey)).getJSONObject("data").getString("token");
    }

    /** What a server has logged so far, a line a request: "seltenia.server.log" or "pisdk.server.log". */
    public static String log(String logProperty) throws IOException {
        return read(new File(System.getProperty(logProperty)));
    }

    /** Posts the form to that address, as another device or the shop's till would, and returns the answer. */
    public static String post(String address, String form) throws IOException {
        HttpURLConnection post = (HttpURLConnection) new URL(address).openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = post.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String read(File file) throws IOException {
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        return String.join("\n", lines);
    }
}
