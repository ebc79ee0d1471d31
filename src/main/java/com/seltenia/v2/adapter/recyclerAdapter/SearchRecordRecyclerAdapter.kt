/*
 * Lists saved search records. Tapping a record logs an analytics event and posts a
 * SearchKeywordEvent with its text on the default EventBus. Deleting a record refills the caller's
 * list in place from a new SearchRecordModel and refreshes every row. It also posts
 * SearchRecordEmptyEvent once no records remain.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.databinding.ItemSearchRecordCellBinding
import com.seltenia.v2.event.SearchKeywordEvent
import com.seltenia.v2.event.SearchRecordEmptyEvent
import com.seltenia.v2.model.SearchRecord
import com.seltenia.v2.model.SearchRecordModel
import com.seltenia.v2.tool.GATool
import org.greenrobot.eventbus.EventBus
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

/**
 * Suppressed because deleting a record replaces the whole list and refreshes it as a whole.
 */
@SuppressLint("NotifyDataSetChanged")
class SearchRecordRecyclerAdapter(mSearchRecordList: MutableList<SearchRecord>) :
    RecyclerView.Adapter<SearchRecordRecyclerAdapter.ViewHolder>() {
    /**
     * Same list object the caller passed in, so deletes also change the caller's list.
     */
    private val records: MutableList<SearchRecord>

    class ViewHolder(itemBinding: ItemSearchRecordCellBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        var binding: ItemSearchRecordCellBinding

        init {
            binding = itemBinding
            OlisNumber.initViewGroupFromXML(binding.getRoot())
        }
    }

    init {
        records = mSearchRecordList
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // itemCount equals records.size, so the modulo leaves the position unchanged.
        val record: SearchRecord = records[position % records.size]
        binding.Text.text = record.text
        binding.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                GATool.sendEventG4("search", Bundle().apply {
                    // The logged text is a fixed prefix followed by the record's text.
                    putString("search_text", "最近搜尋, ${record.text}")
                })
                EventBus.getDefault().post(SearchKeywordEvent(record.text))
            }
        })

        binding.Delete.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                record.delete()
                // The list is rebuilt from a freshly made model instead of removing one row, so
                // its contents follow what the model holds after the delete.
                records.clear()
                records.addAll(SearchRecordModel().mSearchRecordList)
                // A full refresh, because both positions and contents may have changed.
                notifyDataSetChanged()
                // Listeners are told once the last record is gone.
                if (records.isEmpty()) {
                    EventBus.getDefault().post(SearchRecordEmptyEvent())
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSearchRecordCellBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return records.size
    }
}
