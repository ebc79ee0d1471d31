// Stand-in for the FloatingBubbleView library (com.torrydo.floatingbubbleview), written for this app.
package com.torrydo.floatingbubbleview.service.expandable;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

/** Settings of the expanded view, read by {@link ExpandableBubbleService}. */
public class ExpandedBubbleBuilder {

    /** Sees every key event of the expanded window first; TRUE consumes it, FALSE or null don't. */
    public interface KeyEventHandler {
        Boolean onKeyEvent(KeyEvent event);
    }

    final Context context;
    View expandedView;
    KeyEventHandler keyEventHandler;
    int startX;
    int startY;
    boolean draggable;
    Integer style;
    boolean fillMaxWidth;
    boolean animateToEdge;
    float dimAmount;

    public ExpandedBubbleBuilder(Context context) {
        this.context = context;
    }

    public ExpandedBubbleBuilder expandedView(View view) {
        this.expandedView = view;
        return this;
    }

    public ExpandedBubbleBuilder onDispatchKeyEvent(KeyEventHandler handler) {
        this.keyEventHandler = handler;
        return this;
    }

    /** Top-left corner of the expanded window, in screen pixels. */
    public ExpandedBubbleBuilder startLocation(int x, int y) {
        this.startX = x;
        this.startY = y;
        return this;
    }

    /** Whether dragging the expanded view (where its children don't take the touch) moves it. */
    public ExpandedBubbleBuilder draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    /** Window animation style, or null for none. */
    public ExpandedBubbleBuilder style(Integer style) {
        this.style = style;
        return this;
    }

    /** Whether the window spans the screen's width instead of wrapping its content. */
    public ExpandedBubbleBuilder fillMaxWidth(boolean fill) {
        this.fillMaxWidth = fill;
        return this;
    }

    /** Whether a dragged expanded window slides to the nearer side edge when released. */
    public ExpandedBubbleBuilder enableAnimateToEdge(boolean enabled) {
        this.animateToEdge = enabled;
        return this;
    }

    /** How much the screen behind the expanded window is dimmed, 0 to 1. */
    public ExpandedBubbleBuilder dimAmount(float amount) {
        this.dimAmount = amount;
        return this;
    }
}
