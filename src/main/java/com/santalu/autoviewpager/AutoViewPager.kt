package com.santalu.autoviewpager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class AutoViewPager : ViewPager, Runnable {

    private var touchStartX: Float = 0.toFloat()
    var indeterminate: Boolean = false
    var duration: Int = DEFAULT_DURATION
    var autoScroll: Boolean = false
        set(autoScroll) {
            field = autoScroll
            if (autoScroll) start() else stop()
        }

    /**
     * Constructs the view using the context
     *
     * @param context the context of the view
     */
    constructor(context: Context) : super(context)

    /**
     * Constructs the view with the context and the attributes
     *
     * @param context the context of the view
     * @param attrs   the attributes of the view
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        readAttributes(context, attrs)
    }


    fun readAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }
        with(context.obtainStyledAttributes(attrs, R.styleable.AutoViewPager)) {

            indeterminate = getBoolean(
                    R.styleable.AutoViewPager_avp_indeterminate, false
            )
            autoScroll = getBoolean(
                    R.styleable.AutoViewPager_avp_autoScroll, false
            )
            duration = getInt(
                    R.styleable.AutoViewPager_avp_duration, DEFAULT_DURATION
            )
            recycle()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev?.takeIf { indeterminate || autoScroll }?.run {
            if (actionMasked == MotionEvent.ACTION_DOWN) {
                // The down position is kept so onTouchEvent can tell a leftward swipe.
                touchStartX = x
                // Restarting the timer keeps the page from auto-advancing right after a touch.
                if (autoScroll) reset()
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        ev?.takeIf { indeterminate }?.apply {
            if (actionMasked == MotionEvent.ACTION_UP) {
                val touchEndX = x
                // A leftward swipe on the last page wraps to the first; with no adapter lastItem
                // is null and this never matches.
                if (touchEndX < touchStartX && currentItem == lastItem) {
                    // Posted so the jump runs after ViewPager finishes handling the up event, and
                    // without animation.
                    post { setCurrentItem(0, false) }
                }
            }
        }
        return super.onTouchEvent(ev)
    }

    /**
     * restarts the automatic cycle
     */
    fun reset() {
        stop()
        start()
    }

    /**
     * when this {@link Runnable} is run
     * select next item on the {@link ViewPager}
     */
    override fun run() {
        // if not shown stop automatic layout
        if (!isShown) return

        // Advances one page and wraps after the last, e.g. with 3 pages: 0, 1, 2, 0.
        currentItem.takeIf { it != lastItem }?.run {
            setCurrentItem(plus(1))
        } ?: setCurrentItem(0)

        start()
    }

    /**
     * Starts the automatic cycle
     *
     * @return true if started otherwise false
     */
    fun start(): Boolean {
        // Each call queues another run, so run() keeps the cycle going by calling this again.
        return postDelayed(this, duration.toLong())
    }

    /**
     * Stops the automatic flow of views
     *
     * @return true if stopped otherwise false
     */
    fun stop(): Boolean {
        // Removes every pending post of this runnable, not just the latest.
        return removeCallbacks(this)
    }

    companion object {

        const val DEFAULT_DURATION = 5000
    }

}
