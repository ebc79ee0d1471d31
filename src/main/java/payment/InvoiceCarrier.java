/*
 * Holds the carrier_id read from an invoice_carrier JSON object; carrierId stays null when the key
 * is absent.
 */
package payment;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceCarrier implements Serializable {
    public String carrierId;

    public InvoiceCarrier(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("carrier_id")) {
            carrierId = jsonObject.getString("carrier_id");
        }
    }

    public String getCarrierId() {
        return carrierId;
    }
}
