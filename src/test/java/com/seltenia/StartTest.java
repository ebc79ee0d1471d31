package com.seltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.seltenia.Tool.RecordTool;
import com.seltenia.v2.NewMainActivity;
import com.seltenia.v2.WebViewActivity;
import com.seltenia.v2.tool.StageTool;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The app from its launcher intent: the intro on a new install, the main tabs after a phone login. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    /** A new member's touches from the intro to the main tabs: phone, SMS code, profile, "later" for permissions. */
    static void signUp(String phone) throws Exception {
        toPermissionsOffer(phone);
        StartApp.play("tap:Cancel");
    }

    /** A known member's touches from the intro to the tabs: the SMS code, then the profile kept as it is. */
    static void signIn(String phone) throws Exception {
        StartApp.play("tap:Start", "tap:Login", "type:Number=" + phone, "tap:Verify", "type:SerialEditText={sms}", "tap:Next", "tap:Cancel");
    }

    /** A new member's touches from the intro to the profile sent, where the app offers the permissions step. */
    static void toPermissionsOffer(String phone) throws Exception {
        StartApp.play("tap:Start", "tap:Login", "type:Number=" + phone, "tap:Verify",
                "type:SerialEditText={sms}", "tap:Next", "type:LastName=Chen", "type:FirstName=Mei", "tap:BirthLayout",
                "tap:Confirm", "tap:SexLayout", "tap:Female", "tap:Send", "tap:Confirm");
    }

    @BeforeClass
    public static void server() throws Exception {
        LocalServer.start();
    }

    @Test
    public void aNewInstallIsRegisteredAndItsIntroLinksTheServersTerms() throws Exception {
        NewMainActivity activity = StartApp.launch(StartApp.launcherIntent());
        assertEquals("Start", StartApp.text(activity, "Start"));
        assertFalse(RecordTool.getDid(activity).isEmpty());
        StartApp.play("press:Terms of Service");
        assertTrue(StartApp.top() instanceof WebViewActivity);
        assertEquals(System.getProperty("seltenia.api") + "page/terms", StartApp.top().getIntent().getStringExtra(WebViewActivity.Companion.getEXTRA_URL()));
    }

    @Test
    public void bindingAPhoneThroughTheLoginScreensOpensTheMainTabs() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        signUp("912000111");
        assertEquals(3, StageTool.getStage(app));
        assertTrue(StartApp.find(app, "TabExplore").isSelected());
        assertTrue(StartApp.find(app, "MainExploreContent").isShown());
    }

    /**
     * On a phone of 360 by 740 dp, a new member goes from the intro through the profile to each tab by touches at
     * the middle of the controls: each has a size, lies on the screen and takes the touch (nothing covers it).
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void aNewMemberReachesEachTabByTouchOnAPhone() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        for (String step : new String[] {"Start", "Login", "Number=912000151", "Verify", "SerialEditText={sms}", "Next",
                "LastName=Chen", "FirstName=Mei", "BirthLayout", "Confirm", "SexLayout", "Female", "Send", "Confirm", "Cancel",
                "TabOcoin", "TabSeltenia", "TabMy", "TabExplore"}) {
            String id = step.replaceAll("=.*", "");
            touch(id);
            if (step.contains("=")) StartApp.play("type:" + step);
            if (id.startsWith("Tab")) assertTrue(id, StartApp.find(app, id).isSelected());
        }
    }

    /** A finger's tap at the middle of the shown view of that id, which must be on the screen and be the one pressed. */
    private static void touch(String id) throws Exception {
        View v = StartApp.find(StartApp.top(), id), root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        assertTrue(id + " is " + v.getWidth() + "x" + v.getHeight() + " px", v.getWidth() > 0 && v.getHeight() > 0);
        assertTrue(id + " lies off the screen at " + at[0] + "," + at[1], at[0] >= 0 && at[1] >= 0
                && at[0] + v.getWidth() <= root.getWidth() && at[1] + v.getHeight() <= root.getHeight());
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        StartApp.settle(200);
        boolean pressed = v.isPressed();
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(id + " is not reached by a touch at its middle", pressed);
        StartApp.settle(1500);
    }
}
