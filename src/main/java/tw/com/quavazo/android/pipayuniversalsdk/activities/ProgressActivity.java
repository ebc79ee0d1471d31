/*
 * Starts the SDK function chosen by the "FUNCTION_MODE" extra while this screen is shown.
 * parseIntent fills mode, paymentUrl and waitForCardUpdate, and initViews builds a new
 * PaymentFlowHandler from them. startFlow lets the handler run pending further actions first;
 * otherwise it prepares the camera PermissionRequest and either starts it (scanner mode) or
 * fetches payment methods. When "IS_WAIT_FOR_CARD_UPDATE" is true, onCreate starts nothing and
 * waits for an ACTION_UPDATE_CARD local broadcast, whose receiver runs initViews and startFlow.
 * Results returned with request codes 82, 83, 89 and 90 restart the flow, rebuild the handler,
 * show a wait dialog or close the SDK.
 */
package tw.com.quavazo.android.pipayuniversalsdk.activities;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import permission.PermissionCallback;
import permission.PermissionRequest;
import app.payment.ui.ConfirmDialog;
import app.payment.ui.ConfirmMessageDialog;
import payment.flow.PaymentFlowHandler;
import payment.flow.PaymentFlowHandler.PaymentFlow;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;
import tw.com.quavazo.android.pipayuniversalsdk.R;

/**
 * @description: Activity that displays the waiting message when launching the activity of the desired function.
 */
