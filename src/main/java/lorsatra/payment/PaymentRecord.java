/*
 * Holds the display texts and amount of one payment result, filled from a JSON object by parseJson
 * and read back through getters. All values are kept as strings except money, which is parsed to
 * an int.
 */
package lorsatra.payment;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentRecord implements Serializable {
    /**
     * Defaults to "1"; parseJson does not set it.
     */
    public String formatVersion = "1";
    public String message;

    /**
     * Each text field holds the JSON string exactly as received; no formatting is done here.
     */
    public String paidAtText;
    public String paymentMoney;
    public String paymentMoneyText;
    public String pipointSubtotal;
    public String pipointSubtotalText;
    public String realPaymentMoneyText;
    public String receiverRoleText;
    public String receiverRoleTitle;

    public String moneyText;
    public String paymentMethodText;

    /**
     * Stays 0 until a non-empty "money" value is parsed.
     */
    public int money;

    public PaymentRecord() {

    }

    /**
     * Each key is checked with has before it is read, so a missing key leaves the field at its
     * current value and a second call merges into the first. A JSONException from getString
     * propagates and leaves the fields set before it in place.
     */
    public void parseJson(JSONObject result) throws JSONException {
        if (result.has("paid_at_text")) {
            this.setPaidAtText(result.getString("paid_at_text"));
        }
        if (result.has("payment_money")) {
            this.setPaymentMoney(result.getString("payment_money"));
        }
        if (result.has("payment_money_text")) {
            this.setPaymentMoneyText(result.getString("payment_money_text"));
        }
        if (result.has("receiver_role_title")) {
            this.setReceiverRoleTitle(result.getString("receiver_role_title"));
        }
        if (result.has("receiver_role_text")) {
            this.setReceiverRoleText(result.getString("receiver_role_text"));
        }
        if (result.has("payment_method_text")) {
            this.setPaymentMethodText(result.getString("payment_method_text"));
        }
        // "money" arrives as a string: "150" sets money to 150, an empty string leaves it
        // unchanged, and a non-numeric string makes Integer.parseInt throw NumberFormatException.
        if (result.has("money")) {
            String moneyStr = result.getString("money");
            if (!TextUtils.isEmpty(moneyStr)) {
                this.setMoney(Integer.parseInt(moneyStr));
            }
        }
        if (result.has("money_text")) {
            this.setMoneyText(result.getString("money_text"));
        }
        if (result.has("payment_pipoint_subtotal")) {
            this.setPipointSubtotal(result.getString("payment_pipoint_subtotal"));
        }
        if (result.has("payment_pipoint_subtotal_text")) {
            this.setPipointSubtotalText(result.getString("payment_pipoint_subtotal_text"));
        }
        if (result.has("real_payment_money_text")) {
            this.setRealPaymentMoneyText(result.getString("real_payment_money_text"));
        }
        if (result.has("message")) {
            this.setMessage(result.getString("message"));
        }
    }

    public int getMoney() {
        return this.money;
    }

    public void setPaidAtText(String paidAtTextIn) {
        this.paidAtText = paidAtTextIn;
    }

    public String getPaidAtText() {
        return this.paidAtText;
    }

    public void setPaymentMoney(String paymentMoneyIn) {
        this.paymentMoney = paymentMoneyIn;
    }

    public String getPaymentMoneyText() { return this.paymentMoneyText; }

    public String getPipointSubtotal() {
        return this.pipointSubtotal;
    }

    public String getPipointSubtotalText() {
        return this.pipointSubtotalText;
    }

    public String getRealPaymentMoneyText() {
        return this.realPaymentMoneyText;
    }

    public String getReceiverRoleText() {
        return this.receiverRoleText;
    }

    public String getReceiverRoleTitle() {
        return this.receiverRoleTitle;
    }

    public void setMoneyText(String moneyTextIn) { this.moneyText = moneyTextIn; }

    public String getMoneyText() {
        return moneyText;
    }

    public void setPaymentMethodText(String paymentMethodTextIn) { this.paymentMethodText = paymentMethodTextIn; }

    public String getPaymentMethodText() {
        return paymentMethodText;
    }

    public void setPaymentMoneyText(String paymentMoneyTextIn) { this.paymentMoneyText = paymentMoneyTextIn; }

    public void setPipointSubtotal(String subtotalIn) {
        this.pipointSubtotal = subtotalIn;
    }

    public void setPipointSubtotalText(String subtotalTextIn) {
        this.pipointSubtotalText = subtotalTextIn;
    }

    public void setRealPaymentMoneyText(String moneyTextIn) { this.realPaymentMoneyText = moneyTextIn; }

    public void setReceiverRoleText(String receiverRoleTextIn) { this.receiverRoleText = receiverRoleTextIn; }

    public void setReceiverRoleTitle(String receiverRoleTitleIn) { this.receiverRoleTitle = receiverRoleTitleIn; }

    /**
     * Sets the numeric amount directly, bypassing the string parsing in parseJson.
     */
    public void setMoney(int amount) { this.money = amount; }

    public String getMessage() { return message; }

    public void setMessage(String messageIn) { this.message = messageIn; }
}
