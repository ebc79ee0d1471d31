/*
 * Binds trial-coupon cards into a RecyclerView and recolors each card from its own image. Each
 * bind sets the text, images, margins and click handler at once. It then downloads the coupon
 * image a second time and builds a Palette from it without blocking the bind. When the palette is
 * ready, the card background, gradient mask and text colors are restyled. The root view's tag
 * holds the bound coupon, so a palette that arrives after the holder has been recycled is ignored,
 * and the activity is only held through a weak reference while this work is pending.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView
import com.jcminarro.roundkornerlayout.CornerType
import com.seltenia.databinding.ItemOcoinStoreVipBinding
import com.seltenia.v2.model.TrialCoupon
import com.seltenia.v2.tool.OcoinClickTool
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.weakRef
import com.seltenia.v2.view.dpToPx
import java.lang.ref.WeakReference
import tw.com.ixvovia.image_tool.ImageToolGlide
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.image_tool.setBorder
import tw.com.ixvovia.image_tool.setCornersRadius
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class OcoinTrialCouponRecyclerAdapter(private val activity: Activity, private val coupons: ArrayList<TrialCoupon>) :
    RecyclerView.Adapter<OcoinTrialCouponRecyclerAdapter.ViewHolder>() {

    class ViewHolder(activity: Activity,var binding: ItemOcoinStoreVipBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Styling done here runs once per created holder, not on every bind, so the per-coupon
         * colors applied later in applyPaletteColors replace these defaults only on holders that
         * received a palette.
         */
        init {
            OlisNumber.initViewGroupFromXML(binding.root)

            binding?.apply {
                RoundKornerRelativeLayout.setCornerRadius(
                    OlisNumber.getPX(8f), CornerType.ALL
                )

                Border.background = RectangleTool.getBorder(0x18979797,
                    OlisNumber.getPX(8f)
                )
                // This starting gradient ends in the same color that applyPaletteColors falls back
                // to when the palette has no dominant swatch.
                ImageMask.background = RectangleTool.getGradientRectangleView(
                    intArrayOf(0xF5F5F5, -657931),
                    0f
                )

                Logo.setCornersRadius(dpToPx(5))
                Logo.setBorder(dpToPx(1),
                    0x18979797
                )

                ButtonLayout.background =
                    RectangleTool.getRectangleView(Color.WHITE, OlisNumber.getPX(10f))
            }
        }
    }

    override fun getItemCount(): Int {
        return coupons.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            activity,
            ItemOcoinStoreVipBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Margins are recomputed on every bind because a recycled holder may have been used for
        // the first or last item before.
        updateItemMargins(holder, position)
        val item = coupons[position % coupons.size]
        val binding = holder.binding
        // The tag is set before any async work starts; applyPaletteColors compares it by identity
        // (!==), so only this exact coupon instance lets a palette result through.
        binding.root.tag = item
        binding.Image.loadImage(item.image)
        binding.Name.text = item.tags
        binding.Text.text = item.name
        binding.Logo.loadImage(item.image_logo)
        binding.ButtonText.text = item.button.text

        // Every bind starts a new download and palette pass, even for a coupon that was shown
        // before.
        loadPaletteFromImage(binding, item)

        // The listener is replaced on each bind so that it captures the coupon currently shown,
        // not one from an earlier bind.
        binding.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                OcoinClickTool.onClick(activity, item, item.target)
            }
        })
    }

    /**
     * Uses weighted RGB luminance, with darkness = 1 - luminance/255. For example, gray 127 gives
     * about 0.502 and counts as dark, while gray 128 gives about 0.498 and does not.
     */
    private fun isDarkColor(color: Int): Boolean {
        val darkness = 1 - (0.299 * Color.red(color) +
                0.587 * Color.green(color) +
                0.114 * Color.blue(color)) / 255
        return darkness >= 0.5
    }


    /**
     * For 3 items, item 0 gets left 16 and right 0, item 1 gets left 12 and right 0, and item 2
     * gets left 12 and right 16 (all values pass through OlisNumber.getPX). A single item gets 16
     * on both sides.
     */
    fun updateItemMargins(holder: ViewHolder, position: Int) {
        val layoutParams = holder.binding.root.layoutParams as RecyclerView.LayoutParams

        // 設定 leftMargin
        if (position == 0) {
            layoutParams.leftMargin = OlisNumber.getPX(16f)
        } else {
            layoutParams.leftMargin =
                OlisNumber.getPX(12f)
        }

        // 設定 rightMargin
        if (position == itemCount - 1) {
            layoutParams.rightMargin =
                OlisNumber.getPX(16f)
        } else {
            layoutParams.rightMargin = 0
        }
    }

    fun loadPaletteFromImage(binding: ItemOcoinStoreVipBinding, coupon: TrialCoupon) {
        ImageToolGlide.downloadImage(activity, coupon.image) { bitmap ->
            generatePalette(this, binding, coupon, bitmap)
        }
    }


    companion object {
        /**
         * Runs when palette generation completes and may be late, so both the holder's tag and the
         * activity are checked before any view is touched. A null palette leaves the card
         * unchanged.
         */
        fun applyPaletteColors(
            weakActivity: WeakReference<*>,
            binding: ItemOcoinStoreVipBinding,
            adapter: OcoinTrialCouponRecyclerAdapter,
            coupon: TrialCoupon,
            palette: Palette?
        ) {
            // Skip a late result for a holder that now shows another coupon
            if (binding.root.tag !== coupon) return
            // Skip styling once the activity is gone
            val context = weakActivity.get()
            context?.let { ctx ->
                palette?.let { palette ->
                    val backgroundColor = palette.getDominantColor(-657931)
                    binding.RoundKornerRelativeLayout.setBackgroundColor(backgroundColor)
                    // Masking with 0xFFFFFF clears the alpha bits, so the mask fades from a fully
                    // transparent version of the dominant color to the opaque color.
                    binding.ImageMask.background = RectangleTool.getGradientRectangleView(intArrayOf(backgroundColor and 0xFFFFFF, backgroundColor), 0f)

                    // Dark backgrounds get white text with a dark shadow; light ones get dark gray
                    // text with a light shadow, so the labels stay readable on either.
                    if (adapter.isDarkColor(backgroundColor)) {
                        binding.Name.apply {
                            setTextColor(Color.WHITE)
                            setShadowLayer(2f, 0f, 1f, 0x88000000.toInt()) }
                        binding.Text.apply {
                            setTextColor(Color.WHITE)
                            setShadowLayer(2f, 0f, 1f, 0x88000000.toInt()) }
                    } else {
                        binding.Name.apply {
                            setTextColor(0xFF333333.toInt())
                            setShadowLayer(2f, 0f, 1f, 0x88FFFFFF.toInt()) }
                        binding.Text.apply {
                            setTextColor(0xFF333333.toInt())
                            setShadowLayer(2f, 0f, 1f, 0x88FFFFFF.toInt()) }
                    }

                    binding.Name.text = coupon.tags
                    binding.Text.text = coupon.name
                }
            }
        }


        /**
         * The weak reference is taken before the asynchronous generate call, so the pending
         * callback does not keep the activity strongly reachable.
         */
        fun generatePalette(
            adapter: OcoinTrialCouponRecyclerAdapter,
            binding: ItemOcoinStoreVipBinding,
            coupon: TrialCoupon,
            bitmap: Bitmap
        ) {
            val weakActivity = weakRef(adapter.activity)
            Palette.from(bitmap).generate { palette ->
                applyPaletteColors(weakActivity, binding, adapter, coupon, palette)
            }
        }
    }

}
