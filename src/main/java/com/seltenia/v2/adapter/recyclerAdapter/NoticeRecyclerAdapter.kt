/*
 * Shows a list of notifications in a RecyclerView, fed by loosely typed maps where each entry is
 * either an ad slot (cellType "ad") or a notice that is converted into a Notice object. Both kinds
 * share one row layout: each bind hides the data and ad sections, then reveals the one that
 * applies. An ad row creates its GAMView once per holder and keeps it until the row is recycled.
 * Tapping a notice routes on its lowercased action to a fragment, an API call or an event, and
 * several routes mark the row read locally to restyle it.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.LoadAdError
import com.seltenia.Tool.ParseTool
import com.seltenia.databinding.ItemNoticeBinding
import com.seltenia.fragment.brand.BrandFragment
import com.seltenia.fragment.brand.detail.BrandNewsDetailFragment
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.event.CartRedeemSuccessEvent
import com.seltenia.v2.fragment.VoucherFragment
import com.seltenia.v2.model.Notice
import com.seltenia.v2.model.Seltenia
import com.seltenia.v2.pay.PayHistoryFragment
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.OcoinClickTool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.WebViewTool
import com.seltenia.v2.view.GAMView
import com.seltenia.v2.view.MontserratRegularTextView
import com.seltenia.v2.view.MontserratSemiBoldTextView
import org.greenrobot.eventbus.EventBus
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.image_tool.setBorder
import tw.com.ixvovia.image_tool.setCornersRadius
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

/**
 * The list is kept as passed and only read by position, and the adapter never changes it; the
 * default empty list gives zero rows.
 */
