/*
 * Shows a store's name and opening hours, and a tap on the header expands or collapses the hours
 * panel with a spring animation. A click flips the spring's end value between 0 and 1, and the
 * spring listener turns each step into a panel height and an arrow rotation. On detach the binding
 * and the spring listeners are dropped, and reattaching restores both and applies the last store
 * again.
 */
package com.seltenia.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.facebook.rebound.SpringUtil
import com.seltenia.Model.Store
import com.seltenia.databinding.NewLayoutStoreInfoBinding

import tw.com.ixvovia.olis_number.OlisNumber

class StoreInfoView : RelativeLayout {
    var binding: NewLayoutStoreInfoBinding? = null
    private var store: Store? = null
    /**
     * Kept so it can be added back to the spring after onDetachedFromWindow removes all listeners.
     */
    private var storeInfoListener: SimpleSpringListener? = null
    private var detachedBinding: NewLayoutStoreInfoBinding? = null
    /**
     * Created on first use, which is the first toggle or the first detach, whichever comes first.
     */
    private val storeInfoSpring: Spring by lazy {
        createStoreInfoSpring(this)
    }


    constructor(context: Context?) : super(context) {

        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {

        initView()
    }


    /**
     * The spring starts at rest at 0 when collapsed, so an end value of 0 means expand: the hours
     * view is reinitialised before the target becomes 1, and any other end value collapses back to
     * 0.
     */
    private fun toggleStoreInfo(storeInfoView: StoreInfoView, view: View) {
        if (storeInfoView.storeInfoSpring.endValue == 0.0) {
            binding?.OpenHourView?.let {
                it.initView()
            }
            storeInfoView.storeInfoSpring.endValue = 1.0
        } else {
            storeInfoView.storeInfoSpring.endValue = 0.0
        }
    }


    private fun createStoreInfoSpring(view: StoreInfoView): Spring {
        return SpringSystem.create()
                .createSpring()
                .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(40.0, 7.0))
                .addListener(object : SimpleSpringListener() {
                    // Full height of the expanded hours view; it is -1 until the first expand
                    // measures it and is never measured again afterwards.
                    var measuredHeight = -1

                    // Once fully expanded, the fixed pixel height set during animation is replaced
                    // with WRAP_CONTENT so the panel follows its content size.
                    override fun onSpringAtRest(spring: Spring) {
                        super.onSpringAtRest(spring)
                        spring.let {
                            if (it.endValue == 1.0)
                                view.binding?.OpenHourView?.let {
                                    it.layoutParams?.run {
                                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    }
                                }
                        }
                    }

                    override fun onSpringEndStateChange(spring: Spring) {
                        super.onSpringEndStateChange(spring)
                        view.binding?.run {
                            // Measure the full height of the open hours once, on the first expand
                            if (measuredHeight < 0 && spring.endValue.run { (this == 1.0) }) {
                                val widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                                val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                                OpenHourView.measure(widthSpec, heightSpec)
                                measuredHeight = OpenHourView.measuredHeight
                            }
                        }

                    }

                    override fun onSpringUpdate(spring: Spring) {
                        view.binding?.run {
                            // Values below 0 from spring overshoot are clamped to 0, but values
                            // above 1 are not, so the height and rotation can briefly go past
                            // their targets.
                            val currentValue = Math.max(0.0, spring.currentValue)
                            if (measuredHeight >= 0) {
                                // This is a linear map from 0..1 to 0..measuredHeight: with 200
                                // measured and the spring at 0.5, the height becomes 100.
                                OpenHourView.layoutParams.height =
                                        SpringUtil.mapValueFromRangeToRange(
                                                currentValue,
                                                0.0,
                                                1.0,
                                                0.0,
                                                measuredHeight.toDouble()
                                        ).toInt()
                                OpenHourView.requestLayout()
                            }

                            // Flips the arrow about its X axis: 0 gives 0 degrees, 1 gives 180,
                            // and 0.5 gives 90, truncated to whole degrees.
                            Arrow.rotationX =
                                    SpringUtil.mapValueFromRangeToRange(
                                            currentValue,
                                            0.0,
                                            1.0,
                                            0.0,
                                            180.0
                                    ).toInt().toFloat()

                        }
                    }
                }.also { storeInfoListener = it })
    }

    fun initView () {
        binding = NewLayoutStoreInfoBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
        )
        OlisNumber.initViewGroupFromXML(this)

        binding?.StoreInfoLayout?.setOnClickListener {
            toggleStoreInfo(this, it)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On the first attach the binding is already set by initView, so this branch only runs
        // after a detach has parked it.
        if (binding == null && detachedBinding != null) {
            binding = detachedBinding
            storeInfoListener?.let { storeInfoSpring.addListener(it) }
            // Applies again a store that may have been set while detached, when the binding
            // updates were skipped.
            store?.let { setStore(it) }
        }
    }

    override fun onDetachedFromWindow() {
        // Listeners are dropped and binding cleared, so spring callbacks and setStore do nothing
        // until the view is attached again.
        detachedBinding = binding
        storeInfoSpring.removeAllListeners()
        binding = null
        super.onDetachedFromWindow()
    }


    fun setStore(store: Store) {
        this.store = store
        binding?.run {
            StoreName.text = store.name
            OpenHourView.setStore(store, false)
        }
    }
}
