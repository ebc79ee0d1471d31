// Stand-in for the ChipsLayoutManager library (com.beloo.widget.chipslayoutmanager), written for this app.
package com.beloo.widget.chipslayoutmanager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces chips apart: each item gets half the horizontal spacing on its left and right and half
 * the vertical spacing above and below, so neighbours in a row end up horizontalSpacing apart
 * and rows verticalSpacing apart (the outer edges keep half of each).
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpacing;
    private final int verticalSpacing;

    /** Both spacings in px. */
    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int halfH = horizontalSpacing / 2;
        int halfV = verticalSpacing / 2;
        outRect.set(halfH, halfV, horizontalSpacing - halfH, verticalSpacing - halfV);
    }
}
