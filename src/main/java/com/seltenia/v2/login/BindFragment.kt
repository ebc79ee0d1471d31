package com.seltenia.v2.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.facebook.rebound.SpringUtil
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.seltenia.Model.CountryCode
import com.seltenia.R
import com.seltenia.Tool.RecordTool
import com.seltenia.databinding.FragmentBindBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.dialog.BlockDialog
import com.seltenia.v2.dialog.PickerDialog
import com.seltenia.v2.dialog.SelteniaAlertDialog
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.model.EditData
import com.seltenia.v2.tool.KRecordTool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.getRecordString
import com.seltenia.v2.tool.putRecordData
import com.seltenia.v2.tool.weakRef
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.java_tool.Tool.KeyboardTool
import tw.com.ixvovia.olis_number.OlisNumber

/**
 * Phone binding: the user picks a country calling code and types a mobile number.
 * Initial/getInitialData fills the country list (and [editData] for the profile form); Verify sends
 * Initial/BindDevice, which stores the user id and either logs the user in at once (autopass) or
 * opens [VerifyFragment] for the SMS code.
 */
class BindFragment : SelteniaFragment() {

    companion object {
        /**
         * The profile form's location/preference lists (`data.edit_data` of Initial/getInitialData).
         * Read by LoginUserInfoFragment when it builds its LayoutUserInfoModel.
         */
        @JvmField
        var editData: EditData? = null

        /**
         * The calling code of the number being bound, with its plus sign, e.g. "+886". Read by
         * LoginUserInfoFragment (LayoutUserInfoModel.initCustomInfo shows the location row for
         * "+886" and the preference row for "+60").
         */
        @JvmField
        var countryCode: String? = null

        /** Record key under which the last bound national number is kept (NewAPI clears it on 306). */
        private const val RECORD_NUMBER = "number"

        /**
         * The country shown before, or without, the server's list; the same default as
         * PointTransferDialog.
         */
        private fun defaultCountry() = CountryCode("2", "Taiwan", "台灣", "886", "TW", "20", "🇹🇼")
    }

    private var binding: FragmentBindBinding? = null

    private val countryCodes = ArrayList<CountryCode>()
    private var selectedCountry: CountryCode = defaultCountry()
    private val phoneUtil: PhoneNumberUtil by lazy { PhoneNumberUtil.getInstance() }

    /**
     * 0 = the number can't be sent yet (button dimmed), 1 = a valid number (button lit). Created
     * on first use, after the binding exists.
     */
    private val verifySpring: Spring by lazy { createReadySpring { binding?.Verify } }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBindBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OlisNumber.initViewGroupFromXML(view)

        initLayout()
        bindClickListeners()

