/*
 * Shows a web page inside the app, either fetched with a GET or posted with form parameters, and
 * turns what the page does into an activity result for the caller. onCreate reads the launch
 * extras, sets up the WebView and its clients, and then loads the page. The WebViewClient watches
 * each finished page and each link click for certain URLs: an expected substring, a card-add
 * result, a 3-D verification result, or download-page commands. On a match it sets the result and
 * finishes. The bottom agree button starts a chain that sends a device captcha, opens SMS
 * verification (request code 81), and on success opens the link-name screen.
 */
package tw.com.quavazo.android.pipayuniversalsdk.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.android.volley.Response;

import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONObject;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;
import tw.com.quavazo.android.pipayuniversalsdk.R;
import app.payment.ui.ConfirmDialog;
import app.payment.ui.ConfirmMessageDialog;
import app.payment.ui.MessageDialogBuilder;
import payment.flow.ErrorMessageResolver;
import network.SecureJsonRequest;
import lorsatra.theme.ThemeConfig;

public class WebViewActivity extends PiBaseActivity {
    public WebView webView = null;
    public LinearLayout errorPageLayout;
    public LinearLayout emptyPageLayout;
    public LinearLayout bottomButtonLayout;
    public TextView reloadTextView;
    /**
     * Holds the card-add err_code read from the result URL. It keeps its earlier value, "" at
     * first, when that query parameter is missing.
     */
    public String errorCode = "";
    /**
     * Set by either error callback and cleared by onPageStarted, so onPageFinished only sees
     * errors from the load that just ran.
     */
    public boolean pageError = false;
    /**
     * A JSON object string from the PARAMETERS extra. When it is non-null the page is sent as a
     * form POST, and Back asks the user to confirm leaving instead of walking the WebView history.
     */
    public String parameters;
    public ConfirmMessageDialog messageDialog;
    public Button agreeButton;
    public String connectUrl;
    public String webViewTitle;
    public String first8Num;
    public String mobileNumber;
    /**
     * When the URL of any finished page contains this substring, the activity returns RESULT_OK
     * right away.
     */
    public String expectedNeedle;
    public boolean showBottomButton;