class NoticeRecyclerAdapter(activity: NewMainActivity, noticeList: List<Map<String, Any>> = ArrayList()) :
    RecyclerView.Adapter<NoticeRecyclerAdapter.ViewHolder>() {
    private val activity: NewMainActivity
    private val noticeList: List<Map<String, Any>>

    /**
     * The init block runs once per created row, so scaling, the 6-unit corner radius and the
     * 1-unit border are not repeated on rebinds.
     */
    class ViewHolder(val binding: ItemNoticeBinding) : RecyclerView.ViewHolder(binding.root) {
        // Ad loader owned by this holder; null means no ad has been requested for the row it
        // currently shows.
        var gamView: GAMView? = null
        init {
            OlisNumber.initViewGroupFromXML(binding.root)
            setCornersRadius(binding.Image, OlisNumber.getPX(6f).toFloat())
            setBorder(binding.Image, OlisNumber.getPX(1f), 0x18000000)
        }
    }

    init {
        this.activity = activity
        this.noticeList = noticeList
    }

    /**
     * The loader is cleared and nulled so that a later ad bind on this reused holder passes the
     * null check in bindAd and loads again.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        holder.gamView?.cleanAdView(holder.binding.adViewContainer)
        holder.gamView = null
        super.onViewRecycled(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        updateDividerLine(holder, position)

        val binding = holder.binding
        // A holder may previously have shown the other row kind, so both sections start hidden.
        binding.DataLayout.visibility = View.GONE
        binding.AdLayout.visibility = View.GONE
        val item = noticeList[position % itemCount]

        // The string template turns a missing cellType into "null", so such entries fall through
        // to the notice branch.
        if ("ad" == "${item["cellType"]}") {
            bindAd(binding, holder, item["ads"] as MutableList<MutableMap<String, Any>>)
        } else {
            // Round-trips the map through Gson to get typed fields; a new Notice is built on every
            // bind, and markChecked changes only this object, not the map.
            val notice = Singleton.gson.fromJson(Singleton.gson.toJson(item), Notice::class.java)
            updateReadState(holder, notice)
            bindNotice(binding, holder, notice)
        }
    }

    override fun getItemCount(): Int {
        return noticeList.size
    }

    /**
     * Only the last row hides its divider, e.g. with 5 items position 4 gets none.
     */
    private fun updateDividerLine(holder: ViewHolder, position: Int) {
        holder.binding.Line.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
    }

    /**
     * The unread dot depends only on isChecked, while the bold content font needs the notice to be
     * neither checked nor finished.
     */
    private fun updateReadState(holder: ViewHolder, notice: Notice) {
        val binding = holder.binding
        binding.NotRead.visibility = if (notice.isChecked) View.GONE else View.VISIBLE
        if (notice.isChecked || notice.isFinished) {
            binding.Content.typeface = MontserratRegularTextView.getTypeface(activity)
        } else {
            binding.Content.typeface = MontserratSemiBoldTextView.getTypeface(activity)
        }
    }

    /**
     * Removing CENTER_VERTICAL undoes the rule that an internal ad may have added to this reused
     * holder.
     */
    private fun bindNotice(binding: ItemNoticeBinding, holder: ViewHolder, notice: Notice) {
        binding.DataLayout.visibility = View.VISIBLE
        (binding.Title.layoutParams as RelativeLayout.LayoutParams).removeRule(RelativeLayout.CENTER_VERTICAL)
        binding.Title.text = notice.title
        binding.Image.loadImage(notice.image)
        binding.Content.text = notice.msg
        binding.Date.text = ParseTool.parseNoticeTime(activity, notice.create_time)
        binding.root.setOnClickListener { v: View? -> onNoticeClick(notice, holder, v) }
    }

    /**
     * The divider stays hidden until an ad callback shows it.
     */
    private fun bindAd(binding: ItemNoticeBinding, holder: ViewHolder, adList: List<Map<String, Any>>) {
        binding.AdLayout.visibility = View.VISIBLE
        binding.Line.visibility = View.GONE

        // A holder that already has a loader keeps showing its ad, so nothing is reloaded until
        // the row is recycled.
        if (holder.gamView == null) {
            // Clears a notice click handler left from an earlier bind of this holder.
            binding.root.setOnClickListener(null)
            holder.gamView = GAMView().initListener(adList, object : GAMView.SelteniaADListener {
                // An internal ad is drawn in the notice section instead of the ad container, with
                // the unread dot hidden and its title logged as a view.
                override fun loadInternalAD(ad: Map<String, Any>) {
                    super.loadInternalAD(ad)
                    val bundle = Bundle().apply {
                        putString("ads_title", "${ad["title"]}")
                    }
                    GATool.sendEventG4("view_notification_ads", bundle)

                    binding.DataLayout.visibility = View.VISIBLE
                    binding.AdLayout.visibility = View.GONE
                    binding.NotRead.visibility = View.GONE
                    binding.Line.visibility = View.VISIBLE

                    // 沒有內容時將標題垂直置中
                    if (ad["content"]?.toString().isNullOrEmpty()) {
                        (binding.Title.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_VERTICAL)
                    } else {
                        (binding.Title.layoutParams as RelativeLayout.LayoutParams).removeRule(RelativeLayout.CENTER_VERTICAL)
                    }
                    binding.Image.loadImage("${ad["image"]}")
                    binding.Title.text = ad["title"]?.toString()
                    binding.Content.text = ad["content"]?.toString()

                    // Taps hand the ad map and its target string to OcoinClickTool and log a click
                    // with the same title.
                    binding.root.setOnClickListener(object : OnSingleClickListener() {
                        override fun onSingleClick(view: View) {
                            val bundle = Bundle().apply {
                                putString("ads_title", "${ad["title"]}")
                            }
                            GATool.sendEventG4("click_notification_ads", bundle)
                            OcoinClickTool.onClick(activity, ad, "${ad["target"]}")
                        }
                    })
                }

                override fun onAdLoaded(ad: Map<String, Any>) {
                    super.onAdLoaded(ad)
                    val bundle = Bundle().apply {
                        putString("ads_title", "${ad["title"]}")
                    }
                    GATool.sendEventG4("view_notification_ads", bundle)
                    binding.Line.visibility = View.VISIBLE
                }

                override fun onAdFailedToLoad(e: LoadAdError) {
                    super.onAdFailedToLoad(e)
                }

                override fun onAdClicked(ad: Map<String, Any>) {
                    super.onAdClicked(ad)
                    val bundle = Bundle().apply {
                        putString("ads_title", "${ad["title"]}")
                    }
                    GATool.sendEventG4("click_notification_ads", bundle)
                }

                override fun onPopupImgLoaded(popupImg: View) {
                    super.onPopupImgLoaded(popupImg)
                }
            })
            // Called after the listener is attached, so every load callback reaches the handlers
            // above.
            holder.gamView?.loadAd(activity, binding.adViewContainer)
        }

    }

    /**
     * Finished notices ignore taps, and actions that match no branch do nothing. Branch order
     * matters: "coupon_list" is tested before the contains("coupon") branch and opens brand tab 1,
     * while "get_coupon" would claim a coupon; "coupon_point" also claims, because the coupon
     * branch comes before the point branch.
     */
    private fun onNoticeClick(notice: Notice, holder: ViewHolder, view: View?) {
        if (!notice.isFinished) {
            val action = notice.action.lowercase()
            when {
                action == "coupon_list" -> openBrand(notice, holder, 1)
                action == "brand_info" -> openBrand(notice, holder, 3)
                action == "gift_box" -> activity.addFragmentSliding(VoucherFragment.newInstance())
                action.contains("coupon") || action == "gift_g_c" || action == "gift_r_c" -> claimCoupon(notice, holder)
                action == "vip_accept" || action.contains("point") -> openBrand(notice, holder, 0)
                // Reports the notice as checked, returns to the main fragment and posts a redeem
                // event with 0; the row is not restyled here.
                action.contains("ocoin") -> {
                    NewAPI.noticeCheck(activity, notice.id)
                    activity.backToMainFragment()
                    EventBus.getDefault().post(CartRedeemSuccessEvent(0))
                }
                action == "url" -> {
                    NewAPI.noticeCheck(activity, notice.id)
                    WebViewTool.goWebView(activity, notice.target)
                }
                action == "qa" -> openQA(notice, holder)
                action == "vip" -> requestVip(notice)
                action == "news" -> {
                    activity.addFragmentSliding(BrandNewsDetailFragment.newInstance(notice))
                    markChecked(notice, holder)
                }
                action == "pay_history" -> activity.addFragmentSliding(PayHistoryFragment.newInstance())
            }
        }
    }

    /**
     * Sends the notice's target, checked value and id to the coupon request, then marks the row
     * read without waiting for that call.
     */
    private fun claimCoupon(notice: Notice, holder: ViewHolder) {
        NewAPI.getNFCoupon(activity, notice.target, notice.checked, notice.id)
        markChecked(notice, holder)
    }

    private fun openQA(notice: Notice, holder: ViewHolder) {
        NewAPI.getNFQA(activity, notice.target, notice.checked, notice.id)
        markChecked(notice, holder)
    }

    /**
     * Unlike the other request helpers, this one leaves the row's read styling unchanged.
     */
    private fun requestVip(notice: Notice) {
        NewAPI.getNFVip(activity, notice.target, notice.checked, notice.id)
    }

    /**
     * The tab index comes from the action: 0 for points or vip_accept, 1 for coupon_list, 3 for
     * brand_info. The Seltenia passed on carries only the brand id.
     */
    private fun openBrand(notice: Notice, holder: ViewHolder, tabPos: Int) {
        val seltenia = Seltenia()
        seltenia.bidx = notice._brand
        activity.addFragmentSliding(BrandFragment.newInstance(seltenia, tabPos, notice))
        markChecked(notice, holder)
    }

    /**
     * Sets checked to "1" on this Notice only, then reapplies the dot and font to the holder.
     */
    private fun markChecked(notice: Notice, holder: ViewHolder) {
        notice.checked = "1"
        updateReadState(holder, notice)
    }
}
