/*
 * Holds one stored credit card read from optional JSON keys, maps its type code to a drawable, and
 * orders cards by creation time through Comparable. Flags arrive as text: is_default is compared
 * with "1", and the card type with digit strings. PaymentInfo filters these cards by bank code
 * when a bill limits banks.
 */
package payment;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.quavazo.android.pipayuniversalsdk.R;

public class CreditCard implements Serializable, Comparable {
    public String id;
    public String bankCode;
    public String status;
    public String nickname;
    public String last4Code;
    public String cardType;
    public String defaultFlag;
    public boolean selected;
    /**
     * Defaults to the moment of construction, so a card without created_at sorts as if it were
     * just created.
     */
    public Date createdAt = new Date();

    public String getBankCode() {
        return bankCode;
    }

    /**
     * Compares bankCode with one fixed code; a null bankCode gives false.
     */
    public boolean isSpecialBank() {
        return "808".equals(bankCode);
    }

    public CreditCard(JSONObject jsonObject) throws ParseException, JSONException {
        if (jsonObject.has("id")) {
            id = jsonObject.getString("id");
        }
        if (jsonObject.has("bank_code")) {
            bankCode = jsonObject.getString("bank_code");
        }
        if (jsonObject.has("status")) {
            status = jsonObject.getString("status");
        }
        if (jsonObject.has("nickname")) {
            nickname = jsonObject.getString("nickname");
        }
        if (jsonObject.has("last_4_code")) {
            last4Code = jsonObject.getString("last_4_code");
        }
        if (jsonObject.has("card_type")) {
            cardType = jsonObject.getString("card_type");
        }
        if (jsonObject.has("is_default")) {
            defaultFlag = jsonObject.getString("is_default");
        }

        // Parsed in the default time zone and locale. A created_at that does not match yyyy-MM-dd
        // HH:mm:ss throws ParseException out of this constructor, and PaymentInfo's constructor
        // lets it propagate, so one bad card aborts the whole build.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (jsonObject.has("created_at")) {
            createdAt = sdf.parse(jsonObject.getString("created_at"));
        }
    }

    public boolean isDefault() {
        return "1".equals(getDefaultFlag());
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Null, and any unlisted type code such as "4", fall back to the generic card drawable.
     */
    public int getCardIcon() {
        if (cardType == null)
            return R.drawable.ic_creditcard_after;
        else if ("2".equals(cardType))
            return R.drawable.ic_pay_mastercard;
        else if ("3".equals(cardType))
            return R.drawable.ic_pay_jcb;
        else if ("1".equals(cardType))
            return R.drawable.ic_pay_visa;
        else if ("6".equals(cardType))
            return R.drawable.ic_pay_unipay;
        else
            return R.drawable.ic_creditcard_after;
    }

    public String getId() {
        return id;
    }

    public String getLast4Code() {
        return last4Code;
    }

    public String getNickname() {
        return nickname;
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The cast assumes the other object is a CreditCard; anything else throws ClassCastException.
     */
    @Override
    public int compareTo(Object another) {
        CreditCard card = (CreditCard) another;
        return compareByCreatedAt(card);
    }

    /**
     * An earlier createdAt compares lower, so sorting by natural order puts the oldest card first.
     */
    public int compareByCreatedAt(CreditCard card) {
        return getCreatedAt().compareTo(card.getCreatedAt());
    }

    public Date getCreatedAt() {
        return createdAt;
    }
}
