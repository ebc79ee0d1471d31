/*
 * A text view that, in each of its three constructors, sets its typeface from a bundled Lato font
 * asset once the parent constructor has run. Font loading is skipped while the view is drawn in
 * the layout editor.
 */
package com.seltenia.View;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LatoTextView extends AppCompatTextView {

    public LatoTextView(Context context) {
        super(context);
        applyLatoFont(context);
    }

    public LatoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyLatoFont(context);
    }

    public LatoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyLatoFont(context);
    }

    public final void applyLatoFont(Context context) {
        // Edit mode is true when the IDE layout preview draws the view, and there the default
        // typeface is kept.
        if (!this.isInEditMode()) {
            // Every call builds a new Typeface from the asset, so each instance loads the font
            // file again.
            Typeface tf = Typeface
                    .createFromAsset(context.getAssets(), "fonts/Lato-Regular.ttf");
            this.setTypeface(tf);
        }
    }

}
