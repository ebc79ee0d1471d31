/*
 * Shows a payment code as both a Code 128 barcode and a QR code, refreshed from a queue of
 * one-time tokens. onCreate loads session state, builds the views and picks a payment mode.
 * applyPaymentMode then calls processQueue, which takes the head token and either derives the code
 * locally through BarcodeFactory or asks the server for it; an empty queue triggers a create
 * request that refills it. updateBarcodeView hands the code to BarcodeRenderTask, whose result
 * starts a five-minute countdown that ends in a refresh or password prompt. A points panel and
 * switch, kept in sync by updatePointInfo and refreshUi, change the code type and the request
 * body.
 */
package tw.com.quavazo.android.pipayuniversalsdk.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.payment.ui.ConfirmDialog;
import app.payment.ui.ConfirmMessageDialog;
import app.payment.ui.MessageDialogBuilder;
import app.payment.ui.PaymentModeDialog;
import app.payment.ui.ReceiptCodeDialog;

import barcode.BarcodeList;
import barcode.BarcodeToken;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.zxing.BarcodeFormat;

import network.SecureJsonRequest;

import payment.BankAccount;
import payment.CreditCard;
import payment.PaymentInfo;
import payment.PiPoint;
import payment.PointProvider;

import payment.flow.DensityUtil;

import lorsatra.barcode.BarcodeUtil;
import lorsatra.payment.KeyValue;
import lorsatra.theme.PaymentMethods;
import lorsatra.theme.PaymentType;
import lorsatra.theme.ThemeConfig;

import repository.BarcodeFactory;
import repository.PaymentRepository;

import java.text.NumberFormat;
import java.util.ArrayList;

import org.json.JSONObject;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;
import tw.com.quavazo.android.pipayuniversalsdk.R;

/**
 * Helpers called here without a definition, such as showLoading, dismissLoading,
 * finishAllActivities and the two-argument setTitle, are inherited from PiBaseActivity, and
 * getLayoutResId and shouldConfirmClose override its methods.
 */
public class BarCodeActivity extends PiBaseActivity {

    public LinearLayout barcodeBackLayout, barcodeCloseLayout, receiptLayout, paymentModeLayout;
    public RelativeLayout qrCodeLayout;
    public LinearLayout barcodeContainer;
    public ImageView barcodeImage, qrCodeImage, logoImage, paymentImage, paymentMoreIcon;
    public LinearLayout refreshLayout, pointLayout;
    public ImageView refreshIcon, pointIcon, editIcon;
    public SwitchCompat toggleSwitch;
    public TextView countdownText, paymentTitle, paymentValue, barcodeText, prefixText;
    public TextView pointTitleText, pointAmountText, pointSubtitleText;

    /**
     * Holds the running five-minute code timer; startCountdown cancels the old one before making a
     * new one, and onDestroy cancels it for good.
     */
    public CountDownTimer countDownTimer;
    /**
     * Set only in onDestroy; startCountdown and the timer's onFinish check it so no timer starts
     * and no dialog opens after the activity is destroyed.
     */
    public boolean sessionEnded = false;
    /**
     * Counts codes passed to updateBarcodeView; once it exceeds maxRefreshCount the code is no
     * longer drawn and the password dialog is shown instead. With 999, the 1000th code is the
     * first one refused.
     */
    public int refreshCount = 0;
    public int maxRefreshCount = 999;
    public boolean expired = false;
    public boolean pendingPassword = false;

    /**
     * Linked bank accounts from the session; the first becomes selectedAccount in initFromSdk.
     */
    public ArrayList accountLinks;
    /**
     * Cards from PaymentRepository.getCreditCards, loaded only when the session reports available
     * cards; selectDefaultPaymentMode picks card mode only when this list is non-empty.
     */
    public ArrayList creditCards;
    public CreditCard selectedCard;
    public BankAccount selectedAccount;
    /**
     * Tokens from the latest BarcodeList. processQueue removes the head on each refresh, and when
     * the list is null or empty a create request refills it.
     */
    public ArrayList pendingQueue;
    /**
     * Starts as the PAYMENT_CODE intent extra; with fingerprint support processQueue replaces it
     * with digits derived from each token's OTP.
     */
    public String paymentCode;
    /**
     * Code-type string from resolvePaymentType, passed to BarcodeFactory; it keeps its previous
     * value, null at first, when no branch of resolvePaymentType applies.
     */
    public String paymentType;
    /**
     * Token consumed by the last processQueue call; its OTP goes into the online request,
     * including retries from the error dialog.
     */
    public BarcodeToken currentOtpItem;
    public PaymentInfo sessionData;
    /**
     * Response of the last create request, or the SDK's stored list at start.
     */
    public BarcodeList createResult;
    public PointsUpdateReceiver pointsReceiver;
    public MessageDialogBuilder alertDialog;
    public ConstraintLayout mainLayout;

    /**
     * Placeholder sizes; initViews overwrites them from the real display metrics before any code
     * is drawn.
     */
    public int screenWidth = 480;
    public int screenHeight = 800;
    public float density = 1.0f;
    public int barcodeWidth = 480;
    public int barcodeHeight = 480;
    public boolean supportFinger = false;
    // Set once a configured payment method was applied as the default.
    public boolean paymentModeChosen = false;
    /**
     * Points state computed by updatePointInfo and shown by refreshUi; pointBalance also decides
     * whether the points switch can be turned on and whether points go into the online request.
     */
    public String pointsText = "0";
    public int pointBalance = 0;
    public String pointLabel = "";
    public String subtitleText = "";
    public boolean pointsEnabled = false;
    /**
     * True while a create request is in flight, so repeated empty-queue calls send only one; every
     * path of requestCreateBarcode clears it.
     */
    public boolean creating = false;
    /**
     * None until applyPaymentMode runs; with None, resolvePaymentType leaves paymentType unchanged
     * and the online request sends neither bank nor card.
     */
    public PaymentType paymentMode = PaymentType.None;
    /**
     * Code waiting to be drawn. processQueue or the online response fills it, and
     * updateBarcodeView clears it once rendering starts, so a null here means no new code was
     * produced.
     */
    public KeyValue barcodeData = null;
    public boolean isTablet = false;
    /**
     * From the IS_FROM_PROGRESS extra: hides the back arrow, sends close and back through a
     * confirmation dialog and locks the payment mode dialog.
     */
    public boolean fromProgress = false;
    public int clickCount = 0;


