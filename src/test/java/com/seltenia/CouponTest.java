/*
 * Drives the app end to end under Robolectric against the local servers that LocalServer.start
 * launches, covering how pocket coupons are used, refused and given, and how an Ocoin gift becomes
 * a voucher. Each test launches the launcher activity and signs up a new member with a number that
 * no other test here signs up. It then plays scripted taps, presses, typing and scans through
 * StartApp.play. Its checks are the fragment or dialog NewMainActivity holds, the text on screen
 * and the latest toast. The seeAll and titled helpers find a Rewards row by its Title view and
 * click that row's own See all button.
 */
package com.seltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltenia.fragment.brand.detail.CouponDetailFragment;
import com.seltenia.v2.dialog.GiveCouponDialog;
import com.seltenia.v2.dialog.MemberBarcodeDialog;
import com.seltenia.v2.dialog.RedeemCodeDialog;
import com.seltenia.v2.dialog.RedeemCountDialog;
import com.seltenia.v2.fragment.VoucherDetailFragment;
import com.seltenia.v2.fragment.VoucherFragment;
import com.seltenia.v2.NewMainActivity;
import com.seltenia.v2.WebViewActivity;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The coupon pocket, a coupon's use and gift, and the vouchers, from the app's start against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CouponTest {
    /**
     * Runs once before the class's tests. LocalServer.start returns early when the seltenia.api
     * property is already set, so servers started by an earlier class in the same run are reused.
     */
    @BeforeClass
    public static void server() throws Exception {
        LocalServer.start();
    }

    @Test
    public void thePocketsCouponsAreUsedByConfirmOrByTheirBarcode() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        // This fresh member starts with an empty pocket on the shared server, so the coupons seen
        // below come only from the joins that follow.
        StartTest.signUp("912000201");
        // Joining Harbor Coffee (a collect code) and Green Leaf Market (its store's membership) puts their welcome coupons in the pocket.
        StartApp.play("tap:Scan", "tap:Confirm", "scan:SLT-COLLECT-101", "press:Collect", "press:Keep scanning",
                "press:Groceries", "press:Green Leaf Market Riverside", "tap:VipLayout", "tap:Join", "tap:Confirm", "back",
                "tap:TabSeltenia", "tap:Coupon", "press:Welcome: 20% off");
        // Pressing a pocket coupon opens its detail fragment, which shows the coupon's terms.
        assertTrue(StartApp.holds(app, CouponDetailFragment.class));
        assertTrue(StartApp.shows("20% off one drink."));
        // This coupon is used by a plain confirm, with no staff code or barcode.
        StartApp.play("tap:Redeem", "tap:Confirm");
        assertEquals("Coupon used. Enjoy!", ShadowToast.getTextOfLatestToast());
        // Once the coupon is used, its detail fragment is gone and the pocket list is back in
        // view, still showing a coupon of that title.
        assertFalse(StartApp.holds(app, CouponDetailFragment.class));
        assertTrue(StartApp.shows("Welcome: 20% off"));
        // This coupon has several uses, and its Redeem opens the member barcode dialog rather than
        // a confirm.
        StartApp.play("press:5 dollars off, three times", "tap:Redeem");
        assertTrue(StartApp.holds(app, MemberBarcodeDialog.class));
        assertTrue(StartApp.shows("Redemption barcode"));
        // A count too long to be a number counts as none, which Confirm does not take.
        StartApp.play("tap:Close", "tap:RedeemMulti", "type:Count=9999999999", "tap:Confirm");
        // Still open: the overlong count was turned down, so the dialog waits for another count.
        assertTrue(StartApp.holds(app, RedeemCountDialog.class));
        // With a count that parses, Confirm leaves the count dialog and the barcode dialog is
        // shown again.
        StartApp.play("type:Count=1", "tap:Add", "tap:Confirm");
        assertTrue(StartApp.holds(app, MemberBarcodeDialog.class));
        // Turned while the count is asked: the count dialog comes back without its listener, so it closes.
        StartApp.play("tap:Close", "tap:RedeemMulti", "rotate");
        // Rotation recreates the activity, so the app reference held since launch is stale and the
        // current top activity is cast and checked instead.
        assertFalse(StartApp.holds((NewMainActivity) StartApp.top(), RedeemCountDialog.class));
    }

    @Test
    public void aWrongStaffCodeIsRefusedAndTheRightOneUsesTheCoupon() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000202");
        // A friend, the seed's member Bea on her own phone, sends 10 coffee stamps: enough for the Free latte.
        String api = System.getProperty("seltenia.api");
        // LocalServer.signIn registers a second device, binds the member's number, reads the SMS
        // code from the server log and returns the auth_v2 token, just as that member's own phone
        // would.
        String token = LocalServer.signIn("987650002");
        // The form names the stamp card's brand and point activity, the new member's country code
        // and number as receiver, and 10 stamps.
        LocalServer.post(api + "v2/Ocard/pointTransfer", "auth=" + token + "&brand_id=101&_point_activity=pa-101-stamps&country_code=886&cell=912000202&point=10");
        // The member redeems the card's Free latte (the staff enters the store code), then uses the coupon: a wrong staff code is refused.
        StartApp.play("tap:TabSeltenia", "press:Harbor Coffee", "press:Coffee stamps", "press:Free latte", "tap:Redeem", "tap:Confirm", "tap:Confirm",
                "type:Code=1234", "tap:Confirm");
        // The card's reward has turned into a pocket coupon, which the steps below use.
        assertTrue(StartApp.shows("Free latte is now in your coupons."));
        StartApp.play("tap:Confirm", "press:Free latte", "tap:Redeem", "tap:Confirm");
        // This coupon asks for a staff code instead of a barcode.
        assertTrue(StartApp.holds(app, RedeemCodeDialog.class));
        StartApp.play("type:Code=0000", "tap:Confirm");
        assertTrue(StartApp.shows("The staff code is not right."));
        // After the refusal the detail fragment stays, so the same coupon can be tried again.
        assertTrue(StartApp.holds(app, CouponDetailFragment.class));
        // Confirm dismisses the refusal, and the redeem starts again from Redeem. 1234 is the same
        // store code that was accepted for the card's reward at the start of the test.
        StartApp.play("tap:Confirm", "tap:Redeem", "tap:Confirm", "type:Code=1234", "tap:Confirm");
        assertEquals("Coupon used. Enjoy!", ShadowToast.getTextOfLatestToast());
        assertFalse(StartApp.holds(app, CouponDetailFragment.class));
    }

    @Test
    public void aCouponIsGivenToAnotherMemberByPhone() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000203");
        // The collect code joins the member to the brand, which puts its welcome coupon in the
        // pocket. ShareTab then opens the give dialog on its sharing side.
        StartApp.play("tap:Scan", "tap:Confirm", "scan:SLT-COLLECT-101", "press:Collect", "press:Keep scanning",
                "tap:TabSeltenia", "tap:Coupon", "press:Welcome: 20% off", "tap:GiveCoupon", "tap:ShareTab");
        assertTrue(StartApp.holds(app, GiveCouponDialog.class));
        // The text to share names the coupon's title in quotes, followed by the brand.
        assertTrue(StartApp.text(app, "ShareText").contains("gives you \"Welcome: 20% off\" from Harbor Coffee"));
        // The phone tab sends the gift to a number: the country is picked from the list first,
        // then the number of the member signed in by the login tests.
        StartApp.play("tap:CellTab", "tap:CountryCodeLayout", "press:\uD83C\uDDF9\uD83C\uDDFC Taiwan +886", "type:Cell=987654321", "tap:Send", "tap:Confirm");
        // The receiver is shown only by a masked name.
        assertTrue(StartApp.shows("You gave the coupon to A*******n."));
        StartApp.play("tap:Confirm");
        assertFalse(StartApp.holds(app, GiveCouponDialog.class));
        // After the gift, neither the give dialog nor the coupon's detail stays open.
        assertFalse(StartApp.holds(app, CouponDetailFragment.class));
    }

    @Test
    public void aGiftBoughtWithOcoinIsAVoucherWhoseDetailOpensItsPage() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000204");
        // Each serial redeemed on the My tab adds Ocoin, and together they pay for the gift below.
        // Close leaves the serial screen before the Rewards tab opens.
        StartApp.play("tap:TabMy", "tap:OcoinRedeemSerial", "type:SerialEdit=WELCOME100", "tap:Done", "tap:Confirm",
                "type:SerialEdit=SPRING50", "tap:Done", "tap:Confirm", "tap:Close", "tap:TabOcoin");
        // 150 Ocoin buy City Rides' Ride credit 50 (120 Ocoin): an online partner's gift comes as a voucher.
        seeAll(app, "Online partners");
        // Redeem, Send and Confirm buy the gift. Done leaves its result and lands on the voucher
        // list, as the next assertion shows.
        StartApp.play("press:City Rides", "press:Ride credit 50", "tap:Redeem", "tap:Send", "tap:Confirm", "tap:Done");
        assertTrue(StartApp.holds(app, VoucherFragment.class));
        // The list opens on its Use tab, and the new voucher keeps the empty-list message away.
        assertTrue(StartApp.find(app, "Use").isSelected());
        assertFalse(StartApp.shows("You have no unused vouchers."));
        // Each of the three tabs is selected in turn, and a tap marks only the tapped tab as
        // selected.
        StartApp.play("tap:Used");
        assertTrue(StartApp.find(app, "Used").isSelected());
        StartApp.play("tap:Expired");
        assertTrue(StartApp.find(app, "Expired").isSelected());
        StartApp.play("tap:Use", "press:Ride credit 50");
        assertTrue(StartApp.holds(app, VoucherDetailFragment.class));
        // The voucher's detail shows an order number starting with T and a voucher number of
        // exactly 12 characters.
        assertTrue(StartApp.text(app, "OrderNo").startsWith("T"));
        assertEquals(12, ((TextView) StartApp.find(app, "VoucherNo")).getText().length());
        StartApp.play("tap:Detail");
        // Detail leaves the fragment for a WebViewActivity whose URL extra is the server's voucher
        // page with the voucher's id as query.
        assertTrue(StartApp.top() instanceof WebViewActivity);
        assertTrue(StartApp.top().getIntent().getStringExtra(WebViewActivity.Companion.getEXTRA_URL()).startsWith(System.getProperty("seltenia.api") + "page/voucher?id="));
    }


    /** A tap on "See all" of the Rewards tab's row of that title. */
    static void seeAll(NewMainActivity app, String title) throws Exception {
        // Searches every view of the window depth first, so the first Title view with that text is
        // used. When no such title exists, row is null and the next line throws a
        // NullPointerException.
        View row = titled(app.getWindow().getDecorView(), title);
        ((View) row.getParent()).findViewById(R.id.SeeAll).performClick();
        // Gives the click's loading time to run before the caller's next step presses in the
        // opened list.
        StartApp.settle(1500);
    }

    /**
     * Returns the first match in pre-order, checking the view itself before its children, or null.
     */
    private static View titled(View v, String title) {
        // Matches only a TextView whose id is Title. contentEquals compares the characters of the
        // shown CharSequence, so styled text still matches.
        if (v instanceof TextView t && v.getId() == R.id.Title && title.contentEquals(t.getText())) return v;
        if (v instanceof ViewGroup g) {
            // Children are searched in index order, and the first subtree with a match ends the
            // loop.
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = titled(g.getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }
}
