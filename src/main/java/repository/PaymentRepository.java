package repository;

import java.util.ArrayList;
import java.util.List;

import payment.CreditCard;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;

/**
 * Reads the cards kept in the SDK's PaymentInfo (LorsaTraUniversalSDK.getPaymentInfo).
 */
public class PaymentRepository {
    public static PaymentRepository instance = null;

    public static PaymentRepository getInstance() {
        return instance == null ? (instance = new PaymentRepository()) : instance;
    }

    /**
     * The cards usable for this payment (filtered by the limit banks).
     */
    public ArrayList getCreditCards() {
        return LorsaTraUniversalSDK.getPaymentInfo().getAvailableCards();
    }

    /**
     * Every stored card, or null when no cards key was parsed.
     */
    public ArrayList getCards() {
        return LorsaTraUniversalSDK.getPaymentInfo().creditCards;
    }

    public CreditCard getDefaultCard(List cards, boolean firstIfNone) {
        return findDefaultCard(cards, firstIfNone);
    }

    /**
     * The card whose is_default is "1"; with none, the first card when firstIfNone, else null.
     */
    public CreditCard findDefaultCard(List cards, boolean firstIfNone) {
        if (cards == null || cards.isEmpty()) return null;
        for (Object card : cards) {
            if ("1".equals(((CreditCard) card).getDefaultFlag())) return (CreditCard) card;
        }
        return firstIfNone ? (CreditCard) cards.get(0) : null;
    }
}
