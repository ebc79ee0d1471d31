/*
 * Returns the adapter's last index (count minus one), or null when no adapter is set.
 */
package com.santalu.autoviewpager

import androidx.viewpager.widget.ViewPager

val ViewPager.lastItem: Int?
    get() = this.adapter?.run {
        count.minus(1)
    }
