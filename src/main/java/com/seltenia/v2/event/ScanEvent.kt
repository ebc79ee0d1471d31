package com.seltenia.v2.event

class ScanEvent
{
    // The code as typed by the user; no trimming or empty check here.
    val code:String
    constructor(c: String)
    {
        code = c
    }
}
