/*
 * Shows the detail screen for one reward setting passed in through the fragment arguments, and
 * lets the user link an account, switch the consumption reward to it, unlink it, or open its web
 * link. updateViews fills the bound views once the view exists, choosing button text and which
 * optional views appear from _reward, member_id and selected. performAction branches on the same
 * test: unlinked entries go to a binding screen or a web page, while linked ones ask for
 * confirmation and then call NewAPI.setReward. For the web page case an AtomicBoolean is set, and
 * the next onResume posts SetRewordEvent and closes the screen half a second later.
 */
package com.seltenia.v2.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltenia.databinding.FragmentRewordSettingDetailBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.dialog.SelteniaAlertDialog
import com.seltenia.v2.event.SetRewordEvent
import com.seltenia.v2.model.RewordSettingList
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.WebViewTool
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.Tool.JAVATool
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class RewordSettingDetailFragment : SelteniaFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through binding?.run,
     * so updates after the view is destroyed do nothing.
     */
    private var binding: FragmentRewordSettingDetailBinding? = null

    companion object {
        /**
         * The bundle keys here must match the ones read by the lazy properties below.
         */
        fun newInstance(rewordSettingList: RewordSettingList, confirm_msg: String): RewordSettingDetailFragment {
            return RewordSettingDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("rewordSettingList", rewordSettingList)
                    putString("confirm_msg", confirm_msg)
                }
            }
        }
    }

    /**
     * Read once on first access; it stays null if the fragment was built without these arguments.
     */
    private val rewordSettingList: RewordSettingList? by lazy {
        arguments?.getParcelable("rewordSettingList")
    }

    /**
     * A missing confirm_msg becomes an empty string rather than null.
     */
    private val confirmMsg: String by lazy {
        arguments?.getString("confirm_msg") ?: ""
    }

    /**
     * Set only before leaving for the UUPON web page; compareAndSet in onResume consumes it, so
     * the report fires once, on the first return.
     */
    private val shouldReportReward = AtomicBoolean(false)
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRewordSettingDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // 如果要求回報 (by shouldReportReward == true) 就回報後在關閉畫面
        if (shouldReportReward.compareAndSet(true, false)) {
            // The event is posted before the close is scheduled.
            EventBus.getDefault().post(SetRewordEvent())
            // Closing runs on the main looper 500 ms after the event is posted, through the
            // activity's back press.
            Handler(Looper.getMainLooper()).postDelayed({ close() }, 500)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        OlisNumber.initViewGroupFromXML(view)

        updateViews()

        binding?.run {
            // 關閉
            Close.setOnClickListener { close() }

            // 按下網址
            UrlButton.setOnClickListener { openUrl() }

            // Disconnect
            Disconnect.setOnClickListener { disconnect() }

            // Action button
            ActionButton.setOnClickListener { performAction() }
        }
    }

    private fun performAction() {
        if (rewordSettingList != null) {
            val rewordSettingList = rewordSettingList!!


            // 如果還沒綁帳號
            if ("-1" != rewordSettingList._reward && JAVATool.isStringEmpty(rewordSettingList.member_id)) {
                // sub case, 特別的 reward 導到其他地方
                // 如果是 UUPON
                if (rewordSettingList.id == "UUPON") {
                    // Set before opening the web view so that onResume, on return, reports and
                    // closes this screen.
                    shouldReportReward.set(true)
                    WebViewTool.goWebView(requireActivity(), rewordSettingList.bind_url)
                }

                // 如果是 OP
                else if (rewordSettingList.id == "OP") {
                    // The cast requires the host activity to be a NewMainActivity, or it throws
                    // ClassCastException.
                    val activity = requireActivity() as NewMainActivity
                    activity.addFragmentScaleBottom(RewordSettingBindOPFragment.newInstance(rewordSettingList))
                }

                // sub case, 一般的 reward
                else {
                    val activity = requireActivity() as NewMainActivity
                    activity.addFragmentScaleBottom(RewordSettingBindFragment.newInstance(rewordSettingList))
                }
            }

            // 確認後設定消費回饋
            else {


                // The literal {$name} in the message is replaced with the entry name; for example,
                // "Use {$name}?" with name "OP" becomes "Use OP?". Confirming calls setReward with
                // this entry's _reward.
                SelteniaAlertDialog.showInstance(
                        requireActivity(),
                        if (confirmMsg != null) confirmMsg?.replace(
                                "{\$name}",
                                rewordSettingList.name ?: ""
                        ) else null,
                        {
                            NewAPI.setReward(requireActivity(), rewordSettingList._reward, object : HttpListenerAdapter() {
                                override fun onSuccess(`object`: JSONObject?, log: String?) {
                                    super.onSuccess(`object`, log)
                                    // The response can arrive after the fragment is detached, when
                                    // requireActivity would throw, so the dialog is shown only
                                    // while it is added.
                                    if (isAdded) {
                                        // Shows the server's msg, and its action pops this screen
                                        // through onBackPressed.
                                        SelteniaAlertDialog.showInstance(
                                                requireActivity(),
                                                `object`?.optString("msg"),
                                                { requireActivity().onBackPressed() }, false
                                        )
                                    }
                                }
                            })
                        }, true
                )
            }
        }
    }

    private fun disconnect() {
        this.rewordSettingList?.run {
            NewAPI.bindRewardAccount(requireActivity(), _reward, null, object : HttpListenerAdapter() {
                override fun onSuccess(`object`: JSONObject?, log: String?) {
                    super.onSuccess(`object`, log)
                    if (isAdded) {
                        // A dialog appears only when JsonTool.isJsonCode500 returns true; any
                        // other successful response leaves the screen unchanged.
                        if (JsonTool.isJsonCode500(`object`)) {
                            SelteniaAlertDialog.showInstance(
                                    requireActivity(),
                                    `object`?.optString("msg"),
                                    { requireActivity().onBackPressed() }, false
                            )
                        }
                    }
                }
            })
        }


    }

    private fun updateViews() {
        binding?.run {
            UrlButton.background = RectangleTool.getRectangleView(0x18f5f5f5, OlisNumber.getPX(10f))

            rewordSettingList?.run {
                // Nothing here makes the button visible again, so for any other value the layout's
                // visibility applies.
                if (selected == "1") {
                    ActionButton.visibility = View.GONE
                }

                // title
                NavTitle.text = name

                // Title is shown only when title is non-null.
                title?.also {
                    Title.visibility = View.VISIBLE
                    Title.text = it
                }

                Logo.setImageURI(rewordSettingList?.logo)

                Introduction.text = introduction

                rewordSettingList?.url?.also {
                    UrlButton.visibility = View.VISIBLE
                    UrlButton.text = it.text
                }

                // Uses the same unlinked test as performAction; for example, _reward "3" with an
                // empty member_id gives "連結", while member_id "abc" gives the set-reward label
                // with the name.
                if ("-1" != rewordSettingList!!._reward && JAVATool.isStringEmpty(rewordSettingList!!.member_id)) {
                    ActionButton.text = "連結"
                } else {
                    ActionButton.text = "設定消費回饋 " + rewordSettingList!!.name
                }

                // Hint appears for every entry whose _reward is not "-1", and Disconnect
                // additionally needs a non-empty member_id.
                if ("-1" != rewordSettingList!!._reward) {
                    Hint.visibility = View.VISIBLE
                    Hint.text = subtitle

                    if (!JAVATool.isStringEmpty(rewordSettingList!!.member_id)) {
                        Disconnect.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun close() {
        // activity is null once the fragment is detached, so close then does nothing.
        activity?.onBackPressed()
    }

    private fun openUrl() {
        // Passes null when the entry has no url object, although updateViews only makes this
        // button visible when url is non-null.
        WebViewTool.goWebView(requireActivity(), rewordSettingList?.url?.url)
    }
}
