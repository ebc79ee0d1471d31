/*
 * Collects a phone number, a member number and a scoin number for one RewardSettingList and
 * submits them through KAPI.bindRewardAccount. newInstance stores the RewardSettingList in the
 * arguments, and it is read lazily for the header and the request. onViewCreated creates one input
 * spring per field, then wires text watchers that set each spring's endValue and recheck whether
 * Send is enabled. Send joins the chosen country code, without its "+", to the phone text. When
 * JsonTool.isJsonCode500 accepts the response, a dialog is shown whose callback pops back to
 * RewardSettingFragment.
 */
package com.seltenia.v2.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.rebound.Spring
import com.seltenia.R
import com.seltenia.databinding.FragmentRewardSettingBindScoinBinding
import com.seltenia.v2.KAPI
import com.seltenia.v2.dialog.SelteniaAlertDialog
import com.seltenia.v2.dialog.PickerDialog
import com.seltenia.v2.login.LayoutUserInfoModel
import com.seltenia.v2.model.RewardSettingList
import com.seltenia.v2.tool.RectangleTool
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.Tool.JAVATool
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class RewardSettingBindScoinFragment : SelteniaFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every helper returns early when it is
     * null.
     */
    private var binding: FragmentRewardSettingBindScoinBinding? = null

    /**
     * Read once, on first access; it is null when the arguments or the "rewardSettingList" entry
     * are absent, and then setupViews skips the header and send does nothing.
     */
    private val rewardSettingList: RewardSettingList? by lazy { readRewardSettingArgument() }

    /**
     * Each spring's endValue is 1.0 while its field has text and 0.0 while it is empty.
     */
    private var phoneSpring: Spring? = null
    private var memberSpring: Spring? = null
    private var scoinSpring: Spring? = null

    /**
     * Only ever set from the picker's array, so indexOf in showCountryPicker finds it.
     */
    private var countryCode = "+60"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRewardSettingBindScoinBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        phoneSpring?.removeAllListeners()
        memberSpring?.removeAllListeners()
        scoinSpring?.removeAllListeners()
        phoneSpring = null
        memberSpring = null
        scoinSpring = null
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        binding = null
        phoneSpring?.removeAllListeners()
        memberSpring?.removeAllListeners()
        scoinSpring?.removeAllListeners()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OlisNumber.initViewGroupFromXML(view)
        // The springs must exist before setupViews, because its watchers write their endValue, and
        // they read binding, so they come after onCreateView.
        phoneSpring = createPhoneSpring()
        memberSpring = createMemberSpring()
        scoinSpring = createScoinSpring()
        setupViews()
        setupClickListeners()
        // With all fields empty, the phone length is 0 < 8, so Send starts disabled.
        updateSendButton()
    }

    private fun setupViews() {
        val b = binding ?: return
        b.CodeLayout.background = RectangleTool.getRectangleView(-13421773, OlisNumber.getPX(16f))
        b.PhoneLayout.background = RectangleTool.getRectangleView(-13421773, OlisNumber.getPX(16f))
        b.MemberLayout.background = RectangleTool.getRectangleView(-13421773, OlisNumber.getPX(16f))
        b.ScoinLayout.background = RectangleTool.getRectangleView(-13421773, OlisNumber.getPX(16f))
        b.Phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                phoneSpring?.endValue = if (JAVATool.isStringEmpty(b.Phone.text.toString())) 0.0 else 1.0
                updateSendButton()
            }
            override fun afterTextChanged(s: Editable) {}
        })
        b.Member.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                memberSpring?.endValue = if (JAVATool.isStringEmpty(b.Member.text.toString())) 0.0 else 1.0
                updateSendButton()
            }
            override fun afterTextChanged(s: Editable) {}
        })
        b.Scoin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                scoinSpring?.endValue = if (JAVATool.isStringEmpty(b.Scoin.text.toString())) 0.0 else 1.0
                updateSendButton()
            }
            override fun afterTextChanged(s: Editable) {}
        })
        // The name appears in both titles, and the logo is loaded from ls.logo.
        rewardSettingList?.let { ls ->
            b.NavTitle.text = "${getString(R.string.reward_setting_connect)} ${ls.name}"
            b.Title.text = getString(R.string.reward_setting_connect_seltenia, ls.name)
            b.Logo.loadImage(ls.logo)
        }
    }

    private fun setupClickListeners() {
        val b = binding ?: return
        b.CodeLayout.setOnClickListener { onCodeLayoutClick(it) }
        b.Close.setOnClickListener { onCloseClick(it) }
        b.Send.setOnClickListener { onSendClick(it) }
    }

    private fun createMemberSpring() = LayoutUserInfoModel.getInputSpring(binding?.MemberTitle, binding?.Member)
    private fun createPhoneSpring() = LayoutUserInfoModel.getInputSpring(binding?.PhoneTitle, binding?.Phone)
    private fun createScoinSpring() = LayoutUserInfoModel.getInputSpring(binding?.ScoinTitle, binding?.Scoin)
    private fun readRewardSettingArgument() = arguments?.getParcelable<RewardSettingList>("rewardSettingList")

    private fun close() = requireActivity().onBackPressedDispatcher.onBackPressed()
    
    // Send is enabled only with a phone of at least 8 chars and 16-char member and scoin numbers
    private fun updateSendButton() {
        // Example: a phone of 7 chars keeps Send disabled whatever the other fields hold; 8 phone
        // chars with 16 member chars and 16 scoin chars enable it. A null Member or Scoin text
        // gives a null length, which is not 16.
        val b = binding ?: return
        val phoneLength = b.Phone.text?.length ?: 0
        if (phoneLength < 8 || b.Member.text?.length != 16 || b.Scoin.text?.length != 16) {
            b.Send.disable()
            return
        }
        b.Send.enable()
    }

    private fun send() {
        // Proceeds only while the phone spring targets 1.0, which the phone watcher sets when the
        // phone text is non-empty.
        if (phoneSpring?.endValue != 1.0) {
            return
        }
        val b = binding ?: return
        val rs = rewardSettingList ?: return
        // Example: countryCode "+65" and phone "91234567" are sent as "6591234567". The onSuccess
        // override adds a step only for responses that isJsonCode500 accepts.
        KAPI.bindRewardAccount(requireActivity(), rs._reward, countryCode.replace("+", "") + b.Phone.text, b.Member.text.toString(), b.Scoin.text.toString(), object : HttpListenerAdapter() {
            override fun onSuccess(data: JSONObject?, log: String?) {
                super.onSuccess(data, log)
                // isAdded stops the dialog from being shown once the fragment has left its
                // activity.
                if (isAdded && JsonTool.isJsonCode500(data)) {
                    SelteniaAlertDialog.showInstance(activity, data?.optString("msg"), { popBackToRewardSetting() }, false)
                }
            }
        })
    }

    /**
     * With flags 0, this pops every back-stack entry above the one named by
     * RewardSettingFragment's class name, keeping that entry.
     */
    private fun popBackToRewardSetting() = activity?.supportFragmentManager?.popBackStackImmediate(RewardSettingFragment::class.java.name, 0)

    private fun onCodeLayoutClick(v: View) {
        showCountryPicker()
    }
    
    fun showCountryPicker() {
        val countries = arrayOf("+60", "+65")
        // The picker opens at the current code's index, and the value it returns is converted with
        // toInt() to index the same array.
        PickerDialog.showInstance(requireActivity(), countries, countries.indexOf(countryCode)) { onCountrySelected(countries, it.toInt()) }
    }

    private fun onCountrySelected(countries: Array<String>, index: Int) {
        countryCode = countries[index]
        binding?.Code?.text = countryCode
    }

    private fun onCloseClick(v: View) = close()

    private fun onSendClick(v: View) = send()
    
    companion object {
        // The arguments filled here are the only source that readRewardSettingArgument reads.
        fun newInstance(rewardSettingList: RewardSettingList) = RewardSettingBindScoinFragment().apply {
            arguments = Bundle().also { args -> args.putParcelable("rewardSettingList", rewardSettingList) }
        }
    }
}
