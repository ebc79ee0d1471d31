/*
 * Collects a manual amount for a scanned bill that allows input, then opens the payment-mode
 * screen with that amount stored on the bill. onCreate reads the bill, the progress flag and the
 * payment URL from the intent, builds the views and registers a local broadcast receiver that
 * finishes this screen. Digits come from the in-layout NumericKeyboard, which writes into the
 * amount field through its InputConnection while the system soft keyboard is repeatedly hidden.
 * Back handling follows one of three paths chosen by fromProgress and paymentUrl.
 */
package tw.com.quavazo.android.pipayuniversalsdk.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.payment.ui.ConfirmDialog;
import app.payment.ui.ConfirmMessageDialog;

import bill.BillInfo;

import com.bumptech.glide.Glide;

import payment.flow.DensityUtil;

import lorsatra.theme.ThemeConfig;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;
import tw.com.quavazo.android.pipayuniversalsdk.R;
import tw.com.quavazo.android.pipayuniversalsdk.views.NumericKeyboard;

public class InputMoneyActivity extends PiBaseActivity {

    /**
     * Set by readIntentExtras before initViews, which reads it throughout. The next button later
     * stores the typed amount in it.
     */
    public BillInfo qrcodeParser = null;

    public LinearLayout rootLayout;
    public ImageView avatarImage;
    public TextView vendorNameText;
    public TextView storeNameText;
    public TextView payInfoText;
    public EditText moneyEditText;
    public Button nextButton;
    public NumericKeyboard keyboard;
    /**
     * Read from the launching intent. It selects the back-handling path and is forwarded to
     * PaymentModeActivity.
     */
    public boolean fromProgress = false;
    public String paymentUrl;
    protected InputMoneyActivity.FinishReceiver receiver;

