/*
 * Supplies a ViewPager with one OcoinAdPage fragment per OcoinAd in the list, giving each page the
 * shared AutoViewPager and the gaCategory string. Pages are state-saved fragments, and only the
 * visible one is resumed.
 */
package com.seltenia.v2.adapter.pagerAdapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.seltenia.v2.model.OcoinAd
import com.seltenia.v2.page.OcoinAdPage
import com.santalu.autoviewpager.AutoViewPager

class OcoinAdPagerAdapter(fm: FragmentManager,
                          private val autoViewPager: AutoViewPager,
                          private val ocoinAdList: ArrayList<OcoinAd>,
                          private val gaCategory: String
) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return ocoinAdList.size
    }

    override fun getItem(position: Int): Fragment {
        // Within range the modulo keeps the index: with 3 ads, position 2 gives 2 % 3 = 2.
        return OcoinAdPage.newInstance(autoViewPager, ocoinAdList[position % count], gaCategory)
    }
}
