/*
 * Drives the app from launch with scripted taps, presses, typing and scans against a local server
 * that is started once for the class. Assertions check the visible text, the fragment the main
 * activity holds, or a view's text. Most tests sign up a fresh phone number through joinHarbor, so
 * points, favourites and likes do not carry over between tests. The last two tests instead sign in
 * with an already registered number.
 */
package com.seltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.seltenia.fragment.brand.BrandGftFragment;
import com.seltenia.fragment.brand.detail.BrandNewsDetailFragment;
import com.seltenia.fragment.brand.detail.BrandTransactionDetailFragment;
import com.seltenia.fragment.brand.point.PointCardFragment;
import com.seltenia.v2.NewMainActivity;
import com.seltenia.v2.WebViewActivity;
import com.seltenia.v2.dialog.VIPInfoDialog;
import com.seltenia.v2.fragment.OcoinConvertFragment;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A brand's page, its member card, news, records and point cards, from the app's start against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrandTest {
    /**
     * The server is started once for the whole class, before any test.
     */
    @BeforeClass
    public static void server() throws Exception {
        LocalServer.start();
    }

    /** A new member joins Harbor Coffee with its collect code (2 coffee stamps and a welcome coupon) and opens its page. */
    private static NewMainActivity joinHarbor(String phone) throws Exception {
        // The launcher intent starts the app the way the home screen would.
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp(phone);
        // The steps open the scanner, scan the collect code, collect, and then open the brand's
        // page.
        StartApp.play("tap:Scan", "tap:Confirm", "scan:SLT-COLLECT-101", "press:Collect", "press:View");
        return app;
    }


    @Test
    public void theBrandPageShowsItsPointsCouponsNewsAndInfoAndAVipLevelsTerms() throws Exception {
        // Each test uses its own number, so the member starts new.
        NewMainActivity app = joinHarbor("912000221");
        assertTrue(StartApp.shows("Coffee stamps"));
        assertTrue(StartApp.shows("Welcome: 20% off"));
        assertTrue(StartApp.shows("New autumn roast"));
        assertTrue(StartApp.shows("Joined as Member"));
        // Pressing the level name opens the VIP levels dialog.
        StartApp.play("press:Gold");
        assertTrue(StartApp.holds(app, VIPInfoDialog.class));
        assertTrue(StartApp.shows("Spend 3,000 in a year"));
    }

    @Test
    public void theFavouriteButtonAndTheMenuTurnTheCardOnAndOff() throws Exception {
        joinHarbor("912000220");
        StartApp.play("tap:LikeBrand");
        assertTrue(StartApp.shows("Favorited"));
        StartApp.play("tap:Dot", "press:Hide membership card");
        assertTrue(StartApp.shows("Your Harbor Coffee card is hidden."));
        // Confirming the hide also removes the favourite, so the button goes back to "Add to
        // favorites".
        StartApp.play("press:Confirm");
        assertTrue(StartApp.shows("Add to favorites"));
    }

    @Test
    public void theMemberBarcodeOffersANewOneWhenItsTimeIsUp() throws Exception {
        joinHarbor("912000223");
        StartApp.play("tap:TopLayout");
        // Advancing the main looper by 61 seconds runs the barcode's timer out without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        StartApp.play("press:Get a new barcode");
        // The pattern accepts 00:50 to 00:59, which shows a fresh countdown has started without
        // depending on the exact second.
        assertTrue(StartApp.text(StartApp.top(), "Timer").matches("Valid for 00:5\\d"));
    }

    @Test
    public void aNewsItemOpensAndTakesALike() throws Exception {
        NewMainActivity app = joinHarbor("912000224");
        StartApp.play("press:New autumn roast");
        assertTrue(StartApp.holds(app, BrandNewsDetailFragment.class));
        StartApp.play("tap:Like");
        // A new member's like is the first, so the count reads 1.
        assertEquals("1", StartApp.text(StartApp.top(), "LikeText"));
    }

    @Test
    public void theTransactionHistoryListsTheVisitAndItsDetails() throws Exception {
        NewMainActivity app = joinHarbor("912000225");
        StartApp.play("tap:Dot", "press:Transaction history");
        assertTrue(StartApp.holds(app, BrandTransactionDetailFragment.class));
        // Opening the visit record shows its detail, which includes the store.
        StartApp.play("press:Visit with no purchase");
        assertTrue(StartApp.shows("Store"));
    }

    @Test
    public void staffGiveVisitsOnTheMilestoneCardAndAnUnlockedRewardIsClaimed() throws Exception {
        NewMainActivity app = joinHarbor("912000226");
        StartApp.play("press:Visit milestones");
        assertTrue(StartApp.holds(app, PointCardFragment.class));
        // The staff's hidden gesture: the badges' subtitle, then the last badge, then the store code and the visits.
        StartApp.play("tap:BadgeSubTitle");
        // The badges are reached through the recycler view because the gesture needs the last
        // child, not a labelled view.
        android.view.ViewGroup badges = (android.view.ViewGroup) StartApp.find(StartApp.top(), "BadgeRecyclerView");
        badges.getChildAt(badges.getChildCount() - 1).performClick();
        // The direct click goes around play, so the UI is given time to settle before the next
        // steps.
        StartApp.settle(500);
        // The Code field is used twice: first for the store code, then for the number of visits,
        // which matches the 5 in the message.
        StartApp.play("type:Code=1234", "tap:Confirm", "type:Code=5", "tap:Confirm");
        assertTrue(StartApp.shows("5 visit milestones added."));
        StartApp.play("press:Confirm", "press:Claim");
        assertTrue(StartApp.shows("Claimed"));
    }

    @Test
    public void aPointGiftNeedsEnoughPoints() throws Exception {
        joinHarbor("912000227");
        // The member has only the 2 stamps from joining, so the redemption is refused.
        StartApp.play("press:Coffee stamps", "press:Free latte", "tap:Redeem", "tap:Confirm", "press:Confirm", "type:Code=1234", "tap:Confirm");
        assertTrue(StartApp.shows("You need 10 points for this."));
    }

    @Test
    public void pointsAreTransferredToAnotherMemberButNotToAnUnknownNumber() throws Exception {
        joinHarbor("912000228");
        // An unregistered number is rejected inline in the error text.
        StartApp.play("press:Coffee stamps", "tap:Transfer", "press:Continue", "type:NumberText=912999999");
        assertEquals("This member can't receive points.", StartApp.text(StartApp.top(), "ErrorText"));
        // A registered number and 1 of the 2 stamps make a transfer that can succeed.
        StartApp.play("type:NumberText=987654321", "type:AmountText=1");
        StartApp.play("tap:Check", "tap:Send");
        assertTrue(StartApp.shows("You sent 1 points to A*******n."));
    }

    @Test
    public void twoStampsAreNotEnoughToConvertToOcoin() throws Exception {
        NewMainActivity app = joinHarbor("912000229");
        // The conversion asks for 5 points and the member has 2, so the page opens but cannot
        // convert.
        StartApp.play("press:Coffee stamps", "press:5 points for 20 Ocoins");
        assertTrue(StartApp.holds(app, OcoinConvertFragment.class));
        assertTrue(StartApp.shows("Not enough points to convert yet"));
    }

    @Test
    public void aMembersStampsConvertToOcoin() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        // Signing in with an already registered number, instead of signing up, gives a member who
        // holds enough points.
        StartTest.signIn("987654321");
        StartApp.play("tap:TabOcoin", "tap:OcoinConvert");
        assertTrue(StartApp.holds(app, OcoinConvertFragment.class));
        StartApp.play("press:Submit", "press:Confirm");
        assertTrue(StartApp.shows("40 Ocoin added."));
    }

    @Test
    public void aLuckyDrawTicketLandsInTheGiftBoxWhoseGameOpens() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signIn("987654321");
        // The deep link opens the brand whose id is given in the query.
        StartApp.deliver(new Intent(Intent.ACTION_VIEW, Uri.parse("seltenia://PAGE_BRAND?_id=102")));
        StartApp.play("press:Lucky draw ticket", "tap:Redeem", "tap:Confirm", "press:Confirm", "type:Code=2468", "tap:Confirm", "press:Confirm");
        assertTrue(StartApp.holds(app, BrandGftFragment.class));
        StartApp.play("press:Weekly lucky draw");
        // The game's address starts with the API base from the seltenia.api system property
        // followed by the gift box page.
        assertTrue(StartApp.top().getIntent().getStringExtra(WebViewActivity.Companion.getEXTRA_URL()).startsWith(System.getProperty("seltenia.api") + "page/giftbox?id="));
    }
}
