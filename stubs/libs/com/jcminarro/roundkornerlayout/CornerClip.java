// Stand-in for the RoundKornerLayout library (com.jcminarro.roundkornerlayout), written for this app.
package com.jcminarro.roundkornerlayout;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import java.util.Arrays;

/**
 * The rounded-corner clip shared by the three layouts: four corner radii, and a path over the
 * view's bounds that its whole drawing (background, children, foreground) is clipped to.
 */
final class CornerClip {
    private final View view;
    /** x/y radius pairs in Path order: top-left, top-right, bottom-right, bottom-left. */
    private final float[] radii = new float[8];
    private final Path path = new Path();
    private final RectF bounds = new RectF();

    CornerClip(View view) {
        this.view = view;
        // A ViewGroup without a background may skip draw(Canvas) and only dispatchDraw; the clip
        // is applied in draw(Canvas), so it must always run.
        view.setWillNotDraw(false);
    }

    void setRadius(float radius, CornerType type) {
        float r = Math.max(0f, radius);
        switch (type) {
            case ALL:
                Arrays.fill(radii, r);
                break;
            case TOP_LEFT:
                radii[0] = radii[1] = r;
                break;
            case TOP_RIGHT:
                radii[2] = radii[3] = r;
                break;
            case BOTTOM_RIGHT:
                radii[4] = radii[5] = r;
                break;
            case BOTTOM_LEFT:
                radii[6] = radii[7] = r;
                break;
        }
        rebuild(view.getWidth(), view.getHeight());
        view.invalidate();
    }

    void rebuild(int width, int height) {
        path.reset();
        bounds.set(0, 0, width, height);
        path.addRoundRect(bounds, radii, Path.Direction.CW);
    }

    private boolean isRounded() {
        for (float r : radii) {
            if (r > 0f) return true;
        }
        return false;
    }

    /** Clips the canvas to the rounded bounds; returns the count to restore to. */
    int clip(Canvas canvas) {
        int count = canvas.save();
        if (isRounded() && view.getWidth() > 0 && view.getHeight() > 0) {
            canvas.clipPath(path);
        }
        return count;
    }
}
