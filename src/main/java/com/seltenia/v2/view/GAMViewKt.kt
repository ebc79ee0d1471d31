/*
 * Converts integer and float sizes to pixels through OlisNumber.getPX and multiplies by a scale,
 * with every overload ending in Float.p(scale): "p" uses a scale of 1 and "ps" a fixed factor of
 * 0.872093. withTestGAM puts a "gam" ad entry at the head of a list of ad maps and returns that
 * same list, so calls can be chained.
 */
package com.seltenia.v2.view

import tw.com.ixvovia.olis_number.OlisNumber

fun Int.p(): Float {
    return this.toFloat().p(1f)
}

fun Int.ps(): Float {
    return this.toFloat().p(0.872093F)
}

/**
 * Gives Java callers a plain static function that does the same as the Int extension.
 */
@JvmName("psOf") fun ps(value: Int): Float = value.ps()

@JvmName("pOf") fun p(value: Int): Float = value.p()

fun Int.p(scale: Float): Float {
    return this.toFloat().p(scale)
}

fun Float.ps(): Float {
    return this.p(0.872093F)
}


fun Float.p(): Float {
    return this.p(1f)
}

fun Float.p(scale: Float): Float {
    val px = OlisNumber.getPX(this)
    return px * scale
}

fun MutableList<Map<String, Any>>.withTestGAM(ad_id: String, width: Int, height: Int, is_native: Boolean, native_type: String): MutableList<Map<String, Any>> {
    // Index 0 shifts every existing entry back one place, so the test ad comes first.
    this.add(
        0,
        hashMapOf(
            "app_ad_type" to "gam",
            "ad_id" to ad_id,
            "width" to width,
            "height" to height,
            "is_native" to is_native,
            "native_type" to native_type
        )
    )

    return this
}
