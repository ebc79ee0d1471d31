/*
 * Shows a brand's point page as one RecyclerView. Each entry of the caller's list pairs a TYPE
 * with an optional payload, and getItemViewType, onCreateViewHolder and onBindViewHolder all
 * dispatch on that TYPE. The point and pointList objects supply card text, expiry, badge progress,
 * gifts and history, and an activity_type of "2" switches several labels to dollar wording. State
 * kept between binds includes the chosen sub-brand and the history rows shown so far. It also
 * includes a redeem flow: tapping the badge subtitle arms redeemArmed, and a following badge tap
 * reporting isBlackDoor runs a chain of dialogs that fills givePoint and submits it.
 */
package com.seltenia.fragment.brand.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.R
import com.seltenia.Tool.SingletonTool
import com.seltenia.databinding.ItemBrandPointGiftBinding
import com.seltenia.databinding.ItemPointListBadgeBinding
import com.seltenia.databinding.ItemPointListEmptyBinding
import com.seltenia.databinding.ItemPointListExpireBinding
import com.seltenia.databinding.ItemPointListGiftBinding
import com.seltenia.databinding.ItemPointListInfoBinding
import com.seltenia.databinding.ItemPointListRecordBinding
import com.seltenia.databinding.ItemPointListTransferBinding
import com.seltenia.fragment.brand.detail.BrandPointDetailFragment
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.adapter.recyclerAdapter.ExploreRecyclerAdapter
import com.seltenia.v2.dialog.InputNumberDialog
import com.seltenia.v2.dialog.PickerDialog
import com.seltenia.v2.dialog.PointTransferDialog
import com.seltenia.v2.dialog.RedeemCodeDialog
import com.seltenia.v2.fragment.OcoinConvertFragment
import com.seltenia.v2.model.BrandSub
import com.seltenia.v2.model.Point
import com.seltenia.v2.model.PointBadge
import com.seltenia.v2.model.PointGift
import com.seltenia.v2.model.PointList
import com.seltenia.v2.model.PointRecord
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.getPluralsString
import com.seltenia.v2.tool.parseNumber
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber
import kotlin.math.min

/**
 * Picking a sub-brand rewrites list in place, so the caller's ArrayList changes too. point and
 * pointList are nullable, but most bind paths and the BADGE holder creation force-unwrap them, so
 * they must be set whenever those rows are present. BADGE expects its payload to be a list of
 * PointBadge, and GIFT_ITEM expects a one-element list holding a PointGift.
 */
