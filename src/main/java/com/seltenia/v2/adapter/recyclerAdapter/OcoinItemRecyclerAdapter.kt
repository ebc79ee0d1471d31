/*
 * Shows reward items as cards with image, name, brand, required amount and a struck-through price;
 * tapping one logs an analytics event and hands the item to OcoinClickTool. onBindViewHolder sets
 * edge margins through updateMargins, fills the views, then attaches the click handler. Styling
 * that is the same for every item is applied once in the ViewHolder's init.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.app.Activity
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jcminarro.roundkornerlayout.CornerType
import com.seltenia.databinding.ItemOcoinItemBinding
import com.seltenia.v2.model.OcoinItem
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.OcoinClickTool
import com.seltenia.v2.tool.RectangleTool
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

/**
 * listTitle appears only in the analytics label of items whose target is URL.
 */
class OcoinItemRecyclerAdapter(val activity: Activity, val itemList: ArrayList<OcoinItem>, val listTitle : String) : RecyclerView.Adapter<OcoinItemRecyclerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = ItemOcoinItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(binding)
    }

    /**
     * Margins are set on every bind because a recycled holder may come from another position.
     * Example with 3 items: left/right margins are 16/0, 12/0, 12/16; a single item gets 16 on
     * both sides.
     */
    fun updateMargins(holder: ViewHolder, position: Int) {
        with(holder.binding.root.layoutParams as RecyclerView.LayoutParams) {
            leftMargin = if (position == 0) OlisNumber.getPX(16f) else OlisNumber.getPX(12f)
            rightMargin = if (position == itemCount - 1) OlisNumber.getPX(16f) else 0
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        updateMargins(holder, position)

        // Bound positions are below itemCount, so the modulo returns position itself.
        val item = itemList[position % itemCount]
        holder.binding.apply {
            Image.loadImage(item.image)
            Name.text = item.name
            BrandName.text = item.brand_name
            RequireOcoin.text = item.require_ocoin
            Price.text = item.price

            root.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    // The check ignores case, so "url" also matches; URL targets are labeled with
                    // the list title, others with the item's _id.
                    if ("URL".equals(item.target, ignoreCase = true)) {
                        GATool.sendEvent("Ocoin", "click", "Topic - " + listTitle + ", " + item.name + ", " + item.target)
                    } else {
                        GATool.sendEvent("Ocoin", "click", "Topic - " + item._id + ", " + item.name + ", " + item.target)
                    }
                    // The event is sent before OcoinClickTool acts on the target.
                    OcoinClickTool.onClick(activity, item, item.target)
                }
            })
        }
    }

    override fun getItemCount(): Int {
    return itemList.size
    }

    class ViewHolder(var binding: ItemOcoinItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            OlisNumber.initViewGroupFromXML(binding.root)
            // The image clip and its border both use radius getPX(10f) so their corners line up.
            binding.ImageLayout.setCornerRadius(OlisNumber.getPX(10f).toFloat(), CornerType.ALL)
            binding.ImageBorder.background = RectangleTool.getBorder(0x18000000, OlisNumber.getPX(10f))
            // The flag is ORed in so the other paint flags stay set.
            binding.Price.paintFlags = binding.Price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }
}
