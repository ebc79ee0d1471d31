/*
 * Drives the app from its launcher intent, through sign-up, into the payment SDK's screens, and
 * checks which activity ends on top and what it shows. Each test signs up its own phone number, so
 * every member's data on the local server is separate. All tests but the QR one bind through
 * bindSelteniaPayAndSetPaymentCode, whose code 1357 later opens the barcode. Some tests post to
 * the server's stub endpoints to act as the shop's till or to switch a provider option. Others
 * count entries in the server's logs to prove a request was or was not made.
 */
package com.seltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.seltenia.Tool.RecordTool;
import com.seltenia.v2.pay.SelteniaPayResultActivity;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import tw.com.quavazo.android.pipayuniversalsdk.activities.BarCodeActivity;
import tw.com.quavazo.android.pipayuniversalsdk.activities.EmailSettingActivity;
import tw.com.quavazo.android.pipayuniversalsdk.activities.PaymentCodeSettingActivity;
import tw.com.quavazo.android.pipayuniversalsdk.activities.SmsVerifyActivity;
import tw.com.quavazo.android.pipayuniversalsdk.activities.SuccessActivity;
import tw.com.quavazo.android.pipayuniversalsdk.activities.WebViewActivity;

/** The payment SDK's jobs, from the app's start against the SDK's server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentSdkTest {
    @BeforeClass
    public static void server() throws Exception {
        // Runs once before any test of the class, so every test talks to the same running server
        // and shares its state.
        LocalServer.start();
    }

    /** The wallet tab, Seltenia Pay's binding form, then the SDK asks for a new payment code; its PIN sheet follows. */
    private static void bindSelteniaPayAndSetPaymentCode() throws Exception {
        // Both code fields get the same 1357; callers later type 1357 into et_edittext to pass the
        // PIN sheet, so a change here must be made in every caller too.
        StartApp.play("tap:TabWallet", "tap:BindSelteniaPay", "tap:BindSelteniaPay",
                "type:EmailText=mei@example.com", "type:NameText=Chen Mei", "type:IdText=A123456789", "tap:GO",
                "tap:Confirm", "type:et_payment_code=1357", "type:et_payment_code_confirm=1357", "tap:btn_done");
    }

    @Test
    public void aNewPayUserSetsAPaymentCodeThenShowsThePaymentBarcode() throws Exception {
        StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000222");
        bindSelteniaPayAndSetPaymentCode();
        StartApp.play("type:et_edittext=1357");
        assertTrue(StartApp.top() instanceof BarCodeActivity);
        String barcode = StartApp.text(StartApp.top(), "barcode_string");
        // The pattern demands twelve or more digits and nothing else: "123456789012" passes, while
        // "12345678901" or a value with a dash fails. The barcode itself is the failure message.
        assertTrue(barcode, barcode.matches("\\d{12,}"));
    }

    @Test
    public void scanningAPayQrCodePaysTheBillWithThePaymentCode() throws Exception {
        StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000333");
        // Explore's scan button, camera allowed, the shop's QR code; binding Seltenia Pay goes on to pay it.
        StartApp.play("tap:Scan", "tap:Confirm", "scan:https://pay.seltenia.example/order/201",
                "type:EmailText=mei@example.com", "type:NameText=Chen Mei", "type:IdText=A123456789", "tap:GO",
                "tap:Confirm", "type:et_payment_code=2468", "type:et_payment_code_confirm=2468", "tap:btn_done",
                "tap:bt_confirm", "type:et_edittext=2468");
        // The whole text is compared, so the amount's format, including the NT$ prefix, must match
        // exactly.
        assertTrue(StartApp.top() instanceof SuccessActivity);
        assertEquals("NT$180", StartApp.text(StartApp.top(), "tv_payment_money_text"));
    }

    @Test
    public void aForgottenPaymentCodeIsResetAfterTheIdNumberAndTheSmsCode() throws Exception {
        StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000444");
        bindSelteniaPayAndSetPaymentCode();
        StartApp.play("tap:tv_forget_passwd", "type:et_idno=A123456789", "tap:btn_next_step");
        assertTrue(StartApp.top() instanceof SmsVerifyActivity);
        // One step per box, et_verifyCode1 to et_verifyCode5, each typed with the placeholder
        // {sms#i} for its own position. With all five filled, the SDK moves on to setting a new
        // code.
        for (int i = 1; i <= 5; i++) StartApp.play("type:et_verifyCode" + i + "={sms#" + i + "}");
        assertTrue(StartApp.top() instanceof PaymentCodeSettingActivity);
    }

    @Test
    public void aPaymentAtTheCounterClosesTheBarcodeAndOpensItsResult() throws Exception {
        StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000555");
        bindSelteniaPayAndSetPaymentCode();
        StartApp.play("type:et_edittext=1357");
        assertTrue(StartApp.top() instanceof BarCodeActivity);
        // The shop's till takes the barcode: the server replacement records the payment and streams its status.
        LocalServer.post(System.getProperty("seltenia.api") + "stub/payTransaction", "uid=" + RecordTool.getUidx(StartApp.top()) + "&amount=180");
        // The longest settle in the file, which leaves time for the streamed status to arrive
        // before the top activity is checked.
        StartApp.settle(8000);
        assertTrue(StartApp.top() instanceof SelteniaPayResultActivity);
    }

    @Test
    public void aCardAddedOnTheBanksPageIsOfferedOnTheBarcode() throws Exception {
        StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000666");
        bindSelteniaPayAndSetPaymentCode();
        // The payment method sheet's add-card row, the card form, then the bank's page in the SDK's web view.
        StartApp.play("type:et_edittext=1357", "tap:ll_changePaymentMode", "press:Add a credit card",
                "type:et_card_num=4111 1111 1111 1111", "type:et_valid_date=12/30", "type:et_card_chksum=123", "tap:btn_done");
        assertTrue(StartApp.top() instanceof WebViewActivity);
        // The web page's button and the dialog are matched by their visible text. The PIN sheet
        // comes again before the barcode, so 1357 is typed once more and the method sheet
        // reopened.
        StartApp.play("web:確認新增", "press:確定", "type:et_edittext=1357", "tap:ll_changePaymentMode");
        assertTrue(StartApp.top() instanceof BarCodeActivity);
        // Only the card's last four digits are checked, so the test holds however the rest of the
        // number is masked.
        assertTrue(StartApp.shows("1111"));
        // The same card again is refused with the provider's message.
        StartApp.play("press:Add a credit card", "type:et_card_num=4111 1111 1111 1111", "type:et_valid_date=12/30",
                "type:et_card_chksum=123", "tap:btn_done");
        // The second attempt repeats the same number, date and check code, and the provider's
        // message is matched exactly.
        assertTrue(StartApp.shows("此信用卡已綁定"));
    }

    @Test
    public void aProviderThatAsksForAnEmailHasItVerifiedBeforeTheBarcode() throws Exception {
        StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000777");
        // pisdk.host is joined with a leading slash, unlike seltenia.api, so that property is
        // expected to have no trailing slash.
        LocalServer.post(System.getProperty("pisdk.host") + "/stub/require-email", "on=1");
        try {
            bindSelteniaPayAndSetPaymentCode();
            assertTrue(StartApp.top() instanceof EmailSettingActivity);
            StartApp.play("type:et_email=mei@example.com", "tap:btn_next_step", "type:et_verifyCode={sms}",
                    "tap:btn_next_step", "type:et_edittext=1357");
            assertTrue(StartApp.top() instanceof BarCodeActivity);
        } finally {
            // The option is server state that later tests share, so it is turned off here even
            // when an assertion above fails.
            LocalServer.post(System.getProperty("pisdk.host") + "/stub/require-email", "on=0");
        }
    }

    @Test
    public void closingThePartnerPointsPageRefreshesThePointsOnTheBarcode() throws Exception {
        StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000888");
        bindSelteniaPayAndSetPaymentCode();
        StartApp.play("type:et_edittext=1357");
        StartApp.play("tap:ll_point");
        assertTrue(StartApp.top() instanceof com.seltenia.v2.WebViewActivity);
        // split with limit -1 keeps trailing empty pieces, so the length is the number of matches
        // plus one: a log with two get-partner-point entries gives 3. Only the change matters.
        int asked = LocalServer.log("pisdk.server.log").split("get-partner-point", -1).length;
        StartApp.play("back");
        assertTrue(StartApp.top() instanceof BarCodeActivity);
        // A larger count after going back proves the points were requested again when the barcode
        // screen returned.
        assertTrue(LocalServer.log("pisdk.server.log").split("get-partner-point", -1).length > asked);
    }
}
