/*
 * Maps the press spring's value linearly from 0..1 to a scale of 1.0..0.9 and applies it to the
 * button and its linked view; for example a spring value of 0.5 gives a scale of 0.95.
 */
package com.seltenia.v2.view

import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringUtil

class OlisButtonSpringListener(private val button: OlisButton) : SimpleSpringListener() {
    override fun onSpringUpdate(spring: Spring?) {
        spring?.let {
            val updateValue: Float = SpringUtil.mapValueFromRangeToRange(it.getCurrentValue(), 0.0, 1.0, 1.0, 0.9).toFloat()
            button.scaleX = updateValue
            button.scaleY = updateValue
            button.linkedView?.let {
                it.scaleX = updateValue
                it.scaleY = updateValue
            }
        }
    }
}
