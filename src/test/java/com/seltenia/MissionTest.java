package com.seltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.TextView;

import com.seltenia.v2.NewMainActivity;
import com.seltenia.v2.dialog.InviteFriendDialog;
import com.seltenia.v2.dialog.ShareDialog;
import com.seltenia.v2.fragment.InviteFriendFragment;
import com.seltenia.v2.fragment.MissionDetailFragment;
import com.seltenia.v2.fragment.MissionListFragment;
import com.seltenia.v2.fragment.MissionMainFragment;
import com.seltenia.v2.fragment.SearchFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Missions (home, a topic's list, a mission's action buttons) and inviting friends, from the app's start against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MissionTest {
    @BeforeClass
    public static void server() throws Exception {
        LocalServer.start();
    }

    @Test
    public void missionsAreDoneThroughTheirButtonsAndATopicsProgressIsListed() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000361");
        StartApp.play("tap:TabMy", "tap:Mission");
        assertTrue(StartApp.holds(app, MissionMainFragment.class));
        assertTrue(StartApp.shows("Getting started") && StartApp.shows("Every day") && StartApp.shows("Collector"));
        // The check-in's button (type API) posts to the server's mission/checkIn; the mission is then done.
        StartApp.play("press:Daily check-in");
        assertTrue(StartApp.holds(app, MissionDetailFragment.class));
        StartApp.play("press:Check in");
        assertTrue(StartApp.shows("Checked in: +2 Ocoin"));
        StartApp.play("tap:Confirm");
        assertTrue(StartApp.shows(app.getString(R.string.mission_completed_mission)));
        assertFalse(StartApp.shows("Check in"));
        StartApp.play("back");
        assertTrue(StartApp.shows("Completed"));
        // Rating the app (RATE_APP) opens the Play Store and completes the mission on the server.
        StartApp.play("press:Rate the app", "press:Rate now", "tap:Confirm");
        Intent store = StartApp.left();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertTrue(StartApp.shows("Thank you! +10 Ocoin"));
        StartApp.play("tap:Confirm");
        assertTrue(StartApp.shows(app.getString(R.string.mission_completed_mission)));
        // A progress topic's "See all" lists its missions with the member's progress; a mission's button leads to its target (a store search).
        StartApp.play("back", "tap:SeeAll");
        assertTrue(StartApp.holds(app, MissionListFragment.class));
        assertTrue(StartApp.shows("0/5"));
        StartApp.play("press:Collect 5 points anywhere");
        assertTrue(StartApp.shows("Collect five brand points in total."));
        StartApp.play("press:Find stores");
        assertTrue(StartApp.holds(app, SearchFragment.class));
    }

    @Test
    public void theInviteIsSharedAndAFriendWhoRedeemsItsCodeIsListed() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000362");
        StartApp.play("tap:TabMy", "tap:InviteFriend", "tap:Invite");
        assertTrue(StartApp.holds(app, ShareDialog.class));
        String text = StartApp.text(app, "ShareText");
        Matcher code = Pattern.compile("Enter my code (\\S+) ").matcher(text);
        assertTrue(text, code.find());
        StartApp.play("tap:Copy");
        assertEquals(text, app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.common_copy_success), ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.ToastText)).getText().toString());
        StartApp.play("tap:Share");
        Intent chooser = StartApp.left();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // A friend, a new member on their own phone, redeems the code as the app's "Redeem a code" does.
        String token = LocalServer.signIn("912000363");
        String redeemed = LocalServer.post(System.getProperty("seltenia.api") + "ocoin/redeemSerial", "auth=" + token + "&serial=" + code.group(1));
        assertEquals("50 Ocoin added.", new JSONObject(redeemed).getString("msg"));
        StartApp.play("tap:Back", "tap:Close", "tap:InviteFriend");
        assertTrue(StartApp.shows(app.getString(R.string.invite_count, "1")));
        StartApp.play("tap:See");
        assertTrue(StartApp.holds(app, InviteFriendDialog.class));
        // The friend's row: no name given yet, the number masked but its last three digits, and the Ocoin each got.
        assertTrue(StartApp.shows("New member") && StartApp.shows("+*********363") && StartApp.shows("50"));
    }

    @Test
    public void aMembersOwnInviteCodeIsRefused() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000364");
        StartApp.play("tap:TabMy", "tap:InviteFriend", "tap:Invite");
        Matcher code = Pattern.compile("Enter my code (\\S+) ").matcher(((TextView) StartApp.find(app, "ShareText")).getText());
        assertTrue(code.find());
        StartApp.play("tap:Back", "tap:Close", "tap:OcoinRedeemSerial", "type:SerialEdit=" + code.group(1), "tap:Done");
        assertTrue(StartApp.shows("This is your own invite code."));
    }
}
