/*
 * Holds one shortcut entry: icon, label, click action, optional gift count.
 */
package com.seltenia.fragment.brand

data class BrandShortcut(
    val icon : Int,
    val label: String,
    val giftCount: Int = -1,
    val click: () -> Unit
)
