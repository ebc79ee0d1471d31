/*
 * Hosts three voucher lists in a ViewPager2, with the tab views Use, Used and Expired, each paired
 * with an indicator bar. `onViewCreated` styles the indicators, sets the offscreen limit and page
 * callback, wires the clicks and selects tab 0. The adapter is attached only in `onAnimationEnd`,
 * so the pages are created after the transition animation finishes. Tab clicks and swipes both end
 * in `selectTab`, which marks one tab selected, moves the pager and shows only that tab's
 * indicator. Page positions 0, 1 and 2 map to `VoucherPage` arguments "0", "1" and "-1".
 */
package com.seltenia.v2.fragment

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.seltenia.databinding.FragmentVoucherBinding
import com.seltenia.v2.page.VoucherPage
import com.seltenia.v2.tool.GATool
import tw.com.ixvovia.olis_number.OlisNumber

class VoucherFragment : SelteniaFragment() {
    companion object {
        fun newInstance(): Fragment {
            return VoucherFragment()
        }
    }
    var binding: FragmentVoucherBinding? = null
    /**
     * This is a getter that builds a new Lazy on every access, so each `tabViews.value` reads the
     * current binding. It yields an empty list when the binding is null. List order (Use, Used,
     * Expired) must match the page order in `VoucherPagerAdapter`.
     */
    private val tabViews get() = lazy {
        arrayListOf<View>().apply {
            binding?.let {
                add(it.Use)
                add(it.Used)
                add(it.Expired)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVoucherBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GATool.sendEventG4Screen("Vouchers")

        OlisNumber.initViewGroupFromXML(binding?.root)

        initViewPager()
        setupClickListeners()
        // At this point the pager has no adapter yet, so this call mainly sets tab selection and
        // indicators for the first tab.
        selectTab(0)
    }

    private fun initViewPager() {
        binding?.run {
            // Apply rounded background to indicators
            applyIndicatorBackground(UseIndicator)
            applyIndicatorBackground(UsedIndicator)
            applyIndicatorBackground(ExpiredIndicator)

            // With three tabs, a limit of 3 keeps every page alive beside the current one.
            ViewPager.offscreenPageLimit = tabViews.value.size
            ViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Keeps the tab highlight and indicators in step when the user swipes instead
                    // of tapping a tab.
                    selectTab(position)
                }
            })
        }
    }

    override fun onAnimationEnd() {
        super.onAnimationEnd()
        binding?.ViewPager?.adapter = VoucherPagerAdapter(requireActivity())
    }

    private fun setupClickListeners() {
        binding?.run {
            Back.setOnClickListener { goBack(it) }
            tabViews.value.forEachIndexed { index, view ->
                view.setOnClickListener { onTabClick(index, it) }
            }
        }
    }

    fun goBack(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun selectTab(position: Int) {
        binding?.run {
            tabViews.value.forEachIndexed { index, view ->
                view.isSelected = index == position
            }
            ViewPager.currentItem = position
            // Relies on the `isSelected` flags set just above.
            updateIndicators()
        }
    }

    fun updateIndicators() {
        binding?.run {
            UseIndicator.visibility = if (Use.isSelected) View.VISIBLE else View.GONE
            UsedIndicator.visibility = if (Used.isSelected) View.VISIBLE else View.GONE
            ExpiredIndicator.visibility = if (Expired.isSelected) View.VISIBLE else View.GONE
        }
    }

    fun onTabClick(position: Int, v: View) {
        selectTab(position)
    }

    /**
     * Apply rounded background to indicator
     */
    fun applyIndicatorBackground(v: View) {
        val r = OlisNumber.getPX(4.0f).toFloat()
        val shape = GradientDrawable().apply {
            setColor(0xFFFFEA00.toInt()) // Yellow color
            // Only top corners rounded
            cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
        }
        v.background = shape
    }

    /**
     * The adapter uses this fragment's `childFragmentManager` and view lifecycle, so it must be
     * created after the view exists, as it is in `onAnimationEnd`.
     */
    inner class VoucherPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        /**
         * The three page fragments are created once per adapter and returned as the same instances
         * on each `createFragment` call.
         */
        val pages = arrayListOf(
            VoucherPage.newInstance("0"),
            VoucherPage.newInstance("1"),
            VoucherPage.newInstance("-1")
        )

        override fun createFragment(position: Int): Fragment {
            // The modulo keeps the index within 0..2. With three pages, position 4 would map to 1.
            return pages[position % itemCount]
        }

        override fun getItemCount(): Int {
            return pages.size
        }
    }
}
