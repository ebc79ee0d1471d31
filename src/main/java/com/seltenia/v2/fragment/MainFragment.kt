/*
 * Builds the app's bottom-tab screen: five page fragments are placed into fixed containers, and
 * taps, deep links and auth events all go through showTab. showTab keeps the ViewFlipper, tab
 * styles, analytics and the resumed page in step. Slot 2 switches between a scanner page and a pay
 * page according to Singleton.isShowPay. onCreateView must run before onViewCreated, which fills
 * pages before updatePayVisibility rewrites slot 2 and registers with EventBus last, so sticky
 * events meet a finished view. The screen also makes a location request that stops at the first
 * fix, listens on a Firebase reference for invite-redeem records, and releases all of these
 * listeners and the binding in onDestroyView.
 */
package com.seltenia.v2.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.gun0912.tedpermission.TedPermissionBase
import com.seltenia.R
import com.seltenia.Tool.RecordTool
import com.seltenia.databinding.NewFragmentMainBinding
import com.seltenia.v2.API
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.event.ActivityResumeEvent
import com.seltenia.v2.event.AuthInitEvent
import com.seltenia.v2.event.CartRedeemSuccessEvent
import com.seltenia.v2.event.CountrySelectedEvent
import com.seltenia.v2.event.DeepLinkGoTabEvent
import com.seltenia.v2.event.UserHeadImageEvent
import com.seltenia.v2.model.FInviteRedeem
import com.seltenia.v2.model.Notice
import com.seltenia.v2.page.MainExplorePage
import com.seltenia.v2.page.MainMyPage
import com.seltenia.v2.page.MainSelteniaPage
import com.seltenia.v2.page.MainOcoinPage
import com.seltenia.v2.page.MainScannerPage
import com.seltenia.v2.page.ScannerFragment
import com.seltenia.v2.pay.SelteniaPayModel
import com.seltenia.v2.pay.SelteniaPayPage
import com.seltenia.v2.pay.SelteniaPayQuickModel
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.PMTool
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.StageTool
import com.seltenia.v2.view.TabLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.Tool.FragmentTool
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber
import java.lang.ref.WeakReference
import java.util.Date
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Hosts the five bottom tabs. The page list, the TabLayout tags and the ViewFlipper children all
 * share one index: 0 Explore, 1 Ocoin, 2 Scanner or Pay, 3 Seltenia, 4 My.
 */
class MainFragment : SelteniaFragment() {
    /**
     * Set by the first AuthInitEvent so the landing tab is chosen only once per fragment instance;
     * onDestroyView does not reset it, so a recreated view does not land again.
     */
    private val authHandled = AtomicBoolean(false)

    /**
     * Created in initPayModels after the first layout pass and null until then, so every use goes
     * through ?.
     */
    private var payModel: SelteniaPayModel? = null
    private var payQuickModel: SelteniaPayQuickModel? = null
    /**
     * Each lazy yields one page instance per fragment, so updatePayVisibility can swap slot 2 back
     * and forth without building new fragments.
     */
    private val payPageLazy = lazy { createPayPage() }
    private val scannerPageLazy = lazy { createScannerPage() }
    /**
     * Built from binding on first read and then cached. If it is first read while binding is null,
     * it stays empty until the next onCreateView, which starts a new cache for the new views.
     */
    private var tabLayoutsLazy = lazy { createTabLayouts() }

    /**
     * Holds the five page fragments in tab order; initPages clears and refills it, and
     * updatePayVisibility rewrites slot 2.
     */
    private val pages = ArrayList<Any>()
    /**
     * Non-null only between onCreateView and onDestroyView; every view access goes through ?.let,
     * so callbacks that arrive later change nothing.
     */
    private var binding: NewFragmentMainBinding? = null
    /**
     * Becomes true after the first showTab, and from then on resume() forwards to the shown page;
     * it is never set back to false.
     */
    private val pagesReady = AtomicBoolean(false)
    /**
     * Run when the basic-data request finishes, whether it succeeded or not.
     */
    private var onToDoListener: API.OnToDoListener? = null
    /**
     * Kept so onDestroyView can remove a callback that is still waiting because no location
     * arrived.
     */
    private var locationClient: FusedLocationProviderClient? = null
    private var locationCallback: LocationCallback? = null

