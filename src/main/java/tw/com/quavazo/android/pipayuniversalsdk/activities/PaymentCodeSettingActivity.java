/*
 * Lets the user choose a four-digit payment code by typing it twice on an in-app numeric keyboard,
 * then sends it to the set-payment-code endpoint and finishes with RESULT_OK on success. The
 * "FROM" extra selects the flow. The forget flow gets a white toolbar and also sends the user
 * action id. Other flows get a minimal toolbar and, on success, drop "payment_code" from the SDK's
 * pending further actions. The keyboard writes into one field at a time: the shared focus listener
 * records that field in focusedInput, and the shared text watcher reads it to move to the confirm
 * field once four characters are typed.
 */
package tw.com.quavazo.android.pipayuniversalsdk.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import network.SecureJsonRequest;
import lorsatra.theme.ThemeConfig;
import app.payment.ui.ConfirmDialog;
import app.payment.ui.ConfirmMessageDialog;
import app.payment.ui.MessageDialogBuilder;
import payment.flow.ErrorMessageResolver;
import payment.flow.ValidationUtils;

import org.json.JSONObject;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;
import tw.com.quavazo.android.pipayuniversalsdk.R;
import tw.com.quavazo.android.pipayuniversalsdk.views.NumericKeyboard;

public class PaymentCodeSettingActivity extends PiBaseActivity {

