package com.seltenia.v2.event;

/**
 * Event carrying the selected story page index. The index is not range-checked here.
 */
public class StoryPositionEvent {
    public int position;

    public StoryPositionEvent(int position) {
        this.position = position;
    }
}
