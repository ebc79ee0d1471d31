/*
 * Walks the user through linking a reward account with a one-time code. The check button asks the
 * server to start binding, and its reply reveals the code entry area, stores a token and starts a
 * 60-second resend countdown. The send action then posts the typed code together with that token.
 * A spring drives a floating-label animation on the code field, and its end value also serves as
 * the flag that the field is non-empty, which send() checks first. The reward comes from fragment
 * arguments set by newInstance, and every handler shares the view binding, which is nulled in
 * onDestroy.
 */
package com.seltenia.v2.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.facebook.rebound.SpringUtil
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.seltenia.R
import com.seltenia.databinding.FragmentRewardSettingBindOpBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.dialog.SelteniaAlertDialog
import com.seltenia.v2.model.RewardSettingList
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.Singleton

import org.json.JSONObject

import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.Tool.JAVATool
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.java_tool.Tool.KeyboardTool
import tw.com.ixvovia.olis_number.OlisNumber

class RewardSettingBindOPFragment : SelteniaFragment() {

    companion object {
        /**
         * Stores the reward under "rewardSettingList", the same key readRewardSetting reads back.
         */
        fun newInstance(rewardSettingList: RewardSettingList): RewardSettingBindOPFragment {
            val args = Bundle()
            args.putParcelable("rewardSettingList", rewardSettingList)
            val fragment = RewardSettingBindOPFragment()
            fragment.arguments = args
            return fragment
        }
    }

    var binding: FragmentRewardSettingBindOpBinding? = null
    /**
     * Token from the last successful check reply; send() does nothing while it is null, and each
     * new check reply replaces it.
     */
    var token: String? = null

    /**
     * Read from the arguments on first access and kept for the fragment's lifetime; null when the
     * fragment has no arguments.
     */
    private val rewardSettingList: RewardSettingList? by lazy {
        readRewardSetting()
    }

