/*
 * Runs a five-digit SMS code entry screen for one of four flows chosen by the FROM extra:
 * forgotten login password, forgotten payment code, device registration and app device
 * verification. Digits come from an on-screen NumericKeyboard that writes into one EditText at a
 * time. A shared TextWatcher moves that target forward as fields fill, and submits the joined code
 * once the fifth field holds a digit. A 60-second CountDownTimer gates the resend link through
 * canResend and updateResendState, and each resend posts a flow-specific trigger request whose
 * listener restarts the countdown on success. Verification replies reach verifyResultListener,
 * which either hands control to LorsaTraUniversalSDK or returns RESULT_OK to the caller.
 */
package tw.com.quavazo.android.pipayuniversalsdk.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.text.NumberFormat;

import app.payment.ui.MessageDialogBuilder;
import network.SecureJsonRequest;
import lorsatra.theme.ThemeConfig;
import payment.flow.CipherHelper;
import payment.flow.ErrorMessageResolver;
import payment.flow.ValidationUtils;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;
import tw.com.quavazo.android.pipayuniversalsdk.R;
import tw.com.quavazo.android.pipayuniversalsdk.views.NumericKeyboard;

public class SmsVerifyActivity extends PiBaseActivity {

    /**
     * Raw number from the MOBILE_NUMBER extra; the screen shows only its masked form, but the
     * FLOW_FORGET_PASSWORD and FLOW_REGISTER resend bodies send it unmasked.
     */
    public String phone;
    public String idNo;
    /**
     * Sent with the captcha in the two forget flows and FLOW_APP_DEVICE;
     * triggerSetPaymentCodeListener can replace it after a resend, and the forget flows return the
     * current value in the result intent.
     */
    public String userActionId;
    /**
     * Value of the FROM extra; every branch in onCreate, verifyCode, resendCode and
     * verifyResultListener compares it against one of four fixed flow names.
     */
    public String flow;
    public TextView phoneNumberView;
    public TextView titleView;
    /**
     * codeInput1 to codeInput5 hold the digits in order, and verifyCode joins them in that order.
     */
    public EditText codeInput1;
    public EditText codeInput2;
    public EditText codeInput3;
    public EditText codeInput4;
    public EditText codeInput5;
    public TextView countdownView;
    public TextView resendView;
    /**
     * Writes into whichever field it was last given as InputConnection and target, so every focus
     * move below resets both together.
     */
    public NumericKeyboard numericKeyboard;

