package repository;

import barcode.BarcodeToken;

import lorsatra.payment.KeyValue;

/**
 * Builds the offline barcode text: key is the payment code followed by the token's code, value is
 * the payment type letter. BarCodeActivity encodes key + value.
 */
public class BarcodeFactory {
    public static BarcodeFactory instance = null;

    public static BarcodeFactory getInstance() {
        return instance == null ? (instance = new BarcodeFactory()) : instance;
    }

    public KeyValue create(String paymentCode, String paymentType, BarcodeToken otpItem) {
        KeyValue data = new KeyValue();
        data.setKey(paymentCode + otpItem.getCode());
        if (paymentType != null) data.setValue(paymentType);
        return data;
    }
}
