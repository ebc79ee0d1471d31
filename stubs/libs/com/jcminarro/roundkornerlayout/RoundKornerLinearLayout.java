// Stand-in for the RoundKornerLayout library (com.jcminarro.roundkornerlayout), written for this app.
package com.jcminarro.roundkornerlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose background, children and foreground are clipped to rounded
 * corners. Every corner starts square; setCornerRadius rounds one corner or all four.
 */
public class RoundKornerLinearLayout extends LinearLayout {
    private final CornerClip cornerClip = new CornerClip(this);

    public RoundKornerLinearLayout(Context context) {
        super(context);
    }

    public RoundKornerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the same radius, in px, on all four corners. */
    public void setCornerRadius(float radius) {
        cornerClip.setRadius(radius, CornerType.ALL);
    }

    /** Sets the radius, in px, of one corner, or of all four for {@link CornerType#ALL}. */
    public void setCornerRadius(float radius, CornerType cornerType) {
        cornerClip.setRadius(radius, cornerType);
    }

    /** The same as the float form, for Kotlin callers passing an Int pixel size. */
    public void setCornerRadius(int radius, CornerType cornerType) {
        cornerClip.setRadius(radius, cornerType);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cornerClip.rebuild(w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        int count = cornerClip.clip(canvas);
        try {
            super.draw(canvas);
        } finally {
            canvas.restoreToCount(count);
        }
    }
}
