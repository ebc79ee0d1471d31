/*
 * Shows reward settings loaded from the server and lets the user pick one. The view is inflated in
 * onCreateView and set up in onViewCreated. Each call to resume starts a fetch unless one is still
 * pending, and a successful response refills rewardSettingList and installs a new adapter. Picking
 * an unselected item opens a confirmation dialog whose callback is ApplyRewardAction; its listener
 * then fetches the list again. A SetRewordEvent on EventBus clears the pending flag, so a later
 * resume can fetch again.
 */
package com.seltenia.v2.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import com.seltenia.databinding.FragmentRewordSettingBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.adapter.recyclerAdapter.RewordSettingListRecyclerAdapter
import com.seltenia.v2.dialog.SelteniaAlertDialog
import com.seltenia.v2.event.SetRewordEvent
import com.seltenia.v2.model.RewordSettingList
import com.seltenia.v2.tool.Singleton
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class RewordSettingFragment : SelteniaFragment() {

    /**
     * Set in onCreate and passed to each new adapter. It is reset to "-1" after the first list is
     * shown, so only the first successful load sees the value given to newInstance.
     */
    private lateinit var reward: String

    /**
     * Resolved on first access. It falls back to an empty id when there are no arguments or no
     * key, and the fetch treats that as no deep link.
     */
    private val deepLinkId: String by lazy {
        arguments?.getString("deepLinkId", "") ?: ""
    }

    // Set once the deep link has been handled, so later loads do not open it again.
    private var deepLinkHandled = false


    /**
     * One list instance is kept for the fragment's lifetime. Each successful response clears and
     * refills it, and every adapter receives this same instance.
     */
    private val rewardSettingList = arrayListOf<RewordSettingList>()
    // Set while a settings request is pending; cleared again by SetRewordEvent
    private val requesting = AtomicBoolean(false)
    /**
     * Null before onCreateView and after onDestroyView. Callbacks go through binding?., so a
     * response that arrives after the view is gone changes nothing.
     */
    private var binding: FragmentRewordSettingBinding? = null
    private fun onCloseClicked(view: View) {
        close()
    }

    companion object {
        /**
         * Only reward is stored, so deepLinkId resolves empty and no detail page opens after
         * loading.
         */
        fun newInstance(reward: String) : RewordSettingFragment {
            val fragment = RewordSettingFragment()
            val bundle = Bundle()
            bundle.putString("reward", reward)
            fragment.arguments = bundle

            return fragment
        }

        fun newInstance(reward: String, deepLinkId: String) : RewordSettingFragment {
            val fragment = RewordSettingFragment()
            val bundle = Bundle()
            bundle.putString("reward", reward)
            bundle.putString("deepLinkId", deepLinkId)
            fragment.arguments = bundle

            return fragment
        }
    }

    private fun bindCloseButton() {
        binding?.Close?.setOnClickListener {
            onCloseClicked(it)
        }
    }

    private fun initLayout() {
        binding?.let {
            val hintTextView = it.Hint
            val spannable = SpannableString("\u5f9e\u4e0b\u65b9\u9078\u64c7\u4f60\u60f3\u8981\u7684\u56de\u994b\u734e\u52f5\uff0c\u5230 Seltenia \u7279\u7d04\u5e97\u5bb6\u6d88\u8cbb\u6642\uff0c\u7d50\u5e33\u5831\u624b\u6a5f\u865f\u78bc\u5c31\u80fd\u8f15\u9b06\u8cfa\u53d6\u56de\u994b\u3002")
            val color = "#FFF6F400"

            // Colors the last 16 characters of the text above. Editing that text shifts which
            // characters are highlighted, and text shorter than 16 characters would give a
            // negative start.
            spannable.setSpan(
                RewordSettingForegroundSpan(Color.parseColor(color)),
                spannable.length - 16,
                spannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            hintTextView.text = spannable
            hintTextView.movementMethod = LinkMovementMethod.getInstance()

            val recyclerView = it.RecyclerView

            recyclerView.layoutManager = OlisLayoutManager(activity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // "-1" is used when there are no arguments or no reward key.
        reward = arguments?.getString("reward", "-1") ?: "-1"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRewordSettingBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Pairs with the register call in onViewCreated, so each view gets one registration.
        // EventBus throws if the same subscriber is registered twice, which would happen when the
        // view is created again without this call.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        // Cleared after super so later callbacks find no view.
        binding = null
    }

    @Subscribe
    fun onEventMainThread(event: SetRewordEvent) {
        // Lets the next resume pass compareAndSet and fetch again.
        requesting.set(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ButterKnife.bind(this, view)

        OlisNumber.initViewGroupFromXML(view)

        EventBus.getDefault().register(this)

        initLayout()

        bindCloseButton()
    }

    /**
     * Only a resume that finds requesting false starts a fetch. For example, two resumes with no
     * SetRewordEvent between them give one fetch, because fetchRewardSettings never clears the
     * flag itself.
     */
    override fun resume() {
        super.resume()
        if (requesting.compareAndSet(false, true)) {
            fetchRewardSettings()
        }
    }

    fun close() {
        requireActivity().onBackPressed()
    }

    /**
     * Public because SetRewardListener calls it after a reward is applied. That path does not
     * check or set requesting.
     */
    fun fetchRewardSettings() {

        NewAPI.rewardSetting(activity,  object : HttpListenerAdapter() {
            override fun onSuccess(jsonObject: JSONObject?, log: String?) {
                super.onSuccess(jsonObject, log)
                // The response is handled only while the fragment is added and
                // JsonTool.isJsonCode500 accepts it. A missing data object or rows array also
                // leaves the list and adapter unchanged.
                if (isAdded && JsonTool.isJsonCode500(jsonObject)) {
                    binding?.let { binding ->
                        jsonObject?.optJSONObject("data")?.let { dataObject ->
                            val confirmMsg = dataObject.optString("confirm_msg")

                            dataObject.optJSONArray("rows")?.let { rows ->
                                rewardSettingList.clear()
                                // Each row is turned back into a string and parsed by Gson into a
                                // RewordSettingList, keeping the server's order.
                                rewardSettingList.addAll((0 until rows.length()).map { i ->
                                    val obj: JSONObject = rows.optJSONObject(i)
                                    Singleton.gson.fromJson(
                                        obj.toString(),
                                        RewordSettingList::class.java
                                    )
                                })

                                if (isAdded) {
                                    binding.Hint.visibility = View.VISIBLE
                                    binding.RecyclerView.adapter = RewordSettingListRecyclerAdapter(
                                        activity,
                                        rewardSettingList,
                                        confirmMsg,
                                        reward,
                                        RewordSettingListRecyclerAdapter.OnCheckListener { list ->
                                            if ("1" != list!!.selected) {
                                                // Items whose selected is not "1" get a dialog, and
                                                // already-selected items do nothing. "{$name}" in
                                                // confirm_msg is replaced by the item's name: "Use
                                                // {$name}?" with name "A" becomes "Use A?", and a
                                                // null name leaves an empty gap.
                                                SelteniaAlertDialog.showInstance(
                                                    activity,
                                                    confirmMsg.replace("{\$name}", list.name ?: ""),
                                                    ApplyRewardAction(this@RewordSettingFragment, list),
                                                    true
                                                )
                                            }
                                        }
                                    )

                                    // Open the detail page of the item requested by the deep link
                                    if (deepLinkId != "" && !deepLinkHandled) {
                                        // Set before the lookup, so an id that matches no row is
                                        // not tried again on later fetches.
                                        deepLinkHandled = true
                                        val deepLinkItem = rewardSettingList.find { deepLinkId == it.id }

                                        if (deepLinkItem != null) {
                                            (activity as NewMainActivity).addFragmentScaleBottom(
                                                RewordSettingDetailFragment.newInstance(
                                                    deepLinkItem, confirmMsg
                                                )
                                            )
                                        }
                                    }

                                    // After this, refetches triggered by resume or
                                    // SetRewardListener pass "-1" to the adapter.
                                    reward = "-1"
                                }
                            }
                        }
                    }

                }
            }
        })
    }
}