    /**
     * Created in onCreate and again on each successful resend; startCountDown cancels the previous
     * one first, so only the newest timer updates countdownView.
     */
    public CountDownTimer countDownTimer;
    /**
     * This is true between the countdown finishing, or a failed resend, and the next resend click.
     */
    public boolean canResend = false;
    /**
     * Stays empty unless FLOW_APP_DEVICE supplies a FUNCTION_MODE extra; a successful verification
     * passes it to LorsaTraUniversalSDK.setFunctionMode.
     */
    public String functionMode = "";
    /**
     * Read only in FLOW_APP_DEVICE; when true, a successful verification calls addCreditCard
     * instead of setting the function mode and opening the next screen.
     */
    public boolean addCreditCard = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pisdk_sms_verify;
    }

    @Override
    public boolean shouldConfirmClose() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteToolbar();
        // Which extras are read depends on the flow; FLOW_REGISTER reads only the phone number, so
        // idNo and userActionId stay null.
        flow = getIntent().getStringExtra("FROM");
        if (flow.equals("FLOW_FORGET_PASSWORD") || flow.equals("FLOW_FORGET_PAYMENT_CODE")) {
            idNo = getIntent().getStringExtra("IDNO");
            userActionId = getIntent().getStringExtra("USER_ACTION_ID");
        } else if (flow.equals("FLOW_APP_DEVICE")) {
            // The null check keeps functionMode at its empty default when the extra is absent.
            if (getIntent().getStringExtra("FUNCTION_MODE") != null) {
                functionMode = getIntent().getStringExtra("FUNCTION_MODE");
            }
            userActionId = getIntent().getStringExtra("USER_ACTION_ID");
            addCreditCard = getIntent().getBooleanExtra("ADD_CREDIT_CARD", false);

        }
        phone = getIntent().getStringExtra("MOBILE_NUMBER");
        phoneNumberView = (TextView) findViewById(R.id.tv_phone_number);
        titleView = (TextView) findViewById(R.id.tv_content_title);
        codeInput1 = (EditText) findViewById(R.id.et_verifyCode1);
        codeInput2 = (EditText) findViewById(R.id.et_verifyCode2);
        codeInput3 = (EditText) findViewById(R.id.et_verifyCode3);
        codeInput4 = (EditText) findViewById(R.id.et_verifyCode4);
        codeInput5 = (EditText) findViewById(R.id.et_verifyCode5);
        countdownView = (TextView) findViewById(R.id.tv_countdown);
        resendView = (TextView) findViewById(R.id.tv_reset_verify);
        numericKeyboard = (NumericKeyboard) findViewById(R.id.v_keyboard);
        numericKeyboard.setHideBtnView(false);
        ThemeConfig.applyFont(this, titleView);
        LorsaTraUniversalSDK.disableSoftInputOnFocus(this, codeInput1);
        LorsaTraUniversalSDK.disableSoftInputOnFocus(this, codeInput2);
        LorsaTraUniversalSDK.disableSoftInputOnFocus(this, codeInput3);
        LorsaTraUniversalSDK.disableSoftInputOnFocus(this, codeInput4);
        LorsaTraUniversalSDK.disableSoftInputOnFocus(this, codeInput5);
        // Field 1 gets focus and the keyboard is bound to an InputConnection made from it, so the
        // first key press lands in the first digit.
        codeInput1.requestFocus();
        InputConnection ic = codeInput1.onCreateInputConnection(new EditorInfo());
        numericKeyboard.setInputConnection(ic);
        numericKeyboard.setTarget(codeInput1);
        phoneNumberView.setText(CipherHelper.maskNumber(phone));
        bindListeners();
        // The countdown starts without any request from this screen; resendView is then made
        // unclickable, matching what updateResendState gives when canResend is false.
        startCountDown();
        resendView.setClickable(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the timer from posting onTick and onFinish after the activity is
        // gone, since both callbacks touch its views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Each successful resend calls this, so the label counts down from 01:00 again.
     */
    public void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();        // 停掉之前的 timer
        }
        // Runs for 60000 ms and ticks every 1000 ms; the first tick comes right after start, so
        // the label shows about 01:00 at once.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            public void onTick(long leftSeconds) {
                // The argument is milliseconds left and is reused to hold whole seconds: 59500 ms
                // becomes 59, which gives mins 0 and secs 59.
                leftSeconds = (int) leftSeconds / 1000;
                long mins = (int) leftSeconds / 60;
                long secs = leftSeconds % 60;
                // A minimum of two integer digits pads single digits, so 0 and 59 format as 00 and
                // 59 and the label reads 00:59; the format follows the default locale.
                java.text.NumberFormat f = java.text.NumberFormat.getInstance();
                f.setMinimumIntegerDigits(2);
                String cd = f.format(mins) + ":" + f.format(secs);
                countdownView.setText(cd);
            }

            public void onFinish() {
                // When time runs out, any partly typed digits are wiped and field 1 takes focus
                // again.
                canResend = true;
                clearCodeInputs();
                updateResendState();
            }
        }.start();
    }

    /** After a failed resend: the link is usable again, with no countdown. */
    private void allowResend() {
        canResend = true;
        updateResendState();
    }

    /**
     * Maps canResend onto the views: true hides the countdown and makes the link blue and
     * clickable, and false shows the countdown and makes the link grey and unclickable.
     */
    private void updateResendState() {
        if (canResend) {
            countdownView.setVisibility(View.GONE);
            resendView.setClickable(true);
            resendView.setText("重新發送驗證碼");
            resendView.setTextColor(getResources().getColor(R.color.logo_blue));
        } else {
            countdownView.setVisibility(View.VISIBLE);
            resendView.setClickable(false);
            resendView.setText("後可重新發送驗證碼");
            resendView.setTextColor(getResources().getColor(R.color.dark_grey));
        }

    }

    private void bindListeners() {
        // A single watcher is shared by all five fields, so an edit in any field re-checks the
        // whole code.
        codeInput1.addTextChangedListener(codeWatcher);
        codeInput2.addTextChangedListener(codeWatcher);
        codeInput3.addTextChangedListener(codeWatcher);
        codeInput4.addTextChangedListener(codeWatcher);
        codeInput5.addTextChangedListener(codeWatcher);
        resendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // countDownTimer is already set by onCreate before any click can arrive;
                // cancelling it keeps an old tick from overwriting the label while the resend is
                // pending.
                countDownTimer.cancel();
                // Cleared before resendCode, whose first step, updateResendState, then makes the
                // link unclickable while the request runs.
                canResend = false;
                resendCode();
            }
        });
        // The back key moves the target one field to the left and clears that field; when field 1
        // is the target, no branch matches and nothing happens here.
        numericKeyboard.setBackClickListener(new NumericKeyboard.DeleteListener() {
            @Override
            public void onDelete() {
                // Clearing field 4 fires codeWatcher; when fields 1 to 3 hold digits and field 5
                // is empty, its matching branch also targets field 4, which agrees with the lines
                // below.
                if (numericKeyboard.getTarget() == codeInput5) {
                    codeInput5.clearFocus();
                    codeInput4.requestFocus();
                    codeInput4.setText("");
                    codeInput4.setSelection(codeInput4.getText().length());
                    InputConnection ic = codeInput4.onCreateInputConnection(new EditorInfo());
                    numericKeyboard.setInputConnection(ic);
                    numericKeyboard.setTarget(codeInput4);
                } else if (numericKeyboard.getTarget() == codeInput4) {
                    codeInput4.clearFocus();
                    codeInput3.requestFocus();
                    codeInput3.setText("");
                    codeInput3.setSelection(codeInput3.getText().length());
                    InputConnection ic = codeInput3.onCreateInputConnection(new EditorInfo());
                    numericKeyboard.setInputConnection(ic);
                    numericKeyboard.setTarget(codeInput3);
                } else if (numericKeyboard.getTarget() == codeInput3) {
                    codeInput3.clearFocus();
                    codeInput2.requestFocus();
                    codeInput2.setText("");
                    codeInput2.setSelection(codeInput2.getText().length());
                    InputConnection ic = codeInput2.onCreateInputConnection(new EditorInfo());
                    numericKeyboard.setInputConnection(ic);
                    numericKeyboard.setTarget(codeInput2);
                } else if (numericKeyboard.getTarget() == codeInput2) {
                    codeInput2.clearFocus();
                    codeInput1.requestFocus();
                    codeInput1.setText("");
                    codeInput1.setSelection(codeInput1.getText().length());
                    InputConnection ic = codeInput1.onCreateInputConnection(new EditorInfo());
                    numericKeyboard.setInputConnection(ic);
                    numericKeyboard.setTarget(codeInput1);
                }
            }
        });
    }

    /**
     * Handles resend replies for FLOW_REGISTER and, through sendTriggerRequest, for
     * FLOW_APP_DEVICE; the reply body is a JSON string under the response key and is parsed again
     * before result is read.
     */
    public Response.Listener sendCaptchaListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject verifyResponse) {
            try {
                dismissLoading();
                JSONObject mainResponse = new JSONObject(verifyResponse.getString("response"));
                if ("success".equals(mainResponse.getString("result"))) {
                    // canResend is already false from the click, so only the countdown needs
                    // restarting.
                    startCountDown();
                } else {
                    // A failure without err_code shows no dialog. The link becomes clickable
                    // again so the user can request another code.
                    allowResend();
                    if (mainResponse.has("err_code")) {
                        String errCode = mainResponse.getString("err_code");

                        new MessageDialogBuilder(SmsVerifyActivity.this,
                                ErrorMessageResolver.getInstance().withResponse(mainResponse).getMessage(errCode)
                        ).show();
                    }
                    return;
                }
            } catch (Exception e) {
                // Any parse failure, including a missing response or result key, is reported as a
                // connection failure and reopens the link.
                dismissLoading();
                allowResend();
                LorsaTraUniversalSDK.logException(e);
                new MessageDialogBuilder(SmsVerifyActivity.this, R.string.connection_fail).show();
            }
        }
    };

    /**
     * Handles the FLOW_FORGET_PASSWORD resend the same way as sendCaptchaListener.
     */
    public Response.Listener triggerSetLoginPasswordListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject verifyResponse) {
            try {
                dismissLoading();
                JSONObject mainResponse = new JSONObject(verifyResponse.getString("response"));
                if ("success".equals(mainResponse.getString("result"))) {
                    startCountDown();
                } else {
                    allowResend();
                    if (mainResponse.has("err_code")) {
                        String errCode = mainResponse.getString("err_code");

                        new MessageDialogBuilder(SmsVerifyActivity.this,
                                ErrorMessageResolver.getInstance().withResponse(mainResponse).getMessage(errCode)
                        ).show();
                    }
                    return;
                }
            } catch (Exception e) {
                dismissLoading();
                allowResend();
                LorsaTraUniversalSDK.logException(e);
                new MessageDialogBuilder(SmsVerifyActivity.this, R.string.connection_fail).show();
            }
        }
    };
    /**
     * Resend reply for FLOW_FORGET_PAYMENT_CODE; unlike the other two resend handlers, it can swap
     * in a new user_action_id.
     */
    public Response.Listener triggerSetPaymentCodeListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject verifyResponse) {
            try {
                dismissLoading();
                JSONObject mainResponse = new JSONObject(verifyResponse.getString("response"));
                if ("success".equals(mainResponse.getString("result"))) {
                    // The new id replaces the one from the intent, so the next
                    // verify-set-payment-code request and the result intent carry it; when the key
                    // is absent, the old id is kept.
                    if (mainResponse.has("user_action_id")) {
                        userActionId = mainResponse.getString("user_action_id");
                    }
                    startCountDown();
                } else {
                    allowResend();
                    if (mainResponse.has("err_code")) {
                        String errCode = mainResponse.getString("err_code");

                        new MessageDialogBuilder(SmsVerifyActivity.this,
                                ErrorMessageResolver.getInstance().withResponse(mainResponse).getMessage(errCode)
                        ).show();
                    }
                    return;
                }
            } catch (Exception e) {
                dismissLoading();
                allowResend();
                LorsaTraUniversalSDK.logException(e);
                new MessageDialogBuilder(SmsVerifyActivity.this, R.string.connection_fail).show();
            }
        }
    };

    /**
     * Shared reply handler for all four verify requests; the flow decides what success does.
     */
    public Response.Listener verifyResultListener = new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject verifyResponse) {
            try {
                dismissLoading();
                JSONObject mainResponse = new JSONObject(verifyResponse.getString("response"));
                if ("success".equals(mainResponse.getString("result"))) {
                    // FLOW_APP_DEVICE continues inside the SDK and closes this screen without
                    // setting a result.
                    if (flow.equals("FLOW_APP_DEVICE")) {
                        if (addCreditCard) {
                            LorsaTraUniversalSDK.addCreditCard();
                        } else {
                            LorsaTraUniversalSDK.setFunctionMode(functionMode);
                            LorsaTraUniversalSDK.openNextScreen();
                        }
                        finish();
                    } else {
                        Intent intent = new Intent();
                        // Only the forget flows return an id; FLOW_REGISTER returns RESULT_OK with
                        // an empty intent.
                        if (flow.equals("FLOW_FORGET_PASSWORD") || flow.equals("FLOW_FORGET_PAYMENT_CODE")) {
                            intent.putExtra("USER_ACTION_ID", userActionId);
                        }
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    // A rejected code wipes all five fields and refocuses field 1, even when no
                    // err_code dialog follows; the countdown and resend state are left as they
                    // are.
                    clearCodeInputs();
                    if (mainResponse.has("err_code")) {
                        String errCode = mainResponse.getString("err_code");

                        new MessageDialogBuilder(SmsVerifyActivity.this,
                                ErrorMessageResolver.getInstance().withResponse(mainResponse).getMessage(errCode)
                        ).show();
                    }
                }
            } catch (Exception e) {
                // Parse failures show the generic connection message and leave the entered digits
                // in place.
                dismissLoading();
                LorsaTraUniversalSDK.logException(e);
                new MessageDialogBuilder(SmsVerifyActivity.this, R.string.connection_fail).show();
            }
        }
    };

    // Moves focus to the next empty digit field and submits once the last one is filled
    public TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // All five fields are read on every change, whichever field fired it.
            String one = codeInput1.getText().toString();
            String two = codeInput2.getText().toString();
            String three = codeInput3.getText().toString();
            String four = codeInput4.getText().toString();
            String five = codeInput5.getText().toString();

            // The five checks match exact fill patterns, with fields 1 to n holding one character
            // and the rest empty, so at most one fires; for example, with 1, 2 and 3 filled, the
            // third check targets field 4. A gap, such as fields 1 and 3 filled with 2 empty,
            // matches none and leaves the target unchanged.
            if (one.length() == 1 && two.length() == 0 && three.length() == 0 && four.length() == 0 && five.length() == 0) {
                codeInput1.clearFocus();
                codeInput2.requestFocus();
                InputConnection ic = codeInput2.onCreateInputConnection(new EditorInfo());
                numericKeyboard.setInputConnection(ic);
                numericKeyboard.setTarget(codeInput2);
            }
            if (one.length() == 1 && two.length() == 1 && three.length() == 0 && four.length() == 0 && five.length() == 0) {
                codeInput2.clearFocus();
                codeInput3.requestFocus();
                InputConnection ic = codeInput3.onCreateInputConnection(new EditorInfo());
                numericKeyboard.setInputConnection(ic);
                numericKeyboard.setTarget(codeInput3);
            }
            if (one.length() == 1 && two.length() == 1 && three.length() == 1 && four.length() == 0 && five.length() == 0) {
                codeInput3.clearFocus();
                codeInput4.requestFocus();
                InputConnection ic = codeInput4.onCreateInputConnection(new EditorInfo());
                numericKeyboard.setInputConnection(ic);
                numericKeyboard.setTarget(codeInput4);
            }
            if (one.length() == 1 && two.length() == 1 && three.length() == 1 && four.length() == 1 && five.length() == 0) {
                codeInput4.clearFocus();
                codeInput5.requestFocus();
                InputConnection ic = codeInput5.onCreateInputConnection(new EditorInfo());
                numericKeyboard.setInputConnection(ic);
                numericKeyboard.setTarget(codeInput5);
            }
            // With all five filled, focus leaves the digit fields for the phone label; the
            // keyboard target is not changed here.
            if (one.length() == 1 && two.length() == 1 && three.length() == 1 && four.length() == 1 && five.length() == 1) {
                codeInput5.clearFocus();
                phoneNumberView.requestFocus();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Because every field's change reaches this check, any edit made while field 5 holds a
            // digit calls verifyCode again.
            if (codeInput5.getText().toString().length() == 1) {
                verifyCode();
            }
        }
    };

    private void verifyCode() {
        String codeResult = codeInput1.getText().toString() + codeInput2.getText().toString() + codeInput3.getText().toString() + codeInput4.getText().toString() + codeInput5.getText().toString();
        // The joined code, for example "1"+"2"+"3"+"4"+"5" = "12345", must pass isFiveDigitCode.
        // Otherwise only the format dialog is shown and nothing is sent.
        if (ValidationUtils.isFiveDigitCode(codeResult)) {
            // Each flow posts to its own endpoint; FLOW_REGISTER is the only one that leaves
            // user_action_id out of the body.
            if (flow.equals("FLOW_FORGET_PASSWORD")) {
                try {
                    JSONObject verifyJson = new JSONObject();
                    verifyJson.put("user_action_id", userActionId);
                    verifyJson.put("captcha", codeResult);

                    // Replies go to verifyResultListener; transport errors only show the
                    // connection message and leave the digits in place.
                    SecureJsonRequest request = new SecureJsonRequest(
                            LorsaTraUniversalSDK.buildSdkUrl("/api/auth/v2/verify-set-login-password"), verifyJson,
                            verifyResultListener, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            dismissLoading();
                            LorsaTraUniversalSDK.logError(error.toString());
                            new MessageDialogBuilder(SmsVerifyActivity.this,
                                    R.string.connection_fail
                            ).show();
                        }
                    });

                    LorsaTraUniversalSDK.getSdkInstance().addRequest(request);
                } catch (Exception e) {
                    dismissLoading();
                    LorsaTraUniversalSDK.logException(e);
                    new MessageDialogBuilder(SmsVerifyActivity.this, R.string.connection_fail).show();
                }
            } else if (flow.equals("FLOW_FORGET_PAYMENT_CODE")) {
                try {
                    JSONObject verifyJson = new JSONObject();
                    verifyJson.put("user_action_id", userActionId);
                    verifyJson.put("captcha", codeResult);

                    SecureJsonRequest request = new SecureJsonRequest(
                            LorsaTraUniversalSDK.buildSdkUrl("/api/user/v2/verify-set-payment-code"), verifyJson,
                            verifyResultListener, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            dismissLoading();
                            LorsaTraUniversalSDK.logError(error.toString());
                            new MessageDialogBuilder(SmsVerifyActivity.this,
                                    R.string.connection_fail
                            ).show();
                        }
                    });

                    LorsaTraUniversalSDK.getSdkInstance().addRequest(request);
                } catch (Exception e) {
                    dismissLoading();
                    LorsaTraUniversalSDK.logException(e);
                    new MessageDialogBuilder(SmsVerifyActivity.this, R.string.connection_fail).show();
                }
            } else if (flow.equals("FLOW_REGISTER")) {
                try {
                    JSONObject verifyJson = new JSONObject();
                    verifyJson.put("captcha", codeResult);

                    SecureJsonRequest request = new SecureJsonRequest(
                            LorsaTraUniversalSDK.buildSdkUrl("/api/auth/v2/verify-device"), verifyJson,
                            verifyResultListener, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            dismissLoading();
                            LorsaTraUniversalSDK.logError(error.toString());
                            new MessageDialogBuilder(SmsVerifyActivity.this,
                                    R.string.connection_fail
                            ).show();
                        }
                    });

                    LorsaTraUniversalSDK.getSdkInstance().addRequest(request);
                } catch (Exception e) {
                    dismissLoading();
                    LorsaTraUniversalSDK.logException(e);
                    new MessageDialogBuilder(SmsVerifyActivity.this, R.string.connection_fail).show();
                }
            } else if (flow.equals("FLOW_APP_DEVICE")) {
                try {
                    JSONObject verifyJson = new JSONObject();
                    verifyJson.put("user_action_id", userActionId);
                    verifyJson.put("captcha", codeResult);
                    // Builds the same body as the forget flows, but posts it through
                    // sendVerifyRequest; JSON errors here are only printed.
                    String url = "/api/user/v2/verify-app-device";
                    sendVerifyRequest(verifyJson, url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Shown when the joined code fails isFiveDigitCode; the fields are not cleared.
            new MessageDialogBuilder(SmsVerifyActivity.this, getResources().getString(R.string.err_msg_input_format_sms)).show();
        }
    }

    /**
     * Clears from field 5 down to field 1. Because field 5 is emptied first, afterTextChanged
     * finds it empty on every later clear and never submits a partial code. Meanwhile
     * onTextChanged moves the target down as fields empty, and the last lines pin it to field 1.
     */
    private void clearCodeInputs() {
        codeInput5.setText("");
        codeInput4.setText("");
        codeInput3.setText("");
        codeInput2.setText("");
        codeInput1.setText("");

        codeInput1.requestFocus();
        InputConnection ic = codeInput1.onCreateInputConnection(new EditorInfo());
        numericKeyboard.setInputConnection(ic);
        numericKeyboard.setTarget(codeInput1);
    }

    private void resendCode() {
        // canResend is false here, so this shows the stopped countdown label and makes the link
        // unclickable before loading is shown.
        updateResendState();
        showLoading();
        // Each flow triggers a new code at its own endpoint, with its own body and listener, after
        // clearing the digits.
        if (flow.equals("FLOW_FORGET_PASSWORD")) {
            try {
                clearCodeInputs();
                JSONObject resendJson = new JSONObject();
                // Sends the phone number and idNo exactly as they came from the intent.
                resendJson.put("phone", phone);
                resendJson.put("idno", idNo);

                SecureJsonRequest request = new SecureJsonRequest(
                        LorsaTraUniversalSDK.buildSdkUrl("/api/auth/v2/trigger-set-login-password"), resendJson,
                        triggerSetLoginPasswordListener, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismissLoading();
                        // Transport errors make the link usable again at once, with no countdown.
                        allowResend();
                        LorsaTraUniversalSDK.logError(error.toString());
                        new MessageDialogBuilder(SmsVerifyActivity.this,
                                R.string.connection_fail
                        ).show();
                    }
                });

                LorsaTraUniversalSDK.getSdkInstance().addRequest(request);
            } catch (Exception e) {
                dismissLoading();
                LorsaTraUniversalSDK.logException(e);
                new MessageDialogBuilder(SmsVerifyActivity.this, R.string.connection_fail).show();
            }
        } else if (flow.equals("FLOW_FORGET_PAYMENT_CODE")) {
            try {
                clearCodeInputs();
                JSONObject resendJson = new JSONObject();
                // Sends only idno; the reply may carry a fresh user_action_id.
                resendJson.put("idno", idNo);

                SecureJsonRequest request = new SecureJsonRequest(
                        LorsaTraUniversalSDK.buildSdkUrl("/api/user/v2/trigger-set-payment-code"), resendJson,
                        triggerSetPaymentCodeListener, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismissLoading();
                        allowResend();
                        LorsaTraUniversalSDK.logError(error.toString());
                        new MessageDialogBuilder(SmsVerifyActivity.this,
                                R.string.connection_fail
                        ).show();
                    }
                });

                LorsaTraUniversalSDK.getSdkInstance().addRequest(request);
            } catch (Exception e) {
                dismissLoading();
                LorsaTraUniversalSDK.logException(e);
                new MessageDialogBuilder(SmsVerifyActivity.this, R.string.connection_fail).show();
            }
        } else if (flow.equals("FLOW_REGISTER")) {
            try {
                clearCodeInputs();
                JSONObject resendJson = new JSONObject();
                resendJson.put("phone", phone);

                SecureJsonRequest request = new SecureJsonRequest(
                        LorsaTraUniversalSDK.buildSdkUrl("/api/auth/v2/send-device-captcha"), resendJson,
                        sendCaptchaListener, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismissLoading();
                        allowResend();
                        LorsaTraUniversalSDK.logError(error.toString());
                        new MessageDialogBuilder(SmsVerifyActivity.this,
                                R.string.connection_fail
                        ).show();
                    }
                });

                LorsaTraUniversalSDK.getSdkInstance().addRequest(request);
            } catch (Exception e) {
                dismissLoading();
                LorsaTraUniversalSDK.logException(e);
                new MessageDialogBuilder(SmsVerifyActivity.this, R.string.connection_fail).show();
            }
        } else if (flow.equals("FLOW_APP_DEVICE")) {
            // Sends an empty body; sendTriggerRequest clears the digits itself.
            JSONObject jsonObject = new JSONObject();
            String url = "/api/user/v2/trigger-verify-app-device";
            sendTriggerRequest(jsonObject, url);
        }
    }

    /**
     * Posts a verify body to a path resolved by buildSdkUrl and shares verifyResultListener with
     * the inline verify branches.
     */
    public final void sendVerifyRequest(JSONObject jsonObject, String url) {
        try {
            SecureJsonRequest request = new SecureJsonRequest(
                    LorsaTraUniversalSDK.buildSdkUrl(url), jsonObject,
                    verifyResultListener, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    dismissLoading();
                    LorsaTraUniversalSDK.logError(error.toString());
                    new MessageDialogBuilder(SmsVerifyActivity.this,
                            R.string.connection_fail
                    ).show();
                }
            });
            LorsaTraUniversalSDK.getSdkInstance().addRequest(request);
        } catch (Exception e) {
            dismissLoading();
            LorsaTraUniversalSDK.logException(e);
            new MessageDialogBuilder(SmsVerifyActivity.this, R.string.connection_fail).show();
        }
    }

    /**
     * Trigger counterpart to sendVerifyRequest: it clears the digits, posts to the resolved path,
     * and routes replies to sendCaptchaListener, whose success restarts the countdown.
     */
    public final void sendTriggerRequest(JSONObject jsonObject, String url) {
        try {
            clearCodeInputs();
            SecureJsonRequest request = new SecureJsonRequest(
                    LorsaTraUniversalSDK.buildSdkUrl(url), jsonObject,
                    sendCaptchaListener, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    dismissLoading();
                    allowResend();
                    LorsaTraUniversalSDK.logError(error.toString());
                    new MessageDialogBuilder(SmsVerifyActivity.this,
                            R.string.connection_fail
                    ).show();
                }
            });
            LorsaTraUniversalSDK.getSdkInstance().addRequest(request);
        } catch (Exception e) {
            dismissLoading();
            LorsaTraUniversalSDK.logException(e);
            new MessageDialogBuilder(SmsVerifyActivity.this, R.string.connection_fail).show();
        }
    }
}
