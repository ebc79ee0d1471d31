/*
 * Supplies four fixed brand pages to a pager, building each page once when the adapter is created.
 * Only the news page receives the shared SwipeRefreshLayout. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
 * resumes only the page on screen.
 */
package com.seltenia.fragment.brand.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.seltenia.fragment.brand.page.BrandCouponPage
import com.seltenia.fragment.brand.page.BrandInfoPage
import com.seltenia.fragment.brand.page.BrandNewsPage
import com.seltenia.fragment.brand.page.BrandPointPage

class BrandPagerAdapter(fm: FragmentManager, mSwipeRefreshLayout: SwipeRefreshLayout) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val pages = ArrayList<Fragment>()

    init {
        // The order of these adds sets the tab positions: 0 point, 1 coupon, 2 news, 3 info.
        pages.add(BrandPointPage())
        pages.add(BrandCouponPage())
        pages.add(BrandNewsPage.newInstance(mSwipeRefreshLayout))
        pages.add(BrandInfoPage())
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun getItem(position : Int): Fragment {
        // The position wraps by the page count, so with four pages position 5 returns the coupon
        // page.
        return pages[position % count]
    }
}
