/*
 * Holds one partner point balance and its display settings, read from optional JSON keys that each
 * fall back to a preset default. Colors are kept as text and turned into int values through
 * ColorParser with those same defaults. Two string flags become booleans by comparing them with
 * "1".
 */
package payment;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import payment.flow.ColorParser;

public class PointProvider implements Serializable {

    // 夥伴點資訊
    public int amount = 0;
    public String title = "";
    public String subtitle = "";
    public String icon = "";
    public String color = "#1da7fc";
    /**
     * Stays "0" unless is_editable is present, so isEditable is false by default.
     */
    public String editable = "0";
    public String id = "";
    public String pointProviderId = "";
    /**
     * Defaults to the same text as color.
     */
    public String initialSymbol = "#1da7fc";
    public String titleColor = "#969696";
    public String subtitleColor = "#969696";
    public String priority = "1"; // 1-優先使用

    public PointProvider(JSONObject jsonObject) throws JSONException{
        if (jsonObject.has("id")) {
            id = jsonObject.getString("id");
        }
        if (jsonObject.has("point_provider_id")) {
            pointProviderId = jsonObject.getString("point_provider_id");
        }
        if (jsonObject.has("amount")) {
            // optInt yields 0 when amount is present but not a number, so a bad value reads as a
            // zero balance instead of failing.
            amount = jsonObject.optInt("amount", 0);
        }
        if (jsonObject.has("title")) {
            title = jsonObject.getString("title");
        }
        if (jsonObject.has("subtitle")) {
            subtitle = jsonObject.getString("subtitle");
        }
        if (jsonObject.has("icon")) {
            icon = jsonObject.getString("icon");
        }
        if (jsonObject.has("color")) {
            color = jsonObject.getString("color");
        }
        if (jsonObject.has("is_editable")) {
            editable = jsonObject.getString("is_editable");
        }
        if (jsonObject.has("initial_symbol")) {
            initialSymbol = jsonObject.getString("initial_symbol");
        }
        if (jsonObject.has("title_color")) {
            titleColor = jsonObject.getString("title_color");
        }
        if (jsonObject.has("subtitle_color")) {
            subtitleColor = jsonObject.getString("subtitle_color");
        }
        if (jsonObject.has("priority")) {
            priority = jsonObject.getString("priority");
        }
    }

    public String getAmountText() {
        return "" + amount;
    }

    /**
     * Passes the field's own default text as the fallback argument to ColorParser.parseColor; the
     * two getters below follow the same pattern.
     */
    public int getColorValue() {
        return ColorParser.parseColor(color, "#1da7fc");
    }

    public int getTitleColorValue() {
        return ColorParser.parseColor(titleColor, "#969696");
    }

    public int getSubtitleColorValue() {
        return ColorParser.parseColor(subtitleColor, "#969696");
    }

    public String getIcon() {
        return icon;
    }

    public int getAmount() {
        return amount;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Only exactly "1" counts; values such as "true" or "01" give false.
     */
    public boolean isEditable() {
        return editable.equals("1");
    }

    public String getId() {
        return id;
    }

    public String getPointProviderId() {
        return pointProviderId;
    }

    public String getInitialSymbol() {
        return initialSymbol;
    }

    /**
     * Same rule as isEditable. Because priority defaults to "1", a provider without the key is
     * treated as priority.
     */
    public boolean isPriority() {
        return priority.equals("1");
    }
}
