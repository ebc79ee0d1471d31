/*
 * Makes a clickable RelativeLayout that shrinks slightly while pressed, using a Rebound spring
 * whose value OlisButtonSpringListener turns into scale on this button and on an optional linked
 * view. setPressed moves the spring's target between 0 and 1, and the listener is re-added on
 * attach and removed on detach so a detached button gets no spring updates. Secondary buttons also
 * switch alpha between half and full on press.
 */
package com.seltenia.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem

class OlisButton : RelativeLayout {
    /**
     * Only setSecondary also dims the button at rest; setting this field directly changes the
     * pressed alpha but not the resting alpha.
     */
    var secondary: Boolean = false
    private val spring: Spring by lazy { createSpring(this) }
    var linkedView: View? = null

    companion object {
        /**
         * 產生SpringSystem
         * @param button - OlisButton
         * @return Spring
         */
        fun createSpring(button: OlisButton): Spring {
            return SpringSystem.create()
                .createSpring()
                .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(381.0, 20.0))
                .addListener(OlisButtonSpringListener(button))
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        enableClick()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        enableClick()
    }

    constructor(context: Context) : super(context) {
        enableClick()
    }

    fun enableClick() {
        setClickable(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clearing first leaves exactly one listener after a reattach, whether or not the spring
        // already had the one createSpring added.
        spring.removeAllListeners()
        spring.addListener(OlisButtonSpringListener(this))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        spring.removeAllListeners()
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        spring.setEndValue(if (pressed) 1.0 else 0.0)
        if (secondary)
            setAlpha(if (pressed)  1.0F else 0.5f)
    }

    fun setSecondary() {
        secondary = true
        setAlpha(0.5f)
    }

    fun syncAnimation(view: View) {
        linkedView = view
    }
}
