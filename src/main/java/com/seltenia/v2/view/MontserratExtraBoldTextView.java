/*
 * An AppCompatTextView that sets the Montserrat ExtraBold font file from assets and turns off font
 * padding, except in layout-editor preview. getTypeface loads the file on its first call and keeps
 * it in a static field, so all instances share one Typeface. The Context of that first call
 * supplies the assets; later calls ignore their Context.
 */
package com.seltenia.v2.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MontserratExtraBoldTextView extends AppCompatTextView {
    public static Typeface cachedTypeface = null;

    public MontserratExtraBoldTextView(Context context) {
        super(context);

        applyFont(context);
    }

    public MontserratExtraBoldTextView(Context context, AttributeSet attrs){
        super(context, attrs);

        applyFont(context);
    }

    public MontserratExtraBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        applyFont(context);
    }

    public static Typeface getTypeface(Context context){
        if(cachedTypeface == null)
            cachedTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-ExtraBold.ttf");
        return cachedTypeface;
    }

    private void applyFont(Context context) {
        if(!isInEditMode()) {
            setIncludeFontPadding(false);

            setTypeface(getTypeface(context));
        }
    }
}
