/*
 * Shows a form for registering a payment account. The phone number and email are prefilled from
 * Singleton.userInfo, and the user enters a name and an ID number, accepts two terms and submits
 * through KAPI.piBindRewardAccount. onViewCreated prepares the inputs, wires the listeners and
 * fetches the terms links, and each input gets a Rebound spring that shrinks its title once the
 * field has text. Every text change and checkbox toggle re-runs updateGoButton, and a GO tap
 * validates the form again before submitting. After a successful bind an alert is shown, and its
 * callback pops this fragment and goes on to the screen chosen by the NextType given to
 * newInstance.
 */
package com.seltenia.v2.pay

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.facebook.rebound.SpringUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.seltenia.R
import com.seltenia.Tool.RecordTool
import com.seltenia.databinding.FragmentPayRegisterBinding
import com.seltenia.v2.KAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.dialog.BlockDialog
import com.seltenia.v2.dialog.SelteniaAlertDialog
import com.seltenia.v2.event.SelteniaPayInitStatueEvent
import com.seltenia.v2.event.PayBindRefreshEvent
import com.seltenia.v2.event.SetRewardEvent
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.fragment.RewardSettingFragment
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.PiTool
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.WebViewTool
import com.seltenia.v2.tool.putRecordData
import com.seltenia.v2.tool.weakRef
import java.lang.ref.WeakReference
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.java_tool.Tool.KeyboardTool
import tw.com.ixvovia.olis_number.OlisNumber

class PayRegisterFragment : SelteniaFragment() {
    /**
     * binding is set in onCreateView and cleared in onDestroy. Each method that touches views
     * reads it once and returns early when it is null, so callbacks that arrive late do nothing
     * after destruction.
     */
    private var binding: FragmentPayRegisterBinding? = null
    /**
     * There is one spring per input row, created in initInputViews and kept only so onDestroy can
     * detach their listeners.
     */
    private var memberSpring: Spring? = null
    private var emailSpring: Spring? = null
    private var nameSpring: Spring? = null
    private var idSpring: Spring? = null
    private val phoneNumberUtil: PhoneNumberUtil by lazy {
        createPhoneNumberUtil()
    }
    /**
     * These lazy values read the arguments written by newInstance on first access. With no
     * arguments, nextType becomes NULL, scanUrl becomes null and selected becomes false.
     */
    private val nextType: NextType by lazy {
        readNextType()
    }
    private val scanUrl: String? by lazy {
        readScanUrl()
    }
    private val selected: Boolean by lazy {
        readSelected()
    }

    /**
     * Each IME handler returns the result of handleImeAction, so the result decides whether the
     * action counts as consumed.
     */
    private fun bindClickListeners() {
        val binding = this.binding ?: return
        binding.Close.setOnClickListener { onCloseClick() }
        binding.Privacy1.setOnClickListener { onPrivacy1Click(binding) }
        binding.Privacy1Text.setOnClickListener { onPrivacy1TextClick(binding) }
        binding.Privacy2.setOnClickListener { onPrivacy2Click(binding) }
        binding.Privacy2Text.setOnClickListener { onPrivacy2TextClick(binding) }
        binding.EmailText.setOnEditorActionListener { _, actionId, _ ->
            handleImeAction(binding, actionId)
        }
        binding.NameText.setOnEditorActionListener { _, actionId, _ ->
            handleImeAction(binding, actionId)
        }
        binding.IdText.setOnEditorActionListener { _, actionId, _ ->
            handleImeAction(binding, actionId)
        }
        binding.GO.setOnClickListener { onGoClick() }
    }

    private fun initInputViews() {
        val binding = this.binding ?: return
        // The text watchers are attached here before any setText below, so the prefilled member
        // and email text already drives their springs to 1.0 and those titles start shrunk.
        memberSpring = initInputLayout(
            binding.MemberLayout,
            binding.MemberTitle,
            binding.MemberText,
        )
        emailSpring = initInputLayout(
            binding.EmailLayout,
            binding.EmailTitle,
            binding.EmailText,
        )
        nameSpring = initInputLayout(
            binding.NameLayout,
            binding.NameTitle,
            binding.NameText,
        )
        idSpring = initInputLayout(
            binding.IdLayout,
            binding.IdTitle,
            binding.IdText,
        )

        Singleton.userInfo?.let {
            // No default region is passed, so parsing relies on cell carrying its own country
            // code. The spaces in the INTERNATIONAL form then become dashes, e.g. "+1 202 555
            // 0100" becomes "+1-202-555-0100".
            val phoneNumber = phoneNumberUtil.parse(it.cell, "")
            val internationalPhone = phoneNumberUtil.format(
                phoneNumber,
                PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
            )
            binding.MemberText.setText(internationalPhone.replace(" ", "-"))
            binding.EmailText.setText(it.email)

            // Prefilled test data for one specific account
            if (RecordTool.getUidx(activity) == "122") {
                binding.NameText.setText("王小明")
                binding.IdText.setText("A123456789")
            }
        }

        // Both terms start accepted. updateGoButton then reflects the prefilled fields, so GO
        // stays disabled until a name and an ID of at least 10 characters are present.
        binding.Privacy1.isSelected = true
        binding.Privacy2.isSelected = true
        updateGoButton()
    }

