/*
 * Shows a list of ExploreOption entries as image-and-text cards in a RecyclerView. Each holder is
 * inflated from ItemExploreOptionBinding and given its corner radius and border once, when
 * created. Binding sets the card's width and margins first, then fills in the text and image and
 * attaches a click handler. A click sends an analytics event and passes the option and its target
 * to OcoinClickTool.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.databinding.ItemExploreOptionBinding
import com.seltenia.v2.model.ExploreOption
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.OcoinClickTool
import com.seltenia.v2.view.dpToPx
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.image_tool.setBorder
import tw.com.ixvovia.image_tool.setCornersRadius
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class ExploreOptionRecyclerAdapter(val activity: FragmentActivity, val options: ArrayList<ExploreOption>):
    RecyclerView.Adapter<ExploreOptionRecyclerAdapter.ViewHolder>() {

    /**
     * Styling is done once here rather than on each bind, so a recycled holder keeps its corners
     * and border.
     */
    class ViewHolder(var binding: ItemExploreOptionBinding): RecyclerView.ViewHolder(binding.root) {
        init {
            OlisNumber.initViewGroupFromXML(this.binding.root)

            this.binding.CardView.radius = dpToPx(8).toFloat()
            binding.Image.setCornersRadius(dpToPx(8))
            binding.Image.setBorder(dpToPx(1), 0x18000000)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemExploreOptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Layout runs before content because width and margins depend only on position and item
        // count.
        updateItemLayout(holder, position)

        val option = options[position % itemCount]

        holder.binding.Text.setText(option.text)
        holder.binding.Image.loadImage(option.image_url)

        holder.binding.root.setOnClickListener(
            object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    GATool.sendEvent("Explore","click", "Feature - ${option._id}, ${option.param}, ${option.target}")
                    OcoinClickTool.onClick(activity, option,  option.target)
                }
            }
        )
    }

    fun updateItemLayout(holder: ViewHolder, position: Int) {
        val layoutParams = holder.binding.root.layoutParams as RecyclerView.LayoutParams

        // Only with exactly three options is the width set here; the 52 equals the outer 16 + 16
        // margins plus four inner 5s, so three cards fill the screen. Example: width 1080 with 52
        // giving 156 yields 308 wide, and the image is 308 * 58 / 104 = 171 tall.
        if (itemCount == 3) {
            layoutParams.width = (OlisNumber.getScreenWidth() - OlisNumber.getPX(52F)) / 3

            val itemWidth = layoutParams.width
            val itemHeight = itemWidth * 58F / 104F

            val lp = holder.binding.Image.layoutParams
            lp.height = itemHeight.toInt()
        }

        // With a single item only this branch runs, so its right margin is 5, not 16.
        if (position == 0) {
            layoutParams.leftMargin = OlisNumber.getPX(16F)
            layoutParams.rightMargin = OlisNumber.getPX(5F)
        }
        else if (position == itemCount - 1) {
            layoutParams.leftMargin = OlisNumber.getPX(5F)
            layoutParams.rightMargin = OlisNumber.getPX(16F)
        }
        else {
            layoutParams.leftMargin = OlisNumber.getPX(5F)
            layoutParams.rightMargin = OlisNumber.getPX(5F)
        }
    }

    override fun getItemCount(): Int {
        return options.size
    }
}
