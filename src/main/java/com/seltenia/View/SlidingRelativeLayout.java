package com.seltenia.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * Exposes translation as a fraction of the view's own size. For example, an X fraction of 1 on a
 * 400px wide view shifts it 400px.
 */
public class SlidingRelativeLayout extends RelativeLayout {

    public SlidingRelativeLayout(Context context) {
        super(context);
    }

    public SlidingRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The X setter uses preDrawListener; the Y setter uses its own listener field.
     */
    public ViewTreeObserver.OnPreDrawListener preDrawListener = null;
    private ViewTreeObserver.OnPreDrawListener preDrawListenerY = null;
    public float pendingYFraction = 0;
    public float pendingXFraction = 0;

    public float getXFraction() {
        // A zero width yields 0 instead of dividing by zero.
        return this.getWidth() == 0 ? 0 : this.getTranslationX() / this.getWidth();
    }

    public float getYFraction() {
        return this.getHeight() == 0 ? 0 : this.getTranslationY() / this.getHeight();
    }

    public void setXFraction(float xFraction) {

        // remember the requested fraction until the view has a width
        pendingXFraction = xFraction;

        int width = this.getWidth();

        // This odd code deals with the case where the view has not been properly measured + laid
        // out but a position has been explicitly requested. In this case, we set up a listener so
        // that as soon as the view has been measured, then we process the position adjustment.
        if (width == 0) {

            // Only one listener is registered. Later calls just overwrite the pending fraction,
            // which the listener reads when it fires.
            if (preDrawListener == null) {

                preDrawListener = new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {

                        ViewTreeObserver observer = getViewTreeObserver();
                        // The listener removes itself before reapplying, so it runs once per
                        // registration.
                        observer.removeOnPreDrawListener(preDrawListener);
                        preDrawListener = null;

                        setXFraction(pendingXFraction);

                        // Returning true lets the current frame draw.
                        return true;
                    }
                };

                this.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            }

            return;
        }

        // For example, a width of 400 and a fraction of -0.5 give a translationX of -200.
        this.setTranslationX((width * xFraction));
    }

    public void setYFraction(float yFraction) {

        // remember the requested fraction until the view has a height
        pendingYFraction = yFraction;

        int height = this.getHeight();

        // This odd code deals with the case where the view has not been properly measured + laid
        // out but a position has been explicitly requested. In this case, we set up a listener so
        // that as soon as the view has been measured, then we process the position adjustment.
        if (height == 0) {

            if (preDrawListenerY == null) {

                preDrawListenerY = new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {

                        ViewTreeObserver observer = getViewTreeObserver();
                        observer.removeOnPreDrawListener(preDrawListenerY);
                        preDrawListenerY = null;

                        setYFraction(pendingYFraction);

                        return true;
                    }
                };

                this.getViewTreeObserver().addOnPreDrawListener(preDrawListenerY);
            }

            return;
        }

        this.setTranslationY((height * yFraction));
    }
}
