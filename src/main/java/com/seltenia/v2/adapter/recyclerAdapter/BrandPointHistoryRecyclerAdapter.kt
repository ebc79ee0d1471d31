/*
 * Shows a brand's point records as rows that can expand to reveal transaction details fetched on
 * demand. Binding fills the title, date and optional expiry, and always resets the row to
 * collapsed. Tapping a record that has more set either requests details through
 * NewAPI.getTransDetail and builds key/value rows on success, or collapses an open row. Expansion
 * state lives only in the views, so rebinding a holder closes it.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.databinding.ItemBrandPointHistoryBinding
import com.seltenia.databinding.LayoutPointHistoryTransDetailBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.model.PointRecord
import com.seltenia.v2.tool.ParseTool
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class BrandPointHistoryRecyclerAdapter(
        val activity: Activity,
        val bid: String,
        val list: ArrayList<PointRecord>
) : RecyclerView.Adapter<BrandPointHistoryRecyclerAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: BrandPointHistoryRecyclerAdapter.ViewHolder, position: Int) {
        updateLine(holder, position)

        val binding = holder.binding
        // Captured so the click lambda can hand the adapter to toggleDetail.
        val adapter = this

        with(binding){
            val record = list[position]

            Title.text = record.content
            Date.text = ParseTool.parseTime(activity, record.trans_time)

            val times = record.expire_time
            // Expiry shows only when the value is non-null and contains a space. Only the text
            // before the first space is passed to parseYMSDate.
            if(times != null && times.contains(" ")){
                ExpireDate.visibility = View.VISIBLE
                ExpireDate.text = String.format("使用期限 %s", ParseTool.parseYMSDate(times.split(" ")[0]))
            }else{
                ExpireDate.visibility = View.GONE
            }

            Arrow.visibility = if(record.more) View.VISIBLE else View.GONE
            // These resets matter for recycled holders: without them, a reused row could appear
            // expanded with another record's details. 90f is the collapsed arrow angle and -90f
            // the expanded one.
            TransDetailLayout.removeAllViews()
            DetailLayout.visibility = View.GONE
            Arrow.rotation = 90f

            root.setOnClickListener { view: View -> toggleDetail(record, binding, adapter, view) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandPointHistoryRecyclerAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemBrandPointHistoryBinding.inflate(inflater, parent, false)
        return BrandPointHistoryRecyclerAdapter.ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Reads the open or closed state from DetailLayout visibility instead of storing it per
     * record.
     */
    private fun toggleDetail(record: PointRecord, binding: ItemBrandPointHistoryBinding, adapter: BrandPointHistoryRecyclerAdapter, v : View){
        // Records without more never expand, which matches their hidden arrow.
        if(!record.more) return

        if(binding.DetailLayout.visibility == View.GONE){
            // The row changes only in onSuccess, and only when JsonTool.isJsonCode500 returns
            // true. In every other case it stays collapsed.
            val listener = object : HttpListenerAdapter(){
                override fun onSuccess(json: JSONObject?, log: String?) {
                    super.onSuccess(json, log)

                    if(JsonTool.isJsonCode500(json)){
                        // Clearing before adding makes each successful response replace the rows
                        // rather than append to them, even when repeated taps sent several
                        // requests.
                        binding.TransDetailLayout.removeAllViews()

                        // If there is no data array, the detail area still expands, only empty.
                        json?.optJSONArray("data")?.also { array ->
                            for(i in 0 until array.length()){
                                array.optJSONObject(i).also { obj ->
                                    LayoutPointHistoryTransDetailBinding.inflate(LayoutInflater.from(adapter.activity), binding.TransDetailLayout, false).also { transDetailBinding ->
                                        with(transDetailBinding){
                                            // optString returns an empty string for a missing key,
                                            // so an absent field shows as blank text.
                                            Key.text = obj.optString("key")
                                            Value.text = obj.optString("value")
                                        }
                                        binding.TransDetailLayout.addView(transDetailBinding.root)
                                    }
                                }
                            }
                        }
                        // Runs after all rows are added, so that it covers the newly inflated
                        // detail views.
                        OlisNumber.initViewGroupFromXML(binding.TransDetailLayout)

                        binding.DetailLayout.visibility = View.VISIBLE
                        binding.Arrow.rotation = -90f
                    }
                }
            }

            // The row stays collapsed until a qualifying response arrives.
            NewAPI.getTransDetail(adapter.activity, adapter.bid, record.id, listener)
        }else{
            // Collapsing discards the fetched rows, so reopening sends a new request.
            binding.TransDetailLayout.removeAllViews()
            binding.DetailLayout.visibility = View.GONE
            binding.Arrow.rotation = 90f
        }
    }

    /**
     * Hides the divider only on the last row. For example, with 5 records only position 4 hides
     * its Line.
     */
    private fun updateLine(holder: ViewHolder, position: Int){
        holder.binding.Line.visibility = if(position == itemCount - 1) View.GONE else View.VISIBLE
    }

    class ViewHolder(binding: ItemBrandPointHistoryBinding) : RecyclerView.ViewHolder(binding.root){
        var binding: ItemBrandPointHistoryBinding

        init {
            this.binding = binding

            OlisNumber.initViewGroupFromXML(binding.root)

            val drawable = GradientDrawable()
            drawable.setColor(0x18333333)
            // cornerRadii holds x/y pairs in top-left, top-right, bottom-right, bottom-left order.
            // Only the right-hand corners are rounded.
            drawable.cornerRadii = floatArrayOf(0f, 0f, OlisNumber.getPX(6f).toFloat(), OlisNumber.getPX(6f).toFloat(), OlisNumber.getPX(6f).toFloat(), OlisNumber.getPX(6f).toFloat(), 0f, 0f)
            binding.GrayLine.background = drawable
        }
    }
}
