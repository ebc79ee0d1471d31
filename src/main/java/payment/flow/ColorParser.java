/*
 * Parses a color string and falls back to a second string when the first is invalid; an invalid
 * fallback still throws IllegalArgumentException.
 */
package payment.flow;

import android.graphics.Color;

import java.text.SimpleDateFormat;

public abstract class ColorParser {
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static int parseColor(String str, String str2) {
        try {
            return Color.parseColor(str);
        } catch (IllegalArgumentException unused) {
            return Color.parseColor(str2);
        }
    }
}
