/*
 * Collects a national ID number, checks its format, and sends it to one of three server calls
 * chosen by the "FROM" extra set by the caller. onCreate reads the flow and the mobile number,
 * sets the header text, forces the input to upper case and wires the next button to validate the
 * ID and dispatch. Each request listener parses the inner "response" JSON and either opens the
 * next screen or shows an error dialog. The forgot-password and forgot-payment-code paths continue
 * through onActivityResult, and a final RESULT_OK from the last screen finishes this activity with
 * RESULT_OK.
 */
package tw.com.quavazo.android.pipayuniversalsdk.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.payment.ui.MessageDialogBuilder;
import network.SecureJsonRequest;
import payment.flow.ErrorMessageResolver;
import payment.flow.ValidationUtils;
import lorsatra.theme.ThemeConfig;

import org.json.JSONObject;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;
import tw.com.quavazo.android.pipayuniversalsdk.R;

public class LinkIdnoActivity extends PiBaseActivity {

    public EditText idnoInput;
    public TextView contentTitleView;
    public TextView descView;
    /**
     * Holds the "FROM" extra. Only "FLOW_REGISTER", "FLOW_FORGET_PASSWORD" and
     * "FLOW_FORGET_PAYMENT_CODE" set a header or trigger a request; any other value leaves the
     * layout's header and does nothing after a valid ID is entered.
     */
    public String flow;
    /**
     * Set only in the register flow and stays null otherwise; it is forwarded unchanged to
     * LinkPasswdActivity.
     */
    public String registerName;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pisdk_link_idno;
    }

    @Override
    public boolean shouldConfirmClose() {
        return true;
    }

    /**
     * Read from the "MOBILE_NUMBER" extra. It is sent as "phone" in the forgot-password request
     * and copied into every bundle this screen builds for the next activity.
     */
    public String mobileNumber;
    public Button nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteToolbar();
        flow = getIntent().getStringExtra("FROM");
        mobileNumber = getIntent().getStringExtra("MOBILE_NUMBER");
        idnoInput = (EditText) findViewById(R.id.et_idno);
        nextButton = (Button) findViewById(R.id.btn_next_step);

        // Apply the theme once the button has been laid out and its height is known
        nextButton.post(new Runnable() {
            @Override
            public void run() {
                nextButton.setBackground(ThemeConfig.createRoundedBackground(context, nextButton.getHeight()));
                nextButton.setTextColor(ThemeConfig.getInstance().getButtonTextColor());
            }
        });

        contentTitleView = (TextView) findViewById(R.id.tv_content_title);
        descView = (TextView) findViewById(R.id.tv_desc);

        // The flow is compared with flow.equals, so callers must always supply the "FROM" extra.
        // Register and forgot-payment-code share one header; only register also reads the name.
        if (flow.equals("FLOW_REGISTER") || flow.equals("FLOW_FORGET_PAYMENT_CODE")) {
            contentTitleView.setText("\u6211\u5011\u9700\u8981\u9a57\u8b49\u4f60\u7684\u8eab\u5206");
            if (flow.equals("FLOW_REGISTER")) {
                registerName = getIntent().getStringExtra("REGISTER_NAME");
            }
        } else if (flow.equals("FLOW_FORGET_PASSWORD")) {
            contentTitleView.setText("\u6211\u5011\u9700\u8981\u5148\u78ba\u8a8d\u4f60\u7684\u8eab\u5206");
            // The forgot-password flow uses its own header and hides the description view
            // entirely.
            descView.setVisibility(View.GONE);
        }

        // Focus the input and show the soft keyboard
        idnoInput.requestFocus();
        // The keyboard request is delayed 100 ms so that it runs after the view is attached and
        // focused; an input method can ignore showSoftInput on a view that is not yet ready.
        idnoInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager)
                        LorsaTraUniversalSDK.getAppContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(idnoInput, 0);
            }
        }, 100);

        idnoInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Compares the text with its upper-case form so that setText runs only when
                // something changes. setText fires afterTextChanged again, but the second pass
                // finds the text already upper case, which ends the recursion. For example,
                // "a123456789" becomes "A123456789" once, and the second call makes no change.
                String strOne = editable.toString();
                String strTwo = strOne.toUpperCase();
                if (!strOne.equals(strTwo)) {
                    strOne = strOne.toUpperCase();
                    idnoInput.setText(strOne);
                    // setText moves the cursor back to the start, so it is placed at the end again
                    // to let typing continue where it was.
                    idnoInput.setSelection(idnoInput.length());
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String idno = idnoInput.getText().toString();
                // The ID is accepted if either validator passes. Only when both reject it is the
                // error dialog shown and no request sent.
                if (!ValidationUtils.isTaiwanId(idno) && !ValidationUtils.isTaiwanResidentCertId(idno)) {
                    new MessageDialogBuilder(LinkIdnoActivity.this, R.string.err_msg_input_idno).show();
                } else {
                    // Dispatches on the same flow value that chose the header. Each branch sends
                    // exactly one request with the current input text.
                    if (flow.equals("FLOW_REGISTER")) {
                        checkIdno();
                    } else if (flow.equals("FLOW_FORGET_PASSWORD")) {
                        triggerSetLoginPassword();
                    } else if (flow.equals("FLOW_FORGET_PAYMENT_CODE")) {
                        triggerSetPaymentCode();
                    }
                }
            }
        });
    }

    /**
     * Posts the ID to the check endpoint, and the reply goes to checkIdnoListener. A failure while
     * building or queuing the request, such as a JSONException, shows the same connection-failure
     * dialog as a network error.
     */
    private void checkIdno() {
        try {
            JSONObject json = new JSONObject();
            json.put("idno", idnoInput.getText().toString());
            SecureJsonRequest request = new SecureJsonRequest(
                    LorsaTraUniversalSDK.buildSdkUrl("/api/auth/v2/check-idno"),
                    json,
                    checkIdnoListener,
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            dismissLoading();
                            LorsaTraUniversalSDK.logError(error.toString());
                            new MessageDialogBuilder(LinkIdnoActivity.this, R.string.connection_fail).show();
                        }
                    }
            );
            // The request is only queued here; the result arrives later on the listener or the
            // error listener.
            LorsaTraUniversalSDK.getSdkInstance().addRequest(request);
        } catch (Exception e) {
            dismissLoading();
            LorsaTraUniversalSDK.logException(e);
            new MessageDialogBuilder(LinkIdnoActivity.this, R.string.connection_fail).show();
        }
    }

    /**
     * The server's payload sits as a JSON string under "response" and is parsed a second time. A
     * reply that is neither "success" nor carries "err_code" shows nothing.
     */
    public Response.Listener checkIdnoListener = new Response.Listener() {
        @Override
        public void onResponse(Object object) {
            JSONObject response = (JSONObject) object;
            try {
                dismissLoading();
                JSONObject data = new JSONObject(response.getString("response"));
                if ("success".equals(data.getString("result"))) {
                    // "is_used" is read as a string, and Boolean.valueOf is true only for "true"
                    // in any case: "TRUE" counts as used, while "1" or "yes" count as free.
                    Boolean isUsed = Boolean.valueOf(data.getString("is_used"));
                    if (isUsed) {
                        new MessageDialogBuilder(LinkIdnoActivity.this,
                                "\u6b64\u8eab\u5206\u8b49\u5b57\u865f\u5df2\u88ab\u4f7f\u7528").show();
                        return;
                    } else {
                        // A free ID moves on to password setup with the ID, number and name. It
                        // uses plain startActivity, so no result returns here in the register
                        // flow.
                        Intent intent = new Intent(LinkIdnoActivity.this, LinkPasswdActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("IDNO", idnoInput.getText().toString());
                        bundle.putString("MOBILE_NUMBER", mobileNumber);
                        bundle.putString("REGISTER_NAME", registerName);
                        bundle.putString("FROM", "FLOW_REGISTER");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else if (data.has("err_code")) {
                    String errorCode = data.getString("err_code");
                    new MessageDialogBuilder(LinkIdnoActivity.this,
                            ErrorMessageResolver.getInstance()
                                    .withResponse(data)
                                    .getMessage(errorCode)).show();
                }
            } catch (Exception e) {
                dismissLoading();
                LorsaTraUniversalSDK.logException(e);
                new MessageDialogBuilder(LinkIdnoActivity.this, R.string.connection_fail).show();
            }
        }
    };

    /**
     * Sends both the ID and the stored mobile number. A successful reply leads to SMS verification
     * with request code 84.
     */
    private void triggerSetLoginPassword() {
        try {
            JSONObject json = new JSONObject();
            json.put("idno", idnoInput.getText().toString());
            json.put("phone", mobileNumber);
            SecureJsonRequest request = new SecureJsonRequest(
                    LorsaTraUniversalSDK.buildSdkUrl("/api/auth/v2/trigger-set-login-password"),
                    json,
                    triggerLoginPasswordListener,
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            dismissLoading();
                            LorsaTraUniversalSDK.logError(error.toString());
                            new MessageDialogBuilder(LinkIdnoActivity.this, R.string.connection_fail).show();
                        }
                    }
            );
            LorsaTraUniversalSDK.getSdkInstance().addRequest(request);
        } catch (Exception e) {
            dismissLoading();
            LorsaTraUniversalSDK.logException(e);
            new MessageDialogBuilder(LinkIdnoActivity.this, R.string.connection_fail).show();
        }
    }

    public Response.Listener triggerLoginPasswordListener = new Response.Listener() {
        @Override
        public void onResponse(Object object) {
            JSONObject response = (JSONObject) object;
            try {
                dismissLoading();
                JSONObject data = new JSONObject(response.getString("response"));
                if ("success".equals(data.getString("result"))) {
                    // The server's user_action_id links the later steps. It is passed to SMS
                    // verification and later read back from that screen's result.
                    String userActionId = data.getString("user_action_id");
                    Intent intent = new Intent(LinkIdnoActivity.this, SmsVerifyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("USER_ACTION_ID", userActionId);
                    bundle.putString("MOBILE_NUMBER", mobileNumber);
                    bundle.putString("IDNO", idnoInput.getText().toString());
                    bundle.putString("FROM", "FLOW_FORGET_PASSWORD");
                    intent.putExtras(bundle);
                    // Request code 84 makes onActivityResult open LinkPasswdActivity once
                    // verification returns RESULT_OK.
                    startActivityForResult(intent, 84);
                } else if (data.has("err_code")) {
                    String errorCode = data.getString("err_code");
                    new MessageDialogBuilder(LinkIdnoActivity.this,
                            ErrorMessageResolver.getInstance()
                                    .withResponse(data)
                                    .getMessage(errorCode)).show();
                }
            } catch (Exception e) {
                dismissLoading();
                LorsaTraUniversalSDK.logException(e);
                new MessageDialogBuilder(LinkIdnoActivity.this, R.string.connection_fail).show();
            }
        }
    };

    /**
     * Unlike the forgot-password request, only the ID is sent here and no phone number.
     */
    private void triggerSetPaymentCode() {
        try {
            JSONObject json = new JSONObject();
            json.put("idno", idnoInput.getText().toString());
            SecureJsonRequest request = new SecureJsonRequest(
                    LorsaTraUniversalSDK.buildSdkUrl("/api/user/v2/trigger-set-payment-code"),
                    json,
                    triggerPaymentCodeListener,
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            dismissLoading();
                            LorsaTraUniversalSDK.logError(error.toString());
                            new MessageDialogBuilder(LinkIdnoActivity.this, R.string.connection_fail).show();
                        }
                    }
            );
            LorsaTraUniversalSDK.getSdkInstance().addRequest(request);
        } catch (Exception e) {
            dismissLoading();
            LorsaTraUniversalSDK.logException(e);
            new MessageDialogBuilder(LinkIdnoActivity.this, R.string.connection_fail).show();
        }
    }

    public Response.Listener triggerPaymentCodeListener = new Response.Listener() {
        @Override
        public void onResponse(Object object) {
            JSONObject response = (JSONObject) object;
            try {
                dismissLoading();
                JSONObject data = new JSONObject(response.getString("response"));
                if ("success".equals(data.getString("result"))) {
                    String userActionId = data.getString("user_action_id");
                    Intent intent = new Intent(LinkIdnoActivity.this, SmsVerifyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("USER_ACTION_ID", userActionId);
                    bundle.putString("MOBILE_NUMBER", mobileNumber);
                    bundle.putString("IDNO", idnoInput.getText().toString());
                    bundle.putString("FROM", "FLOW_FORGET_PAYMENT_CODE");
                    intent.putExtras(bundle);
                    // Request code 88 makes onActivityResult open PaymentCodeSettingActivity after
                    // verification succeeds.
                    startActivityForResult(intent, 88);
                } else if (data.has("err_code")) {
                    String errorCode = data.getString("err_code");
                    new MessageDialogBuilder(LinkIdnoActivity.this,
                            ErrorMessageResolver.getInstance()
                                    .withResponse(data)
                                    .getMessage(errorCode)).show();
                }
            } catch (Exception e) {
                dismissLoading();
                LorsaTraUniversalSDK.logException(e);
                new MessageDialogBuilder(LinkIdnoActivity.this, R.string.connection_fail).show();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 84:
                if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                    // Reads the action ID from the verification screen's result, not from the
                    // earlier server reply, so that screen must return it.
                    String userActionId = data.getExtras().getString("USER_ACTION_ID");
                    if (!TextUtils.isEmpty(userActionId)) {
                        Intent intent = new Intent(this, LinkPasswdActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("USER_ACTION_ID", userActionId);
                        bundle.putString("FROM", "FLOW_FORGET_PASSWORD");
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 85);
                        return;
                    }
                }
                break;
            case 88:
                if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                    String userActionId = data.getExtras().getString("USER_ACTION_ID");
                    if (!TextUtils.isEmpty(userActionId)) {
                        Intent intent = new Intent(this, PaymentCodeSettingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("USER_ACTION_ID", userActionId);
                        bundle.putString("FROM", "FLOW_FORGET_PAYMENT_CODE");
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 83);
                    }
                }
                break;
            case 83:
                if (resultCode == Activity.RESULT_OK) {
                    Intent returnIntent = new Intent();
                    // The empty intent carries no data; only the RESULT_OK code tells the caller
                    // that the flow finished.
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                    return;
                }
                break;
            case 85:
                if (resultCode == Activity.RESULT_OK) {
                    Intent returnIntent = new Intent();
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                    return;
                }
                break;
            default:
                break;
        }
    }

}
