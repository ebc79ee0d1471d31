/*
 * Hosts a three-page ViewPager with a tab bar and a search field that a spring slides in and out,
 * relaying typed text and tab changes over EventBus. onCreateView inflates the binding, registers
 * for events and wires listeners, but the pager's listener and adapter are installed only on the
 * first resume() of each view, guarded by pagerInitialized; onDestroyView resets that flag and
 * drops the binding. The spring runs between 0 (search hidden) and 1 (search shown), and its
 * end-state changes open the keyboard or clear the search. Deep-link tab requests arrive as sticky
 * events, applied either by their subscriber or by resume().
 */
package com.seltenia.v2.page

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.facebook.rebound.SpringUtil
import com.seltenia.databinding.PageMainSelteniaBinding
import com.seltenia.v2.adapter.pagerAdapter.MainSelteniaPagerAdapter
import com.seltenia.v2.event.DeepLinkGoSelteniaTabEvent
import com.seltenia.v2.event.GoSelteniaEvent
import com.seltenia.v2.event.MainSelteniaTopOverlayEvent
import com.seltenia.v2.event.SelteniaSearchClearEvent
import com.seltenia.v2.event.SelteniaSearchEvent
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.StatusBarTool
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import tw.com.ixvovia.java_tool.Tool.KeyboardTool
import tw.com.ixvovia.olis_number.OlisNumber

