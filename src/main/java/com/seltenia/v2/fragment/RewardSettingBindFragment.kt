/*
 * Lets the user link a reward account, built through newInstance with a RewardSettingList
 * argument. The screen shows the user's stored cell, the program's name and logo, and a
 * bind-number field whose label animates with bindSpring as the field fills. Typing enables Send
 * and pushes the spring toward 1. Sending posts the number through NewAPI.bindRewardAccount and,
 * when JsonTool.isJsonCode500 accepts the reply, shows an alert whose action pops back to
 * RewardSettingFragment. The binding is created in onCreateView, initLayout runs from
 * onViewCreated, and onDestroy detaches the spring listeners before clearing the binding.
 */
package com.seltenia.v2.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.facebook.rebound.SpringUtil
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.seltenia.R
import com.seltenia.databinding.FragmentRewardSettingBindBinding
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

class RewardSettingBindFragment : SelteniaFragment() {
    companion object {
        /**
         * The list goes into the arguments bundle under "rewardSettingList", the same key
         * readRewardSettingArgument reads back, so it is restored along with the fragment's
         * arguments.
         */
        fun newInstance(rewardSettingList: RewardSettingList): RewardSettingBindFragment {
            val result = RewardSettingBindFragment()

            val bundle = Bundle()
            bundle.putParcelable("rewardSettingList", rewardSettingList)
            result.arguments = bundle

            return result
        }
    }

    var binding: FragmentRewardSettingBindBinding? = null

    /**
     * These are compared with the list's _reward in initLayout to choose the bind title. Any other
     * code leaves the title as inflated.
     */
    val memberRewardCode = "730"
    val id4RewardCode = "1006"

    /**
     * Read from the arguments on first use and cached afterwards.
     */
    private val rewardSettingList: RewardSettingList? by lazy {
        readRewardSettingArgument()
    }

    /**
     * Built on first access from the current binding, so that access must come after onCreateView.
     * Here it first happens in the bind watcher or in send.
     */
    internal val bindSpring: Spring? by lazy {
        createBindSpring()
    }

