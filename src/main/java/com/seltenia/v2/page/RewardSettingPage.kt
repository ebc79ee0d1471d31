/*
 * Lists reward options for the user to pick from, built from a list, the current reward and a
 * confirmation message passed in the arguments. Tapping an option that is not already selected
 * opens a confirmation dialog; confirming sends NewAPI.setReward. A response with code 500 posts
 * SetRewardEvent and shows the server message, while code 495 shows the message and, when it is
 * dismissed, may open RewardSettingDetailFragment. update() refills the list given to the adapter
 * and redraws it.
 */
package com.seltenia.v2.page

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.seltenia.databinding.PageRewardSettingBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.adapter.recyclerAdapter.RewardSettingListRecyclerAdapter
import com.seltenia.v2.dialog.SelteniaAlertDialog
import com.seltenia.v2.event.SetRewardEvent
import com.seltenia.v2.fragment.RewardSettingDetailFragment
import com.seltenia.v2.model.RewardSettingList
import com.seltenia.v2.tool.weakRef
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class RewardSettingPage : Fragment() {

    /**
     * readList uses !!, so reading this throws if the "list" argument is missing.
     */
    private val list: ArrayList<RewardSettingList> by lazy { readList() }

    /**
     * Falls back to "-1" when the argument is absent.
     */
    private val reward : String by lazy { readReward() }

    /**
     * Falls back to an empty string when absent.
     */
    private val confirmMsg : String by lazy { readConfirmMsg() }

    private fun readConfirmMsg(): String {
        return arguments?.getString("confirmMsg")?:""
    }

    private fun readList(): ArrayList<RewardSettingList> {
        return arguments?.getParcelableArrayList("list")!!
    }

    private fun readReward() : String {
        return arguments?.getString("reward")?:"-1"
    }

    var binding: PageRewardSettingBinding? = null


    private fun onRewardSelected(list: RewardSettingList){
        // An option whose selected field is "1" is ignored. The escaped dollar sign matches a
        // literal "{$name}" placeholder; for example, "Switch to {$name}?" with name "Gold"
        // becomes "Switch to Gold?".
        if ("1" != list.selected) {
            SelteniaAlertDialog.showInstance(
                requireActivity(),
                confirmMsg.replace("{\$name}", list.name ?: ""),
                { confirmReward(list) },
                true
            )
        }
    }

    private fun confirmReward(list: RewardSettingList) {
        val reference = weakRef(requireActivity())
        NewAPI.setReward(requireActivity(), list._reward, object : HttpListenerAdapter() {
            override fun onSuccess(data: JSONObject, log: String) {
                super.onSuccess(data, log)
                // The response may arrive after the page is detached, so dialogs are shown only
                // while the fragment is added and the referenced activity still exists.
                if (isAdded && reference?.get() != null) {
                    // Responses matching neither code show nothing.
                    if (JsonTool.isJsonCode500(data)) {
                        EventBus.getDefault().post(SetRewardEvent())
                        SelteniaAlertDialog.showInstance(reference?.get() as Activity, data.optString("msg"), {
                            doNothing()
                        }, false)
                    } else if (JsonTool.isJsonCode495(data)) {
                        SelteniaAlertDialog.showInstance(reference?.get() as Activity, data.optString("msg"), {
                            openRewardDetail(data, reference, list, this@RewardSettingPage)
                        }, false)
                    }
                }
            }
        })
    }

    private fun openRewardDetail(data: JSONObject, reference: WeakReference<*>?, list: RewardSettingList, page: RewardSettingPage) {
        val dataObj = data.optJSONObject("data")
        // Opens nothing unless the response carries a data object with enterDetail true; the cast
        // requires the activity to be a NewMainActivity, and the !! throws if it is null.
        if (dataObj != null && dataObj.optBoolean("enterDetail")) {
            (reference?.get() as NewMainActivity?)!!.addFragmentScaleBottom(
                RewardSettingDetailFragment.newInstance(
                    list,
                    page.confirmMsg
                )
            )
        }
    }

    private fun doNothing() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; onCreateView's container argument is not passed.
        binding = PageRewardSettingBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OlisNumber.initViewGroupFromXML(view)
        binding?.RecyclerView?.apply {
            // The adapter gets the same list, current reward and message, and routes taps back to
            // onRewardSelected.
            layoutManager = OlisLayoutManager(activity)
            setNestedScrollingEnabled(false)
            adapter = RewardSettingListRecyclerAdapter(
                requireActivity(),
                list,
                confirmMsg,
                reward,
                ::onRewardSelected
            )
        }
    }

    /**
     * Mutates the list in place rather than replacing it. If called before the view exists,
     * binding is null and only the list changes.
     */
    fun update(newList: List<RewardSettingList>) {
        list.clear()
        list.addAll(newList)
        binding?.RecyclerView?.adapter?.notifyDataSetChanged()
    }

    companion object {
        fun newInstance(list: List<RewardSettingList>, reward: String, confirmMsg: String): RewardSettingPage =
            RewardSettingPage().apply {
                arguments = Bundle().apply {
                    // Wrapped in an ArrayList because the Bundle stores parcelable lists as
                    // ArrayList.
                    putParcelableArrayList("list", ArrayList(list))
                    putString("reward", reward)
                    putString("confirmMsg", confirmMsg)
                }
            }
    }
}
