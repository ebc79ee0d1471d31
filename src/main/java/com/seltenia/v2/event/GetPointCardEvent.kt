/*
 * Carries one immutable Boolean, transferEnable, set at construction.
 */
package com.seltenia.v2.event

class GetPointCardEvent
{
    val transferEnable:Boolean
    constructor(te: Boolean)
    {
        transferEnable = te
    }
}
