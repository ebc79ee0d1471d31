/*
 * Collects the registering user's name as one step of the register flow. The mobile number
 * received as MOBILE_NUMBER is carried forward, and the typed name is trimmed and checked with
 * ValidationUtils. On success, LinkIdnoActivity starts with the number, the name as REGISTER_NAME
 * and FROM set to FLOW_REGISTER. An invalid name only shows an error dialog and keeps the user on
 * this screen.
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

import app.payment.ui.MessageDialogBuilder;

import payment.flow.ValidationUtils;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;
import tw.com.quavazo.android.pipayuniversalsdk.R;

public class LinkNameActivity extends PiBaseActivity {
	public EditText etName;
    public Button btnNextStep;
    public String mobileNumber;
	
    @Override
    public boolean shouldConfirmClose() {
        return true;
    }
	
	@Override
    public int getLayoutResId() {
        return R.layout.activity_pisdk_link_name;
    }
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteToolbar();
        Intent intent = getIntent();
        // This may be null if the starting intent left it out; it is passed on unchanged either
        // way.
        mobileNumber = intent.getStringExtra("MOBILE_NUMBER");
        etName = findViewById(R.id.et_name);
        btnNextStep = findViewById(R.id.btn_next_step);
        etName.addTextChangedListener(new TextWatcher() {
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
        btnNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Trimming happens before validation, so "  Amy " is both checked and forwarded as
            	// "Amy".
            	String name = etName.getText().toString().trim();
                if(!ValidationUtils.isValidName(name)) {
                    new MessageDialogBuilder(LinkNameActivity.this, R.string.err_msg_input_name).show();
                } else {
                    Intent intent = new Intent(LinkNameActivity.this, LinkIdnoActivity.class);
                    Bundle b = new Bundle();
                    b.putString("MOBILE_NUMBER", mobileNumber);
                    // FROM tells the later screens which flow they are in; LinkPasswdActivity
                    // reads REGISTER_NAME only when FROM is FLOW_REGISTER.
                    b.putString("FROM", "FLOW_REGISTER");
                    b.putString("REGISTER_NAME", name);
                    intent.putExtras(b);
                    LinkNameActivity.this.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from the next screen refocuses the field and
        // reopens the keyboard; the keyboard request is posted 100 ms later instead of being made
        // inline.
        etName.requestFocus();
        etName.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) LorsaTraUniversalSDK.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etName, 0);
            }
        }, 100);
    }
}
