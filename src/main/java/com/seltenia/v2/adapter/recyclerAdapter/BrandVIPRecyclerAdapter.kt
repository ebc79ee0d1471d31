/*
 * Lists VIPInfo levels as cards and marks the one whose idx matches the member's _vip. The
 * constructor reorders the caller's list in place, and each bind then draws either the
 * current-level layout (card image, Got label, shifted name) or the plain layout. Tapping a card
 * opens VIPInfoDialog with the level, whether it is current, and the Seltenia's bidx.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.Model.VIPInfo
import com.seltenia.R
import com.seltenia.databinding.ItemBrandVipBinding
import com.seltenia.v2.dialog.VIPInfoDialog
import com.seltenia.v2.model.Seltenia
import tw.com.ixvovia.image_tool.ImageToolGlide
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class BrandVIPRecyclerAdapter(
        private val activity: Activity,
        private val mVIPInfoList: ArrayList<VIPInfo>,
        private val seltenia: Seltenia?
) : RecyclerView.Adapter<BrandVIPRecyclerAdapter.ViewHolder>() {

    /**
     * sortWith changes the passed ArrayList itself, so the caller's list ends up in this order as
     * well.
     */
    init {
        // The member's current VIP level is moved to the front
        mVIPInfoList.sortWith { info, info2 ->
            when {
                isCurrentVip(info) -> -1
                else -> 0
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBrandVipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(activity, binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = mVIPInfoList[position % itemCount]
        val binding: ItemBrandVipBinding = holder.binding

        // Each branch sets Image, Got, the name margin and translationY, so a holder recycled from
        // the other kind of entry is fully reset.
        if (isCurrentVip(info)) {
            binding.Image.loadImage(info.image_card)
            binding.Got.visibility = View.VISIBLE
            binding.Got.text = if (info.expire_date != null) {
                // The expire date has its hyphens turned into slashes before it is put into the
                // brand_vip_until text; when there is no date, brand_vip_current is used instead.
                activity.getString(R.string.brand_vip_until, info.expire_date?.replace("-", "/"))
            } else {
                activity.getString(R.string.brand_vip_current)
            }
            var layoutParams = binding.Name.layoutParams as FrameLayout.LayoutParams
            // The current level's name sits 120f-scaled in from the left and 8f-scaled higher,
            // compared with 12f and no shift for other levels.
            layoutParams.leftMargin = OlisNumber.getPX(120f)
            binding.Name.translationY = OlisNumber.getPX(-8f).toFloat()
        } else {
            binding.Image.loadImage("")
            binding.Got.visibility = View.GONE
            var layoutParams = binding.Name.layoutParams as FrameLayout.LayoutParams
            layoutParams.leftMargin = OlisNumber.getPX(12f)
            binding.Name.translationY = 0f
        }

        binding.Name.text = info.name

        binding.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // seltenia may be null, in which case bidx is passed as null.
                VIPInfoDialog.showInstance(activity, info, isCurrentVip(info), seltenia?.bidx)
            }
        })

    }

    /**
     * This is false for every entry when seltenia is null, so no entry is shown as current.
     */
    fun isCurrentVip(vipInfo: VIPInfo): Boolean {
        return seltenia != null && vipInfo.idx == seltenia._vip
    }

    override fun getItemCount(): Int {
        return mVIPInfoList.size
    }


    class ViewHolder(activity: Activity?,
                     var binding: ItemBrandVipBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            OlisNumber.initViewGroupFromXML(binding.root)
            // The card and the image are both given the same 10f-scaled corner radius.
            binding.CardView.radius = OlisNumber.getPX(10f).toFloat()
            ImageToolGlide.setCornersRadius(binding.Image, OlisNumber.getPX(10f).toFloat())
        }

    }

}
