/*
 * Holds one non-null search string, assigned once at construction.
 */
package com.seltenia.v2.event

class SelteniaSearchEvent
{
    val search:String
    constructor(s: String)
    {
        search = s
    }
}
