/*
 * Shows a list of search suggestions, picking an icon from each suggestion's type and showing its
 * keyword. Tapping a row sends an analytics "search" event, then posts a SearchKeywordEvent on the
 * default EventBus so a subscriber elsewhere can run the search. The list is kept by reference and
 * read at bind time, so the adapter must be notified when it changes.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.R
import com.seltenia.databinding.ItemSearchSuggestCellBinding
import com.seltenia.v2.event.SearchKeywordEvent
import com.seltenia.v2.model.SearchSuggest
import com.seltenia.v2.tool.GATool
import org.greenrobot.eventbus.EventBus
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class SearchSuggestRecyclerAdapter(private val mSearchSuggestList: ArrayList<SearchSuggest>): RecyclerView.Adapter<SearchSuggestRecyclerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSearchSuggestCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The modulo leaves any valid position unchanged, because RecyclerView only binds
        // positions below getItemCount; with 4 suggestions, position 3 maps to index 3.
        val searchSuggest = mSearchSuggestList[position % itemCount]

        val binding = holder.binding

        // Only the exact type "brand" gets the store icon; any other type, including null, gets
        // the generic icon.
        if("brand".equals(searchSuggest.type))
            binding.Image.setBackgroundResource(R.drawable.ic_search_suggest_store)
        else
            binding.Image.setBackgroundResource(R.drawable.ic_search_suggest)

        binding.Text.setText(searchSuggest.keyword)

        // The listener is replaced on every bind, so a recycled row always sends the keyword of
        // the suggestion it now shows.
        binding.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                val bundle = Bundle()
                // The analytics value puts a fixed prefix and a comma before the keyword.
                bundle.putString("search_text", "建議, " + searchSuggest.keyword)
                GATool.sendEventG4("search", bundle)

                // The adapter holds no callback, so the search only runs if something is
                // registered on the default EventBus for SearchKeywordEvent.
                EventBus.getDefault().post(SearchKeywordEvent(searchSuggest.keyword))
            }
        })
    }

    override fun getItemCount(): Int {
        return mSearchSuggestList.size
    }

    /**
     * OlisNumber setup runs once per inflated row, not on each bind.
     */
    class ViewHolder(var binding: ItemSearchSuggestCellBinding): RecyclerView.ViewHolder(binding.root){
        init {
            OlisNumber.initViewGroupFromXML(binding.root)
        }
    }
}
