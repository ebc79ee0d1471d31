package com.seltenia.v2.tool

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 無限輪播的 [FragmentStateAdapter]。
 *
 * 將虛擬索引包在實際 Fragment 建立邏輯外層：
 * - [realCount] `<= 1`：不啟用無限輪播，[getItemCount] 直接回傳 [realCount]，
 *   索引 1:1 映射回真實索引。
 * - 否則 [getItemCount] = [realCount] + 2（左右各加一個 buffer），
 *   配合 [ViewPager2AutoScroller] 的 wrap 邏輯營造無限輪播體驗。
 *
 * 實作 [InfiniteLoopAdapter] 供自動滾動器判斷是否需跳轉 buffer 位置。
 *
 * @param fragment 宿主 Fragment（用來提供 ChildFragmentManager）。
 * @param realItemCount 真實內容數量。
 */
abstract class ViewPager2LoopFragmentStateAdapter(
    fragment: Fragment,
    realItemCount: Int
) : FragmentStateAdapter(fragment), InfiniteLoopAdapter {

    /**
     * Fixed at construction. Later data notifications do not change getItemCount().
     */
    private val realCount: Int = realItemCount

    /**
     * 依真實索引回傳對應 Fragment。子類只需覆寫此方法。
     * [realPosition] 範圍為 `[0, realCount)`。
     */
    abstract fun createRealFragment(realPosition: Int): Fragment

    /**
     * [realCount] `<= 1` 時不啟用無限輪播，索引 1:1 映射；
     * 否則收到的 [position] 為包含 buffer 的虛擬索引，需換算回真實索引：
     * - `position == 0` → `realCount - 1`
     * - `position == itemCount - 1` → `0`
     * - 其他 → `position - 1`
     */
    override fun createFragment(position: Int): Fragment {
        // With zero or one real items, positions map 1:1 with no buffers.
        if (realCount <= 1) return createRealFragment(position)
        // Example: realCount 3 gives itemCount 5. Position 0 maps to 2, 4 maps to 0, and 1..3 map
        // to 0..2.
        val realPosition = when (position) {
            0 -> realCount - 1
            // With realCount > 1, itemCount - 1 is at least 3, so this branch never overlaps
            // position 0.
            itemCount - 1 -> 0
            else -> position - 1
        }
        return createRealFragment(realPosition)
    }

    /** 實際內容數量（不含 buffer）。 */
    override val realItemCount: Int get() = realCount

    /** 初始停留位置：`realCount > 1` 時為 1（第一張真實 Fragment），否則 0。 */
    val initialPosition: Int get() = if (realCount <= 1) 0 else 1

    /**
     * 虛擬索引 → 真實 Fragment 索引，自動處理 buffer 換算：
     * - `realCount <= 1` 時原值回傳（不啟用無限輪播）
     * - `virtualPosition == 0` → `realCount - 1`
     * - `virtualPosition == itemCount - 1` → `0`
     * - 其他 → `virtualPosition - 1`
     */
    fun getRealPosition(virtualPosition: Int): Int {
        if (realCount <= 1) return virtualPosition
        // Uses the same mapping as createFragment, so a virtual index resolves to the fragment
        // that was created for it.
        return when (virtualPosition) {
            0 -> realCount - 1
            itemCount - 1 -> 0
            else -> virtualPosition - 1
        }
    }

    /**
     * `realCount <= 1` → [realCount]（不啟用無限輪播）；
     * 否則 + 2（前後 buffer），用於 [ViewPager2AutoScroller] 判斷何時跳回。
     */
    override fun getItemCount(): Int {
        // A realCount of 0 gives an empty pager.
        if (realCount <= 1) return realCount

        // +2 給 ViewPager2AutoScroller 的無限迴圈邏輯用（前後各一段 buffer）
        return realCount + 2
    }
}
