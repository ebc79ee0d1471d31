/*
 * Fills the success screen from a PaymentRecord passed in the "TRANSACTION" extra. Most views show
 * text that the record already formats. The amount is formatted here with thousands separators,
 * and the Pi point row is hidden when there is no subtotal. The complete button finishes this
 * screen and closes the SDK screens.
 */
package tw.com.quavazo.android.pipayuniversalsdk.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;

import lorsatra.payment.PaymentRecord;
import lorsatra.theme.ThemeConfig;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;
import tw.com.quavazo.android.pipayuniversalsdk.R;

/**
 * @description: The activity used to show details of successful payment transaction.
 */
public class SuccessActivity extends PiBaseActivity {
    public TextView paidAtText;
    public TextView paymentMoneyText;
    public TextView paymentMoneyLabel;
    public TextView receiverRoleTitle;
    public TextView receiverRoleText;
    public TextView paymentMethodText;
    public TextView moneyText;
    public TextView pipointSubtotalText;
    public TextView realPaymentMoneyText;
    public TextView messageText;
    public Button completeButton;
    /**
     * Read from the intent in loadTransaction, which must run before initViews reads it.
     */
    public PaymentRecord transaction;

    /**
     * Groups thousands and shows no decimals, so 12345 appears as "12,345".
     */
    public DecimalFormat amountFormat = new DecimalFormat("#,###");

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pisdk_success;
    }

    @Override
    public boolean shouldConfirmClose() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentToolbar();
        // The title text and colour are fixed literals, not taken from resources or the theme.
        setTitle("交易成功", "#383838");
        loadTransaction();

        initViews();
    }

    private void loadTransaction() {
        transaction = (PaymentRecord)getIntent().getSerializableExtra("TRANSACTION");
    }

    private void initViews() {
        paidAtText = findViewById(R.id.tv_paid_at_text);
        paidAtText.setText(transaction.getPaidAtText());
        paymentMoneyText = findViewById(R.id.tv_payment_money);
        // Only the amount is formatted here; the other fields show strings that come already
        // formatted from the record.
        paymentMoneyText.setText(amountFormat.format(transaction.getMoney()));
        paymentMoneyLabel = findViewById(R.id.tv_payment_money_text);
        paymentMoneyLabel.setText(transaction.getPaymentMoneyText());
        receiverRoleTitle = findViewById(R.id.tv_receiver_role_title);
        receiverRoleTitle.setText(transaction.getReceiverRoleTitle());
        receiverRoleText = findViewById(R.id.tv_receiver_role_text);
        receiverRoleText.setText(transaction.getReceiverRoleText());
        paymentMethodText = findViewById(R.id.tv_payment_method_text);
        paymentMethodText.setText(transaction.getPaymentMethodText());
        moneyText = findViewById(R.id.tv_money_text);

        moneyText.setText(transaction.getMoneyText());
        // The row is hidden only for a null, empty or exactly "0" subtotal. Any other string,
        // including "0.0", shows the row with getPipointSubtotalText.
        if (TextUtils.isEmpty(transaction.getPipointSubtotal())
                || transaction.getPipointSubtotal().equals("0")) {
            LinearLayout pipointLayout = findViewById(R.id.ll_payment_pipoint);
            pipointLayout.setVisibility(View.GONE);
        } else {
            pipointSubtotalText = findViewById(R.id.tv_payment_pipoint_subtotal_text);
            pipointSubtotalText.setText(transaction.getPipointSubtotalText());
        }

        realPaymentMoneyText = findViewById(R.id.tv_real_payment_money_text);
        realPaymentMoneyText.setText(transaction.getRealPaymentMoneyText());
        // The net amount uses the theme's partner colour, while the other texts keep their layout
        // colours.
        realPaymentMoneyText.setTextColor(ThemeConfig.getInstance().getPartnerColor());

        messageText = findViewById(R.id.tv_message);
        messageText.setText(transaction.getMessage());

        completeButton = findViewById(R.id.bt_complete);
        // Posted so that the rounded background uses the button's measured height after layout.
        completeButton.post(new Runnable() {
            @Override
            public void run() {
                completeButton.setBackground(
                        ThemeConfig.createRoundedBackground(context, completeButton.getHeight()));
                completeButton.setTextColor(
                        ThemeConfig.getInstance().getButtonTextColor()
                );
            }
        });
        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is finished first, and closePiActivity then receives the application
                // context rather than this activity.
                finish();
                LorsaTraUniversalSDK.closePiActivity(SuccessActivity.this.getApplicationContext());
            }
        });
    }
}
