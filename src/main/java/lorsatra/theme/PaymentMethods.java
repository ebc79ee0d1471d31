/*
 * Chooses which payment method identifiers to offer: the SDK's payment sort when it has entries,
 * otherwise a fixed default list of credit card and account links.
 */
package lorsatra.theme;

import java.util.ArrayList;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;

public abstract class PaymentMethods {

    public static final ArrayList defaultMethods = new ArrayList<String>() {{
        add("credit_card");
        add("account_links");
    }};

    public static ArrayList getDefaultMethods() {
        return defaultMethods;
    }

    public static ArrayList getPaymentMethods() {
        ArrayList paymentMethods = LorsaTraUniversalSDK.getPaymentInfo().getPaymentSort();
        return (paymentMethods == null || paymentMethods.size() < 1) ? getDefaultMethods() : paymentMethods;
    }

}
