/*
 * A clickable text view with centered text and a gray rectangle background that shrinks while
 * pressed. setPressed moves a spring's target between 0 and 1, and GrayButtonSpringListener turns
 * the spring's value into the view's scale. The listener is dropped on detach and added again on
 * attach, so a detached button holds no listener.
 */
package com.seltenia.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.seltenia.R

/**
 * 灰色的按鈕
 */
class GrayButton : MontserratSemiBoldTextView {
    /**
     * Built on first access, which comes from onAttachedToWindow or setPressed.
     */
    private val mSpring by lazy {
        // The lazy builder already attaches a listener, so the first access alone makes the spring
        // drive the scale.
        SpringSystem.create().createSpring().setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(381.0, 20.0))
                .addListener(GrayButtonSpringListener(this))
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clearing first keeps a single listener, whether the earlier one came from the lazy
        // builder or a previous attach.
        mSpring.removeAllListeners()
        mSpring.addListener(GrayButtonSpringListener(this))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The listener is added again when the view is attached again.
        mSpring.removeAllListeners()
    }

    private fun initView() {
        isClickable = true
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.gray_rectangle)
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // Pressed moves toward 1.0, which the listener turns into scale 0.9. Released moves back
        // to 0.0, which gives scale 1.0, and the spring animates between the two.
        mSpring.setEndValue(if (pressed) 1.0 else 0.0)
    }
}
