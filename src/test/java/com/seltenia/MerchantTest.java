/*
 * Robolectric tests of the partners, gifts, Ocoin exchange and gift list screens. Each test
 * launches the main activity from its launcher intent, signs up a member with its own phone
 * number, drives the screens with scripted taps and presses, and checks which fragment the
 * activity holds and what text it shows. The local server is started once for the class, so every
 * test talks to the same server; the distinct numbers keep each test's member and balance apart.
 * The helpers read the selected category page's partner names and one field of a list's first row.
 */
package com.seltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seltenia.v2.NewMainActivity;
import com.seltenia.v2.WebViewActivity;
import com.seltenia.v2.fragment.CartSingleFragment;
import com.seltenia.v2.fragment.ExchangeFragment;
import com.seltenia.v2.fragment.GiftListFragment;
import com.seltenia.v2.fragment.MerchantsGiftDetailFragment;
import com.seltenia.v2.fragment.MerchantsGiftFragment;
import com.seltenia.v2.fragment.MerchantsListFragment;
import com.seltenia.v2.page.MerchantsListPage;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The online partners, their gifts, the Ocoin exchange page and the gift list, from the app's start against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MerchantTest {
    /**
     * Runs once before any test, so the server is up before the first launch.
     */
    @BeforeClass
    public static void server() throws Exception {
        LocalServer.start();
    }

    @Test
    public void aPartnersCategoryTabShowsItsPartnersWhoseGiftOpensItsDetail() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000341");
        StartApp.play("tap:TabOcoin");
        CouponTest.seeAll(app, "Online partners");
        assertTrue(StartApp.holds(app, MerchantsListFragment.class));
        // The first tab lists both partners; after "Digital" is pressed the pager sits at index 1
        // and only Stream Box is left.
        assertEquals(List.of("Stream Box", "City Rides"), titles(shownPage(app)));
        StartApp.play("press:Digital");
        assertEquals(1, ((ViewPager) StartApp.find(app, "ViewPager")).getCurrentItem());
        assertEquals(List.of("Stream Box"), titles(shownPage(app)));
        StartApp.play("press:Stream Box");
        assertTrue(StartApp.holds(app, MerchantsGiftFragment.class));
        StartApp.play("press:Series season pass");
        assertTrue(StartApp.holds(app, MerchantsGiftDetailFragment.class));
        assertTrue(StartApp.shows("One full season of a series to keep."));
        // The cost is shown as bare digits, here 360, with no unit.
        assertEquals("360", StartApp.text(app, "RequireOcoin"));
    }

    @Test
    public void aGiftCostingMoreOcoinThanTheMemberHasIsRefused() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000342");
        // A new member has no Ocoin.
        StartApp.play("tap:TabOcoin");
        CouponTest.seeAll(app, "Online partners");
        StartApp.play("press:City Rides", "press:Day pass", "tap:Redeem");
        assertTrue(StartApp.holds(app, CartSingleFragment.class));
        StartApp.play("tap:Send", "tap:Confirm");
        // A new member has 0 Ocoin and the day pass costs 200, so the order is refused with both
        // numbers in the message.
        assertTrue(StartApp.shows("You need 200 Ocoin; you have 0."));
        // After the refusal the cart stays open rather than closing.
        assertTrue(StartApp.holds(app, CartSingleFragment.class));
    }

    @Test
    public void theExchangePagesCardsLeadToThePartnersGiftsAndItsEarnPage() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000343");
        // A partner of the Rewards tab's "Swap Ocoin" row.
        StartApp.play("tap:TabOcoin", "press:Passes arrive as vouchers.");
        assertTrue(StartApp.holds(app, ExchangeFragment.class));
        assertTrue(StartApp.shows("Use Ocoin at Stream Box"));
        assertTrue(StartApp.shows("Earn Ocoin with Stream Box"));
        StartApp.play("tap:UseCardView");
        assertTrue(StartApp.holds(app, MerchantsGiftFragment.class));
        assertTrue(StartApp.shows("1-month streaming pass"));
        StartApp.play("back", "tap:GetCardView");
        assertTrue(StartApp.top() instanceof WebViewActivity);
        // The earn page's address is the seltenia.api property joined directly to "page/earn" and
        // the partner's id as a query, so the property must end with a slash.
        assertEquals(System.getProperty("seltenia.api") + "page/earn?merchant=m-301",
                StartApp.top().getIntent().getStringExtra(WebViewActivity.Companion.getEXTRA_URL()));
    }

    @Test
    public void theGiftListPagesAtItsEndAndIsSortedAndFilteredByTheServer() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000344");
        StartApp.play("tap:TabOcoin");
        CouponTest.seeAll(app, "Popular gifts");
        assertTrue(StartApp.holds(app, GiftListFragment.class));
        assertTrue(StartApp.shows("Redeem online"));
        RecyclerView gifts = (RecyclerView) StartApp.find(app, "RecyclerView");
        // The server's pages hold 20 gifts; the 21 online gifts take two.
        assertEquals(20, gifts.getAdapter().getItemCount());
        // Position 19 is the last of the first 20 gifts; reaching it loads the next page, and the
        // 3000 ms settle gives that page time to arrive, giving 20 + 1 = 21 items.
        gifts.smoothScrollToPosition(19);
        StartApp.settle(3000);
        assertEquals(21, gifts.getAdapter().getItemCount());
        // With "Most Ocoin" the server puts its costliest gift, 2800 Ocoin, first.
        StartApp.play("press:Most Ocoin");
        assertEquals("Annual streaming pass", first(gifts, "Name"));
        assertEquals("2800", first(gifts, "RequireOcoin"));
        StartApp.play("tap:FilterLayout", "press:City Rides", "tap:Done");
        assertEquals("2", StartApp.text(app, "FilterCount"));
        // With City Rides chosen the list drops from 21 to the 10 gifts the server returns, and
        // its first row names that partner.
        assertEquals(10, gifts.getAdapter().getItemCount());
        assertEquals("Month pass", first(gifts, "Name"));
        assertEquals("City Rides", first(gifts, "BrandName"));
    }

    /** The partners' page of the selected category tab. */
    private static View shownPage(NewMainActivity app) {
        // Takes the first partners list among the activity's fragments; orElseThrow fails the test
        // if none is attached.
        Fragment list = app.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MerchantsListFragment).findFirst().orElseThrow();
        // Among the list's child pages, the one whose menu is visible is taken as the selected
        // tab's page.
        return list.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MerchantsListPage && f.isMenuVisible()).findFirst().orElseThrow().getView();
    }

    /** The partners' names shown in a page, in order. */
    private static List<String> titles(View v) {
        List<String> out = new ArrayList<>();
        // Walks the tree depth first, parent before children, so names come out in layout order;
        // for example, two rows each holding a Title give [first row's name, second row's name].
        if (v instanceof TextView t && v.getId() == R.id.Title) out.add(t.getText().toString());
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) out.addAll(titles(g.getChildAt(i)));
        return out;
    }

    /** A text of the list's first gift. */
    private static String first(RecyclerView list, String id) {
        // findViewByPosition returns null when position 0 is not laid out, so row 0 must be on
        // screen when this runs.
        View row = list.getLayoutManager().findViewByPosition(0);
        // The id is looked up by name at run time in the app's package, so "Name" finds the view
        // with id Name inside that row.
        return ((TextView) row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName()))).getText().toString();
    }
}
