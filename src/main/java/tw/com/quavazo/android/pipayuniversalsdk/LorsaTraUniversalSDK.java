/*
 * Acts as a process-wide static facade for an embedded payment SDK. init keeps one shared instance
 * holding the app id, app key and Android context, and each public entry point validates its
 * input, records a function mode and starts a network chain. In that chain, linkClient stores
 * client credentials in preferences and calls loginV2, which stores user data and then opens a
 * screen, starts SMS verification or submits a pending card. Results reach the caller through an
 * IOpenPiListener, and most callbacks are posted to the main thread through mainExecutor. Requests
 * go through lazily built Volley queues whose connections use a custom TLS socket factory, and
 * host URLs come from a system property, testMode or the environment, in that order.
 */
package tw.com.quavazo.android.pipayuniversalsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.ParseException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import action.FurtherActions;

import barcode.BarcodeList;

import lorsatra.payment.PaymentParams;

import payment.flow.JsonBuilder;
import payment.flow.PointsStore;
import payment.flow.PrefsEditor;

import network.JsonRequest;
import network.MainThreadExecutor;
import network.SecureJsonRequest;
import network.TlsSocketFactory;

import payment.PaymentInfo;

import lorsatra.theme.ThemeConfig;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.quavazo.android.pipayuniversalsdk.activities.HomeActivity;
import tw.com.quavazo.android.pipayuniversalsdk.activities.LinkMobileNumberActivity;
import tw.com.quavazo.android.pipayuniversalsdk.activities.ProgressActivity;
import tw.com.quavazo.android.pipayuniversalsdk.activities.SmsVerifyActivity;
import tw.com.quavazo.android.pipayuniversalsdk.callback.IInitPiListener;
import tw.com.quavazo.android.pipayuniversalsdk.callback.IOpenPiListener;
import tw.com.quavazo.android.pipayuniversalsdk.state.PiErrorCode;

/**
 * Per-init state such as keys, listener, queues and login data lives in instance fields, while
 * flow state such as mode, pending card, payment URL and activity reference lives in static
 * fields. A re-init with new keys therefore drops the former but keeps the latter.
 */
public class LorsaTraUniversalSDK {

    /**
     * Assigned only by init; many static getters dereference it without a null check, so a
     * successful init must come before most other calls.
     */
    public static LorsaTraUniversalSDK instance;
    public static String TAG = LorsaTraUniversalSDK.class.getSimpleName();
    /**
     * Default target. buildSdkUrl, buildPaymentUrl and showErrorToast read it on every call, but
     * in both URL builders the pisdk.host property and testMode take precedence over it.
     */
    public static Environment environment = Environment.PRODUCTION;
    /**
     * When true, it overrides environment in both URL builders and in getAppEnvironment; nothing
     * in this class assigns it.
     */
    public static boolean testMode = false;
    public static boolean enabled = false;
    /**
     * Every notify method posts its listener callback through this executor, and the posted code
     * looks up the listener again when it runs.
     */
    public MainThreadExecutor mainExecutor = new MainThreadExecutor();
    public Context context;
    public RequestQueue requestQueue;
    public RequestQueue secureRequestQueue;
    /**
     * Overwritten on every isNetworkAvailable call; it holds only the most recent lookup.
     */
    public NetworkInfo networkInfo;
    public ConnectivityManager connectivityManager;
    /**
     * Replaced by each openPiActivity and newCard call, so asynchronous results from an earlier
     * flow reach whichever listener is current when they are delivered.
     */
    public IOpenPiListener listener;
    public PaymentInfo paymentInfo;
    public String appId;
    public String appKey;

    /**
     * Set by openPiActivity or newCard only after validation passes; loginV2 sends it as
     * login_token and partnerUserId as uid.
     */
    public String loginToken;
    public String partnerUserId;
    public BarcodeList barcodeList;
    /**
     * Weak so the SDK does not keep the caller's Activity alive; openActivityInternal and loginV2
     * fall back to the stored context when the referent has been cleared.
     */
    public static WeakReference activityRef;
    /**
     * Elapsed-realtime milliseconds of the last action accepted by allowAction; starts at 0.
     */
    public static long lastActionTime;
    /**
     * Empty means the home flow. Entry points set SCANNER, BARCODE, ORDER_QUERY or ADD_ESUN_CARD,
     * and init, closePiActivity and notifyPiClosed reset it to empty.
     */
    public static String functionMode = "";
    /**
     * Set by newCard. While it is non-null, loginV2 calls addCreditCard instead of openNextScreen,
     * and startSmsVerifyActivity adds the ADD_CREDIT_CARD extra. It is cleared by
     * notifyOpenSuccess and by each failure path of the card request.
     */
    public static PaymentParams pendingCard;
    public static boolean skipUnsupportedQRCode = false;
    public FurtherActions furtherActions;
    /**
     * Set by payByPi and copied into the PAYMENT_URL extra by openActivityInternal, which resets
     * it to empty at its end; the blocked-launch returns there skip that reset.
     */
    public static String paymentUrl = "";

    public LorsaTraUniversalSDK(Context context, String appId, String appKey) {
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
    }

    /**
     * Takes effect on the next URL built, because the builders read environment on each call;
     * requests already queued keep their URLs.
     */
    public static void setEnvironment(Environment environment) {
        LorsaTraUniversalSDK.environment = environment;
    }

    /**
     * True only for DEV; neither testMode nor STAGE counts.
     */
    public static boolean isDevEnvironment() {
        return LorsaTraUniversalSDK.environment.equals(Environment.DEV);
    }

    /**
     * Only maps the flag onto environment: true gives DEV and false gives PRODUCTION, so a STAGE
     * setting is replaced either way and testMode is left unchanged.
     */
    public static void setIsTest(boolean isTest) {
        if (isTest) {
            LorsaTraUniversalSDK.environment = Environment.DEV;
        } else {
            LorsaTraUniversalSDK.environment = Environment.PRODUCTION;
        }
    }

    public enum Environment {
        PRODUCTION, DEV, STAGE
    }


