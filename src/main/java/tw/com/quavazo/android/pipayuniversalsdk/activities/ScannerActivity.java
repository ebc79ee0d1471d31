/*
 * Turns a scanned, picked or passed-in payment code into a bill from the SDK backend, then returns
 * that bill to the caller or opens the payment screens. In scan mode, the continuous camera
 * decoder or a gallery image feeds handleScanResult, which posts the code to the acquire endpoint.
 * In query-order mode, onCreate posts the PAYMENT_URL extra directly. The reply branches on
 * payment state and error codes into dialogs, a web view, an optional partner-points fetch, or
 * routeParseResult. The shared requestPending flag stops camera results while a request or its
 * dialog is open, and the dialogs that offer a retry clear it.
 */
package tw.com.quavazo.android.pipayuniversalsdk.activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import app.payment.ui.ConfirmDialog;
import app.payment.ui.ConfirmMessageDialog;
import app.payment.ui.MessageDialogBuilder;
import bill.BillInfo;
import network.SecureJsonRequest;
import payment.PaymentInfo;
import payment.flow.BitmapSaver;
import permission.PermissionCallback;
import permission.PermissionRequest;
import lorsatra.barcode.BarcodeUtil;
import lorsatra.theme.ThemeConfig;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;
import tw.com.quavazo.android.pipayuniversalsdk.R;

/**
 * loadingDialog, showLoading, dismissLoading and finishAllActivities are not declared here, so
 * they come from PiBaseActivity.
 */
public class ScannerActivity extends PiBaseActivity {

    /**
     * Passed to IntentIntegrator so the camera decoder looks only for QR Code, Data Matrix and
     * PDF417. The list holds the format names as strings.
     */
    public static final Collection supportedBarcodeFormats =
            toUnmodifiableList(BarcodeFormat.QR_CODE.name(), BarcodeFormat.DATA_MATRIX.name(), BarcodeFormat.PDF_417.name());
    public DecoratedBarcodeView barcodeView;
    /**
     * Set when a code is submitted and cleared by the retry or cancel paths of the dialogs. While
     * it is true, barcodeCallback ignores decodes, so a code held in front of the camera does not
     * send repeated requests.
     */
    public boolean requestPending;
    /**
     * The last file made by createTempImageFile. The request-213 gallery path reads this file back
     * to decode it.
     */
    public File tempImageFile;
    public LinearLayout photoArea;
    /**
     * Filled from LorsaTraUniversalSDK.getPaymentInfo when the acquire reply arrives.
     * fetchPartnerPoints then updates or clears its points, and showAddCardDialog checks it.
     */
    public PaymentInfo walletInfo;
    /**
     * Comes from the IS_FROM_PROGRESS extra. It decides whether back and close ask for
     * confirmation, and whether a parsed bill opens the payment screens or is returned as the
     * activity result.
     */
    public boolean isFromProgress = false;
    public PermissionRequest storagePermissionRequest;

    public ConstraintLayout mainLayout;
    public LinearLayout scannerBackLayout;
    public LinearLayout scannerCloseLayout;
    public boolean isQueryOrder = false;
    /**
     * Registered only on API 33 and above. On older devices it stays null.
     */
    public ActivityResultLauncher pickImageLauncher;
    /**
     * getStringExtra returns null when the extra is absent, so this may be null. launchPaymentMode
     * checks for that before forwarding it.
     */
    public String paymentUrl = "";

    /**
     * Arrays.asList wraps the varargs array, and the unmodifiable wrapper rejects add, remove and
     * set. The three format names become a fixed list of three.
     */
    public static List toUnmodifiableList(String... strings) {
        List list = Arrays.asList(strings);
        return Collections.unmodifiableList(list);
    }

    /**
     * Set as the callback of storagePermissionRequest. It is used only on devices below API 33,
     * where tapping the photo area goes through the storage permission request.
     */
    public PermissionCallback openGalleryAction = new PermissionCallback() {
        @Override
        public void run() {
            openGallery();
        }
    };

