/*
 * Collects a new credit card's number, expiry date and three-digit code through a custom numeric
 * keyboard. It reformats the text as it is typed, validates it and posts it to the SDK's card
 * endpoint. Each field rebinds the one shared keyboard to its own input connection when it is
 * clicked or focused. Pressing done runs validateForm, which fills cardNumber, validYear,
 * validMonth and cvv; the click handler then builds and queues the JSON request. A success
 * response opens WebViewActivity with request code 86, and a RESULT_OK from it closes this
 * activity with RESULT_OK.
 */
package tw.com.quavazo.android.pipayuniversalsdk.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.payment.ui.MessageDialogBuilder;
import network.SecureJsonRequest;
import payment.flow.ValidationUtils;
import lorsatra.theme.ThemeConfig;

import org.json.JSONObject;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;
import tw.com.quavazo.android.pipayuniversalsdk.R;
import tw.com.quavazo.android.pipayuniversalsdk.views.NumericKeyboard;

/**
 * 新增信用卡 Activity (繼承 Base Activity)
 */
public class NewCreditCardActivity extends PiBaseActivity {
    public LinearLayout mainLayout;
    public NumericKeyboard keyboard; // 鍵盤

    public EditText cardNumberField; // 信用卡號碼輸入
    public EditText validDateField; // 信用卡到期日輸入
    public EditText checksumField; // 信用卡後三碼輸入
    /**
     * Shared by both the card number and expiry watchers, so it holds the length of whichever of
     * those fields changed last; focusing the other field starts its first comparison against that
     * value.
     */
    public int previousLength = 0; // 上次輸入的文字長度
    /**
     * Set on every text change: a new length that is not greater than previousLength counts as a
     * deletion.
     */
    public boolean isDeleting = false; // 是否為刪除輸入

    // 自定義鍵盤
    public InputConnection inputConnection;
    public Button doneButton;

    /**
     * Filled by validateForm and read when the request is built, so validateForm must run before
     * these values are sent.
     */
    public String cardNumber;
    public String first8Num;
    public String validYear;
    public String validMonth;
    public String cvv;

