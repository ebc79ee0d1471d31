/*
 * Supplies four brand pages to a pager. The fragments are built once in the constructor in a fixed
 * order (point, coupon, news, info) and handed out by position. Only the news page receives the
 * swipe-refresh layout.
 */
package com.seltenia.v2.adapter.pagerAdapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.seltenia.v2.page.BrandCouponPage
import com.seltenia.v2.page.BrandInfoPage
import com.seltenia.v2.page.BrandNewsPage
import com.seltenia.v2.page.BrandPointPage

class BrandPagerAdapter(fm: FragmentManager, mSwipeRefreshLayout: SwipeRefreshLayout) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val mPageList = ArrayList<Fragment>()

    init {
        mPageList.add(BrandPointPage())
        mPageList.add(BrandCouponPage())
        mPageList.add(BrandNewsPage.newInstance(mSwipeRefreshLayout))
        mPageList.add(BrandInfoPage())
    }

    override fun getCount(): Int {
        return mPageList.size
    }

    /**
     * The same stored instances are returned each time. Modulo wraps out-of-range positions, so
     * with 4 pages position 5 yields index 1.
     */
    override fun getItem(position: Int): Fragment {
        return mPageList[position % count]
    }
}
