package com.seltenia.v2.event;

/**
 * Event carrying the story pager's scroll state, as given by onPageScrolled.
 */
public class StoryScrollEvent {
    public int position;
    public float positionOffset;

    public StoryScrollEvent(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
    }
}
