/*
 * Supplies the pager's pages, with one RewardSettingPage for each entry in Singleton.countryList,
 * each holding only the rewards whose country matches. The pages are built once, when first used,
 * from the list as it is then. Later data goes through update, which refilters and pushes the new
 * rows into those same page objects instead of creating new ones.
 */
package com.seltenia.v2.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.seltenia.v2.model.RewardSettingList
import com.seltenia.v2.page.RewardSettingPage
import com.seltenia.v2.tool.Singleton

class ViewPagerAdapter(activity: FragmentActivity, val list: List<RewardSettingList>, private val reward:String, private val confirmMsg:String):
    FragmentStateAdapter(activity) {
    /**
     * Built on first access, from the list's contents at that moment.
     */
    private val pages: ArrayList<RewardSettingPage> by lazy { list() }

    private fun list(): ArrayList<RewardSettingPage> {
        return ArrayList<RewardSettingPage>().apply {
            // A country with no rewards still gets a page, with an empty list.
            Singleton.countryList.forEach { country ->
                ArrayList<RewardSettingList>().also { list ->
                    for (rewardSetting in this@ViewPagerAdapter.list) {
                        if (rewardSetting.country == country.country)
                            list.add(rewardSetting)
                    }
                }.let { list ->
                    add(RewardSettingPage.newInstance(list, reward, confirmMsg))
                }
            }
        }
    }
    override fun createFragment(position: Int): Fragment {
        // Positions stay below itemCount, so the modulo leaves the index unchanged.
        return pages[position % itemCount]
    }

    override fun getItemCount(): Int {
        // The count follows countryList, not the number of reward rows.
        return Singleton.countryList.size
    }

    /**
     * Matches pages by index. For example, with countryList [A, B, C] and rows only for A and B,
     * page 2 receives an empty list.
     */
    fun update(list: ArrayList<RewardSettingList>) {
        Singleton.countryList.forEachIndexed { position, country ->
            pages[position].update(list.filter { it.country == country.country }.let { ArrayList(it) })
        }
    }
}
