/*
 * An AppCompatEditText that, outside layout-editor preview, turns off font padding and uses the
 * typeface cached by MontserratRegularTextView.getTypeface. Edit fields and text views of this
 * weight therefore share one Typeface, loaded once from assets.
 */
package com.seltenia.v2.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MontserratRegularEditText extends AppCompatEditText {
    public MontserratRegularEditText(Context context) {
        super(context);

        applyFont(context);
    }

    public MontserratRegularEditText(Context context, AttributeSet attrs){
        super(context, attrs);

        applyFont(context);
    }

    public MontserratRegularEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        applyFont(context);
    }

    private void applyFont(Context context) {
        if(!isInEditMode()) {
            setIncludeFontPadding(false);

            setTypeface(MontserratRegularTextView.getTypeface(context));
        }
    }
}