public class ProgressActivity extends PiBaseActivity {
    /**
     * Registered for ACTION_UPDATE_CARD on the local broadcast manager. Each broadcast replaces
     * the flow handler and starts the flow again.
     */
    public class ProgressReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            initViews();
            startFlow();
        }
    }

    public static String ACTION_UPDATE_CARD = "actionUpdateCard";

    public ConstraintLayout mainLayout;
    public PaymentFlowHandler flowController;
    public ProgressReceiver receiver;
    public boolean waitForCardUpdate = false;
    /**
     * Null when the extra is missing or holds an unlisted value; it is passed as is to each new
     * PaymentFlowHandler.
     */
    public PaymentFlow mode;
    public PermissionRequest permissionRequest;
    public String paymentUrl;

    /**
     * Callback handed to the camera PermissionRequest. It forces scanner mode and fetches payment
     * methods through the current handler.
     */
    public PermissionCallback scannerCallback =
            new PermissionCallback() {
                @Override
                public void run() {
                    mode = PaymentFlow.ScannerActivity;
                    flowController.fetchPaymentMethods();
                }
            };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pisdk_progress;
    }

    @Override
    public boolean shouldConfirmClose() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK, codes 82 and 83 restart the flow on the existing handler; any other result
        // leaves the screen as it is. Codes 89 and 90 rebuild the handler on RESULT_OK (89 then
        // starts the flow, 90 shows the wait dialog) and close the SDK on any other result.
        // Unlisted codes are ignored.
        switch (requestCode) {
            case 82:
                if (resultCode == RESULT_OK) {
                    startFlow();
                }
                break;
            case 83:
                if (resultCode == RESULT_OK) {
                    startFlow();
                }
                break;
            case 89:
                if (resultCode == RESULT_OK) {
                    initViews();
                    startFlow();
                } else {
                    LorsaTraUniversalSDK.closePiActivity(this);
                }
                break;
            case 90:
                if (resultCode == RESULT_OK) {
                    initViews();
                    showWaitDialog();
                    // show waiting box
                } else {
                    LorsaTraUniversalSDK.closePiActivity(this);
                }
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMinimalToolbar();

        // Must run before initViews, since the handler is built from mode and paymentUrl.
        parseIntent();

        if (!waitForCardUpdate) {
            initViews();
            startFlow();
        }

        // The null check registers the receiver once; onDestroy unregisters it and clears the
        // field.
        if (receiver == null) {
            receiver = new ProgressReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_UPDATE_CARD);
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        }

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back always closes the SDK screens here, with no confirmation.
                LorsaTraUniversalSDK.closePiActivity(ProgressActivity.this);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }


    private void initViews() {
        mainLayout = findViewById(R.id.mainLayout);
        // Each call builds a fresh handler and replaces the previous one in flowController.
        flowController = new PaymentFlowHandler(this, this, mode);
        flowController.setFromProgress(true);
        // An empty or missing URL is not passed to the handler.
        if ( paymentUrl != null && !paymentUrl.isEmpty()) {
            flowController.setPaymentUrl(paymentUrl);
        }
    }

    private void showWaitDialog() {
        ConfirmMessageDialog confirmDialog =
                new ConfirmMessageDialog(
                        ProgressActivity.this,
                        ProgressActivity.this
                                .getResources()
                                .getString(R.string.wait_creditcard));
        // With the close button hidden, the dialog can only be dismissed through its listener, and
        // both listener callbacks close the SDK screens.
        confirmDialog.hideCloseButton();
        confirmDialog.setCloseText(
                    ProgressActivity.this
                            .getResources()
                            .getString(R.string.cancel));
        confirmDialog.setOkText(
                ProgressActivity.this
                        .getResources()
                        .getString(R.string.ok));
        confirmDialog.setListener(
                new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onOk() {
                        LorsaTraUniversalSDK.closePiActivity(ProgressActivity.this);
                    }

                    @Override
                    public void onClose() {
                        LorsaTraUniversalSDK.closePiActivity(ProgressActivity.this);
                    }
                });
        confirmDialog.show();
    }

    private void handleMode() {
        // Scanner mode goes through the camera permission request, whose callback fetches payment
        // methods. All other modes, including null, fetch payment methods directly.
        if ( mode == PaymentFlow.ScannerActivity ) {
            permissionRequest.startRequest(false);
        } else {
            flowController.fetchPaymentMethods();
        }
    }

    private void startFlow() {
        // True means the handler took over through a further action, so neither the permission
        // request nor the mode handling runs.
        boolean furtherActionHandled = flowController.startFurtherActions();

        if (!furtherActionHandled) {
            // Must come before handleMode, which calls startRequest on permissionRequest in
            // scanner mode.
            requestCameraPermission();
            handleMode();
        }
    }

    private void requestCameraPermission() {
        // Built once per activity; later startFlow calls reuse the same request.
        if (permissionRequest != null) return;

        PermissionRequest.Builder builder = PermissionRequest.builder();

        // mainLayout must already be set by initViews because it is passed as the view. Request
        // code 336 is matched in onRequestPermissionsResult.
        builder.permissions(new String[]{ Manifest.permission.CAMERA })
                .callback(scannerCallback)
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Results for other request codes are dropped here.
        if (permissionRequest != null && permissionRequest.getRequestCode() == requestCode) {
            permissionRequest.handleResult(grantResults);
        }
    }

    private void parseIntent() {
        // mode is reset first, so an unknown value leaves it null. Example: "BARCODE" gives
        // BarCodeActivity, while any unlisted string gives null.
        mode = null;
        String modeStr = getIntent().getStringExtra("FUNCTION_MODE");
        paymentUrl = getIntent().getStringExtra("PAYMENT_URL");
        waitForCardUpdate = getIntent().getBooleanExtra("IS_WAIT_FOR_CARD_UPDATE", false);
        if (modeStr != null) {
            switch (modeStr) {
                case "SCANNER":
                    mode = PaymentFlow.ScannerActivity;
                    break;
                case "BARCODE":
                    mode = PaymentFlow.BarCodeActivity;
                    break;
                case "ADD_ESUN_CARD":
                    mode = PaymentFlow.AddEsunCard;
                    break;
                case "ORDER_QUERY":
                    mode = PaymentFlow.QueryOrder;
                    break;
            }
        }

    }
}
