/*
 * Shows the explore tab: a collapsible reward header inside an AppBarLayout, a banner pager and a
 * feed list, filled from two NewAPI requests. loadExplore always calls loadSetting first, then
 * fetches banners and rows; when the explore request finishes, the host activity's hideLanding
 * callback starts a chain of three springs that slide the greeting, the selected reward and the
 * point balance into place. The header's look is driven only by the app bar offset through
 * updateRewardViews, both for user scrolls and for animateAppBarOffset. Several EventBus events
 * clear _loadRequested, so the next resume() reloads the whole page.
 */
package com.seltenia.v2.page

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.facebook.rebound.SpringUtil
import com.google.android.material.appbar.AppBarLayout
import com.seltenia.R
import com.seltenia.databinding.PageMainExploreBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.adapter.recyclerAdapter.ExploreBannerAdapter
import com.seltenia.v2.adapter.recyclerAdapter.ExploreRecyclerAdapter
import com.seltenia.v2.dialog.ADDialog
import com.seltenia.v2.dialog.PickerDialog
import com.seltenia.v2.event.CountrySelectedEvent
import com.seltenia.v2.event.DeepLinkGoTabEvent
import com.seltenia.v2.event.EInvoiceBarcodeEvent
import com.seltenia.v2.event.EditUserInfoEvent
import com.seltenia.v2.event.PayBindRefreshEvent
import com.seltenia.v2.event.RefreshExplorePointEvent
import com.seltenia.v2.event.SetRewardEvent
import com.seltenia.v2.event.StoryCloseEvent
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.fragment.OcoinHistoryFragment
import com.seltenia.v2.fragment.RewardSettingFragment
import com.seltenia.v2.fragment.SearchFragment
import com.seltenia.v2.model.Report
import com.seltenia.v2.model.RewardSetting
import com.seltenia.v2.model.UserInfo
import com.seltenia.v2.tool.AdInserter
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.KRecordTool
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.StatusBarTool
import com.seltenia.v2.tool.WebViewTool
import com.seltenia.v2.tool.convertToList
import com.seltenia.v2.tool.enableAutoScroll
import com.seltenia.v2.tool.getRecord
import com.seltenia.v2.tool.getRecordString
import com.seltenia.v2.tool.parseNumber
import com.seltenia.v2.tool.putRecordData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class MainExplorePage : SelteniaFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every user reads it through a null check,
     * so callbacks that arrive after the view is gone return early.
     */
    private var binding: PageMainExploreBinding? = null
    /**
     * Filled only by loadSetting; until it is set, openRewardSetting does nothing.
     */
    private var rewardSetting: RewardSetting? = null
    /**
     * Null when the settings response has no "bar" object, and empty when "bar" lacks "more_url";
     * passed as is to the web view.
     */
    private var moreUrl: String? = null
    /**
     * Last offset reported by the AppBarLayout; the listener skips repeated reports of the same
     * value.
     */
    private var appBarOffset = 0
    /**
     * Not reset in onDestroyView, so the display event is sent at most once per fragment instance,
     * even if the view is recreated.
     */
    private var rewardDisplayLogged = false
    /**
     * Read once from the layout params on first access and then cached; if binding is null at that
     * moment the value stays 0 for the life of the fragment.
     */
    private val rewardDetailLayoutHeight by lazy {
        binding?.RewardDetailLayout?.layoutParams?.height ?: 0
    }
    /**
     * Maps spring value 0..1 to Name's translationX from minus half the screen width to 0, so on a
     * 1080 px screen 0 gives -540, 0.5 gives -270 and 1 gives 0.
     */
    private val rewardNameSpring by lazy {
        SpringSystem.create().createSpring().apply {
            springConfig = SpringConfig.fromOrigamiTensionAndFriction(36.0, 6.0)
            addListener(object : SimpleSpringListener() {
                override fun onSpringUpdate(spring: Spring) {
                    super.onSpringUpdate(spring)
                    val binding = this@MainExplorePage.binding ?: return
                    val v = spring.currentValue
                    binding.Name.translationX = SpringUtil.mapValueFromRangeToRange(
                        v,
                        0.0, 1.0,
                        (-OlisNumber.getScreenWidth() / 2).toDouble(),
                        0.0
                    ).toFloat()

                    // Starts the next spring before this one settles, so the three views enter as
                    // an overlapping cascade: name, then selected reward, then points.
                    if (v >= 0.9) {
                        rewardSelectedSpring.endValue = 1.0
                    }
                }
            })
        }
    }
    /**
     * Last spring in the chain; it slides PointLayout in from the right, so 0 maps to plus half
     * the screen width and 1 maps to 0.
     */
    private val rewardPointSpring by lazy {
        SpringSystem.create().createSpring().apply {
            springConfig = SpringConfig.fromOrigamiTensionAndFriction(36.0, 6.0)
            addListener(object : SimpleSpringListener() {
                override fun onSpringUpdate(spring: Spring) {
                    super.onSpringUpdate(spring)
                    val binding = this@MainExplorePage.binding ?: return
                    val v = spring.currentValue
                    binding.PointLayout.translationX = SpringUtil.mapValueFromRangeToRange(
                        v,
                        0.0, 1.0,
                        (OlisNumber.getScreenWidth() / 2).toDouble(),
                        0.0
                    ).toFloat()
                }
            })
        }
    }
    /**
     * Middle spring, started by rewardNameSpring at 0.9; it slides RewardSelectedLayout in from
     * the left.
     */
    private val rewardSelectedSpring by lazy {
        SpringSystem.create().createSpring().apply {
            springConfig = SpringConfig.fromOrigamiTensionAndFriction(36.0, 6.0)
            addListener(object : SimpleSpringListener() {
                override fun onSpringUpdate(spring: Spring) {
                    super.onSpringUpdate(spring)
                    val binding = this@MainExplorePage.binding ?: return
                    val v = spring.currentValue
                    binding.RewardSelectedLayout.translationX = SpringUtil.mapValueFromRangeToRange(
                        v,
                        0.0, 1.0,
                        (-OlisNumber.getScreenWidth() / 2).toDouble(),
                        0.0
                    ).toFloat()

                    // Hands over to rewardPointSpring at the same 0.9 threshold.
                    if (v >= 0.9) {
                        rewardPointSpring.endValue = 1.0
                    }
                }
            })
        }
    }

    @Subscribe(sticky = true)
    fun onEventMainThread(event: StoryCloseEvent?) {
    }

    /**
     * Reloads only the settings, at once, without refetching the explore feed.
     */
    @Subscribe
    fun onEventMainThread(event: RefreshExplorePointEvent) {
        loadSetting()
    }

    @Subscribe
    fun onEventMainThread(event: SetRewardEvent?) {
        // Only clears the flag; the reload happens on the next resume(), when compareAndSet
        // succeeds again.
        _loadRequested.set(false)
    }

    @Subscribe
    fun onEventMainThread(event: EditUserInfoEvent?) {
        _loadRequested.set(false)
    }

    @Subscribe
    fun onEventMainThread(event: PayBindRefreshEvent) {
        _loadRequested.set(false)
    }

    private fun initLayout() {
        val binding = binding ?: return

        // When the stored country matches no list entry, the Country label keeps its layout text.
        val currentCountry = Singleton.getCountryList()
            .firstOrNull { it.country == KRecordTool.getCountry(requireActivity()) }
        currentCountry?.let { binding.Country.text = it.country }

        // Rounded translucent white fill with a 10 dp radius; setupWith then blurs whatever
        // binding.target draws behind the search bar.
        binding.SearchBarBlurView.background = RectangleTool.getRectangleView(0x33FFFFFF.toInt(), OlisNumber.getPX(10f))
        binding.SearchBarBlurView.setupWith(binding.target).setBlurRadius(20f)
        // The outline taken from the rounded background, together with clipToOutline, clips the
        // blur to the same rounded corners.
        binding.SearchBarBlurView.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.SearchBarBlurView.clipToOutline = true
        binding.SearchBarBorder.background = RectangleTool.getBorder(0x18FFFFFF, OlisNumber.getPX(10f))
        binding.Selected.background = RectangleTool.getRectangleView(0xFFFFFFFF.toInt(), OlisNumber.getPX(6f))
        binding.RecyclerViewTopBG.background = RectangleTool.getTopRadiusWhiteBG(OlisNumber.getPX(8f))

        // i is the vertical offset: 0 when fully expanded, and negative as the bar collapses.
        binding.AppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _: AppBarLayout, i: Int ->
            if (appBarOffset != i) {
                appBarOffset = i

                // The display event fires the first time the bar reaches offset 0 with a changed
                // value, whether from a user drag or from expandAppBar.
                if (i == 0 && !rewardDisplayLogged) {
                    val bundle = Bundle()
                    bundle.putString("explore_reward_top", "display_reward")
                    GATool.sendEventG4("click_explore_reward", bundle)
                    rewardDisplayLogged = true
                }

                updateRewardViews(binding, i)
            }
        })
        // Moves the refresh spinner's end position 50 dp down.
        binding.SwipeRefreshLayout.setProgressViewOffset(false, 0, OlisNumber.getPX(50f))
        binding.SwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_blue_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light
        )
        // Pull to refresh goes through loadExplore, so it also reloads the settings.
        binding.SwipeRefreshLayout.setOnRefreshListener { loadExplore() }
        binding.RecyclerView.layoutManager = OlisLayoutManager(activity)
        binding.BannerViewPager.apply {
            // bindBanners later raises this to the banner count.
            offscreenPageLimit = 2
            clipToPadding = false
            clipChildren = false
            // Preloads the next banner when a page is selected: on page 2 of 5 items it loads item
            // 3; on the last page nextPosition equals itemCount, so nothing loads.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val nextPosition = position + 1
                    if (nextPosition < adapter?.itemCount ?: 0) {
                        val adapter = adapter as? ExploreBannerAdapter ?: return
                        adapter.list?.get(nextPosition)?.load()
                    }
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // initLayout and bindClickListeners both read the field, so it must be assigned first.
        binding = PageMainExploreBinding.inflate(inflater)
        OlisNumber.initViewGroupFromXML(binding?.root)
        initLayout()
        bindClickListeners()
        // Auto scroll is tied to viewLifecycleOwner, so it follows the view and not the fragment.
        binding?.BannerViewPager?.enableAutoScroll(viewLifecycleOwner)
        return binding?.root
    }

    override fun onDestroyView() {
        // Stops the springs and clears the binding so that late spring updates no longer touch
        // views after the view is destroyed.
        rewardNameSpring.setAtRest()
        rewardSelectedSpring.setAtRest()
        rewardPointSpring.setAtRest()
        // Paired with the register call in onViewCreated, so each view instance registers once and
        // unregisters once.
        EventBus.getDefault().unregister(this)
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so the collapse runs after the current view setup, once the AppBarLayout is
        // attached.
        binding?.AppBarLayout?.post {
            collapseAppBar()
        }

        EventBus.getDefault().register(this)
    }

    /**
     * Starts false, so the first resume loads; compareAndSet(false, true) then blocks further
     * loads until an event resets it.
     */
    private val _loadRequested = AtomicBoolean(false)

    override fun resume() {
        super.resume()
        if (!isAdded) return
        StatusBarTool.setStatusBarLight(activity)
        // Example: resume() after a SetRewardEvent finds false, sets true and loads; the next
        // plain resume() finds true and skips.
        if (_loadRequested.compareAndSet(false, true)) {
            loadExplore()
        }
    }

    private fun bindClickListeners() {
        val binding = binding ?: return
        binding.CountryLayout.setOnClickListener { onCountryClick(it) }
        binding.SearchLayout.setOnClickListener { onSearchClick(it) }
        binding.Scan.setOnClickListener { onScanClick(it) }
        // The non-null binding captured here is the one passed on to toggleAppBar.
        binding.RewardDetailLayout.setOnClickListener { onRewardDetailClick(binding, it) }
        binding.Arrow.setOnClickListener { onArrowClick(binding, it) }
        binding.RewardSelectedLayout.setOnClickListener { onRewardSetupClick(it) }
        binding.PointLayout.setOnClickListener { onMyRewardClick(it) }
        binding.RewardSettingBtn.setOnClickListener { onRewardSettingClick(it) }
        binding.AboutRewardBtn.setOnClickListener { onAboutRewardClick(it) }
        binding.RewardRecordBtn.setOnClickListener { onRewardRecordClick(it) }
    }

    private fun loadExplore() {
        // The settings request and the explore request run independently; either may finish first.
        loadSetting()
        NewAPI.getExplore(requireActivity(), object : HttpListenerAdapter() {
            // Runs on both success and failure, so the loader and spinner always stop. The cast
            // requires the host to be NewMainActivity, and the springs start only after its
            // landing view is hidden.
            override fun onFinished() {
                super.onFinished()
                if (!isAdded) return
                binding?.let {
                    it.Loader3.visibility = View.GONE
                    it.SwipeRefreshLayout.isRefreshing = false
                }

                if (activity != null) {
                    (requireActivity() as NewMainActivity).hideLanding {
                        rewardNameSpring.endValue = 1.0
                    }
                }
            }

            override fun onSuccess(jsonObject: JSONObject, log: String) {
                super.onSuccess(jsonObject, log)
                if (!isAdded) return
                // Continues only when JsonTool.isJsonCode500 accepts the response.
                if (!JsonTool.isJsonCode500(jsonObject)) return

                val jsonData = jsonObject.optJSONObject("data")
                // Ten placeholder maps give AdInserter slots to work on. Afterwards every map
                // still flagged _isPlaceholder is removed, so only unflagged entries reach
                // bindBanners; if none remain, the pager keeps its previous adapter.
                val adList = mutableListOf<MutableMap<String, Any>>().apply {
                    repeat(10) {
                        add(mutableMapOf("_isPlaceholder" to true))
                    }
                }
                val adRespList = jsonData?.optJSONArray("adSlots")?.convertToList()
                AdInserter.insertGADInDatas(adList, adRespList)
                adList.removeAll { it["_isPlaceholder"] == true }
                bindBanners(adList.toMutableList())
                jsonData?.optJSONArray("rows")?.let {
                    // Each successful load replaces the adapter with a new one built from the
                    // fresh rows.
                    binding?.RecyclerView?.adapter = ExploreRecyclerAdapter(requireActivity(), it)
                }
                // Brings the header back to collapsed once new content is bound.
                collapseAppBar()
            }
        })
    }

    private fun loadSetting() {
        NewAPI.getSetting(requireActivity(), object : HttpListenerAdapter() {
            override fun onSuccess(jsonObject: JSONObject?, log: String?) {
                super.onSuccess(jsonObject, log)
                // This callback checks binding before isAdded, the reverse of loadExplore; either
                // failed check drops the response.
                val binding = binding ?: return
                if (!isAdded) return
                if (!JsonTool.isJsonCode500(jsonObject)) return

                var jsonData: JSONObject? = null





                jsonData = jsonObject?.optJSONObject("data")

                // Gson returns null for a null string, so a missing "report" stores null and
                // replaces any earlier report.
                val report: Report? = Singleton.getGson().fromJson(
                    jsonData?.optJSONObject("report")?.toString(),
                    Report::class.java
                )
                Singleton.setReport(report)

                val user: UserInfo? = Singleton.getGson().fromJson(
                    jsonData?.optJSONObject("user")?.toString(),
                    UserInfo::class.java
                )
                // The phone number is copied into records only when no cell is stored yet (empty
                // default), and CountrySelectedEvent is posted only in that case.
                user?.let {
                    binding.Name.text = "Hi, ${it.first_name} \uD83D\uDC4B"
                    if (getRecordString(requireActivity(), KRecordTool.RECORD_CELL, "").isEmpty()) {
                        putRecordData(requireActivity(), KRecordTool.RECORD_CELL, it.cell)
                        EventBus.getDefault().post(CountrySelectedEvent())
                    }
                }
                // Overwritten even when the response had no user, which leaves it null.
                Singleton.userInfo = user

                moreUrl = jsonData?.optJSONObject("bar")?.optString("more_url")
                // Posted as sticky so subscribers that register later still get the latest
                // barcode; it is an empty string when the key is missing.
                EventBus.getDefault().postSticky(
                    EInvoiceBarcodeEvent(jsonData?.optString("einvoice_barcode") ?: "")
                )

                // optString returns "" rather than null for a missing key, so the currency is
                // reset to empty whenever data exists without "currency".
                jsonData?.optString("currency")?.let {
                    KRecordTool.setCurrency(requireActivity(), it)
                }

                jsonData?.optJSONObject("reward_setting")?.let {
                    Singleton.getGson().fromJson(it.toString(), RewardSetting::class.java)?.let { setting ->
                        rewardSetting = setting
                        binding.SelectedReward.text = setting.name
                        // A null or blank point shows "····"; otherwise the string becomes a
                        // Double and is formatted by parseNumber, e.g. "1200" becomes 1200.0
                        // before formatting.
                        binding.Point.text = setting.point?.takeIf { point -> point.isNotBlank() }
                            ?.let { point -> point.toDouble().parseNumber() }
                            ?: "····"
                        // Any id not listed here, including null, falls back to the ocoin icon.
                        val iconRes = when (setting.id) {
                            "UUPON" -> R.drawable.ic_uu
                            "OP" -> R.drawable.ic_op
                            "AIRASIA" -> R.drawable.ic_aa
                            "PCOIN" -> R.drawable.ic_pi
                            "HG" -> R.drawable.ic_happy_go
                            "AM" -> R.drawable.ic_am_white
                            "SCOIN" -> R.drawable.ic_scoin
                            "FAMIPOINT" -> R.drawable.ic_fa
                            else -> R.drawable.ic_ocoin
                        }
                        binding.PointIcon.setImageResource(iconRes)
                    }
                }

                onSettingLoaded()

                jsonData?.optJSONObject("ad_meta")?.let {
                    KRecordTool.setAdMeta(requireActivity(), it)
                }

                // The swap from true to false means only the first settings load after the
                // launcher flag is set can show the ad dialog.
                if (Singleton.isFromLauncher.compareAndSet(true, false)) {
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val lastDate = requireActivity().getRecord().getString("ADDate", "")
                    // The dialog appears only when the stored "ADDate" differs from today in
                    // yyyy-MM-dd form and the response has data.
                    if (lastDate != dateFormat.format(Date()) && jsonData != null) {
                        // Only the first ad slot is shown; an empty or missing array shows
                        // nothing.
                        val adList = jsonData.optJSONArray("adSlots")?.convertToList()
                            ?.takeIf { it.isNotEmpty() }?.get(0)
                        if (adList != null) {
                            ADDialog.showInstance(requireActivity(), adList)
                        }
                    }
                }
            }
        })
    }

    private fun onSettingLoaded() {
    }

    private fun onCountryClick(v: View) {
        GATool.sendEventG4("change_location")
        showCountryPicker()
    }

    private fun showCountryPicker() {
        val countryList = Singleton.getCountryList()
        val names = countryList.map { it.name }.toTypedArray()
        val currentCountry = KRecordTool.getCountry(requireActivity())
        val selected = countryList.firstOrNull { it.country == currentCountry }
        // -1 when the stored country is not in the list, which the picker gets as its initial
        // index.
        val selectedIndex = selected?.let {
            Singleton.getCountryList().indexOf(it)
        } ?: -1

        PickerDialog.showInstance(requireActivity(), names, selectedIndex) { i ->
            val country = Singleton.getCountryList()[i]
            KRecordTool.setCountry(requireActivity(), country.country)
            binding?.Country?.text = country.country

            // Refresh explore data with new country
            binding?.SwipeRefreshLayout?.isRefreshing = true
            loadExplore()
        }
    }

    private fun onSearchClick(v: View) {
        openSearch()
    }

    private fun onScanClick(v: View?) {
        // Opens the scanner when pay is shown; otherwise it asks for tab 2 through a sticky deep
        // link event.
        if (Singleton.isShowPay(requireActivity())) {
            ScannerFragment.addInstance(requireActivity())
        } else {
            EventBus.getDefault().postSticky(DeepLinkGoTabEvent(2))
        }
    }

    private fun onRewardDetailClick(binding: PageMainExploreBinding, v: View?) {
        toggleAppBar(binding)
    }

    private fun onArrowClick(binding: PageMainExploreBinding, v: View?) {
        toggleAppBar(binding)
    }

    /**
     * The analytics labels separate the top buttons ("_up") from the lower ones ("_down"), which
     * open the same screens.
     */
    private fun onRewardSetupClick(v: View?) {
        GATool.sendEventG4("click_explore_reward", Bundle().apply {
            putString("explore_reward_top", "setup_reward_up")
        })
        openRewardSetting()
    }

    private fun onMyRewardClick(v: View?) {
        GATool.sendEventG4("click_explore_reward", Bundle().apply {
            putString("explore_reward_top", "my_reward_up")
        })
        openOcoinHistory()
    }

    private fun onRewardSettingClick(v: View?) {
        GATool.sendEventG4("click_explore_reward", Bundle().apply {
            putString("explore_reward_top", "setup_reward_down")
        })
        openRewardSetting()
    }

    private fun onAboutRewardClick(v: View?) {
        GATool.sendEventG4("click_explore_reward", Bundle().apply {
            putString("explore_reward_top", "about_reward")
        })
        WebViewTool.goWebView(requireActivity(), moreUrl)
    }

    private fun onRewardRecordClick(v: View?) {
        GATool.sendEventG4("click_explore_reward", Bundle().apply {
            putString("explore_reward_top", "my_reward_down")
        })
        openOcoinHistory()
    }

    private fun openSearch() {
        GATool.sendEvent("Explore", "click", "SearchBar")
        (requireActivity() as NewMainActivity).addFragmentSlidingWithoutCheckTag(
            SearchFragment.newInstance(null)
        )
    }

    private fun openOcoinHistory() {
        (requireActivity() as NewMainActivity).addFragmentScaleBottom(
            OcoinHistoryFragment.newInstance()
        )
    }

    private fun openRewardSetting() {
        // Does nothing until loadSetting has supplied a reward setting.
        rewardSetting?.let {
            (requireActivity() as NewMainActivity).addFragmentScaleBottom(
                RewardSettingFragment.newInstance(it._reward)
            )
        }
    }

    private fun toggleAppBar(binding: PageMainExploreBinding) {
        // Uses the arrow rotation as the expanded state: updateRewardViews sets it to -180 times
        // the alpha, so below -90 means more than half expanded. For example, alpha 0.6 gives
        // -108, and the click collapses.
        val isExpanded = binding.Arrow.rotationX <= -90f
        if (isExpanded) {
            collapseAppBar()
        } else {
            expandAppBar()
        }
    }

    private fun collapseAppBar() {
        // A negative offset equal to the detail height hides the whole reward detail block.
        binding?.let { animateAppBarOffset(it, -getRewardDetailHeight()) }
    }

    private fun expandAppBar() {
        binding?.let { animateAppBarOffset(it, 0) }
    }

    private fun getRewardDetailHeight() = rewardDetailLayoutHeight

    private fun updateRewardViews(binding: PageMainExploreBinding, verticalOffset: Int) {
        // The background moves at half the scroll speed, giving a parallax effect.
        binding.ExploreBG.translationY = verticalOffset / 2f
        // With height 200 and offset -50: alpha = 1 - 50/200 = 0.75, RewardLayout moves down 50
        // and the arrow turns to -135. Past -200, the values are held at the collapsed state.
        if (verticalOffset >= -getRewardDetailHeight()) {
            val alpha = 1 - (-verticalOffset / getRewardDetailHeight().toFloat())
            binding.RewardLayout.translationY = -verticalOffset.toFloat()
            binding.RewardDetailLayout.alpha = alpha
            binding.Arrow.rotationX = -180 * alpha
        } else {
            binding.RewardLayout.translationY = getRewardDetailHeight().toFloat()
            binding.RewardDetailLayout.alpha = 0f
            binding.Arrow.rotationX = 0f
        }
    }

    private fun bindBanners(adList: List<Map<String, Any?>>?) {
        val binding = binding ?: return
        // An empty or null list leaves the current banners in place.
        if (!isAdded || adList == null || adList.isEmpty()) return

        binding.BannerViewPager.apply {
            // The page limit equals the banner count, so every page stays created.
            offscreenPageLimit = adList.size
            adapter = ExploreBannerAdapter(this@MainExplorePage, adList)
        }
    }

    private fun animateAppBarOffset(binding: PageMainExploreBinding, verticalOffset: Int) {
        // If the layout params or behavior are of another type, nothing animates and the offset
        // stays as it is.
        val layoutParams = binding.AppBarLayout.layoutParams as? CoordinatorLayout.LayoutParams
        val behaviour = layoutParams?.behavior as? AppBarLayout.Behavior
        behaviour?.let {
            // Animates from the behavior's current offset to the target over 100 ms.
            val animator = ValueAnimator.ofInt(it.topAndBottomOffset, verticalOffset)
            animator.duration = 100
            animator.addUpdateListener { animator ->
                if (!isAdded) return@addUpdateListener

                // Each frame sets the offset straight on the behavior and also calls
                // updateRewardViews, so the header follows the animation frame by frame.
                it.setTopAndBottomOffset(animator.animatedValue as Int)
                updateRewardViews(binding, animator.animatedValue as Int)
            }
            animator.start()
        }
    }
}
