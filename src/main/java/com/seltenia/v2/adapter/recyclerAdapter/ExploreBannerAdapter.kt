/*
 * Supplies ViewPager2 with one ExploreBannerPage per ad map, all created up front in init, so
 * createFragment returns the existing instance for a position instead of building a new one.
 */
package com.seltenia.v2.adapter.recyclerAdapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ExploreBannerAdapter(fragment: Fragment, val adList: List<Map<String, Any?>>): FragmentStateAdapter(fragment)
{
    val list: ArrayList<ExploreBannerPage> = ArrayList()

    init
    {
        adList.forEachIndexed { i, obj -> list.add(ExploreBannerPage.newInstance(i, obj)) }
    }

    override fun createFragment(position: Int): Fragment
    {
        return list[position % itemCount]
    }

    override fun getItemCount(): Int
    {
        return list.size
    }
}
