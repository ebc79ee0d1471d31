package com.seltenia.v2.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.databinding.PageSelteniaBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.adapter.recyclerAdapter.SelteniaRecyclerAdapter
import com.seltenia.v2.event.AfterRedeemEvent
import com.seltenia.v2.event.DeepLinkGoTabEvent
import com.seltenia.v2.event.GoAndRefreshSelteniaEvent
import com.seltenia.v2.event.MainSelteniaTopOverlayEvent
import com.seltenia.v2.event.SelteniaSearchEvent
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.tool.AdInserter
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.convertToList
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

/**
 * Member cards, the first sub-tab of the member tab (MainSelteniaPagerAdapter position 0).
 *
 * Loads `user/selteniaList` (NewAPI.getUserSelteniaList). Its `data` is read as either an array of
 * rows or an object with the rows in `list` (or `seltenia`) and optional `adSlots`. A row with an
 * `idx` is a member card, a row without one is a banner (`text`, `image`, `more_url`,
 * `page_data`); ad slots are merged in as `cellType = "ad"` cells by AdInserter, the same way the
 * notice list does. SelteniaRecyclerAdapter draws all three.
 *
 * The search box of MainSelteniaPage posts SelteniaSearchEvent: a non-empty text shows only the
 * cards whose name (or description) contains it, without banners and ads. Pull to refresh,
 * GoAndRefreshSelteniaEvent (card added/removed, VIP accepted) and AfterRedeemEvent (points or
 * coupons changed) reload the list. With no cards at all, Empty and its Explore button (to the
 * Explore tab) are shown.
 */
class SelteniaPage : SelteniaFragment() {

    private var binding: PageSelteniaBinding? = null

    /** The rows as the server sent them: cards and banners, no ads. */
    private val rows = ArrayList<Map<String, Any>>()

    private val adSlots = ArrayList<Map<String, Any>>()

    /** What the adapter shows: rows with ads merged in, or the search result. */
    private val displayItems = ArrayList<Map<String, Any?>>()

    private var searchText = ""

    private val loading = AtomicBoolean(false)
    private val firstLoadStarted = AtomicBoolean(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PageSelteniaBinding.inflate(inflater, container, false)
        binding?.root?.let { OlisNumber.initViewGroupFromXML(it) }
        initLayout()
        EventBus.getDefault().register(this)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager never calls resume() for its first page, so the first load starts here.
        loadFirst()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        binding = null
        super.onDestroyView()
    }

    override fun resume() {
        super.resume()
        loadFirst()
    }

    private fun initLayout() {
        val binding = binding ?: return

        binding.SwipeRefreshLayout.apply {
            setProgressViewOffset(false, OlisNumber.getPX(17f), OlisNumber.getPX(67f))
            setColorSchemeResources(
                android.R.color.holo_red_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light
            )
            setOnRefreshListener { loadList() }
        }

        binding.RecyclerView.apply {
            layoutManager = OlisLayoutManager(activity)
            adapter = SelteniaRecyclerAdapter(requireActivity(), displayItems)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Same as CouponPage: the member tab darkens its top while the list is
                    // scrolled away from the top.
                    EventBus.getDefault().post(MainSelteniaTopOverlayEvent(recyclerView.computeVerticalScrollOffset() > 0))
                }
            })
        }

        binding.Empty.visibility = View.GONE
        binding.SearchEmpty.visibility = View.GONE
        binding.Explore.setOnClickListener { Explore() }
    }

    private fun loadFirst() {
        if (!isAdded || binding == null) return
        if (firstLoadStarted.compareAndSet(false, true)) {
            loadList()
        }
    }

    fun loadList() {
        if (!loading.compareAndSet(false, true)) return
        binding?.SwipeRefreshLayout?.isRefreshing = true

        NewAPI.getUserSelteniaList(activity, object : HttpListenerAdapter() {
            override fun onFinished() {
                super.onFinished()
                loading.set(false)
                if (isAdded) {
                    binding?.SwipeRefreshLayout?.isRefreshing = false
                }
            }

            override fun onSuccess(jsonObject: JSONObject?, log: String?) {
                super.onSuccess(jsonObject, log)
                if (!isAdded || jsonObject == null) return
                if (!JsonTool.isJsonCode500(jsonObject)) return

                val data = jsonObject.opt("data")
                val rowsJson: JSONArray? = when (data) {
                    is JSONArray -> data
                    is JSONObject -> data.optJSONArray("list") ?: data.optJSONArray("seltenia")
                    else -> null
                }

                rows.clear()
                if (rowsJson != null) {
                    for (i in 0 until rowsJson.length()) {
                        rowsJson.optJSONObject(i)?.let { rows.add(toMap(it)) }
                    }
                }

                adSlots.clear()
                (data as? JSONObject)?.optJSONArray("adSlots")?.let { adSlots.addAll(it.convertToList()) }

                // Kept for other screens that want the member's cards.
                Singleton.mSelteniaList.clear()
                Singleton.mSelteniaList.addAll(rows)

                showList()
            }
        })
    }

    /**
     * Rebuilds displayItems from rows for the current search text and updates Empty/SearchEmpty.
     */
    private fun showList() {
        val binding = binding ?: return

        displayItems.clear()
        val keyword = searchText.trim()
        if (keyword.isEmpty()) {
            val merged: MutableList<MutableMap<String, Any>> = rows.mapTo(ArrayList()) { it.toMutableMap() }
            AdInserter.insertGADInDatas(merged, adSlots)
            displayItems.addAll(merged)
        } else {
            rows.filterTo(displayItems) { isCard(it) && matches(it, keyword) }
        }
        binding.RecyclerView.adapter?.notifyDataSetChanged()

        val hasCards = rows.any { isCard(it) }
        binding.Empty.visibility = if (!hasCards && keyword.isEmpty()) View.VISIBLE else View.GONE
        binding.SearchEmpty.visibility = if (keyword.isNotEmpty() && displayItems.isEmpty()) View.VISIBLE else View.GONE
    }

    /** The adapter's own rule: a row without idx is a banner. */
    private fun isCard(row: Map<String, Any?>) = row["idx"] != null

    private fun matches(row: Map<String, Any?>, keyword: String): Boolean {
        val key = keyword.lowercase(Locale.getDefault())
        return listOf("name", "desc").any { field ->
            row[field]?.toString()?.lowercase(Locale.getDefault())?.contains(key) == true
        }
    }

    /**
     * JSON object to map, keeping the JSON value types (an int stays an Integer, so a card's
     * `point` of 120 reaches the Seltenia model as "120", not "120.0"); nulls are dropped.
     */
    private fun toMap(json: JSONObject): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            toValue(json.opt(key))?.let { map[key] = it }
        }
        return map
    }

    private fun toValue(value: Any?): Any? = when (value) {
        null, JSONObject.NULL -> null
        is JSONObject -> toMap(value)
        is JSONArray -> (0 until value.length()).mapNotNull { toValue(value.opt(it)) }
        else -> value
    }

    /** Explore: no cards yet, go and find brands on the Explore tab. */
    fun Explore() {
        EventBus.getDefault().post(DeepLinkGoTabEvent(0))
    }

    @Subscribe
    fun onEventMainThread(event: SelteniaSearchEvent) {
        if (!isAdded) return
        searchText = event.search
        showList()
    }

    @Subscribe
    fun onEventMainThread(event: GoAndRefreshSelteniaEvent) {
        if (!isAdded) return
        loadList()
    }

    @Subscribe
    fun onEventMainThread(event: AfterRedeemEvent) {
        if (!isAdded) return
        loadList()
    }
}
