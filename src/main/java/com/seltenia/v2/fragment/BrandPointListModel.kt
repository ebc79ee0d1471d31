/*
 * Drives a point-card section drawn into a LayoutPointListBinding. Construction sets up the lists
 * and click handlers, fetches the user's card, and subscribes to EventBus until the parent's view
 * is destroyed. Each successful fetch stores the card in currentPoint, and bindPoint fills info,
 * expiry, gifts, badges, history and the sub-brand picker from it. Later taps (load more, picker,
 * badges) read that same state. Milestone cards use the nested badge and gift-grid adapters; other
 * cards use the shared gift adapter with sub-brand filtering. Tapping the badge subtitle and then
 * the last badge opens a store-code dialog, then the number prompts listed in the card's mode, and
 * ends in a give-point request.
 */
package com.seltenia.v2.fragment

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.R
import com.seltenia.Tool.SingletonTool
import com.seltenia.databinding.ItemBrandPointMillstoneBadgeBinding
import com.seltenia.databinding.ItemBrandPointMillstoneGiftBinding
import com.seltenia.databinding.LayoutPointListBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.adapter.recyclerAdapter.BrandPointGiftRecyclerAdapter
import com.seltenia.v2.adapter.recyclerAdapter.BrandPointHistoryRecyclerAdapter
import com.seltenia.v2.dialog.InputNumberDialog
import com.seltenia.v2.dialog.PickerDialog
import com.seltenia.v2.dialog.RedeemCodeDialog
import com.seltenia.v2.event.BrandLoadDoneEvent
import com.seltenia.v2.event.RefreshBrandPointBarcodeDoneEvent
import com.seltenia.v2.event.RefreshBrandPointBarcodeEvent
import com.seltenia.v2.model.BrandSub
import com.seltenia.v2.model.Point
import com.seltenia.v2.model.PointBadge
import com.seltenia.v2.model.PointGift
import com.seltenia.v2.model.PointList
import com.seltenia.v2.model.PointRecord
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.Singleton
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber
import kotlin.math.min

/**
 * pointList supplies the card token, milestone flag, colors and goal. brandSubList feeds the
 * sub-brand picker. _brandToken is written into each fetched card's ocoin.
 */
class BrandPointListModel(val parent: Fragment?, val binding: LayoutPointListBinding, val _brandToken: String, val pointList: PointList, val brandSubList: ArrayList<BrandSub>) {
    /**
     * Null until the first fetch succeeds, and replaced on every refetch. bindPoint and
     * refreshGifts return early while it is null.
     */
    var currentPoint: Point? = null
    /**
     * Full history of the current card, refilled on each bindPoint. historyRecords holds the
     * prefix of it that is on screen.
     */
    val records = ArrayList<PointRecord>()
    //For loadMore
    val historyRecords = ArrayList<PointRecord>()
    /**
     * Bound to historyRecords, so loadMoreRecords can notify it in place instead of building a new
     * adapter.
     */
    private var historyAdapter: BrandPointHistoryRecyclerAdapter? = null
    /**
     * Picker options: a catch-all entry with idx "-1" followed by brandSubList, built only in
     * bindPoint.
     */
    val mBrandSubList = ArrayList<BrandSub>()
    /**
     * Assigned only in bindPoint's sub-brand branch. showBrandPicker and refreshGifts read it, so
     * they depend on that branch having run.
     */
    lateinit var selectedBrandSub: BrandSub
    //Set by tapping the badge subtitle; a following tap on the last badge opens the redeem code flow
    private var redeemArmed = false
    /**
     * One instance reused for every give-point sequence. It is cleared when the code dialog opens,
     * then filled step by step.
     */
    private val givePoint = GivePoint()

    init {
        init()
    }

