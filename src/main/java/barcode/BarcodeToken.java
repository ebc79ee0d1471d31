/*
 * Holds one pay barcode's otp, token and expiry text, each read from an optional JSON key. It
 * turns them into a single display code and an expiry Date.
 */
package barcode;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class BarcodeToken implements Serializable {
    public String otp;
    public String token;
    public String expiredAt;

    public BarcodeToken(JSONObject object) throws JSONException {
        if (object.has("otp")) {
            otp = object.getString("otp");
        }
        if (object.has("token")) {
            token = object.getString("token");
        }
        if (object.has("expired_at")) {
            expiredAt = object.getString("expired_at");
        }
    }

    /**
     * Parses expiredAt as yyyy-MM-dd HH:mm:ss in GMT+8. A missing or unparsable value yields the
     * current time, so such a token reads as expiring right now.
     */
    public Date getExpiredDate() {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        Date date = null;
        if (expiredAt == null) {
            return new Date();
        }
        try {
            date = sdf.parse(expiredAt);
        } catch (ParseException e) {
            date = new Date();
        }
        return date;
    }

    /**
     * Prefers a non-empty token and otherwise falls back to otp, which is itself null if neither
     * key was present.
     */
    public String getCode() {
        String token = getToken();
        if (token!=null && !token.isEmpty()) {
            return token;
        }
        return getOtp();
    }

    public String getOtp() {
        return otp;
    }

    public String getToken() {
        return token;
    }
}
