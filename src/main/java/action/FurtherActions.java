/*
 * Reads the further_actions array of a response into a list of strings. When the array is not
 * empty, it also stores the array's length as text in the SDK preferences.
 */
package action;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;

public class FurtherActions implements Serializable {

    public ArrayList actions = new ArrayList();

    public FurtherActions(JSONObject object) throws JSONException {
        JSONArray fartherActions = object.getJSONArray("further_actions");
        // An empty array leaves actions empty and writes no count, so this constructor does not
        // change whatever count the preferences already hold.
        if(fartherActions.length() != 0){
            // IMPORTANT: save further_actions count
            LorsaTraUniversalSDK.getPreferences().putString("PREFS_FURTHER_ACTIONS_COUNT", String.valueOf(fartherActions.length()));

            for(int i = 0; i < fartherActions.length(); i++){
                actions.add(fartherActions.getString(i));
            }
        }
    }

    public ArrayList getActions() {
        return actions;
    }
}