    /**
     * Closing goes through the back dispatcher, so this fragment leaves the same way it would on a
     * system back press.
     */
    private fun close() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun initLayout() {
        binding?.let { binding ->
            binding.MemberLayout?.background = RectangleTool.getRectangleView(-13421773, OlisNumber.getPX(16f))
            binding.BindLayout?.background = RectangleTool.getRectangleView(-13421773, OlisNumber.getPX(16f))

            binding.BindNumber?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                // Emptiness alone drives both the label spring and Send: any character enables
                // Send and moves the spring toward 1.0, and clearing the field reverses both.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val isEmpty = JAVATool.isStringEmpty(binding.BindNumber?.text.toString())

                    bindSpring?.endValue = if (isEmpty) 0.0 else 1.0

                    if (!isEmpty) {
                        binding.Send?.enable()
                    } else {
                        binding.Send?.disable()
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })

            // IME send hides the keyboard and runs send. Returning false for other actions lets
            // default editor handling proceed.
            binding.BindNumber?.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    KeyboardTool.hideKeyboard(activity, binding.BindNumber)

                    send()

                    true
                } else {
                    false
                }
            }

            // A cell containing +886 is shown in national format, any other in international
            // format, with spaces replaced by dashes in both. A cell that fails to parse is shown
            // exactly as stored.
            Singleton.getUserInfo()?.let { userInfo ->
                userInfo.cell?.let { cell ->
                    val formatter = PhoneNumberUtil.getInstance()

                    try { if (cell.contains("+886")) {
                        val phoneNumber = formatter.parse(cell, "TW")
                        val nationalPhoneNumber = formatter.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                                .replace(" ", "-")
                        binding.Cell?.setText(nationalPhoneNumber)
                    } else {
                        val phoneNumber = formatter.parse(cell, "")
                        val internationalPhoneNumber = formatter.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
                                .replace(" ", "-")
                        binding.Cell?.setText(internationalPhoneNumber)
                    } } catch (e: NumberParseException) { binding.Cell?.setText(cell) }
                }
            }

            rewardSettingList?.let {
                binding.NavTitle?.text = getString(R.string.reward_setting_connect) + " " + it.name
                binding.Title?.text = getString(R.string.reward_setting_connect_seltenia, it.name)

                binding.Logo?.loadImage(it.logo)

                // The id4 branch also reveals the hint view. A code matching neither constant gets
                // no title text and no length limit.
                when(it._reward) {
                    memberRewardCode -> {
                        binding.BindTitle?.text = getString(R.string.reward_setting_member_id, it.name)
                    }
                    id4RewardCode -> {
                        binding.BindTitle?.text = getString(R.string.reward_setting_id4)
                        // 使用者只能輸入4個字元
                        binding.BindNumber?.filters = arrayOf(InputFilter.LengthFilter(4))
                        binding.Hint?.apply {
                            text = getString(R.string.reward_setting_hg_hint)
                            visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        binding?.Close?.setOnClickListener {
            close()
        }

        binding?.Send?.setOnClickListener {
            send()
        }
    }

    private fun send() {
        // endValue is 1.0 only while the bind field has text, so an empty field sends nothing. A
        // null spring also blocks the request.
        if (bindSpring?.endValue == 1.0) {
            rewardSettingList?.let {
                NewAPI.bindRewardAccount(activity, it._reward, binding?.BindNumber?.text.toString(), object : HttpListenerAdapter() {
                    override fun onSuccess(data: JSONObject?, log: String?) {
                        super.onSuccess(data, log)
                        // The reply can arrive after the fragment has left its activity; returning
                        // early avoids touching views or resources then.
                        if (!isAdded) return

                        if (JsonTool.isJsonCode500(data)) {
                            SelteniaAlertDialog.showInstance(
                                activity,
                                data?.optString("msg"),
                                {
                                    activity?.supportFragmentManager?.let {
                                        // With flags 0, popping to RewardSettingFragment's
                                        // back-stack entry keeps that entry and removes everything
                                        // above it, including this fragment.
                                        it.popBackStackImmediate(RewardSettingFragment::class.java.name, 0)
                                    }
                                },
                                false
                            )
                        }
                    }
                })
            }
        }
    }

    private fun createBindSpring(): Spring? {
        return binding?.let { binding ->
            binding.BindTitle?.pivotX = 0f

            SpringSystem.create()
                    .createSpring()
                    .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(40.0, 7.0))
                    .addListener(object : SimpleSpringListener() {
                        // At value 1 the title shrinks to 0.625 and shifts by getPX(-11f), while
                        // the field shifts by getPX(7f). At 0.5 the title scale is 0.8125. Updates
                        // are skipped once the fragment is no longer added.
                        override fun onSpringUpdate(spring: Spring) {
                            if (isAdded) {
                                val currentValue = spring.currentValue

                                val titleScale = SpringUtil.mapValueFromRangeToRange(currentValue, 0.0, 1.0, 1.0, 0.625).toFloat()
                                binding.BindTitle?.scaleX = titleScale
                                binding.BindTitle?.scaleY = titleScale

                                binding.BindTitle?.translationY = SpringUtil.mapValueFromRangeToRange(
                                    currentValue,
                                    0.0,
                                    1.0,
                                    0.0,
                                    OlisNumber.getPX(-11f).toDouble()
                                ).toFloat()

                                binding.BindNumber?.translationY = SpringUtil.mapValueFromRangeToRange(
                                        currentValue,
                                        0.0,
                                        1.0,
                                        0.0,
                                        OlisNumber.getPX(7f).toDouble()
                                ).toFloat()
                            }
                        }
                    })
        }
    }

    private fun readRewardSettingArgument(): RewardSettingList? {
        return arguments?.getParcelable("rewardSettingList")
    }

    // ======================================================================
    // 生命週期
    // ======================================================================
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentRewardSettingBindBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroy() {
        // Listeners are removed first, so a spring still settling cannot call back into the
        // fragment after the binding is nulled.
        bindSpring?.removeAllListeners()

        super.onDestroy()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        OlisNumber.initViewGroupFromXML(view)

        initLayout()

        // Send starts disabled; the bind watcher enables it once text is entered.
        binding?.Send?.disable()
    }
}
