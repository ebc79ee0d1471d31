/*
 * Carries an optional point string, null when built without an argument.
 */
package com.seltenia.v2.event

class BrandLoadDoneEvent
{
    val point:String?

    constructor(p: String? = null)
    {
        point = p

    }

}
