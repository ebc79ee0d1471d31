/*
 * Shows a row of sort options in which exactly one can be marked as selected. update copies the
 * options into the adapter's own list. Each bind sets the selected look, the indicator and the
 * text, plus horizontal margins that depend on the item's position. A tap clears every option's
 * selection, marks the tapped one, rebinds all rows and then reports the option through the
 * optional OnSortListener.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.databinding.ItemSearchSortBinding
import com.seltenia.v2.model.SearchSort
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

/**
 * A null listener still lets taps change the selection, but nothing is told about it.
 */
class SearchSortRecyclerAdapter(private val listener: OnSortListener?) : RecyclerView.Adapter<SearchSortRecyclerAdapter.ViewHolder>() {

    private val items = ArrayList<SearchSort>()

    interface OnSortListener {
        fun onSort(searchSort: SearchSort)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSearchSortBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        applyItemMargins(holder, position)

        val c = items[position % itemCount]
        // The item's isSelected drives both the root's selected state and whether the indicator is
        // shown.
        holder.binding.root.isSelected = c.isSelected
        holder.binding.Indicator.visibility = if (c.isSelected) View.VISIBLE else View.GONE
        holder.binding.Text.text = c.text
        holder.binding.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Clearing every option before setting the tapped one keeps a single selection,
                // and the full refresh then redraws the previously selected row.
                items.forEach { it.selected = 0 }
                c.selected = 1
                notifyDataSetChanged()

                listener?.onSort(c)
            }
        })
    }

    /**
     * A single item takes the first branch; with 4 items, position 0 gets left 0 and right
     * getPX(6F), position 3 gets getPX(6F) and getPX(12F), and the middle items get getPX(6F) on
     * both sides.
     */
    fun applyItemMargins(holder: ViewHolder, position: Int) {
        val root = holder.binding.root
        if (position == 0) {
            (root.layoutParams as RecyclerView.LayoutParams).leftMargin = 0
            (root.layoutParams as RecyclerView.LayoutParams).rightMargin = OlisNumber.getPX(6F)
        }
        else if (position == itemCount - 1) {
            (root.layoutParams as RecyclerView.LayoutParams).leftMargin = OlisNumber.getPX(6F)
            (root.layoutParams as RecyclerView.LayoutParams).rightMargin = OlisNumber.getPX(12F)
        }
        else {
            (root.layoutParams as RecyclerView.LayoutParams).leftMargin = OlisNumber.getPX(6F)
            (root.layoutParams as RecyclerView.LayoutParams).rightMargin = OlisNumber.getPX(6F)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Clears and refills the adapter's own list, so the caller's list object is never held.
     */
    fun update(mSearchSortList: ArrayList<SearchSort>) {
        items.clear()
        items.addAll(mSearchSortList)
        notifyDataSetChanged()
    }

    class ViewHolder(var binding: ItemSearchSortBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            OlisNumber.initViewGroupFromXML(binding.root)

            val background = GradientDrawable()
            background.setColor(0xFFFFEA00.toInt())
            val radius = OlisNumber.getPX(6F).toFloat()
            // cornerRadii takes x and y radius pairs for the top-left, top-right, bottom-right and
            // bottom-left corners, so only the top two corners of the indicator are rounded.
            background.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0F, 0F, 0F, 0F)

            binding.Indicator.background = background
        }
    }
}
