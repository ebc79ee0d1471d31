// Stand-in for the FloatingBubbleView library (com.torrydo.floatingbubbleview), written for this app.
package com.torrydo.floatingbubbleview;

/** How the close target behaves while the bubble is dragged. */
public enum CloseBubbleBehavior {
    /** The close view stays put at the bottom centre; dropping the bubble near it stops the service. */
    FIXED_CLOSE_BUBBLE
}