    /**
     * Gets every decode from decodeContinuous. A result with null text, or one that arrives while
     * requestPending is set, is dropped.
     */
    public BarcodeCallback barcodeCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult barcodeResult) {
            if (barcodeResult.getText() != null && !requestPending) {
                barcodeView.setStatusText(barcodeResult.getText());
                handleScanResult(barcodeResult.getText(), false);
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> list) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isQueryOrder = getIntent().getBooleanExtra("IS_QUERY_ORDER", false);
        isFromProgress = getIntent().getBooleanExtra("IS_FROM_PROGRESS", false);
        paymentUrl = getIntent().getStringExtra("PAYMENT_URL");

        // In query-order mode initScannerViews never runs, so barcodeView and storagePermissionRequest
        // stay null. onPause and onResume rely on their null checks for this reason.
        if (isQueryOrder) {
            // 查單流程
            setContentView(R.layout.activity_pisdk_progress);
            // No camera is used in this mode. The PAYMENT_URL value itself is submitted as the
            // qrcode to resolve.
            acquireQrcodePayment(paymentUrl);
        } else {
            // 掃碼流程
            setContentView(R.layout.activity_pisdk_scanner);
            initScannerViews();
            // This must run after initScannerViews because it passes mainLayout to setView. Run earlier,
            // it would pass null.
            requestStoragePermission();
        }

        // In the progress flow, back asks for confirmation before closing the SDK screens.
        // Otherwise, normal back behaviour applies.
        getOnBackPressedDispatcher().addCallback(this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        if(isFromProgress){
                            showCloseConfirmDialog();
                        } else {
                            // The callback must be removed before re-dispatching. If it stayed
                            // enabled, the dispatcher would call this same handler again and
                            // recurse instead of running the default back action.
                            remove();
                            getOnBackPressedDispatcher().onBackPressed();
                        }
                    }
                });
    }//onCreate

    /**
     * Builds decode options for a gallery image. A sampleSize of 2 halves width and height, so a
     * 4000x3000 photo decodes as 2000x1500, a quarter of the pixels. That is usually still enough
     * for a barcode and costs less memory.
     */
    public BitmapFactory.Options createDecodeOptions(int sampleSize) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inSampleSize = sampleSize;
        return options;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public boolean shouldConfirmClose() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (barcodeView != null) {
            // Stops camera preview and decoding while the activity is not in the foreground.
            // onResume restarts them.
            barcodeView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (barcodeView != null) {
            barcodeView.resume();
        }
    }

    /**
     * Wires the scan layout: inset padding, the back and close buttons, image picking and the
     * continuous decoder. It relies on setContentView having loaded the scanner layout, because
     * every view here comes from findViewById.
     */
    private void initScannerViews() {
        mainLayout = findViewById(R.id.mainLayout);
        // From API 35, apps draw edge to edge by default. Padding by the system-bar insets keeps
        // the scanner content out from under the status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(mainLayout, (v, insets) -> {
                // 取得 Status Bar 與 Navigation Bar 的高度
                Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

                v.setPadding(
                        systemBarsInsets.left, // 左邊的 padding
                        systemBarsInsets.top, // 上方的 padding
                        systemBarsInsets.right, // 右邊的 padding
                        systemBarsInsets.bottom // 下方的 padding
                );

                // 回傳原始的 insets，讓後續元件也能讀到
                return insets;
            });
        }

        // The back button is shown only outside the progress flow. Inside it, the screen offers
        // only close, which asks for confirmation.
        if (!isFromProgress) {
            scannerBackLayout = findViewById(R.id.layout_back);
            scannerBackLayout.setVisibility(View.VISIBLE);
            scannerBackLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getOnBackPressedDispatcher().onBackPressed();
                }
            });
        }

        scannerCloseLayout = findViewById(R.id.layout_close);
        scannerCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isFromProgress){
                    showCloseConfirmDialog();
                }else{
                    finishAllActivities();
                }
            }
        });

        barcodeView = findViewById(R.id.zxing_barcode_scanner);

        // The integrator is never started as an activity. It only builds a scan Intent that
        // carries the desired formats, which barcodeView reads below.
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setDesiredBarcodeFormats(supportedBarcodeFormats);

        // On API 33 and above, the system photo picker is used, and it needs no storage
        // permission. Older devices use the permission request, then ACTION_GET_CONTENT, and the
        // result returns under request code 213.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // registerForActivityResult must be called before the activity is started. It runs
            // from onCreate, so keep initScannerViews on that path.
            pickImageLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new ActivityResultCallback() {
                @Override
                public void onActivityResult(Object o) {
                    // The uri is null when the user leaves the picker without choosing. That case
                    // is logged and shown as a connection-fail dialog.
                    Uri uri = (Uri) o;
                    if(uri != null){
                        try {
                            InputStream in = getContentResolver().openInputStream(uri);
                            final Bitmap bitmap = BitmapFactory.decodeStream(in, null, createDecodeOptions(2));
                            if (in != null) {
                                in.close();
                            }
                            // Only a copy is saved to a new temp file here. Decoding on this path
                            // uses the in-memory bitmap, not the file.
                            BitmapSaver.saveBitmap(ScannerActivity.this, bitmap, createTempImageFile());

                            String content = BarcodeUtil.decode(bitmap);

                            // An empty or null result means no supported code was found. The
                            // invalid-data dialog then finishes the activity when OK is pressed.
                            if (TextUtils.isEmpty(content)) {
                                createInvalidDataDialog().show();
                            } else {
                                handleScanResult(content, true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LorsaTraUniversalSDK.logError(e.toString());
                            showConnectionFailDialog();
                        }
                    } else {
                        LorsaTraUniversalSDK.logError("未選擇照片");
                        showConnectionFailDialog();
                    }
                }
            });
        }//if

        photoArea = findViewById(R.id.photo_area);
        photoArea.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                            // Guards against the launcher not being registered, which would
                            // otherwise throw on launch.
                            if(pickImageLauncher == null) return;
                            pickImageLauncher.launch(new PickVisualMediaRequest.Builder()
                                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                    .build());
                        } else {
                            // The request was built with openGalleryAction as its callback, so a
                            // granted request leads into openGallery.
                            storagePermissionRequest.requestPermissions();
                        }
                    }
                });

        // initializeFromIntent must run before decodeContinuous so the format list is applied.
        // Decoding then keeps running until paused, and requestPending is the only gate against
        // repeat submissions.
        barcodeView.initializeFromIntent(integrator.createScanIntent());
        barcodeView.decodeContinuous(barcodeCallback);
    }

    /**
     * Only builds the request and asks for nothing yet. The permission is asked for when the photo
     * area is tapped below API 33. The preference key, request code 340 and the message resources
     * are used by PermissionRequest, and view(mainLayout) needs the layout already found.
     */
    private void requestStoragePermission() {
        storagePermissionRequest = PermissionRequest.builder()
                .permissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .callback(openGalleryAction)
                .activity(this)
                .prefKeys(new String[]{"per_sd"})
                .requestCode(340)
                .view(mainLayout)
                .grantMessageRes(R.string.snackbar_needed_permission_sd)
                .settingsMessageRes(R.string.tips_permission_sd_never_ask)
                .rejectedMessageRes(R.string.snackbar_sd_request_permission)
                .deniedMessageRes(R.string.snackbar_sd_no_granted)
                .hintRes(R.string.snackbar_sd_able)
                .build();
    }

    /**
     * Marks a request as pending, then submits the text. acquireQrcodePayment sets the flag again,
     * so calls that skip this method, from onCreate and onActivityResult, are gated too.
     */
    public final void handleScanResult(String text, boolean bDelete) {
        requestPending = true;
        acquireQrcodePayment(text);
    }

    /**
     * Posts the code to the acquire endpoint with the loading dialog shown. Each reply path
     * dismisses the loading dialog, either directly or through a dialog helper, and ends in a
     * dialog, a web view, a host notification or bill routing.
     */
    private void acquireQrcodePayment(final String qrcode) {
        requestPending = true;
        showLoading();

        try {
            String apiUrl = LorsaTraUniversalSDK.buildSdkUrl("/api/payqrcode/v1/acquire");

            // The request body is a single field, for example {"qrcode":"<scanned text>"}.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("qrcode", qrcode);

            SecureJsonRequest secureJsonRequest = new SecureJsonRequest(apiUrl, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            JSONObject jsonObject1;
                            String status;
                            String result;

                            try {
                                // The reply has two layers. The outer status reports the call
                                // itself. The inner "response" is a JSON string that is parsed
                                // again and carries its own "result". For example, status
                                // "success" with an inner result of "success" builds a BillInfo
                                // from the inner object.
                                status = response.getString("status");
                                if ("success".equals(status)) {
                                    jsonObject1 = new JSONObject(response.getString("response"));
                                    result = jsonObject1.getString("result");

                                    if ("success".equals(result)) {
                                        BillInfo billInfo = new BillInfo(jsonObject1);

                                        //如果是掃碼進來的，且要顯示瀏覽器，要清空returnurl
                                        if(!isQueryOrder && ThemeConfig.getInstance().isShowResult()){
                                            billInfo.setReturnUrl("");
                                        }

                                        // Payment state "TRUE" means the bill can be paid and goes
                                        // on to routing. "CAN_NEW_CREDITCARD" offers to add a card
                                        // limited to the listed banks. Any other value shows a
                                        // dialog with no add option.
                                        if(billInfo.getPaymentState().equals("TRUE")){
                                            //有授權狀態
                                            walletInfo = LorsaTraUniversalSDK.getPaymentInfo();
                                            // The loading dialog stays up here because
                                            // fetchPartnerPoints dismisses it once the points
                                            // reply is handled.
                                            if(walletInfo.getPointProvider()!=null && walletInfo.getPointProvider().isPriority()){
                                                //有其他供應商
                                                fetchPartnerPoints(billInfo);
                                            } else {
                                                dismissLoading();
                                                routeParseResult(billInfo);
                                            }
                                        } else if(billInfo.getPaymentState().equals("CAN_NEW_CREDITCARD")){
                                            dismissLoading();
                                            walletInfo = LorsaTraUniversalSDK.getPaymentInfo();
                                            showAddCardDialog(true,"該通路僅限" + walletInfo.getLimitBankNames()+ "交易，請先新增信用卡");
                                        } else {
                                            dismissLoading();
                                            showAddCardDialog(false,"您未有該通路支援的付款方式");
                                        }
                                    } else {
                                        dismissLoading();
                                        // err_code is required. If it is missing, getInt throws
                                        // and the JSONException catch below shows the
                                        // connection-fail dialog.
                                        int errCode = jsonObject1.getInt("err_code");
                                        // 12071：轉至網頁處理
                                        if(12071 == errCode){
                                            // The server's redirect URL is preferred. Without it,
                                            // the scanned text itself is opened as the URL. Either
                                            // way, the result comes back under request code 87.
                                            if(jsonObject1.has("server_redirect_url"))
                                                openWebView(jsonObject1.getString("server_redirect_url"));
                                            else{
                                                openWebView(qrcode);
                                            }
                                        } else if(12070 == errCode){
                                            //如果SDK有開啟跳過，轉成QRCODE下一步
                                            if(LorsaTraUniversalSDK.isSkipUnsupportedQRCode()){
                                                // The raw code is handed to the host app, and every
                                                // SDK screen is closed without showing it.
                                                LorsaTraUniversalSDK.notifyUnsupportedQRCode(qrcode);
                                                finishAllActivities();
                                            } else {
                                                // Otherwise the raw content is shown with an open
                                                // button. Open loads it in WebViewActivity under
                                                // request code 87, the same code openWebView uses,
                                                // so onActivityResult handles both.
                                                ConfirmMessageDialog confirmDialog = new ConfirmMessageDialog(ScannerActivity.this, qrcode, "讀取內容");
                                                confirmDialog.setCloseText(LorsaTraUniversalSDK.getAppContext().getString(R.string.cancel));
                                                confirmDialog.setOkText("開啟");
                                                confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                                                    @Override
                                                    public void onOk() {
                                                        Intent intent = new Intent();
                                                        intent.setClass(ScannerActivity.this, WebViewActivity.class);
                                                        intent.putExtra("CONNET_URL", qrcode);
                                                        startActivityForResult(intent, 87);
                                                        if (confirmDialog != null) {
                                                            confirmDialog.dismiss();
                                                        }
                                                    }

                                                    @Override
                                                    public void onClose() {
                                                        // Clearing the flag lets the camera accept codes
                                                        // again. In query-order mode there is no camera, so
                                                        // cancelling closes everything.
                                                        requestPending = false;
                                                        if(isQueryOrder){
                                                            finishAllActivities();
                                                        }
                                                    }
                                                });
                                                confirmDialog.show();
                                            }

                                        } else {
                                            // Any other error code shows the server's err_message,
                                            // with the same retry-or-close behaviour as the
                                            // connection-fail dialog.
                                            showScanErrorDialog(jsonObject1.getString("err_message"));
                                        }
                                    }//if
                                } else {
                                    dismissLoading();
                                    showConnectionFailDialog();
                                }//if
                            } catch (JSONException e) {
                                // Reached when a field is missing or the inner response is not
                                // valid JSON.
                                requestPending = false;
                                e.printStackTrace();
                                showConnectionFailDialog();
                            }
                        }//onResponse
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Covers network and HTTP errors. The dialog's OK clears requestPending in
                    // scan mode or closes the SDK screen in query-order mode.
                    showConnectionFailDialog();
                    LorsaTraUniversalSDK.logException(error);
                }
            });

            LorsaTraUniversalSDK.getSdkInstance().addRequest(secureJsonRequest);
        } catch (JSONException e) {
            dismissLoading();
            requestPending = false;
            LorsaTraUniversalSDK.logException(e);
        }
    }//acquireQrcodePayment

    /**
     * Fetches partner point balances for the bill's receiver, then routes the bill. The success
     * listener, the error listener and the outer catch each end in exactly one routeParseResult
     * call. Every failure clears walletInfo's points first.
     */
    public final void fetchPartnerPoints(final BillInfo billInfo) {
        try {
            // The acquire path has usually shown the loading dialog already. A new one is shown
            // only if none exists.
            if (loadingDialog == null) {
                showLoading();
            }
            JSONObject json = new JSONObject();
            // receiver_user_id is sent only when it is non-null and non-empty. Otherwise the body
            // is an empty object.
            if(billInfo.getReceiverUserId()!=null && !Objects.equals(billInfo.getReceiverUserId(), "")){
                json.put("receiver_user_id", billInfo.getReceiverUserId());
            }
            SecureJsonRequest secureJsonRequest2 = new SecureJsonRequest(LorsaTraUniversalSDK.buildSdkUrl("/api/wallet/get-partner-point"), json,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                String status = response.getString("status");
                                if ("success".equals(status)) {
                                    dismissLoading();
                                    JSONObject jsonObject = new JSONObject(response.getString("response"));
                                    String result = jsonObject.getString("result");
                                    if ("success".equals(result)) {
                                        walletInfo.updateFromJson(jsonObject);
                                    } else {
                                        LorsaTraUniversalSDK.logError("result != success");
                                        dismissLoading();
                                        walletInfo.clearPoints();
                                    }
                                } else {
                                    LorsaTraUniversalSDK.logError("status != success");
                                    dismissLoading();
                                    walletInfo.clearPoints();
                                }
                            } catch (Exception e) {
                                LorsaTraUniversalSDK.logError(e.getMessage());
                                dismissLoading();
                                walletInfo.clearPoints();
                            }
                            // Runs after either the update or the clear, so the bill is routed
                            // with whatever points are now in walletInfo.
                            routeParseResult(billInfo);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LorsaTraUniversalSDK.logError(error.getMessage());
                    dismissLoading();
                    walletInfo.clearPoints();
                    routeParseResult(billInfo);
                }
            });
            LorsaTraUniversalSDK.getSdkInstance().addRequest(secureJsonRequest2);
        } catch (Exception e) {
            LorsaTraUniversalSDK.logException(e);
            dismissLoading();
            walletInfo.clearPoints();
            routeParseResult(billInfo);
        }
    }//fetchPartnerPoints


    /**
     * In the progress flow, the bill opens the payment screens. Otherwise it is returned to the
     * caller as this activity's result.
     */
    public final void routeParseResult(BillInfo billInfo){
        if(isFromProgress){
            launchPaymentMode(billInfo);
        } else {
            returnParseResult(billInfo);
        }
    }//routeParseResult

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 87：網頁頁面回傳
        if (requestCode == 87) {
            // Any non-OK result from the web view, including the user backing out, shows the error
            // dialog.
            if (resultCode != RESULT_OK) {
                showConnectionErrorOkDialog();
            } else {
                if (data == null || data.getExtras() == null || data.getStringExtra("SCAN_URL") == null) {
                    return;
                }
                String scanUrl = data.getStringExtra("SCAN_URL");
                String transactionType = data.getStringExtra("TRANSACTION_TYPE");

                // A "universal" result whose URL is the app download link with type=partner_qrcode
                // is resubmitted using its qrcode_url parameter. getQueryParameter returns that
                // value already percent-decoded. Any other universal URL is an error.
                if (scanUrl != null && transactionType != null && transactionType.equals("universal")) {
                    Uri uri = Uri.parse(scanUrl);
                    if (uri != null && scanUrl.contains("/app/download?") && scanUrl.contains("type=partner_qrcode")) {
                        // Extract the value of the "qrcode_url" parameter
                        String qrcodeUrl = uri.getQueryParameter("qrcode_url");
                        if(qrcodeUrl != null){
                            acquireQrcodePayment(qrcodeUrl);
                        } else {
                            showConnectionErrorOkDialog();
                        }
                    } else {
                        showConnectionErrorOkDialog();
                    }
                } else {
                    // Any other result type is passed through unchanged to this activity's caller.
                    setResult(RESULT_OK, data);
                    goBackOrFinish();
                }
            }//if
        } else if (requestCode == 213 && resultCode == RESULT_OK) {
            // 213：相簿選圖回傳
            try {
                // This path decodes differently from the photo-picker path. It saves the bitmap,
                // reads tempImageFile back at full size and decodes without hints.
                Uri uri = data.getData();

                InputStream in = getContentResolver().openInputStream(uri);
                final Bitmap bitmap = BitmapFactory.decodeStream(in, null, createDecodeOptions(2));
                in.close();
                BitmapSaver.saveBitmap(this, bitmap, createTempImageFile());

                // This depends on createTempImageFile, called the line before, having set
                // tempImageFile to the file just written.
                String content = BarcodeUtil.decodeWithoutHints(BitmapFactory.decodeFile(tempImageFile.getPath()));

                if (TextUtils.isEmpty(content)) {
                    // Same message and behaviour as createInvalidDataDialog: OK finishes the
                    // activity.
                    ConfirmMessageDialog confirmDialog = new ConfirmMessageDialog(ScannerActivity.this, "資料有誤\n請再操作一次或更換條碼/代碼");
                    confirmDialog.setOkText("確定");
                    confirmDialog.hideCloseButton();
                    confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onOk() {
                            finish();
                        }

                        @Override
                        public void onClose() {
                        }
                    });
                    confirmDialog.show();
                    return;
                }
                handleScanResult(content, true);
            } catch (Exception e) {
                // Failures here are only printed, and no dialog is shown.
                e.printStackTrace();
            }
        }//if

    }//onActivityResult
    /**
     * The caller finds the bill under the "QRCODE_PARSER" extra, with TRANSACTION_TYPE set to the
     * same string and pager set to "trans".
     */
    private void returnParseResult(BillInfo billInfo) {
        Intent intent = new Intent();
        String transactionType = "QRCODE_PARSER";
        intent.putExtra("pager", "trans");
        intent.putExtra("QRCODE_PARSER", billInfo);
        intent.putExtra("TRANSACTION_TYPE", transactionType);
        setResult(RESULT_OK, intent);
        finish();
    }//returnParseResult
    /**
     * Closes all SDK activities in the progress flow. Otherwise it closes only this screen.
     */
    private void goBackOrFinish(){
        if (isFromProgress) {
            finishAllActivities();
        } else {
            finish();
        }
    }
    /**
     * Returns a new, not yet written file in an app-specific folder and records it in
     * tempImageFile. BitmapSaver writes the content. The name uses a random int that can be
     * negative, for example temp_-42.jpg. mkdir creates only the "pi" folder itself, because its
     * parent is the app directory returned above.
     */
    public File createTempImageFile() {
        File pictureFolder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            pictureFolder = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "pi");
        } else {
            pictureFolder = new File(getExternalCacheDir(), "pi");
        }
        if(!pictureFolder.exists())
            pictureFolder.mkdir();

        tempImageFile = new File(pictureFolder, "temp_" + new Random().nextInt() + ".jpg");
        return tempImageFile;
    }
    /**
     * Opens the next payment screen and finishes this one so it leaves the back stack. Both
     * targets get IS_FROM_PROGRESS, the bill and, when it is non-empty, the PAYMENT_URL.
     */
    private void launchPaymentMode(BillInfo billInfo){
        if(billInfo == null){
            return;
        }
        Intent intent;
        // The comparison is case-sensitive. Only the exact string "true" opens amount entry, and
        // "TRUE" or null take the fixed-amount path.
        if("true".equals(billInfo.getInputAllowed())){
            LorsaTraUniversalSDK.logDebug("REQUEST_STORE_BARCODE 手輸金額");
            //手輸金額
            intent = new Intent(ScannerActivity.this, InputMoneyActivity.class);
            if(paymentUrl!=null && !paymentUrl.isEmpty()){
                intent.putExtra("PAYMENT_URL", paymentUrl);
            }
            intent.putExtra("IS_FROM_PROGRESS", true);
            intent.putExtra("QRCODE_PARSER", billInfo);
            startActivity(intent);
            finish();
        } else {
            LorsaTraUniversalSDK.logDebug("REQUEST_STORE_BARCODE 固定金額");
            //固定金額
            intent = new Intent(ScannerActivity.this, PaymentModeActivity.class);
            if(paymentUrl!=null && !paymentUrl.isEmpty()){
                intent.putExtra("PAYMENT_URL", paymentUrl);
            }
            intent.putExtra("IS_FROM_PROGRESS", true);
            // Only the fixed-amount screen is told that it was opened from the scanner.
            intent.putExtra("IS_FROM_SCANNER", true);
            intent.putExtra("QRCODE_PARSER", billInfo);
            startActivity(intent);
            finish();
        }
    }//launchPaymentMode

    /**
     * Opens a chooser for local images. The result arrives in onActivityResult under request code
     * 213. If no activity can handle the intent, the failure is only logged.
     */
    private void openGallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "選擇圖像"), 213);
        } catch (Exception e) {
            LorsaTraUniversalSDK.logError(e.toString());
        }
    }

    private void openWebView(String url) {
        Intent intent = new Intent();
        intent.setClass(this, WebViewActivity.class);
        // The extra key is spelled CONNET_URL and must match what WebViewActivity reads. Its
        // result returns under request code 87.
        intent.putExtra("CONNET_URL", url);
        startActivityForResult(intent, 87);
    }

    /**
     * In query-order mode, OK closes the SDK screen because nothing remains to retry. In scan
     * mode, OK clears requestPending so the camera resumes submitting codes.
     */
    private void showScanErrorDialog(String text) {
        dismissLoading();

        MessageDialogBuilder dialog = new MessageDialogBuilder(ScannerActivity.this, text);
        if(isQueryOrder){
            dialog.setOkText("確定");
        }else{
            dialog.setOkText("重新掃描");
        }

        dialog.setListener(new MessageDialogBuilder.DismissListener() {
            @Override
            public void onOk() {
                if(isQueryOrder){
                    dialog.dismissDialog();
                    LorsaTraUniversalSDK.closePiActivity(getApplicationContext());
                } else {
                    dialog.dismissDialog();
                    requestPending = false;
                }
            }
        });
        dialog.show();
    }

    /**
     * With canAddCard false, only a single OK button is shown and it just finishes. With true, OK
     * opens NewCreditCardActivity when the SDK creates cards itself, and otherwise reports code
     * 4406 to the host. Not now clears requestPending so scanning can continue.
     */
    private void showAddCardDialog(boolean canAddCard,String msg){
        dismissLoading();
        ConfirmMessageDialog confirmDialog = new ConfirmMessageDialog(ScannerActivity.this, msg);
        confirmDialog.setCloseText("先不用");
        confirmDialog.setOkText("立即新增");
        if(!canAddCard){
            confirmDialog.hideCloseButton();
            confirmDialog.setOkText("確定");
        }
        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onOk() {
                finish();
                if(canAddCard) {
                    if (walletInfo != null && walletInfo.isCreateCreditCardBySdk()) {
                        startActivity(new Intent(ScannerActivity.this, NewCreditCardActivity.class));
                    } else {
                        LorsaTraUniversalSDK.notifyOpenFail(4406);
                        finish();
                    }
                }
            }

            @Override
            public void onClose() {
                requestPending = false;
            }
        });
        confirmDialog.show();
    }
    /**
     * Behaves like showScanErrorDialog but shows the connection_fail resource text.
     */
    private void showConnectionFailDialog() {
        dismissLoading();

        MessageDialogBuilder dialog = new MessageDialogBuilder(ScannerActivity.this, R.string.connection_fail);
        if(isQueryOrder){
            dialog.setOkText("確定");
        }else{
            dialog.setOkText("重新掃描");
        }

        dialog.setListener(new MessageDialogBuilder.DismissListener() {
            @Override
            public void onOk() {
                if(isQueryOrder){
                    dialog.dismissDialog();
                    LorsaTraUniversalSDK.closePiActivity(getApplicationContext());
                } else {
                    dialog.dismissDialog();
                    requestPending = false;
                }
            }
        });
        dialog.show();
    }

    /**
     * Always shows a single OK. It clears requestPending in every mode, and in query-order mode it
     * closes all SDK activities through finishAllActivities rather than closePiActivity.
     */
    private void showConnectionErrorOkDialog() {
        dismissLoading();

        MessageDialogBuilder dialog = new MessageDialogBuilder(ScannerActivity.this, R.string.connection_fail);
        dialog.setOkText("確定");
        dialog.setListener(new MessageDialogBuilder.DismissListener() {
            @Override
            public void onOk() {
                requestPending = false;
                dialog.dismissDialog();
                if(isQueryOrder){
                    finishAllActivities();
                }
            }
        });
        dialog.show();
    }

    /**
     * Returned unshown so the caller decides when to show it. Its only button finishes the
     * activity.
     */
    public final ConfirmMessageDialog createInvalidDataDialog() {
        ConfirmMessageDialog confirmDialog = new ConfirmMessageDialog(ScannerActivity.this, "資料有誤\n請再操作一次或更換條碼/代碼");
        confirmDialog.setOkText("確定");
        confirmDialog.hideCloseButton();
        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onOk() {
                finish();
            }

            @Override
            public void onClose() {
            }
        });

        return confirmDialog;
    }

    /**
     * OK closes the SDK screens through closePiActivity. Cancel does nothing more, so the user
     * stays on this screen.
     */
    private void showCloseConfirmDialog() {
        ConfirmMessageDialog confirmDialog = new ConfirmMessageDialog(this, getResources().getString(R.string.dialog_close_pi_sdk));
        confirmDialog.setCloseText(LorsaTraUniversalSDK.getAppContext().getString(R.string.cancel));
        confirmDialog.setOkText(getResources().getString(R.string.ok));
        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onOk() {
                LorsaTraUniversalSDK.closePiActivity(getApplicationContext());
            }

            @Override
            public void onClose() {
            }
        });
        confirmDialog.show();
    }
}
