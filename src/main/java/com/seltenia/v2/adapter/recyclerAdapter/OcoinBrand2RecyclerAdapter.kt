/*
 * Binds the same OcoinBrand rows and click handling as the single-line adapter, but spaces items
 * as consecutive pairs (0,1), (2,3) and so on. applyMargins uses position parity to give the first
 * of each pair a bottom gap and the second a top gap, and widens the outer margin for the first
 * pair and the final items.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jcminarro.roundkornerlayout.CornerType
import com.seltenia.databinding.ItemOcoinBrandBinding
import com.seltenia.v2.model.OcoinBrand
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.OcoinClickTool
import com.seltenia.v2.tool.RectangleTool
import java.util.ArrayList
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class OcoinBrand2RecyclerAdapter(
    private val activity: Activity,
    private val brands: ArrayList<OcoinBrand>,
    private val title: String
) : RecyclerView.Adapter<OcoinBrand2RecyclerAdapter.ViewHolder>() {
    /**
     * Runs once per inflated row, so the styling survives rebinding without repeating.
     */
    class ViewHolder(var binding: ItemOcoinBrandBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            OlisNumber.initViewGroupFromXML(binding.root)

            binding.ImageLayout.setCornerRadius(OlisNumber.getPX(10f), CornerType.ALL)
            binding.ImageBorder.background = RectangleTool.getBorder(0x18000000, OlisNumber.getPX(10f))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ViewHolder {
        return ViewHolder(ItemOcoinBrandBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Margins are applied before the data, so they depend only on position and itemCount.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        applyMargins(holder, position)

        // Brand Data Event
        val brand = brands[position % itemCount]
        holder.binding.apply {
            loadImage(Image, brand.image)
            Title.text = brand.name
            Desc.text = brand.desc
            // The event label uses the adapter title for a "URL" target and brand._id otherwise,
            // then OcoinClickTool receives the brand.
            root.setOnClickListener(object: OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    if ("URL".equals(brand.target, ignoreCase = true)) {
                        GATool.sendEvent("Ocoin", "click", "Topic - $title, ${brand.name}, ${brand.target}")
                    } else {
                        GATool.sendEvent("Ocoin", "click", "Topic - ${brand._id}, ${brand.name}, ${brand.target}")
                    }

                    OcoinClickTool.onClick(activity, brand, brand.target)
                }
            })
        }
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    /**
     * Every branch sets each margin it checks, so recycled rows never carry margins from another
     * position.
     */
    fun applyMargins(holder: ViewHolder, position: Int) {
        val root = holder.binding.root

        // Positions 0 and 1 form the first pair, so both get getPX(16f) on the left; later ones
        // get getPX(12f).
        if (position == 0 || position == 1) {
            (root.layoutParams as RecyclerView.LayoutParams).leftMargin = OlisNumber.getPX(16f)
        } else {
            (root.layoutParams as RecyclerView.LayoutParams).leftMargin = OlisNumber.getPX(12f)
        }

        // The last item gets getPX(16f) on the right, and so does the second-to-last when it is
        // even. With six items, positions 4 and 5 both get it; with five, only position 4 does,
        // since position 3 is odd.
        if (position == itemCount - 1 || (position % 2 == 0 && position == itemCount - 2)) {
            (root.layoutParams as RecyclerView.LayoutParams).rightMargin = OlisNumber.getPX(16f)
        } else {
            (root.layoutParams as RecyclerView.LayoutParams).rightMargin = 0
        }

        // Even positions get getPX(8f) below and odd ones getPX(8f) above, so each pair is split
        // by that gap.
        if (position % 2 == 0) {
            (root.layoutParams as RecyclerView.LayoutParams).topMargin = 0
            (root.layoutParams as RecyclerView.LayoutParams).bottomMargin = OlisNumber.getPX(8f)
        } else {
            (root.layoutParams as RecyclerView.LayoutParams).topMargin = OlisNumber.getPX(8f)
            (root.layoutParams as RecyclerView.LayoutParams).bottomMargin = 0
        }
    }
}
