/*
 * Lists the items from a successful cart redemption, each with its image, name and unit, and gives
 * every row except the last a bottom gap. Rows are inflated from ItemCartRedeemSuccessBinding, and
 * each holder runs OlisNumber.initViewGroupFromXML on its root once when it is created.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.databinding.ItemCartRedeemSuccessBinding
import com.seltenia.v2.model.CartRedeemItem
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.olis_number.OlisNumber

class CartRedeemSuccessRecyclerAdapter(private val mCartRedeemItemList: ArrayList<CartRedeemItem>
) : RecyclerView.Adapter<CartRedeemSuccessRecyclerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCartRedeemSuccessBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        applyBottomMargin(holder, position)
        // Bound positions are below itemCount, so the modulo returns the position itself.
        val item = mCartRedeemItemList[position % itemCount]
        val binding: ItemCartRedeemSuccessBinding = holder.binding

        binding.Image.loadImage(item.image)
        binding.Name.text = item.name
        binding.Unit.text = item.unit
    }

    fun applyBottomMargin(holder: ViewHolder, position: Int) {
        // This is applied on each bind because holders are reused: with 3 items, positions 0 and 1
        // get the 24f-scaled margin and position 2 gets 0.
        if (position == itemCount - 1) {
            (holder.binding.root.layoutParams as RecyclerView.LayoutParams).bottomMargin = 0
        } else {
            (holder.binding.root.layoutParams as RecyclerView.LayoutParams).bottomMargin = OlisNumber.getPX(24f)
        }
    }

    override fun getItemCount(): Int {
        return mCartRedeemItemList.size
    }


    class ViewHolder(var binding: ItemCartRedeemSuccessBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            OlisNumber.initViewGroupFromXML(binding.root)
        }

    }
}
