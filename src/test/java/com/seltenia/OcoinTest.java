/*
 * Robolectric tests of the Ocoin history and its programme filter, of Ocoin codes that are
 * refused, and of spending Ocoin at a store's cart reached by scanning. Each test launches the
 * main activity, signs up a member with its own number against the local server, and drives the
 * screens with scripted steps before checking fragments, dialogs and texts. A member starts with 0
 * Ocoin, so tests that need a balance first redeem the WELCOME100 code, which adds 100. The
 * helpers find a view on the history page, find a view inside a list row by the words it shows
 * while waiting for the row to appear, and count the code requests in the server's log.
 */
package com.seltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltenia.v2.NewMainActivity;
import com.seltenia.v2.WebViewActivity;
import com.seltenia.v2.dialog.CartConfirmDialog;
import com.seltenia.v2.dialog.CartRedeemSuccessDialog;
import com.seltenia.v2.dialog.SelteniaAlertDialog;
import com.seltenia.v2.fragment.CartMultiFragment;
import com.seltenia.v2.fragment.OcoinHistoryFragment;
import com.seltenia.v2.fragment.OcoinRedeemSerialFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The Ocoin history and its filters, an Ocoin code refused, and Ocoin spent at a store's cart, from the app's start against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcoinTest {
    /**
     * Started once for the class; every test reuses the same server and keeps apart only through
     * its own phone number.
     */
    @BeforeClass
    public static void server() throws Exception {
        LocalServer.start();
    }

    @Test
    public void theHistoryShowsTheBalanceAndRecordsAndItsFiltersSwitchTheProgramme() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000321");
        // Redeeming WELCOME100 gives the balance of 100 that the history checks below.
        StartApp.play("tap:TabMy", "tap:OcoinRedeemSerial", "type:SerialEdit=WELCOME100", "tap:Done", "tap:Confirm", "tap:Close");
        // The member links AirAsia points in the reward settings: a second programme for the history's filter.
        StartApp.play("tap:TabExplore", "tap:RewardSettingBtn");
        // The "Link your member number" row is found by its text and its control with id Dialog is
        // clicked; the 1500 ms settle lets the next screen appear before the following steps.
        inRow("Link your member number", R.id.Dialog).performClick();
        StartApp.settle(1500);
        StartApp.play("tap:ActionButton", "type:Account=AA12345678", "tap:Send", "tap:Confirm", "tap:Close");

        StartApp.play("tap:TabMy", "tap:OcoinHistory");
        assertTrue(StartApp.holds(app, OcoinHistoryFragment.class));
        assertEquals("Ocoin", StartApp.text(app, "Filter"));
        assertEquals("100", StartApp.text(app, "Ocoin"));
        // With a single credit, the amount due to expire equals the whole balance of 100.
        assertEquals("100", StartApp.text(app, "ExpirePoint"));
        assertTrue(StartApp.shows("Code redeemed"));
        assertTrue(StartApp.shows("+100"));
        String until = StartApp.text(app, "ExpireTime");
        // Both dates carry the same date text; one is worded "Valid until …", the other "Expires
        // on …".
        assertEquals(until.replace("Valid until", "Expires on"), StartApp.text(app, "ExpireDate"));
        // A record opens its details under it.
        assertFalse(StartApp.shows("Code"));
        StartApp.play("press:Code redeemed");
        assertTrue(StartApp.shows("Code"));
        assertEquals("WELCOME100", StartApp.text(app, "Value"));

        // The filter picks the linked partner: its points are on its own site, so its link shows instead of records.
        StartApp.play("tap:FilterLayout", "press:AirAsia points");
        assertEquals("AirAsia points", StartApp.text(app, "Filter"));
        // A linked partner's programme hides the balance block and shows its explanatory text and
        // the empty state instead of records.
        assertFalse(history(app, R.id.TotalLayout).isShown());
        assertEquals("See your AirAsia points and their history on the partner's site.", ((TextView) history(app, R.id.Text)).getText().toString());
        assertTrue(history(app, R.id.HistoryEmpty).isShown());
        assertFalse(StartApp.shows("Code redeemed"));
        // The Go button opens the partner's page; after 1500 ms the top activity is the web view
        // with that address.
        history(app, R.id.Go).performClick();
        StartApp.settle(1500);
        assertTrue(StartApp.top() instanceof WebViewActivity);
        assertEquals(System.getProperty("seltenia.api") + "page/about-airasia", StartApp.top().getIntent().getStringExtra(WebViewActivity.Companion.getEXTRA_URL()));
        StartApp.play("back");
        // The country's picker goes back to its first programme, Ocoin, with the records.
        StartApp.play("tap:CountryLayout", "press:Taiwan");
        // Choosing a country resets the filter to Ocoin, so the records return and the partner's
        // link and the empty state are hidden.
        assertEquals("Ocoin", StartApp.text(app, "Filter"));
        assertTrue(StartApp.shows("Code redeemed"));
        assertFalse(history(app, R.id.URLLayout).isShown());
        assertFalse(history(app, R.id.HistoryEmpty).isShown());
    }

    @Test
    public void aCodeAlreadyUsedIsRefused() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000322");
        StartApp.play("tap:TabMy", "tap:OcoinRedeemSerial", "type:SerialEdit=WELCOME100", "tap:Done", "tap:Confirm",
                "type:SerialEdit=WELCOME100", "tap:Done");
        assertTrue(StartApp.shows("You have already used this code."));
        StartApp.play("tap:Confirm");
        assertTrue(StartApp.holds(app, OcoinRedeemSerialFragment.class));
        // After the refusal the field is cleared and the code screen stays open.
        assertEquals("", StartApp.text(app, "SerialEdit"));
    }

    @Test
    public void anEmptyCodeIsNotSent() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000323");
        StartApp.play("tap:TabMy", "tap:OcoinRedeemSerial");
        // The count is taken after the screen opens, so only a request made by the empty "Done"
        // would change it.
        long sent = redeemSerialCalls();
        StartApp.play("tap:Done");
        assertEquals(sent, redeemSerialCalls());
        assertTrue(StartApp.holds(app, OcoinRedeemSerialFragment.class));
        assertFalse(StartApp.holds(app, SelteniaAlertDialog.class));
    }

    @Test
    public void aStoresCartOfTwoItemsIsRedeemedWithOcoin() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000324");
        StartApp.play("tap:TabMy", "tap:OcoinRedeemSerial", "type:SerialEdit=WELCOME100", "tap:Done", "tap:Confirm", "tap:Close",
                "tap:TabExplore", "tap:Scan", "tap:Confirm", "scan:SLT-STORE-201");
        assertTrue(StartApp.holds(app, CartMultiFragment.class));
        assertEquals("Harbor Coffee Pier", StartApp.text(app, "BrandName"));
        // The scanned store's cart shows the 100 Ocoin from the code.
        assertEquals("100", StartApp.text(app, "MyOcoin"));
        // Two espressos (40 Ocoin each) and 15 dollars of the bill (1 Ocoin a dollar).
        StartApp.play("press:Espresso", "tap:CountAdd");
        assertTrue(StartApp.holds(app, CartConfirmDialog.class));
        assertEquals("2", StartApp.text(app, "Count"));
        // Pressing the espresso adds one and CountAdd makes two; at 40 Ocoin each the total is 2 ×
        // 40 = 80.
        assertEquals("80", StartApp.text(app, "Total"));
        StartApp.play("tap:Confirm");
        assertFalse(StartApp.holds(app, CartConfirmDialog.class));
        assertTrue(StartApp.shows("Selected items"));
        StartApp.play("press:Pay with Ocoin", "type:Count=15", "tap:Confirm");
        // 15 dollars of the bill at 1 Ocoin a dollar adds 15, so 80 + 15 = 95.
        assertEquals("95", StartApp.text(app, "Total"));
        StartApp.play("tap:Send");
        assertTrue(StartApp.shows("Spend 95 Ocoin at Harbor Coffee Pier?"));
        StartApp.play("tap:Confirm");
        assertTrue(StartApp.holds(app, CartRedeemSuccessDialog.class));
        assertTrue(StartApp.shows("x2"));
        assertTrue(StartApp.shows("x15"));
        // The success leaves the cart for the Rewards tab, whose history has the balance that the server left.
        assertFalse(StartApp.holds(app, CartMultiFragment.class));
        assertTrue(StartApp.find(app, "TabOcoin").isSelected());
        StartApp.play("tap:Done", "tap:TabHistory");
        // The history shows the server's balance after spending, 100 − 95 = 5, and a record of
        // −95.
        assertEquals("5", ((TextView) history(app, R.id.Ocoin)).getText().toString());
        assertTrue(StartApp.shows("-95"));
    }

    @Test
    public void aCartBeyondTheMembersOcoinIsRefused() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000325");
        // This member redeemed no code, so one espresso at 40 Ocoin is more than the 0 they hold.
        StartApp.play("tap:Scan", "tap:Confirm", "scan:SLT-STORE-201", "press:Espresso", "tap:Confirm", "tap:Send", "tap:Confirm");
        assertTrue(StartApp.shows("You need 40 Ocoin; you have 0."));
        StartApp.play("tap:Confirm");
        assertTrue(StartApp.holds(app, CartMultiFragment.class));
        assertFalse(StartApp.holds(app, CartRedeemSuccessDialog.class));
    }

    @Test
    public void aStoreThatTakesNoOcoinIsRefusedAndItsCartCloses() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000326");
        // Store 203 takes no Ocoin, so a refusal is shown and the cart closes after Confirm.
        StartApp.play("tap:Scan", "tap:Confirm", "scan:SLT-STORE-203");
        assertTrue(StartApp.shows("Green Leaf Market Riverside does not take Ocoin."));
        StartApp.play("tap:Confirm");
        assertFalse(StartApp.holds(app, CartMultiFragment.class));
    }

    private static long redeemSerialCalls() throws Exception {
        // The path is matched with a space on each side, so only whole request lines for that path
        // are counted.
        return LocalServer.log("seltenia.server.log").lines().filter(l -> l.contains(" /ocoin/redeemSerial ")).count();
    }

    /** The view of that id on the history's page. */
    private static View history(NewMainActivity app, int id) {
        // requireView throws IllegalStateException if the history fragment is attached but has no
        // view yet.
        return app.getSupportFragmentManager().getFragments().stream().filter(OcoinHistoryFragment.class::isInstance)
                .findFirst().orElseThrow().requireView().findViewById(id);
    }


    /** The view of that id in the list row that shows those words. */
    static View inRow(String words, int id) throws Exception {
        // Polls up to 10000 ms in 250 ms steps, 40 passes, searching the top activity's window
        // afresh each time because the row may still be loading.
        for (int waited = 0; waited < 10000; waited += 250) {
            View row = holding(StartApp.top().getWindow().getDecorView(), words);
            // Climbs from the matched text to its ancestors and asks each subtree for the id, so
            // the nearest container holding that id wins; this picks the control in the text's own
            // row. The climb stops at the root, whose parent is not a View, and does not run when
            // no text matched.
            for (View v = row; v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
                View found = v.findViewById(id);
                if (found != null) return found;
            }
            StartApp.settle(250);
        }
        // After 10000 ms with no row holding that id, the test fails here.
        throw new IllegalStateException("no row with " + words);
    }

    private static View holding(View v, String words) {
        // contentEquals compares characters only, so styling on the text does not matter; isShown
        // skips hidden copies of the same words.
        if (v instanceof TextView t && words.contentEquals(t.getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                // Children are searched in order and the first match wins, so with duplicate
                // visible texts the one earliest in layout order is returned.
                View found = holding(g.getChildAt(i), words);
                if (found != null) return found;
            }
        }
        // null means the subtree holds no visible text equal to the words.
        return null;
    }
}
