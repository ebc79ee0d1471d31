/*
 * Runs the start of a payment session. fetchPaymentMethods posts for usable payment methods and
 * stores the parsed PaymentInfo. requestBarcode then fetches barcodes, and requestTimestamp
 * records the clock offset and calls checkPaymentMethod. checkPaymentMethod either prompts the
 * user or uses dispatchFlow to open the screen picked by the PaymentFlow value. Callbacks share
 * the activity, context, flow, fromProgress and paymentUrl fields, so setFromProgress and
 * setPaymentUrl must be called before fetching or dispatching to take effect. The activity is cast
 * to PiBaseActivity for the loading indicator and the fragment manager, so it must be one.
 */
package payment.flow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import action.FurtherActions;
import app.payment.ui.ConfirmDialog;
import app.payment.ui.ConfirmMessageDialog;
import app.payment.ui.MessageDialogBuilder;
import app.payment.ui.PaymentCodeDialog;
import barcode.BarcodeList;
import network.SecureJsonRequest;
import payment.PaymentInfo;
import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;
import tw.com.quavazo.android.pipayuniversalsdk.R;
import tw.com.quavazo.android.pipayuniversalsdk.activities.BarCodeActivity;
import tw.com.quavazo.android.pipayuniversalsdk.activities.EmailSettingActivity;
import tw.com.quavazo.android.pipayuniversalsdk.activities.LinkIdnoActivity;
import tw.com.quavazo.android.pipayuniversalsdk.activities.NewCreditCardActivity;
import tw.com.quavazo.android.pipayuniversalsdk.activities.PaymentCodeSettingActivity;
import tw.com.quavazo.android.pipayuniversalsdk.activities.PiBaseActivity;
import tw.com.quavazo.android.pipayuniversalsdk.activities.ScannerActivity;
import tw.com.quavazo.android.pipayuniversalsdk.activities.WebViewActivity;

public class PaymentFlowHandler {

    /**
     * Context used for some dialogs, for the credit-card intent and for closePiActivity in
     * showErrorDialog; other screens and dialogs are started from activity.
     */
    public Context context;
    /**
     * Host activity that launches every screen, receives the request-code results and is finished
     * in progress mode.
     */
    public Activity activity;

    /**
     * Each constant selects one branch in dispatchFlow; AddEsunCard also makes checkPaymentMethod
     * skip its payment-method checks.
     */
    public enum PaymentFlow {
        BarCodeActivity,
        ScannerActivity,
        QueryOrder,
        AddEsunCard;
    }
    /**
     * When null, dispatchFlow returns at once, so the chain ends after the timestamp step with
     * nothing opened.
     */
    public PaymentFlow flow;

    /**
     * When true, the request methods do not show the loading indicator themselves. Errors report a
     * code through notifyOpenFail and finish the activity. Launched screens replace the current
     * activity instead of opening on top of it.
     */
    public boolean fromProgress = false;
    /**
     * Must be set before fetchPaymentMethods, because the response callbacks read this field only
     * when they run.
     */
    public void setFromProgress(boolean fromProgress) {
        this.fromProgress = fromProgress;
    }

    /**
     * Holds the last sheet shown, so showPaymentCodeSheet can dismiss it before creating a new
     * one.
     */
    public PaymentCodeDialog paymentCodeSheet;

    /**
     * Only stores its arguments; no request is sent until fetchPaymentMethods is called.
     */
    public PaymentFlowHandler(Context context, Activity activity, PaymentFlow flow) {
        this.context = context;
        this.activity = activity;
        this.flow = flow;
    }

