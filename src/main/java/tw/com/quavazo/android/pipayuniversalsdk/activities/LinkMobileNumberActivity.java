/*
 * Starts the mobile-number linking step: the user types a number on an in-app numeric keyboard,
 * and a valid number starts a two-request chain. submit shows the loading indicator and calls
 * requestLinkClient, which posts to link-client and, on success, saves the returned client values
 * in preferences before calling checkAccountStatus. checkAccountStatus sends the number and,
 * depending on binding_status "pi", opens LoginActivity or a WebViewActivity with a bottom button.
 * Each failure path logs the error and either shows a dialog or reports an open failure.
 */
package tw.com.quavazo.android.pipayuniversalsdk.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.payment.ui.MessageDialogBuilder;
import network.JsonRequest;
import network.SecureJsonRequest;
import payment.flow.CipherHelper;
import payment.flow.ErrorMessageResolver;
import payment.flow.JsonBuilder;
import payment.flow.PrefsEditor;
import payment.flow.ValidationUtils;

import org.json.JSONObject;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;
import tw.com.quavazo.android.pipayuniversalsdk.R;
import tw.com.quavazo.android.pipayuniversalsdk.views.NumericKeyboard;

public class LinkMobileNumberActivity extends PiBaseActivity {


    public EditText mobileInput;
    public NumericKeyboard keyboard;
    public Button nextButton;


