// Stand-in for the FloatingBubbleView library (com.torrydo.floatingbubbleview), written for this app.
package com.torrydo.floatingbubbleview.service.expandable;

import android.animation.ValueAnimator;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

import com.torrydo.floatingbubbleview.FloatingBubbleListener;

/**
 * A service showing either a draggable bubble or an expanded view in overlay windows (needs the
 * "display over other apps" permission). onCreate puts the service in the foreground and reads
 * both builders; nothing shows until {@link #expand()} or {@link #minimize()}. Dragging the bubble
 * shows the close target (and bottom gradient); releasing it with the finger near the target's
 * centre stops the service.
 */
public abstract class ExpandableBubbleService extends Service {

    private static final String TAG = "ExpandableBubble";

    private WindowManager windowManager;
    private BubbleBuilder bubble;
    private ExpandedBubbleBuilder expanded;
    private WindowManager.LayoutParams bubbleParams;
    private WindowManager.LayoutParams expandedParams;
    private FrameLayout expandedWindow;
    private View bottomBackground;
    private ValueAnimator edgeAnimator;
    /** Views currently added to the window manager (isAttachedToWindow lags behind removeView). */
    private final Set<View> shown = new HashSet<>();
    private boolean destroying;

    /** The collapsed bubble's settings; called once from onCreate. */
    public abstract BubbleBuilder configBubble();

    /** The expanded view's settings; called once from onCreate, after configBubble. */
    public abstract ExpandedBubbleBuilder configExpandedBubble();

    /** Must call startForeground; called first thing in onCreate. */
    public abstract void startNotificationForeground();

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        startNotificationForeground();
        bubble = configBubble();
        expanded = configExpandedBubble();
        prepareBubble();
        prepareExpanded();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Hides the bubble and shows the expanded view. */
    public void expand() {
        removeBubble();
        if (expandedWindow != null) addWindow(expandedWindow, expandedParams);
    }

