/*
 * Asks for the login password of an already known account and logs in. The account comes from the
 * PREFS_ACCOUNT extra. The next-step button checks that the password is non-empty and passes
 * ValidationUtils, then posts it with the SDK's app id and key to the login endpoint. A success
 * reply carrying binding_url leads, once the user confirms a dialog, to notifyBindingUrl and
 * closing the SDK activity. The forgot-password link instead starts LinkIdnoActivity in
 * FLOW_FORGET_PASSWORD, passing the same account as MOBILE_NUMBER.
 */
package tw.com.quavazo.android.pipayuniversalsdk.activities;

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

import org.json.JSONObject;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;
import tw.com.quavazo.android.pipayuniversalsdk.R;

/**
 * 輸入密碼
 */

public class LoginActivity extends PiBaseActivity {

    public EditText etPwd;
    public Button btnNextStep;
    public String account;
    public TextView tvForgetPassword;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_pisdk_login;
    }

    @Override
    public boolean shouldConfirmClose() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteToolbar();
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // With no extras at all, account stays null; with extras but no PREFS_ACCOUNT key, it
            // becomes "".
            account = bundle.getString("PREFS_ACCOUNT","");
        }
        initViews();

    }

    private void initViews(){
        etPwd = findViewById(R.id.et_pwd);
        // Focus is requested here, but unlike the other screens this one does not show the
        // keyboard explicitly.
        etPwd.requestFocus();
        etPwd.addTextChangedListener(new TextWatcher() {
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
        tvForgetPassword = findViewById(R.id.forget_password);
        tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, LinkIdnoActivity.class);
                Bundle b = new Bundle();
                // The account is reused as the mobile number, so the forgot-password flow starts
                // for the same user.
                b.putString("MOBILE_NUMBER", account);
                b.putString("FROM", "FLOW_FORGET_PASSWORD");
                intent.putExtras(b);
                LoginActivity.this.startActivity(intent);
            }
        });
        btnNextStep = findViewById(R.id.bt_next_step);
        btnNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is checked on its own first so it gets its own message before the
                // general validity check.
                if (TextUtils.isEmpty(etPwd.getText().toString())) {
                    new MessageDialogBuilder(LoginActivity.this, "請輸入登入密碼").show();
                } else if (!ValidationUtils.isValidPassword(etPwd.getText().toString())) {
                    new MessageDialogBuilder(LoginActivity.this, "請輸入6-15個字元").show();
                } else {
                    requestLogin();
                }
            }
        });
    }

    /**
     * Hides the keyboard 100 ms later on the UI thread using etPwd's window token; it is called
     * only after a successful login reply.
     */
    public void hideKeyboard() {
        etPwd.postDelayed(new Runnable() {
            @Override
            public void run() {

                InputMethodManager imm = (InputMethodManager) LorsaTraUniversalSDK.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etPwd.getWindowToken(), 0);

            }
        }, 100);
    }


    private void requestLogin()
    {
    		// Unlike LinkPasswdActivity, the loading indicator is started inside requestLogin, so
    		// each tap that passes validation shows it and sends one request.
    		showLoading();

    		try {
            // build data
            JSONObject requestJsonData = new JSONObject();
            requestJsonData.put("partner_user_id", LorsaTraUniversalSDK.getAppId());
            requestJsonData.put("partner_key", LorsaTraUniversalSDK.getAppKey());
            requestJsonData.put("account", account);
            requestJsonData.put("passwd", etPwd.getText().toString());
            
            // setup url
            String url = LorsaTraUniversalSDK.buildSdkUrl("/api/auth/v2/login");
    			SecureJsonRequest request = new SecureJsonRequest( url, requestJsonData,
    				new Response.Listener<JSONObject>()
    				{
	    					@Override
	    					public void onResponse(JSONObject response)
	    					{
		    					    try
		    					    {
		        					    	// Dismissing before parsing means the indicator is
		        					    	// gone whichever branch below runs, including the
		        					    	// catch.
		        					    	dismissLoading();
		                        	    	JSONObject responseJsonData = new JSONObject(response.getString("response"));
		                        	    	if ("success".equals(responseJsonData.getString("result")))
		                                {
									LoginActivity.this.hideKeyboard();
									// A success reply without binding_url is shown as a connection
									// failure, the same message used for network and parse errors.
									if(responseJsonData.has("binding_url")){
		                        				final String bindingUrl = responseJsonData.getString("binding_url");
		                        				MessageDialogBuilder dialog = new MessageDialogBuilder(LoginActivity.this, 
		                        						getResources().getString(R.string.dialog_enter_binding_flow));
		                        				dialog.setOkText(getResources().getString(R.string.ok));
		                        				dialog.setListener(new MessageDialogBuilder.DismissListener() {
													@Override
													public void onOk() {
														// This runs only when the user presses OK; the URL
														// is handed to the SDK before this activity is
														// closed.
														LorsaTraUniversalSDK.notifyBindingUrl(bindingUrl);
														LorsaTraUniversalSDK.closePiActivity(LoginActivity.this);
													}
												});
		                        				dialog.show();
		                        			} else {
		                        				MessageDialogBuilder dialog = new MessageDialogBuilder(LoginActivity.this, R.string.connection_fail);
		                        				dialog.show();
		    							}
		                    			} else {
										// read err_code
		                    				if (responseJsonData.has("err_code")) {
		                        				String errCode = responseJsonData.getString("err_code");
		                                
		                        				ErrorMessageResolver resolver = ErrorMessageResolver.getInstance();
		                        				String errMsg = resolver.withResponse(responseJsonData).getMessage(errCode);
		                        				
		                        				MessageDialogBuilder dialog = new MessageDialogBuilder(LoginActivity.this, errMsg);
		                        				dialog.show();
		                        	    
		                        			} else {
		                        				// A failure reply without err_code gets the generic
		                        				// login-failure text instead of a resolved message.
		                        				MessageDialogBuilder dialog = new MessageDialogBuilder(LoginActivity.this, R.string.login_failure);
		                        				dialog.show();
		                        			}
		                    			}
		    					    }
		        				catch (Exception e) {
		        					dismissLoading();
		        					MessageDialogBuilder dialog = new MessageDialogBuilder(LoginActivity.this, R.string.connection_fail);
		        					dialog.show();
		        					e.printStackTrace();
		        				}
	    					}
    				},
    				new Response.ErrorListener()
    				{
	    					@Override
	    					public void onErrorResponse( VolleyError volleyError)
	    					{
	    						dismissLoading();
		    					MessageDialogBuilder dialog = new MessageDialogBuilder(LoginActivity.this, R.string.connection_fail);
		    					dialog.show();
	    					}
    				} );

    			// Add the request
    			LorsaTraUniversalSDK.getSdkInstance().addRequest(request);

    		} catch (Exception ex){
    			// This catch covers errors while building the request body or queueing it; the
    			// listeners above handle everything after the request is sent.
    			dismissLoading();
    			LorsaTraUniversalSDK.logException(ex);
    			MessageDialogBuilder dialog = new MessageDialogBuilder(LoginActivity.this, R.string.connection_fail);
    			dialog.show();
    		}

    }
}
