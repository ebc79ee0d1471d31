package tw.com.ixvovia.android_http_tool;

import android.content.Context;
import android.content.pm.PackageManager;
import android.webkit.MimeTypeMap;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter;

/**
 * HTTP 工具, on Volley: every request is a POST, sent through one queue per process.
 * <p>
 * Callbacks come on the main thread: onStart(), then onSuccess or onFailure, then onFinished().
 * Their tag_flag is the url. A body that is a JSON object goes to onSuccess(JSONObject), any other
 * body to onSuccess(String). onFailure gets the HTTP status (-1 when no response came) and the
 * response body or the error. The static listener also gets every onSuccess and onFailure.
 * A cancelled request gets no callback.
 */
public class HttpTool {
    private static RequestQueue requestQueue;
    private static int timeoutMs = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;
    private static int maxRetries = DefaultRetryPolicy.DEFAULT_MAX_RETRIES;
    private static float backoffMultiplier = DefaultRetryPolicy.DEFAULT_BACKOFF_MULT;
    private static String userAgent;
    private static HttpListenerAdapter staticHttpListenerAdapter;

    /** 表單 POST: application/x-www-form-urlencoded, UTF-8. */
    public static void post(Context context, String url, HashMap<String, String> params, HttpListenerAdapter listener) {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() == null) continue;
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8));
        }
        send(context, url, "application/x-www-form-urlencoded; charset=UTF-8", form.toString().getBytes(StandardCharsets.UTF_8), listener);
    }

    /** multipart/form-data POST: the fields, then each file part under its key. */
    public static void postWithFile(Context context, String url, Map<String, String> params, Map<String, DataPart> parts, HttpListenerAdapter listener) {
        String boundary = "HttpTool" + UUID.randomUUID().toString().replace("-", "");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() == null) continue;
            write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n" + entry.getValue() + "\r\n");
        }
        for (Map.Entry<String, DataPart> entry : parts.entrySet()) {
            DataPart part = entry.getValue();
            write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"" + part.fileName
                    + "\"\r\nContent-Type: " + part.type + "\r\n\r\n");
            body.write(part.content, 0, part.content.length);
            write(body, "\r\n");
        }
        write(body, "--" + boundary + "--\r\n");
        send(context, url, "multipart/form-data; boundary=" + boundary, body.toByteArray(), listener);
    }

    /**
     * 檔案欄位: the file's bytes, read now. A mimeType that is no type/subtype is taken from the
     * file's extension.
     */
    public static DataPart getDataPart(File file, String mimeType) throws IOException {
        String type = mimeType;
        if (type == null || !type.contains("/")) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (type == null) type = "application/octet-stream";
        }
        return new DataPart(file.getName(), Files.readAllBytes(file.toPath()), type);
    }

    /** 取消 the requests of this context to this url that have not answered yet. */
    public static void cancel(Context context, String url) {
        if (requestQueue == null) return;
        requestQueue.cancelAll(request -> request.getTag() == context && request.getUrl().equals(url));
    }

    /** Time-out per try, retries and back-off of the requests sent after this. */
    public static void setRetryPolicy(int timeoutMs, int maxRetries, float backoffMultiplier) {
        HttpTool.timeoutMs = timeoutMs;
        HttpTool.maxRetries = maxRetries;
        HttpTool.backoffMultiplier = backoffMultiplier;
    }

    /** User-Agent of the requests sent after this: "appName/versionName" and the system's agent. */
    public static void initUserAgent(Context context, String appName) {
        String version = "";
        try {
            version = "/" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        String system = System.getProperty("http.agent");
        userAgent = appName + version + (system == null ? "" : " " + system);
    }

    /** A listener that also hears every request's success and failure. */
    public static void setStaticHttpListenerAdapter(HttpListenerAdapter listener) {
        staticHttpListenerAdapter = listener;
    }

    /** 檔案: one file part of a multipart request. */
    public static class DataPart {
        private final String fileName;
        private final byte[] content;
        private final String type;

        private DataPart(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            this.content = content;
            this.type = type;
        }
    }

    private static void send(Context context, String url, String contentType, byte[] body, HttpListenerAdapter listener) {
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        listener.onStart();
        Request<String> request = new Request<String>(Request.Method.POST, url, error -> {
            int code = error.networkResponse == null ? -1 : error.networkResponse.statusCode;
            String message = error.networkResponse == null || error.networkResponse.data == null
                    ? String.valueOf(error) : new String(error.networkResponse.data, StandardCharsets.UTF_8);
            listener.onFailure(code, message, url);
            if (staticHttpListenerAdapter != null) staticHttpListenerAdapter.onFailure(code, message, url);
            listener.onFinished();
        }) {
            @Override
            public String getBodyContentType() {
                return contentType;
            }

            @Override
            public byte[] getBody() {
                return body;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                if (userAgent != null) headers.put("User-Agent", userAgent);
                return headers;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String text = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
                return Response.success(text, null);
            }

            @Override
            protected void deliverResponse(String response) {
                JSONObject json = null;
                try {
                    json = new JSONObject(response);
                } catch (JSONException ignored) {
                }
                deliver(listener, json, response, url);
                if (staticHttpListenerAdapter != null) deliver(staticHttpListenerAdapter, json, response, url);
                listener.onFinished();
            }
        };
        request.setTag(context);
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, maxRetries, backoffMultiplier));
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    private static void deliver(HttpListenerAdapter listener, JSONObject json, String body, String url) {
        if (json != null) listener.onSuccess(json, url);
        else listener.onSuccess(body, url);
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
    }
}
