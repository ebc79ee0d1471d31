package com.seltenia.v2.page

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.R
import com.seltenia.databinding.PageBrandListBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.event.GoAndRefreshSelteniaEvent
import com.seltenia.v2.event.MainSelteniaTopOverlayEvent
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.model.BrandList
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
 * Brand wall, the third sub-tab of the member tab (MainSelteniaPagerAdapter position 2).
 *
 * Loads `seltenia/brandList` (NewAPI.getBrandList). Its `data` is read as an object holding one
 * array of BrandList rows per group: `invited` (VIP invitations, a tap opens the invitation),
 * `liked` (favourites), `hided` (hidden membership cards) and `others`. Each non-empty group gets
 * a title row, in that order, and BrandListRecyclerAdapter draws them.
 *
 * Like CouponPage, the first load waits for the page's first resume() (the pager calls it when
 * the tab is selected). Pull to refresh and GoAndRefreshSelteniaEvent (favourite added/removed,
 * VIP accepted) reload it.
 */
class BrandListPage : SelteniaFragment() {

    companion object {
        /** Response key, row type and the title shown above the group. */
        private val GROUPS = listOf(
            Triple("invited", BrandListType.Invited, R.string.brand_list_invited),
            Triple("liked", BrandListType.Liked, R.string.brand_list_liked),
            Triple("hided", BrandListType.Hided, R.string.brand_list_hided),
            Triple("others", BrandListType.Others, R.string.brand_list_others),
        )
    }

    private var binding: PageBrandListBinding? = null

    /** The rows shown: a title row before each non-empty group. */
    private var brandList = ArrayList<BrandList>()

    private val loading = AtomicBoolean(false)
    private val firstLoadStarted = AtomicBoolean(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PageBrandListBinding.inflate(inflater, container, false)
        binding?.root?.let { OlisNumber.initViewGroupFromXML(it) }
        initLayout()
        EventBus.getDefault().register(this)
        return binding?.root
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        binding = null
        super.onDestroyView()
    }

    override fun resume() {
        super.resume()
        // Posted, as CouponPage does, so the load starts after the page change has settled.
        Handler(Looper.getMainLooper()).post {
            if (isAdded && binding != null && firstLoadStarted.compareAndSet(false, true)) {
                loadBrands()
            }
        }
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
            setOnRefreshListener { loadBrands() }
        }

        binding.RecyclerView.apply {
            layoutManager = OlisLayoutManager(activity)
            if (brandList.isNotEmpty()) adapter = BrandListRecyclerAdapter(activity, brandList)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    EventBus.getDefault().post(MainSelteniaTopOverlayEvent(recyclerView.computeVerticalScrollOffset() > 0))
                }
            })
        }
    }

    fun loadBrands() {
        if (!loading.compareAndSet(false, true)) return
        binding?.SwipeRefreshLayout?.isRefreshing = true

        NewAPI.getBrandList(activity, object : HttpListenerAdapter() {
            override fun onFinished() {
                super.onFinished()
                loading.set(false)
                if (isAdded) {
                    binding?.SwipeRefreshLayout?.isRefreshing = false
                }
            }

            override fun onSuccess(jsonObject: JSONObject?, log: String?) {
                super.onSuccess(jsonObject, log)
                if (!isAdded) return
                if (!JsonTool.isJsonCode500(jsonObject)) return
                val data = jsonObject?.optJSONObject("data") ?: return

                val list = ArrayList<BrandList>()
                for ((key, type, title) in GROUPS) {
                    val array = data.optJSONArray(key) ?: continue
                    val rows = parseRows(array, type)
                    if (rows.isEmpty()) continue
                    list.add(BrandList(getString(title)))
                    list.addAll(rows)
                }
                brandList = list

                // BrandListRecyclerAdapter uses the position as view type and builds each holder
                // for that row, so a new list gets a new adapter (the old one keeps its own list).
                binding?.RecyclerView?.adapter = BrandListRecyclerAdapter(activity, list)
            }
        })
    }

    private fun parseRows(array: JSONArray, type: BrandListType): List<BrandList> {
        val rows = ArrayList<BrandList>()
        for (i in 0 until array.length()) {
            val json = array.optJSONObject(i) ?: continue
            rows.add(BrandList(text(json, "name")).apply {
                isTitle = false
                _brand = text(json, "_brand")
                _seltenia = text(json, "_seltenia")
                image_logo = text(json, "image_logo")
                _vip = text(json, "_vip")
                vip_check = text(json, "vip_check")
                enable = text(json, "enable")
                distance = text(json, "distance")
                setBrandListType(type)
            })
        }
        return rows
    }

    /** The value as text, or null when absent or JSON null. */
    private fun text(json: JSONObject, key: String): String? =
        if (json.isNull(key)) null else json.optString(key)

    @Subscribe
    fun onEventMainThread(event: GoAndRefreshSelteniaEvent) {
        if (!isAdded) return
        // A page never shown yet loads on its first resume anyway.
        if (firstLoadStarted.get()) {
            loadBrands()
        }
    }
}
