/*
 * Binds a list of untyped maps to one item layout that holds four alternative sub-layouts: a GAM
 * ad slot, a text banner, a member card and an internal ad card. Each bind first resets margins
 * and the flipper through applyMargins, hides all four sub-layouts, then shows one chosen by the
 * map's cellType and idx entries. Non-ad maps become model objects by writing them to JSON with
 * Gson and reading them back. Ad cells get one GAMView per holder from loadGamAds, whose listener
 * callbacks resize the slot, swap in the internal ad card and log events. onViewRecycled tears
 * that GAMView down so the next ad bind builds a fresh one.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.LoadAdError
import com.seltenia.Tool.SingletonTool
import com.seltenia.databinding.NewItemSelteniaBinding
import com.seltenia.fragment.brand.BrandFragment
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.model.Seltenia
import com.seltenia.v2.model.SelteniaBanner
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.OcoinClickTool
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.WebViewTool
import com.seltenia.v2.view.GAMView
import com.seltenia.v2.view.p
import com.seltenia.v2.view.ps
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.image_tool.setBorder
import tw.com.ixvovia.image_tool.setCornersRadius
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber
import java.util.Random

/**
 * The list is held by reference and only read here, so the caller must notify the adapter after
 * changing it.
 */
class SelteniaRecyclerAdapter(val activity: Activity, val mSelteniaList: MutableList<Map<String, Any?>>): RecyclerView.Adapter<SelteniaRecyclerAdapter.ViewHolder>() {

    override fun getItemCount(): Int = mSelteniaList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            activity,
            NewItemSelteniaBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        applyMargins(holder, position)

        // Bound positions are always below itemCount, so the modulo returns the position itself,
        // e.g. 3 % 10 = 3.
        val map: Map<String, Any?> = mSelteniaList[position % itemCount]
        val binding: NewItemSelteniaBinding = holder.binding

        // Holders are reused, so every sub-layout is hidden before one is shown; otherwise a
        // holder that last showed a card could also show the banner.
        binding.ConvertLayout.visibility = View.GONE
        binding.SelteniaLayout.visibility = View.GONE
        binding.ADSelteniaLayout.visibility = View.GONE
        binding.AdLayout.visibility = View.GONE

