/*
 * Shows each OcoinBrand as a row with image, name and description, and on tap sends a GATool event
 * and passes the brand to OcoinClickTool. ViewHolder styles the image frame once, onBindViewHolder
 * fills data and the click action on every bind, and applyMargins widens the outer margin of the
 * first and last positions.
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

class OcoinBrand1RecyclerAdapter(
    private val activity: Activity,
    private val brands: ArrayList<OcoinBrand>,
    private val title: String
) : RecyclerView.Adapter<OcoinBrand1RecyclerAdapter.ViewHolder>() {
    /**
     * Only onCreateViewHolder builds this, so the corner radius and border run once per inflated
     * row, both using getPX(10f).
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
     * The index is position % itemCount, and position is below brands.size, so it equals position:
     * 3 % 5 = 3.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        applyMargins(holder, position)

        // Brand Data Event
        val brand = brands[position % itemCount]
        holder.binding.apply {
            loadImage(Image, brand.image)
            Title.text = brand.name
            Desc.text = brand.desc
            // Each bind replaces the listener, so a recycled row acts on the brand now bound to
            // it.
            root.setOnClickListener(object: OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    // A target of "URL" in any letter case puts the adapter title in the label;
                    // otherwise brand._id goes there.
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
     * Each branch writes its margin, so a recycled row drops margins left from an earlier
     * position.
     */
    fun applyMargins(holder: ViewHolder, position: Int) {
        val root = holder.binding.root

        if (position == 0) {
            (root.layoutParams as RecyclerView.LayoutParams).leftMargin = OlisNumber.getPX(16f)
        } else {
            (root.layoutParams as RecyclerView.LayoutParams).leftMargin = OlisNumber.getPX(12f)
        }

        // With one brand, position 0 gets getPX(16f) on both sides; with five, position 4 gets
        // getPX(12f) left and getPX(16f) right.
        if (position == itemCount - 1) {
            (root.layoutParams as RecyclerView.LayoutParams).rightMargin = OlisNumber.getPX(16f)
        } else {
            (root.layoutParams as RecyclerView.LayoutParams).rightMargin = 0
        }
    }
}
