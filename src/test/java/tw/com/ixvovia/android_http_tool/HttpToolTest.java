package tw.com.ixvovia.android_http_tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter;

/** The transport of every server call: form and multipart POSTs, JSON answers, failures. */
@RunWith(RobolectricTestRunner.class)
public class HttpToolTest {
    private HttpServer server;
    private String base;
    private final List<String> received = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestHeaders().getFirst("Content-Type") + "\n"
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            boolean fail = exchange.getRequestURI().getPath().equals("/fail");
            byte[] answer = (fail ? "{\"msg\":\"down\"}" : "{\"code\":500,\"data\":{\"n\":1}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(fail ? 503 : 200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
        HttpTool.setStaticHttpListenerAdapter(null);
    }

    private HttpListenerAdapter recorder() {
        return new HttpListenerAdapter() {
            @Override public void onStart() { events.add("start"); }
            @Override public void onSuccess(JSONObject json, String tag) { events.add("json " + json.optJSONObject("data").optInt("n") + " " + tag); }
            @Override public void onFailure(int code, String message, String tag) { events.add("fail " + code + " " + message + " " + tag); }
            @Override public void onFinished() { events.add("finished"); }
        };
    }

    private void awaitEvent(String last) throws InterruptedException {
        for (int i = 0; i < 500 && !events.contains(last); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void postsFormFieldsAndHandsOnTheJsonAnswer() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone_n", "+886 912");
        HttpTool.post(context, base + "/api", params, recorder());
        awaitEvent("finished");

        assertEquals("application/x-www-form-urlencoded; charset=UTF-8\nphone_n=%2B886+912", received.get(0));
        assertEquals(List.of("start", "json 1 " + base + "/api", "finished"), events);
    }

    @Test
    public void failureReachesTheCallerAndTheStaticListener() throws Exception {
        List<String> global = new ArrayList<>();
        HttpTool.setStaticHttpListenerAdapter(new HttpListenerAdapter() {
            @Override public void onFailure(int code, String message, String tag) { global.add(code + " " + tag); }
        });
        HttpTool.post(context, base + "/fail", new HashMap<>(), recorder());
        awaitEvent("finished");

        assertEquals(List.of("start", "fail 503 {\"msg\":\"down\"} " + base + "/fail", "finished"), events);
        assertEquals(List.of("503 " + base + "/fail"), global);
    }

    @Test
    public void sendsFieldsAndTheFileAsMultipart() throws Exception {
        File file = File.createTempFile("avatar", ".jpg");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        Map<String, HttpTool.DataPart> parts = new HashMap<>();
        parts.put("image", HttpTool.getDataPart(file, "mimeType"));
        Map<String, String> params = new HashMap<>();
        params.put("first_name", "Ann");
        HttpTool.postWithFile(context, base + "/api", params, parts, recorder());
        awaitEvent("finished");

        String body = received.get(0);
        assertTrue(body, body.startsWith("multipart/form-data; boundary="));
        assertTrue(body, body.contains("name=\"first_name\"\r\n\r\nAnn\r\n"));
        assertTrue(body, body.contains("name=\"image\"; filename=\"" + file.getName() + "\"\r\nContent-Type: image/jpeg\r\n\r\n\u0001\u0002\u0003\r\n"));
        assertTrue(events.contains("json 1 " + base + "/api"));
    }
}
