/*
 * A text view built on OlisTextView that applies the Montserrat Regular font file from assets and
 * turns off font padding, except in layout-editor preview. getTypeface loads the file on first use
 * and keeps it in a static field. MontserratRegularEditText reads the same field, so every view of
 * this weight shares one instance.
 */
package com.seltenia.v2.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class MontserratRegularTextView extends OlisTextView {
    public static Typeface cachedTypeface = null;

    public MontserratRegularTextView(Context context) {
        super(context);

        applyFont(context);
    }

    public MontserratRegularTextView(Context context, AttributeSet attrs){
        super(context, attrs);

        applyFont(context);
    }

    public MontserratRegularTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        applyFont(context);
    }

    public static Typeface getTypeface(Context context){
        if(cachedTypeface == null)
            cachedTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Regular.ttf");
        return cachedTypeface;
    }

    private void applyFont(Context context) {
        if(!isInEditMode()) {
            setIncludeFontPadding(false);

            setTypeface(getTypeface(context));
        }
    }
}
