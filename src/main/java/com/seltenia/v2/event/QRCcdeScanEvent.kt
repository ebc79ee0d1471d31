package com.seltenia.v2.event

class QRCcdeScanEvent
{
    // True asks the scanner pages to start the camera, false to stop it.
    val isStartScan:Boolean
    constructor(s: Boolean)
    {
        isStartScan = s
    }
}
