package com.seltenia.v2.event

class SearchFilterDoneEvent
{
    // The filter type echoed back to the screen that opened the filter; Java receivers read the field.
    @JvmField
    val type:Int
    constructor(t: Int)
    {
        type = t
    }
}
