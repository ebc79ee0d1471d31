/*
 * Shows merchant blocks as cards with an image, a title and a description. Margins alternate by
 * position parity, as for two items per row. Tapping a card hands the block and its target to
 * OcoinClickTool.onClick, together with the activity the adapter was built with. Rounded image
 * corners and the border are set once per ViewHolder, while margins are recomputed on each bind.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jcminarro.roundkornerlayout.CornerType
import com.seltenia.databinding.ItemMerchantsListBinding
import com.seltenia.v2.model.MerchantsBlock
import com.seltenia.v2.tool.OcoinClickTool
import com.seltenia.v2.tool.RectangleTool
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class MerchantsListRecyclerAdapter(
    private val activity: Activity,
    mMerchantsBlockList: ArrayList<MerchantsBlock>
): RecyclerView.Adapter<MerchantsListRecyclerAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemMerchantsListBinding): RecyclerView.ViewHolder(binding.root) {
        init {
            OlisNumber.initViewGroupFromXML(binding.root)
            binding.ImageLayout.setCornerRadius(OlisNumber.getPX(10f).toFloat(), CornerType.ALL)
            binding.ImageBorder.background = RectangleTool.getBorder(
                0x18000000,
                OlisNumber.getPX(10f)
            )
        }
    }

    private var blocks = mMerchantsBlockList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMerchantsListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        applyMargins(holder, position)

        val block = blocks[position % itemCount]
        holder.binding.apply {
            Image.loadImage(block.image)
            Title.text = block.name
            Desc.text = block.desc

            root.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    OcoinClickTool.onClick(
                        activity,
                        block,
                        block.target
                    )
                }
            })
        }
    }

    private fun applyMargins(holder: ViewHolder, position: Int) {
        // This assumes the root carries RecyclerView.LayoutParams, and the cast throws otherwise.
        val params = holder.binding.root.layoutParams as RecyclerView.LayoutParams
        // Even positions get the wide margin on the left and odd ones get it on the right.
        // Position 4 gets 16 on the left and 7.5 on the right, and position 5 gets the reverse.
        // These values are given before OlisNumber.getPX is applied.
        if (position % 2 == 0) {
            params.leftMargin = OlisNumber.getPX(16f)
            params.rightMargin = OlisNumber.getPX(7.5f)
        } else {
            params.leftMargin = OlisNumber.getPX(7.5f)
            params.rightMargin = OlisNumber.getPX(16f)
        }
        // Only positions 0 and 1 get a top margin. Every other position resets it to 0, because a
        // recycled holder may still carry the larger value.
        if (position == 0 || position == 1) params.topMargin = OlisNumber.getPX(16f)
        else params.topMargin = 0
    }

    override fun getItemCount(): Int {
        return blocks.size
    }
}
