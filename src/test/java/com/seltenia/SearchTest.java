/*
 * Drives the store search and the store map from a fresh sign-up, checking which store names the
 * result list or the map's cards show, and in what order. searchFor opens the search and presses
 * the keyboard's search key. names reads each shown row's Name view into a list, so each test can
 * compare whole ordered lists. One test counts listStore_v2 entries in the server log to prove
 * that an empty search sends nothing.
 */
package com.seltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.seltenia.v2.NewMainActivity;
import com.seltenia.v2.fragment.MapFragment;
import com.seltenia.v2.fragment.OcoinStoreFragment;
import com.seltenia.v2.fragment.SearchFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The store search and the store map, from the app's start against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest {
    @BeforeClass
    public static void server() throws Exception {
        LocalServer.start();
    }

    @Test
    public void aShortcutAndASuggestionShowTheirStoresAndATypedSearchIsKeptAsRecent() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000401");
        StartApp.play("tap:SearchLayout");
        assertTrue(StartApp.holds(app, SearchFragment.class));
        assertTrue(StartApp.shows("Stores, brands or tags"));
        StartApp.play("press:#wifi");
        // The tag shortcut returns only the single store carrying that tag.
        assertEquals(List.of("Harbor Coffee Pier"), names(app, "ResultRecyclerView"));
        StartApp.play("tap:Clear", "type:SearchText=leaf", "press:Green Leaf Market");
        assertEquals(List.of("Green Leaf Market Riverside"), names(app, "ResultRecyclerView"));
        // Typed and searched from the keyboard, the words are kept on the phone and offered again.
        StartApp.play("type:SearchText=coffee");
        search(app);
        assertEquals(List.of("Harbor Coffee Pier", "Harbor Coffee Station"), names(app, "ResultRecyclerView"));
        StartApp.play("tap:Clear");
        assertTrue(StartApp.shows("最近搜尋"));
        // Pressing the kept word fills the field and runs the search again, giving the same two
        // stores.
        StartApp.play("press:coffee");
        assertEquals("coffee", StartApp.text(app, "SearchText"));
        assertEquals(List.of("Harbor Coffee Pier", "Harbor Coffee Station"), names(app, "ResultRecyclerView"));
    }

    @Test
    public void theResultsSortAndFilter() throws Exception {
        NewMainActivity app = searchFor("912000402", "taipei");
        // The results come in the server's order; "Name A-Z" then puts Green before Harbor.
        assertEquals(List.of("Harbor Coffee Pier", "Harbor Coffee Station", "Green Leaf Market Riverside"), names(app, "ResultRecyclerView"));
        StartApp.play("press:Name A-Z");
        assertEquals(List.of("Green Leaf Market Riverside", "Harbor Coffee Pier", "Harbor Coffee Station"), names(app, "ResultRecyclerView"));
        StartApp.play("tap:ResultFilterCardView", "press:Groceries", "tap:Done");
        assertEquals(List.of("Green Leaf Market Riverside"), names(app, "ResultRecyclerView"));
        // One category chosen in the filter sheet gives a count of "1".
        assertEquals("1", StartApp.text(app, "FilterCount"));
    }

    @Test
    public void anEmptySearchSendsNothing() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000403");
        StartApp.play("tap:SearchLayout");
        // split with limit -1 gives the match count plus one. Equal counts before and after mean
        // the empty search made no listStore_v2 request.
        int sent = LocalServer.log("seltenia.server.log").split("listStore_v2", -1).length;
        search(app);
        assertEquals(sent, LocalServer.log("seltenia.server.log").split("listStore_v2", -1).length);
        // The shortcuts still show, so the page stays on its start state.
        assertTrue(StartApp.shows("#wifi"));
    }

    @Test
    public void aSearchThatFindsNothingSaysSo() throws Exception {
        NewMainActivity app = searchFor("912000404", "bicycles");
        assertEquals(List.of(), names(app, "ResultRecyclerView"));
        assertTrue(StartApp.shows("No stores match your search."));
    }

    @Test
    public void theMapSearchesAroundItsCentreAndACardOpensTheStore() throws Exception {
        NewMainActivity app = searchFor("912000405", "coffee");
        StartApp.play("tap:Map", "press:Allow");
        MapFragment map = (MapFragment) app.getSupportFragmentManager().getFragments().stream()
                .filter(MapFragment.class::isInstance).findFirst().orElseThrow();
        // The map opens on the first store and searches 5 km around it: the station is 5.1 km away.
        assertEquals(new LatLng(25.033, 121.5654), map.map.getCameraPosition().target);
        assertEquals(1, map.map.getMarkers().size());
        assertEquals(List.of("Harbor Coffee Pier"), names(app, "ViewPager"));
        // The user drags the map to the station and searches this area.
        map.map.performCameraGesture(new LatLng(25.0478, 121.517), 15f);
        StartApp.play("tap:ReSearch");
        assertEquals(List.of("Harbor Coffee Station"), names(app, "ViewPager"));
        // Clicking the only marker centres the camera on it, at the station's position.
        assertTrue(map.map.performMarkerClick(map.map.getMarkers().get(0)));
        assertEquals(new LatLng(25.0478, 121.517), map.map.getCameraPosition().target);
        // Its card opens the store's page.
        ((ViewGroup) StartApp.find(app, "ViewPager")).getChildAt(0).performClick();
        StartApp.settle(1500);
        assertTrue(StartApp.holds(app, OcoinStoreFragment.class));
    }

    /** A new member opens the search from Explore and searches those words with the keyboard's search key. */
    private static NewMainActivity searchFor(String phone, String words) throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp(phone);
        StartApp.play("tap:SearchLayout", "type:SearchText=" + words);
        search(app);
        return app;
    }

    /** The search key of the keyboard, pressed in the search field. */
    private static void search(NewMainActivity app) throws Exception {
        ((TextView) StartApp.find(app, "SearchText")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Gives the search request and the list update time to finish before the caller reads the
        // results.
        StartApp.settle(1500);
    }

    /** The store names that the results list (or the map's cards) shows, in order. */
    private static List<String> names(NewMainActivity app, String listId) throws Exception {
        List<String> out = new ArrayList<>();
        ViewGroup list = (ViewGroup) StartApp.find(app, listId);
        // Looking the Name id up by its string lets the same lookup serve the result rows and the
        // map's cards. getIdentifier returns 0 when no such id exists.
        int name = app.getResources().getIdentifier("Name", "id", app.getPackageName());
        // Only the children currently laid out are read, so RecyclerView items scrolled off screen
        // are not included.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(name)).getText().toString());
        }
        return out;
    }
}