    /**
     * Raw "FROM" extra. It is compared with "FLOW_FORGET_PAYMENT_CODE" to pick the toolbar,
     * request body and success handling, and with "FLOW_SET_PAYMENT_CODE" to pick the back
     * handling.
     */
    public String flow;
    /**
     * Read only in the forget flow and sent as user_action_id; it stays null in other flows.
     */
    public String userActionId;
    public EditText paymentCodeInput;
    public EditText paymentCodeConfirmInput;
    public Button doneButton;
    public TextView contentTitleView;
    public NumericKeyboard keyboard;
    /**
     * Field the numeric keyboard currently writes into. It is set on start and by the focus
     * listener, and read by the text watcher to decide whether to advance focus.
     */
    public EditText focusedInput;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pisdk_payment_code_setting;
    }

    @Override
    public boolean shouldConfirmClose() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flow = getIntent().getStringExtra("FROM");
        if ( flow.equals("FLOW_FORGET_PAYMENT_CODE") ) {
            setWhiteToolbar();
            userActionId = getIntent().getStringExtra("USER_ACTION_ID");
        } else {
            setMinimalToolbar();
        }

        contentTitleView = findViewById(R.id.tv_content_title);
        ThemeConfig.applyFont(this, contentTitleView);
        paymentCodeInput = findViewById(R.id.et_payment_code);
        paymentCodeConfirmInput = findViewById(R.id.et_payment_code_confirm);
        doneButton = findViewById(R.id.btn_done);
        // Posted so it runs after layout, when getHeight returns the measured height used for the
        // rounded background instead of zero.
        doneButton.post(new Runnable() {
            @Override
            public void run() {
                doneButton.setBackground(
                        ThemeConfig.createRoundedBackground(context, doneButton.getHeight()));
                doneButton.setTextColor(
                        ThemeConfig.getInstance().getButtonTextColor());
            }
        });

        keyboard = findViewById(R.id.v_keyboard);
        keyboard.setHideBtnView(false);
        LorsaTraUniversalSDK.disableSoftInputOnFocus(this, paymentCodeInput);
        LorsaTraUniversalSDK.disableSoftInputOnFocus(this, paymentCodeConfirmInput);
        // The focus listener is attached later in bindListeners, so this first focus change does
        // not reach it; the keyboard is therefore bound to the first field by hand here.
        paymentCodeInput.requestFocus();
        focusedInput = paymentCodeInput;
        InputConnection connection = focusedInput.onCreateInputConnection(new EditorInfo());
        keyboard.setInputConnection(connection);
        keyboard.setTarget(paymentCodeInput);

        bindListeners();

        // In the set flow, back opens a confirmation dialog: OK closes the SDK screens, and Cancel
        // does nothing, leaving the user on this screen. Every other flow falls through to normal
        // back handling.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (flow.equals("FLOW_SET_PAYMENT_CODE")) {
                    ConfirmMessageDialog confirmDialog =
                            new ConfirmMessageDialog(
                                    PaymentCodeSettingActivity.this,
                                    getResources().getString(R.string.dialog_close_pi_sdk));
                    confirmDialog.setCloseText(
                            LorsaTraUniversalSDK.getAppContext()
                                    .getString(R.string.cancel));
                    confirmDialog.setOkText(
                            getResources().getString(R.string.ok));
                    confirmDialog.setListener(
                            new ConfirmDialog.ConfirmListener() {
                                @Override
                                public void onOk() {
                                    LorsaTraUniversalSDK.closePiActivity(PaymentCodeSettingActivity.this);
                                }

                                @Override
                                public void onClose() {
                                }
                            });
                    confirmDialog.show();
                    return;
                }
                // The callback is removed before re-dispatching; otherwise the dispatcher would
                // hand the same back press to this callback again.
                remove();
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

    /**
     * The reply wraps its payload as a JSON string under "response", so it is parsed a second time
     * before "result" is read.
     */
    private void onSetPaymentCodeResponse(JSONObject responseJSON) {
        try {
            JSONObject response = new JSONObject(responseJSON.getString("response"));
            if ("success".equals(response.getString("result"))) {
                // Outside the forget flow, entries equal to "payment_code" are removed from the
                // list shared through getFurtherActions.
                if (!flow.equals("FLOW_FORGET_PAYMENT_CODE")) {
                    ArrayList furtherActions =
                            LorsaTraUniversalSDK.getFurtherActions().getActions();
                    for (int i = 0; i < furtherActions.size(); i++) {
                        if (((String) furtherActions.get(i))
                                .equals("payment_code")) {
                            furtherActions.remove(furtherActions.get(i));
                        }
                    }
                }
                // The result intent carries no extras, so callers only see RESULT_OK.
                Intent resultIntent = new Intent();
                setResult(Activity.RESULT_OK, resultIntent);
                finish();

            }
            else {
                // A failed result hides the loading indicator, but a message dialog appears only
                // when the reply includes "err_code"; its text comes from ErrorMessageResolver.
                dismissLoading();
                if (response.has("err_code")) {
                    String err_code = response.getString("err_code");
                    new MessageDialogBuilder(PaymentCodeSettingActivity.this,
                            ErrorMessageResolver.getInstance().withResponse(response).getMessage(err_code)).show();
                }
            }
        } catch (Exception e) {
            // Any parse problem, such as a missing "response" or "result" key or a payload that is
            // not JSON, lands here and is shown as a connection failure.
            dismissLoading();
            LorsaTraUniversalSDK.logException(e);
            new MessageDialogBuilder(PaymentCodeSettingActivity.this, R.string.connection_fail).show();
        }
    }

    private void bindListeners() {
        // Both fields share one text watcher and one focus listener, which tell the fields apart
        // through focusedInput.
        paymentCodeInput.addTextChangedListener(textWatcher);
        paymentCodeConfirmInput.addTextChangedListener(textWatcher);

        paymentCodeInput.setOnFocusChangeListener(focusChangeListener);
        paymentCodeConfirmInput.setOnFocusChangeListener(focusChangeListener);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String paymentCode =
                        paymentCodeInput.getText().toString();
                String paymentCodeConfirm =
                        paymentCodeConfirmInput.getText().toString();

                // Only the first field is format-checked, and the confirm field must then match it
                // exactly. Example: "1234" and "1243" pass the format check but fail the equality
                // check, which shows err_msg_input_different.
                if (!ValidationUtils.isFourDigitPin(paymentCodeInput.getText().toString())) {
                    new MessageDialogBuilder(PaymentCodeSettingActivity.this,
                            PaymentCodeSettingActivity.this
                                    .getResources()
                                    .getString(R.string.err_msg_input_format_payment_code)).show();
                    return;
                }

                if (!paymentCode.equals(paymentCodeConfirm)) {
                    new MessageDialogBuilder(PaymentCodeSettingActivity.this,
                            PaymentCodeSettingActivity.this
                                    .getResources()
                                    .getString(R.string.err_msg_input_different)).show();
                    return;
                }

                // Loading is shown before the request. The request, response and error handlers
                // dismiss it on each of their failure paths.
                showLoading();
                sendPaymentCodeRequest();
            }
        });
    }

    /**
     * Builds the body {"payment_code": first field}, plus "user_action_id" in the forget flow. The
     * request is queued on the SDK instance, and the reply arrives through responseListener or the
     * error listener.
     */
    private void sendPaymentCodeRequest() {
        try {
            JSONObject data = new JSONObject();
            data.put("payment_code", paymentCodeInput.getText().toString());
            if ( flow.equals("FLOW_FORGET_PAYMENT_CODE") ){
                data.put("user_action_id", userActionId);
            }
            SecureJsonRequest request =
                    new SecureJsonRequest(LorsaTraUniversalSDK.buildSdkUrl("/api/user/v2/set-payment-code"),
                            data,
                            responseListener,
                            errorListener());
            LorsaTraUniversalSDK.getSdkInstance().addRequest(request);
        } catch (Exception exception) {
            // Catches a JSONException from put or any failure while building or queuing the
            // request, and reports it the same way as a network failure.
            dismissLoading();
            LorsaTraUniversalSDK.logException(exception);
            new MessageDialogBuilder(PaymentCodeSettingActivity.this, R.string.connection_fail).show();
        }
    }

    public Response.Listener responseListener = new Response.Listener() {
        @Override
        public void onResponse(Object response) {
            // The untyped Volley listener delivers an Object, which is cast to JSONObject here.
            onSetPaymentCodeResponse((JSONObject) response);
        }
    };

    /**
     * A new listener is built for each request. It logs the error, hides loading and shows a
     * connection failure dialog.
     */
    private Response.ErrorListener errorListener() {
        return  new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoading();
                LorsaTraUniversalSDK.logError(error.toString());
                new MessageDialogBuilder(PaymentCodeSettingActivity.this, R.string.connection_fail).show();
                return;
            }
        };
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Focus advances only while the first field is focused and its text length is exactly
            // 4. Example: typing the fourth digit of "1234" moves focus and the keyboard to the
            // confirm field, while edits in the confirm field never move focus.
            int focusedId = focusedInput.getId();
            // password
            if (R.id.et_payment_code == focusedId) {
                if (paymentCodeInput.getText().length() == 4) {
                    paymentCodeInput.clearFocus();
                    paymentCodeConfirmInput.requestFocus();
                    InputConnection connection = paymentCodeConfirmInput.onCreateInputConnection(new EditorInfo());
                    keyboard.setInputConnection(connection);
                    keyboard.setTarget(paymentCodeConfirmInput);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Only gaining focus updates focusedInput and rebinds the keyboard. A field losing
            // focus changes nothing, so the keyboard stays on the last focused field until another
            // field gains focus.
            if (hasFocus) {
                focusedInput = (EditText)v;
            }
            if (keyboard != null && hasFocus) {
                InputConnection connection = focusedInput.onCreateInputConnection(new EditorInfo());
                keyboard.setInputConnection(connection);
                keyboard.setTarget(focusedInput);
            }
        }
    };


}
