/*
 * Binds point records to expandable rows, and the open or closed state lives only in each row's
 * views. Every bind resets the row to closed, with no detail views and the arrow at 90 degrees.
 * Tapping a row whose record has more set calls NewAPI.getTransDetail with the brand id and the
 * record id. The returned key/value pairs are then inflated into the detail panel, which opens.
 * Tapping an open row clears the panel and closes it. The ViewHolder gives each row a gray bar
 * with rounded right-hand corners.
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
import com.seltenia.v2.NewAPI
import com.seltenia.v2.model.PointRecord
import com.seltenia.v2.tool.ParseTool
import com.seltenia.v2.tool.Singleton
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

/**
 * bid is sent with every detail request, and list is read both by position and by identity in the
 * request callback.
 */
class BrandPointHistoryRecyclerAdapter(val activity: Activity, val bid: String, val list: ArrayList<PointRecord>) : RecyclerView.Adapter<BrandPointHistoryRecyclerAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandPointHistoryRecyclerAdapter.ViewHolder {
        val binding= ItemBrandPointHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the last row hides its divider, so with three records the row at position 2 has no
        // line.
        updateLineVisibility(holder, position)
        val binding = holder.binding
        val record = list[position]
        binding.Title.text = record.content
        binding.Date.text = ParseTool.parseTime(activity, record.trans_time)
        when {
            // The expiry label appears only when expire_time is non-null and contains a space, and
            // any other value hides it.
            record.expire_time == null || !record.expire_time!!.contains(" ") -> binding.ExpireDate.visibility = View.GONE
            else -> {
                binding.ExpireDate.visibility = View.VISIBLE
                binding.ExpireDate.text = activity.getString(R.string.brand_reward_valid_till, Singleton.parseDateYMD(record.expire_time!!))
            }
        }
        binding.Arrow.visibility = if (record.more) View.VISIBLE else View.GONE
        // These resets are needed because holders are recycled, and a holder last used for an
        // opened row would otherwise keep that record's details and arrow.
        binding.TransDetailLayout.removeAllViews()
        binding.DetailLayout.visibility = View.GONE
        binding.Arrow.rotation = 90f
        // The listener is replaced on each bind, so it always refers to the record and binding of
        // the latest bind.
        binding.root.setOnClickListener { view: View? ->
            if (record.more) {
                // Whether the row is open is read from DetailLayout's visibility, so the open
                // state is lost once the holder is rebound.
                if (binding.DetailLayout.visibility == View.GONE) {
                    NewAPI.getTransDetail(activity, bid, record.id, object : HttpListenerAdapter() {
                        override fun onSuccess(json: JSONObject?, log: String?) {
                            super.onSuccess(json, log)
                            // Rows are filled in and opened only when JsonTool.isJsonCode500
                            // accepts the response and the holder still shows this record.
                            // Otherwise the row stays closed.
                            if (JsonTool.isJsonCode500(json) && list.getOrNull(holder.adapterPosition) === record) {
                                binding.TransDetailLayout.removeAllViews()
                                // If the response has no data array, the panel still opens, but it
                                // is empty.
                                json?.optJSONArray("data")?.run {
                                    for (i in 0 until this.length()) {
                                        val obj = this.optJSONObject(i)
                                        // Each entry is inflated without attaching to the
                                        // container and is then added on its own, once per array
                                        // element.
                                        val layoutItemBinding = LayoutPointHistoryTransDetailBinding.inflate(LayoutInflater.from(activity), binding.TransDetailLayout, false)
                                        layoutItemBinding.Key.text = obj.optString("key")
                                        layoutItemBinding.Value.text = obj.optString("value")
                                        binding.TransDetailLayout.addView(layoutItemBinding.root)
                                    }
                                }
                                // This is applied to the container after the rows are added,
                                // because the holder's init call covered only the views present
                                // when the holder was created.
                                OlisNumber.initViewGroupFromXML(binding.TransDetailLayout)
                                binding.DetailLayout.visibility = View.VISIBLE
                                binding.Arrow.rotation = -90f
                            }
                        }
                    })
                } else {
                    // Closing removes the fetched rows, so reopening the row always makes a new
                    // request.
                    binding.TransDetailLayout.removeAllViews()
                    binding.DetailLayout.visibility = View.GONE
                    binding.Arrow.rotation = 90f
                }
            }
        }
    }

    private fun updateLineVisibility(holder : ViewHolder, position: Int) {
        // GONE removes the last row's divider together with its space.
        holder.binding.Line.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The holder runs OlisNumber setup and builds the gray bar once per holder, not once per bind.
     */
    class ViewHolder(var binding: ItemBrandPointHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            OlisNumber.initViewGroupFromXML(binding.root)
            val gd = GradientDrawable()
            gd.setColor(0x18333333)
            // The radii go in pairs from top-left clockwise, so only the top-right and
            // bottom-right corners get the 6-unit curve that OlisNumber.getPX converts.
            gd.cornerRadii = floatArrayOf(0f, 0f, OlisNumber.getPX(6f).toFloat(), OlisNumber.getPX(6f).toFloat(), OlisNumber.getPX(6f).toFloat(), OlisNumber.getPX(6f).toFloat(), 0f, 0f)
            binding.GrayLine.background = gd
        }

    }
}
