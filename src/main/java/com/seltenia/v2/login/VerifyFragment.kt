package com.seltenia.v2.login

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import com.facebook.rebound.Spring
import com.seltenia.Model.CountryCode
import com.seltenia.R
import com.seltenia.Tool.RecordTool
import com.seltenia.databinding.FragmentVerifyBinding
import com.seltenia.v2.API
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.dialog.BlockDialog
import com.seltenia.v2.dialog.SelteniaAlertDialog
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.tool.StageTool
import com.seltenia.v2.tool.getRecordBoolean
import com.seltenia.v2.tool.putRecordData
import com.seltenia.v2.tool.weakRef
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.java_tool.Tool.KeyboardTool
import tw.com.ixvovia.olis_number.OlisNumber

/**
 * SMS code entry. The number was bound by Initial/BindDevice (BindFragment, or
 * LoginAutoPassFragment when auto pass did not apply), which stored the user id; the 4-digit code
 * is checked with Initial/VerifyCode. ReSend asks Initial/callVerifyCode for a new code after a
 * 60 s countdown, Previous goes back, Help opens LoginHelpDialog (auto pass by SMS).
 */
class VerifyFragment : SelteniaFragment() {

    companion object {
        /** Number of digits of the SMS code (Serial1..Serial4). */
        const val SERIAL_LENGTH = 4

        /** Seconds before ReSend is offered again. */
        private const val RESEND_SECONDS = 60

        /**
         * countryCode and number are those sent to Initial/BindDevice (calling code without "+",
         * national number). token is the reCAPTCHA token sent with them, passed on to resends and
         * to LoginHelpDialog; empty when there is none.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(countryCode: CountryCode, number: String, token: String = ""): VerifyFragment {
            return VerifyFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("countryCode", countryCode)
                    putString("number", number)
                    putString("token", token)
                }
            }
        }

        /**
         * The number is verified and belongs to a new member: record the "fill profile" stage
         * (StageTool.UserInfoStage) and open LoginUserInfoFragment (NewMainActivity refreshes the
         * session with initial/auth_v2 first).
         */
        @JvmStatic
        fun verifyDoneGoUserInfo(activity: Activity?) {
            activity ?: return
            StageTool.setStage(activity, StageTool.UserInfoStage)
            (activity as? NewMainActivity)?.goLoginUserInfoFragment()
        }

        /**
         * The number is verified and belongs to an existing member: the same ending as a returning
         * Facebook login, the "set up permissions?" dialog of LoginUserInfoFragment.goAuth, which
         * records stage 4 (AuthFragment) or 3 (MainFragment).
         */
        @JvmStatic
        fun verifyDoneGoAuth(activity: Activity?) {
            activity ?: return
            LoginUserInfoFragment.goAuth(activity)
        }

        private fun readCountryCode(fragment: VerifyFragment): CountryCode? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return fragment.arguments?.getParcelable("countryCode", CountryCode::class.java)
            }
            @Suppress("DEPRECATION")
            return fragment.arguments?.getParcelable("countryCode")
        }
    }

    private var binding: FragmentVerifyBinding? = null

    private val countryCode: CountryCode? by lazy { readCountryCode(this) }
    private val number: String by lazy { arguments?.getString("number").orEmpty() }
    private val token: String by lazy { arguments?.getString("token").orEmpty() }

    private val handler = Handler(Looper.getMainLooper())
    private var remainSeconds = 0

    private val countdownRunnable = object : Runnable {
        override fun run() {
            remainSeconds--
            updateReSendState()
            if (remainSeconds > 0) {
                handler.postDelayed(this, 1000L)
            }
        }
    }

    /** 0 = code incomplete (Next dimmed), 1 = all digits typed. */
    private val nextSpring: Spring by lazy { createReadySpring { binding?.Next } }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVerifyBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OlisNumber.initViewGroupFromXML(view)

        initLayout()
        bindClickListeners()

        // The code was just sent by Initial/BindDevice.
        startCountdown()
    }

    override fun onAnimationEnd() {
        super.onAnimationEnd()
        val activity = activity ?: return
        binding?.SerialEditText?.let {
            it.requestFocus()
            KeyboardTool.showKeyboard(activity, it)
        }
    }

    override fun onDestroyView() {
        handler.removeCallbacks(countdownRunnable)
        nextSpring.setAtRest()
        binding = null
        super.onDestroyView()
    }

    private fun initLayout() {
        val binding = binding ?: return

        // The number the code was sent to, e.g. "+886 912345678".
        binding.Hint.text = "+${countryCode?.code.orEmpty()} $number"

        binding.SerialEditText.apply {
            filters = arrayOf(InputFilter.LengthFilter(SERIAL_LENGTH))
            inputType = InputType.TYPE_CLASS_NUMBER
            imeOptions = EditorInfo.IME_ACTION_DONE
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    showSerial(s?.toString().orEmpty())
                }
            })
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    next()
                    return@setOnEditorActionListener true
                }
                false
            }
        }

        // Tapping any digit box focuses the hidden input.
        serialViews().forEach { it.setOnClickListener { focusSerial() } }

        showSerial("")
        nextSpring.setCurrentValue(0.0, true)
    }

    private fun bindClickListeners() {
        val binding = binding ?: return
        binding.ReSendLayout.setOnClickListener { reSend() }
        // The ButterKnife binder bound the id ReSend, which FragmentVerifyBinding doesn't hold;
        // it is wired too when the layout has it.
        binding.root.findViewById<View>(R.id.ReSend)?.setOnClickListener { reSend() }
        binding.Previous.setOnClickListener { previous() }
        binding.Next.setOnClickListener { next() }
        binding.Help.setOnClickListener { help() }
    }

    private fun serialViews(): List<TextView> {
        val binding = binding ?: return emptyList()
        return listOf(binding.Serial1, binding.Serial2, binding.Serial3, binding.Serial4)
    }

    private fun showSerial(serial: String) {
        serialViews().forEachIndexed { index, textView ->
            textView.text = if (index < serial.length) serial[index].toString() else ""
        }
        nextSpring.endValue = if (serial.length >= SERIAL_LENGTH) 1.0 else 0.0
    }

    private fun focusSerial() {
        val activity = activity ?: return
        binding?.SerialEditText?.let {
            it.requestFocus()
            it.setSelection(it.text?.length ?: 0)
            KeyboardTool.showKeyboard(activity, it)
        }
    }

    private fun startCountdown() {
        handler.removeCallbacks(countdownRunnable)
        remainSeconds = RESEND_SECONDS
        updateReSendState()
        handler.postDelayed(countdownRunnable, 1000L)
    }

    private fun updateReSendState() {
        val binding = binding ?: return
        val counting = remainSeconds > 0
        binding.ReSendLayout.isEnabled = !counting
        binding.ReSendLayout.alpha = if (counting) 0.4f else 1f
        binding.ReSendSMS.alpha = if (counting) 0.4f else 1f
        binding.ReSendSMSCounter.visibility = if (counting) View.VISIBLE else View.GONE
        binding.ReSendSMSCounter.text = if (counting) "(${remainSeconds}s)" else ""
    }

    /** ReSend: a new code through Initial/callVerifyCode, once the countdown is over. */
    fun reSend() {
        if (remainSeconds > 0) return
        val activity = activity ?: return
        val country = countryCode ?: return
        if (!RecordTool.isHaveDid(activity)) {
            // callVerifyCode sends nothing without a device id.
            Toast.makeText(activity, R.string.common_api_error, Toast.LENGTH_SHORT).show()
            return
        }
        val blockDialogRef = BlockDialog.showInstance(activity).weakRef()
        NewAPI.callVerifyCode(activity, country.code, number, token, object : HttpListenerAdapter() {
            override fun onFinished() {
                super.onFinished()
                blockDialogRef.get()?.close()
            }

            override fun onSuccess(jsonObject: JSONObject?, log: String?) {
                super.onSuccess(jsonObject, log)
                if (!isAdded) return
                if (JsonTool.isJsonCode500(jsonObject)) {
                    binding?.SerialEditText?.setText("")
                    startCountdown()
                    jsonObject?.optString("msg")?.takeIf { it.isNotEmpty() }?.let {
                        Toast.makeText(requireActivity(), it, Toast.LENGTH_SHORT).show()
                    }
                } else if (JsonTool.isJsonCode495(jsonObject)) {
                    SelteniaAlertDialog.showInstance(requireActivity(), jsonObject?.optString("msg"), {}, false)
                }
            }
        })
    }

    /** Previous: back to the number screen. */
    fun previous() {
        val activity = activity ?: return
        binding?.SerialEditText?.let { KeyboardTool.hideKeyboard(activity, it) }
        activity.onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Next: Initial/VerifyCode (uid, did, serial). On 500 the login ends as for auto pass: new
     * members fill their profile, others get the permissions dialog. 495 shows the message and
     * clears the code.
     */
    fun next() {
        val activity = activity ?: return
        val binding = binding ?: return
        val serial = binding.SerialEditText.text?.toString()?.trim().orEmpty()
        if (serial.length < SERIAL_LENGTH) {
            focusSerial()
            return
        }
        // API.VerifyCode sends nothing without a stored user id and device id.
        if (!RecordTool.isHaveUidx(activity) || !RecordTool.isHaveDid(activity)) {
            Toast.makeText(activity, R.string.common_api_error, Toast.LENGTH_SHORT).show()
            return
        }
        KeyboardTool.hideKeyboard(activity, binding.SerialEditText)

        val blockDialogRef = BlockDialog.showInstance(activity).weakRef()
        API.VerifyCode(activity, serial, object : HttpListenerAdapter() {
            override fun onFinished() {
                super.onFinished()
                blockDialogRef.get()?.close()
            }

            override fun onSuccess(jsonObject: JSONObject?, log: String?) {
                super.onSuccess(jsonObject, log)
                if (!isAdded) return
                if (JsonTool.isJsonCode500(jsonObject)) {
                    onVerified(jsonObject?.optJSONObject("data"))
                } else if (JsonTool.isJsonCode495(jsonObject)) {
                    this@VerifyFragment.binding?.SerialEditText?.setText("")
                    SelteniaAlertDialog.showInstance(requireActivity(), jsonObject?.optString("msg"), {}, false)
                }
            }
        })
    }

    private fun onVerified(data: JSONObject?) {
        val activity = activity ?: return
        handler.removeCallbacks(countdownRunnable)
        // The reply may repeat what BindDevice gave; whatever it carries wins.
        if (data != null) {
            data.optString("uid").takeIf { it.isNotEmpty() }?.let { RecordTool.setUidx(activity, it) }
            if (data.has("isNew")) {
                activity.putRecordData("isNew", "1" == data.optString("isNew"))
            }
            if (data.has("user")) {
                activity.putRecordData("isNewUser", data.optString("user"))
            }
        }
        if (activity.getRecordBoolean("isNew")) {
            verifyDoneGoUserInfo(activity)
        } else {
            verifyDoneGoAuth(activity)
        }
    }

    /** Help: "didn't get the SMS?" sheet, which can create an auto pass. */
    fun help() {
        val activity = activity ?: return
        val country = countryCode ?: return
        binding?.SerialEditText?.let { KeyboardTool.hideKeyboard(activity, it) }
        LoginHelpDialog.showInstance(activity, country, number, token)
    }
}
