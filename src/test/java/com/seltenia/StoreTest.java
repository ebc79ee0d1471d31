/*
 * Tests a store's page and a brand's membership sheets by touches, from the launcher intent
 * against the local server. Each test launches the app (closing the screens of the one before),
 * signs up a member under its own phone number, then plays steps through StartApp. Each step waits
 * for the server's answers before the next assertion. The assertions read what is shown, which
 * fragments or dialogs the activity holds, the last toast, the clipboard and the last intent that
 * left the app.
 */
package com.seltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.seltenia.fragment.brand.BrandFragment;
import com.seltenia.v2.NewMainActivity;
import com.seltenia.v2.dialog.OcoinStoreOcoinBonusDialog;
import com.seltenia.v2.dialog.OcoinStoreOcoinGiftDialog;
import com.seltenia.v2.dialog.OcoinStoreOcoinGiveDialog;
import com.seltenia.v2.dialog.OcoinStoreVipInfoDialog;
import com.seltenia.v2.dialog.VIPInviteDialog;
import com.seltenia.v2.fragment.OcoinStoreFragment;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import tw.com.ixvovia.olis_number.OlisNumber;

/** A store's page and a brand's membership invitation, from the app's start against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreTest {
    /**
     * The server runs once for the class, before any launch; every test's calls and
     * friendSendsAStamp go to it.
     */
    @BeforeClass
    public static void server() throws Exception {
        LocalServer.start();
    }

    @Test
    public void aStoresLikeFlipsAndTheServerKeepsIt() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        // Each test uses a different phone number, so one member's likes, cards and invitations
        // stay apart from another test's.
        StartTest.signUp("912000301");
        StartApp.play("press:Harbor Coffee Pier");
        // A freshly signed-up member starts with the store not liked.
        assertFalse(liked(app));
        StartApp.play("tap:Like");
        assertTrue(liked(app));
        // The page opened again shows what the server keeps.
        StartApp.play("tap:Close", "press:Harbor Coffee Pier");
        // The page was closed and opened again, so the heart now reflects what the server
        // returned, not the tap's local state.
        assertTrue(liked(app));
        // A second tap flips the like back, and a reopened page shows that too.
        StartApp.play("tap:Like", "tap:Close", "press:Harbor Coffee Pier");
        assertFalse(liked(app));
    }

    @Test
    public void theStoresHoursUnfoldAndItsPhoneAndAddressOpenTheirActions() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000302");
        StartApp.play("press:Groceries", "press:Green Leaf Market Riverside", "tap:TabStoreInfo", "tap:OpenhourLayout");
        assertTrue(StartApp.shows("Hours 08:00-22:00"));
        assertTrue(StartApp.shows("Sun 08:00-22:00"));
        // Unfolded, the layout is 24 plus 39 for each of seven lines, 24 + 273 = 297, passed
        // through OlisNumber.getPX like the folded height of 24 below.
        assertEquals(OlisNumber.getPX(24 + 39 * 7), StartApp.find(app, "OpenhourLayout").getLayoutParams().height);
        // The arrow is flipped only while the hours are unfolded; the folded state is checked by
        // height alone.
        assertEquals(180f, StartApp.find(app, "OpenhourArrow").getRotationX(), 0f);
        StartApp.play("tap:OpenhourLayout");
        assertEquals(OlisNumber.getPX(24), StartApp.find(app, "OpenhourLayout").getLayoutParams().height);
        StartApp.play("tap:CellLayout", "press:Copy phone number");
        // The copy choice reports by toast and puts the number on the system clipboard, both read
        // back here.
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("02-2555-0101", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        StartApp.play("tap:AddressLayout", "press:Open in Maps");
        // Maps is another app, so follow records its intent in StartApp.left instead of opening a
        // screen.
        assertEquals(Intent.ACTION_VIEW, StartApp.left().getAction());
        // The address goes into the geo query percent-encoded: spaces as %20 and the comma as %2C.
        assertEquals("geo:0,0?q=22%20River%20Street%2C%20Taipei", StartApp.left().getDataString());
    }

    @Test
    public void theOcoinTabsGiveBonusAndGiftOpenTheirSheets() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000303");
        StartApp.play("press:Harbor Coffee Pier", "tap:TabOcoin", "tap:OcoinGiveTitle");
        // holds looks only at the support fragment manager, so these sheets count because they are
        // fragments.
        assertTrue(StartApp.holds(app, OcoinStoreOcoinGiveDialog.class));
        assertTrue(StartApp.shows("You get 5 Ocoin for every 100 dollars paid."));
        StartApp.play("tap:Close", "press:Weekend double Ocoin");
        // Opening the bonus closed the give sheet: only one of them is held at a time here.
        assertFalse(StartApp.holds(app, OcoinStoreOcoinGiveDialog.class));
        assertTrue(StartApp.holds(app, OcoinStoreOcoinBonusDialog.class));
        assertTrue(StartApp.shows("Pay with Seltenia Pay on a weekend and get twice the Ocoin."));
        StartApp.play("tap:Close", "press:Espresso");
        assertTrue(StartApp.holds(app, OcoinStoreOcoinGiftDialog.class));
        assertTrue(StartApp.shows("A double espresso."));
        StartApp.play("tap:Close");
        assertFalse(StartApp.holds(app, OcoinStoreOcoinGiftDialog.class));
        // Closing the gift sheet leaves the store's fragment in place underneath.
        assertTrue(StartApp.holds(app, OcoinStoreFragment.class));
    }

    @Test
    public void joiningABrandThatTheMemberJoinedMeanwhileOpensItsPage() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000304");
        StartApp.play("press:Harbor Coffee Pier");
        // The join bar at the page's foot opens the same sheet as the membership row.
        StartApp.play("tap:ButtonLayout");
        assertTrue(StartApp.holds(app, OcoinStoreVipInfoDialog.class));
        StartApp.play("tap:Close");
        // While the page is open, a friend sends a coffee stamp: the member now holds a Harbor Coffee card.
        friendSendsAStamp("912000305", "912000304");
        // The friend's transfer happened while the page stayed open, so Join meets a member who
        // already holds the card and goes straight to the brand page.
        StartApp.play("tap:VipLayout", "tap:Join");
        assertFalse(StartApp.holds(app, OcoinStoreVipInfoDialog.class));
        assertFalse(StartApp.holds(app, VIPInviteDialog.class));
        assertTrue(StartApp.holds(app, BrandFragment.class));
        assertTrue(StartApp.find(app, "TabInfo").isSelected());
        assertTrue(StartApp.shows("Joined as Member"));
    }

    @Test
    public void acceptingAnInvitationMakesAMemberAndOpensTheBrandsPage() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000306");
        // scan hands this text to the shown barcode view's callback, as if the camera had read its
        // QR code.
        StartApp.play("tap:Scan", "tap:Confirm", "scan:SLT-VIP-103");
        assertTrue(StartApp.holds(app, VIPInviteDialog.class));
        assertTrue(StartApp.shows("Sunset Cinema"));
        StartApp.play("tap:Confirm");
        assertFalse(StartApp.holds(app, VIPInviteDialog.class));
        assertTrue(StartApp.holds(app, BrandFragment.class));
        assertTrue(StartApp.find(app, "TabInfo").isSelected());
        assertTrue(StartApp.shows("Joined as Fan"));
        // Back leaves the brand page; the joined brand then appears under TabSeltenia.
        StartApp.play("back", "tap:TabSeltenia");
        assertTrue(StartApp.shows("Sunset Cinema"));
    }

    @Test
    public void aDeniedInvitationClosesAndItsNoticeNoLongerOpensIt() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000307");
        StartApp.play("tap:Scan", "tap:Confirm", "scan:SLT-VIP-103", "tap:Close");
        assertFalse(StartApp.holds(app, VIPInviteDialog.class));
        // The server has closed the invitation: its notice is finished, and a tap on it opens nothing.
        StartApp.play("back", "tap:TabMy", "tap:Notice", "press:Sunset Cinema invites you");
        assertFalse(StartApp.holds(app, VIPInviteDialog.class));
        StartApp.play("back", "tap:TabSeltenia");
        // A denied invitation adds no brand to the member's list.
        assertFalse(StartApp.shows("Sunset Cinema"));
    }

    /** Whether the page's heart shows the store as liked. */
    private static boolean liked(Activity app) throws Exception {
        // find waits up to 10 s for the heart to be shown.
        ImageView like = (ImageView) StartApp.find(app, "Like");
        // Liked means the heart's drawable has a constant state equal to that of the active heart
        // resource.
        return like.getDrawable().getConstantState().equals(app.getDrawable(R.drawable.ic_store_like_active).getConstantState());
    }

    /** A friend, a new member on their own phone, collects Harbor Coffee's stamps by its code and sends one to that phone. */
    private static void friendSendsAStamp(String friend, String to) throws Exception {
        // The server's base address comes from the same property that the app and the other tests
        // read.
        String api = System.getProperty("seltenia.api");
        // The friend signs in on the server directly, with no screens, and gets the token that the
        // two posts carry.
        String token = LocalServer.signIn(friend);
        LocalServer.post(api + "qrcode/collect", "auth=" + token + "&code=SLT-COLLECT-101");
        // One point of the stamp activity goes to the member's number under country code 886.
        LocalServer.post(api + "v2/Ocard/pointTransfer", "auth=" + token + "&brand_id=101&_point_activity=pa-101-stamps&country_code=886&cell=" + to + "&point=1");
    }
}
