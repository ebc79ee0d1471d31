/*
 * Holds the tab index given at construction in a public, reassignable field.
 */
package com.seltenia.v2.event;

public class GoTabEvent {
    public int position;

    public GoTabEvent(int position) {
        this.position = position;
    }
}
