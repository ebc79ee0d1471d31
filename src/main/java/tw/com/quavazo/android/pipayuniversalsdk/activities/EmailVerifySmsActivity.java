/*
 * Runs the email verification step of the SDK flow. The user types the code sent to their email on
 * an in-app numeric keyboard and submits it with the user action id from the launching intent. The
 * next button posts the code to verify-reset-email; on success the "email" entry is removed from
 * the SDK's further actions and the activity finishes with RESULT_OK. The resend link posts the
 * email to reset-email, and a successful reply replaces userActionId, so later submissions use the
 * new id. Both requests call showLoading before sending and dismissLoading on every listener path,
 * and show a connection_fail dialog on network or parsing errors.
 */
package tw.com.quavazo.android.pipayuniversalsdk.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.payment.ui.MessageDialogBuilder;
import app.payment.ui.ReceiptCodeDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import network.SecureJsonRequest;

import org.json.JSONObject;

import payment.flow.ErrorMessageResolver;

import lorsatra.theme.ThemeConfig;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;
import tw.com.quavazo.android.pipayuniversalsdk.R;
import tw.com.quavazo.android.pipayuniversalsdk.views.NumericKeyboard;

public class EmailVerifySmsActivity extends PiBaseActivity {

    public NumericKeyboard keyboard;
    public EditText verifyCodeInput;
    public Button nextButton;
    public TextView notReceivedEmailView;
    public TextView descView;
    public TextView resetVerifyView;
    public TextView contentTitleView;
    /**
     * Holds the not-received dialog currently shown, or null; dismissDialog clears it before
     * showNotReceivedDialog builds a new one.
     */
    public ReceiptCodeDialog dialog;

