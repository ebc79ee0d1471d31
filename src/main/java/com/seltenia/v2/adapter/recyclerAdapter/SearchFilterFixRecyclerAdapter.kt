/*
 * Shows one filter's options as grid cells that can be selected. Selection lives on the option
 * objects themselves, so every bind reads it back, and any other holder of the same SearchFilter
 * sees the changes. On each bind, the adapter sets margins by column and sets the selected state.
 * It also attaches a click handler. The handler toggles the tapped option and, in "single" mode,
 * first clears the option that was selected before. It then redraws the cell and passes the tapped
 * view to the optional listener.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.databinding.ItemSearchFilterOptionBinding
import com.seltenia.v2.model.SearchFilter
import com.seltenia.v2.model.SearchFilter.SearchFilterOption
import com.seltenia.v2.tool.RectangleTool
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class SearchFilterFixRecyclerAdapter(searchFilter: SearchFilter, mClickListener: View.OnClickListener?) :
    RecyclerView.Adapter<SearchFilterFixRecyclerAdapter.ViewHolder>() {
    /**
     * Same list object as the filter's options, so selection changes are written straight into the
     * filter.
     */
    private val options: List<SearchFilterOption>

    private val selectMode: String
    /**
     * Used as a modulus in updateMargins, so it must be positive; zero would throw on the first
     * bind.
     */
    private val columns: Int
    private val clickListener: View.OnClickListener?

    init {
        options = searchFilter.options
        selectMode = searchFilter.select_mode
        columns = searchFilter.tpl.columns
        clickListener = mClickListener
    }

    class ViewHolder(itemBinding: ItemSearchFilterOptionBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        var binding: ItemSearchFilterOptionBinding

        init {
            binding = itemBinding
            OlisNumber.initViewGroupFromXML(binding.root)
            // Each holder gets its own background drawable, which shows the selected state set
            // during bind.
            binding.root.background = RectangleTool.getSearchFilterButton()
            binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        updateMargins(holder, position)
        // getItemCount equals options.size, so position is always below the size and the modulo
        // leaves it unchanged.
        val option: SearchFilterOption = options[position % options.size]
        holder.binding.root.isSelected = option.isTempSelected
        holder.binding.Text.text = option.text
        holder.binding.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Tapping an option that is already selected deselects it.
                if (option.isTempSelected) {
                    option.tempSelected = 0;
                } else {
                    // 若是 single, 先將整理中的選項選擇設為 false
                    clearSelection()

                    // Marked only after clearSelection: if it were set first, the loop there could
                    // find this option, if it comes earlier in the list, and clear it instead of
                    // the old one.
                    option.tempSelected = 1;
                }
                // Uses the holder's current position, because the position captured at bind time
                // can be stale by the time of the click.
                notifyItemChanged(holder.layoutPosition)

                // The listener gets the tapped cell (the dialog's listener takes a non-null view).
                clickListener?.onClick(v)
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
     * Does nothing in any mode other than "single".
     */
    private fun clearSelection() {
        // select_mode = multiple 則不用清除
        if("single" != selectMode) return

        for (option in options) {
            // Stops at the first selected option, because in single mode at most one is selected.
            if(option.isTempSelected){
                option.tempSelected = 0;
                // Redraws the cleared cell; the newly selected one is redrawn by the click
                // handler.
                notifyItemChanged(options.indexOf(option))
                break
            }
        }
    }

    /**
     * 每列兩端外側邊距為 16, 其餘為 4
     */
    private fun updateMargins(holder: ViewHolder, position: Int){
        // Example with columns = 3: positions 0 and 3 get 16 left and 4 right; 2 and 5 get 4 and
        // 16; 1 and 4 get 4 and 4. With columns = 1, every position hits the first branch.
        val root = holder.binding.root
        if(position % columns == 0){
            (root.layoutParams as RecyclerView.LayoutParams).leftMargin = OlisNumber.getPX(16f)
            (root.layoutParams as RecyclerView.LayoutParams).rightMargin = OlisNumber.getPX(4f)
        }else if(position % columns == (columns - 1)){
            (root.layoutParams as RecyclerView.LayoutParams).leftMargin = OlisNumber.getPX(4f)
            (root.layoutParams as RecyclerView.LayoutParams).rightMargin = OlisNumber.getPX(16f)
        }else{
            (root.layoutParams as RecyclerView.LayoutParams).leftMargin = OlisNumber.getPX(4f)
            (root.layoutParams as RecyclerView.LayoutParams).rightMargin = OlisNumber.getPX(4f)
        }
    }
}
