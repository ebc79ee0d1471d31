/*
 * Shows payment banner ads in a RecyclerView. Each row loads its ad image at full width, and a tap
 * logs an analytics event with the ad title and then opens the ad URL in a web view. Each view
 * holder scales its layout and image corners by one fixed factor when it is created.
 */
package com.seltenia.v2.pay

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.databinding.PageSelteniaPayAdBinding
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.WebViewTool
import tw.com.ixvovia.image_tool.ImageToolGlide
import tw.com.ixvovia.olis_number.OlisNumber

class SelteniaPayADAdapter(
    private val activity: Activity,
    private val ads: ArrayList<SelteniaPayAd>
) : RecyclerView.Adapter<SelteniaPayADAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Because getItemCount returns ads.size, every bound position is below it, so the modulo
        // leaves the position unchanged, for example 2 % 5 = 2.
        val ad = ads[position % itemCount]
        holder.binding.also { binding ->
            ImageToolGlide.fitWidth(binding.ADImg, ad.image)

            // The listener is set again on every bind so that a recycled row opens the ad it now
            // shows.
            binding.ADImg.setOnClickListener { onBannerClick(this, ad, it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            activity,
            PageSelteniaPayAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun getItemCount() = ads.size

    companion object {
        @JvmStatic
        fun onBannerClick(
            adapter: SelteniaPayADAdapter,
            ad: SelteniaPayAd,
            v: View
        ) {
            Bundle().run {
                putString("title", ad.title)
                GATool.sendEventG4("click_ocardpay_banner", this)
            }
            WebViewTool.goWebView(adapter.activity, ad.url)
        }
    }

    class ViewHolder(
        activity: Activity,
        val binding: PageSelteniaPayAdBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            OlisNumber.initViewGroupFromXML(
                binding.root,
                0.872093f
            )
            // The 16 radius is scaled by the same factor as the layout, so the corners stay in
            // proportion.
            ImageToolGlide.setCornersRadius(
                binding.ADImg,
                OlisNumber.getPX(16.0f) * 0.872093f
            )
        }
    }
}
