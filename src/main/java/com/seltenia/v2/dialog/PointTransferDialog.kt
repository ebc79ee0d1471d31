/*
 * Shows a full-screen dialog for sending points to another user, who is found by phone number.
 * showInstance first shows a reminder alert; only "continue" builds the fragment, and the fragment
 * reads bid, activity and balance lazily from its arguments. When the user types a number, it is
 * parsed and reformatted for the selected country. A valid number triggers a recipient lookup,
 * whose result expands either a confirmation checkbox row (checkSpring) or an error row
 * (errorSpring). Every input change runs refreshSendState, which enables Send only when
 * withValidInput passes. send checks the balance and posts the transfer. binding is null after
 * onDestroyView, so every callback reads it through a null check.
 */
package com.seltenia.v2.dialog

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.facebook.rebound.SpringUtil
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.seltenia.Model.CountryCode
import com.seltenia.R
import com.seltenia.databinding.DialogPointTransferBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.event.AfterRedeemEvent
import com.seltenia.v2.login.LayoutUserInfoModel
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.weakRef

import kotlin.math.min

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import tw.com.ixvovia.android_http_tool.HttpTool
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

@Suppress("DEPRECATION")
class PointTransferDialog : OlisDialogFragment() {
    companion object {
        /**
         * The fragment is created only inside the alert's continue callback, so cancelling the
         * reminder leaves no dialog behind.
         */
        fun showInstance(activity: Activity, bid: String, _point_activity: String, point: Double) {
            SelteniaAlertDialog.showInstance(
                activity,
                activity.getString(R.string.transferReminderDescription),
                activity.getString(R.string.common_continue),
                {
                    val dialog = PointTransferDialog()
                    // These keys must match the ones read by the lazy bid, pointActivity and point
                    // properties.
                    val bundle = Bundle()
                    bundle.putString("bid", bid)
                    bundle.putString("_point_activity", _point_activity)
                    bundle.putDouble("point", point)
                    dialog.arguments = bundle
                    dialog.show(activity)
                },
                activity.getString(R.string.common_cancel),
                { },
            )
        }
    }

    private var binding: DialogPointTransferBinding? = null
    /**
     * Lazy, so the value is read once, on first access, after arguments are set; missing arguments
     * give an empty string here and 0.0 for point.
     */
    private val bid: String by lazy {
        val args: Bundle? = arguments
        args?.getString("bid") ?: ""
    }
    private val pointActivity: String by lazy {
        val args: Bundle? = arguments
        args?.getString("_point_activity") ?: ""
    }
    private val point: Double by lazy {
        val args: Bundle? = arguments
        args?.getDouble("point") ?: 0.0
    }
    /**
     * Set while formatNumberInput writes the reformatted text back, so the nested afterTextChanged
     * returns before parsing again.
     */
    private var updatingNumber = false
    /**
     * True from the moment a transfer request starts until its onFinished callback; the Send click
     * handler ignores taps while it is true.
     */
    private var sending = false