        countryCodes.clear()
        countryCodes.add(selectedCountry)
        setCountry(selectedCountry)
        loadInitialData()
    }

    override fun onDestroyView() {
        verifySpring.setAtRest()
        binding = null
        super.onDestroyView()
    }

    private fun initLayout() {
        val binding = binding ?: return

        // The third-party row only makes sense when the user came here from Facebook login
        // (ThirdLoginFragment, isNew = 1); the empty spacer takes its place otherwise.
        val fromThirdLogin = Singleton.FBLoginJsonObject != null
        binding.ThirdLoginLayout.visibility = if (fromThirdLogin) View.VISIBLE else View.GONE
        binding.TitleEmpty.visibility = if (fromThirdLogin) View.GONE else View.VISIBLE

        // A number bound earlier on this install is offered again.
        activity?.getRecordString(RECORD_NUMBER)?.takeIf { it.isNotEmpty() }?.let {
            binding.Number.setText(it)
            binding.Number.setSelection(it.length)
        }

        binding.Number.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateVerifyState()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.Number.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND ||
                actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT
            ) {
                verify()
                return@setOnEditorActionListener true
            }
            false
        }

        // Starts at rest with the current input, without animating.
        verifySpring.setCurrentValue(if (parseNumber() != null) 1.0 else 0.0, true)
    }

    private fun bindClickListeners() {
        val binding = binding ?: return
        binding.NationLayout.setOnClickListener { nationLayout() }
        binding.Verify.setOnClickListener { verify() }
    }

    private fun updateVerifyState() {
        verifySpring.endValue = if (parseNumber() != null) 1.0 else 0.0
    }

    /**
     * Fills the country list and the profile edit data. The list replaces the default entry, and
     * the entry of the app's country (KRecordTool.getCountry, "TW" by default) is selected, or the
     * first one.
     */
    private fun loadInitialData() {
        NewAPI.getInitialData(activity, object : HttpListenerAdapter() {
            override fun onSuccess(jsonObject: JSONObject?, log: String?) {
                super.onSuccess(jsonObject, log)
                if (!isAdded) return
                if (!JsonTool.isJsonCode500(jsonObject)) return
                val data = jsonObject?.optJSONObject("data") ?: return

                data.optJSONObject("edit_data")?.let { editJson ->
                    try {
                        editData = Singleton.gson.fromJson(editJson.toString(), EditData::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                val array = data.optJSONArray("country_code") ?: return
                val list = ArrayList<CountryCode>()
                for (i in 0 until array.length()) {
                    array.optJSONObject(i)?.let {
                        list.add(Singleton.gson.fromJson(it.toString(), CountryCode::class.java))
                    }
                }
                if (list.isEmpty()) return

                countryCodes.clear()
                countryCodes.addAll(list)
                val appCountry = KRecordTool.getCountry(requireActivity())
                setCountry(list.firstOrNull { appCountry.equals(isoOf(it), true) } ?: list[0])
            }
        })
    }

    private fun setCountry(country: CountryCode) {
        selectedCountry = country
        binding?.apply {
            Emoji.text = country.emoji ?: ""
            Name.text = country.getName() ?: ""
            Nation.text = "+${country.code}"
        }
        updateVerifyState()
    }

    /**
     * The number parsed against the selected country, or null when it isn't a valid number there.
     */
    private fun parseNumber(): com.google.i18n.phonenumbers.Phonenumber.PhoneNumber? {
        val input = binding?.Number?.text?.toString()?.trim().orEmpty()
        if (input.isEmpty()) return null
        return try {
            val region = isoOf(selectedCountry)
            val phoneNumber = phoneUtil.parse(input, region)
            if (phoneUtil.isValidNumber(phoneNumber)) phoneNumber else null
        } catch (e: NumberParseException) {
            null
        }
    }

    /** CountryCode.getIso throws on a missing iso; that case counts as no region. */
    private fun isoOf(country: CountryCode): String? = try {
        country.getIso()
    } catch (e: Exception) {
        null
    }

    /** NationLayout: choose the country calling code. */
    fun nationLayout() {
        val activity = activity ?: return
        if (countryCodes.isEmpty()) return
        binding?.Number?.let { KeyboardTool.hideKeyboard(activity, it) }
        val items = countryCodes.map { "${it.emoji ?: ""} ${it.getName() ?: ""} +${it.code}".trim() }.toTypedArray()
        PickerDialog.showInstance(activity, items, countryCodes.indexOf(selectedCountry), { position ->
            if (isAdded && position in countryCodes.indices) {
                setCountry(countryCodes[position])
            }
        })
    }

    /**
     * Verify: sends Initial/BindDevice with the calling code (without "+") and the national
     * number. On 500 the user id, isNew and the user's profile JSON are stored, as
     * LoginAutoPassFragment does; autopass "1" ends the login here, otherwise the SMS code screen
     * opens. 495 shows the server's message.
     */
    fun verify() {
        val activity = activity ?: return
        val binding = binding ?: return
        val phoneNumber = parseNumber()
        if (phoneNumber == null) {
            Toast.makeText(activity, R.string.err_msg_input_phone_number, Toast.LENGTH_SHORT).show()
            return
        }
        KeyboardTool.hideKeyboard(activity, binding.Number)

        // BindDevice needs the device id from Initial/RegisterDevice and silently does nothing
        // without it, so ask for one again and let the user retry.
        if (!RecordTool.isHaveDid(activity)) {
            NewAPI.registerDevice(activity)
            Toast.makeText(activity, R.string.common_api_error, Toast.LENGTH_SHORT).show()
            return
        }

        val callingCode = phoneNumber.countryCode.toString()
        val country = selectedCountry.takeIf { it.code == callingCode }
            ?: countryCodes.firstOrNull { it.code == callingCode }
        if (country == null) {
            Toast.makeText(activity, R.string.err_msg_input_phone_number, Toast.LENGTH_SHORT).show()
            return
        }
        val number = phoneNumber.nationalNumber.toString()
        // No reCAPTCHA client is part of the app (no SafetyNet/Play Integrity library), so the
        // token field is sent empty.
        val token = ""

        countryCode = "+${country.code}"
        activity.putRecordData(RECORD_NUMBER, number)

        val blockDialogRef = BlockDialog.showInstance(activity).weakRef()
        NewAPI.bindDevice(activity, country.code, number, token, object : HttpListenerAdapter() {
            override fun onFinished() {
                super.onFinished()
                blockDialogRef.get()?.close()
            }

            override fun onSuccess(jsonObject: JSONObject?, log: String?) {
                super.onSuccess(jsonObject, log)
                if (!isAdded) return
                if (JsonTool.isJsonCode500(jsonObject)) {
                    onBound(jsonObject?.optJSONObject("data"), country, number, token)
                } else if (JsonTool.isJsonCode495(jsonObject)) {
                    SelteniaAlertDialog.showInstance(requireActivity(), jsonObject?.optString("msg"), {}, false)
                }
            }
        })
    }

    private fun onBound(data: JSONObject?, country: CountryCode, number: String, token: String) {
        val activity = activity ?: return
        if (data != null) {
            RecordTool.setUidx(activity, data.optString("uid"))
            activity.putRecordData("isNew", "1" == data.optString("isNew"))
            if (data.has("user")) {
                activity.putRecordData("isNewUser", data.optString("user"))
            }
            if ("1" == data.optString("autopass")) {
                // The number is already trusted by the server: no SMS step.
                if ("1" == data.optString("isNew")) {
                    VerifyFragment.verifyDoneGoUserInfo(activity)
                } else {
                    VerifyFragment.verifyDoneGoAuth(activity)
                }
                return
            }
        }
        (activity as? NewMainActivity)?.addFragmentSliding(VerifyFragment.newInstance(country, number, token))
    }
}

/**
 * The spring of a login screen's main button: at 1 the button is ready (opaque, full size), at 0 it fades to
 * 40 % and shrinks to 96 %. Used by the number screen's Verify and the code screen's Next.
 */
internal fun createReadySpring(button: () -> View?): Spring {
    return SpringSystem.create().createSpring()
        .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(40.0, 7.0))
        .addListener(object : SimpleSpringListener() {
            override fun onSpringUpdate(spring: Spring) {
                val view = button() ?: return
                val value = spring.currentValue
                view.alpha = SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 0.4, 1.0).toFloat()
                val scale = SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 0.96, 1.0).toFloat()
                view.scaleX = scale
                view.scaleY = scale
            }
        })
}