    /**
     * Returns true once it has opened a settings screen or a notice dialog for pending further
     * actions. It returns false when there are no actions or when the list holds neither
     * "payment_code" nor "email". The stored count is read as a string; an empty value counts as
     * 0, and a non-numeric value throws from Integer.valueOf because nothing here catches it.
     */
    public boolean startFurtherActions() {
        FurtherActions furtherActions = LorsaTraUniversalSDK.getFurtherActions();

        if (furtherActions == null) return false;

        ArrayList<String> actionList = furtherActions.getActions();

        //To call further actions
        if (actionList==null || actionList.size()==0) {
            return false;
        } else {
            String furtherActionsCountStr = LorsaTraUniversalSDK.getPreferences().getString("PREFS_FURTHER_ACTIONS_COUNT", "");
            final int furtherActionsCount;
            if (!furtherActionsCountStr.equals("")) {
                furtherActionsCount = Integer.valueOf(furtherActionsCountStr);
            } else {
                furtherActionsCount = 0;
            }

            // Only these two action names have settings screens in openFurtherActionSettings, so a
            // list made only of other names is reported as nothing to do.
            if (!actionList.contains("payment_code") && !actionList.contains("email")) {
                return false;
            }

            // A notice dialog comes first only when the saved count equals the list size. For
            // example, two actions with a saved "2" show the dialog, and settings open on OK. With
            // one action and an empty saved count (0), settings open directly.
            if (actionList.size() == furtherActionsCount) {
                MessageDialogBuilder messageDialogBuilder = new MessageDialogBuilder(activity, activity.getResources().getString(R.string.dialog_need_to_fill_further_actions));
                messageDialogBuilder.setOkText(activity.getResources().getString(R.string.ok));
                messageDialogBuilder.setListener(new MessageDialogBuilder.DismissListener() {
                    @Override
                    public void onOk() {
                        openFurtherActionSettings(actionList);
                    }
                });
                messageDialogBuilder.show();
            } else {
                openFurtherActionSettings(actionList);
            }
        }
        return true;
    }

    /**
     * Starts only the first recognised entry in list order and then stops. For
     * ["email","payment_code"], only EmailSettingActivity opens, with request code 82.
     * Unrecognised entries are skipped, and a list with no recognised entry starts nothing.
     */
    public final void openFurtherActionSettings(ArrayList<String> actionList) {
        for (String action : actionList) {
            if (action.equals("payment_code")) {
                Intent intent = new Intent(activity, PaymentCodeSettingActivity.class);
                intent.putExtra("FROM", "FLOW_SET_PAYMENT_CODE");
                activity.startActivityForResult(intent, 83);
                break;
            } else if (action.equals("email")) {
                Intent intent = new Intent(activity, EmailSettingActivity.class);
                activity.startActivityForResult(intent, 82);
                break;
            }
        }
    }

