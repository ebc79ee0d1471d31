/*
 * Callable that applies a chosen reward: invoking it sends the item's _reward through
 * NewAPI.setReward, with a SetRewardListener that holds the fragment and a weak reference to the
 * activity at that moment.
 */
package com.seltenia.v2.fragment

import android.app.Activity
import com.seltenia.v2.NewAPI
import com.seltenia.v2.model.RewordSettingList
import java.lang.ref.WeakReference

class ApplyRewardAction(
    private val fragment: RewordSettingFragment,
    private val list: RewordSettingList
) : () -> Unit {

    private fun applyReward() {
        val reference = WeakReference<Activity?>(fragment.activity)
        NewAPI.setReward(fragment.activity, list._reward, SetRewardListener(fragment, reference))
    }

    override fun invoke() {
        applyReward()
    }
}