class BrandPointMainRecyclerAdapter(private val activity: Activity, private val bid: String, private val point: Point?, private val pointList: PointList?, private val brandSubList: ArrayList<BrandSub>, private val list: ArrayList<Pair<TYPE, List<*>?>>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * value is the int handed to RecyclerView as the view type. SPACE has no branch of its own in
     * onCreateViewHolder, so it falls through to the plain spacer view.
     */
    enum class TYPE(val value: Int) {
        EMPTY(0),
        INFO(1),
        EXPIRE(2),
        BADGE(3),
        GIFT(4),
        GIFT_ITEM_OCOIN(5),
        GIFT_ITEM(6),
        RECORD(7),
        SPACE(8),          // 空白
        TRANSFER(9)        // 點數轉換
    }

    /**
     * Kept across rebinds of the GIFT row and compared by idx, because the sub-brand list is
     * rebuilt with new objects on every bind. It stays null until a GIFT row is bound while
     * sub-brands exist.
     */
    private var selectedSubBrand: BrandSub? = null
    /**
     * Set only by tapping the badge subtitle. Any badge tap, badge gift tap, sub-brand picker tap
     * or load-more tap clears it, so only a badge tap that directly follows the subtitle tap can
     * start a redeem.
     */
    private var redeemArmed = false
    /**
     * Reset to the first five records on every RECORD bind and grown by up to five per load-more
     * tap.
     */
    private val historyRecords = ArrayList<PointRecord>()
    /**
     * A single instance is reused for every redeem attempt and cleared before each one starts.
     */
    private val givePoint = GivePoint()

    /**
     * Collects the strings entered in the redeem dialogs before they are sent together in one
     * request.
     */
    data class GivePoint(
        var code: String = "",
        var spend: String = "",
        var point: String = ""
    ) {
        fun clear() {
            code = ""
            spend = ""
            point = ""
        }
    }

    override fun getItemViewType(position: Int): Int {
        val data = list[position]
        return data.first.value
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Called only at the end of showRedeemInput's chain. It needs point to be non-null, because
     * its token identifies the card.
     */
    private fun submitGivePoint() {
        NewAPI.missionGivePoint(activity, point!!.token, givePoint)
    }

    /**
     * A milestone pointList gets a two-column badge-gift grid. A non-milestone pointList with
     * sub-brands gets a picker that filters which GIFT_ITEM rows follow this header.
     */
    private fun bindGiftHolder(holder: RecyclerView.ViewHolder) {
        holder as GiftViewHolder
        val binding = holder.binding
        binding.BadgeGiftRecyclerView.layoutManager =
            GridLayoutManager(activity, 2)

        // "2" gives the deposit-style title, and any other value, including null, gives the plain
        // reward title.
        when (point?.card?.activity_type) {
            "2"  -> binding.Title.text = activity.getString(R.string.brand_reward_deposit)
            else -> binding.Title.text = activity.getString(R.string.brand_reward)
        }

        // The gift list is force-unwrapped here, so a milestone card must carry gifts.
        if (pointList!!.isMILESTONE()) {
            binding.BadgeGiftRecyclerView.adapter =
                BrandBadgeGiftRecyclerAdapter(activity, pointList, point!!.gift!!, object : BrandBadgeGiftRecyclerAdapter.OnItemClickListener {
                    override fun onItemClick() {
                        redeemArmed = false
                    }
                })
        }
        // Hidden first on each bind so that a recycled holder never keeps a picker that this bind
        // does not set up.
        binding.SubBrandLayout.visibility = View.GONE
        if (brandSubList.isNotEmpty() && !pointList.isMILESTONE()) {
            binding.SubBrandLayout.background = RectangleTool.getRectangleView(0xFFF5F5F5.toInt(), OlisNumber.getPX(10f))
            binding.SubBrandLayout.visibility = View.VISIBLE
            // The first entry, with idx "-1", stands for all sub-brands. The filter below tests
            // for that idx to skip filtering.
            val subBrandList = ArrayList<BrandSub>().apply {
                add(BrandSub("-1", activity.getString(R.string.brand_reward_all)))
                addAll(brandSubList)
            }

            // The first bind defaults to the "all" entry, and later binds keep the earlier choice.
            if (selectedSubBrand == null) selectedSubBrand = subBrandList[0]
            binding.SubBrandText.text = selectedSubBrand?.name
            binding.SubBrandLayout.setOnClickListener {
                redeemArmed = false
                val keys = subBrandList.map { it.name }.toTypedArray()
                // The start index is found by idx because subBrandList holds new objects on each
                // bind.
                PickerDialog.showInstance(activity, keys, subBrandList.indexOfFirst { it.idx == selectedSubBrand?.idx }) { i ->
                    selectedSubBrand = subBrandList[i]
                    // When the card has neither an ocoin offer nor gifts, the selection is stored
                    // but the label and rows are left as they were.
                    point!!.takeIf { it.ocoin != null || !it.gift.isNullOrEmpty() }?.let { point ->
                        binding.SubBrandText.text = selectedSubBrand?.name
                        val gifts = arrayListOf<PointGift>()
                        if (selectedSubBrand?.idx == "-1") {
                            gifts.addAll(point.gift.orEmpty())
                        } else {
                            // A gift is kept when it has no available_store, or when any
                            // comma-separated entry of it is in the chosen sub-brand's _stores.
                            // For example, "A,B" is kept when _stores contains "B" and dropped
                            // when _stores is null.
                            gifts.addAll(
                                point.gift.orEmpty().filterNot {
                                    if (it.available_store != null) {
                                        val stores = it.available_store.split(",")
                                        !if (stores.isEmpty()) false else stores.any { store -> selectedSubBrand?._stores?.contains(store) == true }
                                    } else {
                                        false
                                    }
                                }
                            )
                        }
                        // Old gift rows are removed before new ones go in, so repeated picks never
                        // stack duplicates.
                        list.removeAll { it.first == TYPE.GIFT_ITEM }
                        // New rows go right after the last GIFT_ITEM_OCOIN or GIFT entry. With
                        // GIFT at 3 and GIFT_ITEM_OCOIN at 4 the anchor is 5, and three gifts land
                        // at 5, 6 and 7. If neither type is present the anchor becomes 0.
                        val anchorIndex = 1 + list.indexOfLast { it.first == TYPE.GIFT_ITEM_OCOIN || it.first == TYPE.GIFT }
                        gifts.forEachIndexed { index, pointGift ->
                            list.add(anchorIndex + index, TYPE.GIFT_ITEM to arrayListOf(pointGift))
                        }
                        // A full refresh is used because rows were both removed and inserted at
                        // shifting positions.
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun bindTransferHolder(holder: RecyclerView.ViewHolder) {
        holder as TransferViewHolder
        val binding = holder.binding

        // A missing token is passed as "", and a card point that is missing or not numeric is
        // passed as 0.0.
        binding.Transfer.setOnClickListener {
            val token = pointList?.token ?: ""
            val receiverPoint = point?.card?.point?.toDoubleOrNull() ?: 0.0
            PointTransferDialog.showInstance(activity, bid, token, receiverPoint)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = list[position]
        when (data.first) {
            TYPE.EMPTY, TYPE.SPACE -> {

            }

            TYPE.INFO              -> {
                holder as InfoViewHolder
                val binding = holder.binding
                // The markdown renderer is created again on each bind and styled with Color.BLUE.
                val markdown = Singleton.getMarkdown(activity, Color.BLUE)
                // Two spaces before each newline turn single line breaks into Markdown hard
                // breaks, so the card text keeps its lines.
                markdown.setMarkdown(binding.Info, point!!.card?.content?.replace("\n", "  \n") ?: "")
            }

            TYPE.EXPIRE            -> {
                holder as ExpireViewHolder
                val binding = holder.binding
                // With no expire data the bind returns early, and the row keeps whatever it showed
                // before.
                with (point!!.expire ?: return) {
                    binding.ExpireDate.text = activity.getString(R.string.brand_reward_expired_date, this.date)
                    // Inside this block, point means expire.point. The outer adapter field is
                    // reached through the labelled this below.
                    binding.ExpirePoint.text = SingletonTool.parseNumber(this.point.toString())
                    when (this@BrandPointMainRecyclerAdapter.point?.card?.activity_type) {
                        "2"  -> binding.ExpirePt.text = activity.getPluralsString(R.plurals.common_dollars, this.point)
                        else -> binding.ExpirePt.text = activity.getString(R.string.common_pt)
                    }
                }
            }

            TYPE.BADGE             -> {
                holder as BadgeViewHolder
                val binding = holder.binding
                // Progress is the card point truncated to an integer, times 100, divided by the
                // goal, then capped at 100. A card point of "37.8" and a goal of 50 give 37*100/50
                // = 74, and 120 against a goal of 100 shows 100. A missing goal counts as 1.
                binding.BadgePoint.text = min(100, (((point!!.card?.point?.toFloat() ?: 0).toInt() * 100)) / (pointList!!.goal?.toInt() ?: 1)).toString()
                binding.BadgeRecyclerView.adapter = BrandBadgeRecyclerAdapter(activity, pointList, data.second as ArrayList<PointBadge>, object : BrandBadgeRecyclerAdapter.OnItemClickListener {
                    override fun onItemClick(isBlackDoor: Boolean) {
                        // A redeem starts only when the tapped badge reports isBlackDoor and the
                        // subtitle was tapped just before.
                        if (isBlackDoor && redeemArmed) {
                            // card.mode lists the input steps, for example "spend,point". A null
                            // mode means no dialog opens.
                            point!!.card?.mode?.split(Regex(","))?.takeIf { it.isNotEmpty() }?.let { mode ->
                                givePoint.clear()
                                RedeemCodeDialog.showInstance(activity, activity.getString(R.string.redeem_hint)) { code ->
                                    givePoint.code = code
                                    showRedeemInput(mode, 0)
                                }
                            }
                        }
                        // Disarmed after every badge tap, whether or not a redeem started.
                        redeemArmed = false
                    }
                })
                binding.BadgeSubTitle.setOnClickListener {
                    redeemArmed = true
                }
            }

            TYPE.GIFT              -> bindGiftHolder(holder)

            TYPE.GIFT_ITEM_OCOIN   -> {
                holder as GiftItemViewHolder
                holder.initGiftOcoinItem(activity, point!!)
            }

            TYPE.GIFT_ITEM         -> {
                holder as GiftItemViewHolder
                holder.initGiftItem(activity, bid, point!!, data.second!![0] as PointGift)
            }

            TYPE.RECORD            -> {
                holder as RecordViewHolder
                val binding = holder.binding
                when (point?.card?.activity_type) {
                    "2"  -> binding.HistoryTitle.text = activity.getString(R.string.brand_reward_history_deposit)
                    else -> binding.HistoryTitle.text = activity.getString(R.string.brand_reward_history)
                }
                // The record list is force-unwrapped, so any RECORD row needs point.record to be
                // set.
                val record = point!!.record!!
                historyRecords.clear()
                historyRecords.addAll(record.take(5))
                if (historyRecords.isNotEmpty()) {
                    // The history list adapter is attached only when the card has a brand.
                    point.card?._brand?.let { brand ->
                        binding.HistoryRecyclerView.adapter = BrandPointHistoryRecyclerAdapter(activity, brand, historyRecords)
                    }

                    // Load-more appears only when more than the five initial records exist.
                    if (record.size > historyRecords.size) binding.LoadMore.visibility = View.VISIBLE
                }
                binding.LoadMore.setOnClickListener {
                    redeemArmed = false
                    val oldSize = historyRecords.size
                    // Appends up to five more records per tap. With 12 records the counts go 5,
                    // then 10, then 12, and load-more is hidden at 12.
                    for (i in oldSize until min(record.size, oldSize + 5)) {
                        val item = record[i]
                        historyRecords.add(item)
                    }
                    // The former last row is rebound along with the insert, so it can redraw now
                    // that it is no longer last.
                    binding.HistoryRecyclerView.adapter?.notifyItemChanged(oldSize - 1)
                    binding.HistoryRecyclerView.adapter?.notifyItemRangeInserted(oldSize, historyRecords.size - oldSize)
                    if (record.size == historyRecords.size) {
                        binding.LoadMore.visibility = View.GONE
                    }
                }
            }

            TYPE.TRANSFER          -> bindTransferHolder(holder)
        }
    }

    /**
     * Both gift item types share one layout and holder class. initGiftItem and initGiftOcoinItem
     * then choose which inner layout is shown.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE.EMPTY.value) {
            val binding = ItemPointListEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            EmptyViewHolder(binding)
        } else if (viewType == TYPE.INFO.value) {
            val binding = ItemPointListInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            InfoViewHolder(binding)
        } else if (viewType == TYPE.EXPIRE.value) {
            val binding = ItemPointListExpireBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ExpireViewHolder(binding)
        } else if (viewType == TYPE.BADGE.value) {
            val binding = ItemPointListBadgeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BadgeViewHolder(activity, pointList!!, binding)
        } else if (viewType == TYPE.GIFT.value) {
            val binding = ItemPointListGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            GiftViewHolder(binding)
        } else if (viewType == TYPE.GIFT_ITEM_OCOIN.value) {
            val binding = ItemBrandPointGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            GiftItemViewHolder(binding)
        } else if (viewType == TYPE.GIFT_ITEM.value) {
            val binding = ItemBrandPointGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            GiftItemViewHolder(binding)
        } else if (viewType == TYPE.RECORD.value) {
            val binding = ItemPointListRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RecordViewHolder(activity, binding)
        } else if (viewType == TYPE.TRANSFER.value) {
            val binding = ItemPointListTransferBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TransferViewHolder(binding)
        } else {
            // Any unmatched view type, which here means SPACE, gets a bare spacer that is 24
            // pixels high and as wide as the list.
            val v = View(activity)
            v.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 24)
            ExploreRecyclerAdapter.ViewHolder(v)
        }
    }

    /**
     * Handles step i of mode. A "spend" or "point" step opens a number dialog, stores the result
     * in givePoint, and then either opens step i+1 or submits after the last step. For
     * "spend,point" the order is code, spend, point, submit. Any other entry ends the chain with
     * no dialog and no submit.
     */
    private fun showRedeemInput(mode: List<String>, i: Int) {
        when (mode[i]) {
            "spend" -> InputNumberDialog.showInstance(activity, activity.getString(R.string.redeem_input_spend)) {
                givePoint.spend = it
                if (i == mode.size - 1) submitGivePoint() else showRedeemInput(mode, i + 1)
            }

            "point" -> InputNumberDialog.showInstance(activity, activity.getString(R.string.redeem_input_send_point)) {
                givePoint.point = it
                if (i == mode.size - 1) submitGivePoint() else showRedeemInput(mode, i + 1)
            }
        }
    }

    /**
     * Styling comes from pointList and is applied once at creation, so every badge row made by
     * this adapter uses the same colours and five-column grid.
     */
    class BadgeViewHolder(activity: Activity, pointList: PointList, val binding: ItemPointListBadgeBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            OlisNumber.initViewGroupFromXML(binding.root)
            binding.BadgeRecyclerView.layoutManager = GridLayoutManager(activity, 5)

            binding.BadgeBG.background = RectangleTool.getRectangleView(pointList.BGColor, OlisNumber.getPX(16f))
            binding.BadgeSubTitle.setTextColor(pointList.color_2)
            binding.BadgePoint.setTextColor(pointList.color_2)
            binding.BadgePt.setTextColor(pointList.color_2)
        }
    }

    class EmptyViewHolder(val binding: ItemPointListEmptyBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            OlisNumber.initViewGroupFromXML(binding.root)
            // Equal top and bottom margins centre the empty row vertically. They take the screen
            // height, minus the status bar and two fixed getPX-scaled amounts, and halve the rest.
            val center = ((OlisNumber.getScreenHeight() - OlisNumber.getStatusBarHeight() - OlisNumber.getPX(300f)) - OlisNumber.getPX(110f)) / 2
            (binding.root.layoutParams as RecyclerView.LayoutParams).topMargin = center
            (binding.root.layoutParams as RecyclerView.LayoutParams).bottomMargin = center
        }
    }

    class ExpireViewHolder(val binding: ItemPointListExpireBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            OlisNumber.initViewGroupFromXML(binding.root)
        }
    }

    class GiftItemViewHolder(var binding: ItemBrandPointGiftBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            OlisNumber.initViewGroupFromXML(binding.root)
            binding.CardView.radius = OlisNumber.getPX(10f).toFloat()
            // The gradient runs bottom to top and is set once per holder, not on each bind.
            binding.Mask.background = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(-1070386381, 640889651))
        }

        /**
         * The layout is reset to the gift view so that a recycled holder does not keep the ocoin
         * view. activity_type "2" shows a pluralised dollar label sized by require_point, and any
         * other value shows the point unit.
         */
        fun initGiftItem(activity: Activity?, bid: String, point: Point, pointGift: PointGift) {
            binding.OcoinExchangeLayout.visibility = View.GONE
            binding.GiftLayout.visibility = View.VISIBLE
            binding.Image.loadImage(pointGift.image)
            binding.Name.text = pointGift.title
            binding.Point.text = pointGift.require_point.parseNumber()
            when (point.card?.activity_type) {
                "2"  -> binding.Pt.text = activity?.getPluralsString(R.plurals.common_dollars, pointGift.require_point)
                else -> binding.Pt.text = activity?.getString(R.string.common_pt)
            }
            // The detail page opens only when the host is a NewMainActivity, and a single-click
            // listener absorbs rapid repeat taps.
            binding.root.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    (activity as? NewMainActivity)?.addFragmentSliding(BrandPointDetailFragment.newInstance(bid, point, pointGift))
                }
            })


        }

        /**
         * Views are changed only when an ocoin offer exists. The text combines the required points
         * with the formatted ocoin reward, and a tap opens the convert screen for the offer's
         * brand.
         */
        fun initGiftOcoinItem(activity: Activity?, point: Point) {
            if (point.ocoin != null) {
                binding.OcoinExchangeLayout.visibility = View.VISIBLE
                binding.GiftLayout.visibility = View.GONE
                binding.OcoinExchangeText.text = activity?.getString(R.string.convert_can_convert, point.ocoin?.require_point, point.ocoin?.reward_ocoin?.toDouble()?.parseNumber())
                binding.root.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(view: View) {
                        (activity as? NewMainActivity)?.addFragmentScaleBottom(OcoinConvertFragment.newInstance(point.ocoin?._brand))
                    }
                })
            }
        }
    }

    class GiftViewHolder(val binding: ItemPointListGiftBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            OlisNumber.initViewGroupFromXML(binding.root)
        }
    }

    class InfoViewHolder(val binding: ItemPointListInfoBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            OlisNumber.initViewGroupFromXML(binding.root)
        }
    }

    /**
     * Sets the load-more background and the history list's layout manager once per holder, before
     * any binding.
     */
    class RecordViewHolder(activity: Activity, val binding: ItemPointListRecordBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            OlisNumber.initViewGroupFromXML(binding.root)
            binding.LoadMore.background = RectangleTool.getRectangleView(0xFFF5F5F5.toInt(), OlisNumber.getPX(10f))
            binding.HistoryRecyclerView.layoutManager = OlisLayoutManager(activity)
        }
    }

    /**
     * The transfer button gets a rounded background, sized with getPX, once when the holder is
     * created.
     */
    class TransferViewHolder(val binding: ItemPointListTransferBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            OlisNumber.initViewGroupFromXML(binding.root)
            binding.Transfer.background = RectangleTool.getRectangleView(0xFFF5F5F5.toInt(), OlisNumber.getPX(10f))
        }
    }
}
