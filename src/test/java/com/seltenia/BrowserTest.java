/*
 * Checks the in-app browser's bottom bar, its links and sharing; each test starts from the welcome
 * notice page that a freshly signed-up member opens. Pages are served under the base address in
 * the seltenia.api system property, and page() joins that base with a page name so assertions can
 * compare exact URLs. Share, open and dial are checked through the intent read from
 * StartApp.left(), not through an app that received it.
 */
package com.seltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.webkit.WebView;

import com.seltenia.fragment.brand.BrandFragment;
import com.seltenia.v2.NewMainActivity;
import com.seltenia.v2.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The app's browser (WebViewActivity) on the welcome notice's page, from the app's start against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserTest {
    @BeforeClass
    public static void server() throws Exception {
        LocalServer.start();
    }

    @Test
    public void theBottomBarGoesBackAndForthAndSharesAndMoreCopiesOrOpensThePage() throws Exception {
        welcomePage("912000521");
        WebView web = StartApp.top().findViewById(R.id.WebView);
        // The web: step follows a link on the page by its text.
        StartApp.play("web:About Ocoin");
        assertEquals(page("about-ocoin"), web.getUrl());
        StartApp.play("tap:Prev");
        assertEquals(page("welcome"), web.getUrl());
        StartApp.play("tap:Next", "tap:Refresh");
        assertEquals(page("about-ocoin"), web.getUrl());
        // Refresh keeps the same URL and is counted once by the shadow's reload counter.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        // A phone with an app that shares text: Share offers the page's address to it.
        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "com.example.share";
        sharer.activityInfo.name = "com.example.share.Share";
        // Registering a handler for plain-text ACTION_SEND gives Share an app to offer.
        shadowOf(StartApp.top().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), sharer);
        StartApp.play("tap:Share");
        // Share wraps the send intent in a chooser, and the inner intent's EXTRA_TEXT carries the
        // current URL.
        assertEquals(Intent.ACTION_CHOOSER, StartApp.left().getAction());
        assertEquals(page("about-ocoin"), StartApp.left().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        StartApp.play("tap:More", "tap:Copy");
        ClipboardManager clipboard = (ClipboardManager) StartApp.top().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the URL into the first item of the primary clip.
        assertEquals(page("about-ocoin"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        StartApp.play("tap:More", "tap:Open");
        // Open hands the URL to another app as the data of an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, StartApp.left().getAction());
        assertEquals(page("about-ocoin"), StartApp.left().getDataString());
    }

    @Test
    public void shareDoesNothingWithoutAnAppThatSharesText() throws Exception {
        welcomePage("912000522");
        // No share handler is registered in this test, so the same intent object afterwards means
        // nothing new was started.
        Intent before = StartApp.left();
        StartApp.play("tap:Share");
        assertTrue(StartApp.left() == before);
        assertTrue(StartApp.top() instanceof WebViewActivity);
    }

    @Test
    public void thePagesTelLinkDialsAndItsSampleappLinkClosesIt() throws Exception {
        NewMainActivity app = welcomePage("912000523");
        StartApp.play("web:Call us");
        assertEquals(Intent.ACTION_DIAL, StartApp.left().getAction());
        // The tel: link becomes a dial intent and does not place a call.
        assertEquals("tel:0223456789", StartApp.left().getDataString());
        // An intent link that is not well formed (no end) is taken and nothing opens.
        WebView web = StartApp.top().findViewById(R.id.WebView);
        // True means the web view does not load the link itself.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "intent://x#Intent;scheme=http"));
        StartApp.play("web:Close this page");
        // The close callback finishes the browser, so the main activity is on top again.
        assertEquals(app, StartApp.top());
    }

    @Test
    public void anRLinkOpensTheBrandPageThroughTheRouter() throws Exception {
        NewMainActivity app = welcomePage("912000524");
        StartApp.play("web:Visit Harbor Coffee");
        // The link opens a new main activity instance that holds the brand page.
        assertNotEquals(app, StartApp.top());
        assertTrue(StartApp.holds((NewMainActivity) StartApp.top(), BrandFragment.class));
    }

    /** Signs up that phone and opens the welcome notice's page, which links to another page, a brand, a phone number and the app's close callback. */
    private static NewMainActivity welcomePage(String phone) throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp(phone);
        // The steps open the My tab, then Notice, then the welcome item.
        StartApp.play("tap:TabMy", "tap:Notice", "press:Welcome to Seltenia");
        assertTrue(StartApp.top() instanceof WebViewActivity);
        return app;
    }

    private static String page(String name) {
        // Built the same way as the links on the pages, so it equals web.getUrl().
        return System.getProperty("seltenia.api") + "page/" + name;
    }
}
