/*
 * Shows a looping, auto-advancing carousel of four intro pages, with text and a four-dot indicator
 * kept in step with the current page. Arguments written by newInstance are read lazily and decide
 * whether the bottom button just closes the screen or pops it and opens PayRegisterFragment with
 * the same arguments. A single posted Runnable on the ViewPager drives auto-scroll: every idle
 * state or auto step reposts it after 4 seconds, and a user drag cancels it. The screen-view
 * analytics event is sent at most once per 30 minutes, using a timestamp kept in the record store.
 */
package com.seltenia.v2.pay

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.seltenia.R
import com.seltenia.databinding.FragmentPayIntroBinding
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.getRecord
import com.seltenia.v2.tool.getRecordEdit
import java.util.concurrent.TimeUnit
import tw.com.ixvovia.olis_number.OlisNumber

class PayIntroFragment : SelteniaFragment() {
    /**
     * Falls back to -2 when arguments or the key are missing, and the result is whatever
     * NextType.fromInt maps that value to.
     */
    private val nextType: PayRegisterFragment.NextType by lazy {
        PayRegisterFragment.NextType.fromInt(arguments?.getInt("NextType", -2) ?: -2)
    }

    private val scanUrl by lazy {
        arguments?.getString("scanUrl")
    }

    private val selected by lazy {
        arguments?.getBoolean("selected", false) ?: false
    }

    var binding: FragmentPayIntroBinding? = null
    /**
     * One drawable is shared by every indicator in the active state and one by every indicator in
     * the inactive state, so the indicators are only re-pointed and rescaled, never given new
     * images.
     */
    private val activeIndicator = RectangleTool.getRectangleView(Color.WHITE, OlisNumber.getPX(8.0f))
    private val inactiveIndicator = RectangleTool.getRectangleView(0x88FFFFFF.toInt(), OlisNumber.getPX(6.0f))
    /**
     * Advances one page with animation and schedules the next step; once binding is null, nothing
     * moves and nothing is rescheduled, so the loop stops.
     */
    private val autoScrollRunnable = Runnable {
        binding?.ViewPager?.let {
            it.setCurrentItem(it.currentItem + 1, true)
            restartAutoScroll()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPayIntroBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackIntroScreen()

        OlisNumber.initViewGroupFromXML(view, 0.872093f)
        initLayout()
        bindClickListener()
    }

    /**
     * In INTRO mode the button only goes back. Otherwise this screen is popped first and then the
     * register screen is added, so back from the register screen does not return here.
     */
    private fun bindClickListener() {
        binding?.BindSelteniaPay?.setOnClickListener {
            if (nextType == PayRegisterFragment.NextType.INTRO) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } else {
                GATool.sendEventG4("click_ocardpay_intro_button")
                val activity = requireActivity()
                activity.onBackPressedDispatcher.onBackPressed()
                (activity as NewMainActivity).addFragment(
                    PayRegisterFragment.newInstance(nextType, scanUrl, selected)
                )
            }
        }
    }

