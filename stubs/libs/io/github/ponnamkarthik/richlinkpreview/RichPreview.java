// Stand-in for the RichLinkPreview library (io.github.ponnamkarthik.richlinkpreview), written for this app.
package io.github.ponnamkarthik.richlinkpreview;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fetches a page on a background thread, reads og:title, og:image and the title element of its
 * head, and answers the listener on the main thread.
 */
public class RichPreview {
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private final ResponseListener listener;

    public RichPreview(ResponseListener listener) {
        this.listener = listener;
    }

    /** Starts fetching url ("https://" is assumed when it has no scheme). */
    public void getPreview(String url) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                MetaData data = fetch(url.contains("://") ? url : "https://" + url);
                main.post(() -> listener.onData(data));
            } catch (Exception e) {
                main.post(() -> listener.onError(e));
            }
        }, "RichPreview").start();
    }

    private static MetaData fetch(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        try (InputStream in = connection.getInputStream()) {
            if (connection.getResponseCode() >= 400) throw new IOException("HTTP " + connection.getResponseCode() + " for " + address);
            String html = new String(in.readNBytes(256 * 1024), StandardCharsets.UTF_8);
            MetaData data = new MetaData();
            data.url = connection.getURL().toString();
            data.title = meta(html, "og:title");
            if (data.title.isEmpty()) {
                Matcher title = TITLE.matcher(html);
                if (title.find()) data.title = title.group(1).trim();
            }
            String image = meta(html, "og:image");
            data.imageurl = image.isEmpty() ? "" : new URL(connection.getURL(), image).toString();
            return data;
        } finally {
            connection.disconnect();
        }
    }

    /** The content of <meta property="name" content="..."> (either attribute order), or "". */
    private static String meta(String html, String name) {
        String property = "(?:property|name)=[\"']" + Pattern.quote(name) + "[\"']";
        Matcher matcher = Pattern.compile("<meta[^>]*" + property + "[^>]*content=[\"']([^\"']*)[\"']|<meta[^>]*content=[\"']([^\"']*)[\"'][^>]*" + property,
                Pattern.CASE_INSENSITIVE).matcher(html);
        if (!matcher.find()) return "";
        return (matcher.group(1) != null ? matcher.group(1) : matcher.group(2)).trim();
    }
}
