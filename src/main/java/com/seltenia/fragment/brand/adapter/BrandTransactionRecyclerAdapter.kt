/*
 * Binds brand transactions to expandable rows that use the point-history item layout. Each
 * transaction keeps its own isExpand flag and its fetched detail array in data. onBindViewHolder
 * draws only from that state, and the click handler only changes the state and calls
 * notifyItemChanged. The first expansion fetches details through
 * NewAPI.getTransactionItemsAndQuantities and stores them in data. Later expansions reuse the
 * stored array without a new request. addList appends a further batch to the shared list, and
 * updateList replaces the list's whole contents.
 */
package com.seltenia.fragment.brand.adapter

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.R
import com.seltenia.databinding.ItemBrandPointHistoryBinding
import com.seltenia.databinding.LayoutPointHistoryTransDetailBinding
import com.seltenia.fragment.brand.detail.BrandTransaction
import com.seltenia.v2.NewAPI
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.parseNumber
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class BrandTransactionRecyclerAdapter(val activity: Activity, val list: ArrayList<BrandTransaction>) : RecyclerView.Adapter<BrandTransactionRecyclerAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding= ItemBrandPointHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        updateLineVisibility(holder, position)
        val binding = holder.binding
        val transaction = list[position]
        // Only the exact string "0" selects the zero-spend text; any other value, such as "150",
        // is formatted with parseNumber into brand_trans_spend.
        if ("0" == transaction.spend)
            binding.Title.text = activity.getString(R.string.brand_trans_zero)
        else
            binding.Title.text = activity.getString(R.string.brand_trans_spend, transaction.spend.parseNumber())
        // When visit_time is null, the date text is set to null.
        binding.Date.text = transaction.visit_time?.run { Singleton.parseDateYMD(this) }
        // Comparing with true makes a null hasTransDetail count as false, which hides the arrow
        // and turns off the tap.
        binding.Arrow.visibility = if (transaction.hasTransDetail == true) View.VISIBLE else View.GONE
        var obj : JSONObject?
        if (transaction.isExpand && transaction.data != null) {
            binding.Arrow.rotation = -90f
            binding.DetailLayout.visibility = View.VISIBLE
            // The container is cleared before it is refilled, because the same holder may be bound
            // again with a different or refreshed transaction.
            binding.TransDetailLayout.removeAllViews()
            transaction.data?.run {
                for (i in 0 until this.length())  {
                    obj = this.optJSONObject(i)
                    val layoutItemBinding = LayoutPointHistoryTransDetailBinding.inflate(LayoutInflater.from(activity), binding.TransDetailLayout, false)
                    layoutItemBinding.Key.text = obj!!.optString("key")
                    layoutItemBinding.Value.text = obj!!.optString("value")
                    binding.TransDetailLayout.addView(layoutItemBinding.root)
                }
            }
            // This is run again on the container so that the rows just inflated get the same
            // OlisNumber setup the holder applied in init.
            OlisNumber.initViewGroupFromXML(binding.TransDetailLayout)
        } else {
            binding.Arrow.rotation = 90f
            binding.DetailLayout.visibility = View.GONE
        }
        binding.root.setOnClickListener { view: View? ->
            if (transaction.hasTransDetail == true) {
                // The order of these cases matters: an open row closes and keeps its data; a row
                // with no data fetches first; a row with stored data reopens at once.
                when {
                    transaction.isExpand -> {
                        transaction.isExpand = false
                        notifyItemChanged(holder.layoutPosition)
                    }
                    transaction.data == null -> {
                        // When JsonTool.isJsonCode500 rejects the response, the transaction's
                        // state is left as it was, so the row stays closed and a later tap asks
                        // again.
                        NewAPI.getTransactionItemsAndQuantities(activity, transaction.transId, object : HttpListenerAdapter() {
                            override fun onSuccess(json: JSONObject?, log: String?) {
                                super.onSuccess(json, log)
                                if (JsonTool.isJsonCode500(json)) {
                                    transaction.data = json?.optJSONArray("data")
                                    transaction.isExpand = true
                                    // The row is rebound through notifyItemChanged at the
                                    // transaction's current index, so drawing happens only in
                                    // onBindViewHolder.
                                    val index = list.indexOfFirst { it === transaction }
                                    if (index >= 0) notifyItemChanged(index)
                                }
                            }
                        })
                    }
                    else -> {
                        transaction.isExpand = true
                        notifyItemChanged(holder.layoutPosition)
                    }
                }
            }
        }
    }

    /**
     * The new range is reported as inserted and the previous last row is rebound. For example, with 10 existing items and 5 new ones,
     * positions 10–14 are inserted.
     */
    fun addList(newList :ArrayList<BrandTransaction>) {
        val endPos = list.size
        list.addAll(newList)
        notifyItemRangeInserted(endPos, newList.size)
        // The old last row is rebound so that its divider, which was hidden while it was last, is
        // now shown. With 10 existing items, row 9 is refreshed.
        if (endPos > 0 && newList.isNotEmpty()) notifyItemChanged(endPos - 1)
    }

    private fun updateLineVisibility(holder : ViewHolder, position: Int) {
        // INVISIBLE hides the last divider but keeps its space, unlike the GONE used in the
        // point-history adapter.
        holder.binding.Line.visibility = if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun updateList(newList :ArrayList<BrandTransaction>) {
        // The shared list is changed in place, and a full redraw follows, so each row's open state
        // now comes from the isExpand and data of the new items.
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * The setup is the same as the point-history holder: OlisNumber runs on the root, and the gray
     * bar gets its rounded right corners once per holder.
     */
    class ViewHolder(var binding: ItemBrandPointHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            OlisNumber.initViewGroupFromXML(binding.root)
            val gd = GradientDrawable()
            gd.setColor(0x18333333)
            gd.cornerRadii = floatArrayOf(0f, 0f, OlisNumber.getPX(6f).toFloat(), OlisNumber.getPX(6f).toFloat(), OlisNumber.getPX(6f).toFloat(), OlisNumber.getPX(6f).toFloat(), 0f, 0f)
            binding.GrayLine.background = gd
        }
    }
}
