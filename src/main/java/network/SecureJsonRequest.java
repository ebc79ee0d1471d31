/*
 * Sends a JSON body as an encrypted form post tagged with the client id, and turns the encrypted
 * JSON reply into a success or error callback. getParams encrypts the body with the secret key
 * kept in the SDK preferences, and parseNetworkResponse decodes the reply bytes to a string.
 * handleResponse decrypts that string, falling back to the legacy scheme and client key when the
 * first attempt yields nothing. The object's status and err_type then choose between the success
 * listener and notifyError, which posts errors to the main thread through one shared executor.
 */
package network;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import payment.flow.CipherHelper;
import payment.flow.ClientInfo;
import payment.flow.JsonBuilder;

import org.json.JSONObject;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;
import tw.com.quavazo.android.pipayuniversalsdk.request.InvalidRequestException;

public class SecureJsonRequest extends Request {
    public final Response.Listener successListener;
    public JSONObject requestBody;
    public String url;
    public int timeoutSeconds;

    /**
     * This is a mutable static used by the four-argument constructor, so a change affects every
     * request built afterwards.
     */
    public static int DEFAULT_TIMEOUT_SECONDS = 120;

    public SecureJsonRequest(String url, JSONObject requestBody, Response.Listener successListener,
                       Response.ErrorListener errorListener) {
        this(Method.POST, url, requestBody, successListener, errorListener, DEFAULT_TIMEOUT_SECONDS);
    }

    public SecureJsonRequest(int method, String url, JSONObject requestBody,
                             Response.Listener successListener,
                             Response.ErrorListener errorListener, int timeoutSeconds) {
        super(method, url, errorListener);
        this.requestBody = requestBody;
        this.successListener = successListener;
        this.url = url;

        this.timeoutSeconds = timeoutSeconds;

        // The request gets one attempt only: the timeout in seconds becomes milliseconds (120 s
        // gives 120000 ms) and zero retries are allowed.
        setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(timeoutSeconds),
                0, 1.0F));

    }

    public Map encryptParams(JSONObject params) {
        Map<String, String> ret_val = new HashMap<String, String>();
        // Without a network the request is cancelled before sending, which tells Volley not to
        // deliver a response for it, and an empty field map is returned.
        if (!LorsaTraUniversalSDK.getSdkInstance().isNetworkAvailable()) {
            this.cancel();
            return ret_val;
        }
        try {
            String key = "";

            LorsaTraUniversalSDK.logWarning("["+url+"] request:");
            LorsaTraUniversalSDK.logWarning(params.toString(4));

            key = LorsaTraUniversalSDK.getSdkInstance().getPreferences().getString("PREFS_CLIENT_SECRET_KEY");

            String enc = new CipherHelper( key ).encrypt( params.toString() );
            // Field "1" carries the client id in plain text beside the ciphertext in field "0". On
            // any exception the request is cancelled instead.
            ret_val.put("1", ClientInfo.getId());
            ret_val.put("0", enc);
            return ret_val;
        }catch (Exception e){
            LorsaTraUniversalSDK.logError(e.toString());
            cancel();
        }
        return ret_val;
    }

    @Override
    public Map getParams() {
        return encryptParams(requestBody);
    }

    @Override
    public Map getHeaders() throws AuthFailureError {
        Map params = super.getHeaders();
        if (params == null || params.equals(Collections.emptyMap())) {
            params = new HashMap();
        }
        return params;
    }

    @Override
    public Response parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            return Response.success(json,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverResponse(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String encResponse) {

        String response = "";
        LorsaTraUniversalSDK.logDebug("CLIENT:"+ ClientInfo.getId());
        LorsaTraUniversalSDK.logDebug("URL:"+url);
        try {
            // A failed decrypt is only logged and leaves response empty, which triggers the legacy
            // fallback below.
            String key = LorsaTraUniversalSDK.getSdkInstance().getPreferences().getString("PREFS_CLIENT_SECRET_KEY");
            response = new CipherHelper(key).decrypt(encResponse);
        }
        catch (Exception e){
            LorsaTraUniversalSDK.logError(e.toString());
        }
        if( response.length()==0 ){
            try {

                String key = "";
                key = JsonBuilder.getClientKey();
                response = new CipherHelper(key).decryptLegacy(encResponse);
            }
            catch(Exception e){
                LorsaTraUniversalSDK.logError(e.toString());
            }
        }

        //沒有連線
        if(response.isEmpty()){
            notifyError("not connect");
        }

        if(response.length()>0){
            try{
                JSONObject jsonObject = new JSONObject(response);
                LorsaTraUniversalSDK.logWarning("["+url+"] response:");
                LorsaTraUniversalSDK.logWarning(jsonObject.toString(4));

                // For InvalidClientException or ErrorException the whole decrypted JSON text
                // becomes the error message. getString throws when a key is absent, so an object
                // without status, or an error without err_type, lands in the catch and is only
                // logged, and neither listener runs.
                if("error".equals(jsonObject.getString("status")) && "InvalidClientException".equals(jsonObject.getString("err_type"))){
                    notifyError(response);
                }
                else if("error".equals(jsonObject.getString("status")) && "ErrorException".equals(jsonObject.getString("err_type"))){
                    notifyError(response);
                }
                else if("error".equals(jsonObject.getString("status")) && url.contains("scan_event_qrcode")==true){
                    // For an error reply whose URL contains scan_event_qrcode, the bin-code path
                    // gets the fixed message "not invalid_request" and any other URL gets the
                    // whole decrypted JSON text.
                    if(url.contains("/api/creditcard/get-creditcard-bin-code-by-bank-code")){
                        notifyError("not invalid_request");
                    }
                    else {
                        notifyError(response);
                    }
                }
                else if("error".equals(jsonObject.getString("status"))){

                    // For the bin-code URL two errors are posted: "not invalid_request" first and
                    // then err_code. The InvalidRequestException thrown afterwards is caught just
                    // below and only logged, so it never leaves this method.
                    if(url.contains("/api/creditcard/get-creditcard-bin-code-by-bank-code")){
                        notifyError("not invalid_request");
                    }

                    notifyError(jsonObject.getString("err_code"));
                    throw new InvalidRequestException(jsonObject.getString("err_message"), jsonObject.getString("err_code"), jsonObject.getString("err_type"));
                }
                else{
                    // Only a reply whose status is not "error" reaches the success listener, with
                    // the decrypted object as it is.
                    this.successListener.onResponse(jsonObject);
                }
            }
            catch(Exception e){
                LorsaTraUniversalSDK.logError(e.toString());
            }
        }
    }

    public static MainThreadExecutor mainExecutor = new MainThreadExecutor();

    /**
     * Each call posts its own runnable, so one request can report several errors. The error
     * listener is read when the runnable runs on the main thread, not when it is posted.
     */
    public final void notifyError(final String message) {
        mainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if( getErrorListener()!=null) {
                    getErrorListener().onErrorResponse(new VolleyError(message));
                }
            }
        });
    }

    @Override
    public VolleyError parseNetworkError(VolleyError volleyError) {
        // When the device is offline, a "not connect" error is posted on top of the error Volley
        // goes on to deliver from the returned value.
        if (!LorsaTraUniversalSDK.getSdkInstance().isNetworkAvailable())
            notifyError("not connect");
        return super.parseNetworkError(volleyError);
    }
}
