/*
 * Shows a bill read from a QR code, lets the user offset part of it with loyalty points, choose a
 * credit card or linked bank account, and submit the payment to the SDK server. onCreate runs
 * readIntentExtras (bill, payment info, one-time codes, point fields), then initViews (which binds
 * data and computes amounts), then restores or auto-selects the payment mode, because each step
 * reads what the previous one set. The point fields shared by updateSpentPoint and requestPayment
 * carry the split between points and money. Confirming either derives the payment code from a
 * one-time code or asks for it in a sheet, and the response listener routes to a 3D verification
 * web view, a code retry, or a success or failure outcome. A local broadcast receiver, registered
 * from onCreate to onDestroy, refetches partner points.
 */
package tw.com.quavazo.android.pipayuniversalsdk.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import repository.PaymentRepository;
import app.payment.ui.ConfirmDialog;
import app.payment.ui.ConfirmMessageDialog;
import app.payment.ui.MessageDialogBuilder;
import app.payment.ui.PaymentCodeDialog;
import app.payment.ui.PaymentModeDialog;

import barcode.BarcodeList;
import barcode.BarcodeToken;

import bill.BillInfo;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import network.SecureJsonRequest;

import payment.BankAccount;
import payment.CreditCard;
import payment.PaymentInfo;
import payment.PiPoint;
import payment.PointProvider;
import payment.flow.CipherHelper;
import payment.flow.DensityUtil;
import payment.flow.ErrorMessageResolver;

import lorsatra.payment.PaymentRecord;
import lorsatra.theme.PaymentMethods;
import lorsatra.theme.PaymentType;
import lorsatra.theme.ThemeConfig;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;
import tw.com.quavazo.android.pipayuniversalsdk.R;
import tw.com.quavazo.android.pipayuniversalsdk.views.CustomEdittext;

/**
 * The activity implements the pre-IME key callback so the points field can commit its value
 * through onPreImeKey when a key dismisses the keyboard before the IME handles it.
 */
public class PaymentModeActivity extends PiBaseActivity implements CustomEdittext.OnKeyPreImeListener {
    /**
     * Points the user asked for, typed or chosen with "use all", after capping at maxPoint; unlike
     * spentPoint it can exceed the bill.
     */
    public int usedPoint = 0;
    /**
     * Copy of availablePoints taken at the start of each updateSpentPoint run.
     */
    public int maxPoint = 0;
    /**
     * Points actually deducted: usedPoint capped at the bill total, or zero when no points are
     * available; requestPayment splits this value between the point sources.
     */
    public int spentPoint = 0;
    /**
     * Money left to pay, totalAmount minus spentPoint; requestPayment sends it as the card or bank
     * subtotal.
     */
    public int payAmount = 0;
    public int totalAmount = 0;
    /**
     * Bill parsed from the "QRCODE_PARSER" extra; most methods dereference it without a null
     * check, so readIntentExtras must have set it.
     */
    public BillInfo qrCodeInfo = null;
    /**
     * Copied from paymentInfo; decides on confirm whether the code is derived from a one-time
     * token or typed by the user.
     */
    public boolean supportFinger = false;
    /**
     * Text for the total points view; loadPointFields builds it, prefixing the provider's symbol
     * when a provider exists.
     */
    public String totalPointText = String.valueOf(0);
    /**
     * Sum of the point balances loadPointFields found; zero or less makes updateSpentPoint lock
     * the points input.
     */
    public int availablePoints = 0;
    public ImageView avatar;
    public TextView currencyText;
    public TextView billAmount;
    public TextView payInfoText;
    public LinearLayout pointLayout;
    public ImageView pointIcon;
    public ImageView editIcon;
    public TextView pointTitle;
    public TextView pointSubtitle;
    public TextView totalPoint;
    public TextView spentPointTitle;
    public CustomEdittext spentPointInput;
    public Button confirmButton;
    /**
     * Label, subtitle and editability of the point row, set by loadPointFields and drawn by
     * bindData.
     */
    public String pointName = "";
    public String pointDescription = "";
    public boolean pointEditable = false;
    /**
     * Groups thousands with no decimals, so 12345 prints as "12,345".
     */
    public DecimalFormat moneyFormat = new DecimalFormat("#,###");
    /**
     * Stays None until selectDefaultPaymentMode or a restored state picks a mode; with None,
     * requestPayment adds no card or bank entry.
     */
    public PaymentType paymentMode = PaymentType.None;
    public CreditCard selectedCard;
    public BankAccount selectedAccountLink;
    public PaymentInfo paymentInfo;
    /**
     * One-time barcode tokens held by the SDK; codeDigits is the token list taken from it, and
     * buildPaymentCode consumes its head token on each call.
     */
    public BarcodeList paymentSource;
    public ArrayList<BarcodeToken> codeDigits;
    public boolean autoSelected = false;
    /**
     * Set when the server rejects the payment code so the next code sheet opens in its error
     * state; showPaymentCodeSheet clears it.
     */
    public boolean needsRefresh = false;
    /**
     * Read from the "IS_FROM_PROGRESS" extra; it locks the payment mode dialog and changes back
     * handling and what follows verification.
     */
    public boolean isFromProgress = false;
    public boolean isFromScanner = false;
    public boolean isInputMoney = false;
    public String paymentUrl;
    /**
     * Raw lists: creditCards comes from PaymentRepository and accountLinks from paymentInfo;
     * selectDefaultPaymentMode only checks that they are non-empty.
     */
    public ArrayList creditCards;
    public ArrayList accountLinks;

    public ImageView paymentImage;
    public TextView prefixText;
    public ImageView paymentMoreIcon;
    public TextView paymentTitle;
    public TextView paymentValue;
    public TextView spentMoney;
    public TextView vendorName;
    public TextView storeName;
    public TextView partnerBillInfo;

    // 佈局
    public LinearLayout mainLayout;
    public LinearLayout totalPayLayout;
    public LinearLayout changePaymentLayout;

    /**
     * Created in onCreate before registerFinishReceiver registers it, and unregistered in
     * onDestroy.
     */
    public PointsUpdateReceiver pointsReceiver;

    // payment code

    public PaymentCodeDialog paymentCodeSheet;

