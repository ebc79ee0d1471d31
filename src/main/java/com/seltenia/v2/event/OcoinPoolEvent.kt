package com.seltenia.v2.event

import com.seltenia.v2.model.OcoinPool

class OcoinPoolEvent
{
    // May be null when the response had no parsable data.
    val ocoinPool:OcoinPool?
    constructor(p: OcoinPool?)
    {
        ocoinPool = p
    }
}
