/*
 * Parses the user's payment-methods response into linked bank accounts, up to six credit cards,
 * two point balances, barcode and finger settings, and an invoice carrier. The constructor fills
 * each part only when its key is present. updateFromJson and clearPoints later refresh or drop
 * just the two point balances. Card queries combine creditCards with limitBanks: getAvailableCards
 * filters by bank code, getLimitBankNames joins the bank names, and canAddCard checks the six-card
 * cap.
 */
package payment;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;

/**
 * The user's payment methods. One instance is shared through LorsaTraUniversalSDK.getPaymentInfo,
 * and BillInfo writes limitBanks into it.
 */
public class PaymentInfo implements Serializable {

    /**
     * These lists stay null, not empty, when their key is missing from the constructor's JSON.
     */
    public ArrayList linkedAccounts = null;
    public ArrayList creditCards = null;
    public ArrayList limitBanks = null;
    public InvoiceCarrier invoiceCarrier;
    public PointProvider pointProvider = null;
    public PiPoint piPoint = null;
    public boolean supportFinger;
    public String paybarcodeType = "";
    public ArrayList paymentSort;
    /**
     * Stays true unless create_credit_card_by_sdk is present.
     */
    public boolean createCreditCardBySdk = true;
    /**
     * Set true only when the response has a cards key, even an empty array.
     * BillInfo.getPaymentState checks it before looking at any cards.
     */
    public boolean cardsIncluded;

    public String getPaybarcodeType() {
        return paybarcodeType;
    }

