package com.seltenia.v2.event

class ShareDialogEvent
{
    // True when the share dialog has been shown, false when it has gone.
    val isShow:Boolean
    constructor(s: Boolean)
    {
        isShow = s
    }
}
