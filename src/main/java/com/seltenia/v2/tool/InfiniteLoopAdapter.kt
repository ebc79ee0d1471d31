package com.seltenia.v2.tool

/**
 * Declares a single read-only count, realItemCount, for implementing adapters.
 */
interface InfiniteLoopAdapter {
    val realItemCount: Int
}
