package com.seltenia.v2.event;

/**
 * Event sent after a store is liked or unliked. action above 0 means liked; 0 or below means
 * unliked.
 */
public class OcoinStoreLikeEvent {
    public String _store;
    public int action;

    public OcoinStoreLikeEvent(String _store, int action) {
        this._store = _store;
        this.action = action;
    }
}
