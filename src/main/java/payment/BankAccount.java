/*
 * Holds one linked bank account read from optional JSON keys, plus a selected flag that the JSON
 * never sets and only setSelected changes.
 */
package payment;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BankAccount implements Serializable {
    public boolean selected;
    /**
     * last4Code and bankAccountTitle default to empty strings, so a missing key never leaves them
     * null; id has no default and stays null.
     */
    public String last4Code = "";
    public String bankAccountTitle = "";
    public String id;

    public BankAccount(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("id")) {
            id = jsonObject.getString("id");
        }
        if (jsonObject.has("last_4_code")) {
            last4Code = jsonObject.getString("last_4_code");
        }
        if (jsonObject.has("bank_account_title")) {
            bankAccountTitle = jsonObject.getString("bank_account_title");
        }
    }

    public String getId() {
        return id;
    }

    public String getBankAccountTitle() {
        return bankAccountTitle;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