    private fun onCloseClick() = goBack()

    private fun onPrivacy1Click(binding: FragmentPayRegisterBinding) {
        binding.Privacy1.isSelected = !binding.Privacy1.isSelected
        updateGoButton()
    }

    /**
     * Tapping the label flips the same checkbox state as tapping the box itself. The Privacy2 pair
     * below works the same way.
     */
    private fun onPrivacy1TextClick(binding: FragmentPayRegisterBinding) {
        binding.Privacy1.isSelected = !binding.Privacy1.isSelected
        updateGoButton()
    }

    private fun onPrivacy2Click(binding: FragmentPayRegisterBinding) {
        binding.Privacy2.isSelected = !binding.Privacy2.isSelected
        updateGoButton()
    }

    private fun onPrivacy2TextClick(binding: FragmentPayRegisterBinding) {
        binding.Privacy2.isSelected = !binding.Privacy2.isSelected
        updateGoButton()
    }

    private fun onGoClick() {
        // The analytics event fires on every tap, even when validation then rejects the form.
        GATool.sendEventG4("click_ocardpay_activate_button")
        validateAndSubmit()
    }

    private fun goBack() {
        // Leaves this screen through the back dispatcher of the activity, the same path as a
        // system back press.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Only IME_ACTION_NEXT is handled. Focus moves to the first blank field of email, name and ID,
     * in that order, whichever field raised the action; e.g. with email filled and name blank,
     * name gets focus. When all three have text, the keyboard is hidden and false is returned,
     * leaving the action to the system.
     */
    fun handleImeAction(binding: FragmentPayRegisterBinding, actionId: Int): Boolean {
        if (actionId != EditorInfo.IME_ACTION_NEXT) {
            return false
        }

        val nextInput = listOf(
            binding.EmailText,
            binding.NameText,
            binding.IdText,
        ).firstOrNull { it.text?.isBlank() == true }
        if (nextInput != null) {
            nextInput.requestFocus()
            return true
        }

        KeyboardTool.hideKeyboard(requireActivity())
        return false
    }

    fun initInputLayout(
        inputLayout: View,
        listenerView: View,
        listenerContent: TextView,
    ): Spring {
        // Gives the row its rounded background, builds its title spring and ties the spring to the
        // content text: blank text targets 0.0 and any other text targets 1.0.
        inputLayout.background = RectangleTool.getRectangleView(0xFF333333.toInt(), OlisNumber.getPX(16f))
        val spring = getInputSpring(listenerView, listenerContent)
        listenerContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // Checks the whole current text, not the changed range, so clearing the field by
                // any edit drops the title back to full size.
                spring.endValue = if (listenerContent.text?.isBlank() == true) 0.0 else 1.0
                updateGoButton()
            }

            override fun afterTextChanged(text: Editable) {
                // ID input is forced to upper case: "a12" becomes "A12" and the cursor moves to
                // the end. setText re-enters this watcher, but the second pass finds the text
                // already upper case, so the loop stops after one rewrite.
                if (listenerContent == binding?.IdText) {
                    val value = text.toString()
                    if (value != value.uppercase(Locale.ROOT)) {
                        listenerContent.setText(value.uppercase(Locale.ROOT))
                        (listenerContent as EditText).setSelection(listenerContent.text.length)
                    }
                }
                (listenerContent as? EditText)?.error = null
            }
        })
        return spring
    }

    fun getInputSpring(listenerView: View, listenerContent: View): Spring {
        // The pivot sits at the left edge, 12 scaled px down, so the title shrinks toward its left
        // side.
        listenerView.pivotX = 0f
        listenerView.pivotY = OlisNumber.getPX(12f).toFloat()

        val springSystem = SpringSystem.create()
        // Origami tension 40 and friction 7 set how the spring settles. The spring rests at 0.0
        // until a watcher sets its end value.
        val springConfig = SpringConfig.fromOrigamiTensionAndFriction(40.0, 7.0)
        val spring = springSystem.createSpring()
            .setSpringConfig(springConfig)
            .addListener(object : SimpleSpringListener() {
                override fun onSpringUpdate(targetSpring: Spring) {
                    val value = targetSpring.currentValue
                    // The spring value is mapped linearly: 0.0 gives scale 1.0 and 1.0 gives
                    // 0.625, so 0.5 gives 0.8125. The same value moves the title up toward -12 px
                    // and the content down toward 7 px.
                    val scale = SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 1.0, 0.625).toFloat()
                    listenerView.scaleX = scale
                    listenerView.scaleY = scale
                    listenerView.translationY =
                        SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 1.0, OlisNumber.getPX(-12f).toDouble()).toFloat()
                    listenerContent.translationY =
                        SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 1.0, OlisNumber.getPX(7f).toDouble()).toFloat()
                }
            })
        return spring
    }

    fun updateGoButton() {
        val binding = this.binding ?: return

        // Requires email, name and ID to be non-blank, the ID to have at least 10 characters and
        // both terms to be accepted. The email format is not checked here; validateAndSubmit
        // checks it.
        val isFormComplete =
            !binding.EmailText.text.isNullOrBlank() &&
                !binding.NameText.text.isNullOrBlank() &&
                !binding.IdText.text.isNullOrBlank() &&
                binding.IdText.text!!.length >= 10 &&
                binding.Privacy1.isSelected &&
                binding.Privacy2.isSelected

        if (isFormComplete) {
            binding.GO.enable()
        } else {
            binding.GO.disable()
        }
    }

    fun validateAndSubmit() {
        val binding = this.binding ?: return
        // The email is trimmed before matching Patterns.EMAIL_ADDRESS, the same trim that
        // submitRegistration applies before sending.
        if (binding.EmailText.text?.let {
                !Patterns.EMAIL_ADDRESS.matcher(it.trim()).matches()
            } == true
        ) {
            Toast.makeText(requireActivity(), R.string.userinfo_error, Toast.LENGTH_LONG)
                .show()
            return
        }

        // Repeats the 10-character ID rule from updateGoButton. Both failures show the same
        // userinfo_error toast.
        if (binding.IdText.text?.let { it.length < 10 } == true) {
            Toast.makeText(requireActivity(), R.string.userinfo_error, Toast.LENGTH_LONG)
                .show()
            return
        }

        // Unaccepted terms stop submission without any message.
        if (!binding.Privacy1.isSelected || !binding.Privacy2.isSelected) {
            return
        }

        submitRegistration()
    }

    fun submitRegistration() {
        val binding = this.binding ?: return
        // When user info is absent, an empty cell is sent.
        val cell = Singleton.userInfo?.cell ?: ""
        val name = binding.NameText.text.toString()
        val email = binding.EmailText.text.toString().trim()
        val idNo = binding.IdText.text.toString()
        // The activity is held weakly so the pending request does not keep it alive. The blocking
        // dialog is also held weakly and is closed in onFinished.
        val activityFragment = requireActivity().weakRef()
        val dialog = WeakReference(BlockDialog.showInstance(requireActivity()))

        KAPI.piBindRewardAccount(
            requireActivity(),
            cell,
            name,
            email,
            idNo,
            if (selected) "1" else "0",
            object : HttpListenerAdapter() {
                override fun onSuccess(json: JSONObject?, logData: String) {
                    super.onSuccess(json, logData)
                    // The response is ignored once the fragment is no longer added, which also
                    // skips the navigation below.
                    if (!isAdded) return

                    if (JsonTool.isJsonCode500(json)) {
                        // When JsonTool.isJsonCode500 accepts the response, a bind refresh event
                        // is posted, data.uid is stored as the "pid" record followed by an
                        // init-status event, and the server msg is then shown in an alert.
                        GATool.sendEventG4("success_bind_ocardpay")
                        EventBus.getDefault().post(PayBindRefreshEvent())
                        json?.optJSONObject("data")?.let { data ->
                            activityFragment.get()?.let { activity ->
                                activity.putRecordData("pid", data.optString("uid"))
                                EventBus.getDefault().post(SelteniaPayInitStatueEvent())
                            }
                        }

                        val activity = activityFragment.get() ?: return
                        SelteniaAlertDialog.showInstance(
                            activity,
                            json?.optString("msg"),
                            {
                                // This fragment is popped first, then the follow-up depends on
                                // nextType.
                                goBack()
                                when (nextType) {
                                    NextType.SCAN -> {
                                        // SCAN needs the scanUrl argument. Without it, nothing
                                        // follows the pop.
                                        scanUrl?.let {
                                            PiTool.payByPi(activity, it)
                                        }
                                    }
                                    NextType.ANTISCAN -> {
                                        PiTool.openBarcode(activity)
                                    }
                                    NextType.PAYMAIN -> {
                                        (activity as? NewMainActivity)?.let {
                                            it.addFragmentScaleBottom(SelteniaPayMainFragment.newInstance())
                                        }
                                    }
                                    NextType.NULL -> {
                                        // Applies only when the fragment was opened with selected
                                        // = true. A SetRewardEvent is posted and the back stack is
                                        // popped down to the RewardSettingFragment entry; flag 0
                                        // keeps that entry on top.
                                        if (selected) {
                                            EventBus.getDefault().post(SetRewardEvent())
                                            activity.supportFragmentManager.popBackStackImmediate(
                                                RewardSettingFragment::class.java.name,
                                                0
                                            )
                                        }
                                    }
                                    NextType.INTRO -> {
                                    }
                                }
                            },
                            false
                        )
                    } else if (JsonTool.isJsonCode495(json)) {
                        // The isJsonCode495 branch only reports msg to analytics and shows nothing
                        // to the user here.
                        val bundle = Bundle().apply {
                            putString("pop_up", json?.optString("msg"))
                        }
                        GATool.sendEventG4("fail_bind_ocardpay", bundle)
                    }
                }

                override fun onFinished() {
                    super.onFinished()
                    // Closes the blocking dialog after either result, if the dialog still exists.
                    dialog.get()?.close()
                }
            },
        )
    }

    /**
     * link must occur within content, and only its first occurrence becomes a white, underlined
     * span that opens url through WebViewTool. LinkMovementMethod is needed for the span to
     * receive taps.
     */
    fun setLinkText(
        textView: TextView,
        url: String,
        content: String,
        link: String,
    ) {
        val spannableString = SpannableString(content)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewTool.goWebView(requireActivity(), url)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = 0xFFFFFFFF.toInt()
            }
        }

        spannableString.setSpan(
            clickableSpan,
            content.indexOf(link),
            content.indexOf(link) + link.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        textView.text = spannableString
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentPayRegisterBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        // Detaching the listeners stops the springs from moving views after destruction. Setting
        // binding to null makes pending callbacks and watchers return early.
        memberSpring?.removeAllListeners()
        emailSpring?.removeAllListeners()
        nameSpring?.removeAllListeners()
        idSpring?.removeAllListeners()
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GATool.sendEventG4Screen("ocardpay_activate")
        OlisNumber.initViewGroupFromXML(view)
        // Inputs and their watchers are set up before the click listeners. The terms request comes
        // last, and its callback updates the label texts only if binding still exists.
        initInputViews()
        bindClickListeners()

        KAPI.piBindInfo(requireActivity(), object : HttpListenerAdapter() {
            override fun onSuccess(json: JSONObject?, logData: String) {
                super.onSuccess(json, logData)
                if (JsonTool.isJsonCode500(json)) {
                    val binding = this@PayRegisterFragment.binding ?: return
                    setLinkText(
                        binding.Privacy1Text,
                        json?.optJSONObject("data")?.optString("termsService")?.takeIf { it.isNotEmpty() }
                            ?: "https://www.piapp.com.tw/service_policy.html",
                        getString(R.string.pay_privacy_1),
                        getString(R.string.pay_privacy_1_keyword),
                    )
                    setLinkText(
                        binding.Privacy2Text,
                        json?.optJSONObject("data")?.optString("termsPrivacy")?.takeIf { it.isNotEmpty() }
                            ?: "https://www.piapp.com.tw/privacy_policy.html",
                        getString(R.string.pay_privacy_2),
                        getString(R.string.pay_privacy_2_keyword),
                    )
                }
            }
        })
    }

    /**
     * type is the Int stored in the arguments. fromInt maps any unknown value, e.g. 3, to NULL.
     */
    enum class NextType(val type: Int) {
        INTRO(-2),
        NULL(-1),
        SCAN(0),
        ANTISCAN(1),
        PAYMAIN(2),
        ;

        companion object {
            fun fromInt(type: Int): NextType {
                return NextType.entries.firstOrNull { it.type == type } ?: NULL
            }
        }
    }

    companion object {
        /**
         * Stores the navigation target, the optional scan URL and the selected flag in arguments,
         * where the lazy fields above read them on first access.
         */
        fun newInstance(
            type: NextType,
            scanUrl: String? = null,
            selected: Boolean = false,
        ) = PayRegisterFragment().apply {
            arguments = Bundle().apply {
                putInt("NextType", type.type)
                putString("scanUrl", scanUrl)
                putBoolean("selected", selected)
            }
        }

        private fun PayRegisterFragment.readNextType(): NextType {
            return NextType.fromInt(arguments?.getInt("NextType", -1) ?: -1)
        }

        private fun createPhoneNumberUtil(): PhoneNumberUtil {
            return PhoneNumberUtil.getInstance()
        }

        private fun PayRegisterFragment.readScanUrl(): String? {
            return arguments?.getString("scanUrl")
        }

        private fun PayRegisterFragment.readSelected(): Boolean {
            return arguments?.getBoolean("selected", false) ?: false
        }
    }
}
