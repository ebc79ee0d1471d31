package com.seltenia.v2.view

import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringUtil

/**
 * Maps the spring value from 0..1 linearly onto a scale of 1..0.9 for both axes, so a value of 0.5
 * gives 0.95.
 */
class GrayButtonSpringListener(private val button: GrayButton) : SimpleSpringListener() {

    override fun onSpringUpdate(spring: Spring?) {
        spring?.let {
            val scale = SpringUtil.mapValueFromRangeToRange(spring.currentValue, 0.0, 1.0, 1.0, 0.9).toFloat()
            button.scaleX = scale
            button.scaleY = scale
        }
    }
}
