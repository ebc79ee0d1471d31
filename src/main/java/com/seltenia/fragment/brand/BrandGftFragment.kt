/*
 * Brand gift screen that pairs the two-tab filter bar with a ViewPager2 of gift lists for one
 * brand id. The tab listener sets the pager page, and the pager's page callback sets the tab
 * highlight, so they stay in step whichever one the user touches. Arguments carry the brand id and
 * an optional gift array as JSON text. The binding lives only between onCreateView and
 * onDestroyView, and EventBus registration covers the same span, so refresh events rebuild the
 * pager only while a view exists.
 */
package com.seltenia.fragment.brand

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2

import com.seltenia.databinding.FragmentBrandGiftBinding
import com.seltenia.v2.event.RefreshBrandGiftEvent
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.tool.StatusBarTool

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray

import tw.com.ixvovia.olis_number.OlisNumber

class BrandGftFragment : SelteniaFragment() {

    companion object {
        /**
         * A Bundle cannot hold a JSONArray, so giftData is stored as its JSON text; a null array
         * is stored as null and read back as null.
         */
        fun newInstance(bid: String, giftData: JSONArray?): Fragment {
            val f = BrandGftFragment()
            val b = Bundle()
            b.putString("bid", bid)
            b.putString("giftData", giftData?.toString())
            f.arguments = b
            return f
        }
    }

    private var binding: FragmentBrandGiftBinding? = null
    /**
     * requireArguments throws if the fragment has no arguments; a missing bid becomes an empty
     * string.
     */
    private val bid by lazy { requireArguments().getString("bid") ?: "" }
    /**
     * Parsed once on first use; malformed text makes the JSONArray constructor throw
     * JSONException.
     */
    private val giftData by lazy { arguments?.getString("giftData")?.let { JSONArray(it) } }

    /* ---------- 初始化 ---------- */
    private fun initBackButton() {
        binding?.let { b ->
            b.Back.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun initLayout() {
        binding?.let { b ->
            (b.FilterRecyclerView.itemAnimator as  SimpleItemAnimator).supportsChangeAnimations = false
            // // recyclerview
            b.FilterRecyclerView.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            val adapter = BrandGftFilterRecyclerAdapter(requireActivity(), object : BrandGftFilterRecyclerAdapter.OnFilterListener {
                override fun onFilterListener(position: Int) {
                    b.ViewPager.currentItem = position
                }
            })
            b.FilterRecyclerView.adapter = adapter
            // viewpager
            b.ViewPager.adapter = BrandGftViewPagerAdapter(requireActivity(), bid, giftData)
            // Swipes update the tab highlight through selectPosition, which does not call back
            // into the tab listener, so the sync cannot loop.
            b.ViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    adapter.selectPosition(position)
                }
            })
        }
    }

    /* ---------- Fragment 生命周期 ---------- */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBrandGiftBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OlisNumber.initViewGroupFromXML(binding?.root)
        initLayout()
        initBackButton()
        // EventBus
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        // Unregistering here, before the binding is cleared, matches the register in onViewCreated
        // so refresh events stop with the view.
        EventBus.getDefault().unregister(this)
        binding = null
        super.onDestroyView()
    }

    override fun resume() {
        super.resume()
        // status bar
        StatusBarTool.setStatusBarLight(activity)
    }

    @Subscribe
    fun onEventMainThread(event: RefreshBrandGiftEvent) {
        binding?.let { b ->
            // 刷新list
            val position = b.ViewPager.currentItem
            // The rebuilt adapter gets only bid, not giftData. The page index is read before the
            // swap and set back afterwards so the user stays on the same tab.
            b.ViewPager.adapter = BrandGftViewPagerAdapter(requireActivity(), bid)
            b.ViewPager.currentItem = position
        }
    }
}