    /**
     * Builds the input screen. The system keyboard is suppressed for the field, and the
     * NumericKeyboard writes into it through the field's own input connection.
     */
    private void initViews() {
        mobileInput = findViewById(R.id.edit_mobile);
        mobileInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        mobileInput.requestFocus();
        LorsaTraUniversalSDK.disableSoftInputOnFocus(this, mobileInput);
        mobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        nextButton = findViewById(R.id.bt_next_step);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation happens only on the click; the text watcher does not restrict input.
                if (!ValidationUtils.isMobileNumber(mobileInput.getText().toString())) {
                    new MessageDialogBuilder(LinkMobileNumberActivity.this, getResources().getString(R.string.err_msg_input_phone_number)).show();
                } else {
                    submit();
                }
            }
        });
        keyboard = (NumericKeyboard) findViewById(R.id.keyboard_numeric);
        // The connection is taken from mobileInput itself, so keys pressed on the NumericKeyboard
        // edit this field as if typed.
        InputConnection ic = mobileInput.onCreateInputConnection(new EditorInfo());
        keyboard.setInputConnection(ic);
        keyboard.setHideBtnView(false);
    }


    // Obtains and stores the client credentials, then checks the account status
    private void requestLinkClient() {
        try {
            JSONObject requestBody = JsonBuilder.build("");

            // This first call uses JsonRequest, while the status call that follows uses
            // SecureJsonRequest.
            JsonRequest request = new JsonRequest(
                    LorsaTraUniversalSDK.buildSdkUrl("/api/auth/v2/link-client"),
                    requestBody,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object object) {
                            JSONObject response = (JSONObject) object;
                            try {
                                LorsaTraUniversalSDK.logDebug("handleActionLinkClient: " + response.optString("status"));
                                // This reply is judged by its top-level "status", while the status
                                // call below checks "result" inside the parsed payload.
                                if ("success".equals(response.getString("status"))) {
                                    JSONObject result = new JSONObject(response.getString("response"));
                                    PrefsEditor editor = LorsaTraUniversalSDK.getPreferences();
                                    editor.putString("PREFS_CLIENT_ID", result.getString("client_id"));
                                    editor.putString("PREFS_CLIENT_SECURITY", result.getString("client_security"));
                                    editor.putString("PREFS_CLIENT_SECRET_KEY", result.getString("client_secret_key"));
                                    editor.putString("PREFS_CLIENT_TOKEN", result.getString("client_token"));

                                    // "chk" is optional and saved only when present; the four
                                    // other keys are required, and a missing one throws into the
                                    // catch below.
                                    if (result.has("chk")) {
                                        editor.putString("PREFS_CLIENT_CHK", result.getString("chk"));
                                    }
                                    // All values are applied before checkAccountStatus runs.
                                    editor.apply();

                                    checkAccountStatus();
                                } else {
                                    dismissLoading();
                                    // A non-success status clears the stored preferences before
                                    // the failure dialog is shown.
                                    LorsaTraUniversalSDK.getSdkInstance().clearPreferences();
                                    new MessageDialogBuilder(LinkMobileNumberActivity.this, R.string.connection_fail).show();
                                }

                            } catch (Exception e) {
                                dismissLoading();
                                LorsaTraUniversalSDK.logException(e);
                                new MessageDialogBuilder(LinkMobileNumberActivity.this, R.string.connection_fail).show();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            dismissLoading();
                            LorsaTraUniversalSDK.logError(error.toString());
                            new MessageDialogBuilder(LinkMobileNumberActivity.this, R.string.connection_fail).show();
                        }
                    }
            );

            LorsaTraUniversalSDK.getSdkInstance().addRequest(request);


        } catch (Exception e) {
            LorsaTraUniversalSDK.logException(e);
            new MessageDialogBuilder(LinkMobileNumberActivity.this, R.string.connection_fail).show();
        }
    }

    private void checkAccountStatus() {
        try {
            // The generated string is not kept; the request body is built only from the input
            // text.
            CipherHelper.randomAlphanumeric(16);

            JSONObject json = new JSONObject();
            // The same number is sent as both "phone" and "account".
            json.put("phone", mobileInput.getText().toString());
            json.put("account", mobileInput.getText().toString());


            SecureJsonRequest request = new SecureJsonRequest(
                    LorsaTraUniversalSDK.buildSdkUrl("/api/auth/v2/status"),
                    json,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object object) {
                            JSONObject response = (JSONObject) object;
                            // Loading is dismissed before parsing, so every outcome of this reply,
                            // including an exception, hides it.
                            dismissLoading();
                            try {
                                JSONObject json = new JSONObject(response.getString("response"));
                                if ("success".equals(json.getString("result"))) {
                                    JSONObject binding_status = new JSONObject(json.getString("binding_status"));
                                    // setting_status is parsed but not used
                                    new JSONObject(json.getString("setting_status"));

                                    // The "pi" flag is a string parsed with Boolean.valueOf, so
                                    // only "true" in any case sends the user to login. Any other
                                    // value, such as "false" or "1", opens the web view instead.
                                    if (Boolean.valueOf(binding_status.getString("pi"))) {
                                        Intent intent = new Intent(LinkMobileNumberActivity.this, LoginActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("PREFS_ACCOUNT", mobileInput.getText().toString());
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        // The field is cleared after starting login, so coming
                                        // back to this screen shows an empty input.
                                        mobileInput.setText("");
                                    } else {
                                        Intent intent = new Intent(LinkMobileNumberActivity.this, WebViewActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("MOBILE_NUMBER", mobileInput.getText().toString());
                                        // TOOLBAR_STYLE and SHOW_BOTTOM_BUTTON go straight onto
                                        // the intent, and the bundle is merged afterwards by
                                        // putExtras. Because the keys differ, all four extras
                                        // arrive together.
                                        intent.putExtra("TOOLBAR_STYLE", WebViewActivity.ToolbarStyle.WhiteToolBarView);
                                        intent.putExtra("SHOW_BOTTOM_BUTTON", true);
                                        bundle.putString("CONNET_URL", "https://www.wallet.example/service_policy.html");
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                } else if (json.has("err_code")) {
                                    String errorCode = json.getString("err_code");
                                    new MessageDialogBuilder(LinkMobileNumberActivity.this,
                                            ErrorMessageResolver.getInstance()
                                                    .withResponse(json)
                                                    .getMessage(errorCode)).show();
                                } else {
                                    new MessageDialogBuilder(LinkMobileNumberActivity.this, R.string.connection_fail).show();
                                }
                            } catch (Exception e) {
                                LorsaTraUniversalSDK.logError(e.toString());
                                new MessageDialogBuilder(LinkMobileNumberActivity.this, R.string.connection_fail).show();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            dismissLoading();
                            LorsaTraUniversalSDK.logError(error.toString());
                            // A network error here reports code 4305 through notifyOpenFail
                            // instead of showing a dialog.
                            LorsaTraUniversalSDK.notifyOpenFail(4305);
                        }
                    }
            );
            LorsaTraUniversalSDK.getSdkInstance().addRequest(request);

        } catch (Exception e) {
            // An exception while building this request only hides the loading indicator and logs
            // the error; no dialog is shown.
            dismissLoading();
            LorsaTraUniversalSDK.logException(e);
        }
    }

    private void submit() {
        // The indicator shown here is dismissed by whichever callback ends the two-request chain.
        showLoading();
        requestLinkClient();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pisdk_link_mobile_number;
    }

    @Override
    public boolean shouldConfirmClose() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar is set before initViews runs.
        setMinimalToolbar();
        initViews();
    }
}
