/*
 * Serves as the SDK home screen. It shows the masked nickname and phone from SDK preferences and
 * offers barcode, QR scan, partner-channel and app-download entries. A barcode click or a granted
 * camera permission builds a new PaymentFlowHandler for its page type and fetches payment methods.
 * onCreate, and a successful result for request code 89, start a barcode flow with
 * startFurtherActions instead. A scan result carrying a URL is posted to the acquire endpoint; the
 * returned BillInfo may first trigger a partner-point lookup before navigateAfterScan chooses the
 * amount-input or payment-mode screen. The fields flow, pageType, dialog and permissionRequest are
 * shared by these callbacks.
 */
package tw.com.quavazo.android.pipayuniversalsdk.activities;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.payment.ui.ConfirmDialog;
import app.payment.ui.ConfirmMessageDialog;
import app.payment.ui.MessageDialogBuilder;

import bill.BillInfo;

import network.SecureJsonRequest;

import payment.PaymentInfo;

import payment.flow.PaymentFlowHandler;
import payment.flow.PaymentFlowHandler.PaymentFlow;
import payment.flow.PrefsEditor;

import permission.PermissionCallback;
import permission.PermissionRequest;

import lorsatra.theme.ThemeConfig;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;
import tw.com.quavazo.android.pipayuniversalsdk.R;

public class HomeActivity extends PiBaseActivity {

    public TextView nickNameText;
    public TextView maskPhoneText;
    public TextView versionText;
    public TextView downloadPiAppText;

    public ConstraintLayout mainLayout;
    public LinearLayout scanLayout;
    public LinearLayout barcodeLayout;
    public LinearLayout coChannelLayout;
    /**
     * Error dialog currently opened by showError. dismissErrorDialog closes it and resets it to
     * null, so only one error dialog is tracked at a time.
     */
    public MessageDialogBuilder dialog;
    /**
     * Latest payment flow. It is replaced by each barcode click, each permission grant and each
     * barcode restart, and it is reused for results of request codes 82 and 83.
     */
    public PaymentFlowHandler flow;
    public PaymentFlow pageType;