    val scannerPage: MainScannerPage
        get() = scannerPageLazy.value
    val payPage: SelteniaPayPage
        get() = payPageLazy.value
    val tabLayouts: ArrayList<TabLayout>
        get() = tabLayoutsLazy.value

    /**
     * Reacts to every value at the Firebase notice reference. An ocoin_redeem record opens the
     * multi-cart sheet only while the fragment is added, the record has not expired and the stage
     * is StageTool.CardStage.
     */
    private val noticeListener: ValueEventListener = object : ValueEventListener {
        override fun onDataChange(datasnapshot: DataSnapshot) {
            val fInviteRedeem: FInviteRedeem? = datasnapshot.getValue<FInviteRedeem>(FInviteRedeem::class.java)
            // expire_time is in seconds and Date().time in milliseconds, hence the * 1000; for
            // example, expire_time 1700 is compared as 1,700,000 ms.
            if (isAdded && fInviteRedeem != null && activity != null && StageTool.getStage(activity) == StageTool.CardStage
                && fInviteRedeem.expire_time * 1000 > Date().time && "ocoin_redeem" == fInviteRedeem.a
            ) {
                (requireActivity() as? NewMainActivity)?.addFragmentBottom(
                    CartMultiFragment.newInstance(
                        fInviteRedeem.p._store
                    )
                )
            }
        }

        // A cancelled listen is ignored and nothing is retried.
        override fun onCancelled(databaseerror: DatabaseError) {}
    }

    /**
     * Returns an empty list when binding is null. The add order does not decide positions, because
     * showTab matches tabs by their numeric tag.
     */
    private fun createTabLayouts(): ArrayList<TabLayout> {

        return ArrayList<TabLayout>().apply {
            binding?.let {
                add(it.TabExplore)
                add(it.TabOcoin)
                add(it.TabScanner)
                add(it.TabSeltenia)
                add(it.TabMy)
            }
        }
    }

    private fun createPayPage(): SelteniaPayPage {
        return SelteniaPayPage()
    }

    private fun createScannerPage(): MainScannerPage {
        return MainScannerPage()
    }

    /**
     * Each tab routes through onTabClick, which reads the tab's tag as its position; this needs
     * binding set so tabLayouts is not empty.
     */
    private fun setupTabClicks() {
        tabLayouts.forEach { item ->
            item.setOnClickListener { onTabClick(this, item, it) }
        }

        // The wallet button has its own handler; updatePayVisibility shows it only in pay mode.
        binding?.TabWallet?.setOnClickListener { onWalletClick(this, it) }
    }

    /**
     * The order of adds fixes indices 0 to 4. Each REPLACE puts one page into its own container,
     * so the same index picks both the page and the ViewFlipper child that holds it.
     */
    private fun initPages() {
        pages.clear()
        pages.add(MainExplorePage())
        pages.add(MainOcoinPage())
        // Slot 2 gets the pay page or the scanner page; updatePayVisibility may swap it later by
        // the same rule.
        val pay = Singleton.isShowPay(requireActivity())
        if (pay) {
            pages.add(payPage)
        } else {
            pages.add(scannerPage)
        }
        pages.add(MainSelteniaPage())
        pages.add(MainMyPage())

        FragmentTool.addFragment(
            FragmentTool.Method.REPLACE,
            childFragmentManager,
            R.id.MainExploreContent,
            pages[0] as Fragment
        )
        FragmentTool.addFragment(
            FragmentTool.Method.REPLACE,
            childFragmentManager,
            R.id.MainOcoinContent,
            pages[1] as Fragment
        )
        FragmentTool.addFragment(
            FragmentTool.Method.REPLACE,
            childFragmentManager,
            R.id.MainScannerContent,
            pages[2] as Fragment
        )
        FragmentTool.addFragment(
            FragmentTool.Method.REPLACE,
            childFragmentManager,
            R.id.MainSelteniaContent,
            pages[3] as Fragment
        )
        FragmentTool.addFragment(
            FragmentTool.Method.REPLACE,
            childFragmentManager,
            R.id.MainMyContent,
            pages[4] as Fragment
        )
    }

