/*
 * Has no fields or logic of its own, so an instance carries no data beyond its type.
 */
package com.seltenia.v2.event;

public class SetRewordEvent {
    public SetRewordEvent() {
    }
}
