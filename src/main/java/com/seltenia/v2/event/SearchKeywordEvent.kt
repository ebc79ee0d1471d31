package com.seltenia.v2.event

class SearchKeywordEvent
{
    // Kept as given; may be null when the source model has no keyword.
    val keyword:String?
    constructor(k: String?)
    {
        keyword = k
    }
}
