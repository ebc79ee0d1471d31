/*
 * Shows a list of CATEGORY items, each with an image and text, and turns a tap on an item into a
 * GATool event followed by a call to OcoinClickTool with the item and its target. RecyclerView
 * calls onCreateViewHolder to inflate a row and onBindViewHolder for each position. The bind step
 * first resets the row's margins through bindMargins, then fills in the data and installs a fresh
 * click listener. Margins depend on position parity, so each even position and the odd position
 * after it are spaced as a top and bottom pair.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.databinding.ItemExploreCategoryBinding
import com.seltenia.v2.model.CATEGORY
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.OcoinClickTool
import com.seltenia.v2.view.dpToPx
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber
import java.util.ArrayList

class OcoinStoreCategoryRecyclerAdapter(val activity: Activity, val categories: ArrayList<CATEGORY>, val gaCategory: String, val listTitle: String) : RecyclerView.Adapter<OcoinStoreCategoryRecyclerAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindMargins(holder, position)
        val binding = holder.binding
        // For any position below itemCount the remainder is the position itself, and RecyclerView
        // binds no row while categories is empty, so itemCount is never zero here.
        val category = categories[position % itemCount]

        binding.Image.loadImage(category.image_url)
        binding.Text.text = category.text

        // /////////////////////
        // / Event
        // /////////////////////
        // / Item event

        binding.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                val target = category.target

                // The comparison ignores case and is false for a null target, so only a URL target
                // gets listTitle in its label; every other target gets a label with no title.
                if ("URL".equals(target, true)) {
                    GATool.sendEvent(gaCategory, "click", "Topic - $listTitle" + ", " + category.text + ", " + category.target)
                } else {
                    GATool.sendEvent(gaCategory, "click", "Topic - " + ", " + category.text + ", " + category.target)
                }

                // Runs after the event is sent, whichever label was chosen.
                OcoinClickTool.onClick(activity, category, category.target)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemExploreCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    // ///////////////////////////////////////////////////////////////////////////
    // ///////////////////////////// UI
    // ///////////////////////////////////////////////////////////////////////////
    fun bindMargins(holder: ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder inflating against the RecyclerView parent, which
        // gives the root layout params of this type.
        val params = holder.binding.root.layoutParams as RecyclerView.LayoutParams

        params.leftMargin = if (position == 0 || position == 1) 16.dpToPx().toInt() else 3.dpToPx().toInt()
        // The last item gets 16, and so does the even item two from the end. With 6 items,
        // positions 4 and 5 both get 16. With 5 items only position 4 does, because position 3 is
        // odd.
        params.rightMargin = if (position == itemCount - 1 || (position % 2 == 0 && position == itemCount - 2)) 16.dpToPx().toInt() else 3.dpToPx().toInt()

        // Both vertical margins are written on every bind because a recycled holder keeps whatever
        // values an earlier position left on it.
        if (position % 2 == 0) {
            params.topMargin = 0
            params.bottomMargin = 4.dpToPx().toInt()
        } else {
            params.topMargin = 4.dpToPx().toInt()
            params.bottomMargin = 0
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    class ViewHolder : RecyclerView.ViewHolder {
        var binding: ItemExploreCategoryBinding

        constructor(binding: ItemExploreCategoryBinding) : super(binding.root) {
            OlisNumber.initViewGroupFromXML(binding.root)
            this.binding = binding
        }
    }
}
