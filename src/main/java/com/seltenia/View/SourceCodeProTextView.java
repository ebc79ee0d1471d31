/*
 * A text view whose three constructors each call applyFont after the superclass constructor.
 * Because of that order, the font loaded from the app's assets replaces any typeface the
 * superclass set from XML attributes.
 */
package com.seltenia.View;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SourceCodeProTextView extends AppCompatTextView {

    public SourceCodeProTextView(Context context) {
        super(context);

        applyFont(context);
    }

    public SourceCodeProTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyFont(context);
    }

    public SourceCodeProTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        applyFont(context);
    }

    private void applyFont(Context context) {

        // The font asset is only loaded at runtime. In the layout editor's preview, isInEditMode
        // is true, so the view keeps its default typeface.
        if (isInEditMode() == false) {

            Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/SourceCodePro.ttf");

            setTypeface(myTypeface);
        }
    }
}