    private void initViews() {

        rootLayout = findViewById(R.id.ll_main);
        rootLayout.setBackgroundColor(ThemeConfig.getInstance().getNavigationBarColor());

        vendorNameText = findViewById(R.id.tv_vendor_name);
        vendorNameText.setText(qrcodeParser.getVendor());

        storeNameText = findViewById(R.id.tv_store_name);
        storeNameText.setText(qrcodeParser.getStoreName());

        payInfoText = findViewById(R.id.tv_pay_info_text);
        payInfoText.setText(qrcodeParser.getPayInfoText());

        avatarImage = findViewById(R.id.iv_avatar);
        Glide.with(InputMoneyActivity.this)
                .load(qrcodeParser.getAvatar())
                .error(R.drawable.img_store_logo)
                .into(avatarImage);

        moneyEditText = findViewById(R.id.et_money);
        // An empty field uses the smaller scaled size of 12. onTextChanged switches to 16 once
        // text exists and back to 12 when the field is cleared.
        moneyEditText.setTextSize(DensityUtil.scale(12.0F));
        moneyEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        moneyEditText.requestFocus();
        hideKeyboard();
        // Returning false lets the field handle the touch normally while the soft keyboard is
        // hidden again.
        moneyEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });

        moneyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    moneyEditText.setTextSize(DensityUtil.scale(12.0F));
                } else {
                    moneyEditText.setTextSize(DensityUtil.scale(16.0F));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone zero is cleared, so an amount never starts with 0. For example, typing
                // "10" and then deleting the 1 leaves "0", which is emptied.
                if (s.toString().length() == 1 && s.toString().startsWith("0")) {
                    s.clear();
                }
            }
        });

        keyboard = (NumericKeyboard) findViewById(R.id.keyboard_numeric);
        // The keyboard writes through an InputConnection created from the field itself, so its key
        // presses land in moneyEditText as typed text.
        InputConnection inputConnection = moneyEditText.onCreateInputConnection(new EditorInfo());
        keyboard.setInputConnection(inputConnection);
        keyboard.setHideBtnView(false);
        // getInputMaxMoney must be a decimal integer string, because parseInt throws otherwise.
        // The parsed value becomes the keyboard's input limit.
        keyboard.setLimitInput(Integer.parseInt(qrcodeParser.getInputMaxMoney()));

        nextButton = findViewById(R.id.tv_next_step);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未輸入金額則不繼續
                String inputAmount = moneyEditText.getText().toString();
                if (TextUtils.isEmpty(inputAmount)) {
                    return;
                }

                //PaymentModeActivity
                Intent intentPay = new Intent(InputMoneyActivity.this, PaymentModeActivity.class);
                // PAYMENT_URL is forwarded only when it is non-empty. The bill amount is the raw
                // field text, for example "250".
                if (paymentUrl != null && !paymentUrl.isEmpty()) {
                    intentPay.putExtra("PAYMENT_URL", paymentUrl);
                }
                intentPay.putExtra("IS_INPUT_MONEY", true);
                intentPay.putExtra("IS_FROM_PROGRESS", fromProgress);
                qrcodeParser.setBillAmount(moneyEditText.getText().toString());
                intentPay.putExtra("QRCODE_PARSER", qrcodeParser);
                startActivity(intentPay);
            }
        });
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        qrcodeParser = (BillInfo) intent.getSerializableExtra("QRCODE_PARSER");
        fromProgress = intent.getBooleanExtra("IS_FROM_PROGRESS", false);
        paymentUrl = intent.getStringExtra("PAYMENT_URL");
    }

    /**
     * Registers the receiver that onCreate creates just before this call. onDestroy unregisters
     * it.
     */
    private void registerInputMoneyFinishReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("RECEIVER_ACTION_FINISH_INPUT_MONEY_ACTIVITY");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("付款", "");

        // Density is set before initViews, which calls DensityUtil.scale. readIntentExtras must
        // also precede initViews, because the views read qrcodeParser.
        DensityUtil.density = this.getResources().getDisplayMetrics().density;
        readIntentExtras();
        initViews();
        receiver = new FinishReceiver();
        registerInputMoneyFinishReceiver();
        hideKeyboard();

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // With fromProgress and a payment URL, back asks for confirmation and closes the
                // SDK on OK. With fromProgress alone, it reopens ScannerActivity (passing the URL
                // when present) and finishes. Otherwise the callback removes itself and
                // re-dispatches back, so the default handling runs instead of this callback again.
                if (fromProgress && paymentUrl != null && !paymentUrl.isEmpty()) {
                    ConfirmMessageDialog dialog = new ConfirmMessageDialog(
                            InputMoneyActivity.this,
                            InputMoneyActivity.this.getResources().getString(R.string.dialog_close_pi_sdk)
                    );
                    dialog.setCloseText(LorsaTraUniversalSDK.getAppContext().getString(R.string.cancel));
                    dialog.setOkText(InputMoneyActivity.this.getResources().getString(R.string.ok));
                    dialog.setListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onOk() {
                            LorsaTraUniversalSDK.closePiActivity(InputMoneyActivity.this.getApplicationContext());
                        }

                        @Override
                        public void onClose() {

                        }
                    });
                    dialog.show();
                } else if (fromProgress) {
                    //ScannerActivity
                    Intent scannerIntent = new Intent(InputMoneyActivity.this, ScannerActivity.class);
                    if (paymentUrl != null && !paymentUrl.isEmpty()) {
                        scannerIntent.putExtra("PAYMENT_URL", paymentUrl);
                    }
                    scannerIntent.putExtra("IS_FROM_PROGRESS", true);
                    InputMoneyActivity.this.startActivity(scannerIntent);
                    InputMoneyActivity.this.finish();
                } else {
                    remove();
                    getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        dismissLoading();

        // receiver is assigned only in onCreate, so the check covers an onCreate that stopped
        // before creating it.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideKeyboard();
    }

    @Override
    public boolean shouldConfirmClose() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pisdk_input_money;
    }

    public void hideKeyboard() {
        // Hides the soft keyboard 250 ms later on the field's message queue, using the
        // application's input method service. moneyEditText must already be found, which holds for
        // the calls in initViews, onCreate and onResume.
        moneyEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) LorsaTraUniversalSDK.getAppContext().getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(moneyEditText.getWindowToken(), 0);
            }
        }, 250);
    }

    /**
     * An inner, non-static class, so finish() closes the enclosing InputMoneyActivity. The action
     * is checked again even though the filter lists only that action.
     */
    public class FinishReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("RECEIVER_ACTION_FINISH_INPUT_MONEY_ACTIVITY".equals(intent.getAction())) {
                finish();
            }
        }
    }
}
