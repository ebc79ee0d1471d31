/*
 * Checks the developer tools end to end under Robolectric against the local server. Holding the
 * serial screen's title with one particular serial restarts the app in developer mode; any other
 * serial leaves it as it is. The remaining tests start from developerMode, which signs up a new
 * member, turns the mode on the same way and returns the restarted activity. From there they open
 * the API log, clean the image cache, switch the server environment and start the overlay bubble.
 * bubble finds the overlay among the window manager's root views.
 */
package com.seltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltenia.Tool.RecordTool;
import com.seltenia.room.APIRecordActivity;
import com.seltenia.room.RDBubbleService;
import com.seltenia.v2.NewAPI;
import com.seltenia.v2.NewMainActivity;
import com.seltenia.v2.tool.KRecordTool;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** Developer mode (its code held on the redeem screen), the API log, the environment switch, the image cache and the log bubble, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeveloperTest {
    @BeforeClass
    public static void server() throws Exception {
        // Reuses the servers when an earlier class of the run has started them, since start checks
        // the seltenia.api property first.
        LocalServer.start();
    }

    @Test
    public void theDeveloperCodeHeldOnTheRedeemTitleRestartsTheAppWithItsTools() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000571");
        StartApp.play("tap:TabMy");
        // Before developer mode, the My tab's tool row is not shown.
        assertFalse(app.findViewById(R.id.RDToolLayout).isShown());
        // Another code held on the title changes nothing.
        StartApp.play("tap:OcoinRedeemSerial", "type:SerialEdit=12345678", "hold:Title");
        assertSame(app, StartApp.top());
        // KRecordTool.getRD reads the developer flag, which stays false after the other serial.
        assertFalse(KRecordTool.getRD(app));
        StartApp.play("type:SerialEdit=24966452", "hold:Title");
        // The developer serial finishes this activity and a new one becomes the top, so later
        // checks must go through StartApp.top.
        assertTrue(app.isFinishing());
        assertNotSame(app, StartApp.top());
        // The restarted activity is new, so the My tab is opened again before its environment
        // label is read.
        StartApp.play("tap:TabMy");
        assertEquals("prod", StartApp.text(StartApp.top(), "APIText"));
    }

    @Test
    public void theApiLogCopiesACallOnATapAndSendsItOnAHold() throws Exception {
        Activity app = developerMode("912000572");
        // The tool row opens the API log as its own activity, which becomes the top.
        StartApp.play("tap:RDTool");
        Activity log = StartApp.top();
        assertTrue(log instanceof APIRecordActivity);
        View row = (View) StartApp.find(log, "Url").getParent();
        // The log row's Url text is relative, so the full address is NewAPI.getAPI followed by
        // that text, as the copied text below confirms.
        String url = NewAPI.getAPI() + StartApp.text(log, "Url");
        // A tap copies the call to the clipboard as "Url : " and the address, then a new line,
        // "Params : " and the parameters as an object, and shows a toast.
        row.performClick();
        String copied = app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.startsWith("Url : " + url + "\nParams : {"));
        assertEquals("影分身の術!!!", ShadowToast.getTextOfLatestToast());
        row.performLongClick();
        StartApp.settle(500);
        // A hold starts an intent whose data carries the copied text, URL-encoded as UTF-8, as its
        // log parameter.
        assertEquals("https://rd-tool.example/?log=" + URLEncoder.encode(copied, StandardCharsets.UTF_8), StartApp.left().getDataString());
        StartApp.play("tap:Web");
        // The Web button opens the same tool page without a log parameter.
        assertEquals("https://rd-tool.example/", StartApp.left().getDataString());
        // Holding the title empties the log.
        StartApp.play("hold:Title");
        // The list's adapter is left with no items after the hold.
        assertEquals(0, ((RecyclerView) StartApp.find(log, "RecyclerView")).getAdapter().getItemCount());
        StartApp.play("tap:Close");
        assertFalse(StartApp.top() instanceof APIRecordActivity);
    }

    @Test
    public void theImageCacheAndTheEnvironmentRestartTheAppAndAnotherEnvironmentSignsOut() throws Exception {
        Activity app = developerMode("912000573");
        // Cleaning the image cache shows a toast and restarts the app.
        StartApp.play("tap:ImageClean");
        assertEquals("快取掐掐～", ShadowToast.getTextOfLatestToast());
        assertNotSame(app, StartApp.top());
        // The restarted activity is kept so that the sameness checks below compare with the live
        // one.
        app = StartApp.top();
        // The environment in use, picked again, changes nothing.
        StartApp.play("tap:TabMy", "tap:APIMode", "press:prod");
        // Picking the environment already in use neither restarts nor replaces the activity.
        assertSame(app, StartApp.top());
        StartApp.play("tap:APIMode", "press:dev");
        // Another environment restarts the app, is stored as the new environment and keeps
        // developer mode on.
        assertNotSame(app, StartApp.top());
        assertEquals("dev", RecordTool.getAPIEnv(app));
        assertTrue(KRecordTool.getRD(app));
        // The stored member id becomes "-1" and the start screen shows, so the switch signs the
        // member out.
        assertEquals("-1", RecordTool.getUidx(app));
        assertTrue(StartApp.shows("Start"));
        // The setting that points the app at this machine's server outranks the environment.
        assertEquals(System.getProperty("seltenia.api"), NewAPI.getAPI());
    }

    @Test
    public void theLogBubbleStartsOnceOverlaysAreAllowedAndOpensTheLog() throws Exception {
        Activity app = developerMode("912000574");
        // Without the overlay permission, holding the tool opens the system's overlay settings for
        // this package, and no service starts.
        StartApp.play("hold:RDTool");
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, StartApp.left().getAction());
        assertEquals("package:com.seltenia", StartApp.left().getDataString());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        // Allowed, the bubble starts on the app's next screen.
        ShadowSettings.setCanDrawOverlays(true);
        StartApp.play("tap:RDTool", "tap:Close");
        // getNextStartedService takes the recorded intent off Robolectric's queue. Robolectric
        // records started services without creating them.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RDBubbleService.class.getName(), started.getComponent().getClassName());
        // Creates the bubble service from the captured intent so that its overlay window is added.
        Robolectric.buildService(RDBubbleService.class, started).create();
        bubble().performClick();
        StartApp.settle(1500);
        // The log opened from the bubble already lists calls, since the sign-up made requests.
        assertTrue(((RecyclerView) StartApp.find(app, "RecyclerView")).getAdapter().getItemCount() > 0);
        StartApp.play("tap:Close");
        // Closing the log leaves the bubble on screen.
        assertTrue(bubble().isShown());
    }

    /** A new member in developer mode, back on the My tab. */
    private static Activity developerMode(String phone) throws Exception {
        StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp(phone);
        // The same serial and hold as in the first test turn developer mode on. The My tab is
        // tapped again on the restarted activity.
        StartApp.play("tap:TabMy", "tap:OcoinRedeemSerial", "type:SerialEdit=24966452", "hold:Title", "tap:TabMy");
        // The launched activity is finishing by now, so the restarted top activity is returned.
        return StartApp.top();
    }

    /** The bubble's window, the last image shown over the app. */
    private static View bubble() {
        // Keeps the last shown ImageView root, in the order getViewRootNames lists them, and
        // returns null when there is none.
        View found = null;
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root instanceof ImageView && root.isShown()) found = root;
        }
        return found;
    }

}
