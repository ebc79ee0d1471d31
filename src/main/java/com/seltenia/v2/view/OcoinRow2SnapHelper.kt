package com.seltenia.v2.view

/**
 * OcoinRow1SnapHelper for the two-row horizontal grids (GridLayoutManager, 2 spans, horizontal:
 * Explore CATEGORIES, Ocoin page brand 2 rows). Items 0/1, 2/3, ... share a column, so a fling
 * ends on a column, at its top item, with the column's left edge on the row's start line.
 */
open class OcoinRow2SnapHelper : OcoinRow1SnapHelper() {
    override val itemsPerColumn: Int = 2
}
