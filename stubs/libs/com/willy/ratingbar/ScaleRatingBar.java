// Stand-in for the SimpleRatingBar library (com.willy.ratingbar), written for this app.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A read-only row of five stars showing a rating from 0 to 5: whole stars filled, the star of a
 * fraction filled that far from the left, the rest drawn in grey. The stars are five-pointed star
 * shapes of the set width and height (24dp each by default), a quarter of a star apart.
 */
public class ScaleRatingBar extends View {
    private static final int NUM_STARS = 5;
    private static final int FILLED_COLOR = 0xFFFFC107;
    private static final int EMPTY_COLOR = 0xFFE0E0E0;

    private float rating;
    private int starWidth;
    private int starHeight;
    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        starWidth = size;
        starHeight = size;
        filledPaint.setColor(FILLED_COLOR);
        emptyPaint.setColor(EMPTY_COLOR);
    }

    /** Sets the width in px of each star. */
    public void setStarWidth(int starWidth) {
        this.starWidth = Math.max(0, starWidth);
        requestLayout();
        invalidate();
    }

    /** Sets the height in px of each star. */
    public void setStarHeight(int starHeight) {
        this.starHeight = Math.max(0, starHeight);
        requestLayout();
        invalidate();
    }

    /** Shows the rating, clamped to 0..5; 3.5 fills three stars and half of the fourth. */
    public void setRating(float rating) {
        if (Float.isNaN(rating)) rating = 0f;
        this.rating = Math.max(0f, Math.min(NUM_STARS, rating));
        invalidate();
    }

    /** The rating shown, 0..5. */
    public float getRating() {
        return rating;
    }

    private int gap() {
        return starWidth / 4;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight()
                + NUM_STARS * starWidth + (NUM_STARS - 1) * gap();
        int height = getPaddingTop() + getPaddingBottom() + starHeight;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (starWidth == 0 || starHeight == 0) return;
        buildStar(starWidth, starHeight);
        int free = getHeight() - getPaddingTop() - getPaddingBottom() - starHeight;
        int top = getPaddingTop() + Math.max(0, free / 2);
        for (int i = 0; i < NUM_STARS; i++) {
            int left = getPaddingLeft() + i * (starWidth + gap());
            int count = canvas.save();
            canvas.translate(left, top);
            canvas.drawPath(star, emptyPaint);
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0f) {
                canvas.clipRect(0f, 0f, starWidth * fill, starHeight);
                canvas.drawPath(star, filledPaint);
            }
            canvas.restoreToCount(count);
        }
    }

    /** A five-pointed star, point up, filling a w x h box. */
    private void buildStar(int w, int h) {
        star.reset();
        float cx = w / 2f;
        float cy = h / 2f;
        float outer = Math.min(w, h) / 2f;
        float inner = outer * 0.4f;
        // The star's points reach cy - outer at the top but only cy + 0.81 * outer at the bottom;
        // shifting down by half the difference centres it in the box.
        cy += 0.095f * h / 2f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.toRadians(-90 + 36 * k);
            float r = (k % 2 == 0) ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle)) * (w / (2f * outer));
            float y = cy + (float) (r * Math.sin(angle)) * (h / (2f * outer));
            if (k == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
    }
}
