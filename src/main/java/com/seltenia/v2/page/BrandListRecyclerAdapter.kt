/*
 * Shows a list of BrandList rows in which some rows are section titles and the rest are brand
 * cards with a logo and a name. Each position is its own view type, so onCreateViewHolder can look
 * up the row at that index and inflate either the title layout or the card layout. ViewHolder
 * styles the card and logo once, when it is created, and onBindViewHolder then sets margins, text,
 * the image and the click listener for each bind. A card click goes to handleItemClick in the
 * companion object: Invited rows call requestVip, and every other row logs an analytics event and
 * opens a BrandFragment.
 */
package com.seltenia.v2.page

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.seltenia.R
import com.seltenia.fragment.brand.BrandFragment
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.model.BrandList
import com.seltenia.v2.model.Seltenia
import com.seltenia.v2.tool.GATool
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.image_tool.setBorder
import tw.com.ixvovia.image_tool.setCornersRadius
import tw.com.ixvovia.olis_number.OlisNumber

class BrandListRecyclerAdapter(
    val activity: Activity?,
    val mArrayList: ArrayList<BrandList>
) : RecyclerView.Adapter<BrandListRecyclerAdapter.ViewHolder>() {

    /**
     * Styling is applied once per holder, at creation; title holders skip it, and without an
     * activity the logo's corners and border are left unstyled.
     */
    class ViewHolder(var activity: Activity?, isTitle: Boolean, var view: View) :
        RecyclerView.ViewHolder(view) {

        init {
            OlisNumber.initViewGroupFromXML(view)

            if (!isTitle) {
                // The !! requires the card layout to contain a CardView with id CardView, or
                // creation throws.
                itemView.findViewById<CardView>(R.id.CardView)!!.setRadius(OlisNumber.getPX(6f).toFloat())

                activity?.run {
                    itemView.findViewById<ShapeableImageView>(R.id.ImageLogo).apply {
                        setCornersRadius(this, OlisNumber.getPX(6f).toFloat())
                        // Translucent black border (alpha 0x18)
                        setBorder(this, OlisNumber.getPX(1f), 0x18000000)
                    }
                }
            }
        }
    }

    /**
     * Returning the position makes every row its own view type, so viewType in onCreateViewHolder
     * indexes mArrayList directly and holders are only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return mArrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position is always below itemCount here, so the modulo leaves it unchanged, e.g.
        // position 3 of 10 stays 3.
        val item = mArrayList[position % itemCount]

        if (item.isTitle) {
            (holder.view.layoutParams as RecyclerView.LayoutParams).apply {
                // Only the title at position 0 gets the larger top margin (31 instead of 12).
                topMargin = OlisNumber.getPX(if (position == 0) 31f else 12f)
                bottomMargin = OlisNumber.getPX(16f)
            }

            holder.itemView.findViewById<TextView>(R.id.Title)!!.text = item.name

            // Title rows clear any click listener, so tapping them does nothing.
            holder.itemView.setOnClickListener(null)

            return
        }

        (holder.view.layoutParams as RecyclerView.LayoutParams).apply {
            bottomMargin = 0
            // The last card gets extra bottom space (80 instead of 24), e.g. with 10 rows only
            // position 9 gets 80.
            bottomMargin = OlisNumber.getPX(if (position == itemCount - 1) 80f else 24f)
        }

        holder.itemView.findViewById<ShapeableImageView>(R.id.ImageLogo).apply {
            loadImage(this, item.image_logo)
        }

        holder.itemView.findViewById<TextView>(R.id.Name)!!.apply {
            text = item.name
        }

        holder.itemView.setOnClickListener {
            // The click handler uses the item captured at bind time.
            handleItemClick(item, this@BrandListRecyclerAdapter, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // viewType equals the position, because of getItemViewType, so this is the row that the
        // holder will show.
        val item = mArrayList[viewType]

        if (item.isTitle) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_brand_list_title,
                parent,
                false
            )

            return ViewHolder(activity, isTitle = true, view = view)
        }

        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_brand_list,
            parent,
            false
        )

        return ViewHolder(activity, isTitle = false, view = view)
    }

    companion object {

        private fun handleItemClick(
            item: BrandList,
            adapter: BrandListRecyclerAdapter,
            view: View?,
        ) {
            // Invited rows request VIP with the item's _seltenia instead of opening a brand page.
            when (item.mBrandListType) {
                BrandListType.Invited -> {
                    adapter.requestVip(item)
                }

                else -> {
                    // Hided rows open BrandFragment with type 0; Liked and Others rows pass 3.
                    val type = if (item.mBrandListType == BrandListType.Hided) {
                        0
                    } else {
                        3
                    }

                    // The event label joins the brand id and the name with ", ".
                    GATool.sendEvent(
                        "會員卡",
                        "brandWallClick",
                        item._brand + ", " + item.name
                    )

                    (adapter.activity as? NewMainActivity)?.apply {
                        // Only a NewMainActivity host navigates; BrandFragment gets an Seltenia built
                        // from the row's brand id, logo and name.
                        addFragmentSliding(
                            BrandFragment.newInstance(Seltenia().also {
                                it.bidx = item._brand
                                it.image_logo = item.image_logo
                                it.name = item.name
                            }, type)
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends the hosting activity and the row's _seltenia to NewAPI.getNFVip.
     */
    fun requestVip(item: BrandList) {
        NewAPI.getNFVip(activity, item._seltenia)
    }
}
