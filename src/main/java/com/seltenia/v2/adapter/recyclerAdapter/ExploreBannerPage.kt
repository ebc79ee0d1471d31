/*
 * Shows one explore banner inside a pager, either a plain image ad taken from its arguments or a
 * native ad loaded through GAMView. newInstance stores the ad map in the arguments bundle, and
 * adMap reads it back lazily on first use. onResume triggers load, which picks a path by the map's
 * cellType. Both paths end in trackView, which sets impressionSent so that later resumes skip
 * loading. The shown ad is held in ad, which showImage, onImageClick and the analytics events all
 * read, while binding lives from onCreateView to onDestroy.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.LoadAdError
import com.seltenia.databinding.PageExploreBannerBinding
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.OcoinClickTool
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.view.GAMView
import com.seltenia.v2.view.ps
import java.util.HashMap
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.olis_number.OlisNumber

class ExploreBannerPage : Fragment()
{
    private var binding: PageExploreBannerBinding? = null
    private val position: Int by lazy { readPosition(this); }
    private val adMap: HashMap<String, Any?>? by lazy { readAdObj(this) }
    private var ad: Map<String, Any?>? = null
    private val gamView: GAMView = GAMView()
    private var impressionSent = false

    fun load()
    {
        if (!impressionSent) {
            if ("ad" == adMap?.get("cellType")) {
                binding?.let { loadNativeAd(it) }
            } else {
                // For cells whose cellType is not "ad", the map itself becomes the shown ad. If
                // binding is null the image is skipped, but the view is still recorded.
                ad = adMap
                binding?.let { showImage(it) }
                trackView()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        binding = PageExploreBannerBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            OlisNumber.initViewGroupFromXML(it.root)
            applyStyle(it)
        }
    }

    override fun onDestroy()
    {
        super.onDestroy()

        binding = null
    }

    override fun onDestroyView()
    {
        // Runs before super.onDestroyView while binding is still set, so the ad container can be
        // released together with the view.
        gamView.cleanAdView(binding?.adViewContainer)

        super.onDestroyView()
    }

    override fun onResume()
    {
        super.onResume()

        // Only visible pages act here. A page resumed with an ad already set logs a view event
        // before load, and load then returns at once because impressionSent is true.
        if (isVisible) {
            if (ad != null) {
                Bundle().apply {
                    putString("title", ad!!["title"].toString())
                }.let{ bundle -> GATool.sendEventG4("view_explore_banner", bundle) }
            }
            load()
        }
    }

    fun loadNativeAd(binding: PageExploreBannerBinding)
    {
        adMap?.let {
            // Expects adMap["ads"] to hold a list of maps, and requireActivity throws if the
            // fragment is not attached when loadAd is called.
            gamView.initListener(it["ads"] as MutableList<MutableMap<String, Any?>>, object: GAMView.SelteniaADListener
            {
                override fun onAdClicked(ad: Map<String, Any>) {
                    super.onAdClicked(ad)

                    // Logs the fragment's current ad title rather than the callback's ad argument,
                    // and sends nothing if no ad has been set yet.
                    val shownAd = this@ExploreBannerPage.ad
                    if (shownAd != null) {
                        Bundle().apply {
                            putString("title", shownAd["title"].toString())
                        }.let{ bundle -> GATool.sendEventG4("click_explore_banner", bundle) }
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                }

                // A loaded ad updates ad and sends the view event but does not reveal Image; only
                // internal or default ads go through showImage.
                override fun onAdLoaded(ad: Map<String, Any>) {
                    this@ExploreBannerPage.ad = ad
                    trackView()
                }

                // 插入之內部或預設廣告時 Callback
                override fun loadInternalAD(ad: Map<String, Any>) {
                    this@ExploreBannerPage.ad = ad
                    showImage(binding)
                    trackView()
                }

                override fun onPopupImgLoaded(imgView: View) {
                    super.onPopupImgLoaded(imgView)
                }
            }).loadAd(requireActivity(), binding.adViewContainer)
        }
    }

    fun showImage(binding: PageExploreBannerBinding)
    {
        if (ad != null)
        {
            binding.Image.visibility = View.VISIBLE
            binding.Image.loadImage(ad!!["image"].toString())
            binding.Image.setOnClickListener { onImageClick() }
        }
    }

    fun applyStyle(binding: PageExploreBannerBinding)
    {
        // The gradient runs from fully transparent to opaque grey, because 0x333333 has no alpha
        // byte; the border is semi-transparent white.
        val p: Int = ps(5).toInt()
        binding.root.setPadding(p, 0, p, 0)
        binding.BG.background = RectangleTool.getRectangleView(Color.BLACK, ps(8))
        binding.WrapContent.radius = ps(8)
        binding.WrapContent.background = RectangleTool.getGradientRectangleView(intArrayOf(0x333333, 0xFF333333.toInt()), ps(8))
        binding.Border.background = RectangleTool.getBorder(0x88FFFFFF.toInt(), ps(8))
    }

    // Marks the banner as shown so load() runs only once
    fun trackView()
    {
        impressionSent = true
        ad?.let {
            Bundle().apply {
                putString("title", it["title"].toString())
            }.let{ bundle -> GATool.sendEventG4("view_explore_banner", bundle) }
        }
    }

    fun onImageClick()
    {
        if (ad != null)
        {
            // URL targets are logged without _id, which leaves an empty field after "AD - ".
            if ("URL".equals(ad!!["target"].toString(), ignoreCase = true))
            {
                GATool.sendEvent("Explore", "click", "AD - , " + ad!!["param"] + ", " + ad!!["title"] + ", " + ad!!["target"])
            }
            else
            {
                GATool.sendEvent("Explore", "click", "AD - " + ad!!["_id"] + ", " + ad!!["param"] + ", " + ad!!["title"] + ", " + ad!!["target"])
            }

            Bundle().apply {
                putString("title", ad!!["title"].toString())
            }.let{ bundle -> GATool.sendEventG4("click_explore_banner", bundle) }

            // OcoinClickTool receives the whole ad map together with its target string, after both
            // analytics events have been sent.
            OcoinClickTool.onClick(activity, ad, ad!!["target"].toString())
        }
    }

    companion object
    {
        private fun readPosition(fragment: Fragment): Int
        {
            return fragment.arguments?.let {
                it.getInt("position")
            } ?: 0
        }

        private fun readAdObj(fragment: Fragment): HashMap<String, Any?>?
        {
            // Returns null when there are no arguments or, below API 33, when the stored value is
            // not a HashMap. API 33 and later use the typed getSerializable overload.
            return fragment.arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    it.getSerializable("adObj", HashMap::class.java) as HashMap<String, Any?>?
                else
                    it.getSerializable("adObj") as? HashMap<String, Any?>
            }
        }

        fun newInstance(position: Int, adObj: Map<String, Any?>): ExploreBannerPage
        {
            return ExploreBannerPage().apply {
                arguments = Bundle().apply {
                    putInt("position", position)
                    // Copies the map into a HashMap because putSerializable needs a Serializable;
                    // the values inside must also be serializable when the bundle is written out.
                    putSerializable("adObj", HashMap<String, Any?>(adObj))
                }
            }
        }
    }
}
