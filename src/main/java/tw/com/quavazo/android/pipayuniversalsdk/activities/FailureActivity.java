/*
 * Shows a transaction-failure screen with the message passed in the ERR_MSG intent extra, or a
 * fixed failure text when that extra is missing or empty. onCreate reads the extra before building
 * the views, because initViews both checks and displays errorMessage. The complete button finishes
 * this screen and then asks LorsaTraUniversalSDK to close the SDK activity.
 */
package tw.com.quavazo.android.pipayuniversalsdk.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import lorsatra.theme.ThemeConfig;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;
import tw.com.quavazo.android.pipayuniversalsdk.R;

public class FailureActivity extends PiBaseActivity {

    public TextView messageView;
    public Button completeButton;

    public String errorMessage;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pisdk_failure;
    }

    @Override
    public boolean shouldConfirmClose() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTransparentToolbar();
        setTitle("交易失敗", "#383838");
        readErrorMessage();
        initViews();
    }

    private void initViews() {
        messageView = (TextView) findViewById(R.id.tv_msg);

        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, so either one
        // falls back to the fixed text.
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = "交易失敗，請重新付款";
        }

        messageView.setText(errorMessage);

        completeButton = (Button) findViewById(R.id.bt_complete);
        // The button height is only known after layout
        completeButton.post(new Runnable() {
            @Override
            public void run() {
                completeButton.setBackground(ThemeConfig.createRoundedBackground(context, completeButton.getHeight()));
                completeButton.setTextColor(ThemeConfig.getInstance().getButtonTextColor());

            }
        });

        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen finishes first; closePiActivity is then given the application
                // context rather than this activity.
                FailureActivity.this.finish();
                LorsaTraUniversalSDK.closePiActivity(getApplicationContext());
            }
        });
    }

    private void readErrorMessage() {
        Intent intent = getIntent();
        errorMessage = intent.getStringExtra("ERR_MSG");
    }
}