    /** Hides the expanded view and shows the bubble. */
    public void minimize() {
        removeWindow(expandedWindow);
        if (bubble == null || bubble.bubbleView == null || shown.contains(bubble.bubbleView)) return;
        // The drag-time windows go in first, hidden, so the bubble stays above them.
        if (bottomBackground != null) addWindow(bottomBackground, overlayParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDisplayMetrics().heightPixels / 4, Gravity.BOTTOM, 0, 0, true, null));
        if (bubble.closeView != null) addWindow(bubble.closeView, overlayParams(size(bubble.closeView, true),
                size(bubble.closeView, false), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                Math.round(48 * getResources().getDisplayMetrics().density), true, bubble.closeStyle));
        setDragUiVisible(false);
        addWindow(bubble.bubbleView, bubbleParams);
    }

    @Override
    public void onDestroy() {
        destroying = true;
        if (edgeAnimator != null) edgeAnimator.cancel();
        removeBubble();
        removeWindow(expandedWindow);
        super.onDestroy();
    }

    private void prepareBubble() {
        if (bubble == null || bubble.bubbleView == null) return;
        bubbleParams = overlayParams(size(bubble.bubbleView, true), size(bubble.bubbleView, false),
                Gravity.TOP | Gravity.START, bubble.startX, bubble.startY, false, bubble.bubbleStyle);
        bubbleParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        bubble.bubbleView.setOnTouchListener(new Drag(bubbleParams, bubble.animateToEdge, bubble.clickablePerimeterPx, true));
        if (bubble.bottomBackground) {
            bottomBackground = new View(this);
            bottomBackground.setBackground(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{0x99000000, 0x00000000}));
        }
    }

    private void prepareExpanded() {
        if (expanded == null || expanded.expandedView == null) return;
        expandedWindow = new FrameLayout(this) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                ExpandedBubbleBuilder.KeyEventHandler handler = expanded.keyEventHandler;
                if (handler != null && Boolean.TRUE.equals(handler.onKeyEvent(event))) return true;
                return super.dispatchKeyEvent(event);
            }
        };
        expandedWindow.addView(expanded.expandedView);
        expandedParams = overlayParams(
                expanded.fillMaxWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START,
                expanded.startX, expanded.startY, false, expanded.style);
        expandedParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE; // receives the back key
        if (expanded.dimAmount > 0f) {
            expandedParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            expandedParams.dimAmount = expanded.dimAmount;
        }
        if (expanded.draggable) {
            expandedWindow.setOnTouchListener(new Drag(expandedParams, expanded.animateToEdge, 5f, false));
        }
    }

    @SuppressWarnings("deprecation")
    private static WindowManager.LayoutParams overlayParams(int width, int height, int gravity, int x, int y,
                                                            boolean untouchable, Integer style) {
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        int flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | (untouchable ? WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE : 0);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height, type, flags,
                PixelFormat.TRANSLUCENT);
        params.gravity = gravity;
        params.x = x;
        params.y = y;
        if (style != null) params.windowAnimations = style;
        return params;
    }

    private static int size(View view, boolean width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) return ViewGroup.LayoutParams.WRAP_CONTENT;
        return width ? params.width : params.height;
    }

    private void addWindow(View view, WindowManager.LayoutParams params) {
        if (shown.contains(view)) return;
        if (!Settings.canDrawOverlays(this)) {
            Log.w(TAG, "overlay permission not granted; nothing shown");
            return;
        }
        try {
            windowManager.addView(view, params);
            shown.add(view);
        } catch (RuntimeException e) { // e.g. BadTokenException when the permission was just revoked
            Log.w(TAG, "cannot show overlay window", e);
        }
    }

    private void removeWindow(View view) {
        if (view == null || !shown.remove(view)) return;
        // Deferred removal, as this may run inside the view's own touch handling.
        if (destroying) windowManager.removeViewImmediate(view);
        else windowManager.removeView(view);
    }

    private void removeBubble() {
        if (bubble == null) return;
        removeWindow(bubble.bubbleView);
        removeWindow(bubble.closeView);
        removeWindow(bottomBackground);
    }

    private void setDragUiVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        if (bubble.closeView != null) bubble.closeView.setVisibility(visibility);
        if (bottomBackground != null) bottomBackground.setVisibility(visibility);
    }

    /** True when the finger (raw screen px) is within distanceToClose of the close target's centre. */
    private boolean nearCloseView(float rawX, float rawY) {
        View close = bubble.closeView;
        if (close == null || !shown.contains(close)) return false;
        int[] location = new int[2];
        close.getLocationOnScreen(location);
        float dx = rawX - (location[0] + close.getWidth() / 2f);
        float dy = rawY - (location[1] + close.getHeight() / 2f);
        return Math.hypot(dx, dy) <= bubble.distanceToClose;
    }

    private void animateToEdge(View view, WindowManager.LayoutParams params) {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int target = params.x + view.getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - view.getWidth();
        if (edgeAnimator != null) edgeAnimator.cancel();
        edgeAnimator = ValueAnimator.ofInt(params.x, target).setDuration(200);
        edgeAnimator.addUpdateListener(animation -> {
            params.x = (int) animation.getAnimatedValue();
            if (shown.contains(view)) windowManager.updateViewLayout(view, params);
        });
        edgeAnimator.start();
    }

    /** Moves a window with the finger; a touch that stays within the perimeter clicks the view. */
    private final class Drag implements View.OnTouchListener {
        private final WindowManager.LayoutParams params;
        private final boolean toEdge;
        private final float perimeter;
        private final boolean isBubble;
        private float downX;
        private float downY;
        private int startX;
        private int startY;
        private boolean moved;

        Drag(WindowManager.LayoutParams params, boolean toEdge, float perimeter, boolean isBubble) {
            this.params = params;
            this.toEdge = toEdge;
            this.perimeter = perimeter;
            this.isBubble = isBubble;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            float x = event.getRawX();
            float y = event.getRawY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (edgeAnimator != null) edgeAnimator.cancel();
                    downX = x;
                    downY = y;
                    startX = params.x;
                    startY = params.y;
                    moved = false;
                    if (isBubble) for (FloatingBubbleListener l : bubble.listeners) l.onFingerDown(x, y);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!moved && Math.hypot(x - downX, y - downY) > perimeter) {
                        moved = true;
                        if (isBubble) setDragUiVisible(true);
                    }
                    if (moved) {
                        params.x = startX + Math.round(x - downX);
                        params.y = startY + Math.round(y - downY);
                        if (shown.contains(view)) windowManager.updateViewLayout(view, params);
                    }
                    if (isBubble) for (FloatingBubbleListener l : bubble.listeners) l.onFingerMove(x, y);
                    return true;
                case MotionEvent.ACTION_UP:
                    if (isBubble) {
                        for (FloatingBubbleListener l : bubble.listeners) l.onFingerUp(x, y);
                        setDragUiVisible(false);
                    }
                    if (!moved) {
                        view.performClick();
                    } else if (isBubble && nearCloseView(x, y)) {
                        removeBubble();
                        stopSelf();
                    } else if (toEdge) {
                        animateToEdge(view, params);
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    if (isBubble) setDragUiVisible(false);
                    return true;
                default:
                    return false;
            }
        }
    }
}
