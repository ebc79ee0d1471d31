// Stand-in for the FloatingBubbleView library (com.torrydo.floatingbubbleview), written for this app.
package com.torrydo.floatingbubbleview;

/** Finger events on the bubble, in raw screen pixels. */
public interface FloatingBubbleListener {
    void onFingerMove(float x, float y);

    void onFingerDown(float x, float y);

    void onFingerUp(float x, float y);
}
