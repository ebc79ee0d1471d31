/*
 * Lists VIP levels: the first row is a header that shows its name and goods directly, and each
 * later row is collapsible. Tapping a collapsed row expands its goods and scrolls the enclosing
 * OverScrollView to the bottom. The expanded state lives in each entry's showDetail field, which
 * the constructor clears, clicks set and onBindViewHolder reads.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.databinding.ItemOcoinStoreVipInfoBinding
import com.seltenia.v2.model.OcoinStoreVip
import com.seltenia.v2.view.OverScrollView
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class OcoinStoreVipInfoRecyclerAdapter(
    private val overScrollView: OverScrollView,
    private val vipList: ArrayList<OcoinStoreVip.ButtonEntity.VipEntity>
) : RecyclerView.Adapter<OcoinStoreVipInfoRecyclerAdapter.ViewHolder>() {

    class ViewHolder(var binding: ItemOcoinStoreVipInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            OlisNumber.initViewGroupFromXML(binding.root)
            binding.CardView.radius = OlisNumber.getPX(10f).toFloat()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemOcoinStoreVipInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * Runs at construction, so every entry starts collapsed whenever a new adapter is built over
     * the list, even if an earlier adapter left it expanded.
     */
    init {
        vipList.iterator().forEach {
            it.showDetail = false
        }
    }

    /**
     * Position 0 shows Title and GoodsLayout and hides OtherLayout. Every other row shows
     * OtherLayout, and only position 1 also shows SubTitle. The 8f top margin goes only to the
     * first row and the 80f bottom margin only to the last.
     */
    fun initLayout(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            (root.layoutParams as RecyclerView.LayoutParams).apply {
                topMargin = (if (position == 0) OlisNumber.getPX(8f) else 0)
                bottomMargin = (if (position == itemCount - 1) OlisNumber.getPX(80f) else 0)
            }
            SubTitle.visibility = (if (position == 1) View.VISIBLE else View.GONE)
            Title.visibility = (if (position == 0) View.VISIBLE else View.GONE)
            OtherLayout.visibility = (if (position == 0) View.GONE else View.VISIBLE)
            GoodsLayout.visibility = (if (position == 0) View.VISIBLE else View.GONE)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        initLayout(holder, position)
        val data = vipList[position % itemCount]
        holder.binding.apply {
            Title.text = data.name
            OtherTitle.text = data.name
            Goods.text = data.goods
            OtherGoods.text = data.goods
            OtherTitleArrow.visibility = (if (data.showDetail) View.GONE else View.VISIBLE)
            OtherGoodsLayout.visibility = (if (data.showDetail) View.VISIBLE else View.GONE)
            // The flag is only ever set to true, so a row cannot be collapsed again.
            // notifyItemChanged rebinds the row so the arrow hides and the goods appear, and the
            // scroll is posted to run later on the UI thread instead of inside the click.
            OtherLayout.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    data.showDetail = true
                    notifyItemChanged(holder.layoutPosition)
                    overScrollView.post { overScrollView.fullScroll(ScrollView.FOCUS_DOWN) }
                }
            })
        }
    }

    override fun getItemCount() = vipList.size

}
