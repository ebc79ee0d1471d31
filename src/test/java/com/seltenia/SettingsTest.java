package com.seltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.seltenia.v2.NewMainActivity;
import com.seltenia.v2.fragment.RewardSettingBindOPFragment;
import com.seltenia.v2.fragment.RewardSettingBindFragment;
import com.seltenia.v2.fragment.RewardSettingBindScoinFragment;
import com.seltenia.v2.fragment.RewardSettingDetailFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A brand's push setting and the reward programmes (chosen, linked by code or by numbers, disconnected), from the app's start against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    private static final String OP = "Link with a one-time code", SCOIN = "Phone, card and account",
            HAPPY_GO = "Link with your ID number";

    @BeforeClass
    public static void server() throws Exception {
        LocalServer.start();
    }

    @Test
    public void aBrandsNotificationsTurnedOffStayOff() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000461");
        StartApp.play("tap:Scan", "tap:Confirm", "scan:SLT-COLLECT-101", "press:Collect", "press:Keep scanning", "tap:TabMy", "tap:PushSetting");
        assertTrue(StartApp.shows("Harbor Coffee"));
        assertTrue(((CompoundButton) StartApp.find(app, "Switch")).isChecked());
        // The page opened again shows what the server keeps.
        StartApp.play("tap:Switch", "tap:Close", "tap:PushSetting");
        assertFalse(((CompoundButton) StartApp.find(app, "Switch")).isChecked());
    }

    @Test
    public void aProgrammeLinkedWithItsOneTimeCodeIsChosen() throws Exception {
        // Choosing OPEN Point before it is linked is refused, and the refusal leads to its detail.
        NewMainActivity app = rewardSettings("912000462");
        tapRow(OP, R.id.Check);
        answered("Send your rewards to OPEN Point from now on?");
        answered("Please link your OPEN Point account first.");
        assertTrue(StartApp.holds(app, RewardSettingDetailFragment.class));
        assertFalse(StartApp.shows("Disconnect"));
        StartApp.play("tap:ActionButton", "tap:Check", "type:OtpCode={sms}", "tap:Send");
        answered("Your OPEN Point account is linked.");
        assertFalse(StartApp.holds(app, RewardSettingDetailFragment.class));
        // Linked, it is chosen from the list, and Explore's header shows it.
        tapRow(OP, R.id.Check, "tap:Confirm");
        answered("Your rewards now go to OPEN Point.");
        assertEquals("OPEN Point", header(app));
    }

    @Test
    public void aMissingOrWrongCodeOrNumberIsRefused() throws Exception {
        NewMainActivity app = rewardSettings("912000463");
        tapRow(OP, R.id.Dialog);
        StartApp.play("tap:ActionButton", "tap:Check");
        long sent = bindCalls();
        // OPEN Point: an empty code is not sent, a wrong one is refused.
        StartApp.play("tap:Send");
        assertEquals(sent, bindCalls());
        StartApp.play("type:OtpCode={sms}0", "tap:Send");
        answered("The code is not right.");
        assertTrue(StartApp.holds(app, RewardSettingBindOPFragment.class));
        // S Coin: nothing is sent without the phone, and the phone alone is refused.
        StartApp.play("tap:Close", "tap:Close");
        tapRow(SCOIN, R.id.Dialog);
        StartApp.play("tap:ActionButton", "tap:Send");
        assertEquals(sent + 1, bindCalls());
        StartApp.play("type:Phone=91234567", "tap:Send");
        answered("Please check the card number and account.");
        assertTrue(StartApp.holds(app, RewardSettingBindScoinFragment.class));
    }

    @Test
    public void sCoinIsLinkedUsedAndDisconnected() throws Exception {
        NewMainActivity app = rewardSettings("912000464");
        tapRow(SCOIN, R.id.Dialog);
        StartApp.play("tap:ActionButton", "tap:CodeLayout", "press:+65", "type:Phone=91234567",
                "type:Member=1234567812345678", "type:Scoin=SC12345678901234", "tap:Send");
        answered("Your S Coin account is linked.");
        assertFalse(StartApp.holds(app, RewardSettingBindScoinFragment.class));
        // Its detail now applies it.
        tapRow(SCOIN, R.id.Dialog, "press:Use S Coin as my reward", "tap:Confirm");
        answered("Your rewards now go to S Coin.");
        assertFalse(StartApp.holds(app, RewardSettingDetailFragment.class));
        // Disconnected, the rewards go back to Ocoin.
        tapRow(SCOIN, R.id.Dialog, "tap:Disconnect");
        answered("S Coin is disconnected.");
        assertEquals("Ocoin", header(app));
        StartApp.play("tap:RewardSettingBtn");
        tapRow(SCOIN, R.id.Dialog);
        assertEquals("Connect", StartApp.text(app, "ActionButton"));
    }

    @Test
    public void happyGoIsLinkedWithTheLastFourCharactersOfTheIdNumber() throws Exception {
        NewMainActivity app = rewardSettings("912000465");
        tapRow(HAPPY_GO, R.id.Dialog, "tap:ActionButton", "type:BindNumber=A123456789");
        assertTrue(StartApp.shows("Last 4 characters of your ID number"));
        assertEquals("A123", StartApp.text(app, "BindNumber"));
        StartApp.play("tap:Send");
        answered("Your Happy Go account is linked.");
        assertFalse(StartApp.holds(app, RewardSettingBindFragment.class));
        tapRow(HAPPY_GO, R.id.Dialog);
        assertEquals("Use Happy Go as my reward", StartApp.text(app, "ActionButton"));
    }

    /** A new member's reward settings, opened from Explore's header. */
    private static NewMainActivity rewardSettings(String phone) throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp(phone);
        StartApp.play("tap:RewardSettingBtn");
        return app;
    }

    /** A tap on the view of that id in the programme's row, then the user's next touches. */
    private static void tapRow(String subtitle, int id, String... then) throws Exception {
        OcoinTest.inRow(subtitle, id).performClick();
        StartApp.settle(1500);
        StartApp.play(then);
    }

    /** The programme that Explore's header shows, once the reward settings are closed. */
    private static String header(NewMainActivity app) throws Exception {
        StartApp.play("tap:Close");
        return StartApp.text(app, "SelectedReward");
    }

    /** The server's answer shown in its alert, which the user confirms. */
    private static void answered(String msg) throws Exception {
        assertTrue(StartApp.shows(msg));
        StartApp.play("tap:Confirm");
    }


    private static long bindCalls() throws Exception {
        return LocalServer.log("seltenia.server.log").lines().filter(l -> l.contains(" /user/bindRewardAccount ")).count();
    }
}
