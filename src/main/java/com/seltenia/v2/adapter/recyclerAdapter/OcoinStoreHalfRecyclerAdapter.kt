/*
 * Shows OcoinStoreHalf entries as cards with an image, a name, text and a distance. A tap sends a
 * GATool event, then hands the entry and its target to OcoinClickTool. onCreateViewHolder builds a
 * holder that rounds and borders the image once. onBindViewHolder resets the horizontal margins
 * with bindMargins, fills the fields from the entry at that position and installs a new click
 * listener. The margin sizes come from OlisNumber.getPX, while the holder's image styling uses
 * dpToPx.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.databinding.ItemOcoinStoreHalfBinding
import com.seltenia.v2.model.OcoinStoreHalf
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.OcoinClickTool
import com.seltenia.v2.view.dpToPx
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.image_tool.setBorder
import tw.com.ixvovia.image_tool.setCornersRadius
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber
import java.util.ArrayList

class OcoinStoreHalfRecyclerAdapter(val activity: Activity, val mOcoinStoreHalfList: ArrayList<OcoinStoreHalf>, val gaCategory: String, val listTitle: String) : RecyclerView.Adapter<OcoinStoreHalfRecyclerAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindMargins(holder, position)

        val binding = holder.binding
        // For every bound position the remainder is the position itself. An empty list binds no
        // rows, so itemCount is not zero here.
        val half = mOcoinStoreHalfList[position % itemCount]

        binding.Image.loadImage(half.image)
        binding.Name.text = half.name
        binding.Text.text = half.text
        binding.Distance.text = half.distance

        // /////////////////////
        // / Event
        // /////////////////////
        // / Item event

        binding.root.setOnClickListener(object : OnSingleClickListener() {
            // A new listener object is made on each bind and replaces the previous one, so a
            // recycled row acts on the entry it now shows.
            override fun onSingleClick(view: View) {
                val target = half.target

                // The comparison ignores case and a null target takes the else branch, whose label
                // uses _id where the URL branch uses listTitle.
                if ("URL".equals(target, true)) {
                    GATool.sendEvent(gaCategory, "click", "Topic - $listTitle" + ", " + half.name + ", " + half.target)
                } else {
                    GATool.sendEvent(gaCategory, "click", "Topic - " + half._id + ", " + half.name + ", " + half.target)
                }

                OcoinClickTool.onClick(activity, half, half.target)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOcoinStoreHalfBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    // ///////////////////////////////////////////////////////////////////////////
    // ///////////////////////////// UI
    // ///////////////////////////////////////////////////////////////////////////
    fun bindMargins(holder: ViewHolder, position: Int) {
        // The cast depends on the row being inflated with the RecyclerView as parent in
        // onCreateViewHolder.
        val params = holder.binding.root.layoutParams as RecyclerView.LayoutParams

        // The outer ends get 16. Inner items get 12 on the left and nothing on the right, so there
        // are 12 between neighbours. A lone item matches both checks and gets 16 on each side.
        params.leftMargin = if (position == 0) OlisNumber.getPX(16f) else OlisNumber.getPX(12f)
        params.rightMargin = if (position == itemCount - 1) OlisNumber.getPX(16f) else 0
    }

    override fun getItemCount(): Int {
        return mOcoinStoreHalfList.size
    }

    class ViewHolder : RecyclerView.ViewHolder {
        var binding: ItemOcoinStoreHalfBinding

        constructor(binding: ItemOcoinStoreHalfBinding) : super(binding.root) {
            OlisNumber.initViewGroupFromXML(binding.root)
            this.binding = binding

            // The corner radius and border are set once per holder rather than per bind, since
            // they do not change with the entry shown.
            binding.Image.setCornersRadius(8.dpToPx())
            binding.Image.setBorder(1.dpToPx(), 0x18000000)
        }
    }
}