    private val numberSpring: Spring by lazy {
        LayoutUserInfoModel.Companion.getInputSpring(
            binding?.NumberTitle,
            binding?.NumberText,
        )
    }
    private val amountSpring: Spring by lazy {
        LayoutUserInfoModel.Companion.getInputSpring(
            binding?.AmountTitle,
            binding?.AmountText,
        )
    }
    /**
     * Drives ErrorLayout's height: the spring value 0..1 maps linearly to
     * 0..OlisNumber.getPX(17f), so 0.5 gives half that height.
     */
    private val errorSpring: Spring by lazy {
        val errorSpring: Spring = SpringSystem.create().createSpring()
        errorSpring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(40.0, 6.0))
        errorSpring.addListener(object : SimpleSpringListener() {
            override fun onSpringEndStateChange(spring: Spring?) {
                super.onSpringEndStateChange(spring)
                // Overshoot clamping is on only while collapsing toward 0, so closing stops at
                // zero height while opening toward 1 may bounce.
                errorSpring.setOvershootClampingEnabled(spring?.endValue == 0.0)
            }

            override fun onSpringUpdate(spring: Spring) {
                super.onSpringUpdate(spring)
                val currentValue: Double = spring.currentValue
                binding?.apply {
                    ErrorLayout?.layoutParams?.height =
                        SpringUtil.mapValueFromRangeToRange(
                            currentValue,
                            0.0,
                            1.0,
                            0.0,
                            OlisNumber.getPX(17f).toDouble(),
                        ).toInt()
                    ErrorLayout?.requestLayout()
                }
            }
        })
        errorSpring
    }
    /**
     * Same pattern as errorSpring, but it sizes CheckLayout from 0 up to OlisNumber.getPX(52f).
     */
    private val checkSpring: Spring by lazy {
        val checkSpring: Spring = SpringSystem.create().createSpring()
        checkSpring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(40.0, 6.0))
        checkSpring.addListener(object : SimpleSpringListener() {
            override fun onSpringEndStateChange(spring: Spring?) {
                super.onSpringEndStateChange(spring)
                checkSpring.setOvershootClampingEnabled(spring?.endValue == 0.0)
            }

            override fun onSpringUpdate(spring: Spring) {
                super.onSpringUpdate(spring)
                val currentValue: Double = spring.currentValue
                binding?.apply {
                    CheckLayout?.layoutParams?.height =
                        SpringUtil.mapValueFromRangeToRange(
                            currentValue,
                            0.0,
                            1.0,
                            0.0,
                            OlisNumber.getPX(52f).toDouble(),
                        ).toInt()
                    CheckLayout?.requestLayout()
                }
            }
        })
        checkSpring
    }
    /**
     * Holds only the default country until getInitialData returns a server list, which replaces
     * it; the picker reads from this list.
     */
    private val countryCodes: ArrayList<CountryCode> = ArrayList<CountryCode>()
    /**
     * Default selection, used for parsing and shown as the prefix until a server list arrives.
     */
    private var selectedCountry = CountryCode(
        "2",
        "Taiwan",
        "台灣",
        "886",
        "TW",
        "20",
        "🇹🇼",
    )
    private val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    private fun setupViews() {
        val binding = binding ?: return
        binding.Dialog?.apply {
            background = RectangleTool.getRectangleView(
                0xFF282828.toInt(),
                OlisNumber.getPX(16f),
            )
        }

        binding.CountryLayout.background = RectangleTool.getRectangleView(
            0xFF333333.toInt(),
            OlisNumber.getPX(16f),
        )

        binding.NumberLayout.background = RectangleTool.getRectangleView(
            0xFF333333.toInt(),
            OlisNumber.getPX(16f),
        )

        binding.AmountLayout.background = RectangleTool.getRectangleView(
            0xFF333333.toInt(),
            OlisNumber.getPX(16f),
        )

        // The country field has no input spring, so its title is fixed at 0.625 scale and shifted
        // up, with the value text shifted down.
        binding.CountryTitle.scaleX = 0.625f
        binding.CountryTitle.scaleY = 0.625f
        binding.CountryTitle.translationY = OlisNumber.getPX(-12f).toFloat()
        binding.CountryText.translationY = OlisNumber.getPX(7f).toFloat()

        LayoutUserInfoModel.Companion.addSpringTextWatcher(
            binding.NumberText,
            numberSpring,
        )
        LayoutUserInfoModel.Companion.addSpringTextWatcher(
            binding.AmountText,
            amountSpring,
        )

        // Formatting runs before refreshSendState, so the enable check sees the reformatted text.
        binding.NumberText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                formatNumberInput()
                refreshSendState()
            }
        })

        binding.AmountText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // replace() below fires afterTextChanged again on the same watcher; this flag makes
            // that nested call return at once.
            private var formatting = false
            override fun afterTextChanged(s: Editable?) {
                if (formatting) return
                formatting = true
                s?.apply {
                    val original = toString()
                    val formatted = formatAmount(original)
                    if (original != formatted) {
                        replace(0, length, formatted)
                    }
                }
                formatting = false
                refreshSendState()
            }
        })

        // Send stays disabled until refreshSendState finds valid input.
        binding.Send.disable()
    }

    private fun setupClickListeners() {
        val binding = binding ?: return
        binding.Mask.setOnClickListener {
            dismissSelf()
        }
        binding.CountryLayout.setOnClickListener {
            showCountryPicker()
        }
        binding.Check.setOnClickListener {
            // The checkbox state lives only in isSelected; withValidInput reads it from there.
            it.isSelected = !it.isSelected
            refreshSendState()
        }
        binding.Cancel.setOnClickListener {
            dismissSelf()
        }
        binding.Send.setOnClickListener {
            // Stops a second request while one is in flight.
            if (!sending) send()
        }
    }

    private fun setupDialogListener() {
        setDialogListener(object : DialogListenerAdapter() {
            override fun onKeyBack() {
                super.onKeyBack()
                dismissSelf()
            }

            // Maps the fragment's spring to the entrance: 0 puts the dialog one screen height down
            // with a clear mask, 1 puts it in place with 0.75 alpha. min() caps overshoot, so a
            // value of 1.1 maps to 0.825 and is clamped to 0.75.
            override fun onSpringUpdate(spring: Spring) {
                super.onSpringUpdate(spring)
                val binding = binding ?: return
                val currentValue: Double = spring.currentValue

                binding.Mask?.alpha = min(
                    0.75f,
                    SpringUtil.mapValueFromRangeToRange(currentValue, 0.0, 1.0, 0.0, 0.75).toFloat(),
                )

                binding.Dialog?.translationY = SpringUtil.mapValueFromRangeToRange(
                    currentValue,
                    0.0,
                    1.0,
                    OlisNumber.getScreenHeight().toDouble(),
                    0.0,
                ).toFloat()
            }
        })
    }

    private fun setCountry(country: CountryCode) {
        val binding = binding ?: return
        selectedCountry = country

        // Clearing the number makes the user re-enter it for the new country. Once the watchers
        // exist, the empty text fails to parse, which hides the check and error rows.
        binding.CountryText.text = "+${country.code}"
        binding.NumberText.setText("")
    }

    /**
     * The block runs only when withValidInput finds a valid number, a positive whole amount and
     * the box checked.
     */
    private fun send() = withValidInput { phoneNumber, nationalNumber, amount ->
        if (amount > point) {
            SelteniaAlertDialog.showInstance(
                requireActivity(),
                getString(R.string.transferFailedNotEnoughDescription),
                { dismissAllowingStateLoss() },
            )
        } else {
            // Send is disabled here and re-enabled only by refreshSendState after a non-closing
            // response.
            sending = true
            binding?.Send?.disable()
            NewAPI.pointTransfer(
                requireActivity(),
                bid,
                pointActivity,
                selectedCountry.code,
                phoneNumber.nationalNumber.toString(),
                amount.toString(),
                object : HttpListenerAdapter() {
                    // Clears the in-flight flag whatever the outcome.
                    override fun onFinished() {
                        super.onFinished()
                        sending = false
                    }

                    override fun onSuccess(jsonObject: JSONObject?, log: String?) {
                        super.onSuccess(jsonObject, log)
                        // Codes 500 and 495 both show the server message and close the dialog, but
                        // only 500 posts AfterRedeemEvent. Any other response keeps the dialog
                        // open and re-checks Send. isAdded guards against a response that arrives
                        // after the fragment has left its activity.
                        if (isAdded &&
                            (JsonTool.isJsonCode500(jsonObject) || JsonTool.isJsonCode495(jsonObject))
                        ) {
                            if (JsonTool.isJsonCode500(jsonObject)) {
                                EventBus.getDefault().post(AfterRedeemEvent())
                            }

                            val activityRef = requireActivity().weakRef()
                            jsonObject?.optString("msg")?.let { message ->
                                SelteniaAlertDialog.showInstance(
                                    activityRef.get()!!,
                                    message,
                                    {},
                                )
                            }

                            dismissAllowingStateLoss()
                        } else if (isAdded) {
                            refreshSendState()
                        }
                    }
                },
            )
        }
    }

    /**
     * Disabling first means any failed check in withValidInput leaves Send disabled; only a fully
     * valid input turns it back on.
     */
    private fun refreshSendState() {
        val binding = binding ?: return
        binding.Send.disable()
        withValidInput { _, _, _ ->
            binding.Send.enable()
        }
    }

    /**
     * Looks up the recipient for the parsed number. On code 500 the recipient's name goes into
     * CheckText and the check row opens. The checkbox is reset, so each new recipient must be
     * confirmed again.
     */
    private fun queryTransferUser(phoneNumber: Phonenumber.PhoneNumber) {
        NewAPI.getTransferUser(
            activity,
            bid,
            selectedCountry.code,
            phoneNumber.nationalNumber.toString(),
            object : HttpListenerAdapter() {
                override fun onSuccess(jsonObject: JSONObject?, log: String?) {
                    super.onSuccess(jsonObject, log)
                    if (isAdded) {
                        if (JsonTool.isJsonCode500(jsonObject)) {
                            val data = jsonObject?.optJSONObject("data")

                            binding?.Check?.isSelected = false
                            binding?.CheckText?.text = getString(
                                R.string.iAgreeToTransferDescription,
                                data?.optString("name"),
                            )
                            checkSpring.endValue = 1.0

                            // A successful lookup hides any earlier error row.
                            errorSpring.endValue = 0.0
                            refreshSendState()
                        } else {
                            binding?.Check?.isSelected = false
                            checkSpring.endValue = 0.0
                            refreshSendState()

                            // Code 496 shows a local string; any other failure shows the server's
                            // msg. If msg is missing, the error row stays as it was.
                            if (jsonObject?.optInt("code", 0) == 496) {
                                binding?.ErrorText?.text = getString(R.string.getTransferUser496)
                                errorSpring.endValue = 1.0
                            } else {
                                jsonObject?.optString("msg")?.apply {
                                    binding?.ErrorText?.text = this
                                    errorSpring.endValue = 1.0
                                }
                            }
                        }
                    }
                }
            },
        )
    }

    /**
     * Parses the field with the selected country's ISO code. A valid number is rewritten in
     * national format with spaces turned into dashes (for example "0912 345 678" becomes
     * "0912-345-678"), the cursor moves to the end, and the recipient is queried. Invalid or
     * unparseable input hides both rows and unselects the checkbox.
     */
    private fun formatNumberInput() {
        if (updatingNumber) return
        val binding = binding ?: return
        val input = binding.NumberText.text.toString()
        try {
            val phoneNumber = phoneUtil.parse(input, selectedCountry.iso)
            val isValid = phoneUtil.isValidNumber(phoneNumber)
            val formatted = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL).replace(" ", "-")
            if (isValid) {
                if (input != formatted) {
                    updatingNumber = true
                    // setText fires this field's watchers again; updatingNumber makes the nested
                    // formatNumberInput return, but that nested pass still runs refreshSendState.
                    binding.NumberText.setText(formatted)
                    binding.NumberText.setSelection(formatted.length)
                    updatingNumber = false
                }

                // Runs on every change that leaves a valid number, so a new lookup is sent even
                // when the text was already formatted.
                queryTransferUser(phoneNumber)
            } else {
                // Cancels any pending recipient lookup for this activity.
                HttpTool.cancel(activity, NewAPI.getTransferUser)
                binding.Check.isSelected = false
                this.checkSpring.endValue = 0.0
                this.errorSpring.endValue = 0.0
            }
        } catch (e: NumberParseException) {
            e.printStackTrace()
            binding.Check.isSelected = false
            this.checkSpring.endValue = 0.0
            this.errorSpring.endValue = 0.0
        }
    }

    /**
     * Shared by refreshSendState and send. The amount must parse as a Long, so "12.5" becomes 0
     * and fails, as does blank text. The number text, dashes included, is parsed again with the
     * current country. A parse failure is only logged, so onValid is simply not called.
     */
    private inline fun withValidInput(
        onValid: (Phonenumber.PhoneNumber, String, Long) -> Unit,
    ) {
        val binding = this.binding ?: return
        val number = binding.NumberText.text?.toString().orEmpty()
        val amount = binding.AmountText.text?.toString()?.toLongOrNull() ?: 0L
        val checked = binding.Check.isSelected

        if (number.isBlank() || amount <= 0L) {
            return
        }

        try {
            val phoneNumber = phoneUtil.parse(number, selectedCountry.iso)
            if (phoneUtil.isValidNumber(phoneNumber) && checked) {
                onValid(phoneNumber, number, amount)
            }
        } catch (e: NumberParseException) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps only digits and the first dot, and normalises leading zeros. "a1.2.3" becomes "1.23",
     * ".5" becomes "0.5", "007" becomes "7", "00.5" becomes "0.5" and "000" becomes "0"; "0.5" is
     * left as it is.
     */
    private fun formatAmount(input: String): String {
        if (input.isEmpty()) return input

        val filtered = buildString {
            for (char in input) {
                if (char.isDigit() || char == '.') {
                    append(char)
                }
            }
        }

        var cleaned = filtered
        val firstDotIndex = cleaned.indexOf('.')
        if (firstDotIndex != -1) {
            // The kept part includes the first dot, and any later dots are removed from the
            // remainder.
            val integerPart = cleaned.substring(0, firstDotIndex + 1)
            val decimalPart = cleaned.substring(firstDotIndex + 1).replace(".", "")
            cleaned = integerPart + decimalPart
        }

        if (cleaned.startsWith(".")) {
            cleaned = "0$cleaned"
        }

        // Runs only when a leading zero is followed by something other than a dot. If trimming
        // removes everything or exposes a dot, a single zero is put back.
        if (cleaned.length > 1 && cleaned[0] == '0' && cleaned[1] != '.') {
            cleaned = cleaned.trimStart('0')
            if (cleaned.isEmpty() || cleaned[0] == '.') {
                cleaned = "0$cleaned"
            }
        }

        return cleaned
    }

    private fun showCountryPicker() {
        if (countryCodes.isNotEmpty()) {
            // Each row shows the country's emoji, name and dial code; the chosen index maps
            // straight back into countryCodes.
            val pickerList = countryCodes.map {
                "${it.emoji} ${it.name} +${it.code}"
            }.toTypedArray()
            activity?.apply {
                PickerDialog.showInstance(
                    this,
                    pickerList,
                    countryCodes.indexOf(selectedCountry),
                    {
                        setCountry(countryCodes[it])
                    },
                )
            }
        }
    }

    /**
     * Seeds the list with the default and applies it before the request. On a 500 response the
     * list is replaced with the server entries and the first entry is selected, which clears the
     * number field again. A failed response keeps the single default.
     */
    private fun loadCountryCodes() {
        countryCodes.add(selectedCountry)
        setCountry(selectedCountry)

        NewAPI.getInitialData(
            activity,
            object : HttpListenerAdapter() {
                override fun onSuccess(jsonObject: JSONObject?, str: String) {
                    if (isAdded) {
                        if (JsonTool.isJsonCode500(jsonObject) && jsonObject != null) {
                            jsonObject.optJSONObject("data")?.apply {
                                optJSONArray("country_code")?.apply {
                                    val temp = ArrayList<CountryCode>()
                                    for (i in 0 until length()) {
                                        val codeData = optJSONObject(i)
                                        // Each array entry is turned back into a string and
                                        // deserialised with the shared Gson instance.
                                        temp.add(Singleton.gson.fromJson(codeData.toString(), CountryCode::class.java))
                                    }
                                    countryCodes.apply {
                                        clear()
                                        addAll(temp)
                                    }
                                    if (countryCodes.isNotEmpty()) {
                                        setCountry(countryCodes[0])
                                    }
                                }
                            }
                        }
                    }
                }
            },
        )
    }

    private fun dismissSelf() {
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogFragmentTool.setFullScreen(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must exist before the spring callbacks and setupViews read it.
        binding = DialogPointTransferBinding.inflate(layoutInflater, container, false)
        DialogFragmentTool.setBehindStatusBar(this)
        setupDialogListener()
        super.onCreateView(inflater, container, savedInstanceState)
        setSpringConfig(40.0, 7.0)
        return binding?.root
    }

    /**
     * Listeners come off the four springs before the view goes away. Touching the lazy springs
     * here creates any that were never used. binding is cleared afterward, so later callbacks fall
     * through their null checks.
     */
    override fun onDestroyView() {
        numberSpring.removeAllListeners()
        amountSpring.removeAllListeners()
        errorSpring.removeAllListeners()
        checkSpring.removeAllListeners()
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OlisNumber.initViewGroupFromXML(view)

        // Runs before setupViews attaches the text watchers, so the first setCountry clears the
        // number without starting formatting or a lookup.
        loadCountryCodes()
        setupViews()
        setupClickListeners()
    }
}
