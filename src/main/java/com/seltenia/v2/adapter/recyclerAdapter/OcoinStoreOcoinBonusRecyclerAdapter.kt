/*
 * Shows a list of bonus entries as cards with title, description and value, and opens
 * OcoinStoreOcoinBonusDialog for the tapped entry. RecyclerView calls onCreateViewHolder to
 * inflate a card and round its corners, then onBindViewHolder, which sets the bottom margin first
 * and then fills the text and click handler from the entry at that position.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.databinding.ItemCartOcoinStoreOcoinBonusBinding
import com.seltenia.v2.dialog.OcoinStoreOcoinBonusDialog
import com.seltenia.v2.model.OcoinStore
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class OcoinStoreOcoinBonusRecyclerAdapter(
    private val activity: Activity,
    private val bonusList: ArrayList<OcoinStore.OcoinEntity.BonusEntity>
) : RecyclerView.Adapter<OcoinStoreOcoinBonusRecyclerAdapter.ViewHolder>() {

    /**
     * The corner radius is set once when the holder is created, so binding never has to touch it
     * again.
     */
    class ViewHolder(var binding: ItemCartOcoinStoreOcoinBonusBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            OlisNumber.initViewGroupFromXML(binding.root)
            binding.CardView.radius = OlisNumber.getPX(16f).toFloat()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemCartOcoinStoreOcoinBonusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * Only the last row gets the 8f spacing from OlisNumber.getPX; with three entries, position 2
     * gets it. Other rows are set to 0 because a recycled holder keeps the margin from the row it
     * showed before.
     */
    fun applyBottomMargin(holder: ViewHolder, position: Int) {
        (holder.binding.root.layoutParams as RecyclerView.LayoutParams).apply {
            bottomMargin = if (position == itemCount - 1) OlisNumber.getPX(8f) else 0
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        applyBottomMargin(holder, position)
        val data = bonusList[position % itemCount]
        holder.binding.apply {
            Title.text = data.title
            Desc.text = data.desc
            Value.text = data.value
            root.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    OcoinStoreOcoinBonusDialog.showInstance(activity, data)
                }
            })
        }
    }

    override fun getItemCount() = bonusList.size

}
