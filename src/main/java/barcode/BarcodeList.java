/*
 * Builds a list of BarcodeToken objects from the paybarcode array of a response, one token per
 * element, in array order.
 */
package barcode;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BarcodeList implements Serializable {
    /**
     * Stays null rather than empty when the response has no paybarcode key, so callers of
     * getBarcodes must handle null.
     */
    public ArrayList barcodes = null;

    public BarcodeList(JSONObject object) throws JSONException {
        if (object.has("paybarcode")) {
            barcodes = new ArrayList();
            JSONArray array = object.getJSONArray("paybarcode");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                barcodes.add(new BarcodeToken(obj));
            }
        }
    }

    public ArrayList getBarcodes() {
        return barcodes;
    }
}
