/*
 * Adapts a NestedScrollView to the overscroll library's decorator interface by reporting when the
 * view sits at its top or bottom limit. Disabling a direction makes the matching check always
 * return false, so the decorator never sees that edge. No method here sets either flag back to
 * true.
 */
package com.seltenia.v2.view;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter;

public class NestedScrollViewOverScrollDecorAdapter implements IOverScrollDecoratorAdapter {

    public final NestedScrollView scrollView;

    public boolean overScrollTopEnabled = true;
    public boolean overScrollBottomEnabled = true;

    public NestedScrollViewOverScrollDecorAdapter(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void disableOverScrollBottom() {
        overScrollBottomEnabled = false;
    }

    public void disableOverScrollTop() {
        overScrollTopEnabled = false;
    }

    @Override
    public View getView() {
        return scrollView;
    }

    @Override
    public boolean isInAbsoluteStart() {
        boolean result = false;
        if (overScrollTopEnabled) {
            // canScrollVertically(-1) asks whether the view can scroll up; false means the content
            // is already at its top.
            result = !scrollView.canScrollVertically(-1);
        }
        return result;
    }

    @Override
    public boolean isInAbsoluteEnd() {
        boolean result = false;
        if (overScrollBottomEnabled) {
            result = !scrollView.canScrollVertically(1);
        }
        return result;
    }
}
