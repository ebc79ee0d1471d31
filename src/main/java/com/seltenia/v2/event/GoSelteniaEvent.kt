/*
 * Holds a single position int, set once by the constructor.
 */
package com.seltenia.v2.event

class GoSelteniaEvent
{
    val position:Int
    constructor(p: Int)
    {
        position = p
    }
}
