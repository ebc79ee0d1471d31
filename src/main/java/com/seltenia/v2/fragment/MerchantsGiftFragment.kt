/*
 * Shows one merchant's online gift list. The merchant passed in arguments fills the header at
 * once; NewAPI.getOcoinGiftList then fetches the merchant and its gifts, refreshes the header and
 * fills the RecyclerView, whose item clicks open MerchantsGiftDetailFragment through
 * NewMainActivity. The merchants field is shared state: bindHeader, updateStatusBar and gift
 * clicks read it, and the response replaces it when it carries a merchant. The nullable binding is
 * set in onCreateView and cleared in onDestroyView, so helpers and callbacks skip their view work
 * while it is null. An AppBarLayout offset listener shifts and shrinks the merchant image as the
 * header collapses.
 */
package com.seltenia.v2.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.facebook.rebound.SpringUtil
import com.google.android.material.appbar.AppBarLayout
import com.jcminarro.roundkornerlayout.CornerType
import com.seltenia.R
import com.seltenia.databinding.FragmentMerchantsGiftBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.adapter.recyclerAdapter.MerchantsGiftRecyclerAdapter
import com.seltenia.v2.model.OcoinMerchants
import com.seltenia.v2.model.OcoinMerchantsGift
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.StatusBarTool

import org.json.JSONObject

import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.java_tool.Tool.KTool
import tw.com.ixvovia.olis_number.OlisNumber

class MerchantsGiftFragment : SelteniaFragment() {
    var merchants: OcoinMerchants? = null
    /**
     * Read lazily from arguments on first use; it falls back to an empty string when the key is
     * absent or holds null, so the one-argument newInstance sends an empty param to the API.
     */
    private val param: String? by readParam()

    companion object {
        @JvmStatic
        fun newInstance(ocoinMerchants: OcoinMerchants?, param: String?) = newInstance(ocoinMerchants).apply {
            arguments?.putString("param", param)
        }

        fun newInstance(ocoinMerchants: OcoinMerchants?) = MerchantsGiftFragment().apply {
            arguments = Bundle().apply {
                putParcelable("ocoinMerchants", ocoinMerchants)
            }
        }

        private fun Fragment.readParam() = lazy { arguments?.getString("param", "") }

        private fun Fragment.goBack() = requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private var binding: FragmentMerchantsGiftBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so the first bindHeader and the API request there already see
        // the merchant from arguments; it is null if none was passed.
        merchants = arguments?.getParcelable("ocoinMerchants")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMerchantsGiftBinding.inflate(inflater, container, false)
        GATool.sendEventG4Screen("OnlineRedeemDetail")

        OlisNumber.initViewGroupFromXML(binding?.root)

        // The header is drawn from the arguments' merchant before the request, so it shows while
        // the gift list loads.
        bindHeader()
        setupLayout()
        bindBackButton()
        //接API
        NewAPI.getOcoinGiftList(activity, merchants!!._id, param, object : HttpListenerAdapter() {
            // View work runs only while the fragment is still added and JsonTool.isJsonCode500
            // accepts the response; otherwise Loader3 stays visible.
            override fun onSuccess(jsonObject: JSONObject, log: String) {
                super.onSuccess(jsonObject, log)
                if (isAdded && JsonTool.isJsonCode500(jsonObject)) {
                    val dataObject = jsonObject.optJSONObject("data")

                    //Merchants
                    val merchantsObject = dataObject?.optJSONObject("merchant")
                    // A response without "merchant" keeps the merchant from arguments, so the
                    // header views stay and gift clicks pass that merchant on.
                    merchants =
                        merchantsObject?.let { Singleton.gson.fromJson(it.toString(), OcoinMerchants::class.java) } ?: merchants
                    bindHeader()
                    updateStatusBar()

                    //Gift
                    val jsonArray = dataObject?.optJSONArray("gifts")
                    // Stays empty when "gifts" is missing, so an adapter with no items is still
                    // set and the loader still hidden.
                    val giftList: ArrayList<OcoinMerchantsGift> = ArrayList<OcoinMerchantsGift>()

                    if (jsonArray != null) {
                        for (index in 0 until jsonArray.length()) {
                            val giftObject = jsonArray.optJSONObject(index)
                            giftList.add(
                                KTool.gson.fromJson(giftObject.toString(), OcoinMerchantsGift::class.java)
                            )
                        }
                    }


                    // Skipped when the view was destroyed while the request ran, so no adapter is
                    // set and no loader touched on a gone view.
                    binding?.let { binding ->
                        binding.RecyclerView.adapter = MerchantsGiftRecyclerAdapter(
                            giftList,
                            object : MerchantsGiftRecyclerAdapter.OnItemClickListener {
                                // Passes the merchants field as it is at click time: the
                                // response's merchant if one came back, else the one from
                                // arguments.
                                override fun onItemClick(ocoinMerchantsGift: OcoinMerchantsGift?) {
                                    //GA
                                    GATool.sendEvent("Ocoin", "onlineRedeem", ocoinMerchantsGift?._id + ", " + ocoinMerchantsGift?.name)

                                    //Logic
                                    (activity as? NewMainActivity)?.addFragmentSliding(
                                        MerchantsGiftDetailFragment.newInstance(
                                            merchants,
                                            ocoinMerchantsGift
                                        )
                                    )
                                }
                            }
                        )

                        //hide loader
                        binding.Loader3.visibility = View.GONE
                    }
                }
            }
        })

        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared so callbacks that arrive after the view is gone find a null binding and return
        // instead of touching detached views.
        binding = null
        super.onDestroyView()
    }

