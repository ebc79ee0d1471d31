/*
 * Shows a merchant list split into pages, with a horizontal filter strip kept in step with a
 * ViewPager. onCreateView inflates the view, sets up the strip's layout and the page listener,
 * then calls NewAPI.getListMerchant. The response sets the title, refills the shared filters list,
 * builds the filter adapter, and builds a MerchantsListPagerAdapter from the filters and blocks.
 * Filter taps move the pager and page changes mark the filter. The loader is hidden in onFinished
 * whether or not the response was accepted.
 */
package com.seltenia.v2.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.seltenia.databinding.FragmentMerchantsListBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.adapter.pagerAdapter.MerchantsListPagerAdapter
import com.seltenia.v2.adapter.recyclerAdapter.MerchantsFilterRecyclerAdapter
import com.seltenia.v2.model.MerchantsBlock
import com.seltenia.v2.model.MerchantsFilter
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.StatusBarTool

import org.json.JSONObject

import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class MerchantsListFragment : SelteniaFragment() {
    /**
     * Null when the key is absent, unlike the empty-string default in MerchantsGiftFragment; it
     * goes to the API as is.
     */
    private val param: String? by readParam()
    /**
     * The same list instance goes to both the filter adapter and the pager adapter, so it is
     * cleared and refilled in place and never replaced.
     */
    val filters: ArrayList<MerchantsFilter> = ArrayList<MerchantsFilter>()
    /**
     * Null until the response arrives, so page changes before then mark no filter.
     */
    var filterAdapter: MerchantsFilterRecyclerAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(param: String?): Fragment = MerchantsListFragment().apply {
            arguments = Bundle().apply {
                putString("param", param)
            }
        }

        private fun Fragment.readParam() = lazy { arguments?.getString("param") }

        private fun Fragment.goBack() = requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private var binding: FragmentMerchantsListBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMerchantsListBinding.inflate(inflater)
        GATool.sendEventG4Screen("OnlineRedeemList")

        OlisNumber.initViewGroupFromXML(binding?.root)

        setupViews()
        bindBackButton()

        NewAPI.getListMerchant(activity, param, object : HttpListenerAdapter() {
            override fun onSuccess(jsonObject: JSONObject, log: String) {
                super.onSuccess(jsonObject, log)
                // Everything below runs only while the fragment is added and
                // JsonTool.isJsonCode500 accepts the response.
                if (isAdded && JsonTool.isJsonCode500(jsonObject)) {
                    val binding = binding ?: return
                    val dataObject = jsonObject.optJSONObject("data")
                    binding.Title.text = dataObject?.optString("title")

                    //filters
                    filters.clear()
                    // The list was just cleared, so a repeated response does not duplicate
                    // filters; a missing "filters" array leaves it empty.
                    val filtersArray = dataObject?.optJSONArray("filters")
                    if (filtersArray != null) {
                        val filterList: MutableList<MerchantsFilter> = ArrayList<MerchantsFilter>()

                        for (index in 0 until filtersArray.length()) {
                            val filterObject = filtersArray.optJSONObject(index)
                            filterList.add(
                                Singleton.gson.fromJson(
                                    filterObject.toString(),
                                    MerchantsFilter::class.java
                                )
                            )
                        }

                        filters.addAll(filterList)
                    }
                    filterAdapter = MerchantsFilterRecyclerAdapter(filters, object :
                        MerchantsFilterRecyclerAdapter.OnMerchantsFilterListener {
                        // Positions are shared by strip and pager: tapping filter 2 shows page 2,
                        // which fires onPageSelected and selectPosition(2).
                        override fun onMerchantsFilterListener(position: Int) {
                            binding.ViewPager.currentItem = position
                        }
                    })
                    binding.FilterRecyclerView.adapter = filterAdapter

                    //blocks
                    val merchantsBlockList: ArrayList<MerchantsBlock> = ArrayList<MerchantsBlock>()
                    val blocksArray = dataObject?.optJSONArray("blocks")
                    if (blocksArray != null) {
                        val blockList: MutableList<MerchantsBlock> = ArrayList<MerchantsBlock>()

                        for (index in 0 until blocksArray.length()) {
                            val blockObject = blocksArray.optJSONObject(index)
                            blockList.add(
                                Singleton.gson.fromJson(
                                    blockObject.toString(),
                                    MerchantsBlock::class.java
                                )
                            )
                        }

                        merchantsBlockList.addAll(blockList)
                    }

                    // childFragmentManager makes the page fragments children of this fragment; the
                    // adapter gets the shared filters and the parsed blocks, which are empty when
                    // "blocks" is missing.
                    binding.ViewPager.adapter = MerchantsListPagerAdapter(
                        childFragmentManager,
                        filters,
                        merchantsBlockList
                    )

                    // Two or fewer filters hide the strip and its background, e.g. 2 filters hide
                    // it and 3 show it; height 0 collapses the strip's layout space.
                    if (filters.size <= 2) {
                        binding.FilterBG.visibility = View.GONE
                        binding.FilterRecyclerView.layoutParams.height = 0
                    }
                }
            }

            // Hides the loader once the request ends, even when the response was rejected; skipped
            // when the fragment is no longer added, and the null checks cover a destroyed view.
            override fun onFinished() {
                super.onFinished()
                if (isAdded) {
                    binding?.LoaderLayout?.visibility = View.GONE
                }
            }
        })

        return binding?.root
    }

    override fun onDestroyView() {
        // Nulled so late API callbacks find no binding and return.
        binding = null
        super.onDestroyView()
    }

    private fun setupViews() {
        val binding = binding ?: return
        // Horizontal layout for the filter strip, set before any adapter exists.
        binding.FilterRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.ViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                filterAdapter?.selectPosition(position)
            }
        })
    }

    override fun resume() {
        super.resume()
        // Always the light status bar on this screen, whatever the previous screen set.
        StatusBarTool.setStatusBarLight(activity)
    }

    //Button
    private fun bindBackButton() {
        // Back goes through the activity's OnBackPressedDispatcher, as on the gift screen.
        binding?.Back?.setOnClickListener { goBack() }
    }
}
