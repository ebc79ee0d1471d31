/*
 * Lists a brand's point gifts, preceded by one exchange row when the Point has a non-null ocoin.
 * Every row uses the same item layout, and binding switches between its exchange and gift
 * sub-layouts before filling them. Each click opens a fragment on the hosting NewMainActivity. The
 * item count and the position-to-gift mapping both branch on point.ocoin, so they must change
 * together.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.Tool.SingletonTool
import com.seltenia.databinding.ItemBrandPointGiftBinding
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.fragment.BrandPointDetailFragment
import com.seltenia.v2.fragment.OcoinConvertFragment
import com.seltenia.v2.model.Point
import com.seltenia.v2.model.PointGift
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class BrandPointGiftRecyclerAdapter (
        private val activity: Activity?,
        private val point: Point,
        private val mGiftList: ArrayList<PointGift>
        ) : RecyclerView.Adapter<BrandPointGiftRecyclerAdapter.ViewHolder>() {

    /**
     * Both helpers set both sub-layouts explicitly, because a recycled holder may still show
     * whichever layout its previous bind chose.
     */
    private fun showGiftLayout(holder: ViewHolder){
        holder.binding.apply {
            OcoinExchangeLayout.visibility = View.GONE
            GiftLayout.visibility = View.VISIBLE
        }
    }

    private fun showOcoinExchangeLayout(holder: ViewHolder){
        holder.binding.apply {
            OcoinExchangeLayout.visibility = View.VISIBLE
            GiftLayout.visibility = View.GONE
        }
    }

    /**
     * Reserves position 0 for the exchange row. For example, 3 gifts give 4 rows with ocoin set
     * and 3 rows without it.
     */
    override fun getItemCount(): Int {
        return if(point.ocoin != null){
            mGiftList.size + 1
        } else {
            mGiftList.size
        }
    }

    override fun onBindViewHolder(holder: BrandPointGiftRecyclerAdapter.ViewHolder, position: Int) {
        with(holder.binding){
            if(point.ocoin != null && position == 0){
                showOcoinExchangeLayout(holder)

                // reward_ocoin is converted to Long and passed through SingletonTool.parseNumber,
                // while require_point is inserted as it is.
                OcoinExchangeText.text = String.format("每 %s 點可換成 %s", point.ocoin?.require_point,  point.ocoin?.reward_ocoin?.let { SingletonTool.parseNumber(it.toLong()) })

                // The tap does nothing unless activity is a NewMainActivity. Otherwise it opens
                // the conversion fragment with the value from point.ocoin?.get_brand().
                root.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(view: View) {
                        (activity as? NewMainActivity)?.apply {
                            addFragmentScaleBottom(OcoinConvertFragment.newInstance(point.ocoin?.get_brand()))
                        }
                    }
                })

            } else {
//                with the ocoin row on top, gifts start at position 1
                val gift = when(point.ocoin != null){
                    // Subtracting one skips the exchange row. With ocoin and 3 gifts, itemCount is
                    // 4 and positions 1–3 map to (0..2) % 4 = indices 0–2.
                    true -> mGiftList[(position-1) % itemCount]
                    // Without ocoin, itemCount equals the gift count, so any valid position maps
                    // to itself.
                    false -> mGiftList[position % itemCount]
                }

                showGiftLayout(holder)

                Image.setImageURI(gift.image)
                Name.text = gift.title
                Point.text = SingletonTool.parseNumber(gift.require_point)

                // Each bind replaces the listener, so a recycled holder opens the detail for its
                // current gift together with the shared point.
                root.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(view: View) {
                        (activity as? NewMainActivity)?.apply {
                            addFragmentSliding(BrandPointDetailFragment.newInstance(point, gift))
                        }
                    }
                })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandPointGiftRecyclerAdapter.ViewHolder {
        val binding = ItemBrandPointGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BrandPointGiftRecyclerAdapter.ViewHolder(binding)
    }

    /**
     * Styling is applied once per holder when it is created, not on each bind.
     */
    class ViewHolder(binding: ItemBrandPointGiftBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding: ItemBrandPointGiftBinding

        init {
            this.binding = binding

            OlisNumber.initViewGroupFromXML(binding.root)

            binding.CardView.radius = OlisNumber.getPX(10f).toFloat()

            // 0xC0333333 is above Int.MAX_VALUE and so is a Long literal that needs toInt(),
            // whereas 0x26333333 fits in an Int. With BOTTOM_TOP, the first array entry is drawn
            // at the bottom edge and fades toward the second at the top.
            val backgroundColorTop = 0xC0333333.toInt()
            val backgroundColorBottom = 0x26333333
            val backgroundDrawable = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(backgroundColorTop, backgroundColorBottom))
            binding.Mask.background = backgroundDrawable
        }

    }
}