    /**
     * Checks context, then appId, then appKey, and reports only the first failure: 4201, 4301 or
     * 4302 respectively. All callbacks run synchronously on the calling thread.
     */
    public static void init(Context context, String appId, String appKey, IInitPiListener listener) {
        // Reset before validation, so a failed init also clears any mode left from an earlier
        // flow.
        LorsaTraUniversalSDK.functionMode = "";
        if (context == null) {
            listener.onInitPiFail(4201);
            return;
        }
        if (TextUtils.isEmpty(appId)) {
            listener.onInitPiFail(4301);
            return;
        }
        if (TextUtils.isEmpty(appKey)) {
            listener.onInitPiFail(4302);
            return;
        }
        // The existing instance is reused only when both keys match. The instance == null test
        // short-circuits before getAppId, which would otherwise dereference a null instance. A new
        // instance starts without queues, listener, login data or further actions.
        if (instance == null || !appId.equals(getAppId()) || !appKey.equals(getAppKey())) {
            instance = new LorsaTraUniversalSDK(context, appId, appKey);
        }
        // Success only means the instance exists; no network call has been made yet.
        listener.onInitPiSuccess();
    }

    public static void openPiActivity(Context context, String userId, String loginToken, IOpenPiListener listener) {
        // Without an instance from init the call fails with 4201 before any other check.
        if (LorsaTraUniversalSDK.instance == null) {
            listener.onOpenPiFail(4201);
            return;
        }

        if (context == null) {
            listener.onOpenPiFail(4202);
            return;
        }

        // Stored before the key checks, so even a call that then fails replaces the remembered
        // Activity.
        activityRef = new WeakReference(context);
        if (TextUtils.isEmpty(getAppId()) ) {
            listener.onOpenPiFail(4301);
            return;
        }
        if (TextUtils.isEmpty(getAppKey())) {
            listener.onOpenPiFail(4302);
            return;
        }
        // Installed before the user checks so that the asynchronous chain started by linkClient
        // reports to this caller.
        instance.listener = listener;
        // With both values empty, the network chain is skipped: the number-linking screen is
        // launched and success is reported at once, while the stored partnerUserId and loginToken
        // keep their previous values.
        if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(loginToken)) {
            context.startActivity(new Intent(context, LinkMobileNumberActivity.class));
            instance.listener.onOpenPiSuccess();
            return;
        }
        // If only one value is missing, the call fails: a missing user id gives 4304 and a missing
        // token gives 4303.
        if (TextUtils.isEmpty(userId)) {
            listener.onOpenPiFail(4304);
            return;
        }
        if (TextUtils.isEmpty(loginToken)) {
            listener.onOpenPiFail(4303);
            return;
        }

        instance.partnerUserId = userId;
        instance.loginToken = loginToken;

