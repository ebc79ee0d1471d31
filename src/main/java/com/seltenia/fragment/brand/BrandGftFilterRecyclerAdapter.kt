/*
 * A fixed two-tab filter bar where position 0 shows the "new" label and position 1 the "finished"
 * label. The tab at selectedPosition is marked selected and shows its indicator. A tap records the
 * tapped position, redraws both tabs and reports the position to the listener. selectPosition lets
 * the host move the highlight from outside, such as when a pager is swiped, without calling the
 * listener back.
 */
package com.seltenia.fragment.brand

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seltenia.R
import com.seltenia.databinding.ItemMerchantsFilterBinding

import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class BrandGftFilterRecyclerAdapter(private val activity: Activity, private val listener: OnFilterListener) : RecyclerView.Adapter<BrandGftFilterRecyclerAdapter.ViewHolder>() {

    interface OnFilterListener {
        fun onFilterListener(position: Int)
    }

    /**
     * Index of the highlighted tab, 0 or 1; it starts on the first tab and is read by
     * updateItemState on every bind.
     */
    private var selectedPosition = 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        updateItemState(holder, position)
        holder.binding.Text.text = activity.getString( if (position == 0) R.string.brand_gift_new else R.string.brand_gift_finished )
        holder.binding.root.setOnClickListener ( object: OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // layoutPosition is read at click time instead of the bound position, so a
                // recycled holder reports where it sits now.
                selectedPosition = holder.layoutPosition
                // 通知RecyclerView更新状态
                notifyItemRangeChanged(0, itemCount)
                // The listener fires only for taps, not for selectPosition, so a host that calls
                // selectPosition in response does not trigger this again.
                listener.onFilterListener(selectedPosition)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemMerchantsFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    private fun updateItemState(holder: ViewHolder, position: Int) {
        holder.binding.root.isSelected = position == selectedPosition
        holder.binding.Indicator.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE
    }

    /**
     * Always two tabs; the label choice in onBindViewHolder relies on exactly positions 0 and 1.
     */
    override fun getItemCount() = 2

    fun selectPosition(position: Int) {
        selectedPosition = position
        // 通知RecyclerView更新状态
        notifyItemRangeChanged(0, itemCount)
    }

    class ViewHolder(var binding: ItemMerchantsFilterBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // 使用 OlisNumber 进行尺寸换算
            OlisNumber.initViewGroupFromXML(binding.root)
            // 创建弧形
            binding.Indicator.apply {
                background = GradientDrawable().apply {
                    setColor(0xFFFFEA00.toInt())
                    val radius = OlisNumber.getPX(6.0f).toFloat()
                    // Radii pairs run top-left, top-right, bottom-right, bottom-left, so only the
                    // top two corners are rounded by 6 scaled units and the indicator sits flat on
                    // its bottom edge.
                    cornerRadii = floatArrayOf(
                        radius, radius,
                        radius, radius,
                        0f, 0f,
                        0f, 0f
                    ) // 设置四个角的弧度
                }
            }
        }

    }

}
