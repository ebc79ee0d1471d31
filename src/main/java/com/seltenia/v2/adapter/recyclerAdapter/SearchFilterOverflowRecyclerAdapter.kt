/*
 * Shows a list of filter options in which an option may carry child options; those options show an
 * arrow. A tap toggles the option's temporary selection, which is stored on the option objects.
 * Deselecting an option recursively clears every descendant. Selecting an option that has
 * children, or any option in "single" mode, first clears the earlier selected option and its
 * descendants. The cell is then redrawn and the option is passed to the optional listener.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.databinding.ItemSearchFilterOptionBinding
import com.seltenia.v2.model.SearchFilter.SearchFilterOption
import com.seltenia.v2.tool.RectangleTool
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class SearchFilterOverflowRecyclerAdapter(
    selectMode: String, searchFilterOptions: List<SearchFilterOption>,
    mOnItemClickListener: OnItemClickListener?
) : RecyclerView.Adapter<SearchFilterOverflowRecyclerAdapter.ViewHolder>() {
    private val selectMode: String
    private val listener: OnItemClickListener?
    private val options: List<SearchFilterOption>

    /**
     * Receives the tapped option after its selection has already been updated.
     */
    interface OnItemClickListener {
        fun onItemClick(searchFilterOption: SearchFilterOption?)
    }

    class ViewHolder(itemBinding: ItemSearchFilterOptionBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        var binding: ItemSearchFilterOptionBinding

        init {
            binding = itemBinding
            OlisNumber.initViewGroupFromXML(binding.root)
            // Unlike the fixed-grid adapter, the width is left as the layout sets it.
            binding.root.setBackground(RectangleTool.getSearchFilterButton())
        }
    }

    init {
        this.selectMode = selectMode
        options = searchFilterOptions
        listener = mOnItemClickListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // itemCount equals options.size, so the modulo leaves the position unchanged.
        val option = options[position % options.size]
        updateItemLayout(holder, position, option)
        holder.binding.root.setSelected(option.isTempSelected)
        holder.binding.Text.setText(option.text)
        holder.binding.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (option.isTempSelected) {
                    // Children are cleared before the parent so that no selection remains under an
                    // unselected option.
                    clearChildSelection(option.options)
                    option.tempSelected = 0
                } else {
                    // In multiple mode, only options with children trigger clearing. Example: leaf
                    // A is selected, then tapping B (which has children) clears A; tapping leaf C
                    // after that leaves B selected alongside C.
                    if (option.options != null || "single" == selectMode) {
                        clearFirstSelected()
                    }
                    option.tempSelected = 1
                }
                // Only this cell is redrawn here; the cell cleared by clearFirstSelected is
                // redrawn there, and child options are not in this list.
                notifyItemChanged(holder.layoutPosition)
                if (listener != null) {
                    // Always passes the bound option, so it is never null here despite the
                    // nullable parameter.
                    listener.onItemClick(option)
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSearchFilterOptionBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return options.size
    }

    /**
     * 清除舊的選取, 連同其子選項
     */
    private fun clearFirstSelected() {
        // 前一次選的資料要取消selected
        for (oldOption in options) {
            // Stops at the first selected option, so in multiple mode any other selected leaves
            // stay selected.
            if (oldOption.isTempSelected) {
                oldOption.tempSelected = 0
                notifyItemChanged(options.indexOf(oldOption))
                // The old option's whole subtree is reset along with it.
                clearChildSelection(oldOption.options)
                break
            }
        }
    }

    /**
     * 把所有子選項的 selected 取消
     */
    private fun clearChildSelection(searchFilterOptions: List<SearchFilterOption?>?) {
        // A null list marks a leaf and ends the recursion.
        if (searchFilterOptions == null) return
        for (searchFilterOption in searchFilterOptions) {
            // The list must not contain null entries; a null would throw here.
            searchFilterOption!!.tempSelected = 0
            clearChildSelection(searchFilterOption.options)
        }
    }

    private fun updateItemLayout(holder: ViewHolder, position: Int, searchFilterOption: SearchFilterOption) {
        val binding = holder.binding
        val root = binding.root
        // The first item gets 16 on the left and the last gets 55 on the right. A single-item list
        // matches position 0 first, giving 16 and 4.
        if (position == 0) {
            (root.layoutParams as RecyclerView.LayoutParams).leftMargin = OlisNumber.getPX(16f)
            (root.layoutParams as RecyclerView.LayoutParams).rightMargin = OlisNumber.getPX(4f)
        } else if (position == itemCount - 1) {
            (root.layoutParams as RecyclerView.LayoutParams).leftMargin = OlisNumber.getPX(4f)
            (root.layoutParams as RecyclerView.LayoutParams).rightMargin = OlisNumber.getPX(55f)
        } else {
            (root.layoutParams as RecyclerView.LayoutParams).leftMargin = OlisNumber.getPX(4f)
            (root.layoutParams as RecyclerView.LayoutParams).rightMargin = OlisNumber.getPX(4f)
        }
        // A leaf hides the arrow and pads the text 16 on both sides; a parent shows the arrow and
        // drops the right padding.
        if (searchFilterOption.options == null) {
            binding.Arrow.visibility = View.GONE
            binding.Text.setPadding(
                OlisNumber.getPX(16f),
                0,
                OlisNumber.getPX(16f), 0
            )
        } else {
            binding.Arrow.visibility = View.VISIBLE
            binding.Text.setPadding(
                OlisNumber.getPX(16f),
                0,
                0, 0
            )
        }
    }
}