    /**
     * Asks the user to confirm leaving an unfinished verification. OK closes the current dialog
     * and finishes with RESULT_OK; Close does nothing, so the page stays.
     */
    private void showExitConfirm() {
        showDialog("", "驗證未完成，是否離開驗證？", false, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onOk() {
                if (messageDialog != null) {
                    messageDialog.dismiss();
                    messageDialog = null;
                }
                finish();
                setResult(RESULT_OK);
            }

            @Override
            public void onClose() {
            }
        });
    }

    /**
     * Read from the serializable TOOLBAR_STYLE extra; its single value switches on the white
     * toolbar.
     */
    public enum ToolbarStyle {
        WhiteToolBarView,
    }

    public ToolbarStyle toolbarStyle;

    @Override
    public boolean shouldConfirmClose() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pisdk_webview;
    }

    /**
     * Posts {"phone": mobileNumber} to the send-device-captcha endpoint through the SDK's request
     * queue. A successful reply goes to responseListener, and a network error closes the loading
     * view and shows a connection-failure dialog. The caller has already shown the loading view,
     * and every path here closes it.
     */
    private void sendDeviceCaptcha() {
        try {
            JSONObject jsonData = new JSONObject();
            jsonData.put("phone", this.mobileNumber);

            SecureJsonRequest request = new SecureJsonRequest(
                    LorsaTraUniversalSDK.buildSdkUrl("/api/auth/v2/send-device-captcha"),
                    jsonData,
                    responseListener,
                    error -> {
                        dismissLoading();
                        LorsaTraUniversalSDK.logError(error.toString());
                        new MessageDialogBuilder(WebViewActivity.this, R.string.connection_fail).show();
                    }
            );
            LorsaTraUniversalSDK.getSdkInstance().addRequest(request);

        } catch (Exception e) {
            dismissLoading();
            LorsaTraUniversalSDK.logException(e);
            new MessageDialogBuilder(this, R.string.connection_fail).show();
        }
    }

    /**
     * Reads a reply whose "response" field is itself a JSON string. On result "success" it opens
     * SMS verification with request code 81, which onActivityResult matches. If instead there is
     * an err_code, it shows the message resolved for that code. If there is neither, it only
     * closes the loading view and shows nothing.
     */
    public Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
        public void handleResponse(org.json.JSONObject response) {
            try {
                dismissLoading();
                JSONObject resultJson = new JSONObject(response.getString("response"));
                if ("success".equals(resultJson.getString("result"))) {
                    Intent intent = new Intent(WebViewActivity.this, SmsVerifyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("MOBILE_NUMBER", mobileNumber);
                    bundle.putString("FROM", "FLOW_REGISTER");
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 81);
                } else if (resultJson.has("err_code")) {
                    String errCode = resultJson.getString("err_code");
                    new MessageDialogBuilder(WebViewActivity.this, ErrorMessageResolver.getInstance().withResponse(resultJson).getMessage(errCode)).show();
                }
            } catch (Exception e) {
                dismissLoading();
                LorsaTraUniversalSDK.logException(e);
                new MessageDialogBuilder(WebViewActivity.this, R.string.connection_fail).show();
            }
        }

        @Override
        public void onResponse(JSONObject response) {
            handleResponse(response);
        }
    };

    /**
     * Turns on JavaScript and DOM storage and turns off file and content access. Zoom support is
     * off, so the built-in zoom controls have no effect. A marker token is appended to the default
     * user agent string.
     */
    private void configureWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " PiWallet");
    }

    /**
     * True only for a non-null host equal to the fixed app domain, or ending in "." plus that
     * domain, compared without case, with a path that starts with pathPrefix. For example
     * "m.<domain>" with path "/app/download" matches. A host such as "<domain>.other" fails both
     * tests.
     */
    private static boolean isPiAppUrl(Uri uri, String pathPrefix) {
        String host = uri.getHost();
        String path = uri.getPath();
        return host != null && path != null
                && (host.equalsIgnoreCase("piapp.com.tw") || host.toLowerCase().endsWith(".piapp.com.tw"))
                && path.startsWith(pathPrefix);
    }

    /**
     * Puts in a plain WebViewClient before destroying the view so that this activity's callbacks,
     * which touch its layouts and call finish, no longer run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.setWebViewClient(new WebViewClient());
        webView.removeAllViews();
        webView.destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 81 is the SMS verification started by responseListener. A cancelled or failed
        // verification leaves this screen as it is.
        if (requestCode == 81 && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, LinkNameActivity.class);

            Bundle bundle = new Bundle();
            bundle.putString("MOBILE_NUMBER", mobileNumber);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra key is spelled "CONNET_URL", and callers must use that same spelling.
        connectUrl = getIntent().getStringExtra("CONNET_URL");
        LorsaTraUniversalSDK.logDebug("url: " + connectUrl);
        mobileNumber = getIntent().getStringExtra("MOBILE_NUMBER");
        webViewTitle = getIntent().getStringExtra("WEBVIEW_TITLE");
        toolbarStyle = (ToolbarStyle) getIntent().getSerializableExtra("TOOLBAR_STYLE");
        showBottomButton = getIntent().getBooleanExtra("SHOW_BOTTOM_BUTTON", false);
        parameters = getIntent().getStringExtra("PARAMETERS");
        first8Num = getIntent().getStringExtra("FIRST8NUM");
        expectedNeedle = getIntent().getStringExtra("EXPECTED_NEEDLE");
        webView = findViewById(R.id.webView);
        errorPageLayout = findViewById(R.id.ll_error_page);
        emptyPageLayout = findViewById(R.id.ll_empty_page);
        bottomButtonLayout = findViewById(R.id.layout_bottom_button);
        agreeButton = findViewById(R.id.btn_agree);
        // Posted to the view's queue so the rounded background is built after layout, when
        // getHeight() returns the real button height and not 0.
        agreeButton.post(new Runnable() {
            @Override
            public void run() {
                agreeButton.setBackground(ThemeConfig.createRoundedBackground(context, agreeButton.getHeight()));
                agreeButton.setTextColor(ThemeConfig.getInstance().getButtonTextColor());
            }
        });
        configureWebView();
        if (toolbarStyle != null && toolbarStyle == ToolbarStyle.WhiteToolBarView) {
            setWhiteToolbar();
        }
        if (webViewTitle != null) {
            setTitle(webViewTitle, "");
        }
        if (showBottomButton)
            bottomButtonLayout.setVisibility(View.VISIBLE);

        // With parameters set, Back always asks for confirmation. Otherwise it walks the WebView
        // history. At the first page it removes this callback and dispatches Back again, so the
        // default handling runs in its place.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (parameters != null) {
                    showExitConfirm();
                } else {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        remove();
                        getOnBackPressedDispatcher().onBackPressed();
                        setResult(RESULT_OK);
                    }
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The error layout replaces the WebView. Its reload link reloads this view, which
                // triggers onPageStarted again and clears pageError.
                if (pageError) {
                    emptyPageLayout.setVisibility(View.GONE);
                    errorPageLayout.setVisibility(View.VISIBLE);
                    view.setVisibility(View.GONE);

                    reloadTextView = findViewById(R.id.tv_reload);
                    reloadTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            view.reload();
                        }
                    });
                } else {
                    emptyPageLayout.setVisibility(View.GONE);
                    errorPageLayout.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);

                    // The checks below each run in turn. More than one can match the same URL and
                    // call finish.
                    if (expectedNeedle != null && url.contains(expectedNeedle)) {
                        setResult(RESULT_OK);
                        finish();
                    }

                    // Card-add result page: "result=success" closes on OK with RESULT_OK. Any
                    // other value shows err_message and returns err_code in a RESULT_CANCELED
                    // intent. If a parameter is missing, URLDecoder.decode throws on null and the
                    // exception is caught. The message then stays null and falls back to the
                    // built-in success or failure text.
                    if (url.contains("/credit-cards/get-result")) {
                        Uri uri = Uri.parse(url);
                        String result = uri.getQueryParameter("result");
                        LorsaTraUniversalSDK.logDebug("result=" + result);
                        if ("success".equals(result)) {
                            String showMessage = null;
                            try {
                                showMessage = URLDecoder.decode(uri.getQueryParameter("message"), "utf-8");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (showMessage == null || showMessage.equals(""))
                                showMessage = "新增信用卡成功";
                            showDialog("", showMessage, true, new ConfirmDialog.ConfirmListener() {
                                @Override
                                public void onOk() {
                                    setResult(RESULT_OK);
                                    finish();
                                }

                                @Override
                                public void onClose() {

                                }
                            });
                        } else {

                            String showMessage = null;
                            try {
                                showMessage = URLDecoder.decode(uri.getQueryParameter("err_message"), "utf-8");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                errorCode = URLDecoder.decode(uri.getQueryParameter("err_code"), "utf-8");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (showMessage == null || showMessage.equals(""))
                                showMessage = "新增信用卡失敗";
                            showDialog("", showMessage, true, new ConfirmDialog.ConfirmListener() {
                                @Override
                                public void onOk() {
                                    Intent result = new Intent();
                                    result.putExtra("err_code", errorCode);
                                    setResult(RESULT_CANCELED, result);
                                    finish();
                                }

                                @Override
                                public void onClose() {

                                }
                            });

                        }
                    }

                    Uri pageUri = Uri.parse(url);
                    // 3-D verification result on the app domain: the txn and result query values
                    // are passed back unchanged, and null when absent, in a RESULT_OK intent.
                    if (isPiAppUrl(pageUri, "/partner_qrcode/v1/order/result")) {
                        try {
                            Uri uri = pageUri;
                            String txn = uri.getQueryParameter("txn");
                            String result = uri.getQueryParameter("result");

                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("THREE_D_VERIFICATION_RESULT", result);
                            resultIntent.putExtra("THREE_D_VERIFICATION_TXN", txn);
                            setResult(RESULT_OK, resultIntent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new load clears the error flag and shows the empty-page layout until
                // onPageFinished picks which view to show.
                pageError = false;
                emptyPageLayout.setVisibility(View.VISIBLE);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                pageError = true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // The default handling cancels the load, so a certificate error ends on the error
                // layout, as a network error does.
                pageError = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("app://")) {
                    return true;
                } else {
                    Uri uri = Uri.parse(url);
                    boolean isDownloadPage = isPiAppUrl(uri, "/app/download");
                    // Download-page commands: type=close_webview just finishes.
                    // type=partner_qrcode with "qrcode_url" in the URL returns the whole URL as
                    // SCAN_URL with TRANSACTION_TYPE "universal".
                    if (isDownloadPage && "close_webview".equals(uri.getQueryParameter("type"))) {
                        finish();
                    } else if (isDownloadPage
                            && "partner_qrcode".equals(uri.getQueryParameter("type"))
                            && url.contains("qrcode_url")) {
                        // 如果是scan 頁面，要把URL丟出去
                        Intent intent = new Intent();
                        intent.putExtra("TRANSACTION_TYPE", "universal");
                        intent.putExtra("SCAN_URL", url);

                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        view.loadUrl(url);
                    }
                    return true;
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        // Builds a form body from the JSON parameters, in the order names() returns. Each key
        // becomes key=URL-encoded value, joined with "&". The "data" key is the exception: its
        // value is Base64-decoded to UTF-8 and appended without encoding. For example {"a":"x
        // y","data":"aGk="} gives "a=x+y&data=hi". An empty object makes names() return null, so
        // the loop throws, the exception is caught, and no page loads.
        if (parameters != null) {
            StringBuilder urlParams = null;
            try {
                JSONObject jsonParam = new JSONObject(parameters);
                urlParams = new StringBuilder();
                for (int i = 0; i < jsonParam.names().length(); i++) {

                    if (jsonParam.names().getString(i).equals("data")) {
                        byte[] decoded = Base64.decode(jsonParam.get((String) jsonParam.names().getString(i)).toString(), Base64.DEFAULT);
                        String value = new String(decoded, "UTF-8");
                        if (urlParams.length() == 0) {
                            urlParams.append("data=" + value);
                        } else {
                            urlParams.append("&data=" + value);
                        }
                    } else {
                        if (urlParams.length() == 0) {
                            String value = jsonParam.get((String) jsonParam.names().getString(i)).toString();
                            urlParams.append(jsonParam.names().getString(i) + "=" + URLEncoder.encode(value, "UTF-8"));
                        } else {
                            String value = jsonParam.get((String) jsonParam.names().getString(i)).toString();
                            urlParams.append("&" + jsonParam.names().getString(i) + "=" + URLEncoder.encode(value, "UTF-8"));
                        }
                    }

                }
                // Sends the body as a POST to connectUrl; without parameters the URL is loaded
                // with a GET.
                webView.postUrl(connectUrl, urlParams.toString().getBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            webView.loadUrl(connectUrl);
        }

        // Shows loading first, and sendDeviceCaptcha or its listeners close it on every outcome.
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                sendDeviceCaptcha();
            }
        });
    }

    /**
     * Dismisses any open dialog first, so at most one confirm dialog is held in messageDialog.
     * hideButton hides only the close button. The labels are fixed Chinese texts for cancel and
     * confirm, and the listener receives OK and Close.
     */
    public final void showDialog(String title, String msg, boolean hideButton, ConfirmDialog.ConfirmListener confirmListener) {
        if (messageDialog != null) {
            messageDialog.dismiss();
            messageDialog = null;
        }
        messageDialog = new ConfirmMessageDialog(this, msg, title);
        if (hideButton) {
            messageDialog.hideCloseButton();
        }
        messageDialog.setCloseText("取消");
        messageDialog.setOkText("確定");
        messageDialog.setListener(confirmListener);
        messageDialog.show();
    }
}
