/*
 * Shows a row of merchant filter labels with one selected entry, marked by the root view's
 * selected state and a visible indicator. The adapter keeps the selected index itself. A click
 * stores that row's layout position, rebinds every row through notifyDataSetChanged so the old
 * indicator hides, then reports the index to the listener. selectPosition changes the selection
 * from outside without calling the listener.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.databinding.ItemMerchantsFilterBinding
import com.seltenia.v2.model.MerchantsFilter
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class MerchantsFilterRecyclerAdapter(
    mMerchantsFilterList: ArrayList<MerchantsFilter>,
    private val listener: OnMerchantsFilterListener
): RecyclerView.Adapter<MerchantsFilterRecyclerAdapter.ViewHolder>() {
    class ViewHolder(var binding: ItemMerchantsFilterBinding): RecyclerView.ViewHolder(binding.root) {
        init {
            OlisNumber.initViewGroupFromXML(binding.root)
            val radius = OlisNumber.getPX(6f).toFloat()
            // Only the top corners are rounded
            binding.Indicator.background = GradientDrawable().apply {
                setColor(0xFFFFEA00.toInt())
                // GradientDrawable reads these eight values as x/y radius pairs, starting at
                // top-left and going clockwise, so the first four values cover the top-left and
                // top-right corners.
                cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            }
        }
    }

    interface OnMerchantsFilterListener {
        fun onMerchantsFilterListener(position: Int)
    }

    /**
     * Holds the caller's list itself rather than a copy, so later changes to it show up after a
     * notify call.
     */
    private val filterList = mMerchantsFilterList

    private var selectedPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMerchantsFilterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        updateSelectionState(holder, position)

        val filter = filterList[position % itemCount]
        holder.binding.apply {
            Text.text = filter.text
            root.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    // layoutPosition is read at click time, because a recycled holder may now show
                    // a different row than the one it was bound to.
                    selectedPosition = holder.layoutPosition
                    notifyDataSetChanged()
                    listener.onMerchantsFilterListener(selectedPosition)
                }
            })
        }
    }

    private fun updateSelectionState(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            // Both properties below are set on every bind, because a recycled holder keeps
            // whatever state it last showed.
            val isSelected = position == selectedPosition

            root.isSelected = isSelected
            Indicator.visibility = if (isSelected) View.VISIBLE else View.GONE
        }
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    /**
     * An index with no matching row leaves every row unselected, since no bound position equals
     * it.
     */
    fun selectPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
