/*
 * Sends a JSON body as one encrypted form field and turns the reply into a JSON object for the
 * success listener. getParams encrypts the body with the client key, and parseNetworkResponse only
 * decodes the bytes to text. deliverResponse then passes that text to handleResponse, which
 * decrypts the whole reply, parses it and decrypts its "response" field with a separate response
 * key. Any failure in these steps reaches the error listener as "not connect".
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
import payment.flow.JsonBuilder;

import org.json.JSONObject;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;

public class JsonRequest extends Request {
    public final Response.Listener successListener;
    public JSONObject requestBody;
    public final String url;
    public JsonRequest(String url, JSONObject requestBody,
                             Response.Listener listener,
                             Response.ErrorListener errorListener) {
        // Defaults to POST so the fields from getParams travel in the request body.
        this(Method.POST, url, requestBody, listener, errorListener);
    }

    public JsonRequest(int method, String url, JSONObject requestBody,
                       Response.Listener listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.requestBody = requestBody;
        this.successListener = listener;
        this.url = url;
        LorsaTraUniversalSDK.logWarning("["+url+"]");
        // A 10 000 ms timeout with zero retries gives each request exactly one attempt, so the 1.0
        // backoff never applies.
        setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(10),
                0, 1.0F));
    }

    /**
     * Encrypts the compact JSON text with the client key and stores it under field "0"; the
     * indent-4 copy is only logged. If anything throws, including a null params, the error is
     * logged and an empty map is returned, so the request is sent with no fields.
     */
    public Map encryptParams(JSONObject params) {
        Map<String, String> ret_val = new HashMap<String, String>();
        try {
            LorsaTraUniversalSDK.logWarning("["+url+"] request:");
            LorsaTraUniversalSDK.logWarning(params.toString(4));

            String key = JsonBuilder.getClientKey();
            String enc = new CipherHelper( key ).
                    encrypt( params.toString() );
            ret_val.put("0", enc);
        }catch ( Exception e){
            LorsaTraUniversalSDK.logError("e = " + e.getMessage());
            LorsaTraUniversalSDK.logException(e);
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
        // The base class gives an immutable empty map, so any empty result is replaced by a new
        // HashMap that callers can change.
        if (params == null || params.equals(Collections.emptyMap())) {
            params = new HashMap();
        }
        return params;
    }

    @Override
    public Response parseNetworkResponse(NetworkResponse response) {
        try {
            LorsaTraUniversalSDK.logWarning("["+url+"] parseNetworkResponse");
            String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            return Response.success(json,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            LorsaTraUniversalSDK.logError("e = " + e.getMessage());
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverResponse(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String encResponse) {

        String response = new String( encResponse );
        LorsaTraUniversalSDK.logDebug("URL:"+url);
        String decrypted;
        try {
            // If the legacy decrypt of the whole reply fails, the error listener gets "not
            // connect" and nothing else runs.
            String key = JsonBuilder.getClientKey();
            decrypted = new CipherHelper(key).decryptLegacy(response);
        }
        catch(Exception e){
            LorsaTraUniversalSDK.logError("e = " + e.getMessage());
            LorsaTraUniversalSDK.logException(e);

            if( getErrorListener()!=null) {
                getErrorListener().onErrorResponse(new VolleyError("not connect"));
            }
            return;
        }

        try{
            JSONObject jsonObject = new JSONObject(decrypted);
            LorsaTraUniversalSDK.logWarning("["+url+"] response:");
            LorsaTraUniversalSDK.logWarning(jsonObject.toString(4));

            String key = JsonBuilder.getResponseKey();
            // Only the "response" value is decrypted again and written back into the same object.
            // A missing key, non-JSON text or a failed decrypt falls to the catch below, and so
            // does an exception thrown by the success listener.
            jsonObject.put("response", new CipherHelper(key).decrypt(jsonObject.getString("response")));

            this.successListener.onResponse(jsonObject);
        }
        catch(Exception e){
            LorsaTraUniversalSDK.logException(e);
            if( getErrorListener()!=null) {
                getErrorListener().onErrorResponse(new VolleyError("not connect"));
            }
        }
    }

}