        // Returns immediately; the outcome arrives later through listener callbacks from
        // linkClient and loginV2.
        linkClient();
    }

    /**
     * The mode is set before openPiActivity validates, so it stays set even if that call fails.
     * After login, openNextScreen sees the non-empty mode and opens ProgressActivity.
     */
    public static void openScanner(Context context, String userId, String loginToken, IOpenPiListener listener) {
        functionMode = "SCANNER";
        openPiActivity(context, userId, loginToken, listener);
    }

    public static void openBarcode(Context context, String userId, String loginToken, IOpenPiListener listener) {
        // Same as openScanner, except that didUpdatePoints later sends the barcode broadcast for
        // this mode.
        functionMode = "BARCODE";
        openPiActivity(context, userId, loginToken, listener);
    }

    public static void payByPi(Context context, String userId, String loginToken, String paymentUrl, IOpenPiListener listener) {
        // Set before the URL check, so a 4306 failure still leaves ORDER_QUERY as the mode.
        functionMode = "ORDER_QUERY";

        if (paymentUrl == null || paymentUrl.equals("")) {
            listener.onOpenPiFail(4306);
            return;
        }

        // Kept statically until openActivityInternal puts it in the intent and resets it.
        LorsaTraUniversalSDK.paymentUrl = paymentUrl;
        openPiActivity(context, userId, loginToken, listener);
    }

    public static void bindEsunPiCardWithUserID(Context context, String userId, String loginToken, IOpenPiListener listener) {
        // This mode has no branch of its own in this class; like any other non-empty mode, it
        // leads to ProgressActivity.
        functionMode = "ADD_ESUN_CARD";
        openPiActivity(context, userId, loginToken, listener);
    }


    /**
     * Checks run in order and the first failure wins: no instance gives 4201, a null context 4202,
     * the user id 4304 and the token 4303, then card number, year, month, cvv and cid give 4401 to
     * 4405. Unlike openPiActivity, it does not check the app id or key and does not update
     * activityRef or functionMode.
     */
    public static void newCard(Context context, String userId, String loginToken, StringBuffer cardNo, StringBuffer validYear, StringBuffer validMonth, StringBuffer cvv, String cid, IOpenPiListener listener) {
        if (LorsaTraUniversalSDK.instance == null) {
            listener.onOpenPiFail(4201);
            return;
        }
        if (context == null) {
            listener.onOpenPiFail(4202);
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            listener.onOpenPiFail(4304);
            return;
        }
        if (TextUtils.isEmpty(loginToken)) {
            listener.onOpenPiFail(4303);
            return;
        }
        if (TextUtils.isEmpty(cardNo)) {
            listener.onOpenPiFail(4401);
            return;
        }
        if (TextUtils.isEmpty(validYear)) {
            listener.onOpenPiFail(4402);
            return;
        }
        if (TextUtils.isEmpty(validMonth)) {
            listener.onOpenPiFail(4403);
            return;
        }
        if (TextUtils.isEmpty(cvv)) {
            listener.onOpenPiFail(4404);
            return;
        }
        if (TextUtils.isEmpty(cid)) {
            listener.onOpenPiFail(4405);
            return;
        }

        // Stored statically so that loginV2, after the link and login round trips, takes the
        // addCreditCard branch instead of opening a screen.
        pendingCard = new PaymentParams(cardNo, validYear, validMonth, cvv, cid);
        instance.partnerUserId = userId;
        instance.loginToken = loginToken;
        instance.listener = listener;

        linkClient();
    }

    public static FurtherActions getFurtherActions() {
        // Null until a login response contains further_actions; it dereferences instance, so init
        // must have run.
        return instance.furtherActions;
    }


    /**
     * Wipes both SDK preference files and resets ThemeConfig; notifyPiClosed saves points before
     * calling this and restores them afterwards.
     */
    public void clearPreferences() {
        getAppContext()
                .getSharedPreferences(
                        "pi_sdk_setting", Context.MODE_PRIVATE)
                .edit().clear().apply();
        getAppContext()
                .getSharedPreferences(
                        "pi_sdk_normal", Context.MODE_PRIVATE)
                .edit().clear().apply();
        ThemeConfig.reset();
    }

    /**
     * The timestamp is stored as a string. A missing key yields "0" and therefore 0, and any
     * failure, such as a non-numeric value or a missing instance, is swallowed and also yields 0.
     */
    public Long getTimeStamp() {
        Long ts = 0L;

        try {
            ts = Long.parseLong(getPreferences().getString("PREFS_TIME_STAMP", "0"));
        } catch (Throwable tr) {

        }

        return ts;
    }

    /**
     * Second step of the chain, reached through refreshLogin after linkClient has stored client
     * credentials. It sends the app id and key as partner_user_id and partner_key, together with
     * uid and login_token from the instance.
     */
    public static void loginV2() {
        try {
            JSONObject parameter = new JSONObject();

            parameter.put("partner_user_id", getAppId());
            parameter.put("partner_key", getAppKey());

            parameter.put("uid", getPartnerUserId());
            parameter.put("login_token", getLoginToken());

            SecureJsonRequest request = new SecureJsonRequest(buildSdkUrl("/api/auth/v2/login"), parameter,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject json) {
                            try {
                                // The payload arrives as a JSON string inside the response field,
                                // so it is parsed a second time; a missing field throws and ends
                                // in the catch below with 4305.
                                JSONObject response = new JSONObject(json.getString("response"));

                                if ("success".equals(response.getString("result"))) {
                                    // Each getString throws JSONException when its field is
                                    // absent, which aborts before any preference is written.
                                    String userId = response.getString("user_id");
                                    String nickName = response.getString("masked_nick_name");
                                    String phone = response.getString("masked_phone");
                                    String status = response.getString("user_status");

                                    // PrefsEditor instance used for every put before the single
                                    // apply call.
                                    PrefsEditor prefs = getPreferences();
                                    prefs.putString("PREFS_USER_ID", userId);
                                    prefs.putString("PREFS_MASKED_NICK_NAME", nickName);
                                    prefs.putString("PREFS_MASKED_PHONE", phone);
                                    prefs.apply();

                                    if (response.has("partner_setting")) {
                                        JSONObject partnerSetting = response.getJSONObject("partner_setting");
                                        ThemeConfig.getInstance().updateFromJson(partnerSetting);
                                    }

                                    if (response.has("further_actions")) {
                                        // Built from the whole response object, not only from its
                                        // further_actions field.
                                        LorsaTraUniversalSDK.setFurtherActions(new FurtherActions(response));
                                    }

                                    // If is_same_device is false and a user_action_id is present,
                                    // the flow turns to SMS verification and ends here with no
                                    // listener callback. Without user_action_id, it continues to
                                    // the status check.
                                    if (response.has("is_same_device") && !(response.getBoolean("is_same_device"))) {
                                        if (response.has("user_action_id")) {

                                            String userActionId = response.getString("user_action_id");

                                            // The remembered Activity is preferred; with the
                                            // application context, startSmsVerifyActivity adds
                                            // NEW_TASK itself.
                                            if (LorsaTraUniversalSDK.getActivityRef() != null && LorsaTraUniversalSDK.getActivityRef().get() != null) {
                                                startSmsVerify((Context) LorsaTraUniversalSDK.getActivityRef().get(), userActionId);
                                            } else if (LorsaTraUniversalSDK.getAppContext() != null) {
                                                startSmsVerify(LorsaTraUniversalSDK.getAppContext(), userActionId);
                                            }

                                            return;
                                        }
                                    }
                                    // Only user_status "1" goes on, and other values end the flow
                                    // without a listener callback. A pending card from newCard
                                    // takes precedence over opening a screen.
                                    if (status.equals("1")) {
                                        if (LorsaTraUniversalSDK.getPendingCard() == null) {
                                            openNextScreen();
                                        } else {
                                            LorsaTraUniversalSDK.addCreditCard();
                                        }


                                    }

                                } else {
                                    // Server codes 40001 to 40004 map to 4301 to 4304, and any
                                    // other code maps to 4305. With no err_code, the listener gets
                                    // no failure and only the toast path runs.
                                    if (response.has("err_code")) {
                                        String errorCode = response.getString("err_code");

                                        if (errorCode.equals("40001")) {
                                            LorsaTraUniversalSDK.notifyOpenFail(4301);
                                        } else if (errorCode.equals("40002")) {
                                            LorsaTraUniversalSDK.notifyOpenFail(4302);
                                        } else if (errorCode.equals("40003")) {
                                            LorsaTraUniversalSDK.notifyOpenFail(4303);
                                        } else if (errorCode.equals("40004")) {
                                            LorsaTraUniversalSDK.notifyOpenFail(4304);
                                        } else
                                            LorsaTraUniversalSDK.notifyOpenFail(4305);
                                    }
                                    // The toast only appears when environment is DEV; see
                                    // showErrorToast.
                                    showErrorToast("登入失敗", response);
                                }
                            } catch (Exception e) {
                                LorsaTraUniversalSDK.notifyOpenFail(4305);
                                e.printStackTrace();
                                showErrorToast(e.toString(), null);
                            }

                        }

                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    logError("error = " + error.getMessage());
                    // Transport failures are mapped by mapVolleyError; for example, a TimeoutError
                    // reports 4103.
                    LorsaTraUniversalSDK.notifyOpenFail(resolveErrorCode(LorsaTraUniversalSDK.getInstance(), error));
                    showErrorToast(error.toString(), null);
                }
            });

            // Goes to the normal queue; every call in this class uses the one-argument addRequest.
            getSdkInstance().addRequest(request);
        } catch (Exception e) {
            logException(e);
            notifyOpenFail(4305);
            showErrorToast(e.toString(), null);
        }
    }


    /**
     * First network step: on success it stores the four client values, plus chk when present, and
     * then chains to refreshLogin.
     */
    public static void linkClient() {
        try {
            JSONObject parameter = JsonBuilder.build("");

            JsonRequest request = new JsonRequest(buildSdkUrl("/api/auth/v2/link-client"), parameter,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject object) {
                            try {
                                // Success here is read from the outer status field, whereas
                                // loginV2 reads result from the nested response.
                                if ("success".equals(object.getString("status"))) {
                                    JSONObject json = new JSONObject(object.getString("response"));
                                    PrefsEditor prefs = getPreferences();
                                    // A missing field throws before apply, so nothing from this
                                    // response is applied and the generic handler reports 4305.
                                    prefs.putString("PREFS_CLIENT_ID", json.getString("client_id"));
                                    prefs.putString("PREFS_CLIENT_SECURITY", json.getString("client_security"));
                                    prefs.putString("PREFS_CLIENT_SECRET_KEY", json.getString("client_secret_key"));
                                    prefs.putString("PREFS_CLIENT_TOKEN", json.getString("client_token"));
                                    if (json.has("chk")) {
                                        prefs.putString("PREFS_CLIENT_CHK", json.getString("chk"));
                                    }
                                    prefs.apply();

                                    refreshLogin();
                                } else {
                                    LorsaTraUniversalSDK.notifyOpenFail(4305);
                                    showErrorToast("登入失敗", object);
                                }
                            } catch (ParseException e) {
                                logException(e);
                                LorsaTraUniversalSDK.notifyOpenFail(4102);
                                showErrorToast(e.toString(), null);
                            } catch (Exception e) {
                                logException(e);
                                LorsaTraUniversalSDK.notifyOpenFail(4305);
                                showErrorToast(e.toString(), null);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    logError("error = " + error.getMessage());
                    LorsaTraUniversalSDK.notifyOpenFail(resolveErrorCode(LorsaTraUniversalSDK.getInstance(), error));
                }
            });

            getSdkInstance().addRequest(request);
        } catch (Exception e) {
            logException(e);
            notifyOpenFail(4305);
            showErrorToast(e.toString(), null);
        }
    }

    /**
     * Calling this alone reuses the partner user id and token stored by the last accepted open
     * call.
     */
    public static void refreshLogin() {
        loginV2();
    }


    /**
     * Runs the screen choice on the main thread through mainExecutor and reads the listener again
     * there, since it may be replaced between posting and running.
     */
    public static void openNextScreen() {
        if (LorsaTraUniversalSDK.getSdkInstance().listener != null) {
            LorsaTraUniversalSDK.getSdkInstance().mainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (LorsaTraUniversalSDK.getOpenListener(LorsaTraUniversalSDK.getInstance()) != null) {
                        // loginV2 saved the user id just before, so an empty stored value reports
                        // 4304.
                        if (TextUtils.isEmpty(LorsaTraUniversalSDK.getPreferences().getString("PREFS_USER_ID", ""))) {
                            LorsaTraUniversalSDK.notifyOpenFail(4304);
                            return;
                        }

                        // Any non-empty mode opens ProgressActivity, which receives the mode as
                        // the FUNCTION_MODE extra; an empty mode opens HomeActivity.
                        if (!LorsaTraUniversalSDK.getFunctionMode().isEmpty()) {
                            openActivity(ProgressActivity.class);
                            return;
                        }

                        LorsaTraUniversalSDK.openActivity(HomeActivity.class);
                    }
                }
            });
        }
    }

    public static void notifyOpenFail(final int code) {
        // Among the notify methods, this is the only one that also checks the instance for null.
        // The code parameter is final so the Runnable can capture it.
        if (LorsaTraUniversalSDK.getSdkInstance() != null && LorsaTraUniversalSDK.getSdkInstance().listener != null) {
            LorsaTraUniversalSDK.getSdkInstance().mainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (LorsaTraUniversalSDK.getOpenListener(LorsaTraUniversalSDK.getInstance()) != null) {
                        LorsaTraUniversalSDK.getOpenListener(LorsaTraUniversalSDK.getInstance()).onOpenPiFail(code);
                    }
                }
            });
        }
    }

    public static void notifyOpenSuccess() {
        // pendingCard is cleared only after the success callback, and only when a listener exists
        // at run time.
        if (LorsaTraUniversalSDK.getSdkInstance().listener != null) {
            LorsaTraUniversalSDK.getSdkInstance().mainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (LorsaTraUniversalSDK.getOpenListener(LorsaTraUniversalSDK.getInstance()) != null) {
                        LorsaTraUniversalSDK.getOpenListener(LorsaTraUniversalSDK.getInstance()).onOpenPiSuccess();
                        LorsaTraUniversalSDK.setPendingCard(null);
                    }
                }
            });
        }
    }

    /**
     * Checks subclasses in order. Volley's NoConnectionError extends NetworkError and so also
     * gives 4101, while errors of other types, such as an AuthFailureError, fall through to 4000.
     */
    public final int mapVolleyError(VolleyError error) {
        if (error instanceof NetworkError)
            return 4101;
        if (error instanceof TimeoutError)
            return 4103;
        if (error instanceof ServerError)
            return 4104;

        return 4000;
    }


    /**
     * Hides the keyboard through the window's soft-input mode, then turns off show-on-focus for
     * the given field.
     */
    public static void disableSoftInputOnFocus(Activity activity, EditText editText) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        try {

            final Class<EditText> cls = EditText.class;
            final Class[] args = {boolean.class};

            // The method is looked up by reflection at run time; if lookup or invocation throws,
            // the stack trace is printed and only the window-level hiding applies.
            final Method method = cls.getMethod("setShowSoftInputOnFocus", args);
            method.setAccessible(true);
            method.invoke(editText, false);
        } catch (Exception die) {
            die.printStackTrace();
        }
    }

    /**
     * Network
     */
    public RequestQueue getRequestQueue() {
        // Built on first use with the stored context and the stack from createHurlStack.
        if (requestQueue == null){
            requestQueue = Volley.newRequestQueue(getAppContext(), createHurlStack());
        }
        return requestQueue;
    }

    public RequestQueue getSecureRequestQueue() {
        // A separate queue built the same way; it is only chosen when addRequest is called with
        // useSecure set to true.
        if (secureRequestQueue == null){
            secureRequestQueue = Volley.newRequestQueue(getAppContext(), createHurlStack());
        }
        return secureRequestQueue;
    }

    public <T> void addRequest(Request<T> request) {
        addRequest(request, false);
    }

    public <T> void addRequest(Request<T> request, boolean useSecure) {
        // Tagging with TAG lets all SDK requests be cancelled together through
        // RequestQueue.cancelAll(TAG).
        request.setTag(TAG);

        if(useSecure) {
            getSecureRequestQueue().add(request);
        } else {
            getRequestQueue().add(request);
        }
    }

    /**
     * The ConnectivityManager is looked up once and cached. The active NetworkInfo is queried on
     * every call.
     */
    public boolean isNetworkAvailable() {
        if(connectivityManager == null) {
            connectivityManager = (ConnectivityManager) getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        networkInfo = connectivityManager.getActiveNetworkInfo();

        // All three conditions must hold; a null NetworkInfo means there is no active network.
        return (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected());
    }

    /**
     * Every connection is cast to HttpsURLConnection, so an http URL on this stack fails with
     * ClassCastException.
     */
    public final HurlStack createHurlStack() {
        return new HurlStack() {
            @Override
            public HttpURLConnection createConnection(URL url) throws IOException {
                HttpsURLConnection connection = (HttpsURLConnection) super.createConnection(url);

                // If the socket factory cannot be built, the error is printed and the connection
                // keeps its default TLS socket factory and hostname verifier.
                try {
                    connection.setSSLSocketFactory(createSocketFactory());
                    connection.setHostnameVerifier(createHostnameVerifier());
                } catch (Exception tr) {
                    tr.printStackTrace();
                }

                return connection;
            }
        };
    }

    public final SSLSocketFactory createSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        // A new TlsSocketFactory is created for each connection.
        return new TlsSocketFactory();
    }

    public final HostnameVerifier createHostnameVerifier() {
        // Delegates each check to the platform default verifier, which is fetched again on every
        // call.
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                return hv.verify(hostname, session);
            }
        };
    }

    /**
     * Builds a new PrefsEditor on every call, so puts and their apply call belong on one editor,
     * as loginV2 and linkClient do.
     */
    public static PrefsEditor getPreferences() {
        return instance.createPreferences();
    }

    public PrefsEditor createPreferences() {
        return new PrefsEditor(context);
    }

    /**
     * Static bridge to the instance method; it throws NullPointerException when given a null
     * instance.
     */
    public static int resolveErrorCode(LorsaTraUniversalSDK instance, VolleyError err) {
        return instance.mapVolleyError(err);
    }

    public static HostnameVerifier getHostnameVerifier(LorsaTraUniversalSDK instance) {
        return instance.createHostnameVerifier();
    }

    public static SSLSocketFactory getSocketFactory(LorsaTraUniversalSDK instance) throws KeyManagementException, NoSuchAlgorithmException {
        return instance.createSocketFactory();
    }

    /**
     * Getter / Setter
     */
    public static void setPaymentInfo(PaymentInfo paymentInfo) {
        // Stored on the instance, so a re-init with different keys drops it.
        LorsaTraUniversalSDK.getSdkInstance().paymentInfo = paymentInfo;
    }

    public static PaymentInfo getPaymentInfo() {
        return LorsaTraUniversalSDK.getSdkInstance().paymentInfo;
    }

    public static WeakReference getActivityRef() {
        // Null until the first openPiActivity call, which sets it; newCard leaves it unchanged.
        return activityRef;
    }

    public static PaymentParams getPendingCard() {
        return LorsaTraUniversalSDK.pendingCard;
    }

    public static PaymentParams setPendingCard(PaymentParams pendingCard) {
        // Returns its argument unchanged.
        LorsaTraUniversalSDK.pendingCard = pendingCard;
        return pendingCard;
    }

    public static String getAppId() {
        return LorsaTraUniversalSDK.getSdkInstance().appId;
    }

    public static String getAppKey() {
        return LorsaTraUniversalSDK.getSdkInstance().appKey;
    }

    public static boolean isSkipUnsupportedQRCode() {
        return skipUnsupportedQRCode;
    }

    public static void skipUnsupportedQRCode(boolean skip) {
        LorsaTraUniversalSDK.skipUnsupportedQRCode = skip;
    }

    public static String getPartnerUserId() {
        return LorsaTraUniversalSDK.getSdkInstance().partnerUserId;
    }

    public static String getLoginToken() {
        return LorsaTraUniversalSDK.getSdkInstance().loginToken;
    }

    public static String getFunctionMode() {
        return LorsaTraUniversalSDK.functionMode;
    }

    public static void setFunctionMode(String functionMode) {
        LorsaTraUniversalSDK.functionMode = functionMode;
    }

    public static void setFurtherActions(FurtherActions furtherActions){
        LorsaTraUniversalSDK.getSdkInstance().furtherActions = furtherActions;
    }

    public static void setBarcodeList(BarcodeList barcodeList){
        LorsaTraUniversalSDK.getSdkInstance().barcodeList = barcodeList;
    }

    public static BarcodeList getBarcodeList() {
        return LorsaTraUniversalSDK.getSdkInstance().barcodeList;
    }

    /**
     * testMode wins and yields a fixed label, PRODUCTION yields an empty string, and DEV or STAGE
     * yield the enum name; for example, STAGE gives "STAGE".
     */
    public static String getAppEnvironment() {
        String environment = "";
        if(LorsaTraUniversalSDK.testMode){
            environment = "真Dev";
        } else if (LorsaTraUniversalSDK.environment.equals(Environment.PRODUCTION)){
            environment = "";
        } else{
            environment = LorsaTraUniversalSDK.environment.toString();
        }
        return environment;
    }

    public static void onReturnUrl(String returnUrl) {
        // returnUrl is effectively final, which lets the Runnable capture it without the final
        // keyword.
        if (LorsaTraUniversalSDK.getSdkInstance().listener != null) {
            LorsaTraUniversalSDK.getSdkInstance().mainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (LorsaTraUniversalSDK.getOpenListener(LorsaTraUniversalSDK.getInstance()) != null) {
                        LorsaTraUniversalSDK.getOpenListener(LorsaTraUniversalSDK.getInstance()).onReturnUrl(returnUrl);
                    }
                }
            });
        }
    }

    public static void notifyUnsupportedQRCode(final String qrCode) {
        // Hands a scanned code the SDK did not handle to the host app on the main thread.
        if (LorsaTraUniversalSDK.getSdkInstance().listener != null) {
            LorsaTraUniversalSDK.getSdkInstance().mainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (LorsaTraUniversalSDK.getOpenListener(LorsaTraUniversalSDK.getInstance()) != null) {
                        LorsaTraUniversalSDK.getOpenListener(LorsaTraUniversalSDK.getInstance()).onShouldUnsupportedQRCode(qrCode);
                    }
                }
            });
        }
    }

    // Returns false when called again within the given number of milliseconds.
    public static boolean allowAction(int threshold) {
        // Example with threshold 500: a call at 1300 after an accepted one at 1000 gives 300 <
        // 500, so it returns false and keeps 1000; a call at 1600 returns true and stores the new
        // time. Because the stored time starts at 0, the first call passes once uptime reaches the
        // threshold.
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - LorsaTraUniversalSDK.lastActionTime < threshold) {
            return false;
        }
        LorsaTraUniversalSDK.lastActionTime = SystemClock.elapsedRealtime();
        return true;
    }

    public static void openActivity(Class activityClass){
        // openNextScreen reaches this from the main thread through mainExecutor.
        openActivityInternal(activityClass);
    }

    public static void openActivityInternal(Class activityClass){
        // Uses the live Activity first, so no NEW_TASK flag is needed on this path.
        if (LorsaTraUniversalSDK.getActivityRef().get() != null) {
            Intent intent = new Intent((Context) LorsaTraUniversalSDK.getActivityRef().get(), activityClass);
            // An empty mode adds no extra, and the receiving screen then gets no FUNCTION_MODE.
            if (!functionMode.isEmpty()) {
                intent.putExtra("FUNCTION_MODE", functionMode);
            }
            if (paymentUrl != null && !paymentUrl.isEmpty()) {
                intent.putExtra("PAYMENT_URL", paymentUrl);
            }

            /**
             * 不能使用直接使用 URL 付款(payByPi)
             */
            if (LorsaTraUniversalSDK.isPayByPiUrlBlocked()) {
                // In ORDER_QUERY mode, when the theme disallows payByPi, it returns before
                // launching, before the success callback and before paymentUrl is reset.
                logWarning("openActivity: 不能使用直接使用 URL 付款(payByPi)");
                return;
            }

            ((Context) LorsaTraUniversalSDK.getActivityRef().get()).startActivity(intent);

            // The success callback is called directly on the current thread, not through
            // mainExecutor.
            instance.listener.onOpenPiSuccess();
        } else if (LorsaTraUniversalSDK.getAppContext() != null) {
            // Fallback used when the Activity has been collected but the stored context is
            // available.
            Intent intent = new Intent(LorsaTraUniversalSDK.getAppContext(), activityClass);
            if (!functionMode.isEmpty()) {
                intent.putExtra("FUNCTION_MODE", functionMode);
            }
            if (paymentUrl != null && !paymentUrl.isEmpty()) {
                intent.putExtra("PAYMENT_URL", paymentUrl);
            }

            if (LorsaTraUniversalSDK.isPayByPiUrlBlocked()) {
                logWarning("openActivity: 不能使用直接使用 URL 付款(payByPi)");
                return;
            }

            // Starting an Activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LorsaTraUniversalSDK.getAppContext().startActivity(intent);

            instance.listener.onOpenPiSuccess();
        } else {
            // Reports 4302 when neither a live Activity nor the stored context is available.
            instance.listener.onOpenPiFail(4302);
        }

        // Reset so that later launches do not carry the URL of this payment.
        paymentUrl = "";
    }

    /**
     * User Action
     */

    public static void addCreditCard() {
        // loginV2 calls this only while pendingCard is non-null. An incomplete card reports 4400
        // and, unlike the other failure paths, leaves pendingCard set.
        if(pendingCard.isIncomplete()) {
            notifyOpenFail(4400);
            return;
        }

        try {
            // A user id must have been stored by loginV2; without it the call reports 4304 before
            // any request is sent.
            if (TextUtils.isEmpty(getPreferences().getString("PREFS_USER_ID"))) {
                LorsaTraUniversalSDK.notifyOpenFail(4304);
                return;
            }

            JSONObject parameter = new JSONObject();

            // Sends the app keys, uid and card fields; unlike loginV2, no login_token is included.
            parameter.put("partner_user_id", getAppId());
            parameter.put("partner_key", getAppKey());

            parameter.put("uid", getPartnerUserId());

            parameter.put("card_no", pendingCard.getCardNo());
            parameter.put("valid_year", pendingCard.getValidYear());
            parameter.put("valid_month", pendingCard.getValidMonth());
            parameter.put("cvv", pendingCard.getCvv());
            parameter.put("cid", pendingCard.getCid());

            SecureJsonRequest request = new SecureJsonRequest(buildSdkUrl("/sdk/api/credit_card/create"),
                    parameter, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject json) {
                    try {
                        LorsaTraUniversalSDK.logDebug("addCreditCard: " + json);
                        // Same double parse as in loginV2: the payload is a JSON string inside the
                        // response field.
                        JSONObject response = new JSONObject(json.getString("response"));

                        if ("success".equals(response.getString("result"))) {
                            LorsaTraUniversalSDK.onCardAdded();
                        } else {
                            Integer errorCode = response.getInt("err_code");

                            // The server message is shown as a toast only for codes that map to
                            // 4105, but every mapped code is passed to the listener.
                            if (4105 == PiErrorCode.fromServerCode(String.valueOf(errorCode))) {
                                showErrorToast(response.getString("err_message"), response);
                            }

                            LorsaTraUniversalSDK.notifyOpenFail(PiErrorCode.fromServerCode(String.valueOf(errorCode)));

                            LorsaTraUniversalSDK.setPendingCard(null);
                        }
                    } catch (Exception e) {
                        LorsaTraUniversalSDK.notifyOpenFail(4400);
                        e.printStackTrace();
                        showErrorToast(e.toString(), null);
                        LorsaTraUniversalSDK.setPendingCard(null);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    logError("error = " + error.getMessage());
                    // The Volley error message may hold a JSON body with err_code. If it parses,
                    // the mapped server code is reported; otherwise the transport mapping from
                    // mapVolleyError is used.
                    if(error.getMessage() != null){
                        try {
                            JSONObject json = new JSONObject(error.getMessage());
                            String errorCode = json.getString("err_code");
                            notifyOpenFail(PiErrorCode.fromServerCode(errorCode));
                            showErrorToast(String.valueOf(PiErrorCode.fromServerCode(errorCode)), null);
                        } catch (JSONException err) {
                            LorsaTraUniversalSDK.notifyOpenFail(resolveErrorCode(LorsaTraUniversalSDK.getInstance(), error));
                            showErrorToast(error.getMessage(), null);
                        }
                    }else{
                        LorsaTraUniversalSDK.notifyOpenFail(resolveErrorCode(LorsaTraUniversalSDK.getInstance(), error));
                        showErrorToast(error.getMessage(), null);
                    }

                    // Cleared on every transport-failure path, so a retry needs a new newCard
                    // call.
                    LorsaTraUniversalSDK.setPendingCard(null);
                }
            });

            getSdkInstance().addRequest(request);
        } catch (Exception e) {
            logException(e);
            LorsaTraUniversalSDK.notifyOpenFail(4305);
            showErrorToast(e.toString(), null);
            LorsaTraUniversalSDK.setPendingCard(null);
        }
    }

    public static void onCardAdded() {
        // Success is delivered through notifyOpenSuccess, which also clears pendingCard.
        notifyOpenSuccess();
    }

    public static void closePiActivity(Context context) {
        // Clears the mode first, then broadcasts the finish action; only receivers registered with
        // LocalBroadcastManager in this process receive it.
        LorsaTraUniversalSDK.functionMode = "";
        Intent intent = new Intent();
        intent.setAction("RECEIVER_ACTION_FINISH_ALL_ACTIVITY");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void didUpdatePoints(Context context) {
        Intent intent = new Intent();
        // SCANNER and ORDER_QUERY share the scanner action and BARCODE has its own, while an empty
        // mode or ADD_ESUN_CARD sends nothing.
        switch (LorsaTraUniversalSDK.functionMode) {
            case "SCANNER":
            case "ORDER_QUERY":
                intent.setAction("RECEIVER_ACTION_SCANNER_FINISH_UPDATE_POINTS");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                break;
            case "BARCODE":
                intent.setAction("RECEIVER_ACTION_BARCODE_FINISH_UPDATE_POINTS");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                break;
            default:
                break;
        }
    }

    public static void startSmsVerify(Context context, String userActionId){
        // Delegates directly to startSmsVerifyActivity.
        startSmsVerifyActivity(context, userActionId);
    }

    public static void startSmsVerifyActivity(Context context, String userActionId){
        Intent intent = new Intent(context, SmsVerifyActivity.class);
        // Fixed FROM value used by the flow started when loginV2 sees a different device.
        intent.putExtra("FROM", "FLOW_APP_DEVICE");
        intent.putExtra("FUNCTION_MODE", LorsaTraUniversalSDK.functionMode);
        // Lets the verification screen know that a card from newCard is still waiting to be
        // submitted.
        if (LorsaTraUniversalSDK.pendingCard != null) {
            intent.putExtra("ADD_CREDIT_CARD", true);
        }
        intent.putExtra("USER_ACTION_ID", userActionId);

        // An Activity context can start the screen in its own task; any other context needs
        // NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void logDebug(String msg) {
    }

    public static void logWarning(String msg) {
    }

    public static void logError(String msg) {
    }

    public static void logException(Exception e) {
        e.getMessage();
        e.toString();
        for(StackTraceElement ste : e.getStackTrace()){
            if(ste.toString().contains("pchome")){
                ste.toString();
            }
        }
    }

    /**
     * Chooses the base in order: the pisdk.host system property, then testMode, then environment,
     * and appends apiPath unchanged. For example, with STAGE and "/api/auth/v2/login", the result
     * is the stage host followed by that path.
     */
    public static String buildSdkUrl(String apiPath){
        // -Dpisdk.host=<https://host:port> points the SDK at another server (the local stand-in).
        if (System.getProperty("pisdk.host") != null) return System.getProperty("pisdk.host") + apiPath;
        // testMode uses a host of its own here, different from the DEV host.
        if(LorsaTraUniversalSDK.testMode){
            return "https://dev.piapp.com.tw" + apiPath;
        }
        switch (environment) {
            case DEV:
                return "https://ap-test.piapp.com.tw" + apiPath;
            case STAGE:
                return "https://stage.piapp.com.tw" + apiPath;
            default:
                return "https://sdk.piapp.com.tw" + apiPath;
        }
    }

    /**
     * Uses the same order as buildSdkUrl, but here testMode and DEV map to the same host, and
     * PRODUCTION uses a different host from buildSdkUrl.
     */
    public static String buildPaymentUrl(String apiPath){
        if (System.getProperty("pisdk.host") != null) return System.getProperty("pisdk.host") + apiPath;
        if(LorsaTraUniversalSDK.testMode){
            return "https://ap-test.piapp.com.tw" + apiPath;
        }
        switch (environment) {
            case DEV:
                return "https://ap-test.piapp.com.tw" + apiPath;
            case STAGE:
                return "https://stage.piapp.com.tw" + apiPath;
            default:
                return "https://www.piapp.com.tw" + apiPath;
        }
    }

    /**
     * Returns a new store on each call, as notifyPiClosed uses it.
     */
    public PointsStore createPointsStore() {
        return new PointsStore();
    }

    /**
     * getInstance and getSdkInstance both return the same static field.
     */
    public static LorsaTraUniversalSDK getInstance() { return instance; }

    public static LorsaTraUniversalSDK getSdkInstance() { return instance; }

    /**
     * Throws NullPointerException when sdk is null; notifyOpenFail is the only notifier that
     * checks the instance first.
     */
    public static IOpenPiListener getOpenListener(LorsaTraUniversalSDK sdk) { return sdk.listener; }

    /**
     * Returns whatever context was passed to init, which may be an Activity.
     */
    public static Context getAppContext(){ return instance.context; }

    public static int getColor(int id) {
        // Resolves the colour resource with the stored context, so init must have run.
        return ContextCompat.getColor(getAppContext(), id);
    }

    public static void notifyBindingUrl(final String bindingUrl){
        // Passes a binding URL to the host app on the main thread.
        if (LorsaTraUniversalSDK.getSdkInstance().listener != null) {
            LorsaTraUniversalSDK.getSdkInstance().mainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (LorsaTraUniversalSDK.getOpenListener(LorsaTraUniversalSDK.getInstance()) != null) {
                        LorsaTraUniversalSDK.getOpenListener(LorsaTraUniversalSDK.getInstance()).onOpenPiBindingUrl(bindingUrl);
                    }
                }
            });
        }
    }


    public static void notifyUpdatePoints(){
        // Asks the host app on the main thread to refresh its points.
        if (LorsaTraUniversalSDK.getSdkInstance().listener != null) {
            LorsaTraUniversalSDK.getSdkInstance().mainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (LorsaTraUniversalSDK.getOpenListener(LorsaTraUniversalSDK.getInstance()) != null) {
                        LorsaTraUniversalSDK.getOpenListener(LorsaTraUniversalSDK.getInstance()).onShouldUpdatePoints();
                    }
                }
            });
        }
    }

    public static void notifyPiClosed(){
        // Cleared synchronously, before the posted callback runs.
        LorsaTraUniversalSDK.functionMode = "";
        if (LorsaTraUniversalSDK.getSdkInstance().listener != null) {
            LorsaTraUniversalSDK.getSdkInstance().mainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (LorsaTraUniversalSDK.getOpenListener(LorsaTraUniversalSDK.getInstance()) != null) {
                        LorsaTraUniversalSDK.getOpenListener(LorsaTraUniversalSDK.getInstance()).onPiClosed();

                        // The points value is read before clearPreferences and written back after
                        // it, so it survives the wipe when the user switch was on.
                        PointsStore pointsStore = LorsaTraUniversalSDK.getSdkInstance().createPointsStore();


                        String savedPoints = "";

                        // The switch is read before the wipe because clearPreferences resets
                        // ThemeConfig.
                        if (ThemeConfig.getInstance().isSwitchOnByUser()) {
                            savedPoints = pointsStore.getString("PREFS_POINTS", "0");
                        }

                        // Runs only after onPiClosed has returned and only when a listener exists
                        // at run time.
                        LorsaTraUniversalSDK.getSdkInstance().clearPreferences();

                        // savedPoints is non-empty only if it was read above; the switch must be
                        // set again because of the reset.
                        if (!savedPoints.isEmpty()) {
                            ThemeConfig.getInstance().setSwitchOnByUser("1");
                            pointsStore.putString("PREFS_POINTS", savedPoints);
                        }

                    }
                }
            });
        }
    }

    public static boolean isPayByPiUrlBlocked() {
        // Blocking applies only in ORDER_QUERY mode and only when the theme disallows payByPi;
        // every other mode is never blocked.
        boolean payByPi = ThemeConfig.getInstance().isPayByPi();
        if(LorsaTraUniversalSDK.functionMode.equals("ORDER_QUERY")){
            return !payByPi;
        }
        return false;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * For a response, the message is chosen in order from debug_message, then err_message, then a
     * generic text with err_code appended, then the generic text alone. Without a response, msg is
     * kept unless it is empty.
     */
    public static void showErrorToast(String msg, JSONObject response) {
        try {
            if (response != null) {
                if (response.has("debug_message")) {
                    msg = response.getString("debug_message");
                } else if (response.has("err_message")) {
                    msg = response.getString("err_message");
                } else if (response.has("err_code")) {
                    msg = "資料處理發生錯誤，請重新操作。錯誤碼:\n" + response.getString("err_code");
                } else {
                    msg = "資料處理發生錯誤，請重新操作。";
                }
            } else {
                if (TextUtils.isEmpty(msg)) {
                    msg = "資料處理發生錯誤，請重新操作。";
                }
            }
        } catch (Exception e) {
            // A JSON read failure falls back to the generic text.
            e.printStackTrace();
            msg = "資料處理發生錯誤，請重新操作。";
        }
        // The message is computed in every environment but shown only in DEV, using the stored
        // context.
        if (LorsaTraUniversalSDK.environment == Environment.DEV) {
            Toast.makeText(LorsaTraUniversalSDK.getAppContext(),
                    msg, Toast.LENGTH_SHORT).show();
        }
    }
}