    /**
     * Requests high-accuracy updates when fine location is granted and removes the callback after
     * the first non-null fix; nothing here reads the fix itself.
     */
    fun updateLocation() {
        val canLoc: Boolean = (
                ContextCompat.checkSelfPermission(
                    requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(
                    requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                )

        // Both the ContextCompat check and TedPermissionBase must report the permission granted
        // before a client is requested.
        if (canLoc && TedPermissionBase.isGranted(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            val reference: WeakReference<FusedLocationProviderClient> = WeakReference<FusedLocationProviderClient>(
                LocationServices.getFusedLocationProviderClient(requireActivity())
            )
            val locationRequest: LocationRequest = LocationRequest.create()
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // The callback reaches the client only through the weak reference; if get() returns
            // null, removal is skipped.
            val finalReference = reference
            locationClient = reference.get()
            reference.get()?.requestLocationUpdates(
                locationRequest,
                object : LocationCallback() {
                    override fun onLocationResult(locationresult: LocationResult) {
                        super.onLocationResult(locationresult)
                        val iterator = locationresult.locations.iterator()
                        // Stop listening once the first non-null location arrives
                        while (iterator.hasNext()) {
                            val locationItem: Location = iterator.next() ?: continue
                            finalReference.get()?.removeLocationUpdates(this)
                            break
                        }
                    }
                }.also { locationCallback = it },
                Looper.myLooper()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OlisNumber.initViewGroupFromXML(view)
        // Deferred with post so binding.root.height is read after layout rather than inside
        // onViewCreated, where the root may not have a height yet.
        view.post { initPayModels(this) }
        updateLocation()
        // Must come before updatePayVisibility, which removes and reinserts index 2 and needs at
        // least three pages present.
        initPages()
        updatePayVisibility()
        setupTabBar()
        setupTabClicks()
        // Registered last because sticky AuthInitEvent and DeepLinkGoTabEvent can be delivered
        // inside register, and their handlers need the pages, tabs and click handlers set up
        // above.
        EventBus.getDefault().register(this)

        NewAPI.getBasicData(
            activity,
            object : HttpListenerAdapter() {
                // Calls the to-do listener after every response, success or failure.
                override fun onFinished() {
                    super.onFinished()
                    onToDoListener?.let { it.onToDo() }
                }

                override fun onSuccess(json: JSONObject, log: String) {
                    super.onSuccess(json, log)
                    // Only responses that JsonTool.isJsonCode500 accepts are parsed, and only
                    // while the fragment is still added.
                    if (isAdded && JsonTool.isJsonCode500(json)) {
                        val data: JSONObject? = json.optJSONObject("data")
                        if (data != null) {
                            val notice: JSONArray? = data.optJSONArray("notice")
                            if (notice != null) {
                                val ocoinNotice: LinkedList<Notice> = LinkedList<Notice>()
                                var i = 0
                                val j = notice.length()
                                while (i < j) {
                                    val o = notice.optJSONObject(i)
                                    // Keeps notices whose action is vip or qa. Each is parsed by
                                    // Gson and then given its raw JSON through init, and the list,
                                    // which may be empty, goes to NewMainActivity.addNotice.
                                    if ("vip" == o.optString("action") || "qa" == o.optString("action")) {
                                        ocoinNotice.add(
                                            Singleton.gson
                                                .fromJson(o.toString(), Notice::class.java).init(o)
                                        )
                                    }
                                    i++
                                }
                                (requireActivity() as? NewMainActivity)?.addNotice(ocoinNotice)
                            }
                        }
                    }
                }
            }
        )
    }


    /**
     * Shows the Ocoin tab according to isShowReward and puts the pay or scanner page in slot 2
     * according to isShowPay, showing the wallet button only for pay. It then replaces the
     * fragment in MainScannerContent.
     */
    fun updatePayVisibility() {
        binding?.let { binding ->
            if (Singleton.isShowReward(requireActivity())) {
                binding.TabOcoin.visibility = View.VISIBLE
            } else {
                binding.TabOcoin.visibility = View.GONE
            }
            if (Singleton.isShowPay(requireActivity())) {
                pages.removeAt(2)
                pages.add(2, payPage)
                binding.TabWallet.visibility = View.VISIBLE
            } else {
                pages.removeAt(2)
                pages.add(2, scannerPage)
                binding.TabWallet.visibility = View.GONE
            }
            FragmentTool.addFragment(
                FragmentTool.Method.REPLACE,
                childFragmentManager, R.id.MainScannerContent,
                pages[2] as Fragment
            )
        }
    }

    /**
     * The explore red point starts visible and stays hidden once showTab(0) has stored false under
     * mTabExploreRedPoint.
     */
    fun setupTabBar() {
        binding?.let { binding ->
            binding.TabBarBG.background = (RectangleTool.getTabBarBG())
        }
        binding?.let { binding ->
            if (RecordTool.getRecord(requireActivity())
                    .getBoolean("mTabExploreRedPoint", true)
            ) {
                binding.TabExploreRedPoint.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sticky, so an auth result posted before this fragment registered is still applied.
     */
    @Subscribe(sticky = true)
    fun onEventMainThread(event: AuthInitEvent) {
        binding?.let { binding ->
            loadImage(
                binding.TabMyIcon,
                event.ocoinUser.head_image
            )
        }
        binding?.let { binding ->
            val noticeC = Integer.parseInt(event.ocoinUser.notice_c)
            if (noticeC > 0) {
                binding.TabMyBG.visibility = View.GONE
                binding.TabMyIcon.visibility = View.GONE
                binding.TabMyNoticeIcon.visibility = View.VISIBLE
                binding.TabMyRedPoint.visibility = View.VISIBLE
                binding.TabMyNoticeIcon.setMinAndMaxFrame(1, 200)
                binding.TabMyNoticeIcon.playAnimation()
            } else {
                binding.TabMyBG.visibility = View.VISIBLE
                binding.TabMyIcon.visibility = View.VISIBLE
                binding.TabMyNoticeIcon.visibility = View.GONE
                binding.TabMyRedPoint.visibility = View.GONE
            }
        }
        addNoticeListener()
        if (authHandled.compareAndSet(false, true)) {
            binding?.let { binding ->
                binding.ViewFlipper.post {
                    handleLanding(this, event)
                }
            }
        }
    }

    @Subscribe
    fun onEventMainThread(event: UserHeadImageEvent) {
        binding?.let { binding ->
            loadImage(
                binding.TabMyIcon,
                event.head_image
            )
        }
    }

    @Subscribe(sticky = true)
    fun onEventMainThread(event: DeepLinkGoTabEvent) {
        showTab(event.position, true)
    }

    @Subscribe
    fun onEventMainThread(event: CountrySelectedEvent) {
        updatePayVisibility()
    }

    @Subscribe
    fun onEventMainThread(event: CartRedeemSuccessEvent) {
        // A state other than 0 or 1 leaves the current tab as it is.
        when (event.state) {
            0 -> showTab(1)// Ocoin
            1 -> showTab(4)// MY
            else -> {}
        }
    }

    /**
     * Main tab switch: it sets the wallet flipper, sends analytics, updates tab selection and
     * style, then shows the page through onTabShown. isGA4Event true marks switches from landing
     * or deep links: these send session_start_name with the screen name and skip the click events.
     */
    fun showTab(position: Int, isGA4Event: Boolean = false) {
        if (!isAdded) return
        binding?.let { binding ->
            val displayedChild = if (position == 2) 1 else 0
            if (binding.WalletViewFlipper.displayedChild != displayedChild) {
                binding.WalletViewFlipper.displayedChild = displayedChild
            }
        }
        if (isGA4Event) {
            val bundle = Bundle()
            val screenName = when (position) {
                0 -> "Explore"
                1 -> "Rewards"
                2 -> "Scan"
                3 -> "MemberCardlist"
                else -> "My"
            }
            bundle.putString("screen_name", screenName)
            GATool.sendEventG4("session_start_name", bundle)
        }
        when (position) {
            0 -> {
                // Opening Explore stores false for the red point so setupTabBar keeps it hidden on
                // later views.
                if (activity != null) {
                    RecordTool.getRecordEditor(requireActivity())
                        .putBoolean("mTabExploreRedPoint", false).apply()
                    binding?.let { binding -> binding.TabExploreRedPoint.visibility = View.GONE }
                }
                GATool.sendEventG4Screen("Explore")
                if (!isGA4Event) {
                    GATool.sendEvent("Bar", "click", "探索")
                }
            }

            1 -> {
                GATool.sendEventG4Screen("Rewards")
                if (!isGA4Event) {
                    binding?.let { binding ->
                        if (binding.ViewFlipper.displayedChild == 0) {
                            val bundle = Bundle()
                            bundle.putString("bar_icon_in_explore", "rewards")
                            GATool.sendEventG4("click_bar_icon_in_explore", bundle)
                        }
                    }
                    GATool.sendEvent("Bar", "click", "Ocoin")
                }
            }

            2 -> {
                // A hidden wallet button means slot 2 is the scanner. Otherwise it is the pay
                // page, which sends only the wallet_omni click event and no screen event.
                if (binding?.TabWallet?.visibility == View.GONE) {
                    GATool.sendEventG4Screen("Scan")
                    if (!isGA4Event) {
                        binding?.let { binding ->
                            if (binding.ViewFlipper.displayedChild == 0) {
                                val bundle = Bundle()
                                bundle.putString("bar_icon_in_explore", "scan")
                                GATool.sendEventG4("click_bar_icon_in_explore", bundle)
                            }
                        }
                        GATool.sendEvent("Bar", "click", "掃碼")
                    }
                } else {
                    binding?.let { binding ->
                        if (binding.ViewFlipper.displayedChild == 0 && !isGA4Event) {
                            val bundle = Bundle()
                            bundle.putString("bar_icon_in_explore", "wallet_omni")
                            GATool.sendEventG4("click_bar_icon_in_explore", bundle)
                        }
                    }
                }
            }

            3 -> {
                GATool.sendEventG4Screen("MemberCardlist")
                if (!isGA4Event) {
                    binding?.let { binding ->
                        if (binding.ViewFlipper.displayedChild == 0) {
                            val bundle = Bundle()
                            bundle.putString("bar_icon_in_explore", "membercard")
                            GATool.sendEventG4("click_bar_icon_in_explore", bundle)
                        }
                    }
                    GATool.sendEvent("Bar", "click", "會員卡")
                }
            }

            4 -> {
                GATool.sendEventG4Screen("My")
                if (!isGA4Event) {
                    binding?.let { binding ->
                        if (binding.ViewFlipper.displayedChild == 0) {
                            val bundle = Bundle()
                            bundle.putString("bar_icon_in_explore", "my")
                            GATool.sendEventG4("click_bar_icon_in_explore", bundle)
                        }
                    }
                    GATool.sendEvent("Bar", "click", "我的")
                }
            }
        }

        for (item: TabLayout in tabLayouts) {
            // Each tab's tag holds its position as text; a tag that is not a number throws here.
            item.isSelected = Integer.parseInt(item.tag.toString()) == position
        }
        for (item: TabLayout in tabLayouts) {
            // Tabs 2 and 3 use the white style with the bar background hidden; the others use the
            // dark style with it shown.
            if (position == 2 || position == 3) {
                item.setWhiteStyle()
                binding?.let { binding -> binding.TabBarBG.visibility = View.GONE }
            } else {
                item.setDarkStyle()
                binding?.let { binding -> binding.TabBarBG.visibility = View.VISIBLE }
            }
        }
        onTabShown(position)
        // Set after every switch, which lets resume() forward to the shown page.
        pagesReady.set(true)
    }

    /**
     * Does nothing when Singleton.notice_listen_url is null.
     */
    fun removeNoticeListener() {
        Singleton.notice_listen_url?.let { url ->
            FirebaseDatabase.getInstance().getReferenceFromUrl(url).removeEventListener(noticeListener)
        }
    }

    /**
     * Resumes the page at position and flips ViewFlipper to it, skipping both when pages is empty.
     * position must be 0 to 4, or the list access throws.
     */
    fun onTabShown(position: Int) {
        if (!pages.isEmpty()) {
            // Every page must be an SelteniaFragment, or this cast throws.
            val fragment: SelteniaFragment = pages[position] as SelteniaFragment
            fragment.resume()

            // When slot 2 holds the scanner, the camera runs only while tab 2 is shown: it starts
            // once PMTool grants camera permission and stops on any other tab.
            if (!Singleton.isShowPay(requireActivity())) {
                val scannerPage: MainScannerPage? = pages[2] as? MainScannerPage
                if (scannerPage != null) {
                    if (position == 2) {
                        PMTool.requestCAMERA(
                            activity, getString(R.string.pm_scan)
                        ) { startScannerCamera(scannerPage) }
                    } else {
                        scannerPage.stopCamera()
                    }
                }
            }
            binding?.let { binding ->
                binding.ViewFlipper.displayedChild = position
            }
        }
        // Visiting My clears the notice indicator set from notice_c.
        if (position == 4) {
            hideMyNoticeIcon()
        }
        // In pay mode the pay panel is shown on tab 2 and hidden on every other tab.
        if (Singleton.isShowPay(requireActivity())) {
            if (position == 2) {
                payModel?.show()
            } else {
                payModel?.hide()
            }
        }
    }

    fun hideMyNoticeIcon() {
        binding?.let { binding ->
            binding.TabMyBG.visibility = View.VISIBLE
            binding.TabMyIcon.visibility = View.VISIBLE
            binding.TabMyNoticeIcon.visibility = View.GONE
            binding.TabMyRedPoint.visibility = View.GONE
            binding.TabMyNoticeIcon.pauseAnimation()
        }
    }

    /**
     * Forwards resume to the page whose container the ViewFlipper shows, and only after a first
     * showTab while the fragment is added.
     */
    override fun resume() {
        super.resume()
        binding?.let { binding ->
            if (isAdded && pagesReady.get() && !pages.isEmpty()) {
                (pages[binding.ViewFlipper.displayedChild] as SelteniaFragment).resume()
            }
        }
    }

    /**
     * Back first collapses the full pay panel. If its spring is heading to 1.0 or already past
     * 0.3, the end value is set to 0.0 and back is consumed; for example, currentValue 0.5 returns
     * false, and a null currentValue counts as 0.0.
     */
    override fun canBack(): Boolean {
        if ((payModel?.fullSpring?.endValue)?.toDouble() == 1.0
            || (payModel?.fullSpring?.currentValue)?.toDouble() ?: 0.0 > 0.3
        ) {
            payModel?.fullSpring?.endValue = 0.0
            return false
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = NewFragmentMainBinding.inflate(inflater)
        tabLayoutsLazy = lazy { createTabLayouts() }
        return binding?.root
    }

    /**
     * Stops the pay models, EventBus, the Firebase listener and pending location updates before
     * the binding is dropped.
     */
    override fun onDestroyView() {
        payModel?.onDestroyView()
        payQuickModel?.onDestroyView()
        EventBus.getDefault().unregister(this)
        removeNoticeListener()
        locationCallback?.let { locationClient?.removeLocationUpdates(it) }
        locationCallback = null
        binding = null // null the binding variable
        super.onDestroyView()
    }

    @Subscribe
    fun onEventMainThread(event: ActivityResumeEvent) {
        // Every activity resume hides the quick-pay panel.
        payQuickModel?.hide()
    }

    /**
     * Removes before adding, so repeated auth events leave one listener on the reference.
     */
    fun addNoticeListener() {
        removeNoticeListener()
        Singleton.notice_listen_url?.let { url ->
            FirebaseDatabase.getInstance().getReferenceFromUrl(url).addValueEventListener(noticeListener)
        }
    }

    companion object {
        /**
         * The listener is kept only in a field, not in arguments, so a fragment the system
         * recreates with the no-arg constructor has none.
         */
        fun newInstance(onToDoListener: API.OnToDoListener?): MainFragment {
            val mainFragment = MainFragment()
            mainFragment.setOnToDoListener(onToDoListener)
            return mainFragment
        }

        /**
         * Builds the pay panel with the measured root height, then the quick-pay model on the
         * wallet button. Both of its click handlers click the wallet button; the quick one then
         * calls show(1) on the pay panel.
         */
        private fun initPayModels(fragment: MainFragment) {
            fragment.binding?.let { binding ->
                fragment.payModel = SelteniaPayModel(
                    fragment.requireActivity(),
                    binding.LayoutSelteniaPay,
                    binding.root.height
                )
                fragment.payQuickModel = SelteniaPayQuickModel(
                    fragment.requireActivity(),
                    binding.TabWallet,
                    binding,
                    fragment.payModel,
                    View.OnClickListener { it: View? ->
                        onWalletTabClick(binding, it)
                    },
                    View.OnClickListener { it: View? ->
                        onQuickPayClick(binding, fragment, it)
                    }
                )
            }
        }

        /**
         * A pending sticky DeepLinkGoTabEvent wins and is removed. Otherwise landing maps ocoin to
         * tab 1, vip to tab 3, and explore or any other value to tab 0, all with isGA4Event true.
         */
        private fun handleLanding(fragment: MainFragment, event: AuthInitEvent) {
            if (fragment.activity != null && fragment.isAdded) {
                val stickyEvent = EventBus.getDefault().getStickyEvent(
                    DeepLinkGoTabEvent::class.java
                )
                if (stickyEvent != null) {
                    EventBus.getDefault().removeStickyEvent(stickyEvent)
                    fragment.showTab(stickyEvent.position, true)
                    return
                }

                when (event.landing) {
                    "ocoin" -> {
                        fragment.showTab(1, true)
                    }

                    "vip" -> {
                        fragment.showTab(3, true)
                    }

                    "explore" -> {
                        fragment.showTab(0, true)
                    }

                    else -> {
                        fragment.showTab(0, true)
                    }
                }
            }
        }

        private fun onTabClick(fragment: MainFragment, item: TabLayout, v: View) {
            fragment.showTab(Integer.parseInt(item.tag.toString()))
        }

        /**
         * While the pay panel is shown the wallet button opens the scanner on top; otherwise it
         * switches to tab 2.
         */
        private fun onWalletClick(fragment: MainFragment, v: View) {
            if (fragment.payModel?.isShow == true) {
                ScannerFragment.addInstance(fragment.requireActivity())
            } else {
                fragment.showTab(2)
            }
        }

        private fun startScannerCamera(scannerPage: MainScannerPage) {
            scannerPage.startCamera()
        }

        private fun onQuickPayClick(
            binding: NewFragmentMainBinding,
            fragment: MainFragment,
            v: View?
        ) {
            // The click runs onWalletClick first, which switches to tab 2 when the panel is
            // hidden; show(1) then opens the panel.
            binding.TabWallet.performClick()
            fragment.payModel?.show(1)
        }

        private fun onWalletTabClick(binding: NewFragmentMainBinding, v: View?) {
            binding.TabWallet.performClick()
        }
    }

    fun setOnToDoListener(onToDoListener: API.OnToDoListener?) {
        this.onToDoListener = onToDoListener
    }
}
