// Stand-in for the ChipsLayoutManager library (com.beloo.widget.chipslayoutmanager), written for this app.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out left to right in rows, starting a new row when the next item would pass the
 * right edge; each item is centred vertically in its row, whose height is its tallest item.
 *
 * <p>Every item is laid out at once (no recycling of off-screen rows), which suits the short chip
 * lists it is built for. It measures to its content when wrap_content, including inside a
 * scroll view, and scrolls vertically when its height is smaller than its rows.
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    private final List<View> row = new ArrayList<>();
    private int contentHeight;
    private int scrollOffset;

    private ChipsLayoutManager() {
    }

    /** Starts building a layout manager; the context is not needed by this one. */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Builds a {@link ChipsLayoutManager} with the default row layout. */
    public static final class Builder {
        private Builder() {
        }

        public ChipsLayoutManager build() {
            return new ChipsLayoutManager();
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            contentHeight = 0;
            scrollOffset = 0;
            return;
        }
        int left = getPaddingLeft();
        // While measured with an unspecified width every item fits on one row.
        int right = getWidthMode() == View.MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : getWidth() - getPaddingRight();
        int x = left;
        int rowTop = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = outerWidth(child);
            int height = outerHeight(child);
            if (x > left && x + width > right) {
                layoutRow(rowTop, rowHeight);
                rowTop += rowHeight;
                x = left;
                rowHeight = 0;
            }
            row.add(child);
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
        layoutRow(rowTop, rowHeight);
        contentHeight = rowTop + rowHeight - getPaddingTop();

        if (state.isMeasuring()) {
            // Measuring only reads the children's bounds; scrolling plays no part.
            return;
        }
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll()));
        offsetChildrenVertical(-scrollOffset);
    }

    private void layoutRow(int rowTop, int rowHeight) {
        int x = getPaddingLeft();
        for (View child : row) {
            int width = outerWidth(child);
            int height = outerHeight(child);
            int top = rowTop + (rowHeight - height) / 2;
            layoutDecoratedWithMargins(child, x, top, x + width, top + height);
            x += width;
        }
        row.clear();
    }

    private int outerWidth(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    private int maxScroll() {
        int visible = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, contentHeight - visible);
    }

    @Override
    public boolean canScrollVertically() {
        return maxScroll() > 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(scrollOffset + dy, maxScroll()));
        int consumed = target - scrollOffset;
        if (consumed != 0) {
            scrollOffset = target;
            offsetChildrenVertical(-consumed);
        }
        return consumed;
    }
}
