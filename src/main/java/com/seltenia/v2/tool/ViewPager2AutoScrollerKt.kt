@file:JvmName("ViewPager2AutoScrollerKt")

package com.seltenia.v2.tool

import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2

/**
 * ViewPager2 自動滾動。
 * @param lifecycleOwner 通常為 Activity 或 Fragment
 * @param intervalMs 滑動間隔毫秒，預設為5000
 * @param smoothScroll 是否平滑滾動
 * @param pauseOnUserDrag 使用者拖動時是否暫停自動滾動
 * @param enableInfiniteLoop 無限輪播（需要配合 InfiniteLoopAdapter 使用）
 */
fun ViewPager2.enableAutoScroll(
    lifecycleOwner: LifecycleOwner,
    intervalMs: Long = 5000L,
    smoothScroll: Boolean = true,
    pauseOnUserDrag: Boolean = true,
    enableInfiniteLoop: Boolean = false
): ViewPager2AutoScroller {
    val scroller = ViewPager2AutoScroller(this, lifecycleOwner,
        intervalMs, smoothScroll, pauseOnUserDrag, enableInfiniteLoop)
    // If the owner is already resumed, addObserver delivers onResume right away, which calls
    // start(). The start() below then sees the active job and returns.
    lifecycleOwner.lifecycle.addObserver(scroller)
    scroller.start()
    // Returned so callers can call stop() or destroy() themselves.
    return scroller
}