class MainSelteniaPage : SelteniaFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so every callback reads it through a
     * null check and returns early once the view is gone.
     */
    private var binding: PageMainSelteniaBinding? = null
    /**
     * Built on first use and kept for the fragment's lifetime, so a recreated view reuses the same
     * adapter.
     */
    private val pagerAdapterLazy = lazy { createPagerAdapter() }
    /**
     * Also outlives view recreation; its listener reads the current binding on each callback
     * rather than capturing one.
     */
    private val searchSpringLazy = lazy { createSearchSpring() }
    // The view pager is set up once per view, on the first resume after the view is created
    private val pagerInitialized = AtomicBoolean(false)

    private fun createPagerAdapter(): MainSelteniaPagerAdapter = MainSelteniaPagerAdapter(childFragmentManager)

    private fun createSearchSpring(): Spring {
        val spring = SpringSystem.create().createSpring()
        spring.springConfig = SpringConfig.fromOrigamiTensionAndFriction(40.0, 8.0)
        spring.addListener(object : SimpleSpringListener() {
            override fun onSpringUpdate(spring: Spring) {
                super.onSpringUpdate(spring)
                val value = spring.currentValue
                val b = binding ?: return
                // Search layout goes from getPX(40f) below its spot to 0 while tab bar and icon go
                // from 0 down to getPX(40f); if getPX(40f) were 80, value 0.5 puts all three at
                // 40.
                val ty = SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, OlisNumber.getPX(40f).toDouble(), 0.0)
                b.SearchLayout.translationY = ty.toFloat()
                val downY = SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 0.0, OlisNumber.getPX(40f).toDouble())
                b.TabBarLayout.translationY = downY.toFloat()
                b.SearchIcon.translationY = downY.toFloat()
            }

            // Runs when the end value changes. 1.0 opens the keyboard; anything else empties the
            // field and posts an empty search so listeners drop their filter, and on page 0
            // setText("") also fires onTextChanged, posting a second empty search.
            override fun onSpringEndStateChange(spring: Spring?) {
                val b = binding ?: return
                if (spring?.endValue == 1.0) {
                    KeyboardTool.showKeyboard(requireActivity(), b.SearchText)
                } else {
                    b.SearchText.setText("")
                    EventBus.getDefault().post(SelteniaSearchEvent(""))
                    KeyboardTool.hideKeyboard(requireActivity(), b.SearchText)
                }
            }
        })
        return spring
    }

    @Subscribe
    fun onEventMainThread(event: SelteniaSearchClearEvent) {
        // Collapses the search through the spring, so the clearing branch of
        // onSpringEndStateChange does the rest.
        searchSpringLazy.value.endValue = 0.0
    }

    @Subscribe
    fun onEventMainThread(event: MainSelteniaTopOverlayEvent) {
        // Events can arrive while the fragment is detached but the binding still exists.
        if (!isAdded) return
        binding?.TopOverLay?.visibility = if (event.isShow) View.VISIBLE else View.GONE
    }

    @Subscribe
    fun onEventMainThread(event: GoSelteniaEvent) {
        // Routed through selectTab so analytics are sent as for a tab click.
        selectTab(event.position)
    }

    /**
     * Sticky, so a deep link posted earlier is delivered at register(); since that happens in
     * onCreateView before an adapter is set, it returns early here and the event is left for
     * resume().
     */
    @Subscribe(sticky = true)
    fun onEventMainThread(event: DeepLinkGoSelteniaTabEvent) {
        val b = binding ?: return
        if (b.ViewPager.adapter == null) return
        b.ViewPager?.setCurrentItem(event.position)
        EventBus.getDefault().removeStickyEvent(DeepLinkGoSelteniaTabEvent::class.java)
    }

    /**
     * Positions 0 to 2 log a screen and click; any other position skips logging but still goes to
     * setCurrentItem. Tab highlighting follows from onPageSelected, not from here.
     */
    fun selectTab(position: Int) {
        when (position) {
            0 -> {
                GATool.sendEventG4Screen("MemberCardlist")
                GATool.sendEvent("會員卡", "barClick", "會員卡")
            }
            1 -> {
                GATool.sendEventG4Screen("Coupons")
                GATool.sendEvent("會員卡", "barClick", "禮物券")
            }
            2 -> {
                GATool.sendEventG4Screen("BrandWall")
                GATool.sendEvent("會員卡", "barClick", "品牌牆")
            }
        }
        binding?.ViewPager?.setCurrentItem(position)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PageMainSelteniaBinding.inflate(inflater)
        OlisNumber.initViewGroupFromXML(binding?.getRoot())
        // Paired with the unregister in onDestroyView, so events reach this page only while it has
        // a view.
        EventBus.getDefault().register(this)
        initLayout()
        bindClickListeners()
        return binding?.root
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        binding = null
        // Lets the next view's first resume install listener and adapter on its new ViewPager.
        pagerInitialized.set(false)
        super.onDestroyView()
    }

    override fun resume() {
        super.resume()
        if (!isAdded) return
        StatusBarTool.setStatusBarLight(activity)
        // compareAndSet lets only the first resume of each view install the listener and adapter.
        if (pagerInitialized.compareAndSet(false, true)) {
            initViewPager()
        }
        // The page switch is posted to run after pending layout, while the sticky event is removed
        // at once so it is applied only once.
        EventBus.getDefault().getStickyEvent(DeepLinkGoSelteniaTabEvent::class.java)?.let { event ->
            binding?.ViewPager?.post {
                binding?.ViewPager?.setCurrentItem(event.position)
            }
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    private fun initLayout() {
        binding?.run {
            SearchLayout.background = RectangleTool.getRectangleView(0x33FFFFFF, OlisNumber.getPX(10f))
            // Same colour with alpha dropped to zero, so the overlay fades from opaque to
            // transparent.
            TopOverLay.background = RectangleTool.getGradientRectangleView(intArrayOf(0xFF282828.toInt(), 0x282828), 0f)

            SearchText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Only page 0 forwards typed text, and it reads the field's whole text rather than
                // s.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (ViewPager.currentItem == 0) {
                        val event = SelteniaSearchEvent(SearchText.text.toString())
                        EventBus.getDefault().post(event)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            // Returning true consumes every editor action; text is already forwarded on each
            // keystroke, so there is nothing to submit.
            SearchText.setOnEditorActionListener { v, actionId, event ->
                KeyboardTool.hideKeyboard(requireActivity(), SearchText)
                true
            }

            val radius = OlisNumber.getPX(4f).toFloat()
            MemberIndicator.background = GradientDrawable().also { gd ->
                gd.setColor(0xffffea00.toInt())
                // Radii pairs run top-left, top-right, bottom-right, bottom-left, so only the top
                // corners are rounded.
                gd.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            }

            CouponIndicator.background = GradientDrawable().also { gd ->
                gd.setColor(0xffffea00.toInt())
                gd.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            }

            BrandIndicator.background = GradientDrawable().also { gd ->
                gd.setColor(0xffffea00.toInt())
                gd.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            }

            // ViewPager does not call onPageSelected for its initial page, so the first tab and
            // its indicator are marked here.
            Member.isSelected = true
            updateIndicators()
        }
    }

    private fun initViewPager() {
        val b = binding ?: return
        // With three pages, a limit of 2 keeps every page alive whichever one is shown.
        b.ViewPager.offscreenPageLimit = 2
        b.ViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                b.SearchIcon.visibility = if (position == 0) View.VISIBLE else View.GONE
                // Any page change collapses the search, which also clears the text and hides the
                // keyboard.
                searchSpringLazy.value.endValue = 0.0
                // Lets the incoming page refresh through its own resume().
                pagerAdapterLazy.value.getItem(position).resume()
                // Clearing all three before setting one leaves exactly one tab selected for
                // positions 0 to 2.
                b.Member.isSelected = false
                b.Coupon.isSelected = false
                b.Brand.isSelected = false
                when (position) {
                    0 -> b.Member.isSelected = true
                    1 -> b.Coupon.isSelected = true
                    2 -> b.Brand.isSelected = true
                }
                updateIndicators()
            }
        })
        // Listener is added before the adapter so no page change is missed.
        b.ViewPager.setAdapter(pagerAdapterLazy.value)
    }

    private fun bindClickListeners() {
        val b = binding ?: return
        b.Member.setOnClickListener { onMemberClick() }
        b.Coupon.setOnClickListener { onCouponClick() }
        b.Brand.setOnClickListener { onBrandClick() }
        b.SearchIcon.setOnClickListener { onSearchIconClick() }
        b.Clear.setOnClickListener { onClearClick() }
    }

    private fun onMemberClick() { selectTab(0) }

    private fun onCouponClick() { selectTab(1) }

    private fun onBrandClick() { selectTab(2) }

    private fun updateIndicators() {
        val b = binding ?: return
        // Each indicator is shown only while its tab is selected.
        b.MemberIndicator.visibility = if (b.Member.isSelected) View.VISIBLE else View.GONE
        b.CouponIndicator.visibility = if (b.Coupon.isSelected) View.VISIBLE else View.GONE
        b.BrandIndicator.visibility = if (b.Brand.isSelected) View.VISIBLE else View.GONE
    }

    private fun onSearchIconClick() {
        // Expands the search; the end-state listener then opens the keyboard.
        searchSpringLazy.value.endValue = 1.0
    }

    private fun onClearClick() {
        searchSpringLazy.value.endValue = 0.0
    }
}
