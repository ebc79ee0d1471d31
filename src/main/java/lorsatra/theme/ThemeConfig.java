/*
 * Holds the theme colours and switches as strings with built-in defaults, shared through a lazily
 * created instance from getInstance. updateFromJson overlays values from a server JSON object, and
 * reset drops the instance so the next getInstance starts from defaults. Colour getters parse the
 * stored string with ColorParser and a fallback, flag getters treat only "1" as on, and the points
 * switch is also persisted in the SDK's points store.
 */
package lorsatra.theme;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import payment.flow.ColorParser;

import org.json.JSONObject;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;
import tw.com.quavazo.android.pipayuniversalsdk.R;

public class ThemeConfig {
    public String navigationBarColor = "#1da7fc";
    public String navigationTextColor = "#ffffff";
    public String navigationButtonColor = "#ffffff";

    public String buttonBgColor = "#1da7fc";
    public String buttonTextColor = "#ffffff";
    public String switchOnColor = "#1da7fc";
    public String paymentCodeColor = "#1da7fc";
    public String partnerColor = "#1da7fc";

    /**
     * Only the exact string "1" counts as on in the matching is* getters.
     */
    public String switchOnByUser = "0";
    public String showResult = "1";
    public String payByPi = "1";
    public String pointsSwitch = "0";
    public String showPiIcon = "1";
    public String font = "";
    /**
     * Read as dp and parsed to a float in createRoundedBackground.
     */
    public String cornerRadius = "0.1";

    public static ThemeConfig instance;

    public ThemeConfig() {

    }

    public static void reset() {
        instance = null;
    }

    /**
     * optString falls back to the current value, so absent keys keep what is already set.
     * switchOnByUser must be read before the points switch below, which depends on it. An
     * exception is logged and leaves the fields updated before it in place.
     */
    public void updateFromJson(JSONObject data) {
        try {
            switchOnByUser = data.optString("switch_on_by_user", switchOnByUser);
            showResult = data.optString("show_result", showResult);
            payByPi = data.optString("pay_by_pi", payByPi);
            showPiIcon = data.optString("show_pi_icon", showPiIcon);
            font = data.optString("font", font);
            cornerRadius = data.optString("corner_radius", cornerRadius);

            if (isSwitchOnByUser()) {
                // When the user may switch, a stored "PREFS_POINTS" value wins; the JSON
                // "switch_on" value, or the current one, is only the default when nothing is
                // stored.
                pointsSwitch = LorsaTraUniversalSDK.getSdkInstance().createPointsStore().getString("PREFS_POINTS", data.optString("switch_on", pointsSwitch));
            } else {
                pointsSwitch = "0";
            }

            // Without a "color" object every colour keeps its current value.
            if (data.has("color")) {
                JSONObject colorObj = data.getJSONObject("color");

                navigationBarColor = colorObj.optString("navigation_bar", navigationBarColor);
                navigationTextColor = colorObj.optString("navigation_text", navigationTextColor);
                navigationButtonColor = colorObj.optString("navigation_button", navigationButtonColor);
                buttonBgColor = colorObj.optString("button_bg", buttonBgColor);
                buttonTextColor = colorObj.optString("button_text", buttonTextColor);
                switchOnColor = colorObj.optString("switch_on", switchOnColor);
                paymentCodeColor = colorObj.optString("payment_code", paymentCodeColor);
                partnerColor = colorObj.optString("partner_color", partnerColor);
            }
        } catch (Exception e) {
            LorsaTraUniversalSDK.logError(e.getMessage());
        }
    }

    /**
     * The radius is scale times cornerRadius converted from dp to pixels: "0.1" with scale 10 at
     * density 2 gives 10 × 0.2 = 2 px. An unparsable value falls back to 0.05 dp.
     */
    public static GradientDrawable createRoundedBackground(Context context, int scale) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(getInstance().getButtonBgColor());
        float cornerRadius = .05f;

        try {
            cornerRadius = Float.parseFloat(getInstance().getCornerRadius());
        } catch (NumberFormatException error) {
            // keep the default radius
        }

        gradientDrawable.setCornerRadius(scale * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadius, context.getResources().getDisplayMetrics()));
        return gradientDrawable;
    }

    /**
     * The typeface is swapped only when font is exactly "montserrat" and the current style is
     * exactly BOLD; otherwise the text view is left unchanged.
     */
    public static void applyFont(Context context, TextView textView) {
        if (ThemeConfig.getInstance().getFont().equals("montserrat")) {
            if(textView.getTypeface() != null) {
                if (textView.getTypeface().getStyle() == Typeface.BOLD) {
                    textView.setTypeface(ResourcesCompat.getFont(context, R.font.pi_montserrat_bold));
                }
            }
        }
    }

    public void setSwitchOnByUser(String switchOnByUserIn) {
        switchOnByUser = switchOnByUserIn;
    }

    /**
     * Persists the choice so a later updateFromJson with switchOnByUser set reads it back.
     */
    public void setPointsSwitch(boolean isOn) {
        pointsSwitch = isOn ? "1" : "0";
        LorsaTraUniversalSDK.getSdkInstance().createPointsStore().putString("PREFS_POINTS", isOn ? "1" : "0");
    }

    /**
     * Creates the shared instance on first use.
     */
    public static ThemeConfig getInstance() {
        return instance == null ? (instance = new ThemeConfig()) : instance;
    }

    /**
     * The fallback colour matches the field's default, so an unparsable string renders the same as
     * no setting.
     */
    public int getButtonBgColor() {
        return ColorParser.parseColor(buttonBgColor, "#1da7fc");
    }

    public int getButtonTextColor() {
        return ColorParser.parseColor(buttonTextColor, "#ffffff");
    }

    public String getCornerRadius() {
        return cornerRadius;
    }

    public String getFont() {
        return font;
    }

    public int getNavigationBarColor() {
        return ColorParser.parseColor(navigationBarColor, "#1da7fc");
    }

    public int getNavigationTextColor() {
        return ColorParser.parseColor(navigationTextColor, "#ffffff");
    }

    public int getNavigationButtonColor() {
        return ColorParser.parseColor(navigationButtonColor, "#ffffff");
    }

    public int getPartnerColor() {
        return ColorParser.parseColor(partnerColor, "#1da7fc");
    }

    public boolean isPayByPi() {
        return payByPi.equals("1");
    }

    public int getPaymentCodeColor() {
        return ColorParser.parseColor(paymentCodeColor, "#1da7fc");
    }

    public boolean isShowPiIcon() {
        return showPiIcon.equals("1");
    }

    public boolean isShowResult() {
        return showResult.equals("1");
    }

    public boolean isPointsSwitchOn() {
        return pointsSwitch.equals("1");
    }

    public boolean isSwitchOnByUser() {
        return switchOnByUser.equals("1");
    }

    public int getSwitchOnColor() {
        return ColorParser.parseColor(switchOnColor, "#1da7fc");
    }

    /**
     * Compares the raw string, so only the exact lowercase "#000000" matches.
     */
    public boolean isPartnerBlack() {
        return partnerColor.equals("#000000");
    }
}
