package com.seltenia.v2.event;

/**
 * Event carrying the story page shown when the story screen closed. The index is not range-checked here.
 */
public class StoryCloseEvent {
    public int position;

    public StoryCloseEvent(int position) {
        this.position = position;
    }
}
