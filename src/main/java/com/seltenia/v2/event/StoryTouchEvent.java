package com.seltenia.v2.event;

/**
 * Event carrying a story touch state: -1 for touch down, -2 for touch released.
 */
public class StoryTouchEvent {
    public int state;

    public StoryTouchEvent(int state) {
        this.state = state;
    }
}
