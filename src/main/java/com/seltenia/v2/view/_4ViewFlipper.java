/*
 * A ViewFlipper whose detach step, if it throws, is caught and answered by stopping the flip cycle
 * instead of letting the exception escape.
 */
package com.seltenia.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class _4ViewFlipper extends ViewFlipper {
    public _4ViewFlipper(Context context) {
        super(context);
    }

    public _4ViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (Exception e) {
            stopFlipping();
        }
    }
}
