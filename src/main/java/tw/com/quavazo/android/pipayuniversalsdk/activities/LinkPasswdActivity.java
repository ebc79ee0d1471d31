/*
 * Sets the login password at the end of either the register flow or the forgot-password flow,
 * chosen by the FROM extra. Once both entries match and pass ValidationUtils, FLOW_REGISTER posts
 * the account, IDNO, name and password to personal-register, stores the returned user id in
 * preferences, then logs in with the same number and password and hands any binding_url to
 * LorsaTraUniversalSDK. FLOW_FORGET_PASSWORD posts the user action id and password to
 * set-login-password and finishes with RESULT_OK. Requests go through SecureJsonRequest on the
 * SDK's queue, and each failure path dismisses the loading indicator.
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

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.payment.ui.MessageDialogBuilder;

import network.SecureJsonRequest;

import payment.flow.ErrorMessageResolver;
import payment.flow.PrefsEditor;
import payment.flow.ValidationUtils;

import lorsatra.theme.ThemeConfig;

import org.json.JSONObject;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;
import tw.com.quavazo.android.pipayuniversalsdk.R;

public class LinkPasswdActivity extends PiBaseActivity {
	public EditText etPasswd;
	public EditText etPasswdConfirm;
	public Button btnDone;
	/**
	 * Set only in FLOW_REGISTER; after registration it is also used as the login account.
	 */
	public String mobileNumber;
	public String idno;
	public String registerName;
	/**
	 * Copied from the FROM extra; it decides both the title text and which request the done button
	 * sends.
	 */
	public String flow;
	/**
	 * Set only in FLOW_FORGET_PASSWORD and sent as user_action_id.
	 */
	public String userActionId;
	public TextView tvContentTitle;

	/**
	 * Handles set-login-password replies. On success it returns RESULT_OK with an empty intent and
	 * finishes. On a failure reply it dismisses the loading indicator and shows the resolved
	 * message only when err_code is present; without err_code no dialog appears.
	 */
	public Response.Listener setPasswordListener = new Response.Listener<JSONObject>()
	{
		@Override
		public void onResponse(JSONObject response)
		{
			try
			{
				// The body arrives as a JSON string under the "response" key, so it is parsed a
				// second time; a missing key or malformed text ends up in the catch below.
				JSONObject responseJsonData = new JSONObject(response.getString("response"));

				if ("success".equals(responseJsonData.getString("result")))
				{
					Intent resultIntent = new Intent();
					setResult(RESULT_OK, resultIntent);
					finish();
				} else
				{
					dismissLoading();
					// read err_code
					if (responseJsonData.has("err_code")) {
						String errCode = responseJsonData.getString("err_code");

						ErrorMessageResolver resolver = ErrorMessageResolver.getInstance();
						String errMsg = resolver.withResponse(responseJsonData).getMessage(errCode);

						MessageDialogBuilder dialog = new MessageDialogBuilder(LinkPasswdActivity.this, errMsg);
						dialog.show();
					}
				}

			} catch (Exception e) {
				dismissLoading();
				LorsaTraUniversalSDK.logException(e);
				MessageDialogBuilder dialog = new MessageDialogBuilder(LinkPasswdActivity.this, R.string.connection_fail);
				dialog.show();
			}
		}
	};

	/**
	 * Handles personal-register replies. On success the loading indicator stays on, because
	 * requestLogin follows at once and its listener dismisses it; failure replies are handled the
	 * same way as in setPasswordListener.
	 */
	public Response.Listener registerListener = new Response.Listener<JSONObject>()
	{
		@Override
		public void onResponse(JSONObject response)
		{
			try
			{

				JSONObject responseJsonData = new JSONObject(response.getString("response"));
				if ("success".equals(responseJsonData.getString("result")))
				{
					String userId = responseJsonData.getString("user_id");
					PrefsEditor editor = LorsaTraUniversalSDK.getPreferences();
					// The user id is stored before logging in, so it is kept even if the login
					// that follows fails.
					editor.putString("PREFS_USER_ID", userId);
					editor.apply();

					requestLogin();
				} else
				{
					dismissLoading();

					// read err_code
					if (responseJsonData.has("err_code")) {
						String errCode = responseJsonData.getString("err_code");

						ErrorMessageResolver resolver = ErrorMessageResolver.getInstance();
						String errMsg = resolver.withResponse(responseJsonData).getMessage(errCode);

						MessageDialogBuilder dialog = new MessageDialogBuilder(LinkPasswdActivity.this, errMsg);
						dialog.show();
					}
				}
			} catch (Exception e)
			{
				dismissLoading();
				LorsaTraUniversalSDK.logException(e);
				MessageDialogBuilder dialog = new MessageDialogBuilder(LinkPasswdActivity.this, R.string.connection_fail);
				dialog.show();
			}
		}
	};

	private TextWatcher emptyWatcher() {
		return new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		};
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_pisdk_link_passwd;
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
		// The starting activity must supply FROM, since equals is called on flow directly here and
		// again in the click handler.
		flow = intent.getStringExtra("FROM");
		etPasswd = findViewById(R.id.et_passwd);
		tvContentTitle = findViewById(R.id.tv_content_title);
		etPasswdConfirm = findViewById(R.id.et_passwd_confirm);
		btnDone = findViewById(R.id.btn_done);

		ThemeConfig.applyFont(LinkPasswdActivity.this, tvContentTitle);

		// Each flow reads only its own extras; the fields belonging to the other flow stay null.
		if (flow.equals("FLOW_FORGET_PASSWORD")) {
			userActionId = intent.getStringExtra("USER_ACTION_ID");
			tvContentTitle.setText("重新設定 Pi 登入密碼");
		} else if (flow.equals("FLOW_REGISTER")) {
			mobileNumber = intent.getStringExtra("MOBILE_NUMBER");
			registerName = intent.getStringExtra("REGISTER_NAME");
			idno = intent.getStringExtra("IDNO");
			tvContentTitle.setText("設定一組登入密碼");
		}

		// Focus and the keyboard are set up once in onCreate, whereas LinkNameActivity repeats
		// this on each resume.
		etPasswd.requestFocus();
		etPasswd.postDelayed(new Runnable() {
			@Override
			public void run() {
				InputMethodManager imm = (InputMethodManager) LorsaTraUniversalSDK.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(etPasswd, 0);

			}
		}, 100);
		etPasswd.addTextChangedListener(emptyWatcher());
		etPasswdConfirm.addTextChangedListener(emptyWatcher());
		btnDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String pwd1 = etPasswd.getText().toString();
				String pwd2 = etPasswdConfirm.getText().toString();
				// The match check comes first, so "abc123" against "abc124" reports the mismatch
				// without validating either value; validating only pwd1 is enough once both are
				// equal.
				if (!pwd1.equals(pwd2)) {
					MessageDialogBuilder dialog = new MessageDialogBuilder(LinkPasswdActivity.this, "輸入密碼不一致");
					dialog.show();
				} else if (!ValidationUtils.isValidPassword(pwd1)) {
					MessageDialogBuilder dialog = new MessageDialogBuilder(LinkPasswdActivity.this, getResources().getString(R.string.err_msg_input_login_passwd));
					dialog.show();
				} else {
					// The indicator started here covers the whole request chain; in FLOW_REGISTER
					// it stays up through both the registration and the login that follows.
					showLoading();
					if (flow.equals("FLOW_REGISTER"))
						requestPersonalRegister();
					else if (flow.equals("FLOW_FORGET_PASSWORD")) {
						requestSetLoginPassword();
					}
				}
			}
		});
	}

	/**
	 * Logs in with the just-registered mobile number and the password still in etPasswd, with the
	 * app id and key from LorsaTraUniversalSDK as partner credentials. A success reply is acted on
	 * only when it carries binding_url: confirming the dialog passes that URL to notifyBindingUrl
	 * and closes the SDK activity. A success reply without it shows the connection-failure
	 * message.
	 */
	private void requestLogin()
	{
		try {
			// build data
			JSONObject requestJsonData = new JSONObject();
			requestJsonData.put("partner_user_id", LorsaTraUniversalSDK.getAppId());
			requestJsonData.put("partner_key", LorsaTraUniversalSDK.getAppKey());
			requestJsonData.put("account", mobileNumber);
			requestJsonData.put("passwd", etPasswd.getText().toString());

			// setup url
			String url = LorsaTraUniversalSDK.buildSdkUrl("/api/auth/v2/login");

			SecureJsonRequest request = new SecureJsonRequest( url, requestJsonData,
					new Response.Listener<JSONObject>()
					{
						@Override
						public void onResponse(JSONObject response)
						{
							// Dismissing first means every outcome of this reply, including a
							// parse error, ends with the indicator gone.
							dismissLoading();
							try
							{
								JSONObject responseJsonData = new JSONObject(response.getString("response"));
								if ("success".equals(responseJsonData.getString("result")))
								{
									if (responseJsonData.has("binding_url")) {
										final String bindingUrl = responseJsonData.getString("binding_url");
										MessageDialogBuilder dialog = new MessageDialogBuilder(LinkPasswdActivity.this,
												getResources().getString(R.string.dialog_enter_binding_flow));
										dialog.setOkText(getResources().getString(R.string.ok));
										dialog.setListener(new MessageDialogBuilder.DismissListener() {
											@Override
											public void onOk() {
												LorsaTraUniversalSDK.notifyBindingUrl(bindingUrl);
												LorsaTraUniversalSDK.closePiActivity(LinkPasswdActivity.this);
											}
										});
										dialog.show();
									} else {
										MessageDialogBuilder dialog = new MessageDialogBuilder(LinkPasswdActivity.this, R.string.connection_fail);
										dialog.show();
									}
								} else {
									// read err_code
									if (responseJsonData.has("err_code")) {
										String errCode = responseJsonData.getString("err_code");

										ErrorMessageResolver resolver = ErrorMessageResolver.getInstance();
										String errMsg = resolver.withResponse(responseJsonData).getMessage(errCode);

										MessageDialogBuilder dialog = new MessageDialogBuilder(LinkPasswdActivity.this, errMsg);
										dialog.show();

									} else {
										// A failure reply without err_code falls back to the
										// generic login-failure text.
										MessageDialogBuilder dialog = new MessageDialogBuilder(LinkPasswdActivity.this, R.string.login_failure);
										dialog.show();
									}
								}
							}
							catch (Exception e) {
								MessageDialogBuilder dialog = new MessageDialogBuilder(LinkPasswdActivity.this, R.string.connection_fail);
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
									MessageDialogBuilder dialog = new MessageDialogBuilder(LinkPasswdActivity.this, R.string.connection_fail);
									dialog.show();
								}
							} );

			// Add the request
			LorsaTraUniversalSDK.getSdkInstance().addRequest(request);

		} catch (Exception e){
			dismissLoading();
			LorsaTraUniversalSDK.logException(e);
			MessageDialogBuilder dialog = new MessageDialogBuilder(LinkPasswdActivity.this, R.string.connection_fail);
			dialog.show();
		}
	}

	/**
	 * Sends the collected register data; registerListener handles the reply, and transport errors
	 * are logged and shown as a connection failure.
	 */
	private void requestPersonalRegister()
	{
		try {
			// build data
			JSONObject requestJsonData = new JSONObject();
			requestJsonData.put("account", mobileNumber);
			requestJsonData.put("idno", idno);
			requestJsonData.put("name", registerName);
			requestJsonData.put("password", etPasswd.getText().toString());

			// setup url
			String url = LorsaTraUniversalSDK.buildSdkUrl("/api/auth/v2/personal-register");

			SecureJsonRequest request = new SecureJsonRequest( url, requestJsonData,
					registerListener,
					new Response.ErrorListener()
					{
						@Override
						public void onErrorResponse( VolleyError volleyError)
						{
							dismissLoading();
							LorsaTraUniversalSDK.logError(volleyError.toString());
							MessageDialogBuilder dialog = new MessageDialogBuilder(LinkPasswdActivity.this, R.string.connection_fail);
							dialog.show();
						}
					} );

			// Add the request
			LorsaTraUniversalSDK.getSdkInstance().addRequest(request);

		} catch (Exception e){
			// This catch covers failures while building the JSON or queueing the request, so the
			// indicator shown by the click handler is still dismissed.
			dismissLoading();
			LorsaTraUniversalSDK.logException(e);
			MessageDialogBuilder dialog = new MessageDialogBuilder(LinkPasswdActivity.this, R.string.connection_fail);
			dialog.show();
		}
	}

	/**
	 * Sends the new password with the user action id received from the previous step;
	 * setPasswordListener handles the reply.
	 */
	private void requestSetLoginPassword()
	{

		try {
			// build data
			JSONObject requestJsonData = new JSONObject();
			requestJsonData.put("user_action_id", userActionId);
			requestJsonData.put("password", etPasswd.getText().toString());

			// setup url
			String url = LorsaTraUniversalSDK.buildSdkUrl("/api/auth/v2/set-login-password");

			SecureJsonRequest request = new SecureJsonRequest( url, requestJsonData,
					setPasswordListener,
					new Response.ErrorListener()
					{
						@Override
						public void onErrorResponse( VolleyError volleyError)
						{
							dismissLoading();
							LorsaTraUniversalSDK.logError(volleyError.toString());
							MessageDialogBuilder dialog = new MessageDialogBuilder(LinkPasswdActivity.this, R.string.connection_fail);
							dialog.show();
						}
					} );

			// Add the request
			LorsaTraUniversalSDK.getSdkInstance().addRequest(request);

		} catch (Exception e){
			dismissLoading();
			LorsaTraUniversalSDK.logException(e);
			MessageDialogBuilder dialog = new MessageDialogBuilder(LinkPasswdActivity.this, R.string.connection_fail);
			dialog.show();
		}
	}
}
