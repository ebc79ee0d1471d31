/*
 * Wraps one immutable Int position, fixed once at construction.
 */
package com.seltenia.v2.event

class BrandPageSwitchEvent
{
    val position:Int

    constructor(p: Int)
    {
        position = p
    }



}
