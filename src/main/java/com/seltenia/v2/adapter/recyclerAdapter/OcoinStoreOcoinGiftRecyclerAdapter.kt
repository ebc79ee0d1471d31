/*
 * Shows gift entries as cards with an image, a name, an optional price and the required ocoin
 * amount, and opens OcoinStoreOcoinGiftDialog for the tapped gift. Each bind fills every view from
 * the entry at that position and sets each visibility both ways, so a recycled card carries
 * nothing over from the gift it showed before.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.R
import com.seltenia.Tool.SingletonTool
import com.seltenia.databinding.ItemCartOcoinStoreOcoinGiftBinding
import com.seltenia.v2.dialog.OcoinStoreOcoinGiftDialog
import com.seltenia.v2.model.GiftEntity
import com.seltenia.v2.tool.parseNumber
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class OcoinStoreOcoinGiftRecyclerAdapter(private val activity: Activity, private val giftList: ArrayList<GiftEntity>) :
    RecyclerView.Adapter<OcoinStoreOcoinGiftRecyclerAdapter.ViewHolder>() {

    class ViewHolder(var binding: ItemCartOcoinStoreOcoinGiftBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            OlisNumber.initViewGroupFromXML(binding.root)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemCartOcoinStoreOcoinGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = giftList[position % itemCount]
        holder.binding.apply {
            // A missing price counts as 0.0, so the price line is hidden unless the price is above
            // zero. The text below is still built and would read "null" for a missing price, but
            // it stays hidden.
            Price.visibility =
                (if ((data.price?.toDouble() ?: 0.0) > 0.0) View.VISIBLE else View.GONE)
            Image.loadImage(data.image)
            Name.text = data.name
            Price.text = activity.getString(R.string.ostore_price) + " NT$" + data.price?.toDouble()?.parseNumber()
            RequireOcoin.text = SingletonTool.parseNumber(data.require_ocoin)
            // Shown only when is_cash is exactly "1". Putting the literal first also covers a null
            // is_cash, which gives GONE.
            RedeemNT1.visibility = (if ("1" == data.is_cash) View.VISIBLE else View.GONE)
            root.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    OcoinStoreOcoinGiftDialog.showInstance(activity, data)
                }
            })
        }
    }

    override fun getItemCount() = giftList.size

}
