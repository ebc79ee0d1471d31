/*
 * Turns the open-hour spring's value into the height of the hours block and the rotation of its
 * arrow, doing nothing while the view has no binding.
 */
package com.seltenia.v2.view

import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringUtil
import tw.com.ixvovia.olis_number.OlisNumber

class OpenHourSpringListener(private val view: OpenHourView): SimpleSpringListener() {
    override fun onSpringUpdate(spring: Spring) {
        view.binding?.let { b ->
            val value = spring.currentValue
            val currentValue = Math.max(0.0, value)
            val openHourCount = if (view.store == null || view.store!!.openhour == null) 0 else view.store!!.openhour.size
            // With three hour rows a value of 1 maps to getPX(24 + 117) = getPX(141) and 0 to
            // getPX(24); a missing store or hour list counts as zero rows.
            b.OpenhourLayout.layoutParams.height = SpringUtil.mapValueFromRangeToRange(
                    currentValue,
                    0.0, 1.0,
                    OlisNumber.getPX(24f).toDouble(),
                    OlisNumber.getPX((24 + (39 * openHourCount)).toFloat()).toDouble()).toInt()
            b.OpenhourLayout.requestLayout()
            // Rotation runs from 0 to 180 and is truncated to whole degrees.
            b.OpenhourArrow.rotationX = SpringUtil.mapValueFromRangeToRange(currentValue, 0.0, 1.0, 0.0 , 180.0).toInt().toFloat()
        }
    }
}
