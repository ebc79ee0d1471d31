package com.seltenia.v2.event

class CartRedeemSuccessEvent
{
    // Passed through unchanged; receivers act on 0 and 1 and ignore other values.
    val state:Int
    constructor(s: Int)
    {
        state = s
    }
}