    private fun initLayout() {
        if (nextType == PayRegisterFragment.NextType.INTRO) {
            binding?.BindSelteniaPay?.text = getString(R.string.common_close)
        }

        val viewPager = binding?.ViewPager ?: return
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(actualPosition: Int) {
                super.onPageSelected(actualPosition)
                val binding = binding ?: return
                // Maps adapter position 1..4 to page 0..3, and position 5 to page 0 because
                // (5-1)%4 = 0. Position 0 gives (0-1)%4 = -1 in Kotlin, which matches no branch,
                // so the text from the previous page stays.
                when ((actualPosition - 1) % 4) {
                    0 -> {
                        binding.Title.setText(R.string.pay_intro_title1)
                        binding.SubTitle.setText(R.string.pay_intro_subtitle1)
                        binding.Hint.setText(R.string.pay_intro_hint1)
                        applyActiveIndicator(binding.Indicator1)
                        applyInactiveIndicator(binding.Indicator2)
                        applyInactiveIndicator(binding.Indicator3)
                        applyInactiveIndicator(binding.Indicator4)
                    }
                    1 -> {
                        binding.Title.setText(R.string.pay_intro_title2)
                        binding.SubTitle.setText(R.string.pay_intro_subtitle2)
                        binding.Hint.setText(R.string.pay_intro_hint2)
                        applyInactiveIndicator(binding.Indicator1)
                        applyActiveIndicator(binding.Indicator2)
                        applyInactiveIndicator(binding.Indicator3)
                        applyInactiveIndicator(binding.Indicator4)
                    }
                    2 -> {
                        binding.Title.setText(R.string.pay_intro_title3)
                        binding.SubTitle.setText(R.string.pay_intro_subtitle3)
                        binding.Hint.setText(R.string.pay_intro_hint3)
                        applyInactiveIndicator(binding.Indicator1)
                        applyInactiveIndicator(binding.Indicator2)
                        applyActiveIndicator(binding.Indicator3)
                        applyInactiveIndicator(binding.Indicator4)
                    }
                    3 -> {
                        binding.Title.setText(R.string.pay_intro_title4)
                        binding.SubTitle.setText(R.string.pay_intro_subtitle4)
                        binding.Hint.setText(R.string.pay_intro_hint4)
                        applyInactiveIndicator(binding.Indicator1)
                        applyInactiveIndicator(binding.Indicator2)
                        applyInactiveIndicator(binding.Indicator3)
                        applyActiveIndicator(binding.Indicator4)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        // Wrap around the padding pages to loop endlessly
                        when (viewPager.currentItem) {
                            // Without animation, jumps from the leading copy to the last real page
                            // and from the trailing copy to the first real page, so swiping
                            // continues in either direction.
                            0 -> viewPager.setCurrentItem(4, false)
                            5 -> viewPager.setCurrentItem(1, false)
                        }
                        // Also reached after a user drag settles, which restarts the timer that
                        // the dragging state cancelled.
                        restartAutoScroll()
                    }

                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        // Stops auto-scroll while the user drags, so a posted step cannot move the
                        // page under their finger.
                        viewPager.removeCallbacks(autoScrollRunnable)
                    }
                }
            }
        })

        // Keeps two pages on each side attached, so the neighbour pages are already built when a
        // silent wrap-around jump happens.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = IntroRecyclerAdapter()
        // Starts on the first real page rather than on the leading copy at position 0.
        viewPager.setCurrentItem(1, false)

        restartAutoScroll()
    }

    private fun restartAutoScroll() {
        binding?.ViewPager?.let {
            // Removing before posting keeps at most one pending step, even though idle callbacks
            // and the runnable itself both call this.
            it.removeCallbacks(autoScrollRunnable)
            it.postDelayed(autoScrollRunnable, 4000L)
        }
    }

    private fun trackIntroScreen() {
        val now = System.currentTimeMillis()
        val lastTracked = getRecord(requireActivity()).getLong("ocardpay_intro", 0L)
        // A missing record reads as 0, so the first visit always sends the event. For example, a
        // visit 20 minutes after the last tracked one sends nothing and keeps the old timestamp.
        if (now - lastTracked >= TimeUnit.MINUTES.toMillis(30L)) {
            getRecordEdit(requireActivity()).putLong("ocardpay_intro", now).apply()
            GATool.sendEventG4Screen("ocardpay_intro")
        }
    }

    private fun applyActiveIndicator(indicator: ImageView) {
        indicator.setImageDrawable(activeIndicator)
        indicator.scaleX = 1f
        indicator.scaleY = 1f
    }

    private fun applyInactiveIndicator(indicator: ImageView) {
        indicator.setImageDrawable(inactiveIndicator)
        // Inactive dots use a different drawable and are also shrunk to 75%, while the active dot
        // is reset to full size.
        indicator.scaleX = 0.75f
        indicator.scaleY = 0.75f
    }

    companion object {
        fun newInstance(
            nextType: PayRegisterFragment.NextType,
            scanUrl: String? = null,
            selected: Boolean = false
        ): PayIntroFragment {
            return PayIntroFragment().apply {
                // These keys must match the ones the lazy properties read, or the fragment
                // silently uses their defaults.
                arguments = Bundle().apply {
                    putInt("NextType", nextType.type)
                    putString("scanUrl", scanUrl)
                    putBoolean("selected", selected)
                }
            }
        }
    }
}