    /**
     * Handles the pay request's reply. The server payload sits as a JSON string under "response"
     * and is parsed a second time. Branches run in order: a "url" plus "parameters" pair means 3D
     * verification is needed; a payment-code error reopens the code sheet; any other non-"success"
     * result is a failure; otherwise the "txn" object becomes a PaymentRecord. The first two
     * branches keep this activity open, the rest finish it.
     */
    public Response.Listener<JSONObject> paymentResponseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject covertJson) {
            try {
                JSONObject response = new JSONObject(covertJson.getString("response"));

                // 3D驗證
                if (response.has("url") && response.has("parameters")) {
                    String webconnectUrl = response.getString("url");
                    String parameters = response.getString("parameters");
                    // Hands the verification page to WebViewActivity with request code 269;
                    // onActivityResult picks up its outcome, so this activity stays open and no
                    // result is shown yet.
                    Intent intentWeb = new Intent();
                    intentWeb.setClass(PaymentModeActivity.this, WebViewActivity.class);
                    intentWeb.putExtra("CONNET_URL", webconnectUrl);
                    intentWeb.putExtra("PARAMETERS", parameters);
                    startActivityForResult(intentWeb, 269);
                    dismissLoading();
                    return;
                }

                // A payment-code error is either result "invalid_paymentcode" or a "failure" whose
                // err_code ErrorMessageResolver classifies as a code error; the activity stays
                // open so the user can type the code again.
                if ("invalid_paymentcode".equals(response.getString("result")) ||
                        ("failure".equals(response.getString("result")) && response.has("err_code")
                                && ErrorMessageResolver.isPaymentCodeError(response.getString("err_code")))) {
                    // 顯示支付碼錯誤
                    needsRefresh = true;
                    showPaymentCodeSheet();
                    dismissLoading();
                    return;
                } else if (!"success".equals(response.getString("result"))) {
                    // Failure routing: when ThemeConfig hides results, or the bill has a non-empty
                    // vendor value, the status goes back through returnWithUrl; otherwise
                    // FailureActivity shows the server's err_message. Either way the finish
                    // broadcast is sent and this activity finishes.
                    dismissLoading();
                    if (!ThemeConfig.getInstance().isShowResult()) {
                        returnWithUrl("failure");
                    } else if (qrCodeInfo.getVendor() != null && !qrCodeInfo.getVendor().equals("")) {
                        returnWithUrl("failure");
                    } else {
                        Intent intentFailure = new Intent(PaymentModeActivity.this, FailureActivity.class);
                        intentFailure.putExtra("ERR_MSG", response.getString("err_message"));
                        startActivity(intentFailure);
                    }
                    sendFinishBroadcast();
                    finish();
                    return;
                }

                try {
                    dismissLoading();

                    // Success routing mirrors the failure one, with SuccessActivity receiving the
                    // parsed record as the "TRANSACTION" extra.
                    PaymentRecord paymentRecord = new PaymentRecord();
                    paymentRecord.parseJson(response.getJSONObject("txn"));

                    if (!ThemeConfig.getInstance().isShowResult()) {
                        returnWithUrl("success");
                    } else if (qrCodeInfo.getVendor() != null && !qrCodeInfo.getVendor().equals("")) {
                        returnWithUrl("success");
                    } else {
                        Intent intentSuccess = new Intent(PaymentModeActivity.this, SuccessActivity.class);
                        intentSuccess.putExtra("TRANSACTION", paymentRecord);
                        startActivity(intentSuccess);
                    }
                    sendFinishBroadcast();
                    finish();
                } catch (Exception e) {
                    // A "txn" that fails to parse ends the flow with no result screen: the
                    // exception is logged, the activity finishes and closePiActivity is called.
                    dismissLoading();
                    LorsaTraUniversalSDK.logException(e);
                    sendFinishBroadcast();
                    finish();
                    LorsaTraUniversalSDK.closePiActivity(getApplicationContext());
                }
            } catch (Exception ex) {
                // Reached when the outer payload or its "result" cannot be read, including a
                // missing "err_message" when FailureActivity is chosen.
                LorsaTraUniversalSDK.logException(ex);
                dismissLoading();
                sendFinishBroadcast();
                finish();
                LorsaTraUniversalSDK.closePiActivity(getApplicationContext());
            }
        }
    };
    /**
     * Handles the reply of queryPaymentResult after 3D verification. It uses the same nested
     * "response" parsing and the same success and failure routing as paymentResponseListener, but
     * has no verification or payment-code branch, since the payment has already been submitted.
     */
    public Response.Listener<JSONObject> paymentResultListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject covertJson) {
            try {
                JSONObject response = new JSONObject(covertJson.getString("response"));

                if (!"success".equals(response.getString("result"))) {
                    dismissLoading();
                    if (!ThemeConfig.getInstance().isShowResult()) {
                        returnWithUrl("failure");
                    } else if (qrCodeInfo.getVendor() != null && !qrCodeInfo.getVendor().equals("")) {
                        returnWithUrl("failure");
                    } else {
                        Intent intentFailure = new Intent(PaymentModeActivity.this, FailureActivity.class);
                        intentFailure.putExtra("ERR_MSG", response.getString("err_message"));
                        startActivity(intentFailure);
                    }
                    sendFinishBroadcast();
                    finish();
                    return;
                }

                try {
                    dismissLoading();

                    PaymentRecord paymentRecord = new PaymentRecord();
                    paymentRecord.parseJson(response.getJSONObject("txn"));

                    if (!ThemeConfig.getInstance().isShowResult()) {
                        returnWithUrl("success");
                    } else if (qrCodeInfo.getVendor() != null && !qrCodeInfo.getVendor().equals("")) {
                        returnWithUrl("success");
                    } else {
                        Intent intentSuccess = new Intent(PaymentModeActivity.this, SuccessActivity.class);
                        intentSuccess.putExtra("TRANSACTION", paymentRecord);
                        startActivity(intentSuccess);
                    }
                    sendFinishBroadcast();
                    finish();
                } catch (Exception e) {
                    dismissLoading();
                    LorsaTraUniversalSDK.logException(e);
                    sendFinishBroadcast();
                    finish();
                    LorsaTraUniversalSDK.closePiActivity(getApplicationContext());
                }
            } catch (Exception ex) {
                LorsaTraUniversalSDK.logException(ex);
                dismissLoading();
                sendFinishBroadcast();
                finish();
                LorsaTraUniversalSDK.closePiActivity(getApplicationContext());
            }
        }
    };
    public Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Network failures leave the activity open behind a connection-failure dialog, so the
            // user can confirm again; no finish broadcast is sent.
            LorsaTraUniversalSDK.logException(error);
            dismissLoading();
            new MessageDialogBuilder(PaymentModeActivity.this, R.string.connection_fail).show();
        }
    };

    /**
     * Passing 0 for both specs means MeasureSpec UNSPECIFIED, so the result is the width the view
     * wants regardless of its parent; updatePaymentText subtracts these widths to size the
     * nickname.
     */
    public float measureViewWidth(View view) {
        view.measure(0, 0);
        return view.getMeasuredWidth();
    }

    @Override
    public void onPreImeKey() {
        // Commits the points field when it loses focus: an emptied field becomes "0" before
        // updateSpentPoint(false) reparses it, so the recalculation sees a number. onResume also
        // calls this.
        if (spentPointInput.hasFocus()) {
            spentPointInput.clearFocus();
            if (spentPointInput.getText().toString().trim().equals("")) {
                spentPointInput.setText("0");
            }
            updateSpentPoint(false);
        }
    }

    public String appendQueryParam(String url, String key, String value) {
        // The builder encodes the value and adds "?" or "&" as needed, so a vendor url ending in
        // "?a=1" with status "success" gets "&pi_status=success" appended.
        Uri uri = Uri.parse(url);
        return uri.buildUpon().appendQueryParameter(key, value).build().toString();
    }

    /**
     * Stores the mode and redraws the payment row. The row is only redrawn when the selection for
     * that mode exists; a CreditCard mode with no selectedCard keeps the old row while paymentMode
     * still changes. Both branches set the icon to a 30dp square.
     */
    private void updatePaymentMode(PaymentType paymentMode) {
        this.paymentMode = paymentMode;
        if (paymentMode == PaymentType.CreditCard && selectedCard != null) {
            paymentImage.setImageResource(selectedCard.getCardIcon());

            // Set width and height programmatically with the appropriate layout params
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    DensityUtil.dpToPx(30.0F), // Width in pixels
                    DensityUtil.dpToPx(30.0F)  // Height in pixels
            );

            paymentImage.setLayoutParams(layoutParams);
            paymentValue.setText(getString(R.string.payment_value_format, selectedCard.getLast4Code()));
            paymentTitle.setVisibility(View.VISIBLE);

            // Overwrites the value set just above with the nickname layout worked out for the
            // current row width.
            updatePaymentText();
        } else if (paymentMode == PaymentType.AccountLink && selectedAccountLink != null) {
            paymentImage.setImageResource(R.drawable.ic_pay_bank);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    DensityUtil.dpToPx(30.0F), // Width in pixels
                    DensityUtil.dpToPx(30.0F)  // Height in pixels
            );

            paymentImage.setLayoutParams(layoutParams);
            paymentValue.setText(selectedAccountLink.getBankAccountTitle());
            // Bank accounts show their title in the value field, so the card nickname title is
            // hidden.
            paymentTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Recomputes usedPoint, spentPoint and payAmount from the bill, the available points and
     * either "use all" (select true) or the typed value, then writes spentPoint back into the
     * field and the money left into spentMoney. With a bill of 500 and 800 points: "use all" gives
     * 500 points and $0; typing 300 gives 300 points and $200; typing 900 caps used at 800,
     * deducts 500, and the field then shows 500.
     */
    private void updateSpentPoint(boolean select) {
        // 取得商家帳單總額
        totalAmount = Integer.parseInt(qrCodeInfo.getBillAmount());

        // 取得可用點數
        maxPoint = availablePoints;
        // With no points, nothing typed is used; the field is reset to "0" and locked through
        // disableSpentPoint.
        if (maxPoint > 0) {
            if (select) {
                // 全部點數使用
                if (totalAmount <= maxPoint) {
                    usedPoint = totalAmount; // 帳單總額小於等於點數時，使用點數等於帳單總額
                } else {
                    usedPoint = maxPoint;
                }
                spentPoint = usedPoint;
            } else {
                // The typed value is parsed as an int; an empty field means no points.
                String input = spentPointInput.getText().toString();
                // 輸入點數
                if (!TextUtils.isEmpty(input)) {
                    usedPoint = Integer.parseInt(input);
                    // 使用點數不可以大於可用點數
                    if (usedPoint > maxPoint) {
                        usedPoint = maxPoint;
                    }
                    // 使用點數 - 帳單總額為0時或大於
                    if (usedPoint - totalAmount >= 0) {
                        spentPoint = totalAmount; // 使用的點數大於帳單總額時, 扣點數等於帳單總額
                    } else {
                        spentPoint = usedPoint;
                    }
                } else {
                    usedPoint = 0;
                    spentPoint = 0;
                }
            }

            // 更新畫面輸入點數
            if (spentPointInput != null) {
                // Writes back the deducted amount rather than what was typed, so the field shows
                // what the bill will really use.
                spentPointInput.setText(String.valueOf(spentPoint));
            }
        } else {
            spentPoint = 0;
            disableSpentPoint();
        }

        // 計算實付金額
        payAmount = totalAmount - spentPoint;
        // Prints the money left with a "$" prefix and thousands grouping, e.g. 1234 becomes
        // "$1,234", in the partner colour.
        spentMoney.setText("$" + moneyFormat.format(payAmount));
        spentMoney.setTextColor(ThemeConfig.getInstance().getPartnerColor());
    }

    // 儲存至遠端
    private void requestPayment(String passcode) {
        // Builds and sends the pay request. An empty passcode means the code comes from the
        // one-time tokens; otherwise the typed code is sent as is. spentPoint is split between the
        // partner provider and PiPoint, the remaining payAmount goes to the chosen card or bank,
        // and the bill total goes in "money". The reply goes to paymentResponseListener and
        // network errors to errorListener.
        String url = "";
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonPayMethod = new JSONObject();
        if (qrCodeInfo != null) {
            url = LorsaTraUniversalSDK.buildSdkUrl("/api/payqrcode/v2/pay");
        }
        try {
            if (qrCodeInfo != null) {
                // "other_data" is the bill's own string parsed as JSON, so a malformed value lands
                // in the catch below and shows the connection-failure dialog.
                jsonObject.put("other_data", new JSONObject(qrCodeInfo.getOtherData()));
            }
            // The point split only runs when some points are available. A priority provider is
            // drawn first up to its balance: with 300 points spent and a provider balance of 200,
            // the partner gets 200 and PiPoint 100. Otherwise PiPoint is drawn first in the same
            // way, and with a provider but no PiPoint everything goes to the provider.
            if (availablePoints > 0) {
                int partnerPoint = 0;
                int pipoint = 0;

                if (paymentInfo.getPointProvider() != null && paymentInfo.getPointProvider().isPriority()) {
                    if (spentPoint > paymentInfo.getPointProvider().getAmount()) {
                        partnerPoint = paymentInfo.getPointProvider().getAmount();
                        pipoint = spentPoint - partnerPoint;
                    } else {
                        partnerPoint = spentPoint;
                    }
                } else if (paymentInfo.getPiPoint() != null) {
                    if (spentPoint > paymentInfo.getPiPoint().getTotalPoints()) {
                        pipoint = paymentInfo.getPiPoint().getTotalPoints();
                        partnerPoint = spentPoint - pipoint;
                    } else {
                        pipoint = spentPoint;
                    }
                } else {
                    if (paymentInfo.getPointProvider() != null) {
                        partnerPoint = spentPoint;
                    }
                }

                // Zero shares are left out, so a payment covered by one source sends a single
                // point entry.
                if (paymentInfo.getPointProvider() != null && partnerPoint > 0) {
                    JSONObject jsonPartnerPoint = new JSONObject();
                    jsonPartnerPoint.put("id", paymentInfo.getPointProvider().getId());
                    jsonPartnerPoint.put("subtotal", partnerPoint);
                    jsonPartnerPoint.put("point_provider_id", paymentInfo.getPointProvider().getPointProviderId());
                    jsonPayMethod.put("partner_point", jsonPartnerPoint);
                }

                if (paymentInfo.getPiPoint() != null && pipoint > 0) {
                    JSONObject jsonPipoint = new JSONObject();
                    jsonPipoint.put("id", paymentInfo.getPiPoint().getPointsStatsId());
                    jsonPipoint.put("subtotal", pipoint);
                    jsonPayMethod.put("pipoint", jsonPipoint);
                }
            }

            // Adds the money source for the current mode; a None mode adds none. The bank gets
            // payAmount as is, while the card subtotal is payAmount when positive and 0 otherwise,
            // so a bill fully covered by points still names the card.
            if (paymentMode == PaymentType.AccountLink) {
                JSONObject jsonBank = new JSONObject();
                jsonBank.put("id", selectedAccountLink.getId());
                jsonBank.put("subtotal", payAmount);
                jsonPayMethod.put("bank", jsonBank);
            } else if (paymentMode == PaymentType.CreditCard) {
                JSONObject jsonCard = new JSONObject();
                jsonCard.put("id", selectedCard.getId());
                if (payAmount > 0) {
                    jsonCard.put("subtotal", payAmount);
                } else {
                    jsonCard.put("subtotal", 0);
                }
                jsonPayMethod.put("credit_card", jsonCard);
            }

            if (passcode.isEmpty()) {
                // The head token's OTP is read before buildPaymentCode runs, because that call
                // removes the head token; the payment code is the derived digits followed by that
                // same OTP. An empty token list throws here and ends in the catch below.
                String code =
                        codeDigits.get(0).getOtp();
                jsonObject.put("payment_code", buildPaymentCode() + code);
            } else {
                jsonObject.put("payment_code", passcode);
            }

            jsonObject.put("trans_mode", "pay");
            jsonObject.put("payment_method", jsonPayMethod);
            jsonObject.put("message", qrCodeInfo.getMessage());
            // The full bill is sent, not payAmount; the split is carried by payment_method.
            jsonObject.put("money", Integer.parseInt(qrCodeInfo.getBillAmount()));
            jsonObject.put("latitude", "");
            jsonObject.put("longitude", "");
            // A new random 16-character alphanumeric value is attached to each pay request.
            jsonObject.put("c", CipherHelper.randomAlphanumeric(16));
            // Loading is shown once the body is built; the catch dismisses it if building or
            // queuing the request throws.
            showLoading();

            SecureJsonRequest jsonRequest = new SecureJsonRequest(url, jsonObject, paymentResponseListener,
                    errorListener);

            LorsaTraUniversalSDK.getSdkInstance().addRequest(jsonRequest);
        } catch (Exception e) {
            dismissLoading();
            LorsaTraUniversalSDK.logException(e);
            new MessageDialogBuilder(this, R.string.connection_fail).show();
        }
    }

    /**
     * Reverse of enablePointInput: zeroes and locks the field and removes the "use all" tap from
     * totalPayLayout. Nothing happens if the field has not been looked up yet.
     */
    private void disableSpentPoint() {
        if (spentPointInput != null) {
            spentPointInput.setText("0");
            spentPointInput.setEnabled(false);
            spentPointInput.setFocusable(false);
            spentPointInput.setFocusableInTouchMode(false);
            if (totalPayLayout != null) {
                totalPayLayout.setEnabled(false);
                totalPayLayout.setOnClickListener(null);
            }
        }
    }

    /**
     * Lays out the card row. With no nickname only the last four digits show; otherwise the space
     * left is the screen width minus 91dp and the measured prefix, icon, more icon and value
     * widths. Paint.breakText counts how many nickname characters fit there and the title shows
     * that many, e.g. with 200px left and a nickname needing 300px, only the leading characters
     * that fit in 200px appear.
     */
    private void updatePaymentText() {
        if (selectedCard.getNickname().isEmpty()) {
            paymentTitle.setVisibility(View.GONE);
            paymentValue.setText(selectedCard.getLast4Code());
        } else {
            float totalWidth;
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int screenWidth = displaymetrics.widthPixels;
            totalWidth = screenWidth - DensityUtil.dpToPx(91.0F);
            totalWidth -= measureViewWidth((View) prefixText);
            totalWidth -= measureViewWidth((View) paymentImage);
            totalWidth -= measureViewWidth((View) paymentMoreIcon);
            float availableWidthForPaymentTitle = totalWidth;
            availableWidthForPaymentTitle -= measureViewWidth((View) paymentValue);
            Paint mPaintTitle = paymentTitle.getPaint();
            mPaintTitle.setSubpixelText(true);
            int numberOfWords = mPaintTitle.breakText(selectedCard.getNickname(), 0,
                    selectedCard.getNickname().length(), true, availableWidthForPaymentTitle, null);
            String newText = selectedCard.getNickname().substring(0, numberOfWords);
            // The whole nickname fit, so it is shown untrimmed beside the last four digits.
            if (newText.length() == selectedCard.getNickname().length()) {
                paymentValue.setText(selectedCard.getLast4Code());
                paymentTitle.setText(newText);
            } else {
                // When nothing fits, newText is empty, so the title is blank while the value keeps
                // the last four digits.
                if (numberOfWords == 0) {
                    // 空間不夠無法繪製
                    paymentValue.setText(selectedCard.getLast4Code());
                } else if (numberOfWords > selectedCard.getNickname().length()) {
                    paymentValue.setText(selectedCard.getLast4Code());
                }
                paymentTitle.setText(newText);
            }
        }
    }

    /**
     * Looks up the views and wires their listeners, then calls bindData and
     * updateSpentPoint(false). It reads qrCodeInfo and paymentInfo, so readIntentExtras must run
     * first. bindData later resets the total-row listener and the points field state according to
     * the point source found.
     */
    public final void initViews() {
        // The points row is made INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (!qrCodeInfo.isPipointAllowed()) {
            LinearLayout point_layout = findViewById(R.id.ll_point_mode);
            point_layout.setVisibility(View.INVISIBLE);
        }

        // 背景設定
        mainLayout = findViewById(R.id.ll_main);
        mainLayout.setBackgroundColor(ThemeConfig.getInstance().getNavigationBarColor());

        // 商家設定
        vendorName = findViewById(R.id.tv_vendor_name);
        storeName = findViewById(R.id.tv_store_name);
        partnerBillInfo = findViewById(R.id.tv_partner_bill_info_text);
        avatar = findViewById(R.id.iv_avatar);
        currencyText = findViewById(R.id.tv_currency_text);
        billAmount = findViewById(R.id.tv_bill_amount);
        // The flag is a string; only "true" makes the amount tappable, and a tap simply finishes
        // this activity, going back to the screen that started it.
        if ("true".equals(qrCodeInfo.getInputAllowed())) {
            billAmount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        payInfoText = findViewById(R.id.tv_pay_info_text);

        // 點數
        pointLayout = findViewById(R.id.ll_point);
        // A tap asks the SDK to update points; whether the row reacts is set later by bindData
        // through setClickable from pointEditable, which is why bindData must run after this
        // listener is set.
        pointLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LorsaTraUniversalSDK.notifyUpdatePoints();
            }
        });
        pointIcon = findViewById(R.id.iv_point_title);
        editIcon = findViewById(R.id.iv_edit);
        pointTitle = findViewById(R.id.tv_point_title);
        pointSubtitle = findViewById(R.id.tv_point_subtitle);
        totalPoint = findViewById(R.id.tv_total_point);
        spentPointTitle = findViewById(R.id.tv_spent_point_title);

        // 支付方式
        spentPointInput = findViewById(R.id.et_spent_point);
        // On gaining focus a value of 0 is cleared so the user can type without deleting it first;
        // a non-zero value is kept.
        spentPointInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //You have control over the EditText
                    if (!spentPointInput.getText().toString().trim().equals("")) {
                        // Integer.valueOf parses the field; it is only reached when the trimmed
                        // text is not empty.
                        int value = Integer.valueOf(spentPointInput.getText().toString()).intValue();
                        if (value == 0) {
                            spentPointInput.getText().clear();
                        }
                    }
                }
            }
        });
        spentPointInput.setOnKeyPreImeListener(this);
        // Done or Search, unless Shift is held, hides the keyboard, commits an empty field as "0"
        // and recomputes; updateSpentPoint runs even if the field had no focus. Other actions
        // return false so default handling goes on.
        spentPointInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE) {
                    if (event == null || !event.isShiftPressed()) {
                        hideKeyboard((Activity) context);
                        if (spentPointInput.hasFocus()) {
                            spentPointInput.clearFocus();
                            if (spentPointInput.getText().toString().trim().equals("")) {
                                spentPointInput.setText("0");
                            }
                        }
                        updateSpentPoint(false);
                        return true;
                    }
                }
                return false;
            }
        });
        spentMoney = findViewById(R.id.tv_spent_money);
        prefixText = findViewById(R.id.tv_prefix_text);
        paymentImage = findViewById(R.id.iv_payment_image);
        paymentTitle = findViewById(R.id.tv_payment_title);
        paymentValue = findViewById(R.id.tv_payment_value);
        // The change-payment row is wired only when the bill allows cards and the payment info
        // includes cards; otherwise paymentMoreIcon and changePaymentLayout stay null.
        if (qrCodeInfo.isCreditCardAllowed() && paymentInfo.isCardsIncluded()) {
            paymentMoreIcon = findViewById(R.id.iv_payment_more);
            paymentMoreIcon.setVisibility(View.VISIBLE);
            changePaymentLayout = findViewById(R.id.ll_changePaymentMode);
            changePaymentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog gets the bill as its filter plus the current mode and selections;
                    // it is locked when the flow came from the progress screen, and promotions are
                    // hidden.
                    PaymentModeDialog paymentModeDialog = PaymentModeDialog.newInstance();
                    paymentModeDialog.setFilter(qrCodeInfo);
                    paymentModeDialog.setMode(paymentMode);
                    paymentModeDialog.setSelectedCard(selectedCard);
                    paymentModeDialog.setSelectedAccountLink(selectedAccountLink);
                    paymentModeDialog.setShowPromo(false);
                    paymentModeDialog.setLocked(isFromProgress);
                    paymentModeDialog.setListener(new PaymentModeDialog.PaymentModeListener() {
                        @Override
                        public void onPaymentSelected(PaymentType paymentType, CreditCard selectedCard,
                                                      BankAccount selectedAccountLink) {
                            // Cards and bank accounts are compared by reference. Only a change of
                            // mode, of card or, in AccountLink mode, of account triggers a redraw.
                            if (paymentMode != paymentType || PaymentModeActivity.this.selectedCard != selectedCard
                                    || (paymentType == PaymentType.AccountLink
                                        && PaymentModeActivity.this.selectedAccountLink != selectedAccountLink)) {
                                paymentMode = paymentType;
                                PaymentModeActivity.this.selectedCard = selectedCard;
                                PaymentModeActivity.this.selectedAccountLink = selectedAccountLink;
                                updatePaymentMode(paymentType);
                            }
                        }

                        @Override
                        public void onVerified() {
                            // After verification in the progress flow, ProgressActivity is brought
                            // back with CLEAR_TOP and SINGLE_TOP, which clears activities above an
                            // existing instance; it is told to query the order when a payment url
                            // exists and to scan otherwise. Outside that flow this activity
                            // finishes and sends the finish broadcast.
                            if (isFromProgress) {
                                Intent intent = new Intent(PaymentModeActivity.this, ProgressActivity.class);
                                if (paymentUrl != null && !paymentUrl.isEmpty()) {
                                    intent.putExtra("PAYMENT_URL", paymentUrl);
                                    intent.putExtra("FUNCTION_MODE", "ORDER_QUERY");
                                } else {
                                    intent.putExtra("FUNCTION_MODE", "SCANNER");
                                }

                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else {
                                finish();
                                sendFinishBroadcast();
                            }
                        }

                        @Override
                        public void onAddCard() {
                            // Passes 4406 to notifyOpenFail and then calls finishAllActivities.
                            LorsaTraUniversalSDK.notifyOpenFail(4406);
                            finishAllActivities();
                        }
                    });
                    paymentModeDialog.show(getSupportFragmentManager(), "BottomSheet_PaymentModeDialog");
                }
            });
        }


        confirmButton = findViewById(R.id.bt_confirm);
        // Posted so it runs after layout, when getHeight returns the real height used for the
        // rounded background.
        confirmButton.post(new Runnable() {
            @Override
            public void run() {
                confirmButton.setBackground(ThemeConfig.createRoundedBackground(context, confirmButton.getHeight()));
                confirmButton.setTextColor(ThemeConfig.getInstance().getButtonTextColor());
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // supportFinger is the fingerprint support flag. When it is set the code is
                // derived from the OTP; otherwise the user types a payment code.
                if (supportFinger) {
                    requestPayment("");
                } else {
                    showPaymentCodeSheet();
                }
            }
        });
        // Tapping the total row applies "use all points"; enablePointInput replaces and
        // disableSpentPoint removes this listener later.
        totalPayLayout = findViewById(R.id.ll_total_pay);
        totalPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateSpentPoint(true);
            }
        });

        // bindData styles the point views and enables or disables input before updateSpentPoint
        // reads the field.
        bindData();
        updateSpentPoint(false);
    }

    /**
     * Registers pointsReceiver with the in-process LocalBroadcastManager for the points-update
     * action; pointsReceiver must be created first, as onCreate does.
     */
    public final void registerFinishReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("RECEIVER_ACTION_SCANNER_FINISH_UPDATE_POINTS");

        LocalBroadcastManager.getInstance(this).registerReceiver(
                pointsReceiver, filter);
    }

    /**
     * Redraws the merchant and point views from qrCodeInfo, paymentInfo and the fields
     * loadPointFields set; it runs again after partner points are fetched or cleared. Point
     * styling follows the source: a partner provider, even alongside PiPoint, uses its icon and
     * colours and enables input; PiPoint alone uses the built-in icon; with neither the row is
     * greyed and input disabled.
     */
    public final void bindData() {
        if (qrCodeInfo != null) {
            vendorName.setText(qrCodeInfo.getVendor());
            storeName.setText(qrCodeInfo.getStoreName());
            partnerBillInfo.setText(qrCodeInfo.getPartnerBillInfoText());

            // Glide loads the bill's avatar asynchronously and falls back to the bundled store
            // logo when loading fails.
            Glide.with(this)
                    .load(qrCodeInfo.getAvatar())
                    .error(R.drawable.img_store_logo)
                    .into(avatar);

            currencyText.setText(qrCodeInfo.getCurrencyText());
            billAmount.setText(moneyFormat.format(Integer.parseInt(qrCodeInfo.getBillAmount())));
            payInfoText.setText(qrCodeInfo.getPayInfoText());

            totalPoint.setText(totalPointText);
            pointTitle.setText(pointName);
            if (pointDescription != null && !pointDescription.isBlank()) {
                pointSubtitle.setText(pointDescription);
                pointSubtitle.setVisibility(View.VISIBLE);
            } else {
                pointSubtitle.setVisibility(View.GONE);
            }

            if (pointEditable) {
                editIcon.setVisibility(View.VISIBLE);
                pointLayout.setClickable(true);
            } else {
                editIcon.setVisibility(View.GONE);
                pointLayout.setClickable(false);
            }

            if (paymentInfo.getPointProvider() != null) {
                // Returning false from both callbacks lets Glide go on to set the image or error
                // as usual; the listener only toggles the icon's visibility.
                Glide.with(this)
                        .load(paymentInfo.getPointProvider().getIcon())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                                pointIcon.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {

                                pointIcon.setVisibility(View.VISIBLE);
                                return false;
                            }
                        })
                        .into(pointIcon);
                // The provider's colours may be invalid colour values; the
                // IllegalArgumentException is logged and the views keep their current colours.
                try {
                    totalPoint.setTextColor(paymentInfo.getPointProvider().getColorValue());
                    pointTitle.setTextColor(paymentInfo.getPointProvider().getTitleColorValue());
                    pointSubtitle.setTextColor(paymentInfo.getPointProvider().getSubtitleColorValue());
                } catch (IllegalArgumentException ex) {
                    LorsaTraUniversalSDK.logException(ex);
                }
                // Only the partner branch sets the field title; the other branches leave the
                // layout's own title.
                spentPointTitle.setText("折抵點數");
                enablePointInput();
            } else if (paymentInfo.getPiPoint() != null) {
                totalPoint.setTextColor(ContextCompat.getColor(this, R.color.logo_blue));
                pointTitle.setTextColor(Color.parseColor("#969696"));
                pointSubtitle.setTextColor(Color.parseColor("#969696"));
                pointIcon.setImageResource(R.drawable.ic_pipoint);
                pointIcon.setVisibility(View.VISIBLE);
                enablePointInput();
            } else {
                totalPoint.setTextColor(Color.parseColor("#969696"));
                pointTitle.setTextColor(Color.parseColor("#969696"));
                pointSubtitle.setVisibility(View.GONE);
                pointIcon.setVisibility(View.GONE);
                disableSpentPoint();
            }

            // A balance of zero or less greys the total whichever source styled it.
            if (availablePoints <= 0) {
                totalPoint.setTextColor(Color.parseColor("#969696"));
            }
        }
    }

    /**
     * With a non-empty vendor value the result is that value with pi_status appended; otherwise an
     * empty string is passed. The result goes to onReturnUrl before closePiActivity is called.
     */
    public final void returnWithUrl(String status) {
        String paymentResult = "";
        if (qrCodeInfo.getVendor() != null && !qrCodeInfo.getVendor().equals("")) {
            String url = qrCodeInfo.getVendor();
            String mergedUrl = appendQueryParam(url, "pi_status", status);
            paymentResult = mergedUrl;
        }
        LorsaTraUniversalSDK.onReturnUrl(paymentResult);
        LorsaTraUniversalSDK.closePiActivity(getApplicationContext());
    }

    /**
     * Asks the server for the outcome of a transaction that went through 3D verification; the
     * reply goes to paymentResultListener, and a failure to build the request shows the
     * connection-failure dialog.
     */
    public final void queryPaymentResult(String txnId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("txn_id", txnId);
            showLoading();
            SecureJsonRequest jsonRequest = new SecureJsonRequest(
                    LorsaTraUniversalSDK
                            .buildSdkUrl("/api/partner_qrcode/v1/pay/result"),
                    jsonObject, paymentResultListener, errorListener);

            LorsaTraUniversalSDK.getSdkInstance().addRequest(jsonRequest);
        } catch (Exception e) {
            dismissLoading();
            LorsaTraUniversalSDK.logException(e);
            new MessageDialogBuilder(this, R.string.connection_fail).show();
        }
    }

    /**
     * Returns UTF-16 code units, one per char, so "12" becomes {49, 50}; a surrogate pair gives
     * two entries.
     */
    public final int[] toCharCodes(String s) {
        // Produces an array of the specified length
        final int[] codePoints = new int[s.length()];
        // Converts the string to char codes
        for (int i = 0; i < s.length(); i++) {
            char character = s.charAt(i);
            codePoints[i] = character;
        }
        return codePoints;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pisdk_payment_mode;
    }

    @Override
    public boolean shouldConfirmClose() {
        return true;
    }

    /**
     * Request 269 is the 3D verification page opened by paymentResponseListener, and 88 the
     * forgot-code flow opened from the code sheet.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 269:
                // A missing data intent ends here without any feedback.
                if (resultCode == RESULT_OK) {
                    // Any result other than "success", including a missing one, counts as failure.
                    // When results are hidden or a vendor value exists, the status goes back via
                    // returnWithUrl; otherwise the server is queried with the transaction id and
                    // its answer decides which screen appears.
                    if (data != null) {
                        String result = data.getExtras().getString("THREE_D_VERIFICATION_RESULT");
                        String txnId = data.getExtras().getString("THREE_D_VERIFICATION_TXN");
                        String payResult = "success";
                        if (!"success".equals(result)) {
                            payResult = "failure";
                        }

                        if (!ThemeConfig.getInstance().isShowResult()) {
                            returnWithUrl(payResult);
                        } else if (qrCodeInfo.getVendor() != null && !qrCodeInfo.getVendor().isEmpty()) {
                            returnWithUrl(payResult);
                        } else {
                            queryPaymentResult(txnId);
                        }
                    }
                } else {
                    new MessageDialogBuilder(this, R.string.connection_fail).show();
                }
                break;
            case 88:
                // After the code reset succeeds, the sheet still held drops its error state.
                if (resultCode == RESULT_OK) {
                    if (paymentCodeSheet != null) {
                        paymentCodeSheet.setShowError(false);
                    }
                }
                break;
        }
    }

    /**
     * Order matters: readIntentExtras fills the fields initViews reads, and the mode is chosen
     * after the views exist because updatePaymentMode draws into them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("付款", "");

        // 讀取參數
        readIntentExtras();

        // 初始化控件
        initViews();

        // On re-creation the saved mode is reapplied; a saved card or account replaces the default
        // readIntentExtras chose, and a None or missing mode falls back to automatic choice.
        if (savedInstanceState != null) {
            // 取得上次附款方式
            PaymentType mode = (PaymentType) savedInstanceState.getSerializable("state_use_payment_mode");
            if (mode == null || mode == PaymentType.None) {
                // 自動選擇方式
                selectDefaultPaymentMode();
            } else {
                CreditCard card = (CreditCard) savedInstanceState.getSerializable("state_select_card");
                BankAccount account = (BankAccount) savedInstanceState.getSerializable("state_select_account_link");
                if (card != null) {
                    selectedCard = card;
                }
                if (account != null) {
                    selectedAccountLink = account;
                }
                updatePaymentMode(mode);
            }
        } else {
            // 自動選擇方式
            selectDefaultPaymentMode();
        }

        // The receiver has to exist before registerFinishReceiver passes it to
        // LocalBroadcastManager.
        pointsReceiver = new PointsUpdateReceiver();
        registerFinishReceiver();

        // The callback removes itself before re-dispatching back, so the default back action runs
        // instead of this callback again.
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isInputMoney) {
                    remove();
                    PaymentModeActivity.this.getOnBackPressedDispatcher().onBackPressed();
                } else if (isFromProgress) {
                    // From the progress flow with a payment url, closing needs confirmation; OK
                    // calls closePiActivity and cancel leaves the screen as is.
                    if (paymentUrl != null && !paymentUrl.isEmpty()) {
                        ConfirmMessageDialog dialog = new ConfirmMessageDialog(
                                PaymentModeActivity.this,
                                PaymentModeActivity.this.getResources().getString(R.string.dialog_close_pi_sdk));
                        dialog.setCloseText(LorsaTraUniversalSDK.getAppContext().getString(R.string.cancel));
                        dialog.setOkText(getResources().getString(R.string.ok));
                        dialog.setListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onClose() {
                            }

                            @Override
                            public void onOk() {
                                LorsaTraUniversalSDK.closePiActivity(PaymentModeActivity.this);
                            }
                        });
                        dialog.show();
                    } else {
                        // From the scanner, ScannerActivity is reopened with IS_FROM_PROGRESS and
                        // the payment url if present, and this activity finishes.
                        if (isFromScanner) {
                            Intent intent = new Intent(PaymentModeActivity.this, ScannerActivity.class);

                            // Add the payment URL
                            if (paymentUrl != null && !paymentUrl.isEmpty()) {
                                intent.putExtra("PAYMENT_URL", paymentUrl);
                            }

                            intent.putExtra("IS_FROM_PROGRESS", true);
                            startActivity(intent);
                            finish();
                        } else {
                            remove();
                            PaymentModeActivity.this.getOnBackPressedDispatcher().onBackPressed();
                        }
                    }
                } else {
                    remove();
                    PaymentModeActivity.this.getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        dismissLoading();
        // Matches the registration in onCreate; the null check covers a destroy before the
        // receiver was created.
        if (pointsReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(pointsReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Taking focus and then calling onPreImeKey clears the focus again and commits the field,
        // so each resume recomputes the amounts from the current input.
        if (spentPointInput.requestFocus()) {
            onPreImeKey();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys match those onCreate reads back; card and account are stored only when selected, so
        // a missing key restores as null and the default stays.
        outState.putSerializable("state_use_payment_mode", paymentMode);
        if (selectedCard != null) {
            outState.putSerializable("state_select_card", selectedCard);
        }
        if (selectedAccountLink != null) {
            outState.putSerializable("state_select_account_link", selectedAccountLink);
        }
    }

    /**
     * Sends a local broadcast with the finish-input-money action to any in-process receiver
     * registered for it.
     */
    public void sendFinishBroadcast() {
        Intent intent = new Intent();
        intent.setAction("RECEIVER_ACTION_FINISH_INPUT_MONEY_ACTIVITY");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    // 由一次性密碼產生支付碼
    public final String buildPaymentCode() {
        // Derives digits from the head token's OTP: the i-th character is paired with its mirror
        // from the end, and the absolute difference of their codes mod 10 is appended. For
        // "123456" the codes 49..54 give |49-54|=5, |50-53|=3, |51-52|=1, so "531". An odd-length
        // OTP ignores its middle character. With no barcode list an empty string is returned and
        // nothing is consumed.
        if (paymentSource != null) {
            int[] flags = toCharCodes(codeDigits.get(0).getOtp());
            int[] passCode = new int[flags.length / 2];
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < flags.length / 2; i++) {
                passCode[i] = Math.abs(flags[i] - flags[(flags.length) - 1 - i]) % 10;
                sb.append(passCode[i]);
            }

            // 一次性密碼，用過即移除
            codeDigits.remove(0);

            // The token was removed just before, so the next payment uses the next token.
            return sb.toString();
        }

        return "";
    }


    /**
     * 啟用持有點數的輸入框
     */
    public final void enablePointInput() {
        // Makes the points field editable again and restores the "use all" tap on the total row;
        // the row listener is only set once the row has been looked up.
        if (spentPointInput != null) {
            spentPointInput.setFocusableInTouchMode(true);
            spentPointInput.setFocusable(true);
            spentPointInput.setEnabled(true);
            if (totalPayLayout != null) {
                totalPayLayout.setEnabled(true);
                totalPayLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updateSpentPoint(true);
                    }
                });
            }
        }
    }

    /**
     * 載入點數欄位
     */
    public final void loadPointFields() {
        // Sets pointName, availablePoints, totalPointText, pointDescription and pointEditable from
        // whichever point sources paymentInfo holds. With both, the balances add up (100 PiPoint
        // plus 50 partner gives 150, shown after the provider's symbol) and the provider supplies
        // title, subtitle and editability. bindData draws these fields.
        PiPoint piPoint = paymentInfo.getPiPoint();
        PointProvider pointProvider = paymentInfo.getPointProvider();
        if (piPoint != null && pointProvider != null) {
            this.pointName = pointProvider.getTitle();
            this.availablePoints = piPoint.getTotalPoints() + pointProvider.getAmount();
            this.totalPointText = pointProvider.getInitialSymbol() +
                    (piPoint.getTotalPoints() + pointProvider.getAmount());
            this.pointDescription = pointProvider.getSubtitle();
            this.pointEditable = pointProvider.isEditable();
        } else if (piPoint != null) {
            // PiPoint alone takes its own formatted total text rather than building one.
            this.pointName = "P幣";
            this.availablePoints = piPoint.getTotalPoints();
            this.totalPointText = piPoint.getTotalPointsText();
        } else if (pointProvider != null) {
            this.pointName = pointProvider.getTitle();
            this.availablePoints = pointProvider.getAmount();
            this.totalPointText = pointProvider.getInitialSymbol() + pointProvider.getAmountText();
            this.pointDescription = pointProvider.getSubtitle();
            this.pointEditable = pointProvider.isEditable();
        } else {
            // With neither source the failure label, a zero balance and a non-editable row are
            // used.
            this.pointName = "點數拉取失敗";
            this.availablePoints = 0;
            this.pointDescription = "";
            this.totalPointText = String.valueOf(0);
            this.pointEditable = false;
        }
    }

    /**
     * 自動選擇付費方式
     */
    public final void selectDefaultPaymentMode() {
        // 自動選擇方式
        ArrayList list = PaymentMethods.getPaymentMethods();
        // Walks the preferred method order; the first entry that the bill allows and whose list is
        // non-empty is applied and sets autoSelected.
        for (int i = 0; i < list.size(); i++) {
            String mode = (String) list.get(i);

            // 判斷螢幕上顯示是信用卡付費方式
            if (qrCodeInfo.isCreditCardAllowed() && mode.equals("credit_card")) {
                if (creditCards != null && !creditCards.isEmpty()) {
                    updatePaymentMode(PaymentType.CreditCard);
                    autoSelected = true;
                    break;
                }
            }

            // 判斷螢幕上顯示是帳戶付費方式
            if (qrCodeInfo.isAccountLinksAllowed() && mode.equals("account_links")) {
                if (accountLinks != null && !accountLinks.isEmpty()) {
                    updatePaymentMode(PaymentType.AccountLink);
                    autoSelected = true;
                    break;
                }
            }
        }

        // Falls back to the default order with the same rules; if nothing matches, the mode stays
        // None. autoSelected is set only by the first pass.
        if (!autoSelected) {
            // 預設選擇方式
            ArrayList defaultList = PaymentMethods.getDefaultMethods();
            for (int i = 0; i < defaultList.size(); i++) {
                String mode = (String) defaultList.get(i);

                // 判斷螢幕上顯示是信用卡付費方式
                if (qrCodeInfo.isCreditCardAllowed() && mode.equals("credit_card")) {
                    if (creditCards != null && !creditCards.isEmpty()) {
                        updatePaymentMode(PaymentType.CreditCard);
                        break;
                    }
                }

                // 判斷螢幕上顯示是帳戶付費方式
                if (qrCodeInfo.isAccountLinksAllowed() && mode.equals("account_links")) {
                    if (accountLinks != null && !accountLinks.isEmpty()) {
                        updatePaymentMode(PaymentType.AccountLink);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 讀取參數
     */
    public final void readIntentExtras() {
        // Reads the bill and flow flags from the launch intent, then payment info and barcode
        // tokens from the SDK; these feed loadPointFields, the card and account defaults and
        // supportFinger.
        qrCodeInfo = (BillInfo) getIntent().getSerializableExtra("QRCODE_PARSER");
        paymentUrl = getIntent().getStringExtra("PAYMENT_URL");
        isFromProgress = getIntent().getBooleanExtra("IS_FROM_PROGRESS", false);
        isInputMoney = getIntent().getBooleanExtra("IS_INPUT_MONEY", false);
        isFromScanner = getIntent().getBooleanExtra("IS_FROM_SCANNER", false);

        // 取得會員資訊
        paymentInfo = LorsaTraUniversalSDK.getPaymentInfo();
        // 取得掃描結果
        paymentSource = LorsaTraUniversalSDK.getBarcodeList();

        // Without a barcode list codeDigits stays null.
        if (paymentSource != null) {
            codeDigits = paymentSource.getBarcodes();
        }

        // 設定是否支援指紋辨識
        supportFinger = paymentInfo.isSupportFinger();

        // 點數資料
        loadPointFields();

        // 取得信用卡資訊
        if (paymentInfo.getAvailableCards() != null) {
            // Cards are read from PaymentRepository only when paymentInfo reports available cards;
            // getDefaultCard picks the initial selectedCard.
            creditCards = PaymentRepository.getInstance().getCreditCards();
            if (creditCards != null) {
                selectedCard = PaymentRepository.getInstance().getDefaultCard(creditCards, true);
            }
        }

        // 帳戶資料
        this.accountLinks = paymentInfo.getLinkedAccounts();
        // The first linked account becomes the default selection.
        if (accountLinks != null && !accountLinks.isEmpty()) {
            this.selectedAccountLink = (BankAccount) accountLinks.get(0);
        }
    }

    /**
     * 顯示支付碼視窗
     */
    public final void showPaymentCodeSheet() {
        // Builds a new sheet on each call; when needsRefresh is set it opens in its error state,
        // and the flag is cleared after showing so a later open starts clean. An entered code goes
        // straight to requestPayment as the passcode.
        paymentCodeSheet = PaymentCodeDialog.newInstance();
        if (needsRefresh) {
            paymentCodeSheet.setShowError(true);
        }
        paymentCodeSheet.setConfirmMode(true);
        paymentCodeSheet.setListener(new PaymentCodeDialog.PaymentCodeListener() {
            @Override
            public void onPaymentCodeEntered(String paymentCode) {
                requestPayment(paymentCode);
            }

            @Override
            public void onError() {
            }

            @Override
            public void onForgetPassword() {
                // The forgot-code flow passes the stored masked name under the MOBILE_NUMBER key
                // and returns with request code 88.
                String maskedNickName = LorsaTraUniversalSDK.getPreferences().getString("PREFS_MASKED_NICK_NAME");

                Intent intentLink = new Intent(PaymentModeActivity.this, LinkIdnoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("MOBILE_NUMBER", maskedNickName);
                bundle.putString("FROM", "FLOW_FORGET_PAYMENT_CODE");
                intentLink.putExtras(bundle);
                startActivityForResult(intentLink, 88);
            }

            @Override
            public void onClose() {
            }
        });
        paymentCodeSheet.show(getSupportFragmentManager(), "BottomSheet_PaymentModeDialog");
        needsRefresh = false;
    }

    /**
     * 重新取得合作商家積點
     */
    public final void fetchPartnerPoint() {
        // Refetches partner points, sending receiver_user_id when the bill has one. Success needs
        // both the outer "status" and the inner "result", parsed from the "response" string, to be
        // "success"; then paymentInfo is updated, the fields reloaded, the views rebound and the
        // input reset before recomputing. Every other outcome, including network and parse errors,
        // goes to refreshPointData.
        try {
            showLoading();

            JSONObject jsonObject = new JSONObject();

            if (qrCodeInfo.getReceiverUserId() != null && !Objects.equals(qrCodeInfo.getReceiverUserId(), "")) {
                jsonObject.put("receiver_user_id", qrCodeInfo.getReceiverUserId());
            }

            SecureJsonRequest jsonRequest = new SecureJsonRequest(
                    LorsaTraUniversalSDK
                            .buildSdkUrl("/api/wallet/get-partner-point"),
                    jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                String status = response.getString("status");
                                if ("success".equals(status)) {
                                    dismissLoading();
                                    JSONObject jsonResponse = new JSONObject(response.getString("response"));
                                    String result = jsonResponse.getString("result");

                                    if ("success".equals(result)) {
                                        // 更新取得的點數
                                        paymentInfo.updateFromJson(jsonResponse);

                                        // 更新點數相關欄位
                                        loadPointFields();

                                        // 重新綁定畫面
                                        bindData();

                                        // Resetting to 0 keeps an amount typed against the old
                                        // balance from carrying over.
                                        spentPointInput.setText("0");
                                        updateSpentPoint(false);
                                    } else {
                                        // 結果非 success
                                        refreshPointData();
                                        LorsaTraUniversalSDK.logError("result != success");
                                    }
                                } else {
                                    // 查詢非 success
                                    refreshPointData();
                                    LorsaTraUniversalSDK.logError("status != success");
                                }
                            } catch (Exception e) {
                                // 解析錯誤
                                refreshPointData();
                                LorsaTraUniversalSDK.logError(e.getMessage());
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // 網路錯誤
                            refreshPointData();
                            LorsaTraUniversalSDK.logError(error.getMessage());
                        }
                    });

            LorsaTraUniversalSDK.getSdkInstance().addRequest(jsonRequest);
        } catch (Exception e) {
            // 其他錯誤
            refreshPointData();
            LorsaTraUniversalSDK.logException(e);
        }
    }

    /**
     * Fallback after a failed point fetch: dismisses loading, has paymentInfo clear its points,
     * then reloads the fields and rebinds; errors here are only logged.
     */
    public final void refreshPointData() {
        try {
            dismissLoading();

            // 點數取得失敗時重設點數顯示
            paymentInfo.clearPoints();
            loadPointFields();
            bindData();
        } catch (Exception e) {
            LorsaTraUniversalSDK.logException(e);
        }
    }

    /**
     * 接收點數更新訊號
     */
    public class PointsUpdateReceiver extends BroadcastReceiver {
        /**
         * Inner class, so it reaches paymentInfo and fetchPartnerPoint directly; updates for a
         * provider that is not editable are ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("RECEIVER_ACTION_SCANNER_FINISH_UPDATE_POINTS".equals(intent.getAction())) {
                // 如果不可以編輯不用更新點數
                if (!paymentInfo.getPointProvider().isEditable()) {
                    return;
                }

                // 重新取得合作商家積點
                fetchPartnerPoint();
            }
        }
    }
}
