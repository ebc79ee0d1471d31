package lorsatra.payment;

import java.io.Serializable;

/**
 * Holds the five values of a card to add: its number, expiry year and month, CVV and the holder's
 * id. The four card values are StringBuffers and are stored as given, so the caller can still
 * change them afterwards.
 */
public class PaymentParams implements Serializable {

    public StringBuffer cardNo;
    public StringBuffer cvv;
    public StringBuffer validMonth;
    public StringBuffer validYear;
    public String cid;

    /**
     * The parameter order differs from the field order: validYear is second and cvv is fourth.
     * Callers must follow this signature, not the field list.
     */
    public PaymentParams(StringBuffer cardNo, StringBuffer validYear, StringBuffer validMonth, StringBuffer cvv, String cid) {
        setCardNo(cardNo);
        setValidYear(validYear);
        setValidMonth(validMonth);
        setCvv(cvv);
        setCid(cid);
    }

    public StringBuffer getCardNo() {
        return cardNo;
    }

    public final void setCardNo(StringBuffer cardNo) {
        this.cardNo = cardNo;
    }

    public StringBuffer getCvv() {
        return cvv;
    }

    public final void setCvv(StringBuffer cvv) {
        this.cvv = cvv;
    }

    public StringBuffer getValidMonth() {
        return validMonth;
    }

    public final void setValidMonth(StringBuffer validMonth) {
        this.validMonth = validMonth;
    }

    public StringBuffer getValidYear() {
        return validYear;
    }

    public final void setValidYear(StringBuffer validYear) {
        this.validYear = validYear;
    }

    public final void setCid(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return this.cid;
    }

    /**
     * Every check runs, so the result is true if any card value is null or empty, or the cid is
     * empty.
     */
    public boolean isIncomplete() {
        boolean isIncomplete = false;

        if (cardNo == null || cardNo.length() == 0) {
            isIncomplete = true;
        }

        if (validYear == null || validYear.length() == 0) {
            isIncomplete = true;
        }

        if (validMonth == null || validMonth.length() == 0) {
            isIncomplete = true;
        }

        if (cvv == null || cvv.length() == 0) {
            isIncomplete = true;
        }

        if (cid.isEmpty()) {
            isIncomplete = true;
        }

        return isIncomplete;
    }
}
