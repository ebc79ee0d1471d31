/*
 * Moves a ViewPager2 forward on a timer while its lifecycle owner is resumed. It pauses while the
 * user drags and stops when fewer than two pages exist. The first start registers three things: a
 * page-change callback, a touch listener on the pager's first child, and an adapter data observer.
 * It then launches a coroutine in the owner's lifecycleScope that reruns the scroll loop in each
 * RESUMED phase. The listeners, the observer and the loop share the userDragging, running and
 * atInitialPosition flags. In loop mode, a page that settles on either buffer page snaps without
 * animation to the real page it duplicates.
 */
package com.seltenia.v2.tool

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 適合輪播的 [ViewPager2] 自動滾動工具。
 *
 * @param viewPager 需要控制自動滾動的 ViewPager2
 * @param lifecycleOwner 通常為 Activity 或 Fragment
 * @param intervalMs 滑動間隔毫秒，預設為5000
 * @param smoothScroll 是否平滑滾動
 * @param pauseOnUserDrag 使用者拖動時是否暫停自動滾動
 * @param enableInfiniteLoop 是否啟用無限輪播（需要配合 InfiniteLoopAdapter 使用）
 */
class ViewPager2AutoScroller(
    private val viewPager: ViewPager2,
    private val lifecycleOwner: LifecycleOwner,
    private val intervalMs: Long = 5000L,
    private val smoothScroll: Boolean = true,
    private val pauseOnUserDrag: Boolean = true,
    private val enableInfiniteLoop: Boolean = false
) : DefaultLifecycleObserver {

    private var job: Job? = null
    private var scope: CoroutineScope? = null
    private var userDragging = false
    /**
     * Starts true. stop clears it so refreshAutoScroll won't restart the loop; start and onResume
     * set it again.
     */
    private var running = true
    private var callbacksRegistered = false
    /**
     * Keeps start from jumping back to the first real page on every resume. refreshAutoScroll
     * clears it so that a data change jumps again.
     */
    private var atInitialPosition = false

    private var registeredAdapter: RecyclerView.Adapter<*>? = null

    /**
     * 監聽使用者拖動狀態
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            if (pauseOnUserDrag) {
                // Every state other than DRAGGING, including SETTLING after release, clears the
                // flag.
                userDragging = (state == ViewPager2.SCROLL_STATE_DRAGGING)
            }
            // 無限輪播：當完全停止時校正位置（在過渡頁停下也會被校正）
            if (enableInfiniteLoop && state == ViewPager2.SCROLL_STATE_IDLE) {
                // Snapping only at IDLE keeps the unanimated jump from cutting into a smooth
                // scroll still in progress.
                wrapAroundIfAtEdge()
            }
        }
    }

    /**
     * 在當前位於 0 或 lastIndex 時跳回對應位置（viewpager2 無限輪播專用）。
     * 只在 [enableInfiniteLoop] 且 adapter 為 [ViewPager2LoopFragmentStateAdapter] 且頁數 > 1 時生效。
     */
    private fun wrapAroundIfAtEdge() {
        val current = viewPager.adapter as? ViewPager2LoopFragmentStateAdapter ?: return
        if (current.realItemCount <= 1) return
        val position = viewPager.currentItem
        // With 3 real pages, itemCount is 5 and lastIndex is 4. Position 0 shows real page 2 and
        // jumps to 3; position 4 shows real page 0 and jumps to 1.
        val lastIndex = current.itemCount - 1
        when (position) {
            0 -> viewPager.setCurrentItem(lastIndex - 1, false)
            lastIndex -> viewPager.setCurrentItem(1, false)
        }
    }

    /**
     * 將頁面跳到真實第一張（adapter=[ViewPager2LoopFragmentStateAdapter] 且頁數>1 時才執行）
     */
    private fun jumpToInitialPosition() {
        val current = viewPager.adapter
        if (current is ViewPager2LoopFragmentStateAdapter && current.realItemCount > 1) {
            viewPager.setCurrentItem(current.initialPosition, false)
            atInitialPosition = true
        }
    }

    /**
     * Returning false leaves every touch for the pager to handle. The flag only gates the loop's
     * next step.
     */
    private val touchListener = View.OnTouchListener { _, event ->
        if (!pauseOnUserDrag) return@OnTouchListener false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                userDragging = true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                userDragging = false
            }
        }
        false // 不攔截事件
    }

    private val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = refreshAutoScroll()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = refreshAutoScroll()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = refreshAutoScroll()
    }

    private fun refreshAutoScroll() {
        val count = viewPager.adapter?.let {
            // Loop adapters count real pages: 3 real pages gives 3, not 5, and a single real page
            // gives 1, which stops scrolling.
            if (enableInfiniteLoop && it is InfiniteLoopAdapter) it.realItemCount else it.itemCount
        } ?: 0
        if (count < 2) {
            stop()
        } else if (running) {
            // stop must cancel the old job first, otherwise start would return early on its
            // isActive check. Clearing the flag makes start jump to the initial position again.
            atInitialPosition = false
            stop()
            start()
        }
    }

    /**
     * 清理 callbacks 註銷，釋放資源
     */
    fun destroy() {
        stop()
        if (callbacksRegistered) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
            viewPager.getChildAt(0)?.setOnTouchListener(null)
            try {
                // Unregisters from the adapter captured at registration rather than the pager's
                // current adapter.
                registeredAdapter?.unregisterAdapterDataObserver(adapterObserver)
            } catch (ignore: Exception) {
                // 觀察者可能已不在註冊狀態
            }
            registeredAdapter = null
            callbacksRegistered = false
        }
    }

    private fun cancelJob() {
        job?.cancel()
        job = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        destroy()
    }

    override fun onPause(owner: LifecycleOwner) {
        cancelJob()
    }

    override fun onResume(owner: LifecycleOwner) {
        running = true
        // Cancelling before start makes the loop restart with a full interval wait.
        cancelJob()
        start()
    }

    /**
     * 啟動自動滾動（[LifecycleOwner] resume 時也會自動啟動）。
     * 第一次呼叫時註冊 page change、touch 與 adapter observer。
     */
    fun start() {
        running = true
        if (!callbacksRegistered) {
            viewPager.registerOnPageChangeCallback(pageChangeCallback)
            viewPager.getChildAt(0)?.setOnTouchListener(touchListener)
            registeredAdapter = viewPager.adapter
            registeredAdapter?.registerAdapterDataObserver(adapterObserver)
            callbacksRegistered = true
        }
        if (enableInfiniteLoop && !atInitialPosition) {
            jumpToInitialPosition()
        }
        if (scope == null) {
            scope = lifecycleOwner.lifecycleScope
        }
        // Prevents a second loop from running beside an active one.
        if (job?.isActive == true) return

        job = scope?.launch {
            // repeatOnLifecycle cancels the loop when the owner drops below RESUMED and relaunches
            // it on each return.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                autoScrollLoop()
            }
        }
    }

    private suspend fun autoScrollLoop() {
        if (!running) return
        delay(intervalMs)
        while (true) {
            val adapter = viewPager.adapter
            val itemCount = adapter?.itemCount ?: 0
            if (itemCount > 1 && !userDragging) {
                if (enableInfiniteLoop) {
                    // Loop mode never wraps the index itself. With 3 real pages, page 3 moves to
                    // 4, and the IDLE callback then snaps it to 1.
                    viewPager.setCurrentItem(viewPager.currentItem + 1, smoothScroll)
                } else {
                    val nextItem =
                        if (viewPager.currentItem >= itemCount - 1) 0 else viewPager.currentItem + 1
                    viewPager.setCurrentItem(nextItem, smoothScroll)
                }
            }
            if (!running) break
            delay(intervalMs)
        }
    }

    /**
     * 停止自動滾動。
     */
    fun stop() {
        // Leaves the callbacks registered; only destroy removes them.
        running = false
        cancelJob()
    }
}
