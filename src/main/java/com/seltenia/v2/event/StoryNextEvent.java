package com.seltenia.v2.event;

/**
 * Event carrying the current story page index; receivers move to the page after it.
 */
public class StoryNextEvent {
    public int position;

    public StoryNextEvent(int position) {
        this.position = position;
    }
}
