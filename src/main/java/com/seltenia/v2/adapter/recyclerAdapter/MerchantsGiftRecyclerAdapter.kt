/*
 * Lists gifts with an image, a name and a formatted ocoin requirement, and passes the tapped gift
 * back to an optional click listener. Each ViewHolder styles its own views once when it is
 * created, rounding the image frame and setting a thin border with the same corner size. Binding
 * then only fills in data and the click handler.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jcminarro.roundkornerlayout.CornerType
import com.seltenia.Tool.SingletonTool
import com.seltenia.databinding.ItemMerchantsGiftBinding
import com.seltenia.v2.model.OcoinMerchantsGift
import com.seltenia.v2.tool.RectangleTool
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class MerchantsGiftRecyclerAdapter(
    mOcoinMerchantsGiftList: ArrayList<OcoinMerchantsGift>,
    mOnItemClickListener: OnItemClickListener?
): RecyclerView.Adapter<MerchantsGiftRecyclerAdapter.ViewHolder>() {
    class ViewHolder(var binding: ItemMerchantsGiftBinding): RecyclerView.ViewHolder(binding.root) {
        init {
            OlisNumber.initViewGroupFromXML(binding.root)
            binding.ImageLayout.setCornerRadius(OlisNumber.getPX(6f).toFloat(), CornerType.ALL)
            binding.ImageBorder.background = RectangleTool.getBorder(
                0x18000000,
                OlisNumber.getPX(6f)
            )
        }
    }

    interface OnItemClickListener {
        fun onItemClick(ocoinMerchantsGift: OcoinMerchantsGift?)
    }

    private val gifts = mOcoinMerchantsGiftList

    /**
     * May be null, and then taps on a gift do nothing because the call below is a safe call.
     */
    private val itemClickListener = mOnItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMerchantsGiftBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position is already below itemCount here, so the modulo keeps it unchanged: for example,
        // position 2 of 5 items reads index 2.
        val gift = gifts[position % itemCount]
        holder.binding.apply {
            Image.loadImage(gift.image)
            Title.text = gift.name
            // The raw require_ocoin value is shown only after SingletonTool.parseNumber turns it
            // into text.
            RequireOcoin.text = SingletonTool.parseNumber(gift.require_ocoin)

            root.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    itemClickListener?.onItemClick(gift)
                }
            })
        }
    }

    override fun getItemCount(): Int {
        return gifts.size
    }
}
