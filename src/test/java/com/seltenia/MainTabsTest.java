/*
 * Exercises the main tabs end to end under Robolectric against the local server, together with the
 * things that drive them. Those are notices, pushes and push tokens, the launcher shortcut, deep
 * links, the scanners and an invite written to the realtime database. Most tests sign up a new
 * member with a number of its own. Many first scan a collect code to join a brand so that cards,
 * coupons and notices exist. They then play scripted steps through StartApp.play. The checks look
 * at the selected tab, the fragment or dialog the activity holds, the text on screen and the URL
 * extra of an opened WebViewActivity. Tests that change the server's settings put them back in
 * finally so later tests see the defaults.
 */
package com.seltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.RemoteMessage;
import com.seltenia.Tool.RecordTool;
import com.seltenia.fragment.brand.BrandFragment;
import com.seltenia.fragment.brand.detail.CouponDetailFragment;
import com.seltenia.v2.dialog.ADDialog;
import com.seltenia.v2.dialog.BlockDialog;
import com.seltenia.v2.dialog.VIPInviteDialog;
import com.seltenia.v2.fragment.CartMultiFragment;
import com.seltenia.v2.fragment.ExchangeFragment;
import com.seltenia.v2.fragment.GiftListFragment;
import com.seltenia.v2.fragment.MapFragment;
import com.seltenia.v2.fragment.MerchantsGiftDetailFragment;
import com.seltenia.v2.fragment.MerchantsGiftFragment;
import com.seltenia.v2.fragment.MerchantsListFragment;
import com.seltenia.v2.fragment.MissionDetailFragment;
import com.seltenia.v2.fragment.MissionListFragment;
import com.seltenia.v2.fragment.MissionMainFragment;
import com.seltenia.v2.fragment.OcoinHistoryFragment;
import com.seltenia.v2.fragment.OcoinStoreFragment;
import com.seltenia.v2.fragment.RewardSettingFragment;
import com.seltenia.v2.fragment.SearchFragment;
import com.seltenia.v2.fragment.VoucherFragment;
import com.seltenia.v2.pay.PayIntroFragment;
import com.seltenia.v2.pay.SelteniaPayMainFragment;
import com.seltenia.v2.MyFirebaseMessagingService;
import com.seltenia.v2.NewMainActivity;
import com.seltenia.v2.WebViewActivity;
import com.seltenia.v2.tool.KRecordTool;
import com.seltenia.v2.tool.Singleton;

