/*
 * Runs the first-run, sign-in and onboarding flows end to end under Robolectric against the local
 * server. The flows cover the SMS code, a wrong code, a number with another country code, a text
 * sent to the server, a Facebook sign-in and a profile without names. They also cover the
 * permission offers, a forced update, a session taken over by another phone and a push tapped on a
 * cold start. SMS codes and requested texts are read from the server's log through LocalServer.
 * Server settings changed for a test are put back in finally. The checks read StageTool's stage, 1
 * on the login screen and 3 in the main tabs as these tests show.
 */
package com.seltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.facebook.login.LoginManager;
import com.seltenia.v2.NewMainActivity;
import com.seltenia.v2.WebViewActivity;
import com.seltenia.v2.tool.StageTool;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The first run, login and onboarding jobs, from the app's start against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {
    @BeforeClass
    public static void server() throws Exception {
        // Reuses the servers that an earlier class of the run started, since start returns once
        // seltenia.api is set.
        LocalServer.start();
    }

    private static String api() {
        // The base address of the local server, ending in a slash, which the tests append endpoint
        // paths to.
        return System.getProperty("seltenia.api");
    }

    @Test
    public void aKnownMemberSignsInWithTheSmsCodeAndKeepsTheirProfile() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        // Signs in a member the server already knows, whose profile comes back with the sign-in.
        StartTest.signIn("987654321");
        assertEquals(3, StageTool.getStage(app));
        assertTrue(StartApp.shows("Hi, Alex 👋"));
    }

    @Test
    public void aWrongSmsCodeIsRefused() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartApp.play("tap:Start", "tap:Login", "type:Number=912000121", "tap:Verify");
        // The code is looked up under the number with the country code of the chosen country in
        // front.
        String code = LocalServer.lastSmsCode("+886912000121");
        // Replacing only the first digit keeps the length but always gives a wrong code: 1234
        // becomes 2234 and 5678 becomes 1678.
        StartApp.play("type:SerialEditText=" + (code.startsWith("1") ? "2" : "1") + code.substring(1), "tap:Next");
        assertTrue(StartApp.shows("The code is not right. Please try again."));
        // The refused code leaves the app at the login stage.
        assertEquals(1, StageTool.getStage(app));
    }

    @Test
    public void aNumberTypedWithAnotherCountrysCodeIsSentWithThatCode() throws Exception {
        StartApp.launch(StartApp.launcherIntent());
        // Taiwan is the country chosen; the number carries Hong Kong's code.
        StartApp.play("tap:Start", "tap:Login", "type:Number=+85291200123", "tap:Verify");
        // The server logged a code for the number with the code that was typed, not with the
        // chosen country's code in front.
        assertNotNull(LocalServer.lastSmsCode("+85291200123"));
    }

    @Test
    public void withoutTheSmsCodeATextToTheServerSignsTheNewMemberIn() throws Exception {
        StartApp.launch(StartApp.launcherIntent());
        StartApp.play("tap:Start", "tap:Login", "type:Number=912000122", "tap:Verify", "tap:Help", "tap:CreateAutoPass");
        // The phone's messaging app sends the text that the app prepared; the server's SMS gateway receives it.
        Matcher asked = Pattern.compile("\\+886912000122 must text \"([^\"]+)\"").matcher(LocalServer.log("seltenia.server.log"));
        assertTrue(asked.find());
        // Posts as the server's SMS gateway would. The plus of the sender is encoded as %2B and
        // the text is URL-encoded as UTF-8.
        LocalServer.post(api() + "stub/smsIn", "from=%2B886912000122&text=" + URLEncoder.encode(asked.group(1), StandardCharsets.UTF_8));
        // A long settle lets the app pick up the server's sign-in before Confirm is tapped.
        StartApp.settle(8000);
        StartApp.play("tap:Confirm");
        // A new member is signed in and reaches the profile form with its name fields.
        assertTrue(StartApp.find(StartApp.top(), "LastName").isShown());
    }

    @Test
    public void aNewFacebookMemberIsAskedToBindAPhone() throws Exception {
        // The test user is set before the app starts and cleared in finally, so later tests run
        // without it even if an assertion fails.
        LoginManager.setTestUser("fb-2001", "Mei Lin", "mei.lin@example.com");
        try {
            StartApp.launch(StartApp.launcherIntent());
            StartApp.play("tap:Start", "tap:FacebookLogin");
            assertTrue(StartApp.find(StartApp.top(), "ThirdLoginLayout").isShown());
            // The binding screen asks for a phone number before the new member can go on.
            assertTrue(StartApp.find(StartApp.top(), "Number").isShown());
        } finally {
            LoginManager.setTestUser(null, null, null);
        }
    }

    @Test
    public void aProfileWithoutNamesIsNotSent() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartApp.play("tap:Start", "tap:Login", "type:Number=912000128", "tap:Verify", "type:SerialEditText={sms}", "tap:Next", "tap:Send");
        // Sending the profile without names shows the user info error toast, and the profile form
        // stays.
        assertEquals(app.getString(R.string.userinfo_error), ShadowToast.getTextOfLatestToast());
        assertTrue(StartApp.find(app, "LastName").isShown());
    }

    @Test
    public void acceptingEachPermissionOpensTheMainTabs() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.toPermissionsOffer("912000124");
        // Confirm starts the offers, and each Accept answers one permission request.
        StartApp.play("tap:Confirm", "tap:Accept", "tap:Accept", "tap:Accept");
        assertEquals(3, StageTool.getStage(app));
        assertTrue(StartApp.find(app, "TabExplore").isSelected());
        // The camera permission was actually granted to the app.
        assertEquals(PackageManager.PERMISSION_GRANTED, app.checkSelfPermission(Manifest.permission.CAMERA));
    }

    @Test
    public void aPermissionTheSystemNoLongerAsksForOpensTheAppsSettingsAndKeepsTheApp() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.toPermissionsOffer("912000129");
        // Notifications were asked for before and denied for good: the system shows no prompt again.
        app.getSharedPreferences("com.gun0912.tedpermission.requested", Context.MODE_PRIVATE).edit()
                .putBoolean(Manifest.permission.POST_NOTIFICATIONS, true).commit();
        StartApp.play("tap:Confirm", "tap:Accept");
        // The app sends the member to its own page in the system settings and stays open.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, StartApp.left().getAction());
        assertFalse(app.isFinishing());
    }

    @Test
    public void anAppOlderThanTheServersMinimumAsksToBeUpdated() throws Exception {
        // The server's minimum app version is raised above this build's. finally sets it back to 0
        // so later tests sign up normally.
        LocalServer.post(api() + "stub/settings", "minAndroidVersion=99");
        try {
            NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
            StartTest.signUp("912000125");
            assertTrue(StartApp.shows(app.getString(R.string.update_app_msg)));
        } finally {
            LocalServer.post(api() + "stub/settings", "minAndroidVersion=0");
        }
    }

    @Test
    public void signingInOnAnotherPhoneLogsThisOneOutBackToLogin() throws Exception {
        StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000126");
        // Another phone registers, binds the same number and enters the code that it receives.
        String did = new JSONObject(LocalServer.post(api() + "Initial/RegisterDevice", "os=android")).getJSONObject("data").getString("did");
        String uid = new JSONObject(LocalServer.post(api() + "Initial/BindDevice", "did=" + did + "&nation_n=886&phone_n=912000126"))
                .getJSONObject("data").getString("uid");
        LocalServer.post(api() + "Initial/VerifyCode", "uid=" + uid + "&did=" + did + "&serial=" + LocalServer.lastSmsCode("+886912000126"));
        // A relaunch makes the app check its session. Confirm dismisses what it shows, and the app
        // ends at the login stage.
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartApp.play("tap:Confirm");
        assertEquals(1, StageTool.getStage(app));
        assertTrue(StartApp.find(app, "Login").isShown());
    }

    @Test
    public void aPushTappedOnAColdStartOpensItsPageAfterTheLoadingScreen() throws Exception {
        StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000127");
        String page = api() + "page/welcome";
        // The notification's tap: NewMainActivity with the push's data, as MyFirebaseMessagingService builds it.
        JSONObject push = new JSONObject().put("a", "url").put("p", new JSONObject().put("target", page));
        // An intent without action or component, carrying only the data extra, is launched as a
        // cold start.
        StartApp.launch(new Intent().putExtra("data", push.toString()));
        // After the loading screen the page opens in a WebViewActivity with the push's target as
        // its URL.
        assertTrue(StartApp.top() instanceof WebViewActivity);
        assertEquals(page, StartApp.top().getIntent().getStringExtra(WebViewActivity.Companion.getEXTRA_URL()));
    }
}
