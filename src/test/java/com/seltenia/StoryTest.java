package com.seltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.seltenia.fragment.brand.BrandFragment;
import com.seltenia.v2.NewMainActivity;
import com.seltenia.v2.WebViewActivity;
import com.seltenia.v2.fragment.GalleryFragment;
import com.seltenia.v2.fragment.OcoinStoreFragment;
import com.seltenia.v2.fragment.StoryFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Explore's stories, a store's image gallery, and the My tab's language and report rows, from the app's start against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoryTest {
    @BeforeClass
    public static void server() throws Exception {
        LocalServer.start();
    }

    @Test
    public void aStoryPagesThroughItsImagesAndItsBottomOpensTheTarget() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000421");
        StartApp.play("press:Autumn roast");
        // The first story's page (the next story's waits beside it): its first image, then its second.
        View page = screen(app, StoryFragment.class).getChildFragmentManager().getFragments().get(0).requireView();
        assertTrue(page.findViewById(R.id.ImageLayout).isShown());
        assertEquals("Harbor Coffee Pier", ((TextView) page.findViewById(R.id.LocName)).getText().toString());
        tap(page, R.id.Next);
        assertEquals(1, ((ViewPager) page.findViewById(R.id.DisableSwipeViewPager)).getCurrentItem());
        assertEquals("Harbor Coffee", ((TextView) page.findViewById(R.id.LocName)).getText().toString());
        // Its bottom goes to the image's target through the router: Harbor Coffee's page, on its news.
        tap(page, R.id.BottomMask);
        assertTrue(StartApp.holds(app, BrandFragment.class));
        assertTrue(StartApp.find(app, "TabNews").isSelected());
        assertTrue(StartApp.shows("New autumn roast"));
    }

    @Test
    public void aStoresGalleryOpensTheCopyrightPage() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000422");
        StartApp.play("press:Harbor Coffee Pier");
        tap(screen(app, OcoinStoreFragment.class).requireView(), R.id.Image);
        assertTrue(StartApp.holds(app, GalleryFragment.class));
        assertTrue(StartApp.shows("1/3"));
        assertEquals("Harbor Coffee", StartApp.text(app, "User"));
        StartApp.play("tap:BottomMask");
        assertTrue(StartApp.top() instanceof WebViewActivity);
        assertEquals(System.getProperty("seltenia.api") + "page/photo-copyright?image=201-1",
                StartApp.top().getIntent().getStringExtra(WebViewActivity.Companion.getEXTRA_URL()));
    }

    @Test
    public void changeLanguageOpensTheAppsLanguageSettingsAndReportWritesAMail() throws Exception {
        StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000423");
        StartApp.play("tap:TabMy", "tap:ChangeLanguage");
        assertEquals(Settings.ACTION_APP_LOCALE_SETTINGS, StartApp.left().getAction());
        assertEquals("package:com.seltenia", StartApp.left().getDataString());
        // The mail goes to user/setting's report address, with the member's number.
        StartApp.play("tap:Report");
        Intent mail = StartApp.left();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:support@seltenia.example?subject="));
        assertEquals("Report an Issue", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Phone Number：+886912000423"));
    }

    private static Fragment screen(NewMainActivity app, Class<? extends Fragment> type) {
        return app.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    /** A tap on the view of that id in a screen that holds others of that id beside it (a pager's pages, the rows below). */
    private static void tap(View screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        StartApp.settle(1500);
    }
}
