/*
 * Builds the point card list for one point list: it fetches the user's card and turns it into an
 * ordered list of row types for a RecyclerView. Construction registers the object on EventBus and
 * calls init, which sets the layout manager and loads once. When a load is accepted, the response
 * is stored in point, and GetPointCardEvent, an optional RefreshBrandPointBarcodeDoneEvent and
 * BrandLoadDoneEvent are posted before the adapter is rebuilt. With no point list, only EMPTY and
 * SPACE rows are shown and a BrandLoadDoneEvent with no point is posted. The owner must unregister
 * the object from EventBus when its view goes away.
 */
package com.seltenia.fragment.brand.point

import androidx.fragment.app.Fragment
import com.seltenia.databinding.LayoutPointListBinding
import com.seltenia.fragment.brand.adapter.BrandPointMainRecyclerAdapter
import com.seltenia.v2.NewAPI
import com.seltenia.v2.event.BrandLoadDoneEvent
import com.seltenia.v2.event.GetPointCardEvent
import com.seltenia.v2.event.RefreshBrandPointBarcodeDoneEvent
import com.seltenia.v2.event.RefreshBrandPointBarcodeEvent
import com.seltenia.v2.model.BrandSub
import com.seltenia.v2.model.Seltenia
import com.seltenia.v2.model.Point
import com.seltenia.v2.model.PointList
import com.seltenia.v2.tool.Singleton
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.java_tool.Tool.JsonTool

/**
 * Registers itself on EventBus during construction and never unregisters itself, so the owner must
 * call unregister.
 */
class BrandPointListModel(
    val parent : Fragment, val binding : LayoutPointListBinding,
    val seltenia : Seltenia, val _brandToken : String,
    val pointList : PointList?, val brandSubList : ArrayList<BrandSub>,
    private val isPointCardFragment : Boolean = false,
) {
    /**
     * Shared by loadPoints and updateRecyclerItems; it keeps the last accepted response when a
     * later one is rejected by the check in onSuccess.
     */
    var point : Point? = null

    init {
        EventBus.getDefault().register(this)
        init()
    }

    @Subscribe
    fun onEventMainThread(event: RefreshBrandPointBarcodeEvent) {
        // requireActivity throws when the fragment is not attached, so barcode refreshes are
        // ignored while it is detached.
        if(parent.isAdded) {
            loadPoints(true)
        }
    }

    fun loadPoints(refreshBarcode : Boolean) {
        if(pointList != null) {
            NewAPI.GetUsersPointCard(
                parent.requireActivity(), seltenia.bidx, pointList.token,
                object : HttpListenerAdapter() {
                    // Reads point whenever it runs, and posts nothing if point, its card or the
                    // card's point is null.
                    override fun onFinished() {
                        super.onFinished()
                        point?.card?.point?.let {
                            EventBus.getDefault().post(BrandLoadDoneEvent(it))
                        }
                    }

                    override fun onSuccess(json: JSONObject, log: String?) {
                        super.onSuccess(json, log)
                        // A response is used only if JsonTool.isJsonCode500 accepts it and the
                        // fragment is still added; otherwise point and the adapter stay as they
                        // were.
                        if(JsonTool.isJsonCode500(json) && parent.isAdded) {
                            point = json.optJSONObject("data")?.let { Singleton.gson.fromJson(it.toString(), Point::class.java) }
                            point?.let {
                                if(it.ocoin != null) {
                                    // The brand token is copied onto the ocoin entry, so the
                                    // adapter gets it along with point.
                                    it.ocoin?._brand = _brandToken
                                }
                            }
                            // The flag is false when point or its card is null, which hides the
                            // transfer button in PointCardFragment.
                            EventBus.getDefault().post(GetPointCardEvent(point?.card?.transfer_enable == true))
                            // This is true only on the barcode refresh path; the initial load from
                            // init passes false.
                            if(refreshBarcode) {
                                EventBus.getDefault().post(RefreshBrandPointBarcodeDoneEvent(point?.gift))
                            }

                            updateRecyclerItems()
                        }
                    }
                }
            )
        } else {
            // Without a point list only an empty placeholder is shown
            val recyclerItems = ArrayList<Pair<BrandPointMainRecyclerAdapter.TYPE, List<*>?>>()
            recyclerItems.add(Pair(BrandPointMainRecyclerAdapter.TYPE.EMPTY, null))
            recyclerItems.add(Pair(BrandPointMainRecyclerAdapter.TYPE.SPACE, null))
            binding.RecyclerView.adapter = BrandPointMainRecyclerAdapter(
                parent.requireActivity(), seltenia.bid, null, null, brandSubList, recyclerItems
            )
            EventBus.getDefault().post(BrandLoadDoneEvent())
        }
    }

    fun updateRecyclerItems() {
        // If either is null, the adapter set earlier stays in place.
        if(pointList != null && point != null) {
            val recyclerItems = ArrayList<Pair<BrandPointMainRecyclerAdapter.TYPE, List<*>?>>()
            if(point?.card?.content != null) {
                recyclerItems.add(Pair(BrandPointMainRecyclerAdapter.TYPE.INFO, null))
            }
            if(point?.card?.transfer_enable == true && !isPointCardFragment) {
                recyclerItems.add(Pair(BrandPointMainRecyclerAdapter.TYPE.TRANSFER, null))
            }
            if(point?.expire != null) {
                recyclerItems.add(Pair(BrandPointMainRecyclerAdapter.TYPE.EXPIRE, null))
            }
            // Badges get a row only for milestone lists that have at least one badge.
            if(pointList.isMILESTONE() && !point?.badges.isNullOrEmpty()) {
                recyclerItems.add(Pair(BrandPointMainRecyclerAdapter.TYPE.BADGE, point?.badges))
            }
            // The empty list replaces a null gift, so the adapter later gets a non-null list.
            if(point?.gift == null) {
                point?.gift = ArrayList()
            }
            // Gift section is shown when there is an ocoin entry or at least one gift
            if(point?.ocoin != null || !point?.gift.isNullOrEmpty() ) {
                recyclerItems.add(Pair(BrandPointMainRecyclerAdapter.TYPE.GIFT, null))
                // Milestone lists show only the GIFT header. For example, a non-milestone list
                // with ocoin and two gifts gives GIFT, GIFT_ITEM_OCOIN, GIFT_ITEM, GIFT_ITEM.
                if(!pointList.isMILESTONE()) {
                    if(point?.ocoin != null) {
                        recyclerItems.add(Pair(BrandPointMainRecyclerAdapter.TYPE.GIFT_ITEM_OCOIN, null))
                    }
                    point?.gift?.forEach {
                        recyclerItems.add(Pair(BrandPointMainRecyclerAdapter.TYPE.GIFT_ITEM, arrayListOf(it)))
                    }
                }
            }

            if(!point?.record.isNullOrEmpty()) {
                recyclerItems.add(Pair(BrandPointMainRecyclerAdapter.TYPE.RECORD, null))
            }
            // SPACE is always the last row.
            recyclerItems.add(Pair(BrandPointMainRecyclerAdapter.TYPE.SPACE, null))

            binding.RecyclerView.adapter = BrandPointMainRecyclerAdapter(
                parent.requireActivity(), seltenia.bid, point, pointList, brandSubList, recyclerItems
            )
        }
    }

    fun initLayoutManager() {
        binding.RecyclerView.layoutManager = OlisLayoutManager(parent.requireActivity())
    }

    /**
     * The layout manager is set before loadPoints can assign an adapter. This is also called again
     * from outside to reload, which replaces the layout manager each time.
     */
    fun init() {
        initLayoutManager()
        loadPoints(false)
    }
}
