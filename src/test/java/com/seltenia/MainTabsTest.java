package com.seltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.RemoteMessage;
import com.seltenia.v2.MyFirebaseMessagingService;
import com.seltenia.v2.NewMainActivity;
import com.seltenia.v2.WebViewActivity;
import com.seltenia.v2.tool.KRecordTool;
import com.seltenia.v2.tool.Singleton;

import java.util.Map;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The main tabs and what drives them (notices, push, shortcuts, the scanner), from the app's start against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTabsTest {
    @BeforeClass
    public static void server() throws Exception {
        LocalServer.start();
    }

    @Test
    public void eachTabShowsWhatTheServerHasForTheMember() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000131");
        StartApp.play("tap:TabOcoin");
        assertTrue(StartApp.find(app, "TabOcoin").isSelected());
        assertTrue(StartApp.shows("Popular gifts"));
        StartApp.play("tap:TabSeltenia");
        assertTrue(StartApp.shows("How member cards work"));
        StartApp.play("tap:TabMy");
        assertTrue(StartApp.shows("Mei Chen"));
    }

    @Test
    public void theRewardsTabShowsTheOcoinHistoryAndRefusesAConversionWithoutPoints() throws Exception {
        StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000137");
        StartApp.play("tap:TabOcoin", "tap:TabHistory");
        assertTrue(StartApp.shows("No Ocoins expiring soon"));
        StartApp.play("back", "tap:OcoinConvert");
        assertTrue(StartApp.shows("You have no points to convert to Ocoins yet."));
    }

    @Test
    public void choosingAnotherCountryOnExploreReloadsItForThatCountry() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000141");
        StartApp.play("tap:CountryLayout", "press:Hong Kong");
        assertEquals("HK", ((TextView) StartApp.find(app, "Country")).getText().toString());
        assertEquals("HK", KRecordTool.INSTANCE.getCountry(app));
        assertTrue(StartApp.find(app, "MainExploreContent").isShown());
    }

    @Test
    public void theCardsTabsSearchBoxFiltersTheMembersCards() throws Exception {
        StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000140");
        StartApp.play("tap:Scan", "tap:Confirm", "scan:SLT-COLLECT-101", "press:Collect", "press:Keep scanning", "back", "back", "tap:TabSeltenia");
        assertTrue(StartApp.shows("Harbor Coffee"));
        StartApp.play("type:SearchText=zzz");
        assertFalse(StartApp.shows("Harbor Coffee"));
        StartApp.play("type:SearchText=harb");
        assertTrue(StartApp.shows("Harbor Coffee"));
    }

    @Test
    public void theMyTabsRowsOpenTheirScreens() throws Exception {
        StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000139");
        StartApp.play("tap:TabMy", "tap:Voucher");
        assertTrue(StartApp.shows("You have no unused vouchers."));
        StartApp.play("back", "tap:Mission");
        assertTrue(StartApp.shows("Complete your profile"));
        StartApp.play("back", "tap:InviteFriend");
        assertTrue(StartApp.shows("Invite your friends to join Seltenia"));
        StartApp.play("back", "tap:LikeList");
        assertTrue(StartApp.find(StartApp.top(), "TabWhiteMask").isShown());
    }

    @Test
    public void aCollectCodeScannedFromExploreAddsPointsToItsCard() throws Exception {
        StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000132");
        StartApp.play("tap:Scan", "tap:Confirm", "scan:SLT-COLLECT-101", "press:Collect");
        assertTrue(StartApp.shows("2 coffee stamps added to your Harbor Coffee card."));
        StartApp.play("press:View");
        assertTrue(StartApp.shows("Add to favorites"));
    }

    @Test
    public void theWelcomeNoticeOpensItsPage() throws Exception {
        StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000133");
        StartApp.play("tap:TabMy", "tap:Notice", "press:Welcome to Seltenia");
        assertTrue(StartApp.top() instanceof WebViewActivity);
        assertEquals(System.getProperty("seltenia.api") + "page/welcome", StartApp.top().getIntent().getStringExtra(WebViewActivity.Companion.getEXTRA_URL()));
    }

    @Test
    public void aPushMessageBecomesANotificationWhoseTapOpensItsPage() throws Exception {
        StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000134");
        String page = System.getProperty("seltenia.api") + "page/about-ocoin";
        JSONObject data = new JSONObject().put("a", "url").put("p", new JSONObject().put("target", page));
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage(Map.of("title", "Ocoin", "message", "How Ocoin works", "data", data.toString())));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Ocoin", shadowOf(shown).getContentTitle().toString());
        StartApp.deliver(shadowOf(shown.contentIntent).getSavedIntent());
        assertTrue(StartApp.top() instanceof WebViewActivity);
        assertEquals(page, StartApp.top().getIntent().getStringExtra(WebViewActivity.Companion.getEXTRA_URL()));
    }

    @Test
    public void theMemberCardsShortcutOpensTheCardsTab() throws Exception {
        StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000135");
        StartApp.deliver(new Intent("android.intent.action.shortcut_member"));
        assertTrue(StartApp.find(StartApp.top(), "TabSeltenia").isSelected());
    }

    @Test
    public void deepLinksReachTheirScreensThroughTheRouter() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000136");
        StartApp.deliver(new Intent(Intent.ACTION_VIEW, Uri.parse("seltenia://PAGE_OCOIN")));
        assertTrue(StartApp.find(app, "TabOcoin").isSelected());
        StartApp.deliver(new Intent(Intent.ACTION_VIEW, Uri.parse("seltenia://STORE_INFO?_id=201")));
        assertTrue(StartApp.shows("1 Pier Road, Taipei"));
        StartApp.deliver(new Intent(Intent.ACTION_VIEW, Uri.parse("seltenia://MY_NOTICE")));
        assertTrue(StartApp.shows("Welcome to Seltenia"));
    }

    @Test
    public void aStoreClerksRedeemInviteOpensTheStoresCart() throws Exception {
        StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000138");
        // The clerk's till writes the invite where auth_v2 told the app to listen.
        long now = System.currentTimeMillis() / 1000;
        FirebaseDatabase.getInstance().getReferenceFromUrl(Singleton.INSTANCE.getNotice_listen_url())
                .setValue(Map.of("a", "ocoin_redeem", "time", now, "expire_time", now + 600, "p", Map.of("_store", "201")));
        StartApp.settle(1500);
        assertTrue(StartApp.find(StartApp.top(), "BrandName").isShown());
        assertTrue(StartApp.shows("Harbor Coffee Pier"));
    }
}
