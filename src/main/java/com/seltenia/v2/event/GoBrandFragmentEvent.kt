/*
 * Holds one non-null bidx string, fixed at construction.
 */
package com.seltenia.v2.event

class GoBrandFragmentEvent
{
    val bidx:String
    constructor(b: String)
    {
        bidx = b
    }
}
