/*
 * Turns a press held on the wallet tab into a drag-to-choose quick pay panel. Holding the tab for
 * 250 ms calls show(), which sets isDragging and drives mainSpring to 1 so the panel fades in.
 * While dragging, horizontal moves feed selectSpring a 0 to 1 ratio that slides the selector. On
 * release, hide() drives mainSpring back to 0 and fires one of the two click listeners, chosen by
 * which half selectSpring's end value lies in. The spring listeners capture this object, so
 * onDestroyView detaches them.
 */
package com.seltenia.v2.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.facebook.rebound.SpringUtil
import com.seltenia.databinding.NewFragmentMainBinding
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.vibrate
import tw.com.ixvovia.olis_number.OlisNumber

@SuppressLint("ClickableViewAccessibility")
class SelteniaPayQuickModel(
    activity: Activity,
    tabWallet: View,
    private val binding: NewFragmentMainBinding,
    private val payModel: SelteniaPayModel?,
    private val onBarSelected: View.OnClickListener,
    private val onPaySelected: View.OnClickListener
) {
    /**
     * True from show() until hide() makes a choice; it gates both move tracking and the selection
     * in hide().
     */
    private var isDragging = false
    private var downX = 0f
    private var lastX = 0f

    private val activity: Activity

    /**
     * Each spring gets its own SpringSystem, built lazily on first use so its listeners can read
     * the fully constructed host's binding.
     */
    private val mainSpring: Spring by lazy { createMainSpring(this) }
    private val selectSpring: Spring by lazy { createSelectSpring(this) }

    init {
        this.activity = activity

        val holdDelay = 250L
        val handler = Handler(Looper.getMainLooper())

        // Opens the quick pay panel once the tab has been held down
        val pressRunnable = Runnable {
            if (payModel != null) if (!payModel!!.isShow) {
                show()
                tabWallet.isPressed = false
            }
        }

        val gestureDetector =
            GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent): Boolean {
                    // A press held on the tab for 250 ms opens the panel if it is not already
                    // showing. Nothing happens when payModel is null.
                    handler.postDelayed(pressRunnable, holdDelay)
                    return super.onDown(e)
                }

                override fun onLongPress(e: MotionEvent) {
                }
            })

        // A rightward move of criticalPx or more selects the pay side fully; with criticalPx 150,
        // a 75 px move gives ratio 0.5, and -20 px or 300 px clamp to 0 and 1.
        val criticalPx = OlisNumber.getPX(50f)
        tabWallet.setOnTouchListener { view, event ->
            gestureDetector.onTouchEvent(event)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isDragging = false
                    // downX is set before show() runs, so the drag distance counts from the first
                    // touch, not from where the finger was when the panel opened.
                    downX = event.x
                }

                MotionEvent.ACTION_MOVE -> {
                    if (isDragging) {
                        lastX = event.x
                        val moveX = lastX - downX
                        var ratio = (moveX / criticalPx).toDouble()
                        ratio = ratio.coerceIn(0.0, 1.0)
                        // Setting endValue rather than currentValue makes the selector spring
                        // toward the finger instead of jumping.
                        selectSpring.endValue = ratio
                    }
                }

                // A release before the panel opens stops it from opening. A release during a drag
                // is consumed. Otherwise false lets the tab handle its own click.
                MotionEvent.ACTION_UP -> {
                    handler.removeCallbacks(pressRunnable)
                    if (isDragging) {
                        hide()
                        return@setOnTouchListener true
                    }
                }
            }
            false
        }

        binding.QuickSelect.background =
            RectangleTool.getRectangleView(0xFFFFEA00.toInt(), OlisNumber.getPX(24f))
    }

    fun show() {
        // show() resets the selector's end and current values to 0, so it starts on the left
        // without animating from the previous choice; overshoot is allowed on the way in.
        vibrate(activity!!)
        isDragging = true
        mainSpring.isOvershootClampingEnabled = false
        mainSpring.endValue = 1.0
        selectSpring.endValue = 0.0
        selectSpring.currentValue = 0.0
    }

    fun hide() {
        // Clamping stops the panel bouncing past 0 on the way out.
        mainSpring.isOvershootClampingEnabled = true
        mainSpring.endValue = 0.0

        // A ratio under 0.5 picks the bar: a drag of 0.4 times criticalPx leaves endValue 0.4 and
        // calls onBarSelected. Both listeners receive a null view. isDragging is cleared first so
        // a repeated hide() does not fire twice.
        if (isDragging && binding!!.QuickSelect.alpha == 1f) {
            isDragging = false
            if (selectSpring.endValue < 0.5) {
                GATool.sendEventG4("click_wallet_omni_button")
                onBarSelected.onClick(null)
            } else {
                GATool.sendEventG4("click_wallet_pay_button")
                onPaySelected.onClick(null)
            }
        }
    }



    fun onDestroyView() {
        // Without this, each spring still calls into this object's binding after the view is gone.
        mainSpring.removeAllListeners()
        selectSpring.removeAllListeners()
    }

    companion object {
        private fun createMainSpring(host: SelteniaPayQuickModel): Spring {
            val springSystem = SpringSystem.create()
            val newSpring = springSystem.createSpring()
            val springConfig = SpringConfig.fromOrigamiTensionAndFriction(40.0, 7.0)
            newSpring.setSpringConfig(springConfig)
            newSpring.addListener(object : SimpleSpringListener() {
                override fun onSpringAtRest(spring: Spring?) {
                    super.onSpringAtRest(spring)
                    // The panel becomes GONE only once the spring settles at 0, after the fade-out
                    // ends. It becomes VISIBLE as soon as the target becomes 1, before the
                    // fade-in.
                    if (spring?.endValue == 0.0) {
                        host.binding.QuickPayLayout.visibility = View.GONE
                    }
                }

                override fun onSpringEndStateChange(spring: Spring?) {
                    super.onSpringEndStateChange(spring)
                    if (spring?.endValue == 1.0) {
                        host.binding.QuickPayLayout.visibility = View.VISIBLE
                    }
                }

                override fun onSpringUpdate(spring: Spring) {
                    super.onSpringUpdate(spring)

                    val binding = host.binding
                    binding.QuickPayZone.alpha = spring.currentValue.toFloat()
                    // At value 1 the zone sits in place; at 0 it is shifted down by the pixel size
                    // of 4, so it rises as it fades in. Overshoot above 1 lifts it slightly
                    // higher.
                    binding.QuickPayZone.translationY =
                        SpringUtil.mapValueFromRangeToRange(spring.currentValue, 0.0, 1.0, OlisNumber.getPX(4f).toDouble(), 0.0)
                            .toFloat()
                }
            })
            return newSpring
        }

        private fun createSelectSpring(host: SelteniaPayQuickModel): Spring {
            val selectSize = OlisNumber.getPX(18f).toFloat()
            val viewWidth = OlisNumber.getPX(84f).toFloat()

            val springSystem = SpringSystem.create()
            val newSpring = springSystem.createSpring()
            val springConfig = SpringConfig.fromOrigamiTensionAndFriction(40.0, 7.0)
            newSpring.setSpringConfig(springConfig)
            newSpring.addListener(object : SimpleSpringListener() {
                override fun onSpringUpdate(spring: Spring) {
                    super.onSpringUpdate(spring)

                    val binding = host.binding
                    val h: Double = 0.8
                    val s: Float = selectSize/2

                    // First half squeezes the selector, second half moves it to the far side
                    if (spring.currentValue < 0.5) {
                        // Below 0.5, translationX is value times s and scaleY is 1 minus 0.2 times
                        // value. At 0.25 that gives 0.25s and 0.95, so the selector is squeezed to
                        // 0.9 near the middle.
                        binding!!.QuickSelect.translationX = SpringUtil.mapValueFromRangeToRange(spring.currentValue, 0.0, 1.0, 0.0, s.toDouble()).toFloat()
                        binding!!.QuickSelect.scaleY = SpringUtil.mapValueFromRangeToRange(spring.currentValue, 0.0, 1.0, 1.0, h).toFloat()
                    }
                    else {
                        // From 0.5 up, translationX is viewWidth minus selectSize plus s plus
                        // value times s, reaching viewWidth at 1, since selectSize is 2s. scaleY
                        // meets the 0.9 from the first branch and returns to 1, but the position
                        // jumps at 0.5.
                        binding!!.QuickSelect.translationX =
                            (viewWidth - selectSize + s) +
                                    SpringUtil.mapValueFromRangeToRange(spring.currentValue, 0.0, 1.0, 0.0, s.toDouble()).toFloat()
                        binding!!.QuickSelect.scaleY = SpringUtil.mapValueFromRangeToRange(spring.currentValue, 0.0, 1.0, h, 1.0).toFloat()
                    }
                }
            })
            return newSpring
        }
    }
}
