package com.seltenia.v2.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.seltenia.R
import com.seltenia.databinding.FragmentRewardSettingDetailBinding
import com.seltenia.v2.KAPI
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.dialog.SelteniaAlertDialog
import com.seltenia.v2.event.SetRewardEvent
import com.seltenia.v2.model.RewardSettingList
import com.seltenia.v2.pay.PayIntroFragment
import com.seltenia.v2.pay.PayRegisterFragment
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.WebViewTool
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.Tool.JAVATool
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class RewardSettingDetailFragment : SelteniaFragment() {

    companion object {
        private const val ARG_REWARD_SETTING_LIST = "rewardSettingList"
        private const val ARG_CONFIRM_MSG = "confirm_msg"

        /**
         * Builds a new instance of this fragment.
         *
         * @param rewardSettingList The RewardSettingList object containing reward settings information.
         * @param confirm_msg A confirmation message to be displayed to the user.
         * @return A new instance of [RewardSettingDetailFragment].
         */
        fun newInstance(rewardSettingList: RewardSettingList, confirm_msg: String) = RewardSettingDetailFragment().apply {
            arguments = bundleOf(
                ARG_REWARD_SETTING_LIST to rewardSettingList,
                ARG_CONFIRM_MSG to confirm_msg
            )
        }
    }
    
    private var binding: FragmentRewardSettingDetailBinding? = null
    /**
     * The arguments are read once, on first access. If none were set, this stays null and every
     * handler returns early.
     */
    private val rewardSettingList: RewardSettingList? by lazy {
        arguments?.getParcelable(ARG_REWARD_SETTING_LIST)
    }
    val confirmMsg: String by lazy {
        // A missing argument gives an empty string, and the confirmation dialog then shows an
        // empty message.
        arguments?.getString(ARG_CONFIRM_MSG) ?: ""
    }

    /**
     * Set when a bind flow opens a web page; on resume the rewards are
     * refreshed and this screen closes.
     */
    private val pendingRedirect = AtomicBoolean(false)
    
    /**
     * Populates the fragment views with reward setting data.
     */
    private fun populateViews() {
        val binding = binding ?: return
        
        // Set up UrlButton background
        binding.UrlButton.background = RectangleTool.getRectangleView(
            0x18F5F5F5, OlisNumber.getPX(10f)
        )
        
        // Populate data from rewardSettingList
        rewardSettingList?.let { setting ->
            // Hide ActionButton if selected is "1"
            if (setting.selected == "1") {
                binding.ActionButton.visibility = View.GONE
            }
            
            // Set NavTitle to setting.name
            binding.NavTitle.text = setting.name
            
            // Set Title if exists
            setting.title?.let { title ->
                binding.Title.visibility = View.VISIBLE
                binding.Title.text = title
            }
            
            // Load logo image
            binding.Logo.loadImage(setting.logo)
            
            // Set Introduction
            binding.Introduction.text = setting.introduction
            
            // Set UrlButton text and visibility
            setting.url?.let { url ->
                binding.UrlButton.visibility = View.VISIBLE
                binding.UrlButton.text = url.text
            }
            
            // Set ActionButton text
            if (setting.id?.startsWith("OCOIN") == true || !JAVATool.isStringEmpty(setting.member_id)){
                binding.ActionButton.text = getString(R.string.reward_setting_set, setting.name)
            }else{
                binding.ActionButton.text = getString(R.string.reward_setting_connect)
            }

            // When id is null, this comparison is false, so neither Hint nor Disconnect is shown.
            if (setting.id?.startsWith("OCOIN") == false){
                binding.Hint.visibility = View.VISIBLE
                binding.Hint.text = setting.subtitle

                // Disconnect appears only when member_id is non-empty, meaning the account is
                // already bound.
                if (!JAVATool.isStringEmpty(setting.member_id)){ // 已綁定的才支持解除綁定
                    binding.Disconnect.visibility = View.VISIBLE
                }

            }
        }
    }
    
    private fun close(){
        // Closing goes through the back dispatcher, so the host's own back handling removes this
        // screen.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    fun openUrl() {
        WebViewTool.goWebView(requireActivity(), rewardSettingList?.url?.url)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRewardSettingDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }
    
    override fun onDestroyView() {
        // The binding is released with the view. populateViews returns early when it is null.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // compareAndSet clears the flag in the same step it is read, so a redirect triggers the
        // refresh and close only once, even if onResume runs again.
        if (pendingRedirect.compareAndSet(true, false)){
            EventBus.getDefault().post(SetRewardEvent())
            // SetRewardEvent is posted first; the close follows 500 ms later on the main thread.
            Handler(Looper.getMainLooper()).postDelayed({
                if (isAdded) close()
            }, 500)
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Initialize view sizes
        OlisNumber.initViewGroupFromXML(view)
        
        // Populate views with data
        populateViews()
        
        // Set click listeners
        binding?.apply {
            Close.setOnClickListener {
                close()
            }

            UrlButton.setOnClickListener {
                openUrl()
            }

            Disconnect.setOnClickListener {
                disconnectReward()
            }

            ActionButton.setOnClickListener {
                actionButton()
            }
        }
    }

    /**
     * Handles the action button click.
     * Logic:
     * - if (id starts with "OCOIN" or member_id is not empty) → confirm, then confirmSetReward
     * - if id == "PCOIN" → ask to bind Seltenia Pay first
     * - else → the bind screen or flow matching the id
     */
    fun actionButton() {
        val setting = rewardSettingList ?: return
        val id = setting.id

        // This is the same condition that picks the ActionButton label in populateViews. Keep the
        // two in sync, or the label will not match the action.
        if (id?.startsWith("OCOIN") == true || !JAVATool.isStringEmpty(setting.member_id)) {
            // OCOIN 和已綁定的才會用confirmSetReward
            SelteniaAlertDialog.showInstance(requireActivity(), confirmMsg.replace("{\$name}", setting.name ?: ""), {
                confirmSetReward(setting)
            }, true)
        }else{
            // 自己綁定的會用到bindReward 類型.
            when(id){
                "SCOIN" -> {
                    // This cast requires the host activity to be NewMainActivity; any other host
                    // throws ClassCastException.
                    val activity = (requireActivity() as NewMainActivity)
                    activity.addFragmentScaleBottom(
                        RewardSettingBindScoinFragment.newInstance(setting)
                    )
                }
                "UUPON" ->{
                    // The flag must be set before the web view opens, so the onResume that follows
                    // the return refreshes rewards and closes this screen.
                    pendingRedirect.set(true)
                    WebViewTool.goWebView(requireActivity(), setting.bind_url)
                }
                "AIRASIA" ->{
                    val activity = (requireActivity() as NewMainActivity)
                    activity.addFragmentScaleBottom(
                        RewardSettingBindAAFragment.newInstance(setting)
                    )
                }
                "OP" ->{
                    val activity = (requireActivity() as NewMainActivity)
                    activity.addFragmentScaleBottom(
                        RewardSettingBindOPFragment.newInstance(setting)
                    )
                }
                "PCOIN" ->{
                    SelteniaAlertDialog.showInstance(requireActivity(), "請先綁定 Seltenia Pay", {
                        val activity = (requireActivity() as NewMainActivity)
                        activity.addFragmentScaleBottom(
                            PayIntroFragment.newInstance(
                                PayRegisterFragment.NextType.NULL,
                                null,
                                true
                            )
                        )
                    }, true)
                }
                "FAMIPOINT" ->{ //FamiPoint 使用bindRewardCheck data.redirectUrl , 以及回原生頁面flag.需要reload 並回收這頁
                    checkBindReward()
                }
                else ->{
                    val activity = (requireActivity() as NewMainActivity)
                    activity.addFragmentScaleBottom(
                        RewardSettingBindFragment.newInstance(setting)
                    )
                }
            }
        }
    }

    /**
     * Checks whether the current reward setting requires a backend bind check.
     * If the API returns code 500 and includes a `redirectUrl`, we open it in
     * a WebView and ensure the screen closes on return.
     */
    fun checkBindReward() {
        val setting = rewardSettingList ?: return

        NewAPI.bindRewardCheck(
            requireActivity(),
            setting._reward,
            object : HttpListenerAdapter() {
                override fun onSuccess(data: JSONObject?, log: String?) {
                    super.onSuccess(data, log)
                    // The callback can arrive after the fragment is detached. The isAdded check
                    // keeps requireActivity from throwing. Only a response that passes
                    // isJsonCode500 continues.
                    if (!isAdded || !JsonTool.isJsonCode500(data)) {
                        return
                    }

                    val redirectUrl = data?.optJSONObject("data")?.optString("redirectUrl")
                    // org.json's optString returns an empty string, not null, when the key is
                    // absent. So this check skips both a missing "data" object and an empty
                    // address.
                    if (!redirectUrl.isNullOrEmpty()) {
                        pendingRedirect.set(true)
                        WebViewTool.goWebView(requireActivity(), redirectUrl)
                    }
                }
            }
        )
    }

    /**
     * Sets this reward, then shows the server message; confirming it
     * posts [SetRewardEvent] and closes this screen.
     */
    private fun confirmSetReward(setting: RewardSettingList) {
        NewAPI.setReward(requireActivity(), setting._reward, object : HttpListenerAdapter() {
            private fun postRewardAndBack() {
                // The event is posted before the back press, so listeners can reload rewards while
                // this screen closes.
                EventBus.getDefault().post(SetRewardEvent())
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            override fun onSuccess(data: JSONObject?, log: String?) {
                super.onSuccess(data, log)
                // The isAdded check stops requireActivity from throwing when the response arrives
                // after detach.
                if (!isAdded) return
                
                val msg = data?.optString("msg")
                SelteniaAlertDialog.showInstance(requireActivity(), msg, {
                    postRewardAndBack()
                }, false)
            }
        })
    }

    /**
     * Disconnects the bound reward account.
     * For PCOIN: KAPI.piUnbindRewardAccount()
     * Otherwise: NewAPI.bindRewardAccount()
     * On success: shows the server message if any, then closes this screen.
     */
    fun disconnectReward() {
        val setting = rewardSettingList ?: return

        fun closeAfterDisconnect() {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        val callback = object : HttpListenerAdapter() {
            override fun onSuccess(data: JSONObject?, log: String?) {
                super.onSuccess(data, log)
                // Like the bind check, this returns unless the fragment is still added and
                // isJsonCode500 holds. A blank or missing msg closes the screen without a dialog.
                if (!isAdded || !JsonTool.isJsonCode500(data)) return
                
                val msg = data?.optString("msg")?.takeIf { it.isNotBlank() }
                if (msg != null) {
                    SelteniaAlertDialog.showInstance(requireActivity(), msg, {
                        closeAfterDisconnect()
                    }, false)
                } else {
                    closeAfterDisconnect()
                }
            }
        }

        // PCOIN unbinds through KAPI and passes no reward value. Every other id goes through
        // bindRewardAccount with a null second argument.
        if (setting.id == "PCOIN") {
            KAPI.piUnbindRewardAccount(requireActivity(), callback)
        } else {
            NewAPI.bindRewardAccount(requireActivity(), setting._reward, null, callback)
        }
    }
}