    /**
     * Runs 60 seconds and ticks each second; the suffix is whole seconds left by integer division,
     * so 59999 ms left shows "59s".
     */
    private val resendTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding?.ReSendSMS?.text = getString(R.string.reward_setting_sms_resend) + " " + millisUntilFinished / 1000 + "s"
        }

        override fun onFinish() {
            binding?.ReSendSMS?.text = getString(R.string.reward_setting_sms_resend)
        }
    }

    /**
     * Built once, on first access; lazy keeps whatever createBindSpring returns, and the first
     * read comes from the code field's text watcher, after the binding exists.
     */
    private val mBindSpring: Spring? by lazy {
        createBindSpring()
    }

    /**
     * Handles only the keyboard's send action, returning true so the event is consumed; other
     * actions return false and keep their default handling.
     */
    private fun handleOtpEditorAction(
        binding: FragmentRewardSettingBindOpBinding,
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean = if (actionId == EditorInfo.IME_ACTION_SEND) {
        KeyboardTool.hideKeyboard(activity, binding.OtpCode)
        send()
        true
    } else {
        false
    }

    /**
     * Value 0 is the resting label and 1 the shrunken, raised label; the text watcher sets the end
     * value and the listener maps the current value onto the views. A pivot at the left edge keeps
     * the label's left side fixed while it scales.
     */
    private fun createBindSpring(): Spring? = binding?.let { binding ->
        binding.OtpCodeTitle.pivotX = 0F

        SpringSystem.create()
            .createSpring()
            .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(40.0, 7.0))
            .addListener(object : SimpleSpringListener() {
                override fun onSpringUpdate(spring: Spring) {
                    // Updates can still arrive after the fragment is detached or the binding is
                    // cleared, so both are checked before any view is touched.
                    if (isAdded) {
                        val binding = this@RewardSettingBindOPFragment.binding ?: return
                        binding.OtpCodeTitle.pivotX = 0F
                        val currentValue = spring.currentValue
                        // Maps 0..1 to a scale of 1..0.625, so at the midpoint 0.5 the label is
                        // 0.8125 of full size.
                        val scale = SpringUtil.mapValueFromRangeToRange(currentValue, 0.0, 1.0, 1.0, 0.625).toFloat()
                        binding.OtpCodeTitle.scaleX = scale
                        binding.OtpCodeTitle.scaleY = scale
                        // At value 1 the title moves up by OlisNumber.getPX(-11F) and the code
                        // field down by OlisNumber.getPX(7F).
                        binding.OtpCodeTitle.translationY =
                            SpringUtil.mapValueFromRangeToRange(currentValue, 0.0, 1.0, 0.0, OlisNumber.getPX(-11F).toDouble()).toFloat()
                        binding.OtpCode.translationY = SpringUtil.mapValueFromRangeToRange(currentValue, 0.0, 1.0, 0.0, OlisNumber.getPX(7F).toDouble()).toFloat()
                    }
                }
            })
    }

    private fun readRewardSetting(): RewardSettingList? {
        val args = arguments
        return if (args != null)
            args.getParcelable("rewardSettingList") as RewardSettingList?
        else
            null
    }

    private fun close() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun checkBindReward() {
        val rewardSetting = rewardSetting
        if (rewardSetting != null) {
            // Asks the server to start binding this reward; with no reward in the arguments,
            // nothing is sent.
            NewAPI.bindRewardCheck(requireActivity(), rewardSetting._reward, object : HttpListenerAdapter() {
                override fun onSuccess(data: JSONObject?, log: String?) {
                    super.onSuccess(data, log)
                    // The reply can arrive after the user has left the screen, so views are only
                    // touched while the fragment is attached.
                    if (isAdded) {
                        // A reply accepted by isJsonCode500 reveals the code entry, restarts the
                        // countdown and keeps the new token; a 496 reply shows the server message
                        // in a dialog; any other reply is ignored.
                        if (JsonTool.isJsonCode500(data)) {
                            binding?.let { binding ->
                                binding.Check.visibility = View.GONE
                                binding.OptCodeLayout.visibility = View.VISIBLE
                                binding.Hint.visibility = View.VISIBLE
                                binding.ReSendSMS.visibility = View.VISIBLE
                                binding.Send.visibility = View.VISIBLE
                                restartResendTimer()
                                // With org.json, a "data" object lacking "token" gives an empty
                                // string rather than null; a null reply or a missing "data" object
                                // leaves the token null.
                                token = data?.optJSONObject("data")?.optString("token")
                            }
                        } else if (JsonTool.isJsonCode(data, 496)) {
                            SelteniaAlertDialog.showInstance(requireActivity(), data?.optString("msg"), {}, false)
                        }
                    }
                }
            })
        }
    }

    private fun getBindSpring(): Spring? {
        return mBindSpring
    }

    private fun send() {
        val spring = getBindSpring()
        // The end value is 1.0 only after the text watcher has seen a non-empty code, which also
        // gates the keyboard's send action.
        if (spring != null && spring.endValue == 1.0) {
            if (token != null) {
                val rewardSetting = rewardSetting
                if (rewardSetting != null) {
                    // The code is the field's current text; the reward key, token and code go in a
                    // single request.
                    NewAPI.bindRewardOPAccount(requireActivity(), rewardSetting._reward, token, binding?.OtpCode?.text.toString(), object : HttpListenerAdapter() {
                        override fun onSuccess(data: JSONObject?, log: String?) {
                            super.onSuccess(data, log)
                            if (isAdded) {
                                if (JsonTool.isJsonCode500(data)) {
                                    SelteniaAlertDialog.showInstance(activity, data?.optString("msg"), {
                                        // Runs in the success dialog's callback and pops every
                                        // entry above the RewardSettingFragment entry, keeping
                                        // that entry because the flags are 0.
                                        activity?.supportFragmentManager?.popBackStackImmediate(RewardSettingFragment::class.java.name, 0)
                                    }, false)
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    private val rewardSetting: RewardSettingList?
        get() {
            return rewardSettingList
        }

    /**
     * Each handler reads the fragment's state at click time, so pressing send before any check
     * reply finds no token and returns quietly.
     */
    private fun bindClickListeners() {
        binding?.let {
            it.Close.setOnClickListener { onCloseClicked() }
            it.Check.setOnClickListener { onCheckClicked() }
            it.ReSendSMS.setOnClickListener { onResendClicked() }
            it.Send.setOnClickListener { onSendClicked() }
        }
    }

    private fun onSendClicked() {
        send()
    }

    private fun onCloseClicked() {
        close()
    }

    private fun onCheckClicked() {
        checkBindReward()
    }

    private fun onResendClicked() {
        resendCode()
    }

    private fun setupLayout() {
        binding?.let { binding ->
            binding.MemberLayout.background = RectangleTool.getRectangleView(0xFF333333.toInt(), OlisNumber.getPX(16F))
            binding.OptCodeLayout.background = RectangleTool.getRectangleView(0xFF333333.toInt(), OlisNumber.getPX(16F))

            binding.OtpCode.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val empty = JAVATool.isStringEmpty(binding.OtpCode.text.toString())
                    // A single emptiness test drives both the label animation and the gate in
                    // send().
                    getBindSpring()?.endValue = if (empty) 0.0 else 1.0
                    if (empty) {
                        binding.Send.disable()
                    } else {
                        binding.Send.enable()
                    }
                }
            })
            binding.OtpCode.setOnEditorActionListener { v, actionId, event -> handleOtpEditorAction(binding, v, actionId, event) }

            val userInfo = Singleton.userInfo
            if (userInfo != null) {
                val cell = userInfo.cell
                if (cell != null) {
                    val instance = PhoneNumberUtil.getInstance()
                    // Numbers containing +886 are parsed for region TW and shown in national form
                    // with dashes, e.g. +886912345678 becomes 0912-345-678. Other numbers are
                    // parsed with no region, so they need a leading +; when parsing throws, the
                    // raw number is shown.
                    try { if (cell.contains("+886")) {
                        val number = instance.parse(cell, "TW")
                        var pn = instance.format(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                        pn = pn.replace(" ", "-")
                        binding.Cell.text = pn
                    } else {
                        val number = instance.parse(cell, "")
                        var pn = instance.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
                        pn = pn.replace(" ", "-")
                        binding.Cell.text = pn
                    } } catch (e: NumberParseException) { binding.Cell.text = cell }
                }
            }

            val rewardSetting = rewardSetting
            if (rewardSetting != null) {
                binding.NavTitle.text = getString(R.string.reward_setting_connect) + " " + rewardSetting.name
                binding.Title.text = getString(R.string.reward_setting_connect_seltenia, rewardSetting.name)

                binding.Logo.loadImage(rewardSetting.logo)
            }

            // Starts disabled because the code field begins empty and the watcher only runs on a
            // change.
            binding.Send.disable()
        }
    }

    // While the countdown runs, the resend label ends with the remaining seconds ("…s").
    fun canResend(): Boolean {
        // Any label ending in "s" counts as an active countdown, so the plain resend text must not
        // end with that letter.
        return !(binding?.ReSendSMS?.text.toString().endsWith("s"))
    }

    fun resendCode() {
        if (canResend()) {
            // A resend repeats the check request, whose success path restarts the timer and
            // replaces the token.
            checkBindReward()
        }
    }

    fun restartResendTimer() {
        // Cancelling first makes every restart begin at the full 60 seconds, even while a
        // countdown is running.
        resendTimer.cancel()
        resendTimer.start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRewardSettingBindOpBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        // The spring listener and the timer both refer back to the fragment, so both are stopped
        // before the binding is dropped.
        getBindSpring()?.removeAllListeners()
        resendTimer.cancel()
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OlisNumber.initViewGroupFromXML(view)
        // setupLayout and bindClickListeners both rely on the binding set in onCreateView, and run
        // once for each created view.
        setupLayout()
        bindClickListeners()
    }
}
