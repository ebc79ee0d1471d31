// Stand-in for the RoundKornerLayout library (com.jcminarro.roundkornerlayout), written for this app.
package com.jcminarro.roundkornerlayout;

/** Which corner (or all four) a setCornerRadius call changes. */
public enum CornerType {
    ALL,
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_RIGHT,
    BOTTOM_LEFT
}
