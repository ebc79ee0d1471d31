/*
 * Shows a brand's sub-brands and coupons in one recycler view, rebuilt whenever an
 * InitBrandCouponEvent arrives on the default EventBus. The page inflates and lays out its view
 * first, registers for events in onViewCreated and unregisters in onDestroyView. Each event
 * becomes a list of typed rows: sub-brands first, then either a spacer followed by one row per
 * coupon, or a single empty row.
 */
package com.seltenia.fragment.brand.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltenia.databinding.PageBrandCouponBinding
import com.seltenia.fragment.brand.adapter.BrandCouponMainRecyclerAdapter
import com.seltenia.v2.event.InitBrandCouponEvent
import com.seltenia.v2.fragment.SelteniaFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.olis_number.OlisNumber

class BrandCouponPage  : SelteniaFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the safe calls below make a late event
     * do nothing.
     */
    private var pageBinding: PageBrandCouponBinding? = null

    //region Overrides Fragment
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        pageBinding = PageBrandCouponBinding.inflate(inflater)
        return pageBinding?.root
    }


    override fun onDestroyView() {
        // Unregistering before the binding is cleared keeps further events from reaching a
        // destroyed view.
        EventBus.getDefault().unregister(this)
        pageBinding = null
        super.onDestroyView()
    }
    //endregion


    @Subscribe
    fun onEventMainThread(event: InitBrandCouponEvent) {
        pageBinding?.apply {
            // For example, three coupons give a sub-brand row, a space row and three coupon rows,
            // five rows in all.
            val list = ArrayList<Pair<BrandCouponMainRecyclerAdapter.TYPE, List<Any>?>>()
            list.add(
                Pair(
                    BrandCouponMainRecyclerAdapter.TYPE.SUB_BRAND,
                    event.mBrandSubList
                )
            )
            if (event.mCouponList.isNotEmpty()) {
                list.add(Pair(BrandCouponMainRecyclerAdapter.TYPE.SPACE, null))
                // Usable coupons first, then expired, used or sent ones; each group sorted by end time
                (event.mCouponList.filter { (!it.isExpire && !it.isUsed && !it.isSent) }
                    .sortedBy { it.end_time }
                        + event.mCouponList.filter { (it.isExpire || it.isUsed || it.isSent) }
                    .sortedBy { it.end_time })
                    .forEach {
                        // Each coupon is wrapped in its own one-item list, giving the adapter one
                        // row per coupon.
                        list.add(Pair(BrandCouponMainRecyclerAdapter.TYPE.COUPON, arrayListOf(it)))
                    }
            } else {
                list.add(Pair(BrandCouponMainRecyclerAdapter.TYPE.EMPTY, null))
            }

            // Every event replaces the adapter; the unsorted coupon list is passed alongside the
            // rows.
            CouponRecyclerView.adapter =
                BrandCouponMainRecyclerAdapter(requireActivity(), list, event.mCouponList)

        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageBinding?.apply {
            OlisNumber.initViewGroupFromXML(root)
            CouponRecyclerView.layoutManager = OlisLayoutManager(requireActivity())
        }
        // Registration comes after the layout manager is set, so an incoming event can attach its
        // adapter at once.
        EventBus.getDefault().register(this)

    }

}
