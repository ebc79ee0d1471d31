package com.seltenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.seltenia.v2.NewMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.Deque;
import java.util.Iterator;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The app's start, as its host starts it (not a regular test: surefire leaves it out). It starts the server
 * replacement, launches NewMainActivity with the launcher intent under Robolectric, plays the given touches,
 * prints the visible texts of the screen reached and writes a PNG of it:
 *
 *   mvn -q test -Dtest=StartApp [-Dstart.data=<deep link>] [-Dstart.action=<action>] [-Dstart.extras=k=v,...]
 *       [-Dstart.steps="tap:Id;hold:Id;press:words;type:Id=text;scan:text;web:link text;wait:ms;back;rotate"] [-Dstart.png=target/screenshots/start.png]
 *
 * Ids are the resource names of the views (R.id.<name>); press taps the shown words, web a link of the shown web
 * page; "{sms}" in typed text stands for the last code that the server sent by SMS or e-mail, as the phone would show it. A step waits for the server's answers after it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final Deque<ActivityController<? extends Activity>> STACK = new ArrayDeque<>();
    /** The last intent that the app handed to another app (a dial, a map, a browser). */
    private static Intent left;
    private static final Set<ShadowActivity.PermissionsRequest> ANSWERED = Collections.newSetFromMap(new IdentityHashMap<>());

    @BeforeClass
    public static void server() throws Exception {
        LocalServer.start();
    }

    @Test
    public void start() throws Exception {
        launch(intent());
        String steps = System.getProperty("start.steps", "");
        for (String step : steps.split(";")) {
            if (!step.isBlank()) play(step.trim());
        }
        System.out.println("== " + top().getClass().getName() + (steps.isEmpty() ? "" : " after " + steps));
        printScreen();
        screenshot(top(), System.getProperty("start.png", "target/screenshots/start.png"));
    }

    /** Prints the shown texts of every window, with their places, and the last toast. */
    public static void printScreen() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) print(windows.getRootView(name));
        if (ShadowToast.getLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** Starts the app as the host does, with that intent, and lets its first calls to the server answer. */
    public static NewMainActivity launch(Intent intent) throws Exception {
        // Animated views draw on every frame: frames come from the paused clock.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // A new start: the screens of an earlier one close, as they would with the process that held them.
        while (!STACK.isEmpty()) {
            try {
                STACK.pop().pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // finished and destroyed before, or left from an earlier test's environment
            }
        }
        ActivityController<NewMainActivity> controller = Robolectric.buildActivity(NewMainActivity.class, intent).setup();
        STACK.push(controller);
        settle(1500);
        return controller.get();
    }

    /** Hands the intent to the running app's NewMainActivity, as the system does for a single-top tap: onNewIntent. */
    public static void deliver(Intent intent) throws Exception {
        STACK.peekLast().newIntent(intent);
        settle(1500);
    }

    /** The activity on top: as the system does, an activity that the app starts is opened over it, and one that finishes is closed. */
    public static Activity top() {
        return STACK.peek().get();
    }

    private static void follow() throws ClassNotFoundException {
        while (true) {
            // The system's permission prompt: the user allows.
            ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
            if (asked != null && ANSWERED.add(asked)) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                int[] granted = new int[asked.requestedPermissions.length];
                top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
                continue;
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                STACK.peek().pause().stop();
                STACK.push(Robolectric.buildActivity(cls, next).setup());
            } else if (next != null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                System.out.println("leaves the app: " + next);
                left = next;
            } else if (STACK.size() > 1 && STACK.peek().get().isFinishing()) {
                ActivityController<? extends Activity> done = STACK.pop().pause().stop();
                try {
                    // Its result goes back to the activity that started it for one.
                    shadowOf(top()).receiveResult(done.getIntent(), shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // started with startActivity: no result to hand back
                }
                done.destroy();
                STACK.peek().restart().start().resume();
            } else {
                return;
            }
        }
    }

    /** The last intent with which the app sent the user to another app, or null. */
    public static Intent left() {
        return left;
    }

    public static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    private static Intent intent() {
        Intent intent = launcherIntent();
        String data = System.getProperty("start.data", "");
        if (!data.isEmpty()) intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
        String action = System.getProperty("start.action", "");
        if (!action.isEmpty()) intent.setAction(action);
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return intent;
    }

    /** One touch of the user: tap:Id, hold:Id (a long press), press:words, type:Id=text, scan:text, web:link text, back, wait:ms, or rotate (the system recreates the activity); then the server's answers come in. */
    public static void play(String step) throws Exception {
        Activity activity = top();
        String verb = step.substring(0, step.indexOf(':') < 0 ? step.length() : step.indexOf(':'));
        String arg = step.substring(Math.min(step.length(), verb.length() + 1));
        switch (verb) {
            case "tap" -> find(activity, arg).performClick();
            case "hold" -> find(activity, arg).performLongClick();
            case "type" -> ((TextView) find(activity, arg.substring(0, arg.indexOf('=')))).setText(typed(arg.substring(arg.indexOf('=') + 1)));
            case "press" -> press(arg);
            case "scan" -> scan(arg);
            case "web" -> browse(arg);
            case "back" -> ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
            case "wait" -> settle(Long.parseLong(arg));
            case "rotate" -> rotate();
            default -> throw new IllegalArgumentException("unknown step " + step);
        }
        settle(1500);
    }

    /** The top activity is recreated from its saved state, as the system does when the phone is turned. */
    private static void rotate() {
        ActivityController<? extends Activity> turned = STACK.pop();
        Bundle state = new Bundle();
        turned.pause().stop().saveInstanceState(state).destroy();
        STACK.push(Robolectric.buildActivity(turned.get().getClass(), turned.getIntent()).setup(state));
    }

    /** The user's touches, one after the other. */
    public static void play(String... steps) throws Exception {
        for (String step : steps) play(step);
    }

    /** The text that the user types: "{sms}" is the last SMS code, "{sms#N}" its Nth digit (for one box a digit). */
    private static String typed(String text) throws IOException {
        String sms = String.valueOf(LocalServer.lastSmsCode(null));
        for (int i = 1; i <= sms.length(); i++) text = text.replace("{sms#" + i + "}", sms.substring(i - 1, i));
        return text.replace("{sms}", sms);
    }

    /** Stands for the camera: the shown barcode view decodes this text, as if the phone had seen its QR code. */
    private static void scan(String text) throws ReflectiveOperationException {
        DecoratedBarcodeView view = shown(DecoratedBarcodeView.class, v -> true);
        if (view == null) throw new IllegalStateException("no camera view is shown");
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(view.getBarcodeView()))
                .barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
    }

    /**
     * Stands for the shown web view and a tap on its link of that text: the page comes from the server as the view
     * loads it (the SDK's view posts its PARAMETERS to CONNET_URL), the link goes through the view's client as a
     * tap does, and a page that the view then loads reports its start and finish to that client.
     */
    private static void browse(String linkText) throws Exception {
        WebView web = shown(WebView.class, v -> true);
        ShadowWebView view = shadowOf(web);
        String page = view.getLastLoadedUrl() == null ? null : web.getUrl(), form = null;
        if (page == null) {
            page = top().getIntent().getStringExtra("CONNET_URL");
            JSONObject params = new JSONObject(top().getIntent().getStringExtra("PARAMETERS"));
            StringBuilder body = new StringBuilder();
            for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                String key = keys.next();
                body.append(body.length() > 0 ? "&" : "").append(key).append('=').append(URLEncoder.encode(params.getString(key), StandardCharsets.UTF_8));
            }
            form = body.toString();
        }
        Matcher a = Pattern.compile("<a href=\"([^\"]*)\">" + Pattern.quote(linkText) + "</a>").matcher(fetch(page, form));
        if (!a.find()) throw new IllegalStateException("no link " + linkText + " on " + page);
        String link = URI.create(page).resolve(a.group(1).replace("&amp;", "&")).toString();
        if (view.getWebViewClient().shouldOverrideUrlLoading(web, link) && !link.equals(view.getLastLoadedUrl())) return;
        fetch(link, null);
        // The view keeps the pages it went through, for its back and forward (the first one, which loadUrl doesn't add, too).
        if (view.getLastLoadedUrl() != null && !web.canGoBack() && !web.canGoForward()) view.pushEntryToHistory(page);
        view.pushEntryToHistory(link);
        view.getWebViewClient().onPageStarted(web, link, null);
        view.getWebViewClient().onPageFinished(web, link);
    }

    private static String fetch(String url, String form) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            http.setDoOutput(true);
            http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The shown view of that id, in the top-most window that has one (a dialog over the activity); it may take the server up to 10 s to show. */
    public static View find(Activity activity, String idName) throws Exception {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        if (id == 0) throw new IllegalArgumentException("no view id " + idName);
        return await(() -> shown(View.class, v -> v.getId() == id), "no shown view " + idName);
    }

    /** What the probe finds, once the server's answers have shown it (up to 10 s). */
    private static <T> T await(Supplier<T> probe, String missing) throws Exception {
        for (int waited = 0; waited < 10000; waited += 250) {
            T found = probe.get();
            if (found != null) return found;
            settle(250);
        }
        throw new IllegalStateException(missing);
    }

    /** The text of the shown view of that id (see find). */
    public static String text(Activity activity, String idName) throws Exception {
        return ((TextView) find(activity, idName)).getText().toString();
    }

    /** Whether the activity holds a screen (fragment or dialog) of that class. */
    public static boolean holds(androidx.fragment.app.FragmentActivity activity, Class<?> screen) {
        return activity.getSupportFragmentManager().getFragments().stream().anyMatch(screen::isInstance);
    }

    /** Whether those words are shown, in any window. */
    public static boolean shows(String text) {
        return shown(TextView.class, t -> text.contentEquals(t.getText())) != null;
    }

    /** A tap on the shown words: on the text (or the row that holds it) that reads so, or on the link of those words in a text. */
    private static void press(String words) throws Exception {
        TextView t = await(() -> {
            TextView reads = shown(TextView.class, x -> words.contentEquals(x.getText()));
            return reads != null ? reads : shown(TextView.class, x -> link(x, words) != null);
        }, "no shown words " + words);
        if (!words.contentEquals(t.getText())) {
            link(t, words).onClick(t);
            return;
        }
        View v = t;
        while (!v.isClickable() && v.getParent() instanceof View parent) v = parent;
        v.performClick();
    }

    private static ClickableSpan link(TextView t, String words) {
        if (!(t.getText() instanceof Spanned s)) return null;
        int at = s.toString().indexOf(words);
        for (ClickableSpan span : at < 0 ? new ClickableSpan[0] : s.getSpans(at, at + words.length(), ClickableSpan.class)) {
            if (s.getSpanStart(span) == at && s.getSpanEnd(span) == at + words.length()) return span;
        }
        return null;
    }

    /** The shown view of that type that passes the test, in the top-most window that has one. */
    private static <T extends View> T shown(Class<T> type, Predicate<T> test) {
        T found = null;
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            T v = shown(windows.getRootView(name), type, test);
            if (v != null) found = v;
        }
        return found;
    }

    private static <T extends View> T shown(View v, Class<T> type, Predicate<T> test) {
        if (!v.isShown()) return null;
        if (type.isInstance(v) && test.test(type.cast(v))) return type.cast(v);
        if (v instanceof ViewGroup g) {
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                T found = shown(g.getChildAt(i), type, test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets the main looper run, with the server's answers arriving on other threads, for about ms. */
    public static void settle(long ms) throws Exception {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
            Thread.sleep(50);
        }
    }

    private static void print(View v) {
        if (!v.isShown()) return;
        if (v instanceof TextView t && t.getText().length() > 0) {
            int[] xy = new int[2];
            v.getLocationInWindow(xy);
            System.out.println(xy[0] + "," + xy[1] + "  " + v.getClass().getSimpleName() + "  " + t.getText());
        }
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i));
    }

    private static void screenshot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File(path);
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot " + bmp.getWidth() + "x" + bmp.getHeight() + " -> " + out.getPath());
    }

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }
}
