/*
 * Reads a bill from JSON into string fields and four flags for the payment methods the bill
 * allows. getPaymentState then uses those flags and the SDK's shared PaymentInfo to decide whether
 * the user can pay now. When the bill allows credit cards, the constructor also replaces that
 * PaymentInfo's limit banks. Card availability therefore depends on the most recent bill that had
 * a credit_card entry. Nearly every key is required; only receiver_user_id and other_data are
 * optional.
 */
package bill;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import payment.PaymentInfo;
import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;

public class BillInfo implements Serializable {
    public String vendor;
    public String storeName;
    public String avatar;
    public String storeNo;
    public String payExpiredAt;
    public String enterpriseBillId;
    public String partnerBillInfoText;
    public String billAmount;
    public String currencyText;
    public String payInfoText;
    public String returnUrl;
    /**
     * Raw text of is_allowed_input_money, kept as a string and not converted to a boolean.
     */
    public String inputAllowed;
    public String inputMaxMoney;
    public String receiverUserId;
    public String loveAccount;
    public String message;
    /**
     * Holds the other_data object re-serialized with JSONObject.toString, or null when the key is
     * absent; other_data must be a JSON object, not plain text.
     */
    public String otherData;

    public boolean paymentFlag = false;
    /**
     * The allow flags start false, and only the constructor sets them true, when
     * allow_payment_methods has the matching key. For pipoint and account_links the key's value is
     * never looked at, only its presence.
     */
    public boolean creditCardAllowed = false;
    public boolean pipointAllowed = false;
    public boolean accountLinksAllowed = false;

    public void setAccountLinksAllowed(boolean accountLinksAllowed) {
        this.accountLinksAllowed = accountLinksAllowed;
    }

    public String getBillAmount() {
        return billAmount;
    }

    public void setPipointAllowed(boolean pipointAllowed) {
        this.pipointAllowed = pipointAllowed;
    }

    public void setEnterpriseBillId(String enterpriseBillId) {
        this.enterpriseBillId = enterpriseBillId;
    }

    public String getInputAllowed() {
        return inputAllowed;
    }

    public void setInputAllowed(String inputAllowed) {
        this.inputAllowed = inputAllowed;
    }

    public String getOtherData() {
        return otherData;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReceiverUserId() {
        return receiverUserId;
    }

    public void setPayExpiredAt(String payExpiredAt) {
        this.payExpiredAt = payExpiredAt;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setReceiverUserId(String receiverUserId) {
        this.receiverUserId = receiverUserId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setCreditCardAllowed(boolean creditCardAllowed) {
        this.creditCardAllowed = creditCardAllowed;
    }

    public String getCurrencyText() {
        return currencyText;
    }

    public String getInputMaxMoney() {
        return inputMaxMoney;
    }

    public String getMessage() {
        return message;
    }

    public void setInputMaxMoney(String inputMaxMoney) {
        this.inputMaxMoney = inputMaxMoney;
    }

    public String getPartnerBillInfoText() {
        return partnerBillInfoText;
    }

    public void setPartnerBillInfoText(String partnerBillInfoText) {
        this.partnerBillInfoText = partnerBillInfoText;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getVendor() {
        return vendor;
    }

    public boolean isAccountLinksAllowed() {
        return accountLinksAllowed;
    }

    public boolean isCreditCardAllowed() {
        return creditCardAllowed;
    }

    public boolean isPipointAllowed() {
        return pipointAllowed;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    public void setCurrencyText(String currencyText) {
        this.currencyText = currencyText;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public final void setOtherData(String otherData) {
        this.otherData = otherData;
    }

    public void setLoveAccount(String loveAccount) {
        this.loveAccount = loveAccount;
    }

    public String getPayInfoText() {
        return payInfoText;
    }

    public void setPayInfoText(String payInfoText) {
        this.payInfoText = payInfoText;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    /**
     * Returns one of three strings. TRUE when account links are allowed and a linked account
     * exists. Otherwise, if cards are allowed and the payment info had a cards list: TRUE when a
     * card from an allowed bank exists, or CAN_NEW_CREDITCARD when none does but fewer than six
     * cards are stored. FALSE in every other case.
     */
    public String getPaymentState() {
        PaymentInfo paymentInfo = LorsaTraUniversalSDK.getPaymentInfo();
        ArrayList availableCards = null;
        String flag = "FALSE";
        // Linked accounts take precedence: once flag is TRUE, the card branch below is skipped
        // entirely.
        if ((isAccountLinksAllowed()) && (paymentInfo.getLinkedAccounts() != null) && (paymentInfo.getLinkedAccounts().size() > 0)) {
            flag = "TRUE";
        }
        // Example: cards allowed, limit banks [012], two stored cards from bank 005.
        // availableCards is then empty and canAddCard sees 2 < 6, so the result is
        // CAN_NEW_CREDITCARD.
        if ((!flag.equals("TRUE")) && (isCreditCardAllowed()) && (paymentInfo.isCardsIncluded())) {
            availableCards = paymentInfo.getAvailableCards();
            if ((availableCards != null) && (availableCards.size() > 0)) {
                flag = "TRUE";
            } else if (paymentInfo.canAddCard()) {
                flag = "CAN_NEW_CREDITCARD";
            }
        }
        return flag;
    }

    /**
     * Each getString call throws JSONException when its key is missing. So a response lacking any
     * of these fifteen keys fails before a single payment flag is set; allow_payment_methods is
     * required too.
     */
    public BillInfo(JSONObject object) throws JSONException {
        setPayExpiredAt(object.getString("pay_expired_at"));
        setStoreName(object.getString("store_name"));
        setVendor(object.getString("vendor"));
        setAvatar(object.getString("avatar"));
        setStoreNo(object.getString("store_no"));
        setEnterpriseBillId(object.getString("enterprise_bill_id"));
        setPartnerBillInfoText(object.getString("partner_bill_info_text"));
        setBillAmount(object.getString("bill_amount"));
        setCurrencyText(object.getString("currency_text"));
        setPayInfoText(object.getString("pay_info_text"));
        setInputAllowed(object.getString("is_allowed_input_money"));
        setLoveAccount(object.getString("is_love_account"));
        setInputMaxMoney(object.getString("input_max_money"));
        setMessage(object.getString("message"));
        setReturnUrl(object.getString("return_url"));
        if (object.has("receiver_user_id")) {
            setReceiverUserId(object.getString("receiver_user_id"));
        }
        // The credit_card branch replaces limitBanks on this shared object. When the bill has no
        // credit_card entry, the limitBanks left by an earlier bill stay in place.
        PaymentInfo paymentInfo = LorsaTraUniversalSDK.getPaymentInfo();
        if (object.getJSONObject("allow_payment_methods").has("credit_card")) {
            setCreditCardAllowed(true);
            // The credit_card value is read as a string and parsed again as a JSON array of bank
            // objects. setLimitBanks catches its own errors, but text that is not a valid array
            // makes the JSONArray constructor throw here, after creditCardAllowed is already true.
            paymentInfo.setLimitBanks(new JSONArray(object.getJSONObject("allow_payment_methods").getString("credit_card")));
        }
        if (object.getJSONObject("allow_payment_methods").has("pipoint")) {
            setPipointAllowed(true);
        }
        if (object.getJSONObject("allow_payment_methods").has("account_links")) {
            setAccountLinksAllowed(true);
        }
        if (object.has("other_data")) {
            setOtherData(object.getJSONObject("other_data").toString());
        }

    }
}