    /**
     * Copies session state from the SDK's static getters and the intent into fields. It must run
     * before initViews, which reads sessionData, and sessionData must not be null because its
     * methods are called unchecked.
     */
    public final void initFromSdk() {
        this.sessionData = LorsaTraUniversalSDK.getPaymentInfo();
        this.createResult = LorsaTraUniversalSDK.getBarcodeList();
        if (createResult != null) {
            // If no list is stored, pendingQueue stays null and the first processQueue sends a
            // create request.
            pendingQueue = this.createResult.getBarcodes();
        }
        this.paymentCode = getIntent().getStringExtra("PAYMENT_CODE");
        this.supportFinger = this.sessionData.isSupportFinger();
        this.fromProgress = getIntent().getBooleanExtra("IS_FROM_PROGRESS", false);

        // Only computes the point fields here; refreshUi shows them once the views exist.
        updatePointInfo();
        // Cards are loaded only when the session has available cards, and the repository picks the
        // default card among them.
        if (sessionData.getAvailableCards() != null) {
            creditCards = PaymentRepository.getInstance().getCreditCards();
            if (creditCards != null)
                selectedCard = PaymentRepository.getInstance().getDefaultCard(creditCards, Boolean.TRUE);
        }

        // The first linked account is the default; an empty or null list leaves selectedAccount
        // null, which applyPaymentMode treats as nothing to show.
        accountLinks = sessionData.getLinkedAccounts();
        if (accountLinks != null && !accountLinks.isEmpty()) {
            selectedAccount = (BankAccount) accountLinks.get(0);
        }

    }

    /**
     * Finds the views, sizes the code images from the screen metrics and wires all click handlers;
     * it needs sessionData from initFromSdk.
     */
    private void initViews() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.density = (float) getResources().getDisplayMetrics().density;
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;

        // Both branches keep the full pixel size, so isTablet is the only result; it is later
        // passed to ReceiptCodeDialog.
        if (DensityUtil.isTablet(metrics)) {
            this.isTablet = true;
            screenWidth = (int) (metrics.widthPixels);
            screenHeight = (int) (metrics.heightPixels);
        } else {
            this.isTablet = false;
            screenWidth = (int) (metrics.widthPixels);
            screenHeight = (int) (metrics.heightPixels);
        }

        mainLayout = (ConstraintLayout) findViewById(R.id.ll_main);
        mainLayout.setBackgroundColor(ThemeConfig.getInstance().getNavigationBarColor());

        barcodeBackLayout = (LinearLayout) findViewById(R.id.layout_back);
        barcodeBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatching instead of finishing lets the OnBackPressedCallback added in
                // onCreate decide, so the progress flow still gets its confirmation.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
        if (fromProgress)
            barcodeBackLayout.setVisibility(View.GONE);

