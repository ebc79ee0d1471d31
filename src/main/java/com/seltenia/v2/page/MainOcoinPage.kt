/*
 * Shows the user's Ocoin pool and a server-driven list of content rows on a scrollable page.
 * onCreateView inflates the binding, wires pull-to-refresh and the top-bar buttons, then registers
 * for EventBus events. resume starts loadOcoinData only while the loading flag is false, and only
 * the SetRewardEvent handler clears that flag again. loadOcoinData fills the pool label and
 * moreUrl, clears Content and hands each row to an add*Row method chosen by its "tpl" value. Each
 * of those methods parses the row's columns with gson and appends a view to Content, either
 * through getTplLayout or, for ads, a ViewPager.
 */
package com.seltenia.v2.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jcminarro.roundkornerlayout.CornerType
import com.seltenia.Tool.SingletonTool
import com.seltenia.databinding.LayoutOcoinAdBinding
import com.seltenia.databinding.LayoutTplBinding
import com.seltenia.databinding.PageMainOcoinBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.adapter.pagerAdapter.OcoinAdPagerAdapter
import com.seltenia.v2.adapter.recyclerAdapter.OcoinBrand1RecyclerAdapter
import com.seltenia.v2.adapter.recyclerAdapter.OcoinBrand2RecyclerAdapter
import com.seltenia.v2.adapter.recyclerAdapter.OcoinItemRecyclerAdapter
import com.seltenia.v2.adapter.recyclerAdapter.OcoinMissionRecyclerAdapter
import com.seltenia.v2.adapter.recyclerAdapter.OcoinStoreHalfRecyclerAdapter
import com.seltenia.v2.adapter.recyclerAdapter.OcoinStoreLargeRecyclerAdapter
import com.seltenia.v2.event.CartRedeemSuccessEvent
import com.seltenia.v2.event.CountrySelectedEvent
import com.seltenia.v2.event.OcoinRemainEvent
import com.seltenia.v2.event.SetRewardEvent
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.fragment.OcoinHistoryFragment
import com.seltenia.v2.model.OcoinAd
import com.seltenia.v2.model.OcoinBrand
import com.seltenia.v2.model.OcoinItem
import com.seltenia.v2.model.OcoinMission
import com.seltenia.v2.model.OcoinStoreHalf
import com.seltenia.v2.model.OcoinStoreLarge
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.OcoinClickTool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.StatusBarTool
import com.seltenia.v2.tool.WebViewTool
import com.seltenia.v2.view.OcoinRow1SnapHelper
import com.seltenia.v2.view.OcoinRow2SnapHelper
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class MainOcoinPage : SelteniaFragment() {


    /**
     * Set from the "more_url" field of a successful load; it stays null until then and is handed
     * as is to WebViewTool.goWebView.
     */
    private var moreUrl: String? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?. so that
     * events and network callbacks arriving after the view is gone do nothing.
     */
    private var binding: PageMainOcoinBinding? = null
    /**
     * Gate for resume: compareAndSet there flips it from false to true before loading, and only
     * the SetRewardEvent handler sets it back to false, so ordinary repeat resumes do not reload.
     */
    private val loading = AtomicBoolean(false)

    /**
     * Only state 0 scrolls the page back to the top; any other state is ignored.
     */
    @Subscribe
    fun onEventMainThread(event: CartRedeemSuccessEvent) {
        if (event.state == 0) {
            binding?.NestedScrollView?.scrollTo(0, 0)
        }
    }

    /**
     * The tag gets the parsed number, while loadOcoinData stores the raw "ocoin_pool" string in
     * the tag; if parseNumber returned "1200", the label would read "+1200".
     */
    @Subscribe
    fun onEventMainThread(event: OcoinRemainEvent) {
        binding?.apply {
            UserOcoinPool.tag = SingletonTool.parseNumber(event.ocoinRemain.ocoin_pool)
            UserOcoinPool.text =
                String.format("+%s", SingletonTool.parseNumber(event.ocoinRemain.ocoin_pool))

        }

    }

    /**
     * The event itself is never read and may be null; clearing the flag lets the next resume fetch
     * again.
     */
    @Subscribe
    fun onEventMainThread(event: SetRewardEvent?) {
        loading.set(false)
    }

    /**
     * Reloads straight away without checking or setting the loading flag; resetState has an empty
     * body.
     */
    @Subscribe
    fun onEventMainThread(event: CountrySelectedEvent) {
        resetState()
        loadOcoinData()
    }

    /**
     * Sends the legacy analytics event and the GA4 event before asking NewAPI.ocoinPoolCheck to
     * act with the host activity.
     */
    private fun ocoinConvert() {
        GATool.sendEvent("Ocoin", "click", "轉成Ocoin")

        GATool.sendEventG4("click_rewards_topbar", Bundle().apply {
            putString("rewards_topbar_name", "轉成 Ocoin")
        })

        NewAPI.ocoinPoolCheck(requireActivity())
    }

    /**
     * Needs binding to be set, so it is called from onCreateView after inflation.
     */
    private fun bindClickListeners() {
        binding?.apply {
            TabHistory.setOnClickListener { openHistory() }
            OcoinConvert.setOnClickListener { ocoinConvert() }
            OcoinMore.setOnClickListener { openLearnMore() }
        }
    }

    /**
     * A pull-to-refresh calls loadOcoinData directly, bypassing the loading flag; the spinner is
     * stopped in that load's onFinished. The card radius of 10 is converted through
     * OlisNumber.getPX.
     */
    private fun initSwipeRefresh() {
        binding?.apply {
            SwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_red_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light
            )
            SwipeRefreshLayout.setOnRefreshListener {
                loadOcoinData()
            }
            CardView.radius = OlisNumber.getPX(10f).toFloat()
        }
    }

    /**
     * Columns without their own id_name inherit the row's. For row id_name "m1" with columns
     * [{"id_name":"x"},{}], the array becomes [{"id_name":"x"},{"id_name":"m1"}] in place inside
     * row, and each entry is then parsed into an OcoinMission. A missing "columns" array adds
     * nothing.
     */
    fun addMissionRow(row: JSONObject) {

        val idName = row.optString("id_name")

        val columns = row.optJSONArray("columns")?.apply {
            for (i in 0 until length()) {
                optJSONObject(i).apply {
                    if (!has("id_name")) {
                        put("id_name", idName)
                    }
                }
            }

        }?.let {
            ArrayList<OcoinMission>().apply {
                for (i in 0 until it.length()) {
                    add(Singleton.gson.fromJson(it.optJSONObject(i).toString(), OcoinMission::class.java))
                }
            }
        }

        // The row view is created whenever a columns array exists, so an empty array still shows a
        // titled row with no items.
        columns?.let {
            getTplLayout(row)?.apply {
                OcoinRow1SnapHelper().attachToRecyclerView(this)
                layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
                adapter = OcoinMissionRecyclerAdapter(requireActivity(), it, row.optString("title"))
            }

        }

    }

    /**
     * Same steps as addMissionRow, but the entries are parsed as OcoinItem and shown by
     * OcoinItemRecyclerAdapter.
     */
    fun addItemRow(row: JSONObject) {
        val idName = row.optString("id_name")


        val columns = row.optJSONArray("columns")?.apply {
            for (i in 0 until length()) {
                optJSONObject(i).apply {
                    if (!has("id_name")) {
                        put("id_name", idName)
                    }
                }
            }

        }?.let {
            ArrayList<OcoinItem>().apply {
                for (i in 0 until it.length()) {
                    add(Singleton.gson.fromJson(it.optJSONObject(i).toString(), OcoinItem::class.java))
                }
            }
        }

        columns?.let {
            getTplLayout(row)?.apply {
                OcoinRow1SnapHelper().attachToRecyclerView(this)
                layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
                adapter = OcoinItemRecyclerAdapter(requireActivity(), it, row.optString("title"))
            }

        }
    }


    /**
     * Same steps as addMissionRow with OcoinStoreHalf entries; its adapter also receives the fixed
     * "Ocoin" label.
     */
    fun addStoreHalfRow(row: JSONObject) {

        val idName = row.optString("id_name")


        val columns = row.optJSONArray("columns")?.apply {
            for (i in 0 until length()) {
                optJSONObject(i).apply {
                    if (!has("id_name")) {
                        put("id_name", idName)
                    }
                }
            }

        }?.let {
            ArrayList<OcoinStoreHalf>().apply {
                for (i in 0 until it.length()) {
                    add(Singleton.gson.fromJson(it.optJSONObject(i).toString(), OcoinStoreHalf::class.java))
                }
            }
        }

        columns?.let {
            getTplLayout(row)?.apply {
                OcoinRow1SnapHelper().attachToRecyclerView(this)
                layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
                adapter = OcoinStoreHalfRecyclerAdapter(requireActivity(), it, "Ocoin", row.optString("title"))
            }

        }
    }

    /**
     * Same steps as addStoreHalfRow, but the entries are parsed as OcoinStoreLarge and shown by
     * the large-store adapter.
     */
    fun addStoreLargeRow(row: JSONObject) {
        val idName = row.optString("id_name")


        val columns = row.optJSONArray("columns")?.apply {
            for (i in 0 until length()) {
                optJSONObject(i).apply {
                    if (!has("id_name")) {
                        put("id_name", idName)
                    }
                }
            }

        }?.let {
            ArrayList<OcoinStoreLarge>().apply {
                for (i in 0 until it.length()) {
                    add(Singleton.gson.fromJson(it.optJSONObject(i).toString(), OcoinStoreLarge::class.java))
                }
            }
        }

        columns?.let {
            getTplLayout(row)?.apply {
                OcoinRow1SnapHelper().attachToRecyclerView(this)
                layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
                adapter = OcoinStoreLargeRecyclerAdapter(requireActivity(), it, "Ocoin", row.optString("title"))
            }

        }
    }


    /**
     * moreUrl may still be null here if no load has succeeded yet.
     */
    fun openLearnMore() {
        GATool.sendEvent("Ocoin", "click", "了解Ocoin")

        GATool.sendEventG4("click_rewards_topbar", Bundle().apply {
            putString("rewards_topbar_name", "了解 Rewards")
        })

        WebViewTool.goWebView(requireActivity(), moreUrl)
    }

    /**
     * Requires the host activity to be NewMainActivity, because the cast is unchecked; the history
     * fragment is added through that activity.
     */
    fun openHistory() {
        GATool.sendEvent("Ocoin", "click", "明細紀錄")
        GATool.sendEventG4("click_rewards_topbar", Bundle().apply {
            putString("rewards_topbar_name", "明細紀錄")
        })
        (requireActivity() as NewMainActivity)?.addFragmentScaleBottom(OcoinHistoryFragment.newInstance())

    }


    /**
     * onFinished hides the loader and stops the refresh spinner, and onSuccess rebuilds the page.
     * Both check isAdded first because the response can arrive after the fragment is detached.
     */
    fun loadOcoinData() {


        NewAPI.getOcoinBasicData(activity, object : HttpListenerAdapter() {
            override fun onFinished() {
                super.onFinished()
                if (!isAdded) {
                    return
                }

                binding?.apply {
                    LoaderLayout.visibility = View.GONE
                    SwipeRefreshLayout.isRefreshing = false
                }

            }

            override fun onSuccess(jsonObject: JSONObject, log: String) {
                super.onSuccess(jsonObject, log)

                if (!isAdded) {
                    return
                }

                // All page updates below, including hideLanding, run only when
                // JsonTool.isJsonCode500 returns true for the response.
                if (JsonTool.isJsonCode500(jsonObject)) {

                    jsonObject.optJSONObject("data")?.apply {

                        // An empty intro array is skipped, so any intro previously stored in
                        // Singleton is kept.
                        optJSONArray("intro")?.takeIf { it.length() > 0 }?.apply {
                            Singleton.setIntro(this)
                        }


                        optJSONObject("ocoin")?.apply {


                            // return@apply leaves only this ocoin block; the rows below are still
                            // processed.
                            if (!isAdded) {
                                return@apply
                            }


                            binding?.apply {

                                // The tag holds the raw string, while the text shows the parsed
                                // number with a leading plus.
                                UserOcoinPool.tag = optString("ocoin_pool")
                                UserOcoinPool.text = String.format("+%s", SingletonTool.parseNumber(optString("ocoin_pool")))
                            }




                            moreUrl = optString("more_url")

                        }


                        // Content is emptied first so a refresh replaces the rows rather than
                        // appending to them. Each add*Row appends, so the on-screen order follows
                        // the array order.
                        optJSONArray("rows")?.apply {

                            binding?.apply {
                                Content?.removeAllViews()
                            }


                            for (i in 0 until length()) {
                                optJSONObject(i).apply {
                                    optString("tpl")?.let {

                                        // A tpl value not listed here is skipped silently;
                                        // "IMAGE_SQUARE" rows are built as mission rows.
                                        when (it) {
                                            "ITEM" -> addItemRow(this@apply)
                                            "BRAND_1" -> addBrand1Row(this@apply)
                                            "BRAND_2" -> addBrand2Row(this@apply)
                                            "IMAGE_SQUARE" -> addMissionRow(this@apply)
                                            "AD" -> addAdRow(this@apply)
                                            "STORE_LARGE" -> addStoreLargeRow(this@apply)
                                            "STORE_HALF" -> addStoreHalfRow(this@apply)
                                        }
                                    }
                                }
                            }
                        }
                    }


                    // The landing view is hidden only on this success path, not when the load
                    // fails.
                    if (activity != null) {
                        (activity as NewMainActivity?)?.hideLanding()
                    }

                }
            }
        })
    }


    /**
     * Binding must exist before the refresh and click wiring, and before EventBus registration,
     * because the handlers read binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        binding = PageMainOcoinBinding.inflate(inflater)
        OlisNumber.initViewGroupFromXML(binding?.root)


        initSwipeRefresh()
        bindClickListeners()

        resetState()

        EventBus.getDefault().register(this)

        return binding?.root
    }

    /**
     * Unregisters before clearing binding, so no event handler runs between the two steps.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        binding = null
        super.onDestroyView()
    }


    /**
     * Inflates the row template with Content as its parent for layout params but without attaching
     * it, adds it to Content explicitly, scales it with OlisNumber and returns the inner
     * RecyclerView for the caller to configure. Nested scrolling is turned off on that list. See
     * all logs the row's "param" and "list_target" values, then passes the whole row and its
     * list_target to OcoinClickTool.
     */
    fun getTplLayout(row: JSONObject): RecyclerView {

        val tpl = LayoutTplBinding.inflate(LayoutInflater.from(requireActivity()), binding?.Content, false).apply {
            Title.text = row.optString("title")
            RecyclerView.isNestedScrollingEnabled = false
            SeeAll.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    GATool.sendEvent("Ocoin", "click", "TopicAll - ${row.optString("param")}, ${row.optString("list_target")}")
                    OcoinClickTool.onClick(requireActivity(), row, row.optString("list_target"))

                }
            })
        }


        binding?.Content?.addView(
            tpl.root
        )


        OlisNumber.initViewGroupFromXML(tpl.root)

        return tpl.RecyclerView
    }


    /**
     * Parses the columns the same way as the other rows, but builds a ViewPager row instead of a
     * list. Its adapter uses childFragmentManager, and offscreenPageLimit 2 keeps two pages on
     * each side of the current one alive. The indicator is attached after the adapter is set.
     */
    fun addAdRow(row: JSONObject) {
        val idName = row.optString("id_name")
        val columns = row.optJSONArray("columns")?.apply {
            for (i in 0 until length()) {
                optJSONObject(i).apply {
                    if (!has("id_name")) {
                        put("id_name", idName)
                    }
                }
            }

        }?.let {
            ArrayList<OcoinAd>().apply {
                for (i in 0 until it.length()) {
                    add(Singleton.gson.fromJson(it.optJSONObject(i).toString(), OcoinAd::class.java))
                }
            }
        }

        columns?.let {
            LayoutOcoinAdBinding.inflate(LayoutInflater.from(activity), binding?.Content, false).apply {
                RoundKornerFrameLayout.setCornerRadius(OlisNumber.getPX(10f), CornerType.ALL)

                ViewPager.apply {
                    offscreenPageLimit = 2
                    adapter = OcoinAdPagerAdapter(childFragmentManager, this, it, "Ocoin")
                }

                ScrollingPagerIndicator.attachToPager(ViewPager)

            }.apply {

                // Added to Content first and scaled afterwards, in the same order getTplLayout
                // uses.
                binding?.Content?.addView(
                    this.root
                )

                OlisNumber.initViewGroupFromXML(this.root)
            }

        }

    }


    /**
     * Same steps as addMissionRow, but the entries are parsed as OcoinBrand and shown in a single
     * horizontal line.
     */
    fun addBrand1Row(row: JSONObject) {
        val idName = row.optString("id_name")

        val columns = row.optJSONArray("columns")?.apply {
            for (i in 0 until length()) {
                optJSONObject(i).apply {
                    if (!has("id_name")) {
                        put("id_name", idName)
                    }
                }
            }
        }?.let {
            ArrayList<OcoinBrand>().apply {
                for (i in 0 until it.length()) {
                    add(Singleton.gson.fromJson(it.optJSONObject(i).toString(), OcoinBrand::class.java))
                }
            }
        }

        columns?.let {
            getTplLayout(row)?.apply {
                OcoinRow1SnapHelper().attachToRecyclerView(this)
                layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
                adapter = OcoinBrand1RecyclerAdapter(requireActivity(), it, row.optString("title"))
            }

        }

    }


    /**
     * Uses the same OcoinBrand parsing as addBrand1Row, but a horizontal GridLayoutManager with
     * two spans lays items out in two rows filled column by column. For example, five brands sit
     * as (0,1), (2,3), (4) from left to right.
     */
    fun addBrand2Row(row: JSONObject) {

        val idName = row.optString("id_name")

        val columns = row.optJSONArray("columns")?.apply {
            for (i in 0 until length()) {
                optJSONObject(i).apply {
                    if (!has("id_name")) {
                        put("id_name", idName)
                    }
                }
            }

        }?.let {
            ArrayList<OcoinBrand>().apply {
                for (i in 0 until it.length()) {
                    add(Singleton.gson.fromJson(it.optJSONObject(i).toString(), OcoinBrand::class.java))
                }
            }
        }

        columns?.let {
            getTplLayout(row)?.apply {
                OcoinRow2SnapHelper().attachToRecyclerView(this)
                layoutManager = GridLayoutManager(requireActivity(), 2, RecyclerView.HORIZONTAL, false)
                adapter = OcoinBrand2RecyclerAdapter(requireActivity(), it, row.optString("title"))
            }

        }

    }


    /**
     * Darkens the status bar on every resume but starts a load only when the loading flag was
     * false. The isAdded check skips both if the fragment is detached.
     */
    override fun resume() {
        super.resume()

        if (!isAdded) {
            return
        }
        StatusBarTool.setStatusBarDark(activity)

        if (loading.compareAndSet(false, true)) {
            loadOcoinData()
        }

    }


    /**
     * Has an empty body; it is called from onCreateView and when a country is selected.
     */
    fun resetState() {
    }

}
