/*
 * Shows EC_VOUCHER items as cards with an image, a name, a price, a struck-through compare price
 * and reward text. A tap sends a GATool event, then passes the voucher and its target to
 * OcoinClickTool. onCreateViewHolder inflates a card, and its ViewHolder applies the fixed styling
 * once. onBindViewHolder then resets the horizontal margins through bindMargins and fills in the
 * voucher for that position, passing both prices through parsePrice before display.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.app.Activity
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.databinding.ItemExploreEcBinding
import com.seltenia.v2.model.EC_VOUCHER
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.OcoinClickTool
import com.seltenia.v2.tool.parsePrice
import com.seltenia.v2.view.dpToPx
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.image_tool.setCornersRadius
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber
import java.util.ArrayList

class OcoinStoreECRecyclerAdapter(val activity: Activity, val vouchers: ArrayList<EC_VOUCHER>, val gaCategory: String, val listTitle: String) : RecyclerView.Adapter<OcoinStoreECRecyclerAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindMargins(holder, position)

        val binding = holder.binding
        // The remainder equals position for every bound position, and no row is bound while
        // vouchers is empty, so the divisor is not zero.
        val voucher = vouchers[position % itemCount]

        binding.Image.loadImage(voucher.image)
        binding.Name.text = voucher.name
        binding.Price.text = voucher.price.parsePrice()
        binding.ComparePrice.text = voucher.compare_price.parsePrice()
        binding.Text.text = voucher.reward

        // /////////////////////
        // / Event
        // /////////////////////
        // / Item event

        binding.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                val target = voucher.target

                // The match ignores case, and a null target falls to the else branch. That label
                // carries the voucher _id in place of listTitle.
                if ("URL".equals(target, true)) {
                    GATool.sendEvent(gaCategory, "click", "Topic - $listTitle" + ", " + voucher.name + ", " + voucher.target)
                } else {
                    GATool.sendEvent(gaCategory, "click", "Topic - " + voucher._id + ", " + voucher.name + ", " + voucher.target)
                }

                // Runs after the event is sent, on either branch.
                OcoinClickTool.onClick(activity, voucher, voucher.target)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemExploreEcBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    // ///////////////////////////////////////////////////////////////////////////
    // ///////////////////////////// UI
    // ///////////////////////////////////////////////////////////////////////////
    fun bindMargins(holder: ViewHolder, position: Int) {
        // The cast works because onCreateViewHolder inflates with the RecyclerView as parent, so
        // the root gets that parent's layout params.
        val params = holder.binding.root.layoutParams as RecyclerView.LayoutParams

        // Only the first item gets 16 on its left, and only the last gets 16 on its right. Items
        // in between get 12 on the left and 0 on the right, so neighbours sit 12 apart. In a
        // single-item list, position 0 is also itemCount - 1 and gets 16 on both sides.
        params.leftMargin = if (position == 0) 16.dpToPx().toInt() else 12.dpToPx().toInt()
        params.rightMargin = if (position == itemCount - 1) 16.dpToPx().toInt() else 0
    }

    override fun getItemCount(): Int {
        return vouchers.size
    }

    class ViewHolder : RecyclerView.ViewHolder {
        var binding: ItemExploreEcBinding

        constructor(binding: ItemExploreEcBinding) : super(binding.root) {
            OlisNumber.initViewGroupFromXML(binding.root)
            this.binding = binding

            // This is set once per holder rather than per bind, because the flag stays on the view
            // when the holder is recycled. The or keeps the flags that were already set.
            binding.ComparePrice.paintFlags = binding.ComparePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            // Also done once per holder, since the radius does not depend on which voucher is
            // bound.
            binding.Image.setCornersRadius(10.dpToPx())
        }
    }
}
