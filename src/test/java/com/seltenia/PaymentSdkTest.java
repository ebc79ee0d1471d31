package com.seltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.seltenia.Tool.RecordTool;
import com.seltenia.v2.pay.SelteniaPayResultActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import tw.com.quavazo.android.pipayuniversalsdk.activities.BarCodeActivity;
import tw.com.quavazo.android.pipayuniversalsdk.activities.PaymentCodeSettingActivity;
import tw.com.quavazo.android.pipayuniversalsdk.activities.SmsVerifyActivity;
import tw.com.quavazo.android.pipayuniversalsdk.activities.SuccessActivity;

/** The payment SDK's jobs, from the app's start against the SDK's server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentSdkTest {
    @BeforeClass
    public static void server() throws Exception {
        LocalServer.start();
    }

    /** The wallet tab, Seltenia Pay's binding form, then the SDK asks for a new payment code; its PIN sheet follows. */
    private static void bindSelteniaPayAndSetPaymentCode() throws Exception {
        for (String step : new String[] {"tap:TabWallet", "tap:BindSelteniaPay", "tap:BindSelteniaPay",
                "type:EmailText=mei@example.com", "type:NameText=Chen Mei", "type:IdText=A123456789", "tap:GO",
                "tap:Confirm", "type:et_payment_code=1357", "type:et_payment_code_confirm=1357", "tap:btn_done"}) {
            StartApp.play(step);
        }
    }

    @Test
    public void aNewPayUserSetsAPaymentCodeThenShowsThePaymentBarcode() throws Exception {
        StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000222");
        bindSelteniaPayAndSetPaymentCode();
        StartApp.play("type:et_edittext=1357");
        assertTrue(StartApp.top() instanceof BarCodeActivity);
        String barcode = ((TextView) StartApp.find(StartApp.top(), "barcode_string")).getText().toString();
        assertTrue(barcode, barcode.matches("\\d{12,}"));
    }

    @Test
    public void scanningAPayQrCodePaysTheBillWithThePaymentCode() throws Exception {
        StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000333");
        // Explore's scan button, camera allowed, the shop's QR code; binding Seltenia Pay goes on to pay it.
        for (String step : new String[] {"tap:Scan", "tap:Confirm", "scan:https://pay.seltenia.example/order/201",
                "type:EmailText=mei@example.com", "type:NameText=Chen Mei", "type:IdText=A123456789", "tap:GO",
                "tap:Confirm", "type:et_payment_code=2468", "type:et_payment_code_confirm=2468", "tap:btn_done",
                "tap:bt_confirm", "type:et_edittext=2468"}) {
            StartApp.play(step);
        }
        assertTrue(StartApp.top() instanceof SuccessActivity);
        assertEquals("NT$180", ((TextView) StartApp.find(StartApp.top(), "tv_payment_money_text")).getText().toString());
    }

    @Test
    public void aForgottenPaymentCodeIsResetAfterTheIdNumberAndTheSmsCode() throws Exception {
        StartApp.launch(StartApp.launcherIntent());
        StartTest.signUp("912000444");
        bindSelteniaPayAndSetPaymentCode();
        for (String step : new String[] {"tap:tv_forget_passwd", "type:et_idno=A123456789", "tap:btn_next_step"}) {
            StartApp.play(step);
        }
        assertTrue(StartApp.top() instanceof SmsVerifyActivity);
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
        URL till = new URL(System.getProperty("seltenia.api") + "stub/payTransaction");
        HttpURLConnection post = (HttpURLConnection) till.openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write(("uid=" + RecordTool.getUidx(StartApp.top()) + "&amount=180").getBytes(StandardCharsets.UTF_8));
        assertEquals(200, post.getResponseCode());
        StartApp.settle(8000);
        assertTrue(StartApp.top() instanceof SelteniaPayResultActivity);
    }
}
