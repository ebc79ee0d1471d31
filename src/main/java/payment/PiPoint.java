/*
 * Holds the user's point total and stats id from optional JSON keys. The total defaults to 0, and
 * getTotalPointsText returns it as decimal text.
 */
package payment;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PiPoint implements Serializable {

    public int totalPoints = 0;
    public String pointsStatsId;

    public PiPoint(JSONObject jsonObject) throws JSONException {
        if(jsonObject.has("total_points")){
            // getInt throws JSONException when total_points is not numeric, unlike the optInt that
            // PointProvider uses for amount.
            totalPoints = jsonObject.getInt("total_points");
        }
        if(jsonObject.has("points_stats_id")){
            pointsStatsId = jsonObject.getString("points_stats_id");
        }
    }

    public int getTotalPoints() {
        return totalPoints;
    }
    public String getTotalPointsText() {
        return "" + totalPoints;
    }
    public String getPointsStatsId() {
        return pointsStatsId;
    }
}
