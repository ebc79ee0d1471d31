/*
 * Fills large topic cards (image, name, tags, text) from a list and routes taps to OcoinClickTool
 * after logging an analytics event. The holder's init scales the cell and rounds its card and
 * image once. onBindViewHolder applies edge margins, fills the fields and sets the click listener.
 * gaCategory and listTitle come from the caller and only shape the analytics event.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.databinding.ItemOcoinStoreLargeBinding
import com.seltenia.v2.model.OcoinStoreLarge
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.OcoinClickTool
import com.seltenia.v2.view.dpToPx
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.image_tool.setCornersRadius
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class OcoinStoreLargeRecyclerAdapter constructor(
        val activity: Activity,
        val mOcoinStoreLargeList: ArrayList<OcoinStoreLarge>,
        val gaCategory: String,
        val listTitle: String
) : RecyclerView.Adapter<OcoinStoreLargeRecyclerAdapter.ViewHolder>() {

    /**
     * The 10dp rounding is applied to both the CardView and the image, so the picture's corners
     * match the card's.
     */
    class ViewHolder constructor(binding: ItemOcoinStoreLargeBinding)
        : RecyclerView.ViewHolder(binding.root) {
        var binding: ItemOcoinStoreLargeBinding

        init {
            this.binding = binding

            //版面修正
            OlisNumber.initViewGroupFromXML(this.binding.root)


            //版面調整
            this.binding.CardView.radius = dpToPx(10)
            this.binding.Image.setCornersRadius(dpToPx(10))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        applyItemMargins(holder, position)
        val binding = holder.binding
        // The modulo never changes a valid position: with 4 items, position 2 stays 2.
        val _position = position % itemCount
        val ocoinStoreLarge = mOcoinStoreLargeList[_position]

        binding.apply {
            Image.loadImage(ocoinStoreLarge.image)
            Name.text = ocoinStoreLarge.name
            // Comma-separated tags are shown space-separated, so "a,b" becomes "a b". Null tags
            // set null text.
            Tags.text = ocoinStoreLarge.tags?.replace(",", " ")
            Text.text = ocoinStoreLarge.text
        }

        binding.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // A target equal to "URL", ignoring case, logs the list title. Any other target
                // logs the item's _id instead. The click is always forwarded to OcoinClickTool
                // after the event is sent.
                if ("URL".equals(ocoinStoreLarge.target, true)) {
                    GATool.sendEvent(
                            gaCategory,
                            "click",
                            "Topic - $listTitle, ${ocoinStoreLarge.name}, ${ocoinStoreLarge.target}"
                    )
                } else {
                    GATool.sendEvent(
                            gaCategory,
                            "click",
                            "Topic - ${ocoinStoreLarge._id}, ${ocoinStoreLarge.name}, ${ocoinStoreLarge.target}"
                    )
                }
                OcoinClickTool.onClick(activity, ocoinStoreLarge, ocoinStoreLarge.target)
            }
        })
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int): ViewHolder {
        val binding = ItemOcoinStoreLargeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * The first card gets 16dp on the left and every other card 12dp. Only the last card gets a
     * 16dp right margin, and the rest get 0. A single card gets 16dp on both sides. The cast is
     * unchecked, so it throws if the params are not RecyclerView.LayoutParams.
     */
    fun applyItemMargins(holder: ViewHolder, position: Int) {
        val layoutParams =
                holder.binding.root.layoutParams as RecyclerView.LayoutParams
        //左邊
        //如果是第一格，左邊預留空間
        layoutParams.leftMargin = (if (position == 0) dpToPx(16) else dpToPx(12)).toInt()
        //右邊
        //如果是最後一格，右邊預留空間
        layoutParams.rightMargin = if (position == itemCount - 1) dpToPx(16).toInt() else 0
    }

    override fun getItemCount(): Int {
        return mOcoinStoreLargeList.size
    }

}
