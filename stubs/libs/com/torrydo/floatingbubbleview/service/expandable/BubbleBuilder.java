// Stand-in for the FloatingBubbleView library (com.torrydo.floatingbubbleview), written for this app.
package com.torrydo.floatingbubbleview.service.expandable;

import android.content.Context;
import android.view.View;

import com.torrydo.floatingbubbleview.CloseBubbleBehavior;
import com.torrydo.floatingbubbleview.FloatingBubbleListener;

import java.util.ArrayList;
import java.util.List;

/** Settings of the collapsed bubble, read by {@link ExpandableBubbleService}. */
public class BubbleBuilder {
    final Context context;
    View bubbleView;
    Integer bubbleStyle;
    int startX;
    int startY;
    boolean animateToEdge;
    View closeView;
    Integer closeStyle;
    CloseBubbleBehavior closeBehavior = CloseBubbleBehavior.FIXED_CLOSE_BUBBLE;
    int distanceToClose = 100;
    boolean bottomBackground;
    final List<FloatingBubbleListener> listeners = new ArrayList<>();
    float clickablePerimeterPx = 5f;

    public BubbleBuilder(Context context) {
        this.context = context;
    }

    /** The view shown as the bubble; its layout params give the window size. */
    public BubbleBuilder bubbleView(View view) {
        this.bubbleView = view;
        return this;
    }

    /** Window animation style of the bubble, or null for none. */
    public BubbleBuilder bubbleStyle(Integer style) {
        this.bubbleStyle = style;
        return this;
    }

    /** Top-left corner of the bubble on first show, in screen pixels. */
    public BubbleBuilder startLocationPx(int x, int y) {
        this.startX = x;
        this.startY = y;
        return this;
    }

    /** Whether a released bubble slides to the nearer side edge. */
    public BubbleBuilder enableAnimateToEdge(boolean enabled) {
        this.animateToEdge = enabled;
        return this;
    }

    /** The close target shown at the bottom while dragging; null for none. */
    public BubbleBuilder closeBubbleView(View view) {
        this.closeView = view;
        return this;
    }

    /** Window animation style of the close target, or null for none. */
    public BubbleBuilder closeBubbleStyle(Integer style) {
        this.closeStyle = style;
        return this;
    }

    public BubbleBuilder closeBehavior(CloseBubbleBehavior behavior) {
        this.closeBehavior = behavior;
        return this;
    }

    /** How near (px, centre to centre) the bubble must be dropped to the close target to close. */
    public BubbleBuilder distanceToClose(int px) {
        this.distanceToClose = px;
        return this;
    }

    /** Whether a dark gradient covers the bottom of the screen while dragging. */
    public BubbleBuilder bottomBackground(boolean enabled) {
        this.bottomBackground = enabled;
        return this;
    }

    public BubbleBuilder addFloatingBubbleListener(FloatingBubbleListener listener) {
        listeners.add(listener);
        return this;
    }

    /** A touch that moves less than this (px) counts as a tap and clicks the bubble view. */
    public BubbleBuilder triggerClickablePerimeterPx(float px) {
        this.clickablePerimeterPx = px;
        return this;
    }
}