    /**
     * Fills and wires the views. It reads SDK preferences and the app id, so onCreate calls it
     * only after the SDK instance check. It is called again on a successful result for 89, which
     * looks up the views and sets their listeners again.
     */
    private void initViews() {
        mainLayout = findViewById(R.id.mainLayout);
        PrefsEditor preferences = LorsaTraUniversalSDK.getPreferences();
        String userName = preferences.getString("PREFS_MASKED_NICK_NAME");
        String phoneNumber = preferences.getString("PREFS_MASKED_PHONE");

        // Nick name
        nickNameText = findViewById(R.id.tv_nick_name);
        // An empty or null preference value hides the label rather than showing a blank line.
        if (TextUtils.isEmpty(userName)) {
            nickNameText.setVisibility(View.GONE);
        } else {
            nickNameText.setText(userName);
        }

        // Mask phone
        maskPhoneText = findViewById(R.id.tv_mask_phone);
        if (TextUtils.isEmpty(phoneNumber)) {
            maskPhoneText.setVisibility(View.GONE);
        } else {
            maskPhoneText.setText(phoneNumber);
        }

        // barcode
        barcodeLayout = findViewById(R.id.layout_barcode);
        barcodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When allowAction rejects the click, no flow is created. Otherwise a fresh
                // handler replaces any earlier flow.
                if (LorsaTraUniversalSDK.allowAction(1000) == false) {
                    return;
                }
                pageType = PaymentFlow.BarCodeActivity;
                flow = new PaymentFlowHandler(HomeActivity.this, HomeActivity.this, pageType);
                flow.fetchPaymentMethods();
            }
        });

        // scan qr code
        scanLayout = findViewById(R.id.layout_scan);
        scanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the request built in onCreate. Its callback is permissionCallback, which
                // starts the scanner flow.
                permissionRequest.startRequest(false);
            }
        });

        // partner info
        coChannelLayout = findViewById(R.id.layout_co_channel);
        coChannelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ROLE_ID = "/enterprise/partners/role?id=";
                String appId = LorsaTraUniversalSDK.getAppId();
                // The app id is Base64-encoded with default flags and appended to the role path.
                // buildPaymentUrl turns that path into the URL, which opens in WebViewActivity
                // without a bottom button.
                byte[] idBytes = Base64.encode(appId.getBytes(), Base64.DEFAULT);
                String urlPost = new String(idBytes);
                LorsaTraUniversalSDK.logDebug("role_id:" + urlPost);
                Intent intent = new Intent(HomeActivity.this, WebViewActivity.class);
                intent.putExtra("CONNET_URL", LorsaTraUniversalSDK.buildPaymentUrl(ROLE_ID + urlPost));
                intent.putExtra("WEBVIEW_TITLE", "合作通路");
                intent.putExtra("SHOW_BOTTOM_BUTTON", false);
                startActivity(intent);
            }
        });

        // Download PiApp
        downloadPiAppText = findViewById(R.id.tv_download_piapp);
        downloadPiAppText.setTextColor(ThemeConfig.getInstance().getPartnerColor());
        downloadPiAppText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries the store's market URI first. If no activity handles it,
                // ActivityNotFoundException falls back to the same listing over HTTPS.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=tw.com.quavazo.android.pi")));
                } catch (android.content.ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=tw.com.quavazo.android.pi")));
                }
            }
        });

        // SDK Version
        versionText = findViewById(R.id.tv_sdk_version_num);
        versionText.setText("SDK 1.9.0");
    }

    /**
     * Routes a parsed bill. A null bill does nothing. An input-allowed value of exactly "true"
     * opens the amount-input screen; any other value, including null, opens the payment-mode
     * screen. Both screens receive the bill under QRCODE_PARSER.
     */
    private void navigateAfterScan(BillInfo qrcodeParser) {
        if (qrcodeParser != null) {
            if ("true".equals(qrcodeParser.getInputAllowed())) {
                LorsaTraUniversalSDK.logDebug("REQUEST_STORE_BARCODE 手輸金額");
                Intent inputMoneyIntent = new Intent(HomeActivity.this, InputMoneyActivity.class);
                inputMoneyIntent.putExtra("QRCODE_PARSER", qrcodeParser);
                startActivity(inputMoneyIntent);
            } else {
                LorsaTraUniversalSDK.logDebug("REQUEST_STORE_BARCODE 固定金額");
                Intent intentPay = new Intent(HomeActivity.this, PaymentModeActivity.class);
                intentPay.putExtra("QRCODE_PARSER", qrcodeParser);
                startActivity(intentPay);
            }
        }
    }

    /**
     * Posts the scanned code to the acquire endpoint and handles the reply in Volley callbacks.
     * Both listeners start by dismissing the loading indicator shown here. Success needs status
     * "success" and, inside the JSON string under "response", result "success". For example,
     * status success with an inner result of fail and err_code 12070, with skipping enabled, hands
     * the code back through notifyUnsupportedQRCode and finishes all activities.
     */
    private void acquireQrcode(String qrcode) {
        showLoading();
        try {
            String url = LorsaTraUniversalSDK.buildSdkUrl("/api/payqrcode/v1/acquire");
            // The outer catch handles a JSONException thrown while building this payload. The
            // request itself runs asynchronously on the SDK queue.
            JSONObject jsonData = new JSONObject();
            jsonData.put("qrcode", qrcode);

            SecureJsonRequest jsonObjectRequest = new SecureJsonRequest(url, jsonData,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            dismissLoading();
                            try {
                                String status = response.getString("status");
                                if ("success".equals(status)) {

                                    // The "response" field holds a JSON string, so it is parsed a
                                    // second time.
                                    JSONObject jsonObject = new JSONObject(response.getString("response"));
                                    String result = jsonObject.getString("result");
                                    // When result is not "success", err_code 12070 together with
                                    // isSkipUnsupportedQRCode ends the SDK screens; any other
                                    // error shows err_message. A missing err_code makes getInt
                                    // throw JSONException, which leads to the generic processing
                                    // error.
                                    if ("success".equals(result)) {

                                        BillInfo billInfo = new BillInfo(jsonObject);
                                        // State "TRUE" proceeds to payment. CAN_NEW_CREDITCARD
                                        // shows the add-card dialog with both buttons and the
                                        // limiting bank names. Any other state shows an OK-only
                                        // dialog.
                                        if (billInfo.getPaymentState().equals("TRUE")) {
                                            PaymentInfo account = LorsaTraUniversalSDK.getPaymentInfo();
                                            // With a priority point provider, requestPartnerPoint
                                            // takes over and navigates by itself. The return keeps
                                            // navigateAfterScan from running twice.
                                            if (account.getPointProvider() != null && account.getPointProvider().isPriority()) {
                                                requestPartnerPoint(billInfo);
                                                return;
                                            }

                                            navigateAfterScan(billInfo);

                                        } else if (billInfo.getPaymentState().equals("CAN_NEW_CREDITCARD")) {
                                            PaymentInfo account = LorsaTraUniversalSDK.getPaymentInfo();
                                            showAddCardDialog(true, "該通路僅限" + account.getLimitBankNames() + "交易，請先新增信用卡");
                                        } else {
                                            showAddCardDialog(false, "您未有該通路支援的付款方式");
                                        }
                                    } else if (12070 == jsonObject.getInt("err_code") && LorsaTraUniversalSDK.isSkipUnsupportedQRCode()) {
                                        LorsaTraUniversalSDK.notifyUnsupportedQRCode(qrcode);
                                        finishAllActivities();
                                    } else {
                                        showError(jsonObject.getString("err_message"));
                                    }
                                } else {
                                    showError("發生錯誤\n請重新操作");
                                }
                            } catch (JSONException exception) {
                                exception.printStackTrace();
                                showError("資料處理失敗\n請重新操作");
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    dismissLoading();
                    showError("資料處理失敗\n請重新操作");
                    LorsaTraUniversalSDK.logException(error);
                }
            });
            LorsaTraUniversalSDK.getSdkInstance().addRequest(jsonObjectRequest);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Fetches partner points for the bill's receiver, then always continues to navigateAfterScan.
     * This happens whether the reply succeeds, fails or errors, or the setup throws, so the point
     * lookup never blocks the payment. A successful reply updates the shared PaymentInfo through
     * updateFromJson; every failure path calls clearPoints on it instead.
     */
    public final void requestPartnerPoint(final BillInfo billInfo) {
        final PaymentInfo account = LorsaTraUniversalSDK.getPaymentInfo();
        try {
            // Shows loading only when no loading dialog is referenced, which avoids a second
            // indicator.
            if (loadingDialog == null) {
                showLoading();
            }

            JSONObject jsonObject = new JSONObject();
            // receiver_user_id is sent only for a non-null, non-empty message. Otherwise the body
            // is an empty JSON object.
            if (billInfo.getMessage() != null && !Objects.equals(billInfo.getMessage(), "")) {
                jsonObject.put("receiver_user_id", billInfo.getMessage());
            }

            String url = LorsaTraUniversalSDK.buildSdkUrl("/api/wallet/get-partner-point");
            SecureJsonRequest jsonObjectRequest = new SecureJsonRequest(url, jsonObject, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    try {
                        String status = response.getString("status");
                        if ("success".equals(status)) {
                            dismissLoading();
                            JSONObject jsonObject = new JSONObject(response.getString("response"));
                            String result = jsonObject.getString("result");
                            if ("success".equals(result)) {
                                account.updateFromJson(jsonObject);
                            } else {
                                LorsaTraUniversalSDK.logError("result != success");
                                dismissLoading();
                                account.clearPoints();
                            }
                        } else {
                            LorsaTraUniversalSDK.logError("status != success");
                            dismissLoading();
                            account.clearPoints();
                        }
                    } catch (Exception e) {
                        LorsaTraUniversalSDK.logError(e.getMessage());
                        dismissLoading();
                        account.clearPoints();
                    }
                    // Placed after the try/catch, so navigation follows the success branch and
                    // each failure branch alike.
                    navigateAfterScan(billInfo);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LorsaTraUniversalSDK.logError(error.getMessage());
                    dismissLoading();
                    account.clearPoints();
                    navigateAfterScan(billInfo);
                }
            });
            LorsaTraUniversalSDK.getSdkInstance().addRequest(jsonObjectRequest);
        } catch (Exception exception) {
            // A setup failure takes the same fallback as a network error: points are cleared and
            // navigation proceeds.
            LorsaTraUniversalSDK.logException(exception);
            dismissLoading();
            account.clearPoints();
            navigateAfterScan(billInfo);
        }
    }

    /**
     * Tolerates a null or hidden dialog. It always drops the reference afterwards.
     */
    public final void dismissErrorDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismissDialog();
        }
        dialog = null;
    }

    /**
     * Replaces any earlier error dialog, so repeated errors do not stack tracked dialogs.
     */
    public void showError(String message) {
        dismissErrorDialog();

        dialog = new MessageDialogBuilder(HomeActivity.this, message);
        dialog.show();
    }
    /**
     * The local dialog shadows the dialog field, so dismissErrorDialog and onDestroy do not close
     * it. With addCard false, only OK is visible, and OK just finishes this activity. With addCard
     * true, OK finishes this activity and opens NewCreditCardActivity, while onClose takes no
     * action.
     */
    public final void showAddCardDialog(final boolean addCard, final String message) {

        final ConfirmMessageDialog dialog = new ConfirmMessageDialog(HomeActivity.this, message);
        dialog.setCloseText("先不用");
        dialog.setOkText("立即新增");

        if (!addCard) {
            dialog.hideCloseButton();
        }

        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onOk() {
                finish();
                if (addCard) {
                    Intent intent = new Intent(HomeActivity.this, NewCreditCardActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onClose() {

            }
        });
        dialog.show();
    }

    /**
     * Builds the camera permission request only once. The early return keeps the existing request
     * when both onCreate and result 89 call this method. permissionCallback is already assigned by
     * then, because instance field initializers run during construction, before onCreate.
     */
    private void requestCameraPermission() {
        if (permissionRequest != null) {
            return;
        }
        PermissionRequest.Builder builder = PermissionRequest.builder();
        // Request code 336 is the value onRequestPermissionsResult matches against.
        builder.permissions(new String[]{Manifest.permission.CAMERA})
                .callback(permissionCallback)
                .activity(this)
                .prefKeys(new String[]{"per_camera"})
                .requestCode(336)
                .view(mainLayout)
                .grantMessageRes(R.string.snackbar_needed_permission_camera)
                .settingsMessageRes(R.string.tips_permission_camera_never_ask)
                .rejectedMessageRes(R.string.snackbar_camera_request_permission)
                .deniedMessageRes(R.string.snackbar_camera_no_granted)
                .hintRes(R.string.snackbar_camera_able);
        permissionRequest = builder.build();
    }

    public PermissionRequest permissionRequest;
    /**
     * Starts the scanner flow: a new handler for ScannerActivity replaces flow and fetches payment
     * methods.
     */
    public PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public void run() {
            pageType = PaymentFlow.ScannerActivity;
            flow = new PaymentFlowHandler(HomeActivity.this, HomeActivity.this, pageType);
            flow.fetchPaymentMethods();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMinimalToolbar();
        // Without an SDK instance, initViews could not read SDK preferences. The screen instead
        // reports open failure 4202 and finishes before any view setup.
        if (LorsaTraUniversalSDK.getSdkInstance() == null) {
            LorsaTraUniversalSDK.logDebug("SDK 未成功初始化");
            LorsaTraUniversalSDK.notifyOpenFail(4202);
            finish();
            return;
        }
        initViews();
        requestCameraPermission();
        pageType = PaymentFlow.BarCodeActivity;
        flow = new PaymentFlowHandler(this, this, pageType);
        flow.startFurtherActions();

        // Back always closes through closePiActivity rather than the default back handling.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                LorsaTraUniversalSDK.closePiActivity(HomeActivity.this);
            }
        });
    }

    @Override
    public void onDestroy() {
        dismissErrorDialog();
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pisdk_home;
    }

    @Override
    public boolean shouldConfirmClose() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results 82 and 83 reuse the current flow. A successful 89 rebuilds the screen as
        // onCreate does; any other result for 89 dispatches back, which the registered callback
        // turns into closePiActivity.
        switch (requestCode) {
            // scanner result
            case 80:
                if (resultCode == RESULT_OK) {
                    // A non-empty SCAN_URL is acquired only when TRANSACTION_TYPE is "universal",
                    // and the method returns in either case. The BillInfo extra is therefore read
                    // only when no URL came back.
                    if (data != null && data.getExtras() != null) {
                        String url = data.getStringExtra("SCAN_URL");
                        if (!TextUtils.isEmpty(url)) {
                            if (data.getStringExtra("TRANSACTION_TYPE").equals("universal")) {
                                acquireQrcode(url);
                            }
                            return;
                        }
                        BillInfo qrcodeParser = (BillInfo) data.getSerializableExtra("QRCODE_PARSER");
                        navigateAfterScan(qrcodeParser);
                    }
                }
                break;
            case 89:
                if (resultCode == RESULT_OK) {
                    initViews();
                    requestCameraPermission();
                    pageType = PaymentFlow.BarCodeActivity;
                    flow = new PaymentFlowHandler(HomeActivity.this, HomeActivity.this, pageType);
                    flow.startFurtherActions();
                } else {
                    getOnBackPressedDispatcher().onBackPressed();
                }
                break;
            case 82:
            case 83:
                if (resultCode == RESULT_OK) {
                    flow.startFurtherActions();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results with any other request code are ignored.
        if (permissionRequest != null && permissionRequest.getRequestCode() == requestCode) {
            permissionRequest.handleResult(grantResults);
        }
    }
}
