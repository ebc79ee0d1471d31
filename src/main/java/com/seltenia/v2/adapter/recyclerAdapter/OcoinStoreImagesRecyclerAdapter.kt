/*
 * Binds each image entity from the list into a rounded, bordered thumbnail cell and opens a
 * gallery at the tapped cell. The holder's init styles the inflated cell once. onBindViewHolder
 * sets that position's margins, loads the small image URL and attaches a click listener. The same
 * list object is handed to GalleryFragment. The activity must be a NewMainActivity, because the
 * click handler casts it without a check.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.databinding.ItemOcoinStoreImageBinding
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.fragment.GalleryFragment
import com.seltenia.v2.model.OcoinStore
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.image_tool.setBorder
import tw.com.ixvovia.image_tool.setCornersRadius
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class OcoinStoreImagesRecyclerAdapter(
    val activity: Activity,
    val mImageList: ArrayList<OcoinStore.ImagesEntity>
) : RecyclerView.Adapter<OcoinStoreImagesRecyclerAdapter.ViewHolder>() {

    /**
     * Scaling and styling run once, when the holder is created, not on every bind, so recycled
     * cells keep their corners and border.
     */
    class ViewHolder constructor(binding: ItemOcoinStoreImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding : ItemOcoinStoreImageBinding

        init {
            this.binding = binding

            //版面修正
            OlisNumber.initViewGroupFromXML(this.binding.root)

            //版面調整
            this.binding.Image.setCornersRadius(OlisNumber.getPX(6f).toFloat())
            this.binding.Image.setBorder(OlisNumber.getPX(1f), 0x18000000)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        applyItemMargins(holder, position)
        val binding = holder.binding
        // Positions passed to onBind are always below itemCount, so the modulo leaves them
        // unchanged: with 5 images, position 3 gives 3.
        val _position = position % itemCount
        val images: OcoinStore.ImagesEntity = mImageList[_position]
        binding.Image.loadImage(images.image_url_s)

        // The listener reads holder.layoutPosition at click time rather than the bound position,
        // so the gallery opens at the cell's current place in the layout.
        binding.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                (activity as NewMainActivity).addFragmentSliding(
                    GalleryFragment.newInstance(
                        mImageList,
                        holder.layoutPosition
                    )
                )
            }
        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemOcoinStoreImageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * Margins by position: the first cell gets 16 left and 4 right, middle cells 4 on both sides,
     * and the last cell 4 left and 16 right. With a single item, position 0 takes the first
     * branches, giving 16 left and 4 right. The safe cast skips the change when the params are not
     * RecyclerView.LayoutParams.
     */
    fun applyItemMargins(holder: ViewHolder, position: Int) {
        val layoutParams = holder.binding.root.layoutParams as? RecyclerView.LayoutParams
        layoutParams?.apply {
            //左邊
            //如果是第一格，左邊預留空間
            leftMargin = when (position) {
                0 -> OlisNumber.getPX(16f)
                in 1 until (itemCount - 1) -> OlisNumber.getPX(4f)   // 中間內容
                else -> OlisNumber.getPX(4f) //最後一格
            }

            //右邊
            //如果是最後一格，右邊預留空間
            rightMargin = when (position) {
                0 -> OlisNumber.getPX(4f)
                in 1 until (itemCount - 1) -> OlisNumber.getPX(4f)    //中間內容
                else -> OlisNumber.getPX(16f)   //最後一格
            }
        }
    }

    override fun getItemCount(): Int {
        return mImageList.size
    }

}
