/*
 * Draws a yellow, clickable, centred text button that shrinks to 90% scale while pressed, driven
 * by a spring, and can scale a second synced view the same way. setPressed sets the spring target
 * and the listener applies the mapped scale. The listener is removed on detach and added back on
 * attach. Secondary mode dims the button to half opacity except while it is pressed.
 */
package com.seltenia.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.facebook.rebound.SpringUtil
import com.seltenia.R

class YellowButton : MontserratSemiBoldTextView {
    private var secondary: Boolean = false
    private var animatedView: View? = null
    /**
     * Kept so it can be added back after onDetachedFromWindow removes every listener.
     */
    private var mSpringListener: SimpleSpringListener? = null
    /**
     * Created on the first press or the first detach; until then mSpringListener stays null.
     */
    private val mSpring: Spring by lazy {
        createSpring(this)
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        isClickable = true
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.yellow_button)
    }

    private fun createSpring(button: YellowButton): Spring {
        return SpringSystem.create()
                .createSpring()
                .setSpringConfig(
                        SpringConfig.fromOrigamiTensionAndFriction(
                                381.0,
                                20.0
                        )
                ).addListener(object : SimpleSpringListener() {
                    override fun onSpringUpdate(spring: Spring?) {
                        spring?.run {
                            // Maps the spring's 0..1 to a scale of 1.0..0.9: at 0.5 the scale is
                            // 0.95.
                            val scale =
                                    SpringUtil.mapValueFromRangeToRange(currentValue, 0.0, 1.0, 1.0, 0.9).toFloat()
                            button.scaleX = scale
                            button.scaleY = scale

                            animatedView?.let {
                                it.scaleX = scale
                                it.scaleY = scale
                            }

                        }
                    }
                }.also { mSpringListener = it })
    }

    fun disable() {
        setBackgroundResource(R.drawable.yellow_button_disable)
        setTextColor(0x4CFFFFFF)
    }

    fun enable() {
        setBackgroundResource(R.drawable.yellow_button)
        // 0xFF000000 is a Long literal in Kotlin, so toInt() is needed to pass it as the opaque
        // black ARGB colour.
        setTextColor(0xFF000000.toInt())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On a first attach before any press the spring has not been built, so mSpringListener is
        // null and nothing is added.
        mSpringListener?.let { mSpring.addListener(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mSpring.removeAllListeners()
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        mSpring.endValue = if (pressed) 1.0 else 0.0

        // Secondary buttons go to full opacity while pressed and back to half on release.
        if (secondary) {
            alpha = if (pressed) 1F else 0.5F
        }
    }

    fun setSecondary() {
        secondary = true
        alpha = 0.5F
    }

    fun syncAnimation(view: View) {
        animatedView = view
    }
}
