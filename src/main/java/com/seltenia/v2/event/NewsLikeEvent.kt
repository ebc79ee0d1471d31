package com.seltenia.v2.event

class NewsLikeEvent
{
    // idx of the news item that was liked or unliked.
    val nidx:String?
    // The like count after the change, worked out by the sender.
    val newLikes:Int
    // Above 0 means liked; 0 or below means unliked.
    val action:Int
    constructor(n: String?, l: Int, a: Int)
    {
        nidx = n
        newLikes = l
        action = a
    }
}