    /**
     * Unlike the constructor, a missing pipoint or partner_point key here resets the stored value
     * to null, so each call replaces both balances.
     */
    public void updateFromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("pipoint")) {
            // The nested value is read with getString and parsed again into a JSONObject before
            // the point object is built.
            piPoint = new PiPoint(new JSONObject(jsonObject.getString("pipoint")));
            LorsaTraUniversalSDK.logDebug("驗證: pipoint: " + piPoint.getTotalPoints());
        } else {
            piPoint = null;
        }
        if (jsonObject.has("partner_point")) {
            pointProvider = new PointProvider(new JSONObject(jsonObject.getString("partner_point")));
            LorsaTraUniversalSDK.logDebug("驗證: partnerPoint: "+ pointProvider.getAmount());
        } else {
            pointProvider = null;
        }
    }

    public void clearPoints() {
        piPoint = null;
        pointProvider = null;
    }

    public PaymentInfo(JSONObject jsonObject) throws ParseException, JSONException {
        if (jsonObject.has("payment_code_type")) {
            JSONArray codeTypeArray = jsonObject.getJSONArray("payment_code_type");
            if (codeTypeArray.length() > 0) {
                // Only the first entry counts: ["finger", "pin"] gives true, while ["pin",
                // "finger"] gives false.
                supportFinger = codeTypeArray.getString(0).equals("finger");
            } else {
                supportFinger = false;
            }
            LorsaTraUniversalSDK.logDebug("驗證: isSupportFinger: "+ supportFinger);
        }
        if (jsonObject.has("payment_sort")) {
            paymentSort = new ArrayList();
            JSONArray array = jsonObject.getJSONArray("payment_sort");
            for (int i = 0; i < array.length(); i++) {
                paymentSort.add(array.getString(i));
                LorsaTraUniversalSDK.logDebug("驗證: payment_sort: "+ (String) paymentSort.get(i));
            }
        }
        if (jsonObject.has("pipoint")) {
            piPoint = new PiPoint(new JSONObject(jsonObject.getString("pipoint")));
            LorsaTraUniversalSDK.logDebug("驗證: pipoint: " + piPoint.getTotalPoints());
        }
        if (jsonObject.has("account_links")) {
            linkedAccounts = new ArrayList();
            JSONArray jsonArray = jsonObject.getJSONArray("account_links");
            for (int i = 0; i < jsonArray.length(); i++) {
                linkedAccounts.add(new BankAccount(jsonArray.getJSONObject(i)));
                LorsaTraUniversalSDK.logDebug("驗證: account_links: "+ ((BankAccount) linkedAccounts.get(i)).getBankAccountTitle());
            }
        }
        if (jsonObject.has("cards")) {
            cardsIncluded = true;
            creditCards = new ArrayList();
            JSONArray jsonArray = jsonObject.getJSONArray("cards");

            // Cards past the sixth are dropped. With 8 in the array, only indexes 0 to 5 are kept,
            // and canAddCard then reports false.
            int maxTimes = Math.min(jsonArray.length(), 6);
            for (int i = 0; i < maxTimes; i++) {
                creditCards.add(new CreditCard(jsonArray.getJSONObject(i)));
                LorsaTraUniversalSDK.logDebug("驗證: cards: " + ((CreditCard) creditCards.get(i)).getLast4Code());
            }
        }
        if (jsonObject.has("partner_point")) {
            pointProvider = new PointProvider(new JSONObject(jsonObject.getString("partner_point")));
            LorsaTraUniversalSDK.logDebug("驗證: partnerPoint: "+ pointProvider.getAmount());
        }

        if (jsonObject.has("paybarcode_type")) {
            paybarcodeType = jsonObject.getString("paybarcode_type");
            LorsaTraUniversalSDK.logDebug("驗證: payBarcodeType: "+ paybarcodeType);
        }
        if (jsonObject.has("create_credit_card_by_sdk")) {
            createCreditCardBySdk = jsonObject.getBoolean("create_credit_card_by_sdk");
            LorsaTraUniversalSDK.logDebug("驗證: createCreditCardBySdk: "+ createCreditCardBySdk);
        }
        if (jsonObject.has("invoice_carrier")) {
            invoiceCarrier = new InvoiceCarrier(new JSONObject(jsonObject.getString("invoice_carrier")));
            LorsaTraUniversalSDK.logDebug("驗證: InvoiceCarrier: "+ invoiceCarrier.getCarrierId());
        }
    }

    /**
     * Replaces limitBanks with a new list before parsing. When an element fails, the exception is
     * only logged and the banks parsed so far remain, leaving a partial list.
     */
    public void setLimitBanks(JSONArray array) {
        try {
            limitBanks = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                BankInfo bankInfo = new BankInfo(jsonObject);
                limitBanks.add(bankInfo);
            }
        } catch (Exception e) {
            LorsaTraUniversalSDK.logDebug("setLimitCreditCards: " + e.toString());
        }
    }

    /**
     * Returns null for both a missing list and an empty one, so callers only need to check for
     * null.
     */
    public ArrayList getLinkedAccounts() {
        if (linkedAccounts != null && !linkedAccounts.isEmpty()) {
            return linkedAccounts;
        }
        return null;
    }

    public BankAccount getFirstLinkedAccount() {
        if (linkedAccounts != null && !linkedAccounts.isEmpty()) {
            return (BankAccount) linkedAccounts.get(0);
        }
        return null;
    }

    public InvoiceCarrier getInvoiceCarrier() {
        return invoiceCarrier;
    }

    public boolean isCreateCreditCardBySdk() {
        return createCreditCardBySdk;
    }

    public boolean isCardsIncluded() {
        return cardsIncluded;
    }

    public boolean isSupportFinger() {
        return supportFinger;
    }

    /**
     * Six matches the cap applied in the constructor. creditCards is non-null only after a
     * response that had a cards key.
     */
    public boolean canAddCard() {
        return creditCards.size() < 6;
    }

    /**
     * With no limit banks, returns the stored creditCards list itself, possibly null. Otherwise it
     * builds a new list in limit-bank order. Example: limit banks [012, 007] and cards from 007,
     * 012 and 005 give [the 012 card, the 007 card].
     */
    public ArrayList getAvailableCards() {
        ArrayList creditCards = new ArrayList();
        if (limitBanks != null && !limitBanks.isEmpty()) {
            for (int i = 0; i < limitBanks.size(); i++) {
                for (int j = 0; this.creditCards != null && j < this.creditCards.size(); j++) {
                    if (((BankInfo) this.limitBanks.get(i)).getBankCode().equals(((CreditCard) this.creditCards.get(j)).getBankCode()))
                        creditCards.add(this.creditCards.get(j));
                }
            }
        } else {
            return this.creditCards;
        }
        return creditCards;
    }

    /**
     * Joins bank names with the ideographic comma, giving A、B、C for three banks; no limit banks
     * gives an empty string.
     */
    public String getLimitBankNames() {
        StringBuilder sb = new StringBuilder();
        if (limitBanks != null && !limitBanks.isEmpty()) {
            for (int i = 0; i < limitBanks.size(); i++) {
                sb.append(((BankInfo) limitBanks.get(i)).getBankName());
                if (i < limitBanks.size() - 1) {
                    sb.append("、");
                }
            }
        }
        return sb.toString();
    }

    public PointProvider getPointProvider() {
        return pointProvider;
    }

    public ArrayList getPaymentSort() {
        return paymentSort;
    }

    public PiPoint getPiPoint() {
        return piPoint;
    }
}
