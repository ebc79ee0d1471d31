/*
 * Binds a list of coupons into card rows, each showing logo, brand, title, coupon image and a date
 * line whose wording and styling depend on the coupon's state. ViewHolder applies fixed logo
 * styling once when a row is created. onBindViewHolder fills the data for each position and hands
 * margins, stamp and icon to bindItemStyle. Both places test states in the same order (expired,
 * then used, then sent), so a coupon flagged both expired and used shows as expired. Tapping a row
 * logs an analytics event and calls NewAPI.getNFCoupon with the coupon's idx.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.R
import com.seltenia.Tool.SingletonTool
import com.seltenia.databinding.NewItemCouponBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.model.Coupon
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.Singleton
import java.text.ParseException
import tw.com.ixvovia.image_tool.BlurToolGlide
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.image_tool.setBorder
import tw.com.ixvovia.image_tool.setCornersRadius
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class CouponRecyclerAdapter(
    private val activity: Activity,
    private val couponList: ArrayList<Coupon>):
    RecyclerView.Adapter<CouponRecyclerAdapter.ViewHolder>() {

    class ViewHolder(activity: Activity, val binding: NewItemCouponBinding): RecyclerView.ViewHolder(binding.root)
    {
        /**
         * Runs once per created holder, so the logo background, corner radius and border are not
         * reapplied on every bind.
         */
        init
        {
            OlisNumber.initViewGroupFromXML(binding.root)
            binding.LogoBG.background = RectangleTool.getRectangleView(Color.WHITE, OlisNumber.getPX(6f))
            binding.ImageLogo.setCornersRadius(OlisNumber.getPX(6f).toFloat())
            binding.ImageLogo.setBorder(OlisNumber.getPX(1f),0x18000000)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        return ViewHolder(activity, NewItemCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        // The modulo keeps the index inside couponList, and for a valid position it is the
        // position itself, e.g. 3 % 5 = 3.
        val coupon: Coupon = couponList[position % itemCount]
        val binding: NewItemCouponBinding = holder.binding

        bindItemStyle(binding, position, coupon)

        binding.ImageLogo.loadImage(coupon.image_logo)
        binding.BrandName.text =  coupon.brand_name
        binding.Name.text =  coupon.title

        // Each branch sets both the image and the Date text, because a recycled row would
        // otherwise keep the previous coupon's values.
        try
        {
            if (coupon.isExpire)
            {
                BlurToolGlide.blur(activity, binding.ImageCoupon, coupon.image)
                binding.Date.text = activity.getString(R.string.coupon_expire_on,
                    Singleton.parseDateYMD(coupon.end_time))
            }
            else if (coupon.isUsed)
            {
                BlurToolGlide.blur(activity, binding.ImageCoupon, coupon.image)
                binding.Date.text = activity.getString(R.string.coupon_used_at,
                    Singleton.parseDateYMDHM(coupon.used_time))
            }
            else if (coupon.isSent)
            {
                BlurToolGlide.blur(activity, binding.ImageCoupon, coupon.image)
                // Sent coupons format end_time here rather than through the Singleton helpers. The
                // parse holds the lock on Singleton.dateFormat, so other code synchronizing on
                // that shared object cannot use it at the same time.
                binding.Date.text = "已於 " + SingletonTool.getYMDhmFormat().format(synchronized(Singleton.dateFormat) { Singleton.dateFormat.parse(coupon.end_time) }) + " 送出"
            }
            else
            {
                binding.ImageCoupon.loadImage(coupon.image)
                binding.Date.text = activity.getString(R.string.coupon_expire_date,
                    Singleton.parseDateYMDHM(coupon.end_time))
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // A new listener is attached on every bind so that it captures the coupon for this
        // position.
        binding.root.setOnClickListener(object: OnSingleClickListener()
        {
            override fun onSingleClick(v: View)
            {
                GATool.sendEvent("會員卡", "couponClick", coupon.idx.toString() + ", " + coupon.title)
                NewAPI.getNFCoupon(activity, coupon.idx)
            }
        })
    }

    override fun getItemCount(): Int = couponList.size

    /**
     * Every property is set in every branch, since a recycled row could otherwise carry an expired
     * coupon's faded image and stamp into an active one. The first row gets a top margin of 29 and
     * the others 12, while the last row gets a bottom margin of 80 and the others 0. A single-item
     * list gets both 29 and 80.
     */
    fun bindItemStyle(binding: NewItemCouponBinding, position: Int, coupon: Coupon)
    {
        (binding.root.layoutParams as RecyclerView.LayoutParams).topMargin = OlisNumber.getPX(if (position == 0) 29f else 12f)
        (binding.root.layoutParams as RecyclerView.LayoutParams).bottomMargin = if (position == itemCount - 1) OlisNumber.getPX(80f) else 0

        if (coupon.isExpire)
        {
            binding.ImageCoupon.alpha = 0.5f
            binding.CouponStamp.setBackgroundResource(R.drawable.ic_coupon_expire_stamp)
            binding.DateIcon.setBackgroundResource(R.drawable.ic_coupon_expire)
        }
        else if (coupon.isUsed || coupon.isSent)
        {
            binding.ImageCoupon.alpha = 0.5f
            binding.CouponStamp.setBackgroundResource(R.drawable.ic_coupon_used_stamp)
            binding.DateIcon.setBackgroundResource(R.drawable.ic_coupon_used)
        }
        else
        {
            binding.ImageCoupon.alpha = 1f
            binding.CouponStamp.setBackgroundResource(0)
            binding.DateIcon.setBackgroundResource(R.drawable.ic_coupon_time)
        }
    }
}