        barcodeCloseLayout = (LinearLayout) findViewById(R.id.layout_close);
        barcodeCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside the progress flow, closing needs confirmation; otherwise
                // finishAllActivities runs at once.
                if (fromProgress) {
                    showCloseDialog();
                    return;
                }
                finishAllActivities();
            }
        });


        countdownText = (TextView) findViewById(R.id.tv_countdown);

        barcodeContainer = (LinearLayout) findViewById(R.id.ll_familymart_barcode_container);
        barcodeImage = (ImageView) findViewById(R.id.iv_barcode);
        // The barcode is 80% of the screen width and a quarter of the width tall; at 1080 px wide
        // that is 864 x 270.
        this.barcodeWidth = (int) (screenWidth * 0.8);
        this.barcodeHeight = (int) (screenWidth / 4);
        barcodeImage.setLayoutParams(new LinearLayout.LayoutParams(barcodeWidth, barcodeHeight));
        barcodeText = (TextView) findViewById(R.id.barcode_string);

        qrCodeLayout = (RelativeLayout) findViewById(R.id.layout_qrcode);
        // The QR area is a square 24% of the screen height; at 2400 px tall the side is 576 px.
        int qrCodeWidth = (int)(screenHeight * 0.4 * 0.6);
        qrCodeLayout.setLayoutParams(new LinearLayout.LayoutParams(qrCodeWidth, qrCodeWidth));
        qrCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label appears only on exactly the tenth tap; later taps keep counting
                // without changing the title.
                clickCount++;
                if (clickCount == 10) {
                    setTitle("SDK 1.9.0 " + LorsaTraUniversalSDK.getAppEnvironment(), "");
                }
            }
        });

        qrCodeImage = (ImageView) findViewById(R.id.iv_qrcode);
        logoImage = (ImageView) findViewById(R.id.ic_icon);
        // The logo is a square 5.6% of the screen width: at 1080 px, 1080 x 0.4 x 0.7 x 0.2 =
        // 60.48, truncated to 60 px, centered over the QR code.
        RelativeLayout.LayoutParams logoLayoutParams = new RelativeLayout.LayoutParams((int)(screenWidth * 0.4 * 0.7 * 0.2), (int)(screenWidth * 0.4 * 0.7 * 0.2));
        logoLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        logoImage.setLayoutParams(logoLayoutParams);
        logoImage.setVisibility(ThemeConfig.getInstance().isShowPiIcon()
                ? View.VISIBLE : View.GONE);

        refreshIcon = (ImageView) findViewById(R.id.iv_refresh);
        refreshIcon.setColorFilter(ThemeConfig.getInstance().getPartnerColor());
        refreshLayout = (LinearLayout) findViewById(R.id.ll_refresh);
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Draws the next token from the queue, or requests new tokens if it is empty.
                processQueue();
            }
        });

        toggleSwitch = (SwitchCompat) findViewById(R.id.sc_switch);
        toggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch state is saved in ThemeConfig, which refreshUi reads back, and a new
                // code is made because the code type letter and the online points depend on it.
                // refreshUi's setChecked also lands here when it changes the state.
                ThemeConfig.getInstance().setPointsSwitch(isChecked);
                processQueue();
            }
        });

        pointLayout = (LinearLayout) findViewById(R.id.ll_point);
        pointLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // refreshUi makes this row clickable only when the point provider is editable.
                LorsaTraUniversalSDK.notifyUpdatePoints();
            }
        });
        pointIcon = (ImageView) findViewById(R.id.iv_point_title);
        pointTitleText = (TextView) findViewById(R.id.tv_point_title);
        pointAmountText = (TextView) findViewById(R.id.tv_point_amount);
        pointSubtitleText = (TextView) findViewById(R.id.tv_point_subtitle);
        editIcon = (ImageView) findViewById(R.id.iv_edit);

        prefixText = (TextView) findViewById(R.id.tv_prefix_text);
        paymentImage = (ImageView) findViewById(R.id.iv_payment_image);
        paymentTitle = (TextView) findViewById(R.id.tv_payment_title);
        paymentValue = (TextView) findViewById(R.id.tv_payment_value);

        receiptLayout = (LinearLayout) findViewById(R.id.ll_receiptcode);
        // The receipt row shows only when the session has an invoice carrier with a non-empty id,
        // matching the check in showReceiptDialog.
        if (sessionData.getInvoiceCarrier() == null || sessionData.getInvoiceCarrier().getCarrierId().isEmpty())
            receiptLayout.setVisibility(View.GONE);
        else
            receiptLayout.setVisibility(View.VISIBLE);
        receiptLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReceiptDialog();
            }
        });


        // The mode picker exists only when cards are included; otherwise paymentMoreIcon stays
        // null and fitPaymentTitle counts its width as zero.
        if (sessionData.isCardsIncluded()) {

            paymentMoreIcon = (ImageView) findViewById(R.id.iv_payment_more);
            paymentMoreIcon.setVisibility(View.VISIBLE);
            paymentModeLayout = (LinearLayout) findViewById(R.id.ll_changePaymentMode);
            paymentModeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog gets the current mode and selections so it can mark them, and is
                    // locked in the progress flow.
                    PaymentModeDialog dialog = PaymentModeDialog.newInstance();
                    dialog.setMode(paymentMode);
                    dialog.setSelectedCard(selectedCard);
                    dialog.setSelectedAccountLink(selectedAccount);
                    dialog.setLocked(fromProgress);
                    dialog.setListener(new PaymentModeDialog.PaymentModeListener() {
                        @Override
                        public void onPaymentSelected(PaymentType type, CreditCard card, BankAccount accountLink) {
                            // Nothing to do if the selection is unchanged.
                            if (paymentMode == type && selectedCard == card
                                    && (type != PaymentType.AccountLink || selectedAccount == accountLink)) {
                                return;
                            }
                            // Type, card and bank account are compared by reference only.
                            paymentMode = type;
                            selectedCard = card;
                            selectedAccount = accountLink;
                            // applyPaymentMode redraws the payment row and makes a new code for
                            // the new selection.
                            applyPaymentMode(type);
                        }

                        @Override
                        public void onVerified() {
                            // In the progress flow, ProgressActivity is started with FUNCTION_MODE
                            // BARCODE and FLAG_ACTIVITY_SINGLE_TOP, so an instance already on top
                            // receives the intent instead of a new one being created; this screen
                            // then closes either way.
                            if (fromProgress) {
                                Intent intent = new Intent(BarCodeActivity.this, ProgressActivity.class);
                                intent.putExtra("FUNCTION_MODE", "BARCODE");
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                                finish();
                            } else {
                                finish();
                            }
                        }

                        @Override
                        public void onAddCard() {
                            // Adding a card is not handled here: the SDK is told of an open
                            // failure with code 4406 and this screen closes.
                            LorsaTraUniversalSDK.notifyOpenFail(4406);
                            finish();
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "BottomSheet_PaymentModeDialog");
                }
            });
        }
    }

    // The card index is encoded as a letter whose offset depends on the points switch.
    private void resolvePaymentType() {

        // Example: the second card in the repository list with the switch off gives 64 + 2 = 'B';
        // with the switch on, 70 + 2 = 'H'. A card not found gives index 0 and an empty string; a
        // null card returns without changing paymentType.
        if (!toggleSwitch.isChecked() && paymentMode == PaymentType.CreditCard) {
            if (selectedCard == null) {
                return;
            }
            int index = indexOfCard(selectedCard);
            paymentType = indexToLetter(index);
        } else if (toggleSwitch.isChecked() && paymentMode == PaymentType.CreditCard) {
            if (selectedCard == null) {
                return;
            }
            int index = indexOfCard(selectedCard);
            paymentType = indexToShiftedLetter(index);
        } else if (!toggleSwitch.isChecked() && paymentMode == PaymentType.AccountLink) {
            // Account links use fixed letters, O without points and P with them.
            paymentType = "O";
        } else if (toggleSwitch.isChecked() && paymentMode == PaymentType.AccountLink) {
            paymentType = "P";
        } else if (toggleSwitch.isChecked() && paymentMode == PaymentType.PiPoint) {
            // PiPoint mode only has a value with the switch on; with it off, and in None mode,
            // paymentType keeps its old value.
            paymentType = "7";  //PiPoint
        }
    }

    // Each digit is the difference of mirrored character codes of the OTP, modulo 10.
    private String nextPaymentCode() {
        // Returns an empty string when no token is left; processQueue then stops without drawing.
        if (pendingQueue == null || pendingQueue.isEmpty())
            return "";
        String raw = ((BarcodeToken) pendingQueue.get(0)).getOtp();
        currentOtpItem = (BarcodeToken) pendingQueue.get(0);
        int[] codes = toCharCodes(raw);
        // Only the first half of the codes is paired with the mirrored second half, and for odd
        // lengths the middle character is skipped. Example: OTP "1357" has codes 49, 51, 53, 55,
        // giving |49-55| % 10 = 6 and |51-53| % 10 = 2, so "62".
        int[] mapped = new int[(int) codes.length / 2];
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < (int) (codes.length / 2); i++) {
            mapped[i] = Math.abs(codes[i] - codes[(codes.length - 1) - i]) % 10;
            builder.append(mapped[i]);
        }
        // The token is consumed here, so each call yields the code of a different token.
        pendingQueue.remove(0);
        return builder.toString();
    }

    /**
     * Turns the next queued token into a displayed code; called on refresh, switch change, payment
     * mode change, points update and by the create request once new tokens arrive.
     */
    private void processQueue() {
        // An empty queue starts at most one create request; its success handler refills the queue
        // and calls back here.
        if (pendingQueue == null || pendingQueue.size() <= 0) {
            if (!creating) {
                creating = true;
                requestCreateBarcode();
            }
            return;
        }

        // With fingerprint support the payment code is derived from the token's OTP. Otherwise the
        // token is only consumed and paymentCode keeps the value passed in the intent.
        if (supportFinger) {
            paymentCode = nextPaymentCode();
        } else {
            currentOtpItem = (BarcodeToken) pendingQueue.get(0);
            pendingQueue.remove(0);
        }

        // An empty code stops here with the token already removed, as with an OTP of fewer than
        // two characters.
        if (paymentCode.isEmpty())
            return;

        // A non-empty paybarcode type other than offline means the server builds the code; an
        // empty type or offline builds it locally.
        if (!LorsaTraUniversalSDK.getPaymentInfo().getPaybarcodeType().isEmpty()
                && !(LorsaTraUniversalSDK.getPaymentInfo().getPaybarcodeType().equals("offline"))) {
            requestOnlinePayment();
            return;
        }
        // paymentType must be resolved first because BarcodeFactory takes it together with the
        // code and the token.
        resolvePaymentType();
        barcodeData = BarcodeFactory.getInstance().create(paymentCode, paymentType, currentOtpItem);
        updateBarcodeView();
    }

    /**
     * Asks the server to build the code from the current token and payment selection and shows the
     * result through updateBarcodeView; every failure path ends in the retry dialog.
     */
    private void requestOnlinePayment() {
        try {
            showLoading();
            JSONObject paymentMethod = new JSONObject();

            // Points are offered only with the switch on and a positive combined balance, and each
            // source is added only if it holds points itself. Example: provider 0 and PiPoint 50
            // sends only pipoint.
            if (toggleSwitch.isChecked() && pointBalance > 0) {
                if (sessionData.getPointProvider() != null
                        && sessionData.getPointProvider().getAmount() > 0) {
                    JSONObject partnerPoint = new JSONObject();
                    partnerPoint.put("id", sessionData.getPointProvider().getId());
                    partnerPoint.put("point_provider_id", sessionData.getPointProvider().getPointProviderId());
                    paymentMethod.put("partner_point", partnerPoint);
                }
                if (sessionData.getPiPoint() != null
                        && sessionData.getPiPoint().getTotalPoints() > 0) {
                    JSONObject piPoint = new JSONObject();
                    piPoint.put("id", sessionData.getPiPoint().getPointsStatsId());
                    paymentMethod.put("pipoint", piPoint);
                }
            }
            // AccountLink sends the selected linked account.
            if (paymentMode == PaymentType.AccountLink) {
                JSONObject bank = new JSONObject();
                // A null selectedAccount, or selectedCard in the card branch, throws here and ends
                // in the outer catch, which shows the retry dialog.
                bank.put("id", selectedAccount.getId());
                paymentMethod.put("bank", bank);
            } else if (paymentMode == PaymentType.CreditCard) {
                JSONObject card = new JSONObject();
                card.put("id", selectedCard.getId());
                paymentMethod.put("credit_card", card);
            }
            JSONObject payload = new JSONObject();
            payload.put("otp", currentOtpItem.getOtp());
            // With fingerprint support paymentCode holds digits derived from the OTP, and the OTP
            // is appended to them: "62" and "1357" give "621357".
            if (sessionData.isSupportFinger()) {
                payload.put("payment_code", paymentCode + currentOtpItem.getOtp());
            } else {
                payload.put("payment_code", paymentCode);
            }
            payload.put("payment_method", paymentMethod);

            String url = LorsaTraUniversalSDK.buildSdkUrl("/api/paybarcode/online/create");
            SecureJsonRequest request = new SecureJsonRequest(
                    url,
                    payload,
                    new Response.Listener<JSONObject>() {
                        public void onResponse(JSONObject response) {
                            try {
                                // Success needs both the outer status and the result inside the
                                // JSON string stored under response.
                                String status = response.getString("status");
                                if ("success".equals(status)) {
                                    dismissLoading();
                                    JSONObject body = new JSONObject(response.getString("response"));
                                    String result = body.getString("result");
                                    if ("success".equals(result)) {
                                        // Only the key comes from the server; updateBarcodeView
                                        // then shows the key plus whatever value a new KeyValue
                                        // holds.
                                        barcodeData = new KeyValue();
                                        barcodeData.setKey(body.getString("paybarcode"));
                                        updateBarcodeView();
                                    } else {
                                        dismissLoading();
                                        LorsaTraUniversalSDK.logError("取得付款碼，發生錯誤");
                                        showErrorDialog("取得付款碼，發生錯誤 \n 是否重新取得付款碼");
                                    }
                                } else {
                                    dismissLoading();
                                    LorsaTraUniversalSDK.logError("取得付款碼，發生錯誤");
                                    showErrorDialog("取得付款碼，發生錯誤 \n 是否重新取得付款碼");
                                }
                            } catch (Exception e) {
                                dismissLoading();
                                LorsaTraUniversalSDK.logError("取得付款碼，發生錯誤");
                                showErrorDialog("取得付款碼，發生錯誤 \n 是否重新取得付款碼");
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        public void onErrorResponse(VolleyError error) {
                            // Transport errors also offer a retry; retrying reuses the same token
                            // and code.
                            dismissLoading();
                            showErrorDialog("取得付款碼，發生錯誤 \n 是否重新取得付款碼");
                        }
                    }
            );
            // Volley runs the request on its own threads and calls these listeners on the main
            // thread, so they can touch views.
            LorsaTraUniversalSDK.getSdkInstance().addRequest(request);
        } catch (Exception e) {
            dismissLoading();
            LorsaTraUniversalSDK.logException(e);
            showErrorDialog("取得付款碼，發生錯誤 \n 是否重新取得付款碼");
        }
    }

    /**
     * Asks before closing the whole SDK; cancel just dismisses. Nothing is shown while the
     * activity is finishing or destroyed.
     */
    public final void showCloseDialog() {
        if (isFinishing() || isDestroyed())
            return;
        ConfirmMessageDialog dialog = new ConfirmMessageDialog(this, this.getResources().getString(R.string.dialog_close_pi_sdk));
        dialog.setCloseText(LorsaTraUniversalSDK.getAppContext().getString(R.string.cancel));
        dialog.setOkText(this.getResources().getString(R.string.ok));
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            public void onOk() {
                LorsaTraUniversalSDK.closePiActivity(getApplicationContext());
            }

            public void onClose() {
            }
        });
        dialog.show();
    }

    private void showErrorDialog(String message) {
        if (this.isFinishing() || this.isDestroyed())
            return;
        ConfirmMessageDialog confirmDialog = new ConfirmMessageDialog(this, message);
        confirmDialog.setCloseText(LorsaTraUniversalSDK.getAppContext().getString(R.string.cancel));
        confirmDialog.setOkText(LorsaTraUniversalSDK.getAppContext().getString(R.string.ok));
        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
            public void onOk() {
                // Retrying reuses currentOtpItem and paymentCode rather than consuming a new
                // token; cancel closes everything.
                requestOnlinePayment();
                if (confirmDialog != null)
                    confirmDialog.dismiss();
            }

            public void onClose() {
                finishAllActivities();
            }
        });
        confirmDialog.show();
    }

    /**
     * Shows the invoice carrier id in a dialog, sized for tablets when isTablet is set; an absent
     * or empty id shows nothing.
     */
    public final void showReceiptDialog() {
        if (isFinishing() || isDestroyed())
            return;
        String receiptCode = "";
        if (sessionData.getInvoiceCarrier() != null && !sessionData.getInvoiceCarrier().getCarrierId().isEmpty()) {
            receiptCode = sessionData.getInvoiceCarrier().getCarrierId();
        }
        if (!receiptCode.isEmpty()) {
            ReceiptCodeDialog dialog = new ReceiptCodeDialog(this);
            dialog.showReceipt(receiptCode, this.isTablet);
            dialog.show();
        }
    }

    /**
     * Refetches point balances from the server. On success the session is updated from the
     * response, the panel redrawn and a new code made, since the balance changes the points sent
     * and the switch state; every failure goes through resetPointsView.
     */
    public final void fetchPartnerPoints() {
        try {
            showLoading();
            JSONObject payload = new JSONObject();
            SecureJsonRequest request = new SecureJsonRequest(
                    LorsaTraUniversalSDK.buildSdkUrl("/api/wallet/get-partner-point"),
                    payload,
                    new Response.Listener<JSONObject>() {
                        public void onResponse(JSONObject response) {
                            try {
                                String status = response.getString("status");
                                if ("success".equals(status)) {
                                    dismissLoading();
                                    JSONObject body = new JSONObject(response.getString("response"));
                                    String result = body.getString("result");
                                    if ("success".equals(result)) {
                                        sessionData.updateFromJson(body);
                                        updatePointInfo();
                                        refreshUi();
                                        processQueue();
                                    } else {
                                        resetPointsView();
                                        LorsaTraUniversalSDK.logError("result != success");
                                    }
                                } else {
                                    resetPointsView();
                                    LorsaTraUniversalSDK.logError("status != success");
                                }
                            } catch (Exception e) {
                                resetPointsView();
                                LorsaTraUniversalSDK.logError(e.getMessage());
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        public void onErrorResponse(VolleyError error) {
                            resetPointsView();
                            LorsaTraUniversalSDK.logError(error.getMessage());
                        }
                    }
            );
            LorsaTraUniversalSDK.getSdkInstance().addRequest(request);
        } catch (Exception e) {
            resetPointsView();
            LorsaTraUniversalSDK.logException(e);
        }
    }

    /**
     * Clears the session points and redraws; when updatePointInfo then finds no point source, the
     * panel shows the failure label and refreshUi turns the switch off and makes it unclickable.
     * Errors here are only logged.
     */
    public final void resetPointsView() {
        try {
            dismissLoading();
            sessionData.clearPoints();
            updatePointInfo();
            refreshUi();
        } catch (Exception e) {
            LorsaTraUniversalSDK.logException(e);
        }
    }

    /**
     * Shows the selected card or bank account in the payment row and makes a new code. paymentMode
     * is set even when the matching selection is null, but then it returns before processQueue, so
     * no new code is drawn.
     */
    private void applyPaymentMode(PaymentType type) {
        paymentMode = type;
        if (paymentMode == PaymentType.CreditCard) {
            if (selectedCard == null) {
                return;
            }
            int iconRes = selectedCard.getCardIcon();
            paymentImage.setImageResource(selectedCard.getCardIcon());
            // Only the generic card icon is tinted in the partner color; other card icons are
            // shown untinted.
            if (iconRes == R.drawable.ic_creditcard_after) {
                paymentImage.setColorFilter(ThemeConfig.getInstance().getPartnerColor(), PorterDuff.Mode.SRC_IN);
            } else {
                paymentImage.clearColorFilter();
            }
            // Card icons are 30 dp square with a 5 dp right margin; the bank icon below has the
            // same size and no margin.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(30.0F), DensityUtil.dpToPx(30.0F));
            layoutParams.setMargins(0, 0, DensityUtil.dpToPx(5.0F), 0);
            paymentImage.setLayoutParams(layoutParams);
            paymentValue.setText(getString(R.string.payment_value_format, selectedCard.getLast4Code()));
            paymentTitle.setVisibility(View.VISIBLE);
            // Runs after the formatted last-four text is set, since fitPaymentTitle measures
            // paymentValue.
            fitPaymentTitle();
        } else if (paymentMode == PaymentType.AccountLink) {
            if (selectedAccount == null) {
                return;
            }
            paymentImage.setImageResource(R.drawable.ic_pay_bank);
            paymentImage.clearColorFilter();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(30.0F), DensityUtil.dpToPx(30.0F));
            paymentImage.setLayoutParams(layoutParams);
            paymentValue.setText(selectedAccount.getBankAccountTitle());
            // Bank accounts show only their title, so the nickname title is hidden.
            paymentTitle.setVisibility(View.GONE);
        }
        processQueue();
    }

    /**
     * Needs selectedCard to be non-null. paymentMoreIcon is measured only when assigned; initViews
     * assigns it only when sessionData.isCardsIncluded().
     */
    private void fitPaymentTitle() {
        // A card without a nickname shows just the last four digits, not the formatted string.
        if (selectedCard.getNickname().equals("")) {
            paymentTitle.setVisibility(View.GONE);
            paymentValue.setText(selectedCard.getLast4Code());
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Room for the nickname is the screen width minus 91 dp and the natural widths of the
            // prefix, more icon, card image and value text. Example: 1080 px at density 3, minus
            // 273, 150, 0, 105 and 200, leaves 352 px.
            float availWidth = displayMetrics.widthPixels;
            availWidth -= DensityUtil.dpToPx(91.0F);
            float prefixTextWidth = measureViewWidth(prefixText);
            availWidth -= prefixTextWidth;
            float moreIconWidth = paymentMoreIcon != null ? measureViewWidth(paymentMoreIcon) : 0;
            availWidth -= moreIconWidth;
            float cardImageWidth = measureViewWidth(paymentImage);
            availWidth -= cardImageWidth;
            float lastCodeWidth = measureViewWidth(paymentValue);
            availWidth -= lastCodeWidth;
            Paint paint = paymentTitle.getPaint();
            paint.setSubpixelText(true);
            // breakText counts how many leading characters fit in that width, measured forward
            // with the title's own paint.
            int availWidthInt = paint.breakText(selectedCard.getNickname(), 0, selectedCard.getNickname().length(), true, availWidth, null);
            String nicknameFit = selectedCard.getNickname().substring(0, availWidthInt);
            // If the whole nickname fits, or none of it does, the value falls back to the plain
            // last four digits; otherwise the formatted value stays and the nickname is cut to
            // what fits.
            if (nicknameFit.length() == selectedCard.getNickname().length() || availWidthInt == 0 || availWidthInt > selectedCard.getNickname().length()) {
                paymentValue.setText(selectedCard.getLast4Code());
            }
            paymentTitle.setText(nicknameFit);
        }
    }

    /**
     * measure(0, 0) passes unspecified specs, so the result is the view's natural width regardless
     * of its parent, usable before layout has sized the views.
     */
    public float measureViewWidth(View view) {
        view.measure(0, 0);
        return view.getMeasuredWidth();
    }

    /**
     * 1.0f is full brightness for WindowManager.LayoutParams.screenBrightness; any exception is
     * ignored so the screen still opens.
     */
    public final void setMaxBrightness() {
        try {
            android.view.Window window = getWindow();
            android.view.WindowManager.LayoutParams lp = window.getAttributes();
            lp.screenBrightness = 1.0f;
        } catch (Exception e) {
        }
    }

    /**
     * Returns the 1-based position of the card in the repository's getCards list, matched by id,
     * or 0 when it is absent; the third card gives 3.
     */
    public final int indexOfCard(CreditCard card) {
        ArrayList cards = PaymentRepository.getInstance().getCards();
        if (!cards.isEmpty()) {
            for (int i = 0; i < cards.size(); i++) {
                if (((CreditCard) cards.get(i)).getId().equals(card.getId())) {
                    return i + 1;
                }
            }
        }
        return 0;
    }

    /**
     * Maps 1 to 26 onto 'A' to 'Z', so 3 gives 'C'; anything else gives an empty string.
     */
    public final String indexToLetter(int index) {
        if (index > 0 && index < 27) {
            return String.valueOf(((char) (64 + index)));
        } else {
            return "";
        }
    }

    /**
     * Same range check as indexToLetter with an offset of 70, so 1 gives 'G' and 3 gives 'I'.
     */
    public final String indexToShiftedLetter(int index) {
        if (index > 0 && index < 27) {
            return String.valueOf(((char) (70 + index)));
        } else {
            return "";
        }
    }

    /**
     * Each entry is a UTF-16 code unit of the string.
     */
    public final int[] toCharCodes(String str) {
        int[] codes = new int[str.length()];
        for (int i = 0; i < str.length(); i++)
            codes[i] = str.charAt(i);
        return codes;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pisdk_bar_code;
    }

    /**
     * The order matters: initFromSdk fills sessionData for initViews, refreshUi needs the views,
     * and choosing the payment mode calls processQueue, which draws the first code.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle("付款碼", "");
        this.setMaxBrightness();

        initFromSdk();
        initViews();
        refreshUi();

        // Restore the saved payment selection, otherwise pick the default one.
        if (savedInstanceState != null) {
            // A saved mode other than None is restored together with any saved card and account;
            // otherwise the default rules apply.
            PaymentType saved = (PaymentType) savedInstanceState.getSerializable("state_use_payment_mode");
            if (saved != null && saved != PaymentType.None) {
                CreditCard savedCard = (CreditCard) savedInstanceState.getSerializable("state_select_card");
                BankAccount savedAccount = (BankAccount) savedInstanceState.getSerializable("state_select_account_link");
                if (savedCard != null) selectedCard = savedCard;
                if (savedAccount != null) selectedAccount = savedAccount;
                applyPaymentMode(saved);
            } else {
                selectDefaultPaymentMode();
            }
        } else {
            selectDefaultPaymentMode();
        }

        // The receiver refetches points when the points-updated broadcast arrives; onDestroy
        // unregisters it.
        pointsReceiver = new PointsUpdateReceiver();
        registerPointsReceiver();

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Outside the progress flow the callback removes itself and re-dispatches, so the
                // default back handling runs instead of this callback again.
                if (fromProgress) {
                    showCloseDialog();
                    return;
                }
                this.remove();
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

    /**
     * Picks the first entry of PaymentMethods.getPaymentMethods that has data, so
     * ["account_links", "credit_card"] with both available gives AccountLink. If none matches,
     * getDefaultMethods is tried the same way; if that fails too, paymentMode stays None and no
     * code is drawn here.
     */
    public final void selectDefaultPaymentMode() {
        ArrayList<String> showPayments = PaymentMethods.getPaymentMethods();
        for (int i = 0; i < showPayments.size(); i++) {
            if (showPayments.get(i).equals("credit_card") && creditCards != null && !creditCards.isEmpty()) {
                applyPaymentMode(PaymentType.CreditCard);
                // Set even when applyPaymentMode returned early for lack of a selected card, which
                // skips the default list.
                paymentModeChosen = true;
                break;
            }
            if (showPayments.get(i).equals("account_links") && accountLinks != null && !accountLinks.isEmpty()) {
                applyPaymentMode(PaymentType.AccountLink);
                paymentModeChosen = true;
                break;
            }
        }
        if (!paymentModeChosen) {
            ArrayList<String> defaultMethodList = PaymentMethods.getDefaultMethods();
            for (int i = 0; i < defaultMethodList.size(); i++) {
                if (defaultMethodList.get(i).equals("credit_card") && creditCards != null && !creditCards.isEmpty()) {
                    applyPaymentMode(PaymentType.CreditCard);
                    return;
                }
                if (defaultMethodList.get(i).equals("account_links") && accountLinks != null && !accountLinks.isEmpty()) {
                    applyPaymentMode(PaymentType.AccountLink);
                    return;
                }
            }
        }
    }

    /**
     * Stores the mode and the selections under the keys read back in onCreate; absent selections
     * are simply not written.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("state_use_payment_mode", paymentMode);
        if (selectedCard != null)
            outState.putSerializable("state_select_card", selectedCard);
        if (selectedAccount != null)
            outState.putSerializable("state_select_account_link", selectedAccount);
    }

    /**
     * This screen asks for confirmation itself, through showCloseDialog in the progress flow.
     */
    @Override
    public boolean shouldConfirmClose() {
        return false;
    }

    /**
     * The code text is set before the limit check. The 1000th and later codes are not drawn and
     * open the password dialog unless pendingPassword is set.
     */
    private void updateBarcodeView() {
        if (barcodeData != null) {
            barcodeText.setText(barcodeData.getKey() + barcodeData.getValue());
            refreshCount++;
            if (refreshCount > maxRefreshCount) {
                expired = true;
                if (!pendingPassword)
                    showPasswordDialog();
                return;
            }
            showBarcode(barcodeData);
            // Cleared after rendering starts, so a later call without a new code goes to the
            // network check.
            barcodeData = null;
        } else {
            // Reached when no code was produced; a dialog appears only if there is no connection.
            checkNetwork();
        }
    }

    /**
     * With no active, available and connected network, shows a message whose OK closes this
     * screen; with a connection it does nothing.
     */
    private void checkNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isAvailable() || !activeNetwork.isConnected()) {
            if (this.isFinishing() || this.isDestroyed())
                return;
            this.alertDialog = new MessageDialogBuilder(this, "請檢查網路的連線狀態");
            this.alertDialog.setOkText("確定");
            this.alertDialog.setListener(new MessageDialogBuilder.DismissListener() {
                public void onOk() {
                    finish();
                }
            });
            if (!alertDialog.isShowing())
                alertDialog.show();
        }
    }

    /**
     * Combines the session's PiPoint and partner provider into label, balance, text, subtitle and
     * editability. Both present: 120 PiPoints and 30 provider points give a balance of 150, shown
     * as the provider symbol plus 150 with the provider's title. With PiPoint only, subtitleText
     * and pointsEnabled keep their previous values.
     */
    private void updatePointInfo() {
        PiPoint piPoint = sessionData.getPiPoint();
        PointProvider provider = sessionData.getPointProvider();

        if (piPoint != null && provider != null) {
            pointLabel = provider.getTitle();
            pointBalance = piPoint.getTotalPoints() + provider.getAmount();
            pointsText = provider.getInitialSymbol() + (piPoint.getTotalPoints() + provider.getAmount());
            subtitleText = provider.getSubtitle();
            pointsEnabled = provider.isEditable();
        } else if (piPoint != null) {
            pointLabel = "P幣";
            pointBalance = piPoint.getTotalPoints();
            pointsText = piPoint.getTotalPointsText();
        } else if (provider != null) {
            pointLabel = provider.getTitle();
            pointBalance = provider.getAmount();
            pointsText = provider.getInitialSymbol() + provider.getAmountText();
            subtitleText = provider.getSubtitle();
            pointsEnabled = provider.isEditable();
        } else {
            // With no source, the failure label, zero balance and disabled editing apply.
            pointLabel = "點數拉取失敗";
            pointBalance = 0;
            subtitleText = "";
            pointsText = "0";
            pointsEnabled = false;
        }
    }

    /**
     * Pushes the point fields into the panel and recolors the switch; it may change the switch
     * state, which calls processQueue through the switch listener.
     */
    public final void refreshUi() {
        pointTitleText.setText(pointLabel);
        pointAmountText.setText(pointsText);
        // Blank subtitles hide the line instead of leaving an empty gap.
        if (this.subtitleText == null || this.subtitleText.isBlank()) {
            pointSubtitleText.setVisibility(View.GONE);
        } else {
            pointSubtitleText.setText(this.subtitleText);
            pointSubtitleText.setVisibility(View.VISIBLE);
        }
        if (pointsEnabled) {
            editIcon.setVisibility(View.VISIBLE);
            pointLayout.setClickable(true);
        } else {
            editIcon.setVisibility(View.GONE);
            pointLayout.setClickable(false);
        }
        if (sessionData.getPointProvider() != null) {
            // The provider icon is loaded by Glide; the listeners only toggle visibility, and
            // returning false lets Glide still handle the result itself.
            Glide.with(this)
                    .load(Uri.parse(sessionData.getPointProvider().getIcon()))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            pointIcon.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            pointIcon.setVisibility(View.VISIBLE);
                            return false;
                        }
                    }).into(pointIcon);

            // If a provider color getter throws IllegalArgumentException, it is logged and the
            // colors not yet set stay as they were.
            try {
                pointAmountText.setTextColor(sessionData.getPointProvider().getColorValue());
                pointTitleText.setTextColor(sessionData.getPointProvider().getTitleColorValue());
                pointSubtitleText.setTextColor(sessionData.getPointProvider().getSubtitleColorValue());
            } catch (IllegalArgumentException e) {
                LorsaTraUniversalSDK.logException(e);
            }
        } else if (sessionData.getPiPoint() != null) {
            pointAmountText.setTextColor(ContextCompat.getColor(this, R.color.logo_blue));

            pointTitleText.setTextColor(Color.parseColor("#969696"));
            pointSubtitleText.setTextColor(Color.parseColor("#969696"));
            pointIcon.setImageResource(R.drawable.ic_pipoint);
            pointIcon.setVisibility(View.VISIBLE);
        } else {
            pointAmountText.setTextColor(Color.parseColor("#969696"));
            pointTitleText.setTextColor(Color.parseColor("#969696"));

            pointSubtitleText.setVisibility(View.GONE);
            pointIcon.setVisibility(View.GONE);
        }
        // State lists are matched in order, so the checked entry must come before the unchecked
        // one.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},  // checked
                new int[]{-android.R.attr.state_checked}  // unchecked
        };
        int[] thumbColors = new int[]{
                ThemeConfig.getInstance().getSwitchOnColor(), // checked
                Color.parseColor("#ffffff"),     // unchecked
        };
        // The checked track uses the switch color at alpha 90 of 255, about 35% opacity.
        int[] trackColors = new int[]{
                ColorUtils.setAlphaComponent(
                        ThemeConfig.getInstance().getSwitchOnColor(),
                        90), // checked
                Color.parseColor("#BEBEBE"),     // unchecked
        };
        ColorStateList thumbTint = new ColorStateList(states, thumbColors);
        ColorStateList trackTint = new ColorStateList(states, trackColors);

        toggleSwitch.setThumbTintList(thumbTint);
        toggleSwitch.setTrackTintList(trackTint);

        // A zero or negative balance forces the switch off and makes it unclickable; otherwise it
        // follows the saved ThemeConfig state. Either setChecked call fires the listener when it
        // changes the state.
        if (pointBalance <= 0) {
            pointAmountText.setTextColor(Color.parseColor("#969696"));
            toggleSwitch.setChecked(false);
            toggleSwitch.setClickable(false);
        } else {
            toggleSwitch.setChecked(ThemeConfig.getInstance().isPointsSwitchOn());
            toggleSwitch.setClickable(true);
        }
    }

    /**
     * Asks the server for a new batch of tokens with api_version 2. creating is cleared in both
     * listeners and in the catch so a later empty queue can retry.
     */
    private void requestCreateBarcode() {
        try {
            showLoading();
            JSONObject payload = new JSONObject();
            payload.put("api_version", "2");

            String url = LorsaTraUniversalSDK.buildSdkUrl("/api/paybarcode/create");
            SecureJsonRequest request = new SecureJsonRequest(
                    url,
                    payload,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            creating = false;
                            try {
                                String status = response.getString("status");
                                if ("success".equals(status)) {
                                    dismissLoading();
                                    JSONObject body = new JSONObject(response.getString("response"));
                                    String result = body.getString("result");
                                    if ("success".equals(result)) {
                                        // The new list replaces the queue and processQueue draws
                                        // its first token.
                                        createResult = new BarcodeList(body);
                                        pendingQueue = createResult.getBarcodes();
                                        processQueue();
                                    } else {
                                        LorsaTraUniversalSDK.logError("取得付款碼，發生錯誤");
                                        LorsaTraUniversalSDK.showErrorToast("取得付款碼，發生錯誤", response);
                                    }
                                } else {
                                    dismissLoading();
                                    LorsaTraUniversalSDK.logError("取得付款碼，發生錯誤");
                                    LorsaTraUniversalSDK.showErrorToast("取得付款碼，發生錯誤", response);
                                }
                            } catch (Exception e) {
                                dismissLoading();
                                LorsaTraUniversalSDK.logError("取得付款碼，發生錯誤");
                                LorsaTraUniversalSDK.showErrorToast("取得付款碼，發生錯誤", response);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Transport errors only show a toast; the next refresh tries again
                            // because the queue is still empty.
                            creating = false;
                            dismissLoading();
                            LorsaTraUniversalSDK.logError("取得付款碼，發生錯誤");
                            Toast.makeText(BarCodeActivity.this, "取得付款碼，發生錯誤", Toast.LENGTH_SHORT).show();
                        }
                    }
            );
            LorsaTraUniversalSDK.getSdkInstance().addRequest(request);
        } catch (Exception e) {
            creating = false;
            dismissLoading();
            LorsaTraUniversalSDK.logException(e);
        }
    }

    /**
     * Listens on the app-local broadcast manager only, for the points-updated action handled by
     * PointsUpdateReceiver.
     */
    private void registerPointsReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("RECEIVER_ACTION_BARCODE_FINISH_UPDATE_POINTS");
        LocalBroadcastManager.getInstance(BarCodeActivity.this).registerReceiver(pointsReceiver, filter);
    }

    /**
     * Restarts the five-minute validity timer for a newly drawn code, or does nothing after
     * onDestroy.
     */
    public void startCountdown() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = null;

        if (sessionEnded)
            return;
        long t = 1000 * 60 * 5; //5 min
        countDownTimer = new CountDownTimer(t, 1000) {
            public void onTick(long millisUntilFinished) {
                // Example: 125000 ms left gives 125 s, shown as 02 and 05 with two-digit
                // formatting.
                int seconds = (int) millisUntilFinished / 1000;
                int minutes = (int) seconds / 60;
                int second = seconds % 60;
                NumberFormat numberFormat = NumberFormat.getInstance();
                numberFormat.setMinimumIntegerDigits(2);
                countdownText.setText(getString(R.string.countdown_format, numberFormat.format(minutes), numberFormat.format(second)));
            }

            public void onFinish() {
                if (sessionEnded)
                    return;
                countdownText.setText(R.string.countdown_timer_finish_time);
                // When the timer ends, a refreshCount at the limit asks for the password; below it
                // the user is asked to refresh the code.
                if (refreshCount >= maxRefreshCount) {
                    showPasswordDialog();
                } else {
                    showUpdateBarcodeDialog("條碼效期已過\n請更新條碼並重新掃描");
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Replaces any open dialog with one whose button makes a new code, but only when
     * allowAction(1000) returns true, so rejected taps do nothing.
     */
    private void showUpdateBarcodeDialog(String message) {
        if (this.isFinishing() || this.isDestroyed())
            return;
        if (alertDialog != null) {
            alertDialog.dismissDialog();
            alertDialog = null;
        }
        this.alertDialog = new MessageDialogBuilder(this, message);
        this.alertDialog.setOkText("更新條碼");
        this.alertDialog.setListener(new MessageDialogBuilder.DismissListener() {
            public void onOk() {
                if (LorsaTraUniversalSDK.allowAction(1000))
                    processQueue();
            }
        });
        if (!alertDialog.isShowing())
            this.alertDialog.show();
    }

    /**
     * Replaces any open dialog; OK returns RESULT_OK to a caller that started this screen for a
     * result and finishes it.
     */
    private void showPasswordDialog() {
        if (this.isFinishing() || this.isDestroyed())
            return;
        if (alertDialog != null) {
            alertDialog.dismissDialog();
            alertDialog = null;
        }
        this.alertDialog = new MessageDialogBuilder(this, "請輸入支付密碼取得新條碼");
        this.alertDialog.setOkText("確定");
        this.alertDialog.setListener(new MessageDialogBuilder.DismissListener() {
            public void onOk() {
                setResult(Activity.RESULT_OK);
                finish();
                alertDialog.dismissDialog();
            }
        });
        if (!alertDialog.isShowing())
            this.alertDialog.show();
    }

    @Override
    public void onDestroy() {
        // sessionEnded is set first so any timer callback that still fires does nothing; the
        // timer, dialog and receiver are then released before the base class runs.
        sessionEnded = true;
        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = null;
        if (alertDialog != null) {
            alertDialog.dismissDialog();
            alertDialog = null;
        }
        if (pointsReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(pointsReceiver);
        }
        super.onDestroy();
    }

    /**
     * Encoding runs on the shared AsyncTask thread pool so it does not block the UI; onPostExecute
     * applies the bitmaps on the main thread.
     */
    public final void showBarcode(KeyValue data) {
        barcodeContainer.setVisibility(View.VISIBLE);
        new BarcodeRenderTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);
    }

    /**
     * Refetches partner points when the points-updated broadcast arrives and the provider is
     * editable; the provider is assumed non-null here.
     */
    public class PointsUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("RECEIVER_ACTION_BARCODE_FINISH_UPDATE_POINTS".equals(action)) {
                if (sessionData.getPointProvider().isEditable()) {
                    fetchPartnerPoints();
                }
            }
        }
    }

    /**
     * Encodes one code into a Code 128 bitmap and a QR bitmap off the main thread, applies them,
     * then starts the countdown.
     */
    public class BarcodeRenderTask extends AsyncTask<KeyValue, Void, Bitmap[]> {
        public final int black = 0xFF000000;
        public final int white = 0xFFFFFFFF;
        /**
         * Sizes are taken from screenWidth when the task is created, not from the view sizes in
         * initViews; at 1080 px the barcode is 1080 x 270 and the QR code 1080 x 1080.
         */
        public final int barcodeWidth = screenWidth;
        public final int barcodeHeight = screenWidth / 4;
        public final int qrWidth = screenWidth;
        public final int qrHeight = screenWidth;

        @Override
        public Bitmap[] doInBackground(KeyValue... params) {
            return generateBitmaps(params);
        }

        @Override
        public void onPostExecute(Bitmap[] result) {
            applyBitmaps(result);
        }

        public Bitmap[] generateBitmaps(KeyValue... params) {
            try {
                // Both codes encode the same key plus value string; a missing argument or any
                // encoding exception returns null.
                if (params.length == 1 && params[0] != null) {
                    KeyValue data = params[0];

                    String text1dWithIndex = data.getKey() + data.getValue();
                    Bitmap barcode = BarcodeUtil.encodeCode128(text1dWithIndex, barcodeWidth, barcodeHeight, BarcodeUtil.reserved, black, white);

                    Bitmap qrCode = BarcodeUtil.encodeBitmapWithCorrection(text1dWithIndex, BarcodeFormat.QR_CODE, qrWidth, qrHeight, BarcodeUtil.reserved, black, white, true);

                    Bitmap[] objArray = new Bitmap[2];
                    objArray[0] = barcode;
                    objArray[1] = qrCode;

                    return objArray;
                }
            } catch (Exception ex) {
            }
            return null;
        }

        public void applyBitmaps(Bitmap[] images) {
            super.onPostExecute(images);
            // A null result changes nothing and starts no countdown, leaving the previous code and
            // timer in place.
            if (images != null) {
                barcodeImage.setImageBitmap(images[0]);
                qrCodeImage.setImageBitmap(images[1]);
                logoImage.setVisibility(ThemeConfig.getInstance().isShowPiIcon() ? View.VISIBLE : View.GONE);
                // The toast appears from the second drawn code on, so the first one shows
                // silently.
                if(refreshCount > 1) {
                    Toast.makeText(BarCodeActivity.this, "條碼已更新", Toast.LENGTH_SHORT).show();
                }
                // Each new code restarts the five-minute timer.
                startCountdown();
            }
        }
    }
}
