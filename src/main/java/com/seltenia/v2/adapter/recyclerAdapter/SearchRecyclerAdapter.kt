/*
 * Shows the search screen as one vertical list mixing three section kinds: shortcut sections with
 * a title and a group of tappable chips, a recent-records section, and a suggestion section. The
 * sections live in the heterogeneous items list, and getItemViewType picks a holder kind from each
 * element's class. onCreateViewHolder and onBindViewHolder then dispatch on that kind. update
 * fills the list with shortcut sections plus an optional record section, while suggest replaces
 * everything with a single suggestion section. Every mutation ends with a full
 * notifyDataSetChanged, so all rows, including their bottom margins, are rebound.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.seltenia.databinding.ItemSearchChipBinding
import com.seltenia.databinding.ItemSearchListBinding
import com.seltenia.v2.event.SearchKeywordEvent
import com.seltenia.v2.model.SearchRecordModel
import com.seltenia.v2.model.SearchShortCut
import com.seltenia.v2.model.SearchSuggestModel
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.view.SearchChip
import org.greenrobot.eventbus.EventBus
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.java_tool.Tool.JAVATool
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

@SuppressLint("NotifyDataSetChanged")
class SearchRecyclerAdapter(val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds SearchShortCut, SearchRecordModel and SearchSuggestModel objects together, so it is
     * typed as Any and read back with casts chosen by getItemViewType.
     */
    internal var items = ArrayList<Any>()
    private val chipViewType = 0
    private val recordViewType = 1
    private val suggestViewType = 2

    /**
     * RecyclerView only passes positions below itemCount, so the modulo leaves the index
     * unchanged; for example, position 2 of 3 items reads items[2].
     */
    private fun getItem(position: Int): Any {
        return items[position % itemCount]
    }

    /**
     * Both list-style kinds inflate the same ItemSearchListBinding, and any unknown view type
     * falls back to a chip row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        if (viewType == chipViewType) {
            val binding = ItemSearchChipBinding.inflate(inflater, parent, false)
            return ChipViewHolder(binding)
        }
        else if (viewType == recordViewType) {
            val binding = ItemSearchListBinding.inflate(inflater, parent, false)
            return RecordViewHolder(binding, activity)
        }
        else if (viewType == suggestViewType) {
            val binding = ItemSearchListBinding.inflate(inflater, parent, false)
            return SuggestViewHolder(binding, activity)
        }
        else {
            val binding = ItemSearchChipBinding.inflate(inflater, parent, false)
            return ChipViewHolder(binding)
        }
    }

    /**
     * The casts below hold only while this dispatch matches the holder mapping in
     * onCreateViewHolder for the same view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        if (viewType == chipViewType) {
            holder as ChipViewHolder
            initViewTypeChip(holder, position)
        }
        else if (viewType == recordViewType) {
            holder as RecordViewHolder
            bindRecordViewHolder(holder, position)
        }
        else if (viewType == suggestViewType) {
            holder as SuggestViewHolder
            bindSuggestViewHolder(holder, position)
        }
        else {
            holder as ChipViewHolder
            initViewTypeChip(holder, position)
        }
    }

    fun initViewTypeChip(holder: ChipViewHolder, position: Int) {
        val binding = holder.binding

        applyItemMargin(position, binding.root)

        val c = getItem(position) as SearchShortCut

        binding.Title.text = c.title

        // Holders are recycled, so chips left from a previous binding must be cleared before this
        // section's options are added.
        binding.ChipGroup.removeAllViews()
        c.options.forEach {
            val chip = SearchChip(activity)
            chip.text = it.text
            chip.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    val bundle = Bundle()
                    // The logged text joins the section title and the chip text, for example
                    // "Color, Red".
                    bundle.putString("search_text", "${c.title}, ${it.text}")
                    GATool.sendEventG4("search", bundle)

                    // A screen event is sent only when the option carries a non-empty screen_name.
                    if (!JAVATool.isStringEmpty(it?.screen_name))
                        GATool.sendEventG4Screen(it?.screen_name)

                    // The chosen keyword goes out through EventBus rather than a callback, so any
                    // subscriber to SearchKeywordEvent handles the actual search.
                    EventBus.getDefault().post(SearchKeywordEvent(it.keyword))
                }
            })
            binding.ChipGroup.addView(chip)
        }
    }

    fun bindRecordViewHolder(holder: RecordViewHolder, position: Int) {
        val binding = holder.binding

        applyItemMargin(position, binding.root)

        val c = getItem(position) as SearchRecordModel

        binding.Title.text = "最近搜尋"

        // A new child adapter is built on every bind from a mutable copy of the record list, so
        // the child can change its own list without touching the model's list.
        binding.RecyclerView.adapter = SearchRecordRecyclerAdapter(c.mSearchRecordList.toMutableList())
    }

    fun bindSuggestViewHolder(holder: SuggestViewHolder, position: Int) {
        val binding = holder.binding

        applyItemMargin(position, binding.root)

        val c = getItem(position) as SearchSuggestModel

        binding.Title.text = "建議"

        binding.RecyclerView.adapter = SearchSuggestRecyclerAdapter(c.mSearchSuggestList)
    }

    /**
     * The margin is reset on every bind because recycled roots keep old params: with 3 items,
     * positions 0 and 1 get getPX(8F) and position 2 gets getPX(23F).
     */
    fun applyItemMargin(position: Int, root: View) {
        if (position == itemCount - 1)
            (root.layoutParams as RecyclerView.LayoutParams).bottomMargin = OlisNumber.getPX(23F)
        else
            (root.layoutParams as RecyclerView.LayoutParams).bottomMargin = OlisNumber.getPX(8F)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * SearchShortCut and any unrecognised class both map to the chip kind.
     */
    override fun getItemViewType(position: Int): Int {
        val c = getItem(position)

        if (c is SearchRecordModel)
            return recordViewType
        else if (c is SearchSuggestModel)
            return suggestViewType
        else if (c is SearchShortCut)
            return chipViewType
        else
            return chipViewType
    }

    /**
     * Copies the caller's list, so later changes to it do not reach the adapter, then appends the
     * record section if there is one.
     */
    fun update(mSearchShortCutList: ArrayList<SearchShortCut>) {
        items = ArrayList(mSearchShortCutList)
        addSearchRecordSection()
    }

    /**
     * The record section is added only when a freshly constructed SearchRecordModel holds at least
     * one record, so an empty history adds no section.
     */
    fun addSearchRecordSection() {
        val c = SearchRecordModel()
        if (c.mSearchRecordList.isNotEmpty())
            items.add(c)

        notifyDataSetChanged()
    }

    fun removeSearchRecord() {
        // Only the first SearchRecordModel is removed, and iteration stops right after the
        // removal, so the iterator is never advanced over the changed list.
        run loop@ {
            items.forEach {
                if (it is SearchRecordModel) {
                    items.remove(it)
                    return@loop
                }
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Drops every shortcut and record section; update must be called again to bring them back.
     */
    fun suggest(searchSuggestModel: SearchSuggestModel) {
        items.clear()
        items.add(searchSuggestModel)
        notifyDataSetChanged()
    }

    class ChipViewHolder(var binding: ItemSearchChipBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            OlisNumber.initViewGroupFromXML(binding.root)

            binding.ChipGroup.setChipSpacingHorizontal(OlisNumber.getPX(8F))
            binding.ChipGroup.setChipSpacingVertical(OlisNumber.getPX(8F))
        }
    }

    class RecordViewHolder(var binding: ItemSearchListBinding, activity: Activity) : RecyclerView.ViewHolder(binding.root) {
        init {
            OlisNumber.initViewGroupFromXML(binding.root)

            // Only the record list turns off change animations; the suggestion holder keeps the
            // default animator.
            binding.RecyclerView.layoutManager = OlisLayoutManager(activity)
            (binding.RecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    class SuggestViewHolder(var binding: ItemSearchListBinding, activity: Activity) : RecyclerView.ViewHolder(binding.root) {
        init {
            OlisNumber.initViewGroupFromXML(binding.root)

            binding.RecyclerView.layoutManager = OlisLayoutManager(activity)
        }
    }
}
