/*
 * A clickable chip-style text view. Every constructor sets grey text, a light background from
 * RectangleTool, a text size and padding, and the view fades to 75% opacity while pressed.
 */
package com.seltenia.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.seltenia.R;
import com.seltenia.v2.tool.RectangleTool;

import tw.com.ixvovia.olis_number.OlisNumber;

public class SearchChip extends MontserratSemiBoldTextView {

    public SearchChip(Context context) {
        super(context);
        applyFont(context);
    }

    public SearchChip(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public SearchChip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    private void applyFont(Context context) {
        setTag(R.id.OlisNumberInited, "");
        setClickable(true);
        // In the layout editor the view keeps only the tag and clickability, and the colours,
        // sizes and padding are skipped.
        if (!isInEditMode()) {
            setTextColor(0xFF8D8D8D);
            setBackground(RectangleTool.getRectangleView(0xFFF5F5F5, OlisNumber.getPX(12F)));
            setTextSize(TypedValue.COMPLEX_UNIT_PX, OlisNumber.getPX(14F));
            setPadding(OlisNumber.getPX(16F), OlisNumber.getPX(10F), OlisNumber.getPX(16F), OlisNumber.getPX(10F));
        }
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Alpha follows the pressed state in both directions, so releasing the chip restores full
        // opacity.
        if (pressed) {
            setAlpha(0.75f);
        } else {
            setAlpha(1F);
        }
    }
}