    /**
     * Both come from the launching intent's EMAIL and EMAIL_USER_ACTION_ID extras. The email is
     * shown in the description and sent again on resend, while userActionId goes with each
     * submitted code and is overwritten by a successful resend.
     */
    public String email;
    public String userActionId;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_pisdk_email_verify_sms;
    }

    @Override
    public boolean shouldConfirmClose() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteToolbar();

        Intent intent = getIntent();
        email = intent.getStringExtra("EMAIL");
        userActionId = intent.getStringExtra("EMAIL_USER_ACTION_ID");

        keyboard = (NumericKeyboard) findViewById(R.id.v_keyboard);
        keyboard.setHideBtnView(false);

        verifyCodeInput = (EditText) findViewById(R.id.et_verifyCode);
        nextButton = (Button) findViewById(R.id.btn_next_step);

        // The button height is only known after layout
        nextButton.post(new Runnable() {
            @Override
            public void run() {
                nextButton.setBackground(ThemeConfig.createRoundedBackground(context, nextButton.getHeight()));
                nextButton.setTextColor(ThemeConfig.getInstance().getButtonTextColor());
            }
        });

        notReceivedEmailView = (TextView) findViewById(R.id.not_received_email);
        descView = (TextView) findViewById(R.id.tv_desc);
        resetVerifyView = (TextView) findViewById(R.id.tv_reset_verify);


        contentTitleView = (TextView) findViewById(R.id.tv_content_title);

        ThemeConfig.applyFont(this, contentTitleView);


        descView.setText("請檢查你的電子郵件\n" + email);

        // The soft keyboard is kept off the field so the NumericKeyboard does the typing. The
        // field must have focus before its InputConnection is created and handed to the keyboard,
        // whose keys then edit the text through that connection.
        LorsaTraUniversalSDK.disableSoftInputOnFocus(this, verifyCodeInput);


        verifyCodeInput.requestFocus();
        final InputConnection ic = verifyCodeInput.onCreateInputConnection(new EditorInfo());
        keyboard.setInputConnection(ic);
        verifyCodeInput.addTextChangedListener(new TextWatcher() {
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

        // Loading is shown here rather than in verifyResetEmail, so that method must dismiss it on
        // every path, including the early exit when there is no user action id.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                verifyResetEmail();
            }
        });

        notReceivedEmailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNotReceivedDialog();
            }
        });

        resetVerifyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                requestResend();
            }
        });


    }

    private void verifyResetEmail() {
            try {
                // Without a user action id no request is sent; the loading indicator is dismissed
                // and the user is shown nothing else.
                if (!TextUtils.isEmpty(userActionId)) {
                    JSONObject input = new JSONObject();
                    // The code is sent as typed, even when empty; the server's reply decides
                    // whether it is accepted.
                    input.put("captcha", verifyCodeInput.getText().toString());
                    input.put("user_action_id", userActionId);
                    SecureJsonRequest request = new SecureJsonRequest(LorsaTraUniversalSDK.buildSdkUrl("/api/user/v2/verify-reset-email"), input, verifyListener,
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    dismissLoading();
                                    LorsaTraUniversalSDK.logError(error.toString());
                                    new MessageDialogBuilder(EmailVerifySmsActivity.this, R.string.connection_fail).show();
                                }
                            });

                    LorsaTraUniversalSDK.getSdkInstance().addRequest(request);
                } else {
                    dismissLoading();
                }
            } catch (Exception e) {
                dismissLoading();
                LorsaTraUniversalSDK.logException(e);

                new MessageDialogBuilder(this, R.string.connection_fail).show();
            }

    }

    /**
     * Handles the verify reply. The body carries a "response" string that is itself JSON, so it is
     * parsed a second time before result is read. A failure reply without err_code just closes the
     * loading indicator and shows nothing.
     */
    private final Response.Listener verifyListener = new Response.Listener() {
        @Override
        public void onResponse(Object s) {
            JSONObject jsonObject = (JSONObject) s;
            try {
                dismissLoading();
                jsonObject = new JSONObject(jsonObject.getString("response"));

                if ("success".equals(jsonObject.getString("result"))) {
                    // The email step is done, so drop it from the pending actions
                    ArrayList<String> furtherActions = LorsaTraUniversalSDK.getFurtherActions().getActions();
                    for (int i = 0; i < furtherActions.size(); i++) {
                        if (furtherActions.get(i).equals("email")) {
                            furtherActions.remove(furtherActions.get(i));
                        }
                    }

                    // Reports RESULT_OK with no extras to the launching activity, then closes this
                    // screen.
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // ErrorMessageResolver gets the whole parsed reply before err_code is turned
                    // into the dialog text.
                    if (jsonObject.has("err_code")) {
                        String errCode = jsonObject.getString("err_code");
                        new MessageDialogBuilder(EmailVerifySmsActivity.this, ErrorMessageResolver.getInstance().withResponse(jsonObject).getMessage(errCode))
                                .show();
                    }
                }
            } catch (Exception e) {
                dismissLoading();
                LorsaTraUniversalSDK.logException(e);

                new MessageDialogBuilder(EmailVerifySmsActivity.this, R.string.connection_fail).show();
            }
        }
    };


    /**
     * Dismisses the dialog only if it is showing, but always drops the reference, so the next
     * dialog starts from null.
     */
    private void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    /**
     * Asks the server to send a new code to the same email, with the reply going to
     * resendListener. Like verifyResetEmail, it relies on its click handler having called
     * showLoading.
     */
    private void requestResend() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("email", email);
            SecureJsonRequest request = new SecureJsonRequest(LorsaTraUniversalSDK.buildSdkUrl("/api/user/v2/reset-email"), jsonObject, resendListener,
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            dismissLoading();
                            LorsaTraUniversalSDK.logError(error.toString());
                            new MessageDialogBuilder(EmailVerifySmsActivity.this, R.string.connection_fail).show();
                        }
                    });

            LorsaTraUniversalSDK.getSdkInstance().addRequest(request);
        } catch (Exception e) {
            dismissLoading();
            LorsaTraUniversalSDK.logException(e);
            new MessageDialogBuilder(this, R.string.connection_fail).show();
        }
    }

    private final Response.Listener resendListener = new Response.Listener() {
        @Override
        public void onResponse(Object s) {
            JSONObject jsonObject = (JSONObject) s;
            try {
                dismissLoading();
                jsonObject = new JSONObject(jsonObject.getString("response"));

                if ("success".equals(jsonObject.getString("result"))) {
                    // Replacing userActionId ties the next submitted code to this new request. The
                    // user gets no success message beyond the loading indicator closing.
                    userActionId = jsonObject.getString("user_action_id");
                } else {
                    if (jsonObject.has("err_code")) {
                        String errCode = jsonObject.getString("err_code");
                        new MessageDialogBuilder(EmailVerifySmsActivity.this, ErrorMessageResolver.getInstance().withResponse(jsonObject).getMessage(errCode)).show();
                    }
                }
            } catch (Exception e) {
                dismissLoading();
                LorsaTraUniversalSDK.logException(e);
                new MessageDialogBuilder(EmailVerifySmsActivity.this, R.string.connection_fail).show();
            }
        }
    };

    /**
     * Shows a fixed checklist of reasons the email may not have arrived; no request is made.
     */
    private void showNotReceivedDialog() {

        // Clears any earlier dialog first, so repeated taps do not stack two dialogs.
        dismissDialog();

        dialog = new ReceiptCodeDialog(this);

        dialog.setTitle(getString(R.string.dialog_email_not_received_title));

        String msg = "若您未收到驗證電子郵件，請確認：\n" +
                "\n" +
                "．未輸入正確的電子郵件帳號\n" +
                "．請確認郵件是否被分類至垃圾信件匣\n" +
                "．是否開啟過濾垃圾郵件的功能\n" +
                "．是否開啟僅接收來自特定網域的郵件 \n" +
                "\n確認完後仍無法解決，請嘗試更換另一個電子郵件。";

        dialog.setMessage(msg);
        dialog.setMessageTextSize(16);
        dialog.setOkText("我知道了");
        dialog.show();
    }
}
