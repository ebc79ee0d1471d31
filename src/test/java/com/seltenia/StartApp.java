package com.seltenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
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
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.Deque;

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

/**
 * The app's start, as its host starts it (not a regular test: surefire leaves it out). It starts the server
 * replacement, launches NewMainActivity with the launcher intent under Robolectric, plays the given touches,
 * prints the visible texts of the screen reached and writes a PNG of it:
 *
 *   mvn -q test -Dtest=StartApp [-Dstart.data=<deep link>] [-Dstart.action=<action>] [-Dstart.extras=k=v,...]
 *       [-Dstart.steps="tap:Id;type:Id=text;scan:text;wait:ms;back"] [-Dstart.png=target/screenshots/start.png]
 *
 * Ids are the resource names of the views (R.id.<name>); "{sms}" in typed text stands for the last code that
 * the server sent by SMS, as the phone would show it. A step waits for the server's answers after it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final Deque<ActivityController<? extends Activity>> STACK = new ArrayDeque<>();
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
        Activity activity = top();
        System.out.println("== " + activity.getClass().getName() + (steps.isEmpty() ? "" : " after " + steps));
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) print(windows.getRootView(name));
        if (ShadowToast.getLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        screenshot(activity, System.getProperty("start.png", "target/screenshots/start.png"));
    }

    /** Starts the app as the host does, with that intent, and lets its first calls to the server answer. */
    public static NewMainActivity launch(Intent intent) throws Exception {
        // Animated views draw on every frame: frames come from the paused clock.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        STACK.clear();
        ActivityController<NewMainActivity> controller = Robolectric.buildActivity(NewMainActivity.class, intent).setup();
        STACK.push(controller);
        settle(1500);
        return controller.get();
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

    /** One touch of the user: tap:Id, type:Id=text, back, or wait:ms; then the server's answers come in. */
    public static void play(String step) throws Exception {
        Activity activity = top();
        String verb = step.substring(0, step.indexOf(':') < 0 ? step.length() : step.indexOf(':'));
        String arg = step.substring(Math.min(step.length(), verb.length() + 1));
        switch (verb) {
            case "tap" -> find(activity, arg).performClick();
            case "type" -> ((TextView) find(activity, arg.substring(0, arg.indexOf('=')))).setText(typed(arg.substring(arg.indexOf('=') + 1)));
            case "scan" -> scan(arg);
            case "back" -> ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
            case "wait" -> settle(Long.parseLong(arg));
            default -> throw new IllegalArgumentException("unknown step " + step);
        }
        settle(1500);
    }

    /** The text that the user types: "{sms}" is the last SMS code, "{sms#N}" its Nth digit (for one box a digit). */
    private static String typed(String text) throws IOException {
        String sms = String.valueOf(LocalServer.lastSmsCode(null));
        for (int i = 1; i <= sms.length(); i++) text = text.replace("{sms#" + i + "}", sms.substring(i - 1, i));
        return text.replace("{sms}", sms);
    }

    /** Stands for the camera: the shown barcode view decodes this text, as if the phone had seen its QR code. */
    private static void scan(String text) throws ReflectiveOperationException {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            DecoratedBarcodeView view = shownScanner(windows.getRootView(name));
            if (view == null) continue;
            Field callback = BarcodeView.class.getDeclaredField("callback");
            callback.setAccessible(true);
            ((BarcodeCallback) callback.get(view.getBarcodeView()))
                    .barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
            return;
        }
        throw new IllegalStateException("no camera view is shown");
    }

    private static DecoratedBarcodeView shownScanner(View v) {
        if (!v.isShown()) return null;
        if (v instanceof DecoratedBarcodeView d) return d;
        if (v instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                DecoratedBarcodeView found = shownScanner(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown view of that id, in the top-most window that has one (a dialog over the activity). */
    public static View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        if (id == 0) throw new IllegalArgumentException("no view id " + idName);
        View found = null;
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View v = shown(windows.getRootView(name), id);
            if (v != null) found = v;
        }
        if (found == null) throw new IllegalStateException("no shown view " + idName);
        return found;
    }

    private static View shown(View v, int id) {
        if (!v.isShown()) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup g) {
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = shown(g.getChildAt(i), id);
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