import java.util.LinkedHashMap;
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
        // Starts the servers once per run. Later classes find seltenia.api set and reuse them.
        LocalServer.start();
    }

    @Test
    public void eachTabShowsWhatTheServerHasForTheMember() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000131");
        StartApp.play("tap:TabOcoin");
        // The tapped tab is selected and its content comes from the server, such as the Rewards
        // tab's popular gifts.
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
        // The history opens from the Rewards tab. A new member has no Ocoin that will expire.
        StartApp.play("tap:TabOcoin", "tap:TabHistory");
        assertTrue(StartApp.shows("No Ocoins expiring soon"));
        // A new member has no points, so the conversion is refused with a message.
        StartApp.play("back", "tap:OcoinConvert");
        assertTrue(StartApp.shows("You have no points to convert to Ocoins yet."));
    }

    @Test
    public void choosingAnotherCountryOnExploreReloadsItForThatCountry() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000141");
        StartApp.play("tap:CountryLayout", "press:Hong Kong");
        // The country is both shown on Explore and stored through KRecordTool, and the Explore
        // content is shown again.
        assertEquals("HK", StartApp.text(app, "Country"));
        assertEquals("HK", KRecordTool.INSTANCE.getCountry(app));
        assertTrue(StartApp.find(app, "MainExploreContent").isShown());
    }

    @Test
    public void theCardsTabsSearchBoxFiltersTheMembersCards() throws Exception {
        StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000140");
        // Joining a brand by its collect code gives the member a card for the search to filter.
        StartApp.play("tap:Scan", "tap:Confirm", "scan:SLT-COLLECT-101", "press:Collect", "press:Keep scanning", "tap:TabSeltenia");
        assertTrue(StartApp.shows("Harbor Coffee"));
        // A text that matches no card hides the joined brand.
        StartApp.play("type:SearchText=zzz");
        assertFalse(StartApp.shows("Harbor Coffee"));
        // A lower-case prefix still finds the brand, so the filter ignores case.
        StartApp.play("type:SearchText=harb");
        assertTrue(StartApp.shows("Harbor Coffee"));
    }

    @Test
    public void theMyTabsRowsOpenTheirScreens() throws Exception {
        StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000139");
        // Each My tab row opens its screen, and back returns to the tab before the next row is
        // tapped.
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
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000132");
        StartApp.play("tap:Scan", "tap:Confirm", "scan:SLT-COLLECT-101", "press:Collect");
        // Collecting adds the collect code's stamps to the joined brand's card and says how many.
        assertTrue(StartApp.shows("2 coffee stamps added to your Harbor Coffee card."));
        // The scan's wait dialog, dismissed before its entrance began, must not stay over the app.
        assertFalse(StartApp.holds(app, BlockDialog.class));
        // View opens the brand's page, which offers adding it to favorites.
        StartApp.play("press:View");
        assertTrue(StartApp.shows("Add to favorites"));
    }

    @Test
    public void thePayScannerOpensTheScreenOfEachScannedType() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000148");
        // Each code type opens its own screen: a brand code its brand page, a store code the
        // store's cart, a web code the server's page and a VIP code an invite dialog.
        StartApp.play("tap:Scan", "tap:Confirm", "scan:SLT-BRAND-101");
        assertTrue(StartApp.holds(app, BrandFragment.class));
        StartApp.play("back", "tap:Scan", "scan:SLT-STORE-201");
        assertTrue(StartApp.holds(app, CartMultiFragment.class));
        StartApp.play("back", "tap:Scan", "scan:SLT-WEB");
        assertEquals(System.getProperty("seltenia.api") + "page/scan-web", StartApp.top().getIntent().getStringExtra(WebViewActivity.Companion.getEXTRA_URL()));
        StartApp.play("back", "tap:Scan", "scan:SLT-VIP-103");
        assertTrue(StartApp.holds(app, VIPInviteDialog.class));
    }

    @Test
    public void theWelcomeNoticeOpensItsPageAndOnceReadLeavesTheTabBadge() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000133");
        // The My tab's red dot marks the unread welcome notice.
        assertTrue(StartApp.find(app, "TabMyRedPoint").isShown());
        StartApp.play("tap:TabMy", "tap:Notice", "press:Welcome to Seltenia");
        assertTrue(StartApp.top() instanceof WebViewActivity);
        // The notice opens the server's welcome page in a WebViewActivity.
        assertEquals(System.getProperty("seltenia.api") + "page/welcome", StartApp.top().getIntent().getStringExtra(WebViewActivity.Companion.getEXTRA_URL()));
        StartApp.play("back");
        // Once the notice is read, the tab's red dot is gone after back.
        assertFalse(app.findViewById(R.id.TabMyRedPoint).isShown());
    }

    @Test
    public void theNoticeCentreOpensANewCouponTheBrandJoinedAndItsSurvey() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000147");
        // The join creates the brand's coupon, welcome and survey notices. The coupon notice opens
        // the coupon's detail.
        StartApp.play("tap:Scan", "tap:Confirm", "scan:SLT-COLLECT-101", "press:Collect", "press:Keep scanning", "tap:TabMy", "tap:Notice", "press:New coupon from Harbor Coffee");
        assertTrue(StartApp.holds(app, CouponDetailFragment.class));
        StartApp.play("back", "press:Welcome to Harbor Coffee");
        assertTrue(StartApp.holds(app, BrandFragment.class));
        StartApp.play("back", "press:Harbor Coffee survey");
        // The survey notice opens the server's survey page for that survey id.
        assertEquals(System.getProperty("seltenia.api") + "page/qa?id=qa-1", StartApp.top().getIntent().getStringExtra(WebViewActivity.Companion.getEXTRA_URL()));
    }

    @Test
    public void theServersLandingTabIsShownFirst() throws Exception {
        // The server names the Rewards tab as the landing tab. finally restores Explore as the
        // landing tab for later tests.
        LocalServer.post(System.getProperty("seltenia.api") + "stub/settings", "landing=ocoin");
        try {
            NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
            StartTest.signUp("912000142");
            // A fresh sign-up opens on the landing tab the server set.
            assertTrue(StartApp.find(app, "TabOcoin").isSelected());
        } finally {
            LocalServer.post(System.getProperty("seltenia.api") + "stub/settings", "landing=explore");
        }
    }

    @Test
    public void aBrandsSurveySlidesDownAtTheNextStartAndItsTapOpensTheSurvey() throws Exception {
        StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000143");
        StartApp.play("tap:Scan", "tap:Confirm", "scan:SLT-COLLECT-101", "press:Collect", "press:Keep scanning");
        // The second launch stands for the next start. It shows the joined brand's survey in the
        // notice bar.
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartApp.settle(2000);
        assertEquals("Harbor Coffee survey", StartApp.text(app, "NoticeTitle"));
        // A translation of 0 means the bar has fully slid into place after the settle.
        assertEquals(0f, app.findViewById(R.id.NoticeLayout).getTranslationY(), 0f);
        StartApp.play("tap:NoticeLayout");
        assertEquals(System.getProperty("seltenia.api") + "page/qa?id=qa-1", StartApp.top().getIntent().getStringExtra(WebViewActivity.Companion.getEXTRA_URL()));
    }

    @Test
    public void exploresBannerOpensItsBrandAndTheAdOfTheDayStaysAwayOnceHiddenForToday() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000144");
        // The first Image view inside the banner pager is clicked directly, and the click opens
        // the banner's brand.
        app.findViewById(R.id.BannerViewPager).findViewById(R.id.Image).performClick();
        StartApp.settle(1000);
        assertTrue(StartApp.holds(app, BrandFragment.class));
        // The ad of the day appears after Hong Kong is chosen and the app starts again. TodayHide
        // closes it.
        StartApp.play("back", "tap:CountryLayout", "press:Hong Kong");
        app = StartApp.launch(StartApp.launcherIntent());
        StartApp.play("tap:TodayHide");
        assertFalse(StartApp.holds(app, ADDialog.class));
        // Started again on the same day, Explore shows without the ad dialog.
        app = StartApp.launch(StartApp.launcherIntent());
        StartApp.settle(2000);
        assertTrue(StartApp.find(app, "MainExploreContent").isShown());
        assertFalse(StartApp.holds(app, ADDialog.class));
    }

    @Test
    public void aMemberWithoutPayTypesCodesOnTheScanTabAndEachOpensItsScreen() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000145");
        // With Hong Kong chosen, the code is typed on the scanner tab. Each code then opens the
        // same screen as a scan of it does.
        StartApp.play("tap:CountryLayout", "press:Hong Kong", "tap:TabScanner", "tap:Input", "type:Input=SLT-BRAND-101", "tap:Send");
        assertTrue(StartApp.holds(app, BrandFragment.class));
        StartApp.play("back", "tap:Input", "type:Input=SLT-STORE-201", "tap:Send");
        assertTrue(StartApp.holds(app, CartMultiFragment.class));
        StartApp.play("back", "tap:Input", "type:Input=SLT-WEB", "tap:Send");
        assertEquals(System.getProperty("seltenia.api") + "page/scan-web", StartApp.top().getIntent().getStringExtra(WebViewActivity.Companion.getEXTRA_URL()));
        StartApp.play("back", "tap:Input", "type:Input=SLT-VIP-103", "tap:Send");
        assertTrue(StartApp.holds(app, VIPInviteDialog.class));
    }

    @Test
    public void aNewPushTokenIsKeptAndSignsInAgain() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000146");
        String session = RecordTool.getAuth(app);
        // setupService creates the messaging service, and calling onNewToken on it delivers the
        // new token directly.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("push-token-2");
        StartApp.settle(1500);
        assertEquals("push-token-2", RecordTool.getFirebasePush(app));
        // The token is stored, and the app signs in again with it, which gives a new session.
        assertNotEquals(session, RecordTool.getAuth(app));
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
        // The first notification posted is the one built from this message.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Ocoin", shadowOf(shown).getContentTitle().toString());
        // The intent saved in the notification's PendingIntent is delivered as if the notification
        // were tapped.
        StartApp.deliver(shadowOf(shown.contentIntent).getSavedIntent());
        assertTrue(StartApp.top() instanceof WebViewActivity);
        assertEquals(page, StartApp.top().getIntent().getStringExtra(WebViewActivity.Companion.getEXTRA_URL()));
    }

    @Test
    public void theMemberCardsShortcutOpensTheCardsTab() throws Exception {
        StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000135");
        // The shortcut's action alone opens the app on the cards tab.
        StartApp.deliver(new Intent("android.intent.action.shortcut_member"));
        assertTrue(StartApp.find(StartApp.top(), "TabSeltenia").isSelected());
    }

    @Test
    public void deepLinksReachTheirScreensThroughTheRouter() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000136");
        // Custom-scheme links and an https link on the app's domain both go through the router. A
        // tab link selects its tab, and a store or notice link shows that store or notice.
        StartApp.deliver(new Intent(Intent.ACTION_VIEW, Uri.parse("seltenia://PAGE_OCOIN")));
        assertTrue(StartApp.find(app, "TabOcoin").isSelected());
        StartApp.deliver(new Intent(Intent.ACTION_VIEW, Uri.parse("seltenia://STORE_INFO?_id=201")));
        assertTrue(StartApp.shows("1 Pier Road, Taipei"));
        StartApp.deliver(new Intent(Intent.ACTION_VIEW, Uri.parse("seltenia://MY_NOTICE")));
        assertTrue(StartApp.shows("Welcome to Seltenia"));
        StartApp.deliver(new Intent(Intent.ACTION_VIEW, Uri.parse("https://seltenia.co/PAGE_SELTENIA_COUPONS")));
        assertTrue(StartApp.find(app, "TabSeltenia").isSelected());
        // A LinkedHashMap keeps the listed order, so each link opens on top of the screen the
        // previous one left.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("PAGE_BRAND?_id=101", BrandFragment.class);
        screens.put("PAGE_SELTENIA_PAY", SelteniaPayMainFragment.class);
        screens.put("STORE_LIST?key=coffee", SearchFragment.class);
        screens.put("STORE_OCOIN?_id=201", OcoinStoreFragment.class);
        screens.put("REWARD", RewardSettingFragment.class);
        screens.put("MISSION?_id=ms-profile", MissionDetailFragment.class);
        screens.put("MISSION_MAIN", MissionMainFragment.class);
        screens.put("MISSION_LIST?_id=t-1", MissionListFragment.class);
        screens.put("MERCHANT_LIST", MerchantsListFragment.class);
        screens.put("EXCHANGE?_id=m-301", ExchangeFragment.class);
        screens.put("GIFT_LIST?key=coffee", GiftListFragment.class);
        screens.put("MERCHANT_ITEMS?_id=m-301", MerchantsGiftFragment.class);
        screens.put("GIFT?_id=g-401", MerchantsGiftDetailFragment.class);
        screens.put("OPEN_PAY_INTRO", PayIntroFragment.class);
        screens.put("MY_GIFTS", VoucherFragment.class);
        screens.put("REWARD_HISTORY", OcoinHistoryFragment.class);
        for (Map.Entry<String, Class<?>> screen : screens.entrySet()) {
            StartApp.deliver(new Intent(Intent.ACTION_VIEW, Uri.parse("seltenia://" + screen.getKey())));
            // The failing link is named in the assertion message.
            assertTrue(screen.getKey(), StartApp.holds(app, screen.getValue()));
        }
        StartApp.deliver(new Intent(Intent.ACTION_VIEW, Uri.parse("seltenia://STORE_MAP?key=coffee")));
        // The map link asks for location first. Allow lets the map fragment open.
        StartApp.play("press:Allow");
        assertTrue(StartApp.holds(app, MapFragment.class));
    }


    @Test
    public void aStoreClerksRedeemInviteOpensTheStoresCart() throws Exception {
        StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000138");
        // The clerk's till writes the invite where auth_v2 told the app to listen.
        long now = System.currentTimeMillis() / 1000;
        // Writes the invite at the address that Singleton holds since auth_v2. The app listens
        // there and opens the store's cart for it.
        FirebaseDatabase.getInstance().getReferenceFromUrl(Singleton.INSTANCE.getNotice_listen_url())
                .setValue(Map.of("a", "ocoin_redeem", "time", now, "expire_time", now + 600, "p", Map.of("_store", "201")));
        StartApp.settle(1500);
        // The cart shows the brand's name and the name of store 201.
        assertTrue(StartApp.find(StartApp.top(), "BrandName").isShown());
        assertTrue(StartApp.shows("Harbor Coffee Pier"));
    }
}
