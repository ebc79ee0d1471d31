package lorsatra.payment;

import java.io.Serializable;

/**
 * Holds the five values needed to start a payment. The URLs and the pay code are StringBuffers and
 * are stored as given, so the caller can still change them afterwards.
 */
public class PaymentParams implements Serializable {

    public StringBuffer payCode;
    public StringBuffer notifyUrl;
    public StringBuffer returnUrl;
    public StringBuffer payUrl;
    public String message;

    /**
     * The parameter order differs from the field order: payUrl is second and notifyUrl is fourth.
     * Callers must follow this signature, not the field list.
     */
    public PaymentParams(StringBuffer payCode, StringBuffer payUrl, StringBuffer returnUrl, StringBuffer notifyUrl, String message) {
        setPayCode(payCode);
        setPayUrl(payUrl);
        setReturnUrl(returnUrl);
        setNotifyUrl(notifyUrl);
        setMessage(message);
    }

    public StringBuffer getPayCode() {
        return payCode;
    }

    public final void setPayCode(StringBuffer payCode) {
        this.payCode = payCode;
    }

    public StringBuffer getNotifyUrl() {
        return notifyUrl;
    }

    public final void setNotifyUrl(StringBuffer notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public StringBuffer getReturnUrl() {
        return returnUrl;
    }

    public final void setReturnUrl(StringBuffer returnUrl) {
        this.returnUrl = returnUrl;
    }

    public StringBuffer getPayUrl() {
        return payUrl;
    }

    public final void setPayUrl(StringBuffer payUrl) {
        this.payUrl = payUrl;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Every check runs, so the result is true if any URL or the pay code is null or empty, or the
     * message is empty.
     */
    public boolean isIncomplete() {
        boolean isIncomplete = false;

        if (payCode == null || payCode.length() == 0) {
            isIncomplete = true;
        }

        if (payUrl == null || payUrl.length() == 0) {
            isIncomplete = true;
        }

        if (returnUrl == null || returnUrl.length() == 0) {
            isIncomplete = true;
        }

        if (notifyUrl == null || notifyUrl.length() == 0) {
            isIncomplete = true;
        }

        if (message.isEmpty()) {
            isIncomplete = true;
        }

        return isIncomplete;
    }
}
