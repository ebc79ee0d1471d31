package com.seltenia.v2.event;

import com.seltenia.v2.model.OcoinRemain;

/**
 * Event carrying the user's remaining ocoin. Written in Java so the field keeps a platform type:
 * Kotlin senders may pass null (a response without "ocoin"), while Kotlin receivers read it
 * without a null check.
 */
public class OcoinRemainEvent {
    public OcoinRemain ocoinRemain;

    public OcoinRemainEvent(OcoinRemain ocoinRemain) {
        this.ocoinRemain = ocoinRemain;
    }
}