    /**
     * Read only by openQueryOrderScanner, which passes it as the PAYMENT_URL extra; it stays empty
     * unless setPaymentUrl is called.
     */
    public String paymentUrl = "";
    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    /**
     * First step of the chain. The outer "status" must be "success"; the inner "response" is a
     * JSON string that is parsed again, and its "result" must also be "success". A non-success
     * status finishes with 4105, an exception while parsing (such as a missing key) with 4102, and
     * a transport error with the errorCodeFor mapping.
     */
    public void fetchPaymentMethods() {
        try {
            if (!fromProgress) {
                ((PiBaseActivity) activity).showLoading();
            }

            JSONObject obj = new JSONObject();
            // The endpoint is sent a body with a single empty field rather than an empty object.
            obj.put("fake_input", "");

            SecureJsonRequest getPaymentMethodsRequest = new SecureJsonRequest(LorsaTraUniversalSDK.buildSdkUrl("/api/wallet/payment-method/usable"), obj, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if ("success".equals(response.getString("status"))) {
                            JSONObject result = new JSONObject(response.getString("response"));
                            // Starts as an error so that any result other than "success" falls
                            // through to the shared error branch below.
                            boolean isError = true;
                            String status = result.getString("result");
                            // On success the loading indicator stays up because requestBarcode
                            // continues the chain; it is dismissed in requestTimestamp or in a
                            // later error path.
                            if ("success".equals(status)) {
                                isError = false;

                                // parse and process message
                                LorsaTraUniversalSDK.setPaymentInfo(new PaymentInfo(result));

                                //try fetching barcodes
                                requestBarcode();

                            }

                            if (isError) {
                                ((PiBaseActivity) activity).dismissLoading();
                                LorsaTraUniversalSDK.logError("取得付款方式，發生錯誤");
                                LorsaTraUniversalSDK.showErrorToast("取得付款方式，發生錯誤", response);
                                finishWithCode(4105);
                            }
                        } else {
                            ((PiBaseActivity) activity).dismissLoading();
                            LorsaTraUniversalSDK.logError("取得付款方式，發生錯誤");
                            LorsaTraUniversalSDK.showErrorToast("取得付款方式，發生錯誤", response);
                            finishWithCode(4105);
                        }
                    } catch (Exception e) {
                        LorsaTraUniversalSDK.logError(e.toString());
                        ((PiBaseActivity) activity).dismissLoading();
                        LorsaTraUniversalSDK.logError("取得付款方式，發生錯誤");
                        LorsaTraUniversalSDK.showErrorToast("取得付款方式，發生錯誤", response);
                        finishWithCode(4102);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ((PiBaseActivity) activity).dismissLoading();
                    LorsaTraUniversalSDK.showErrorToast(error.toString(), null);
                    finishWithCode(errorCodeFor(error));
                }
            });
            // Only queues the request; the listeners above run later, when the response or error
            // arrives.
            LorsaTraUniversalSDK.getSdkInstance().addRequest(getPaymentMethodsRequest);
        } catch (Exception e) {
            ((PiBaseActivity) activity).dismissLoading();
            LorsaTraUniversalSDK.logException(e);
            LorsaTraUniversalSDK.showErrorToast(e.toString(), null);
        }
    }

    /**
     * Maps the Volley error subclass to a numeric code. A NetworkError, including its
     * NoConnectionError subclass, gives 4101; a TimeoutError gives 4103; a ServerError gives 4104.
     * Any other VolleyError, for example a parse or authentication failure, gives 4000.
     */
    public final int errorCodeFor(VolleyError error) {
        if (error instanceof NetworkError) {
            return 4101;
        } else if (error instanceof TimeoutError) {
            return 4103;
        } else if (error instanceof ServerError) {
            return 4104;
        } else {
            return 4000;
        }
    }

    /**
     * Does nothing outside progress mode, so there the user sees only the toast or dialog and the
     * current screen stays open.
     */
    public final void finishWithCode(int errorCode) {
        if (fromProgress) {
            LorsaTraUniversalSDK.notifyOpenFail(errorCode);
            activity.finish();
        }
    }

    /**
     * Unlike the other requests, the response is not checked for an outer "status"; the inner
     * "response" string is parsed directly. Loading is dismissed first, before any branch.
     */
    public void requestCardBinding() {
        try {
            if (!fromProgress) {
                ((PiBaseActivity) activity).showLoading();
            }

            final JSONObject obj = new JSONObject();

            SecureJsonRequest cardBindingRequest = new SecureJsonRequest(LorsaTraUniversalSDK.buildSdkUrl("/api/pipoints/card/request_binding"), obj, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        ((PiBaseActivity)activity).dismissLoading();

                        // parse and process message
                        JSONObject result = new JSONObject(response.getString("response"));

                        boolean isError = true;
                        String status = result.getString("result");
                        if ("success".equals(status)) {
                            isError = false;
                            String connectUrl = result.getString("redirect_url");
                            String expectedNeedle = result.getString("expected_needle");

                            // A success result with an empty redirect_url is treated as an error.
                            // Only a non-empty URL opens the web view, with request code 90 and
                            // the expected_needle value passed along.
                            if (!connectUrl.equals("")) {
                                Intent intent = new Intent(activity, WebViewActivity.class);
                                intent.putExtra("CONNET_URL", connectUrl);
                                intent.putExtra("EXPECTED_NEEDLE", expectedNeedle);
                                activity.startActivityForResult(intent, 90);
                            } else {
                                isError = true;
                            }
                        }

                        if (isError) {
                            // If err_code is missing, getString throws and the catch below
                            // finishes with 4105 instead of showing the dialog.
                            String errCode = result.getString("err_code");
                            showErrorDialog(errCode, result);
                        }
                    } catch (Exception e) {
                        LorsaTraUniversalSDK.logException(e);
                        finishWithCode(4105);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ((PiBaseActivity)activity).dismissLoading();
                    LorsaTraUniversalSDK.showErrorToast(error.toString(), null);
                    LorsaTraUniversalSDK.logException(error);
                    finishWithCode(errorCodeFor(error));
                }
            });
            LorsaTraUniversalSDK.getSdkInstance().addRequest(cardBindingRequest);
        } catch (Exception e) {
            ((PiBaseActivity) activity).dismissLoading();
            LorsaTraUniversalSDK.logException(e);
            LorsaTraUniversalSDK.showErrorToast(e.toString(), null);
        }
    }

    /**
     * Builds the message from the whole response object and the error code through the
     * ErrorMessageResolver singleton. Pressing OK closes the Pi activity whatever fromProgress is.
     */
    public final void showErrorDialog(String errCode, JSONObject jsonObject) {
        String errMessage = ErrorMessageResolver.getInstance().withResponse(jsonObject).getMessage(errCode);

        MessageDialogBuilder messageDialogBuilder = new MessageDialogBuilder(activity, errMessage);
        messageDialogBuilder.setOkText(activity.getResources().getString(R.string.ok));
        messageDialogBuilder.setListener(new MessageDialogBuilder.DismissListener() {
            @Override
            public void onOk() {
                LorsaTraUniversalSDK.closePiActivity(context);
            }
        });
        messageDialogBuilder.show();
    }

    public final void dispatchFlow() {
        if (flow == null) return;

        switch (flow) {
            // When fingerprint is supported, the barcode screen opens directly. Otherwise the
            // payment-code sheet is shown first, and it opens the barcode screen once a code is
            // entered.
            case BarCodeActivity:
                if (LorsaTraUniversalSDK.getPaymentInfo().isSupportFinger()) {
                    openBarcodeActivity();
                    break;
                }
                showPaymentCodeSheet();
                break;
            case ScannerActivity:
                openScanner();
                break;
            case QueryOrder:
                openQueryOrderScanner();
                break;
            case AddEsunCard:
                showAutoBindingDialog();
                break;
        }
    }

    /**
     * Checks run in a fixed order. AddEsunCard dispatches without checks. A linked account
     * dispatches. A card-based setup with no usable card asks the user to add one, and one with
     * cards dispatches. Anything else shows a no-payment-method dialog.
     */
    public final void checkPaymentMethod() {
        if (flow==PaymentFlow.AddEsunCard) {
            dispatchFlow();
            return;
        }

        final PaymentInfo paymentInfo = LorsaTraUniversalSDK.getPaymentInfo();
        if (paymentInfo.getFirstLinkedAccount() != null) {
            dispatchFlow();
            return;
        }

        if (paymentInfo.isCardsIncluded()) {
            // Both a null list and an empty list count as having no card.
            if (paymentInfo.getAvailableCards() == null || paymentInfo.getAvailableCards().size() <= 0) {
                // 未新增信用卡
                ConfirmMessageDialog confirmDialog = new ConfirmMessageDialog(context, R.string.credit_card_without_valid_card_message);
                confirmDialog.setCloseText("離開");
                confirmDialog.setOkText("立即新增");
                confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onOk() {
                        // OK opens NewCreditCardActivity with request code 89 only when the SDK
                        // creates cards itself; otherwise it finishes with 4406. Closing finishes
                        // with 4407. In both cases finishing happens only in progress mode.
                        if (paymentInfo.isCreateCreditCardBySdk()) {
                            Intent intent = new Intent(context, NewCreditCardActivity.class);
                            activity.startActivityForResult(intent, 89);
                        } else {
                            finishWithCode(4406);
                        }
                    }

                    @Override
                    public void onClose() {
                        finishWithCode(4407);
                    }
                });
                confirmDialog.show();
                return;
            }

            // 尚有信用卡
            dispatchFlow();
            return;
        }

        String paymentMethodNotFoundMessage = "您目前無任何可使用的支付方式";
        ConfirmMessageDialog confirmDialog = new ConfirmMessageDialog(context, paymentMethodNotFoundMessage);
        confirmDialog.setOkText("確定");
        // The OK button is replaced only in progress mode, where it reports 4408 and finishes.
        // Outside progress mode OK keeps the dialog's own handling. The close button is hidden, so
        // OK is the only choice.
        if (fromProgress) {
            confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LorsaTraUniversalSDK.notifyOpenFail(4408);
                    activity.finish();
                }
            });
        }
        confirmDialog.hideCloseButton();
        confirmDialog.show();
    }

    /**
     * Runs only after payment info was stored successfully and sends api_version "2". A success
     * result whose barcode list is null or empty is handled in its own branch. Because isError was
     * already cleared, that branch is not followed by a second error report below.
     */
    public final void requestBarcode() {
        try {
            final JSONObject obj = new JSONObject();
            obj.put("api_version", "2");

            SecureJsonRequest getBarCodeRequest = new SecureJsonRequest(LorsaTraUniversalSDK.buildSdkUrl("/api/paybarcode/create"), obj, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if ("success".equals(response.getString("status"))) {
                            // get response result
                            JSONObject result = new JSONObject(response.getString("response"));
                            boolean isError = true;

                            String status = result.getString("result");
                            if ("success".equals(status)) {
                                isError = false;
                                // parse and process message
                                LorsaTraUniversalSDK.setBarcodeList(new BarcodeList(result));
                                // check messages
                                BarcodeList barcodeList = LorsaTraUniversalSDK.getBarcodeList();
                                // A time stamp is requested only once at least one barcode exists;
                                // a null list or an empty list finishes with 4105.
                                if (barcodeList != null && barcodeList.getBarcodes().size() > 0) {
                                    // process time stamp only after messages
                                    requestTimestamp();
                                } else {
                                    ((PiBaseActivity) activity).dismissLoading();
                                    LorsaTraUniversalSDK.logError("取得付款碼，發生錯誤");
                                    LorsaTraUniversalSDK.showErrorToast("取得付款碼，發生錯誤", null);
                                    finishWithCode(4105);
                                }
                            }

                            if (isError) {
                                ((PiBaseActivity) activity).dismissLoading();
                                LorsaTraUniversalSDK.logError("取得付款碼，發生錯誤");
                                LorsaTraUniversalSDK.showErrorToast("取得付款碼，發生錯誤", response);
                                finishWithCode(4105);
                            }
                        } else {
                            ((PiBaseActivity) activity).dismissLoading();
                            LorsaTraUniversalSDK.logError("取得付款碼，發生錯誤");
                            LorsaTraUniversalSDK.showErrorToast("取得付款碼，發生錯誤", response);
                            finishWithCode(4105);
                        }
                    } catch (Exception e) {
                        ((PiBaseActivity) activity).dismissLoading();
                        LorsaTraUniversalSDK.logError("取得付款碼，發生錯誤");
                        LorsaTraUniversalSDK.showErrorToast("取得付款碼，發生錯誤", response);
                        finishWithCode(4102);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ((PiBaseActivity) activity).dismissLoading();
                    LorsaTraUniversalSDK.showErrorToast(error.toString(), null);
                    finishWithCode(errorCodeFor(error));
                }
            });
            LorsaTraUniversalSDK.getSdkInstance().addRequest(getBarCodeRequest);
        } catch (Exception e) {
            ((PiBaseActivity) activity).dismissLoading();
            LorsaTraUniversalSDK.logException(e);
            LorsaTraUniversalSDK.showErrorToast(e.toString(), null);
        }
    }

    /**
     * Uses a plain JsonObjectRequest GET instead of SecureJsonRequest. It stores the device clock
     * minus the server clock, in seconds, as a string: device 1000 and server 995 store "5".
     * Without a "timestamp" key the earlier stored offset is kept and the flow still continues.
     */
    public final void requestTimestamp() {
        try {
            Request<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.GET, LorsaTraUniversalSDK.buildSdkUrl("/timestamp/json"), null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    LorsaTraUniversalSDK.logWarning("response: " + response);

                    try {

                        if (response.has("timestamp")) {
                            // parse and process message
                            long apiTimestamp = response.getLong("timestamp");
                            long timestamp = new Date().getTime() / 1000;
                            long diffTimestamp = timestamp - apiTimestamp;

                            LorsaTraUniversalSDK.logDebug("diffTimestamp: " + diffTimestamp);
                            LorsaTraUniversalSDK.logDebug("timestamp: " + timestamp);
                            LorsaTraUniversalSDK.logDebug("apiTimestamp: " + apiTimestamp);

                            LorsaTraUniversalSDK.getPreferences().putString("PREFS_TIME_STAMP", Long.toString(diffTimestamp));
                            // checkPaymentMethod runs before loading is dismissed. Any exception
                            // thrown inside it is caught below and reported as 4102 with the
                            // payment-method error message.
                            checkPaymentMethod();
                        } else {
                            checkPaymentMethod();
                        }

                        ((PiBaseActivity)activity).dismissLoading();
                    } catch (Exception e) {
                        ((PiBaseActivity)activity).dismissLoading();
                        LorsaTraUniversalSDK.logError("取得付款方式，發生錯誤");
                        LorsaTraUniversalSDK.showErrorToast("取得付款方式，發生錯誤", response);
                        finishWithCode(4102);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ((PiBaseActivity)activity).dismissLoading();
                    LorsaTraUniversalSDK.logDebug("取得 TimeStamp，發生錯誤" + error.toString());
                    LorsaTraUniversalSDK.showErrorToast(error.toString(), null);
                    finishWithCode(errorCodeFor(error));
                }
            });

            // Volley's DefaultRetryPolicy takes the timeout in milliseconds, the retry count and
            // the backoff multiplier. Here that gives one attempt with the SDK's default timeout.
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(SecureJsonRequest.DEFAULT_TIMEOUT_SECONDS), 0,  /* no retries */   (float)1.0));
            LorsaTraUniversalSDK.getSdkInstance().addRequest(jsonRequest);
        }
        catch (Exception e) {
            ((PiBaseActivity) activity).dismissLoading();
            LorsaTraUniversalSDK.logException(e);
            LorsaTraUniversalSDK.showErrorToast(e.toString(), null);
        }
    }

    /**
     * In progress mode the barcode screen replaces the current activity and gets IS_FROM_PROGRESS.
     * Otherwise it opens on top without requesting a result.
     */
    public final void openBarcodeActivity() {
        if (fromProgress) {
            Intent intent = new Intent(activity, BarCodeActivity.class);
            intent.putExtra("IS_FROM_PROGRESS", true);
            activity.startActivity(intent);
            activity.finish();
        } else {
            Intent intent = new Intent(activity, BarCodeActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Outside progress mode the scanner is started for a result with request code 80, so the host
     * activity receives what it returns. In progress mode the host finishes instead.
     */
    public final void openScanner() {
        if (fromProgress) {
            Intent intent = new Intent(activity, ScannerActivity.class);
            intent.putExtra("IS_FROM_PROGRESS", true);
            activity.startActivity(intent);
            activity.finish();
        } else {
            Intent intent = new Intent(activity, ScannerActivity.class);
            activity.startActivityForResult(intent, 80);
        }
    }

    /**
     * Same launch rules as openScanner, plus IS_QUERY_ORDER and the current paymentUrl, so
     * setPaymentUrl must come before dispatch.
     */
    public final void openQueryOrderScanner() {
        if (fromProgress) {
            Intent intent = new Intent(activity, ScannerActivity.class);
            intent.putExtra("IS_FROM_PROGRESS", true);
            intent.putExtra("IS_QUERY_ORDER", true);
            intent.putExtra("PAYMENT_URL", paymentUrl);
            activity.startActivity(intent);
            activity.finish();
        } else {
            Intent intent = new Intent(activity, ScannerActivity.class);
            intent.putExtra("IS_QUERY_ORDER", true);
            intent.putExtra("PAYMENT_URL", paymentUrl);
            activity.startActivityForResult(intent, 80);
        }
    }

    /**
     * Agreeing starts requestCardBinding; cancelling closes the Pi activity without reporting a
     * code.
     */
    public final void showAutoBindingDialog() {
        ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog(activity, activity.getResources().getString(R.string.run_auto_binding), activity.getResources().getString(R.string.binding_creditcard));
        confirmMessageDialog.setCloseText(activity.getResources().getString(R.string.cancel));
        confirmMessageDialog.setOkText(activity.getResources().getString(R.string.agree));
        confirmMessageDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onOk() {
                requestCardBinding();
            }

            @Override
            public void onClose() {
                LorsaTraUniversalSDK.closePiActivity(activity);
            }
        });
        confirmMessageDialog.show();
    }

    /**
     * The current activity is not finished when a code is entered, unlike openBarcodeActivity; the
     * fromProgress flag is only passed on as an extra.
     */
    public final void showPaymentCodeSheet() {
        if (paymentCodeSheet != null) {
            paymentCodeSheet.dismiss();
        }

        paymentCodeSheet = PaymentCodeDialog.newInstance();
        paymentCodeSheet.setListener(new PaymentCodeDialog.PaymentCodeListener() {
            @Override
            public void onPaymentCodeEntered(String paymentCode) {
                Intent intent = new Intent(activity, BarCodeActivity.class);
                intent.putExtra("IS_FROM_PROGRESS", fromProgress);
                intent.putExtra("PAYMENT_CODE", paymentCode);
                activity.startActivity(intent);
            }

            @Override
            public void onForgetPassword() {
                // The stored masked nickname is sent under the MOBILE_NUMBER key, and the
                // forget-password screen is started with request code 88.
                String maskedNickName = LorsaTraUniversalSDK.getPreferences().getString("PREFS_MASKED_NICK_NAME");
                Intent intent = new Intent(activity, LinkIdnoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("MOBILE_NUMBER", maskedNickName);
                bundle.putString("FROM", "FLOW_FORGET_PAYMENT_CODE");
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 88);
            }

            @Override
            public void onClose() {
                // Closing the sheet ends the activity only in progress mode; otherwise the user
                // stays on the current screen.
                if (fromProgress) {
                    LorsaTraUniversalSDK.closePiActivity(activity);
                }
            }

            @Override
            public void onError() {
                // do nothing
            }
        });
        // Needs the host to be a PiBaseActivity, because the sheet is shown through its support
        // fragment manager under a fixed tag.
        paymentCodeSheet.show(((PiBaseActivity) activity).getSupportFragmentManager(), "BottomSheet_PaymentModeDialog");
    }

}
