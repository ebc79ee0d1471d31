/*
 * Shows VIPLog entries as rows with each entry's content and its trans_time formatted by
 * SingletonTool.parseDate. A divider line separates the rows and is left out after the last one.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.Tool.SingletonTool
import com.seltenia.databinding.ItemBrandVipLogBinding
import com.seltenia.v2.model.VIPLog
import tw.com.ixvovia.olis_number.OlisNumber

class BrandVIPLogRecyclerAdapter(
        private val mVIPLogList: ArrayList<VIPLog>
) : RecyclerView.Adapter<BrandVIPLogRecyclerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBrandVipLogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        applyLineVisibility(holder, position)
        // Any bound position is below itemCount, so the modulo returns the position itself.
        val log = mVIPLogList[position % itemCount]
        val binding: ItemBrandVipLogBinding = holder.binding

        binding.Title.text = log.content
        binding.Date.text = SingletonTool.parseDate(log.trans_time)
    }

    fun applyLineVisibility(holder: ViewHolder, position: Int) {
        // Both states are set because holders are recycled: with 5 logs, only position 4 hides
        // Line.
        holder.binding.Line.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int {
        return mVIPLogList.size
    }


    class ViewHolder(var binding: ItemBrandVipLogBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            OlisNumber.initViewGroupFromXML(binding.root)
        }

    }
}