        // A missing cellType becomes the string "null" here, so such maps fall through to the
        // banner or card branches.
        if ("ad" == map["cellType"].toString()) {
            binding.AdLayout.visibility = View.VISIBLE
            // Drops any listener left by an earlier card or banner bind; loadInternalAD may later
            // set a new one.
            binding.root.setOnClickListener(null)

            // The cast throws if the ads entry is missing or is not a list.
            loadGamAds(
                binding,
                holder,
                map["ads"] as MutableList<MutableMap<String, Any?>>
            )
        } else if (map["idx"] == null) {
            // The Gson round trip fills SelteniaBanner fields whose names match the map keys;
            // unmatched keys are ignored.
            val banner: SelteniaBanner = Singleton.gson.fromJson(
                Singleton.gson.toJson(map),
                SelteniaBanner::class.java
            )
            binding.ConvertLayout.visibility = View.VISIBLE
            binding.Image.loadImage(banner.image)
            binding.Text.text = banner.text
            binding.root.setOnClickListener {
                // event
                GATool.sendEventG4("click_membercardlist_text")
                WebViewTool.goWebView(activity, banner.more_url)
            }
        } else {
            val seltenia: Seltenia = Singleton.gson.fromJson(
                Singleton.gson.toJson(map),
                Seltenia::class.java
            )
            // Set only when the info line gets text, so the flipper runs only for cards with
            // points or coupons.
            var isScroll = false
            binding.SelteniaLayout.visibility = View.VISIBLE
            binding.ImageCard.loadImage(seltenia.image_card)
            binding.ImageLogo.loadImage(seltenia.image_logo)
            binding.Name.text = seltenia.name
            binding.Desc.text = seltenia.news_title

            val info = StringBuilder()
            if (seltenia.isHasPoint) {
                info.append("點數 ${SingletonTool.parseNumber(seltenia.point)} 點")
                isScroll = true
            }
            if (seltenia.isHasCoupon) {
                // The separator is added only when both parts exist: point 120 and coupon_c 3 give
                // "點數 120 點・禮物券 3 張", coupon alone gives "禮物券 3 張".
                if (seltenia.isHasPoint) info.append("・")
                info.append("禮物券 ${SingletonTool.parseNumber(seltenia.coupon_c)} 張")
                isScroll = true
            }

            binding.Info.text = info.toString()
            // applyMargins has already stopped the flipper and reset it to its first child, so
            // cards without info stay on that child.
            if (isScroll) binding.ViewFlipper.startFlipping()

            binding.root.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    // event
                    val label = "${seltenia.bidx}, ${seltenia.name}"
                    // The label joins bidx and name, e.g. "12, Cafe".
                    GATool.sendEvent("會員卡", "brandClick", label)

                    (activity as NewMainActivity).addFragmentSliding(
                        BrandFragment.newInstance(seltenia, 0)
                    )
                }
            })
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Nulling gamView matters because loadGamAds only loads when it is null; without it a
        // recycled holder would never load a new ad.
        holder.gamView?.cleanAdView(holder.binding.adViewContainer)
        holder.gamView = null

        super.onViewRecycled(holder)
    }

    /**
     * The first item gets a top margin of p(33), the last a bottom margin of p(80), others ps(8);
     * a one-item list gets both the top and the larger bottom margin.
     */
    fun applyMargins(viewHolder: ViewHolder, position: Int) {
        val binding: NewItemSelteniaBinding = viewHolder.binding

        val topMargin: Int = if (position == 0) p(33).toInt() else 0
        (binding.root.layoutParams as RecyclerView.LayoutParams).topMargin = topMargin

        val bottomMargin: Int = if (position == itemCount - 1) {
            p(80).toInt()
        } else {
            ps(8).toInt()
        }
        (binding.root.layoutParams as RecyclerView.LayoutParams).bottomMargin = bottomMargin

        // A recycled holder may still be flipping from its previous card, so flipping is stopped
        // and the first child shown before the new content is set.
        binding.ViewFlipper.stopFlipping()
        binding.ViewFlipper.displayedChild = 0
    }

    fun loadGamAds(
        binding: NewItemSelteniaBinding,
        viewHolder: ViewHolder,
        ads: MutableList<MutableMap<String, Any?>>
    ) {
        // An existing GAMView is kept as is, so the ads list passed here is used only when the
        // holder first creates one.
        if (viewHolder.gamView == null) {
            viewHolder.gamView = GAMView().initListener(
                ads,
                object : GAMView.SelteniaADListener {
                    override fun onAdLoaded(ad: Map<String, Any>) {
                        super.onAdLoaded(ad)

                        val title = "ads_title"
                        var value = ad["title"].toString()
                        GATool.sendEventG4(
                            "view_membercardlist_ads",
                            Bundle().apply { putString(title, value) }
                        )

                        // Only the native types member and member_card change the slot height; any
                        // other type leaves the current height.
                        if (ad["native_type"].toString() == "member") {
                            binding.AdLayout.layoutParams.height = ps(99).toInt()
                        } else if (ad["native_type"].toString() == "member_card") {
                            binding.AdLayout.layoutParams.height = ps(207).toInt()
                        }
                        // Needed because changing layoutParams.height alone does not trigger a new
                        // layout pass.
                        binding.AdLayout.requestLayout()
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                    }

                    override fun onAdClicked(ad: Map<String, Any>) {
                        super.onAdClicked(ad)

                        val title = "ads_title"
                        var value = ad["title"].toString()
                        GATool.sendEventG4(
                            "click_membercardlist_ads",
                            Bundle().apply { putString(title, value) }
                        )
                    }

                    // Showing an internal ad swaps AdLayout for ADSelteniaLayout and replaces the
                    // root click listener with one that opens the ad target.
                    override fun loadInternalAD(ad: Map<String, Any>) {
                        super.loadInternalAD(ad)

                        val title = "ads_title"
                        var value = ad["title"].toString()
                        GATool.sendEventG4(
                            "view_membercardlist_ads",
                            Bundle().apply { putString(title, value) }
                        )

                        binding.AdLayout.visibility = View.GONE
                        binding.ADSelteniaLayout.visibility = View.VISIBLE

                        // True for a missing, null or empty content entry, in which case the
                        // content view is hidden.
                        val isTextEmpty: Boolean = ad["content"]?.toString().isNullOrEmpty()
                        binding.ADContent.visibility = if (isTextEmpty) View.GONE else View.VISIBLE

                        binding.ADTitle.text = ad["title"]?.toString()
                        binding.ADContent.text = ad["content"]?.toString()

                        // A missing image entry is passed as the string "null".
                        binding.ADImageCard.loadImage(ad["image"].toString())

                        // Replaces the null listener set in onBindViewHolder, so only internal ads
                        // make the ad cell clickable.
                        binding.root.setOnClickListener(object : OnSingleClickListener() {
                            override fun onSingleClick(v: View) {
                                val title = "ads_title"
                                var value = ad["title"].toString()
                                GATool.sendEventG4(
                                    "click_membercardlist_ads",
                                    Bundle().apply { putString(title, value) }
                                )

                                OcoinClickTool.onClick(
                                    activity,
                                    ad,
                                    ad["target"].toString()
                                )
                            }
                        })
                    }

                    override fun onPopupImgLoaded(imageView: View) {
                        super.onPopupImgLoaded(imageView)
                    }
                }
            )
            // Loading starts right after the listener is set, so its callbacks can fire once the
            // ad or internal ad is ready.
            viewHolder.gamView?.loadAd(activity, binding.adViewContainer)
        }
    }

    /**
     * Styling is applied once per holder in init, not on each bind; binds only change content,
     * visibility and margins.
     */
    class ViewHolder(activity: Activity?, binding: NewItemSelteniaBinding) : RecyclerView.ViewHolder(binding.root){

        var binding: NewItemSelteniaBinding

        var gamView: GAMView? = null

        init {
            OlisNumber.initViewGroupFromXML(binding.root, 0.872093f)

            // ItemScrollConvert
            binding.ConvertLayout.background = RectangleTool.getRectangleView(0xFF333333.toInt(), ps(6))

            // ItemSeltenia
            binding.CardView.radius = ps(6)

            // The gradient runs from semi-opaque black at the bottom to transparent at the top;
            // cornerRadii takes x/y pairs for top-left, top-right, bottom-right and bottom-left,
            // so only the bottom corners are rounded to match the card.
            binding.Mask.background = GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                intArrayOf(0xC0_000000.toInt(), 0x00_FFFFFF) // 顏色由淺到深
            ).apply {
                cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, ps(6), ps(6), ps(6), ps(6))
            }

            binding.ImageCard.setCornersRadius(ps(6))
            binding.ImageCard.setBorder(ps(1), intArrayOf(0x66FFFFFF, 0x00FFFFFF))

            binding.ImageLogo.setCornersRadius(ps(5))
            binding.ImageLogo.setBorder(ps(1), 0x18_000000)

            // Gives each holder an interval from 2000 to 4000 ms in 100 ms steps, e.g. nextInt
            // returning 7 gives 2700 ms, so cards on screen do not flip in step.
            binding.ViewFlipper.flipInterval = 2000 + (Random().nextInt(21) * 100)

            // ItemADSeltenia
            binding.ADImageCard.setCornersRadius(ps(6))
            binding.ADImageCard.setBorder(ps(1), intArrayOf(0x66FFFFFF, 0x00FFFFFF))

            binding.ADMask.background = GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                intArrayOf(0xC0_000000.toInt(), 0x00_FFFFFF) // 顏色由淺到深
            ).apply {
                cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, ps(6), ps(6), ps(6), ps(6))
            }

            // ItemNativeAd
            binding.BG.background = RectangleTool.getRectangleView(0xFF000000.toInt(), ps(8))
            // 0x333333 has zero alpha, so this gradient goes from transparent to opaque dark grey.
            binding.WrapContent.background = RectangleTool.getGradientRectangleView(intArrayOf(0x333333, 0xFF333333.toInt()), ps(8))

            // The property has no initializer, so this assignment at the end of init is what sets
            // it from the constructor parameter.
            this.binding = binding
        }
    }
}
