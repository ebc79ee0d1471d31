package com.seltenia.v2.event

class MainSelteniaTopOverlayEvent
{
    // True when the overlay should be shown, false when it should be hidden.
    val isShow:Boolean
    constructor(s: Boolean)
    {
        isShow = s
    }
}
