/*
 * Binds PointBadge entries to milestone badge cells colored with the shared PointList's Color_2.
 * Status "0" gives the outline background at 30% alpha with count text in Color_2. Any other
 * status gives the filled background at full alpha with white text. The lock and oval show only
 * for badges with hasReward, using the same lock and unlock pairing as the gift cards. Taps go to
 * OnItemClickListener with a flag that is true only for the last position.
 */
package com.seltenia.fragment.brand.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.R
import com.seltenia.databinding.ItemBrandPointMillstoneBadgeBinding
import com.seltenia.v2.model.PointBadge
import com.seltenia.v2.model.PointList
import com.seltenia.v2.tool.RectangleTool
import java.util.ArrayList
import tw.com.ixvovia.olis_number.OlisNumber

class BrandBadgeRecyclerAdapter(
    val activity: Activity,
    val pointList: PointList,
    val badges: ArrayList<PointBadge>,
    val listener: OnItemClickListener
): RecyclerView.Adapter<BrandBadgeRecyclerAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(isBlackDoor: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBrandPointMillstoneBadgeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position is always below itemCount when a row is bound, so the modulo leaves the index
        // unchanged.
        val badge = badges[position % itemCount]
        val binding = holder.binding

        binding.Count.setText(badge.count)

        pointList.Color_2.let { color ->
            binding.BG.background = ResourcesCompat.getDrawable(activity.resources,
                if("0" == badge.Status) {
                    // The alpha is set on both branches of the resource choice, so each bind
                    // resets it; a recycled holder would otherwise keep 0.3 from an earlier status
                    // "0" badge.
                    binding.BG.alpha = 0.3f
                    R.drawable.ic_millstone_stroke_bg
                } else {
                    binding.BG.alpha = 1f
                    R.drawable.ic_millstone_bg
                }, null)?.let { drawable ->
                DrawableCompat.wrap(drawable).mutate().also {
                    it.setTint(color)
                }
            }

            if("0" == badge.Status) {
                binding.Count.setTextColor(color)
            } else {
                binding.Count.setTextColor(0xFFFFFFFF.toInt())
            }

            if(badge.hasReward) {
                // Visibility is set on both branches because holders are reused; a badge without a
                // reward must hide an Oval and Lock left visible by a previous bind.
                binding.Oval.isVisible = true
                binding.Lock.isVisible = true

                if("0" == badge.Status) {
                    binding.Oval.background = RectangleTool.getRectangleView(color, OlisNumber.getScreenHeight())
                    binding.Lock.background = ResourcesCompat.getDrawable(activity.resources, R.drawable.ic_millstone_lock, null)
                } else {
                    binding.Oval.background = RectangleTool.getRectangleView(0xFFFFFFFF.toInt(), OlisNumber.getScreenHeight())
                    binding.Lock.background = ResourcesCompat.getDrawable(activity.resources, R.drawable.ic_millstone_unlock, null)?.let { drawable ->
                        DrawableCompat.wrap(drawable).mutate().also {
                            it.setTint(color)
                        }
                    }
                }
            } else {
                binding.Oval.isVisible = false
                binding.Lock.isVisible = false
            }

            // The last badge is reported as the special one
            binding.root.setOnClickListener {
                // position is captured when the row is bound; with five badges, only the cell
                // bound at position 4 passes true.
                listener.onItemClick(position == itemCount - 1)
            }
        }
    }

    override fun getItemCount(): Int {
        return badges.size
    }

    class ViewHolder(
        val binding: ItemBrandPointMillstoneBadgeBinding
    ): RecyclerView.ViewHolder(binding.root) {

        init {
            // Runs once per holder when it is created, not on each bind.
            OlisNumber.initViewGroupFromXML(binding.root)
        }
    }
}