    /**
     * Lists and listeners are configured before the fetch, whose callback binds adapters into
     * these views.
     */
    private fun init() {
        setupRecyclerViews()
        setClickListeners()
        fetchPointCard(false)
        EventBus.getDefault().register(this)
        // The subscription ends when the parent's view, whose binding this model draws into, is
        // destroyed. Its lifecycle owner is set already inside onCreateView, where a sticky event
        // can build this model.
        val owner: LifecycleOwner? = parent?.viewLifecycleOwner
        owner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if(event == Lifecycle.Event.ON_DESTROY)
                EventBus.getDefault().unregister(this)
        })
    }

    private fun setupRecyclerViews() {
        binding.LoadMore.background = RectangleTool.getRectangleView(0xfff5f5f5.toInt(), OlisNumber.getPX(10f))
        binding.GiftRecyclerView.isNestedScrollingEnabled = false
        // Milestone gifts are laid out as a two-column grid that BadgeGiftRecyclerAdapter sets
        // margins for. Other cards use a single column.
        binding.GiftRecyclerView.layoutManager = if(pointList.isMILESTONE()) GridLayoutManager(parent?.requireActivity(), 2) else OlisLayoutManager(parent?.requireActivity())

        // The history list keeps nested scrolling off, like the other lists, so it scrolls with
        // the surrounding layout.
        binding.HistoryRecyclerView.isNestedScrollingEnabled = false
        binding.HistoryRecyclerView.layoutManager = OlisLayoutManager(parent?.requireActivity())

        if(pointList.isMILESTONE())
            binding.BadgeLayout.visibility = View.VISIBLE

        binding.BadgeRecyclerView.isNestedScrollingEnabled = false
        // Badges are shown five per row.
        binding.BadgeRecyclerView.layoutManager = GridLayoutManager(parent?.requireActivity(), 5)
        val bgColor = pointList.getBGColor()
        binding.BadgeBG.background = RectangleTool.getRectangleView(bgColor, OlisNumber.getPX(16f))

        val color2 = pointList.getColor_2()
        binding.BadgeSubTitle.setTextColor(color2)
        binding.BadgePoint.setTextColor(color2)
        binding.BadgePt.setTextColor(color2)
    }

    /**
     * Every tap other than the subtitle cancels the hidden sequence, so the subtitle tap must come
     * directly before the last-badge tap.
     */
    private fun setClickListeners() {
        binding.LoadMore.setOnClickListener {
            redeemArmed = false
            loadMoreRecords()
        }
        binding.SubBrandLayout.setOnClickListener {
            redeemArmed = false
            showBrandPicker()
        }
        binding.BadgeSubTitle.setOnClickListener { redeemArmed = true }
    }

    fun bindPoint() {
        // Does nothing before the first successful fetch.
        val point = currentPoint ?: return
        //Bind Info
        parent?.requireActivity()?.let { Singleton.getMarkdown(it, 0xff8e8e8e.toInt()) }?.setMarkdown(binding.Info, point.card?.content?.replace("\n", "  \n") ?: "")

        //Expire
        point.expire?.let { expire ->
            binding.ExpireTitle.visibility = View.VISIBLE
            binding.ExpireLayout.visibility = View.VISIBLE
            binding.ExpireDate.text = String.format("到期日 %s", point.expire?.date)
            binding.ExpirePoint.text = SingletonTool.parseNumber(point.expire?.point.toString())
        }

        //Gifts
        if(point.gift == null)
            // A null gift list becomes empty, so refreshGifts and the checks below always see a
            // list.
            point.gift = ArrayList()
        point.gift?.let { gift ->
            if(point.ocoin != null || gift.isNotEmpty()) {
                binding.GiftLayout.visibility = View.VISIBLE
                binding.GiftRecyclerView.adapter = if(pointList.isMILESTONE())
                    parent?.requireActivity()?.let { BadgeGiftRecyclerAdapter(it, pointList, gift, object: BadgeGiftRecyclerAdapter.OnItemClickListener {
                        override fun onItemClick() { redeemArmed = false }
                    }) }
                else
                    BrandPointGiftRecyclerAdapter(parent?.requireActivity(), point, gift)
            }
        }

        //Badge
        point.badges?.let { badges ->
            binding.BadgeRecyclerView.adapter = parent?.requireActivity()?.let {
                BadgeRecyclerAdapter(it, pointList, badges, object: BadgeRecyclerAdapter.OnItemClickListener {
                    override fun onItemClick(isBlackDoor: Boolean) {
                        // The dialog opens only for the last badge while armed, and only when the
                        // card has a mode string. For mode "spend,point" the flow is code dialog,
                        // spend dialog, point dialog, then submit.
                        if(isBlackDoor && redeemArmed) {
                            point.card?.mode?.split(Regex(","))?.takeIf { it.isNotEmpty() }?.let { promptList ->
                                givePoint.clear()
                                RedeemCodeDialog.showInstance(parent!!.requireActivity(), "請輸入店家核銷代碼") { code ->
                                    givePoint.code = code
                                    promptGiveStep(promptList, 0)
                                }
                            }
                        }
                        // Any badge tap disarms, whether or not a dialog was opened.
                        redeemArmed = false
                    }
                })
            }
        }

        //History
        records.clear()
        // The card's record list must be non-null here.
        records.addAll(point.record!!)
        historyRecords.clear()
        // At most the first five records are shown initially.
        var addCount = 0
        for(record in records) {
            if(addCount >= 5)
                break
            historyRecords.add(record)
            addCount++
        }
        if(historyRecords.isNotEmpty()) {
            binding.HistoryTitle.visibility = View.VISIBLE
            // The adapter is rebuilt only when the card has _brand. Otherwise historyAdapter keeps
            // its previous value, which may be null.
            point.card?._brand?.let {
                historyAdapter = parent?.requireActivity()?.let { activity -> BrandPointHistoryRecyclerAdapter(activity, it, historyRecords) }
            }
            binding.HistoryRecyclerView.adapter = historyAdapter
            // LoadMore appears only when more records exist than the five shown.
            if(records.size > historyRecords.size)
                binding.LoadMore.visibility = View.VISIBLE
        }

        //SubBrand
        if(brandSubList.isNotEmpty() && !pointList.isMILESTONE()) {
            binding.SubBrandLayout.background = RectangleTool.getRectangleView(0xfff5f5f5.toInt(), OlisNumber.getPX(10f))
            binding.SubBrandLayout.visibility = View.VISIBLE
            mBrandSubList.clear()
            // The "-1" entry is the no-filter case in refreshGifts. Each bind resets the selection
            // to it.
            mBrandSubList.add(BrandSub("-1", "全品牌"))
            mBrandSubList.addAll(brandSubList)
            selectedBrandSub = mBrandSubList[0]
            binding.SubBrandText.text = selectedBrandSub.name
        }
    }

    /**
     * Appends up to five more records from records to the visible list. With 12 records, taps go
     * from 5 to 10, then to 12, and the second tap hides LoadMore.
     */
    private fun loadMoreRecords() {
        val insertedCount = historyRecords.size
        var copied = 0
        var position = insertedCount
        while (copied < 5 && position < records.size) {
            historyRecords.add(records[position])
            copied++
            position++
        }
        // Redraws the row that was last before the append, then announces the newly inserted range
        // starting right after it.
        historyAdapter?.notifyItemChanged(insertedCount - 1)
        historyAdapter?.notifyItemRangeInserted(insertedCount, historyRecords.size - insertedCount)
        if(records.size == historyRecords.size)
            binding.LoadMore.visibility = View.GONE
    }

    /**
     * Walks the card's mode entries one dialog at a time, recursing from each dialog callback and
     * submitting after the last entry. An entry other than "spend" or "point" opens nothing, so
     * the chain stops there without submitting.
     */
    private fun promptGiveStep(promptList: List<String>, index: Int) {
        val next = index + 1
        when (promptList[index]) {
            "spend" -> InputNumberDialog.showInstance(parent?.requireActivity(), "請輸入消費金額") { number ->
                givePoint.spend = number
                if (next == promptList.size) submitGivePoint() else promptGiveStep(promptList, next)
            }
            "point" -> InputNumberDialog.showInstance(parent?.requireActivity(), "請輸入發送點數") { number ->
                givePoint.point = number
                if (next == promptList.size) submitGivePoint() else promptGiveStep(promptList, next)
            }
        }
    }

    /**
     * Returns when there is no parent. The picker opens with the current selection preselected,
     * and a choice refilters the gift list.
     */
    private fun showBrandPicker() {
        val act = parent?.requireActivity() ?: return
        val names = mBrandSubList.map { it.name }.toTypedArray()
        PickerDialog.showInstance(act, names, mBrandSubList.indexOf(selectedBrandSub)) { position ->
            selectedBrandSub = mBrandSubList[position]
            refreshGifts()
        }
    }

    /**
     * Keeps the list untouched when bindPoint would not have shown the gift section.
     */
    private fun refreshGifts() {
        val point = currentPoint ?: return
        if(point.ocoin == null && point.gift.isNullOrEmpty()) return
        binding.SubBrandText.text = selectedBrandSub.name
        // The catch-all entry shows every gift unfiltered.
        if("-1" == selectedBrandSub.idx) {
            binding.GiftRecyclerView.adapter = BrandPointGiftRecyclerAdapter(parent?.requireActivity(), point, point.gift!!)
        } else {
            val filtered = ArrayList<PointGift>()
            // A gift with no available_store is always kept. Otherwise it is kept once if any
            // comma-separated store appears in the selected sub-brand's _stores. For example,
            // "3,7" matches _stores containing "7".
            point.gift?.forEach { pointGift ->
                val availableStore = pointGift.available_store
                if(availableStore == null)
                    filtered.add(pointGift)
                else
                    for(store in availableStore.split(",")) {
                        var matched = false
                        for(brandIdx in selectedBrandSub._stores)
                            if(brandIdx == store) {
                                filtered.add(pointGift)
                                matched = true
                                break
                            }
                        // Stops scanning the gift's stores after the first match so a gift is
                        // never added twice.
                        if(matched)
                            break
                    }
            }
            binding.GiftRecyclerView.adapter = BrandPointGiftRecyclerAdapter(parent?.requireActivity(), point, filtered)
        }
    }

    @Subscribe
    fun onEventMainThread(event: RefreshBrandPointBarcodeEvent) {
        // Refetches, and reports completion with a done event, only while the fragment is added.
        if(parent?.isAdded == true)
            fetchPointCard(true)
    }

    /**
     * Loads the card for pointList.token and, on a qualifying response, stores and binds it. With
     * refresh set, it also posts the gift list for whoever requested the refresh.
     */
    private fun fetchPointCard(refresh: Boolean) {
        NewAPI.GetUsersPointCard(parent?.requireActivity(), pointList.token, object : HttpListenerAdapter() {
            override fun onSuccess(jsonObject: JSONObject, log: String?) {
                super.onSuccess(jsonObject, log)
                if(JsonTool.isJsonCode500(jsonObject)) {
                    // The response may arrive after the fragment is detached; it is dropped then,
                    // before any view is touched.
                    if(parent?.isAdded != true) return
                    val point = SingletonTool.getGson().fromJson(jsonObject.optString("data"), Point::class.java)
                    point.ocoin?._brand = _brandToken
                    currentPoint = point
                    if(refresh)
                        // The done event is posted before rebinding and carries the new gift list.
                        EventBus.getDefault().post(RefreshBrandPointBarcodeDoneEvent(currentPoint?.gift))
                    bindPoint()

                    // Progress is an integer percent capped at 100, with a goal of 1 when none is
                    // given. For example, 30 points against a goal of 120 gives 3000 / 120 = 25,
                    // and 150 points gives 100.
                    binding.BadgePoint.text = min(100, 100 * (currentPoint?.card?.point ?: 0) / ((pointList.getGoal()?.toInt() ?: 1))).toString()

                    // Announces the card's point value as a string once binding is finished.
                    EventBus.getDefault().post(BrandLoadDoneEvent(currentPoint!!.card?.point.toString()))
                }
            }
        })
    }

    private fun submitGivePoint() {
        // Sends the card token with the collected code, spend and point. No listener is passed, so
        // the result is not handled here.
        NewAPI.missionGivePoint(parent?.requireActivity(), currentPoint?.token, givePoint)
    }

    /**
     * Fields start empty and only those matching the card's mode entries are filled before
     * submitting.
     */
    data class GivePoint(var code: String = "", var spend: String = "", var point: String = "") {
        fun clear() {
            code = ""; spend = ""; point = ""
        }
    }

    /**
     * Draws milestone badges. A tap reports to the listener whether the tapped badge is the last
     * one, which is how the hidden sequence is detected.
     */
    class BadgeRecyclerAdapter(private val activity: Activity, private val pointList: PointList, private val badges: ArrayList<PointBadge>, private val listener: OnItemClickListener) : RecyclerView.Adapter<BadgeRecyclerAdapter.ViewHolder>() {
        private fun onBadgeClick(position: Int) { listener.onItemClick(position == itemCount - 1) }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val badge = badges[position % itemCount]
            holder.binding.apply {
                Count.text = badge.count
                val color2 = pointList.getColor_2()
                // Status "0" badges use the outline background at 30% alpha; all others use the
                // filled background at full alpha.
                BG.background = ResourcesCompat.getDrawable(activity.resources, if("0" == badge.status) {
                    BG.alpha = 0.3f
                    R.drawable.ic_millstone_stroke_bg
                } else {
                    BG.alpha = 1f
                    R.drawable.ic_millstone_bg
                }, null)?.let { DrawableCompat.wrap(it).mutate().also { wrapped -> wrapped.setTint(color2) } }
                if("0" == badge.status)
                    Count.setTextColor(color2)
                else
                    Count.setTextColor(Color.WHITE)
                // Only badges with a reward show the oval and lock. Their icon is locked for
                // status "0" and unlocked otherwise.
                if(badge.hasReward) {
                    Oval.visibility = View.VISIBLE
                    Lock.visibility = View.VISIBLE
                    if("0" == badge.status) {
                        Oval.background = RectangleTool.getRectangleView(color2, OlisNumber.getScreenHeight())
                        Lock.background = ResourcesCompat.getDrawable(activity.resources, R.drawable.ic_millstone_lock, null)
                    } else {
                        Oval.background = RectangleTool.getRectangleView(Color.WHITE, OlisNumber.getScreenHeight())
                        Lock.background = ResourcesCompat.getDrawable(activity.resources, R.drawable.ic_millstone_unlock, null)?.let { DrawableCompat.wrap(it).mutate().also { wrapped -> wrapped.setTint(color2) } }
                    }
                } else {
                    Oval.visibility = View.GONE
                    Lock.visibility = View.GONE
                }
                // The click uses the position captured at bind time.
                root.setOnClickListener {
                    onBadgeClick(position)
                }
            }
        }

        override fun getItemCount(): Int {
            return badges.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemBrandPointMillstoneBadgeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        class ViewHolder(val binding: ItemBrandPointMillstoneBadgeBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                OlisNumber.initViewGroupFromXML(binding.root)
            }
        }

        interface OnItemClickListener {
            fun onItemClick(isBlackDoor: Boolean)
        }
    }

    /**
     * Draws milestone gifts as grid cells. Only status "2" gifts can be claimed; every tap on the
     * redeem label also calls the listener, which the model uses to disarm.
     */
    class BadgeGiftRecyclerAdapter(private val activity: Activity, private val pointList: PointList, private val gifts: ArrayList<PointGift>, private val listener: OnItemClickListener) : RecyclerView.Adapter<BadgeGiftRecyclerAdapter.ViewHolder>() {
        /**
         * The listener runs before the request, so the tap disarms even if the claim fails.
         */
        private fun onRedeemClick(gift: PointGift, holder: ViewHolder) {
            listener.onItemClick()
            NewAPI.missionClaimReward(activity, gift.token, object: HttpListenerAdapter() {
                override fun onSuccess(jsonObject: JSONObject?, log: String?) {
                    super.onSuccess(jsonObject, log)
                    if (JsonTool.isJsonCode500(jsonObject)) {
                        // The server's returned status replaces the gift's status, and the row is
                        // redrawn; for example, "2" becoming "3" shows the claimed label.
                        jsonObject?.optJSONObject("data")?.optString("status")?.let {
                            gift.status = it
                            // Uses the holder's position at response time, which may differ from
                            // the position when the tap happened.
                            notifyItemChanged(holder.adapterPosition)
                        }
                    }
                }
            })
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            (holder.binding.root.layoutParams as RecyclerView.LayoutParams).apply {
                // Even positions are the left grid column, with the wide margin on the left; odd
                // positions are the right column, with the wide margin on the right.
                leftMargin = if(position % 2 == 0) OlisNumber.getPX(16f) else OlisNumber.getPX(4f)
                rightMargin = if(position % 2 == 1) OlisNumber.getPX(16f) else OlisNumber.getPX(4f)
            }
            val gift = gifts[position % itemCount]
            holder.binding.apply {
                val bgColor = pointList.getBGColor()
                // Claimable gifts (status "2") get the card background color; all other statuses
                // get light gray.
                root.background = if("2" == gift.status)
                    RectangleTool.getRectangleView(bgColor, OlisNumber.getPX(16f))
                else
                    RectangleTool.getRectangleView(0xfff5f5f5.toInt(), OlisNumber.getPX(16f))
                Image.setImageURI(gift.image)
                Title.text = gift.title
                // Status "2" shows the claim label, "3" the claimed label, and any other status
                // the points needed to unlock.
                Redeem.text = if("2" == gift.status)
                    "領取"
                else if("3" == gift.status)
                    "已領取"
                else
                    "累積 ${SingletonTool.parseNumber(gift.require_point.toString())} 點解鎖"
                val color2 = pointList.getColor_2()
                if("0" == gift.status) {
                    Oval.background = RectangleTool.getRectangleView(color2, OlisNumber.getScreenHeight())
                    Lock.background = ResourcesCompat.getDrawable(activity.resources, R.drawable.ic_millstone_lock, null)
                } else {
                    Oval.background = RectangleTool.getRectangleView(Color.WHITE, OlisNumber.getScreenHeight())
                    Lock.background = ResourcesCompat.getDrawable(activity.resources, R.drawable.ic_millstone_unlock, null)?.let { DrawableCompat.wrap(it).mutate().also { wrapped -> wrapped.setTint(color2) } }
                }
                // Only a claimable gift gets a colored label on a white pill. The others show gray
                // text with no background.
                Redeem.setTextColor(if("2" == gift.status) color2 else 0xff8e8e8e.toInt())
                Redeem.background = if("2" == gift.status)
                    RectangleTool.getRectangleView(Color.WHITE, OlisNumber.getPX(10f))
                else
                    null
                Redeem.setOnClickListener {
                    if("2" == gift.status)
                        onRedeemClick(gift, holder)
                    else
                        listener.onItemClick()
                }
            }
        }

        override fun getItemCount(): Int {
            return gifts.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemBrandPointMillstoneGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        class ViewHolder(val binding: ItemBrandPointMillstoneGiftBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                OlisNumber.initViewGroupFromXML(binding.root)
                binding.ImageBorder.background = RectangleTool.getBorder(Color.BLACK, OlisNumber.getScreenHeight())
            }
        }

        interface OnItemClickListener {
            fun onItemClick()
        }
    }

}
