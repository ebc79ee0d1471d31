/*
 * Collects an email address, checks it locally and posts it to the reset-email endpoint. On a
 * success result it starts EmailVerifySmsActivity with the returned user action id and the email.
 * When that activity returns RESULT_OK, this screen passes RESULT_OK to its own caller and
 * finishes. Loading is shown before the request and dismissed on each response, error and
 * exception path. Back presses open a confirm dialog that can close the SDK flow instead of simply
 * leaving the screen.
 */
package tw.com.quavazo.android.pipayuniversalsdk.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import network.SecureJsonRequest;

import payment.flow.ErrorMessageResolver;
import payment.flow.ValidationUtils;

import lorsatra.theme.ThemeConfig;

import app.payment.ui.ConfirmDialog;
import app.payment.ui.ConfirmMessageDialog;
import app.payment.ui.MessageDialogBuilder;

import org.json.JSONObject;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;
import tw.com.quavazo.android.pipayuniversalsdk.R;

public class EmailSettingActivity extends PiBaseActivity {

    /**
     * Read twice: once to build the request body and again in the success handler, which passes
     * the email on to the next screen.
     */
    public EditText emailInput;
    public Button nextButton;
    public TextView contentTitleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setMinimalToolbar();

        contentTitleView = findViewById(R.id.tv_content_title);
        ThemeConfig.applyFont(this, contentTitleView);

        emailInput = findViewById(R.id.et_email);
        nextButton = findViewById(R.id.btn_next_step);
        // Posted so it runs after layout, when getHeight returns the measured height passed to
        // createRoundedBackground; before layout a view's height is normally 0.
        nextButton.post(new Runnable() {
            @Override
            public void run() {
                nextButton.setBackground(ThemeConfig.createRoundedBackground(context, nextButton.getHeight()));
                nextButton.setTextColor(ThemeConfig.getInstance().getButtonTextColor());
            }
        });

        emailInput.requestFocus();
        // Focus is requested first, and the keyboard is requested 100 ms later through
        // postDelayed, so showSoftInput runs after the view has been attached and laid out.
        emailInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) LorsaTraUniversalSDK.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(emailInput, 0);
            }
        }, 100);

        // Every callback is empty, so typing triggers nothing; the input is checked only when the
        // button is tapped.
        emailInput.addTextChangedListener(new TextWatcher() {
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


        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmail rejects empty text and any string that does not match the platform email
                // pattern, so the request is sent only when this check passes.
                if (!ValidationUtils.isEmail(emailInput.getText().toString())) {
                    new MessageDialogBuilder(EmailSettingActivity.this, R.string.err_msg_input_email).show();
                    return;
                }

                // showLoading must come before requestEmailReset, because every outcome of the
                // request calls dismissLoading.
                showLoading();
                requestEmailReset();

            }
        });

        // Created enabled and tied to this activity's lifecycle, this callback replaces the
        // default back handling. The screen closes only through closePiActivity when the user
        // confirms, and cancel leaves the user here.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Context dialogContext = EmailSettingActivity.this;
                ConfirmMessageDialog confirmDialog = new ConfirmMessageDialog(dialogContext, dialogContext.getResources().getString(R.string.dialog_close_pi_sdk));
                confirmDialog.setCloseText(LorsaTraUniversalSDK.getAppContext().getString(R.string.cancel));
                confirmDialog.setOkText(getResources().getString(R.string.ok));
                confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onOk() {
                        LorsaTraUniversalSDK.closePiActivity(EmailSettingActivity.this);
                    }

                    @Override
                    public void onClose() {

                    }
                });
                confirmDialog.show();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_pisdk_email_setting;
    }

    /**
     * Builds the body {"email": text} and adds a SecureJsonRequest to the SDK's request queue at
     * the URL built from the relative path. Replies go to responseListener and network failures go
     * to the inline error listener. An exception while building, such as one thrown by
     * JSONObject.put, dismisses loading and shows the same connection-failure dialog.
     */
    private void requestEmailReset() {
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("email", emailInput.getText().toString());
            SecureJsonRequest request =
                    new SecureJsonRequest(LorsaTraUniversalSDK.buildSdkUrl("/api/user/v2/reset-email"),
                            jsonBody, responseListener, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            dismissLoading();
                            LorsaTraUniversalSDK.logError(error.toString());
                            new MessageDialogBuilder(EmailSettingActivity.this, R.string.connection_fail).show();
                        }
                    }
                    );
            LorsaTraUniversalSDK.getSdkInstance().addRequest(request);
        } catch (Exception e) {
            dismissLoading();
            LorsaTraUniversalSDK.logException(e);
            new MessageDialogBuilder(EmailSettingActivity.this, R.string.connection_fail).show();
        }
    }

    /**
     * The reply carries its payload as a JSON string under "response", so it is parsed a second
     * time before "result" is read. On "success", user_action_id and the current email are passed
     * as extras to EmailVerifySmsActivity, started with request code 82. On any other result, a
     * dialog appears only if err_code is present. A missing key or a malformed payload throws and
     * ends in the connection-failure dialog.
     */
    public Response.Listener responseListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {
                dismissLoading();
                JSONObject responseData = new JSONObject(response.getString("response"));
                String result = responseData.getString("result");
                if ("success".equals(result)) {
                    String userActionId = responseData.getString("user_action_id");
                    Intent i = new Intent(EmailSettingActivity.this, EmailVerifySmsActivity.class);
                    Bundle b = new Bundle();
                    b.putString("EMAIL_USER_ACTION_ID", userActionId);
                    b.putString("EMAIL", emailInput.getText().toString());
                    i.putExtras(b);
                    startActivityForResult(i, 82);
                    return;

                }
                else {
                    if (responseData.has("err_code")) {
                        String err_code = responseData.getString("err_code");
                        String err_msg = ErrorMessageResolver.getInstance().withResponse(responseData).getMessage(err_code);
                        new MessageDialogBuilder(EmailSettingActivity.this, err_msg).show();
                    }
                }
            }
            catch (Exception e) {
                dismissLoading();
                LorsaTraUniversalSDK.logException(e);
                new MessageDialogBuilder(EmailSettingActivity.this, R.string.connection_fail).show();
            }
        }
    };

    @Override
    public boolean shouldConfirmClose() {
        return true;
    }

    /**
     * Only request code 82, the one used to start the verification screen, is handled. A non-OK
     * result leaves this screen open so the user can try again. An OK result is passed upward with
     * an empty Intent before this screen finishes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 82:
                if (resultCode != RESULT_OK)
                    return;
                setResult(RESULT_OK, new Intent());
                finish();
                break;
        }
    }
}