    /**
     * Each header view is set only for a non-null field, so missing fields leave those views as
     * inflated; called before the request and again with the response merchant.
     */
    fun bindHeader() {
        val binding = binding ?: return
        //background
        merchants?.color?.let {
            // The stored color has no leading hash, e.g. "1A2B3C" becomes "#1A2B3C";
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            binding.BGColor.setBackgroundColor(Color.parseColor("#" + it))
        }
        //image
        merchants?.image?.let {
            binding.Image.loadImage(it)
        }
        //title
        merchants?.name?.let {
            binding.Title.setText(it)
        }
        //des
        merchants?.desc?.let {
            binding.Desc.setText(it)
        }
        //update status bar
        updateStatusBar()
    }

    /**
     * Re-applies this merchant's status bar style each time resume runs, since other screens such
     * as MerchantsListFragment set their own style in resume.
     */
    override fun resume() {
        super.resume()
        updateStatusBar()
    }


    private fun setupLayout() {
        val binding = binding ?: return
        binding.NavigationBar.minimumHeight = OlisNumber.getPX(44f)
        binding.AppBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // Per-listener state: it is 0 until the first callback, which only stores the
            // AppBarLayout's total scroll range and returns without moving the image.
            private var scrollRange = 0
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (scrollRange == 0) {
                    scrollRange = appBarLayout.totalScrollRange
                    return
                }
                //y
                val translationY: Float = SpringUtil.mapValueFromRangeToRange(
                    verticalOffset.toDouble(),
                    0.0,
                    -scrollRange.toDouble(),
                    0.0,
                    OlisNumber.getPX(83f).toDouble()
                ).toFloat()
                // Linear map of the offset from 0 (expanded) to -scrollRange (collapsed); with
                // scrollRange 300 and offset -150, the image moves down half of getPX(83).
                binding.Image.translationY = translationY
                //scale
                val scale: Float = SpringUtil.mapValueFromRangeToRange(
                    verticalOffset.toDouble(),
                    0.0,
                    -scrollRange.toDouble(),
                    1.0,
                    0.20952381193637848
                ).toFloat()
                // Scale uses the same map, from 1.0 at full expansion to the end value at full
                // collapse; offset -150 of 300 gives the midpoint, applied to both axes.
                binding.Image.scaleX = scale
                binding.Image.scaleY = scale
            }
        })

        //RoundKornerRelativeLayout
        binding.RoundKornerRelativeLayout.setCornerRadius(OlisNumber.getPX(6f), CornerType.TOP_LEFT)
        binding.RoundKornerRelativeLayout.setCornerRadius(OlisNumber.getPX(6f), CornerType.TOP_RIGHT)
        //RecyclerView
        binding.RecyclerView.isNestedScrollingEnabled = false
        // Only the layout manager is set here; the gift adapter is attached later, in the API
        // callback.
        binding.RecyclerView.setLayoutManager(OlisLayoutManager(activity))
    }

    /**
     * Does nothing until merchants is set; a dark-theme merchant gets the dark status bar with
     * ic_back, any other gets the light status bar with ic_back_white.
     */
    private fun updateStatusBar() {
        val binding = binding ?: return
        merchants?.let {
            if (it.isDarkTheme) {
                StatusBarTool.setStatusBarDark(activity)
                binding.Back.setImageResource(R.drawable.ic_back)
            } else {
                StatusBarTool.setStatusBarLight(activity)
                binding.Back.setImageResource(R.drawable.ic_back_white)
            }
        }
    }

    // Button
    private fun bindBackButton() {
        // Back goes through the activity's OnBackPressedDispatcher, so registered callbacks or the
        // default back action decide what closes.
        binding?.Back?.setOnClickListener { goBack() }
    }
}
