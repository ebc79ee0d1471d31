package com.seltenia.v2.view

import android.content.res.Resources

/**
 * dp to px with the system display density, unrounded: dpToPx(16) is 48f at density 3. Callers
 * use the Float as a radius or border width, or .toInt() it for margins.
 */
fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

/** The same as dpToPx(this): 16.dpToPx() == dpToPx(16). */
// Both compile to a static dpToPx(int) in the file class; this one gets its own JVM name.
@JvmName("intDpToPx")
fun Int.dpToPx(): Float = dpToPx(this)
