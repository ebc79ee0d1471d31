/*
 * Drives the wallet and Seltenia Pay screens end to end under Robolectric: each test launches the
 * app, signs up with its own number, then scripts taps and typing through StartApp.play and checks
 * what is shown or which screen is on top. The local server is started once for the whole class.
 * payAtTheTill runs the binding flow and then calls till, which posts a payment for the signed-in
 * member to the server and waits for the result screen. Because till reads the member's uid from
 * the top activity, signUp must come before it.
 */
package com.seltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.seltenia.Tool.RecordTool;
import com.seltenia.fragment.brand.BrandFragment;
import com.seltenia.v2.NewMainActivity;
import com.seltenia.v2.WebViewActivity;
import com.seltenia.v2.pay.PayHistoryFragment;
import com.seltenia.v2.pay.PayIntroFragment;
import com.seltenia.v2.pay.SelteniaPayMainFragment;
import com.seltenia.v2.pay.SelteniaPayResultActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import tw.com.ixvovia.olis_number.OlisNumber;

/** Seltenia Pay's wallet panel, pay result, pay history and pay main page, from the app's start against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletTest {
    /**
     * Runs once before any test, so the server is already up when each test launches the app.
     */
    @BeforeClass
    public static void server() throws Exception {
        LocalServer.start();
    }

    /** Binds Seltenia Pay, sets the payment code, opens the barcode and has the till take a payment: the result opens. */
    private static void payAtTheTill() throws Exception {
        // The steps run in order: the binding form, its confirmation, then setting the payment
        // code and confirming it in two fields that must match. The same code is then typed at
        // et_edittext, and a later test types it again there to reopen the pay side.
        StartApp.play("tap:TabWallet", "tap:BindSelteniaPay", "tap:BindSelteniaPay",
                "type:EmailText=mei@example.com", "type:NameText=Chen Mei", "type:IdText=A123456789", "tap:GO",
                "tap:Confirm", "type:et_payment_code=1357", "type:et_payment_code_confirm=1357", "tap:btn_done",
                "type:et_edittext=1357");
        till();
    }

    /**
     * Posts an amount of 180 for the current member's uid to the server's stub transaction
     * endpoint, then settles for up to 8 s. It asserts that the result activity is on top, so
     * callers can read the result screen straight away.
     */
    private static void till() throws Exception {
        LocalServer.post(System.getProperty("seltenia.api") + "stub/payTransaction", "uid=" + RecordTool.getUidx(StartApp.top()) + "&amount=180");
        StartApp.settle(8000);
        assertTrue(StartApp.top() instanceof SelteniaPayResultActivity);
    }

    @Test
    public void theWalletShowsTheMemberBarcodeAndANewUidOnRefreshAndAfterTheCountdown() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000501");
        StartApp.play("tap:TabWallet");
        // The member barcode text starts with OM. The second code is compared against this one to
        // prove that the refresh replaced it.
        String first = StartApp.text(app, "BarcodeText");
        assertTrue(first, first.startsWith("OM"));
        // A tap on the barcode turns it to fill the card; a second tap brings it back.
        StartApp.play("tap:BarCodeLayout");
        assertTrue(StartApp.shows(app.getString(R.string.wallet_bar_scale_hint2)));
        StartApp.play("tap:BarCodeLayout");
        assertTrue(StartApp.shows(app.getString(R.string.wallet_bar_scale_hint)));
        StartApp.play("tap:CounterLayout");
        String second = StartApp.text(app, "BarcodeText");
        assertTrue(second, second.startsWith("OM"));
        assertNotEquals(first, second);
        // Advances the main looper by 301 seconds, which is past the countdown. The Timer then
        // reads 00:00, and the barcode text is replaced by the invalid message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301));
        assertEquals(app.getString(R.string.wallet_bar_invalid), StartApp.text(app, "BarcodeText"));
        assertEquals("00:00", StartApp.text(app, "Timer"));
        // A tap on the counter after it expires fetches another code. That code must start with OM
        // again and differ from the one before.
        StartApp.play("tap:CounterLayout");
        assertTrue(StartApp.text(app, "BarcodeText").startsWith("OM"));
        assertNotEquals(second, StartApp.text(app, "BarcodeText"));
    }

    @Test
    public void thePayResultJoinsItsBrandAndNextTimeOpensTheBrandPage() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000502");
        payAtTheTill();
        // Accepts the amount either with or without its currency prefix; 180 is the amount that
        // till posted.
        assertTrue(StartApp.shows("NT$180") || StartApp.shows("180"));
        // Not a member of the shop's brand yet: Close reads Join now.
        assertTrue(StartApp.shows(app.getString(R.string.pay_main_join_now)));
        // Close on a first result joins the brand and goes back to the main activity. The second
        // payment's result then offers BrandGO, which opens the brand page inside the main
        // activity.
        StartApp.play("tap:Close");
        assertTrue(StartApp.top() instanceof NewMainActivity);
        StartApp.play("tap:TabWallet", "tap:TabSelteniaPay", "type:et_edittext=1357");
        till();
        StartApp.play("tap:BrandGO");
        assertTrue(StartApp.top() instanceof NewMainActivity);
        assertTrue(StartApp.holds(app, BrandFragment.class));
    }

    @Test
    public void aPaymentsNoticeOpensThePayHistoryWithItsRow() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000503");
        payAtTheTill();
        // JoinNotNow leaves the result without joining. The payment's notice, reached from the My
        // tab, then opens the pay history.
        StartApp.play("tap:JoinNotNow", "tap:TabMy", "tap:Notice", "press:Payment received");
        assertTrue(StartApp.holds(app, PayHistoryFragment.class));
        assertTrue(StartApp.shows("Harbor Coffee Pier"));
        StartApp.play("press:Harbor Coffee Pier");
        assertTrue(StartApp.shows("Transaction no."));
        // The half-year choice asks again from 182 days back and lists the payment once.
        StartApp.play("tap:FilterLayout", "press:過去半年");
        assertEquals("過去半年", StartApp.text(app, "Filter"));
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) StartApp.find(app, "RecyclerView")).getAdapter().getItemCount());
    }

    @Test
    public void thePayMainPageShowsItsAdAndLeadsToBindingAndTheHistory() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000504");
        StartApp.play("tap:TabMy", "tap:SelteniaPay");
        assertTrue(StartApp.holds(app, SelteniaPayMainFragment.class));
        assertTrue(StartApp.find(app, "ADViewPager").isShown());
        StartApp.play("tap:ADImg");
        assertTrue(StartApp.top() instanceof WebViewActivity);
        // The ad opens a web view whose intent URI holds pay-harbor. The URI also serves as the
        // failure message, so a mismatch prints the whole intent.
        assertTrue(StartApp.top().getIntent().toUri(0), StartApp.top().getIntent().toUri(0).contains("pay-harbor"));
        // back closes the web view. History is reached from the pay main page, and Back returns
        // there before GoBind leads to the intro.
        StartApp.play("back", "tap:SelteniaPayHistory");
        assertTrue(StartApp.holds(app, PayHistoryFragment.class));
        StartApp.play("tap:Back", "tap:GoBind");
        assertTrue(StartApp.holds(app, PayIntroFragment.class));
    }

    @Test
    public void theWalletsEInvoiceButtonBindsTheCarrierThenShowsItsBarcode() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000505");
        // The first carrier code brings up the barcode error. After Confirm closes it, the second
        // code is accepted and shown after the invoice label and a space.
        StartApp.play("tap:TabWallet", "tap:GoInvoice", "type:Einvoice=AB12345", "tap:Send");
        assertTrue(StartApp.shows(app.getString(R.string.einvoice_mobile_barcode_error)));
        StartApp.play("tap:Confirm", "type:Einvoice=/AB1.-+9", "tap:Send");
        assertTrue(StartApp.shows(app.getString(R.string.wallet_bar_invoice) + " /AB1.-+9"));
        assertTrue(StartApp.find(app, "EInvoiceBarcodeLayout").isShown());
    }

    @Test
    public void holdingTheWalletTabAndSlidingToPayOpensSelteniaPaysSide() throws Exception {
        NewMainActivity app = StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000506");
        View tab = StartApp.find(app, "TabWallet");
        // All three events share the down time t, with event times 600 ms apart and settles in
        // between. The move and the up both sit getPX(60f) pixels to the right of the down point.
        long t = SystemClock.uptimeMillis();
        tab.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        StartApp.settle(500);
        tab.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, 10 + OlisNumber.getPX(60f), 10, 0));
        StartApp.settle(500);
        tab.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, 10 + OlisNumber.getPX(60f), 10, 0));
        StartApp.settle(3000);
        // The pay side slides up over the Omni side (which the plain tab shows).
        assertEquals(0f, StartApp.find(app, "PayZone").getTranslationY(), 1f);
        assertTrue(StartApp.find(app, "BindSelteniaPay").isShown());
    }
}
