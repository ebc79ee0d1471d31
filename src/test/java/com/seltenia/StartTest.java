package com.seltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.seltenia.Tool.RecordTool;
import com.seltenia.v2.NewMainActivity;
import com.seltenia.v2.WebViewActivity;
import com.seltenia.v2.tool.StageTool;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
}
