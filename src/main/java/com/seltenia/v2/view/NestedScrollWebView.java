package com.seltenia.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild3;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * WebView that takes part in nested scrolling, so that scrolling the page also collapses and
 * expands the AppBarLayout above it (WebViewActivity) and lets a SwipeRefreshLayout around it pull.
 * <p>
 * Each vertical finger move (measured on the screen, so that the view moving under the finger does
 * not count) is offered to the parent first; what the parent leaves is handed to the WebView by
 * shifting the touch event, and what the page cannot scroll any more is offered to the parent
 * again. A fling is offered to the parent as well.
 */
public class NestedScrollWebView extends WebView implements NestedScrollingChild3 {
    /** Created on first use: the View constructor may already call setNestedScrollingEnabled. */
    private NestedScrollingChildHelper childHelper;
    private final int[] scrollOffset = new int[2];
    private final int[] scrollConsumed = new int[2];
    private VelocityTracker velocityTracker;
    /** Finger y on the screen at the previous event. */
    private float lastRawY;
    /** y last handed to the WebView, in its own coordinates. */
    private float lastFedY;
    /** Shift from the event's own y to the y handed to the WebView. */
    private float fedOffsetY;

    public NestedScrollWebView(@NonNull Context context) {
        super(context);
        init();
    }

    public NestedScrollWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NestedScrollWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setNestedScrollingEnabled(true);
    }

    private NestedScrollingChildHelper helper() {
        if (childHelper == null) {
            childHelper = new NestedScrollingChildHelper(this);
        }
        return childHelper;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            fedOffsetY = 0;
            lastRawY = event.getRawY();
            lastFedY = event.getY();
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            } else {
                velocityTracker.clear();
            }
            startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
        }
        trackVelocity(event);

        if (action == MotionEvent.ACTION_MOVE) {
            float rawY = event.getRawY();
            // Positive when the finger goes up, that is when the page should scroll down.
            int dy = Math.round(lastRawY - rawY);
            lastRawY = rawY;

            if (dy != 0 && dispatchNestedPreScroll(0, dy, scrollConsumed, scrollOffset, ViewCompat.TYPE_TOUCH)) {
                dy -= scrollConsumed[1];
            }

            // What the page can take of the rest, from its scroll range.
            int oldScrollY = getScrollY();
            int maxScrollY = Math.max(0, computeVerticalScrollRange() - computeVerticalScrollExtent());
            int newScrollY = Math.max(0, Math.min(maxScrollY, oldScrollY + dy));
            int dyConsumed = newScrollY - oldScrollY;

            // The WebView follows the finger by the amount left after the parent's share.
            lastFedY -= dy;
            fedOffsetY = lastFedY - event.getY();
            boolean result = feed(event);

            int dyUnconsumed = dy - dyConsumed;
            if (dyConsumed != 0 || dyUnconsumed != 0) {
                scrollConsumed[0] = 0;
                scrollConsumed[1] = 0;
                dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollOffset, ViewCompat.TYPE_TOUCH, scrollConsumed);
            }
            return result;
        }

        if (action == MotionEvent.ACTION_UP) {
            flingNested();
        }
        boolean result = feed(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            stopNestedScroll(ViewCompat.TYPE_TOUCH);
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
        }
        return result;
    }

    /** Hands the event to the WebView, shifted by fedOffsetY. */
    private boolean feed(MotionEvent event) {
        if (fedOffsetY == 0) {
            return super.onTouchEvent(event);
        }
        MotionEvent fed = MotionEvent.obtain(event);
        fed.offsetLocation(0, fedOffsetY);
        boolean result = super.onTouchEvent(fed);
        fed.recycle();
        return result;
    }

    /** Velocity in screen coordinates, so a view moved by the parent doesn't distort it. */
    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) return;
        MotionEvent screenEvent = MotionEvent.obtain(event);
        screenEvent.setLocation(event.getRawX(), event.getRawY());
        velocityTracker.addMovement(screenEvent);
        screenEvent.recycle();
    }

    private void flingNested() {
        if (velocityTracker == null) return;
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        velocityTracker.computeCurrentVelocity(1000, configuration.getScaledMaximumFlingVelocity());
        // Positive scrolls the content down, as for dy.
        float velocityY = -velocityTracker.getYVelocity();
        if (Math.abs(velocityY) < configuration.getScaledMinimumFlingVelocity()) return;
        if (!dispatchNestedPreFling(0, velocityY)) {
            boolean pageCanScroll = canScrollVertically(velocityY > 0 ? 1 : -1);
            dispatchNestedFling(0, velocityY, pageCanScroll);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopNestedScroll(ViewCompat.TYPE_TOUCH);
        stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
        super.onDetachedFromWindow();
    }

    // --- NestedScrollingChild3, all through the helper ---

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        helper().setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return helper().isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return startNestedScroll(axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return helper().startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll() {
        stopNestedScroll(ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void stopNestedScroll(int type) {
        helper().stopNestedScroll(type);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return hasNestedScrollingParent(ViewCompat.TYPE_TOUCH);
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return helper().hasNestedScrollingParent(type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                        @Nullable int[] offsetInWindow) {
        return helper().dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                        @Nullable int[] offsetInWindow, int type) {
        return helper().dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                     @Nullable int[] offsetInWindow, int type, @NonNull int[] consumed) {
        helper().dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
        return dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow,
                                           int type) {
        return helper().dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return helper().dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return helper().dispatchNestedPreFling(velocityX, velocityY);
    }
}
