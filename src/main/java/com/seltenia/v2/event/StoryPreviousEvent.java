package com.seltenia.v2.event;

/**
 * Event carrying the current story page index; receivers move to the page before it.
 */
public class StoryPreviousEvent {
    public int position;

    public StoryPreviousEvent(int position) {
        this.position = position;
    }
}
