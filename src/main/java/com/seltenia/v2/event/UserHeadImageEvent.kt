package com.seltenia.v2.event

class UserHeadImageEvent
{
    // The avatar URL as received; may be null.
    val head_image:String?
    constructor(h: String?)
    {
        head_image = h
    }
}