    /**
     * Called once from onCreate, after the base class has set the layout, so every findViewById
     * here resolves against activity_pisdk_new_credit_card.
     */
    private void initViews() {
        // 設定標題
        setTitle("新增信用卡", "");
        hideCloseButton(); // 隱藏關閉按鈕

        // 設定主畫面背景顏色
        mainLayout = findViewById(R.id.ll_main);
        mainLayout.setBackgroundColor(ThemeConfig.getInstance().getNavigationBarColor());

        // 自定義鍵盤
        keyboard = findViewById(R.id.v_keyboard);

        // 信用卡號碼輸入處理
        cardNumberField = findViewById(R.id.et_card_num);

        // 游標在卡號欄位
        cardNumberField.requestFocus();

        // The keyboard writes through an InputConnection rather than the field itself, so the card
        // number field is bound at start to match the initial focus.
        inputConnection = cardNumberField.onCreateInputConnection(new EditorInfo());
        bindKeyboard(inputConnection);

        cardNumberField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputConnection = cardNumberField.onCreateInputConnection(new EditorInfo());
                bindKeyboard(inputConnection);
                keyboard.show();
            }
        });

        cardNumberField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // hasFocus is not checked, so the keyboard is rebound and shown when focus is lost
                // as well as gained; the field that gains focus rebinds it last.
                inputConnection = cardNumberField.onCreateInputConnection(new EditorInfo());
                bindKeyboard(inputConnection);
                keyboard.show();
            }
        });

        cardNumberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length cap counts the display spaces. With prefix "62" or "81" it is 22
                // characters, which holds 19 digits plus the three spaces. Any other prefix gets
                // 19 characters, which holds 16 digits.
                if (s.length() >= 2) {
                    if (s.subSequence(0, 2).toString().equals("62") || s.subSequence(0, 2).toString().equals("81")) {
                        cardNumberField.setFilters(new InputFilter[]{
                                new InputFilter.LengthFilter(22)
                        });
                    } else {
                        cardNumberField.setFilters(new InputFilter[]{
                                new InputFilter.LengthFilter(19)
                        });
                    }
                }

                StringBuffer sb = new StringBuffer(s);

                // 長度未增加表示正在刪除
                isDeleting = s.length() <= previousLength;

                // 輸入時每四碼插入空白
                if (!isDeleting) {
                    // Inserts a space before the fifth, ninth and thirteenth digit. For example,
                    // typing a fifth character into "1234" gives "12345", which becomes "1234 5".
                    // That setText re-enters this method at length 6, which is not a trigger
                    // length, so no further insert happens.
                    if (s.length() == 5 || s.length() == 10 || s.length() == 15) {
                        if (s.length() == 5) sb.insert(4, " "); // 第一個空白
                        else if (s.length() == 10) sb.insert(9, " "); // 第二個空白
                        else if (s.length() == 15) sb.insert(14, " "); // 第三個空白
                        cardNumberField.setText(sb); // 更新顯示
                        cardNumberField.setSelection(sb.length()); // 保持游標位置
                    }
                }

                // 刪除時一併移除空白
                if (isDeleting) {
                    // A deletion that leaves a trailing space drops it too. Deleting from "1234 5"
                    // gives "1234 ", which is cut to "1234", so the user never has to delete a
                    // space by hand.
                    if (s.length() == 5 || s.length() == 10 || s.length() == 15) {
                        if (s.length() == 5) cardNumberField.setText(s.subSequence(0, 4)); // 移除第一個空白
                        else if (s.length() == 10) cardNumberField.setText(s.subSequence(0, 9)); // 移除第二個空白
                        else if (s.length() == 15) cardNumberField.setText(s.subSequence(0, 14)); // 移除第三個空白
                        cardNumberField.setSelection(cardNumberField.getText().length()); // 保持游標位置
                    }
                }

                // 記錄目前長度
                previousLength = cardNumberField.getText().length();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 信用卡到期日輸入處理
        validDateField = findViewById(R.id.et_valid_date);

        validDateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputConnection = validDateField.onCreateInputConnection(new EditorInfo());
                bindKeyboard(inputConnection);
                keyboard.show();
            }
        });

        validDateField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                inputConnection = validDateField.onCreateInputConnection(new EditorInfo());
                bindKeyboard(inputConnection);
                keyboard.show();
            }
        });

        validDateField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Builds the MM/YY display: a "/" is appended as soon as two digits are present.
                StringBuffer sb = new StringBuffer(s);

                // 長度未增加表示正在刪除
                isDeleting = s.length() <= previousLength;

                // 輸入月份後添加 "/"
                if (!isDeleting) {
                    // Typing "1" then "2" gives "12", which becomes "12/". The nested call sees
                    // length 3 and does nothing.
                    if (s.length() == 2) {
                        if (s.length() == 2) sb.insert(2, "/"); // 插入 "/"
                        validDateField.setText(sb); // 更新顯示
                        validDateField.setSelection(sb.length()); // 保持游標位置
                    }
                }

                // 刪除時一併移除 "/"
                if (isDeleting) {
                    // This checks the field's current text. When a deletion brings it to length 2,
                    // it is cut to its first character, so deleting from "12/" leaves "1".
                    if (validDateField.getText().length() == 2) {
                        validDateField.setText(sb.subSequence(0, 1)); // 移除 "/"
                        validDateField.setSelection(validDateField.getText().length()); // 保持游標位置
                    }
                }

                // 記錄目前長度
                previousLength = validDateField.getText().length();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 信用卡後三碼輸入處理
        checksumField = findViewById(R.id.et_card_chksum);

        checksumField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputConnection = checksumField.onCreateInputConnection(new EditorInfo());
                bindKeyboard(inputConnection);
                keyboard.show();
            }
        });

        checksumField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                inputConnection = checksumField.onCreateInputConnection(new EditorInfo());
                bindKeyboard(inputConnection);
                keyboard.show();
            }
        });

        // 鍵盤輸入
        LorsaTraUniversalSDK.disableSoftInputOnFocus(this, cardNumberField);
        // All three fields take input only from the custom keyboard bound above, so the same call
        // is applied to each of them.
        LorsaTraUniversalSDK.disableSoftInputOnFocus(this, validDateField);
        LorsaTraUniversalSDK.disableSoftInputOnFocus(this, checksumField);

        // 完成按鈕
        doneButton = findViewById(R.id.btn_done);

        // 在 View 布局完成後執行
        doneButton.post(new Runnable() {
            // Posted so it runs after layout, when getHeight gives the measured height that
            // createRoundedBackground uses for the rounded corners.
            @Override
            public void run() {
                // 動態設置背景和文字顏色
                doneButton.setBackground(ThemeConfig.createRoundedBackground(context, doneButton.getHeight()));
                doneButton.setTextColor(ThemeConfig.getInstance().getButtonTextColor());
            }
        });

        doneButton.setOnClickListener(onDoneClickListener);
    }

    /**
     * 設定鍵盤輸入位置
     */
    public final void bindKeyboard(InputConnection inputConnection) {
        // Every field listener routes through here, so the keyboard always types into the field
        // that was touched or focused last.
        keyboard.setInputConnection(inputConnection);
    }

    // 輸入資料驗證後送出
    protected View.OnClickListener onDoneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                // validateForm must run first, since it fills validYear, validMonth and cvv, which
                // the request reads.
                if (validateForm()) {
                    showLoading();

                    JSONObject request = new JSONObject();

                    // In the dev environment the two extra flags are sent as "N"; otherwise they
                    // are left out of the request.
                    if (LorsaTraUniversalSDK.isDevEnvironment()) {
                        request.put("3d_verify_open", "N");
                        request.put("edit_limit_open", "N");
                    }

                    // card_no and first8Num are read from the field with the display spaces
                    // removed, matching the value checked in validateForm.
                    cardNumber = cardNumberField.getText().toString().replace(" ", "");
                    // Relies on validateForm having accepted the number. Any exception in this
                    // block is caught below, which dismisses the loading indicator and logs the
                    // error.
                    first8Num = cardNumber.substring(0, 8);

                    request.put("card_no", cardNumber);
                    request.put("valid_year", validYear);
                    request.put("valid_month", validMonth);
                    request.put("cvv", cvv);

                    // The outcome comes back asynchronously to responseListener or errorListener;
                    // the loading indicator shown above stays visible until one of them dismisses
                    // it.
                    SecureJsonRequest jsonRequest = new SecureJsonRequest(
                            LorsaTraUniversalSDK.buildSdkUrl("/api/creditcard/get-web-view-url"),
                            request,
                            responseListener,
                            errorListener
                    );
                    LorsaTraUniversalSDK.getSdkInstance().addRequest(jsonRequest);
                } else {
                    // Shown for any validation failure, so the user is not told which field was
                    // rejected.
                    String dialogContent = "資料格式錯誤，請重新輸入";

                    MessageDialogBuilder dialog = new MessageDialogBuilder(NewCreditCardActivity.this, dialogContent);
                    dialog.setOkText("確定");
                    dialog.setListener(new MessageDialogBuilder.DismissListener() {
                        @Override
                        public void onOk() {
                        }
                    });

                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
            } catch (Exception ex) {
                // Failures while building or queueing the request end up here, so the loading
                // indicator does not stay on screen.
                dismissLoading();
                LorsaTraUniversalSDK.logException(ex);
            }
        }
    };

    public Response.Listener responseListener = new Response.Listener<JSONObject>() {

        @Override
        public void onResponse(JSONObject response) {
            try {
                // The body nests JSON as strings: "response" is a JSON string that holds result,
                // and on success its "info" is parsed again to get url and parameters.
                JSONObject info = new JSONObject(response.getString("response"));

                // Loading is dismissed only for "success" or "failure"; any other result, or a
                // parse exception, leaves it showing and only logs the exception.
                if ("success".equals(info.getString("result"))) {
                    dismissLoading();

                    // 成功時，開啟驗證網頁
                    JSONObject info_data = new JSONObject(info.getString("info"));

                    // If either url or parameters is missing, nothing opens and no message is
                    // shown.
                    if (info_data.has("url") && info_data.has("parameters")) {
                        String connet_url = info_data.getString("url");
                        String parameters = info_data.getString("parameters");

                        Intent intent = new Intent();
                        intent.setClass(NewCreditCardActivity.this, WebViewActivity.class);
                        intent.putExtra("CONNET_URL", connet_url);
                        intent.putExtra("PARAMETERS", parameters);
                        intent.putExtra("FIRST8NUM", first8Num);

                        // Request code 86 is matched in onActivityResult. FIRST8NUM passes on the
                        // first eight digits that were saved when the request was built.
                        startActivityForResult(intent, 86);
                    }
                } else if ("failure".equals(info.getString("result"))) {
                    dismissLoading();

                    // 錯誤時，讀取錯誤訊息
                    if (info.has("err_code") && info.has("err_message")) {
                        // The dialog is shown only when both err_code and err_message are present;
                        // only the message text is displayed.
                        String err_message = info.getString("err_message");

                        MessageDialogBuilder dialog = new MessageDialogBuilder(NewCreditCardActivity.this, err_message);
                        dialog.setOkText("確定");
                        dialog.setListener(new MessageDialogBuilder.DismissListener() {
                            @Override
                            public void onOk() {
                            }
                        });
                        dialog.show();
                    }
                }
            } catch (Exception ex) {
                LorsaTraUniversalSDK.logException(ex);
            }
        }
    };

    protected Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // The error is shown only while the activity is still alive, since a dialog cannot be
            // shown over a finishing activity.
            if (!isFinishing()) {
                dismissLoading();
                showConnectionError();
            }
        }
    };

    /**
     * 驗證表單
     */
    public final boolean validateForm() {
        // Strips the display spaces so validation sees digits only. For example, "4111 1111 1111
        // 1111" becomes a 16-digit string.
        cardNumber = cardNumberField.getText().toString().replace(" ", "");

        // Only a full "MM/YY" of five characters is split. For example, "12/28" becomes "1228",
        // with month "12" and year "28". Anything shorter leaves both empty, and the month and
        // year checks then decide.
        if (validDateField.getText().toString().length() == 5) {
            validYear = validDateField.getText().toString().replace("/", "").substring(2, 4);
            validMonth = validDateField.getText().toString().replace("/", "").substring(0, 2);
        } else {
            validYear = "";
            validMonth = "";
        }

        cvv = checksumField.getText().toString();

        // The checks short-circuit in order, so the expiry comparison runs only after month and
        // year each pass their own check.
        return ValidationUtils.isValidCardNumber(cardNumber) // 驗證卡號
                && ValidationUtils.isValidMonth(validMonth) // 驗證到期月份
                && ValidationUtils.isValidExpiryYear(validYear) // 驗證到期年份
                && ValidationUtils.isExpiryAfterNow(validYear, validMonth) // 驗證有效期
                && ValidationUtils.isThreeDigitCode(cvv); // 驗證後三碼
    }


    @Override
    public boolean shouldConfirmClose() {
        // Tells the base activity to ask before closing this screen, as the form may hold entered
        // card data.
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pisdk_new_credit_card;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // The web verification result: OK finishes this screen with RESULT_OK for its caller,
            // while CANCELED only logs and keeps the form open for another try.
            case 86:
                switch (resultCode) {
                    case RESULT_OK:
                        // 信用卡驗證成功
                        LorsaTraUniversalSDK.logDebug("驗證成功");

                        // The result is set before finish so the activity that opened this screen
                        // receives RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                        break;
                    // A back press or any cancel from the web view also arrives as
                    // RESULT_CANCELED. Other result codes are ignored.
                    case RESULT_CANCELED:
                        // 信用卡驗證失敗
                        LorsaTraUniversalSDK.logDebug("驗證失敗");
                        break;
                }
                break;
        }
    }
}
