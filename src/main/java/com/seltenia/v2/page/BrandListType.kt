/*
 * Kinds of brand list rows; click handling in BrandListRecyclerAdapter branches on them.
 */
package com.seltenia.v2.page

public enum class BrandListType {
    Invited,
    Liked,
    Hided,
    Others;
}
