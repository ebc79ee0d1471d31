/*
 * A text view that uses the Space Mono regular font from the app assets, with font padding turned
 * off. The typeface is loaded on first use and kept in a static field shared by every instance and
 * by callers of getTypeface.
 */
package com.seltenia.v2.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SpaceMonoRegularTextView extends AppCompatTextView {

    public static Typeface typeface;

    public SpaceMonoRegularTextView(Context context) {
        super(context);
        applyStyle(context);
    }

    public SpaceMonoRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle(context);
    }

    public SpaceMonoRegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle(context);
    }

    public static Typeface getTypeface(Context context) {
        // Only the first call reads the asset; later calls, from any context, return the cached
        // typeface.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/SpaceMono-Regular.ttf");
        }
        return typeface;
    }

    private void applyStyle(Context context) {
        if (!isInEditMode()) {
            // Turning font padding off removes the extra space TextView adds above and below the
            // glyphs.
            setIncludeFontPadding(false);
            setTypeface(getTypeface(context));
        }
    }
}
