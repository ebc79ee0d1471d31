/*
 * Holds a bank code and name from optional JSON keys. PaymentInfo matches cards to a bill's
 * allowed banks by this code and lists those banks by this name.
 */
package payment;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BankInfo implements Serializable {
    public String bankCode;
    public String bankName;

    public BankInfo(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("bank_code")) {
            bankCode = jsonObject.getString("bank_code");
        }
        if (jsonObject.has("bank_name")) {
            bankName = jsonObject.getString("bank_name");
        }
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }
}
