/*
 * Lets the user give a coupon to someone else, either by sending it to a phone number or by
 * sharing a gift text. showInstance stores the coupon and the country code list in the fragment
 * arguments, and lazy properties read them on first use. On the phone tab, the user picks a
 * country code and types a number. send checks the number with libphonenumber and asks for
 * confirmation, then onSendConfirmed calls NewAPI.giveGiftCoupon behind a blocking dialog. On the
 * share tab, refreshShareText loads the gift text once into the ShareText view, and the copy and
 * share actions all read it from there. The binding is shared state that exists only between
 * onCreateView and onDestroyView, so every view access goes through binding?. and network
 * callbacks also check isAdded.
 */
package com.seltenia.v2.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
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
import com.seltenia.databinding.DialogGiveCouponBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.event.AfterRedeemEvent
import com.seltenia.v2.model.Coupon
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool
import tw.com.ixvovia.java_tool.Tool.DialogTool
import tw.com.ixvovia.java_tool.Tool.IntentTool
import tw.com.ixvovia.java_tool.Tool.JAVATool
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class GiveCouponDialog : OlisDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so any call made after the view is gone
     * quietly does nothing instead of throwing.
     */
    private var binding: DialogGiveCouponBinding? = null
    private val phoneNumberUtil by lazy { PhoneNumberUtil.getInstance() }
    /**
     * Read once, on first access, from the arguments Bundle filled by showInstance; a missing list
     * becomes an empty list and a missing coupon becomes null.
     */
    private val countryCodeList by lazy { requireCountryCodeList() }
    private val coupon by lazy { requireCoupon() }
    /**
     * The initializers set pivotX on the current binding, so these springs should first be touched
     * while the view exists; onDestroyView touches both, which creates any spring that was never
     * used.
     */
    private val mCountryCodeSpring by lazy { initCountryCodeSpring() }
    private val cellSpring by lazy { initCellSpring() }
    /**
     * Stays null until setCountryCode runs; parsing with a null region only accepts numbers
     * written in international form with a leading plus.
     */
    private var selectedCountryCode: CountryCode? = null

    /**
     * Returns without any feedback when the coupon is missing, the field is empty, parsing fails
     * or the number is invalid; only a valid number reaches the confirmation dialog.
     */
    fun send() {
        coupon ?: return
        val cell = binding?.Cell?.text.toString()
        if(JAVATool.isStringEmpty(cell))
            return
        // A leading plus overrides the region, so "+81 90 1234 5678" parses with country code 81
        // even when another country code is selected.
        val number = try {
            phoneNumberUtil.parse(cell, selectedCountryCode?.iso)
        } catch (e: NumberParseException) {
            e.printStackTrace()
            return
        }
        if(!phoneNumberUtil.isValidNumber(number))
            return
        // onSendConfirmed runs only from this dialog's confirm callback.
        SelteniaAlertDialog.showInstance(activity, getString(R.string.give_coupon_hint), {
            onSendConfirmed(number)
        }, true)
    }

    private fun onSendConfirmed(phoneNumber: Phonenumber.PhoneNumber) {
        // The blocking dialog is held weakly so the request callback does not keep it alive;
        // onFinished closes it.
        val dialogWR = WeakReference(BlockDialog.showInstance(activity))
        // The server gets the parsed number's country code and the national digits separately. For
        // example, "0912 345 678" with region TW has nationalNumber 912345678.
        val countryCode = countryCodeList.firstOrNull { "${it.code}" == "${phoneNumber.countryCode}" }?.code
            ?: selectedCountryCode?.code
        NewAPI.giveGiftCoupon(activity, coupon?.idx, countryCode, "${phoneNumber.nationalNumber}",
            object : HttpListenerAdapter() {
                override fun onFinished() {
                    super.onFinished()
                    // Closes the blocking dialog only while this fragment is still attached,
                    // whether the request succeeded or failed.
                    if (isAdded && dialogWR.get() != null) {
                        (dialogWR.get() as BlockDialog?)?.close()
                    }
                }

                override fun onSuccess(jsonObject: JSONObject, log: String) {
                    super.onSuccess(jsonObject, log)
                    // A response that arrives after the fragment was removed is ignored.
                    if (!isAdded)
                        return
                    // Only when isJsonCode500 reports true is the server's data.msg shown; any
                    // other response leaves the form open with no message.
                    if (JsonTool.isJsonCode500(jsonObject)) {
                        // The activity is held weakly so the alert's OK callback does not keep it
                        // alive after it is destroyed.
                        val activityWR = WeakReference(activity as Activity?)
                        val data = jsonObject.optJSONObject("data")
                        SelteniaAlertDialog.showInstance(activityWR.get(), data?.optString("msg"), getString(R.string.common_ok), {
                            dismissAndGoBack(activityWR)
                        }, null, null)
                    }
                }
            })
    }

    /**
     * Dismisses first, then triggers the host's back navigation, then posts AfterRedeemEvent so
     * subscribers can react. dismissAllowingStateLoss also works after the activity has saved its
     * state.
     */
    private fun dismissAndGoBack(activityWR: WeakReference<*>) {
        dismissAllowingStateLoss()
        val activity = activityWR.get() as? FragmentActivity
        activity?.onBackPressedDispatcher?.onBackPressed()
        EventBus.getDefault().post(AfterRedeemEvent())
    }

    /**
     * position indexes countryCodeList, which is in the same order as the display array built in
     * showCountryCodePicker.
     */
    private fun onCountryCodeSelected(position: Int) {
        setCountryCode(countryCodeList[position])
    }

    private fun initDialogListener() {
        setDialogListener(object : DialogTool.DialogListenerAdapter() {
        })
    }

    private fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    /**
     * Works as a cache. If ShareText already holds text, it switches tabs without a request.
     * Otherwise it fetches data.gift.sms. A missing field is written as an empty string, so the
     * next tap on the share tab fetches again.
     */
    fun refreshShareText() {
        val shareText = binding?.ShareText
        if (!shareText?.text.isNullOrBlank()) {
            showSecondIndicator()
            return
        }
        val dialogWR = WeakReference(BlockDialog.showInstance(activity))
        NewAPI.getGiftCouponInfo(activity, coupon?.idx, object : HttpListenerAdapter() {
            override fun onFinished() {
                super.onFinished()
                if (isAdded && dialogWR.get() != null) {
                    (dialogWR.get() as BlockDialog?)?.close()
                }
            }

            override fun onSuccess(jsonObject: JSONObject, log: String) {
                super.onSuccess(jsonObject, log)
                if (!isAdded)
                    return
                if (JsonTool.isJsonCode500(jsonObject)) {
                    binding?.ShareText?.text =
                        jsonObject.optJSONObject("data")
                            ?.optJSONObject("gift")
                            ?.optString("sms")
                    showSecondIndicator()
                }
            }
        })
    }

    /**
     * Runs from onViewCreated, once the binding exists; with a null binding no listeners are
     * attached.
     */
    private fun bindClickListeners() {
        binding?.apply {
            CellTab.setOnClickListener { onCellTabClick(it) }
            ShareTab.setOnClickListener { onShareTabClick(it) }
            Cancel.setOnClickListener { onCancelClick(it) }
            Back.setOnClickListener { onBackClick(it) }
            Send.setOnClickListener { onSendClick(it) }
            CountryCodeLayout.setOnClickListener { onCountryCodeLayoutClick(it) }
            LINE.setOnClickListener { onLineClick(it) }
            Messenger.setOnClickListener { onMessengerClick(it) }
            Copy.setOnClickListener { onCopyClick(it) }
            Share.setOnClickListener { onShareClick(it) }
        }
    }

    private fun onCellTabClick(view: View) { showFirstIndicator() }
    private fun onShareTabClick(view: View) { refreshShareText() }
    private fun onCancelClick(view: View) { dismissDialog() }
    private fun onBackClick(view: View) { dismissDialog() }
    private fun onSendClick(view: View) { send() }
    private fun onCountryCodeLayoutClick(view: View) { showCountryCodePicker() }
    private fun onLineClick(view: View) { shareToLine() }
    private fun onMessengerClick(view: View) { shareToMessenger() }
    private fun onCopyClick(view: View) { copyShareText() }
    private fun onShareClick(view: View) { shareViaIntent() }

    /**
     * The same string is used as both the clip label and the clip text. requireActivity throws if
     * the fragment is detached, and the cast requires the host to be NewMainActivity.
     */
    fun copyShareText() {
        val shareText = binding?.ShareText?.text.toString()
        val clipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(shareText, shareText)
        clipboardManager.setPrimaryClip(clipData)
        (requireActivity() as NewMainActivity).showToast(getString(R.string.common_copy_success))
    }

    /**
     * Sets an explicit package on the SEND intent. If that app is not installed, startActivity
     * throws ActivityNotFoundException, which is caught to show an alert.
     */
    fun shareToLine() {
        val intent = Intent()
        intent.action = "android.intent.action.SEND"
        intent.putExtra(Intent.EXTRA_TEXT, binding?.ShareText?.text.toString())
        intent.type = "text/plain"
        intent.setPackage("jp.naver.line.android")
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            SelteniaAlertDialog.showInstance(activity, getString(R.string.invite_no_line), {
                onNoLineAlertConfirmed()
            }, false)
        }
    }

    /**
     * Same flow as shareToLine, but the intent targets a different package and shows a different
     * alert text.
     */
    fun shareToMessenger() {
        val intent = Intent()
        intent.action = "android.intent.action.SEND"
        intent.putExtra(Intent.EXTRA_TEXT, binding?.ShareText?.text.toString())
        intent.type = "text/plain"
        intent.setPackage("com.facebook.orca")
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            SelteniaAlertDialog.showInstance(activity, getString(R.string.invite_no_message), {
                onNoMessengerAlertConfirmed()
            }, false)
        }
    }

    private fun onNoLineAlertConfirmed() {
    }

    private fun onNoMessengerAlertConfirmed() {
    }

    fun showCountryCodePicker() {
        // Each entry reads as emoji, name and "+code", for example "🇯🇵 Japan +81". indexOf gives
        // -1 when nothing has been selected yet.
        val countryCodeDisplayNameList = countryCodeList.map { "${it.emoji} ${it.name} +${it.code}" }.toTypedArray()
        activity?.run {
            PickerDialog.showInstance(
                requireActivity(),
                countryCodeDisplayNameList,
                countryCodeList.indexOf(selectedCountryCode), { position ->
                onCountryCodeSelected(position)
            }, getString(R.string.common_ok))
        }
    }

    /**
     * Changing the country code also clears the typed number, so a number is always entered again
     * under the code now shown.
     */
    fun setCountryCode(countryCode: CountryCode?) {
        binding?.apply {
            selectedCountryCode = countryCode
            CountryCode.text = String.format("+%s", countryCode?.code)
            Cell.setText("")
        }
    }

    private fun requireCountryCodeList(): ArrayList<CountryCode> {
        return arguments?.getParcelableArrayList("mCountryCodeList") ?: arrayListOf()
    }

    private fun requireCoupon(): Coupon? {
        val coupon = arguments?.getParcelable<Coupon>("coupon")
        return coupon
    }

    /**
     * A pivotX of 0 keeps the title's left edge fixed while it scales. Spring value 0 is the
     * resting layout. At value 1, CountryCodeTitle is scaled to 0.625 and moved up by getPX(-11),
     * while CountryCode moves down by getPX(7). At value 0.5, for example, the scale is 1 - 0.5 ×
     * 0.375 = 0.8125.
     */
    private fun initCountryCodeSpring(): Spring {
        binding?.CountryCodeTitle?.pivotX = 0f
        return SpringSystem.create().createSpring().setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(40.0, 7.0)).addListener(object : SimpleSpringListener() {
                override fun onSpringUpdate(spring: Spring) {
                    // Skips updates once the fragment is detached or its binding is cleared, since
                    // the spring can still tick afterwards.
                    binding?.let { binding ->
                        if (!isAdded) {
                            return
                        }
                        val value = spring.currentValue
                        val scale: Float =
                            SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 1.0, 0.625)
                                .toFloat()
                        binding.CountryCodeTitle.scaleX = scale
                        binding.CountryCodeTitle.scaleY = scale

                        binding.CountryCodeTitle.translationY =
                            SpringUtil.mapValueFromRangeToRange(
                                value,
                                0.0,
                                1.0,
                                0.0,
                                OlisNumber.getPX(-11f).toDouble()
                            ).toFloat()

                        binding.CountryCode.translationY =
                            SpringUtil.mapValueFromRangeToRange(
                                value,
                                0.0,
                                1.0,
                                0.0,
                                OlisNumber.getPX(7f).toDouble()
                            ).toFloat()
                    }
                }
            })
    }

    /**
     * Uses the same tension, friction and mapping as initCountryCodeSpring, applied to CellTitle
     * and Cell.
     */
    private fun initCellSpring(): Spring {
        binding?.CellTitle?.pivotX = 0f

        return SpringSystem.create().createSpring()
            .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(40.0, 7.0))
            .addListener(object : SimpleSpringListener() {
            override fun onSpringUpdate(spring: Spring) {
                binding?.let { binding ->
                    if (!isAdded) {
                        return
                    }
                    val value = spring.currentValue
                    val scale: Float = SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 1.0, 0.625).toFloat()

                    binding.CellTitle.scaleX = scale
                    binding.CellTitle.scaleY = scale

                    binding.CellTitle.translationY = SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 0.0, OlisNumber.getPX(-11f).toDouble()).toFloat()
                    binding.Cell.translationY = SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 0.0, OlisNumber.getPX(7f).toDouble()).toFloat()
                }
            }
        })
    }

    /**
     * Shows the phone tab; this method and showSecondIndicator each leave exactly one indicator
     * and one content view visible.
     */
    fun showFirstIndicator() {
        binding?.let { binding ->
            binding.Indicator1.visibility = View.VISIBLE
            binding.Indicator2.visibility = View.GONE
            binding.Indicator1Content.visibility = View.VISIBLE
            binding.Indicator2Content.visibility = View.GONE
        }
    }

    /**
     * Shows the share tab; refreshShareText calls it only once ShareText has text or a response
     * was accepted.
     */
    fun showSecondIndicator() {
        binding?.let { binding ->
            binding.Indicator1.visibility = View.GONE
            binding.Indicator2.visibility = View.VISIBLE
            binding.Indicator1Content.visibility = View.GONE
            binding.Indicator2Content.visibility = View.VISIBLE
        }
    }

    /**
     * Sends the current share text through IntentTool with "Seltenia" as the title.
     */
    fun shareViaIntent() {
        IntentTool.intentToShare(activity, "Seltenia", binding?.ShareText?.text.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate, before any view is created.
        DialogFragmentTool.setFullScreen(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated before super.onCreateView runs, and onCreateView returns the
        // binding's root view rather than the result of super.
        binding = DialogGiveCouponBinding.inflate(inflater)
        DialogFragmentTool.setBehindStatusBar(this)
        initDialogListener()
        super.onCreateView(inflater, container, savedInstanceState)
        setSpringConfig(40.0, 7.0)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OlisNumber.initViewGroupFromXML(view)
        bindClickListeners()
    }

    /**
     * Listeners are removed while the binding still exists, and only then is the binding cleared,
     * so no spring update can reach views after this point.
     */
    override fun onDestroyView() {
        mCountryCodeSpring.removeAllListeners()
        cellSpring.removeAllListeners()
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The argument keys must match the ones read in requireCoupon and requireCountryCodeList,
         * or those reads fall back to null and an empty list.
         */
        fun showInstance(activity: Activity, coupon: Coupon, mCountryCodeList: ArrayList<CountryCode>) {
            val mGiveCouponDialog = GiveCouponDialog()
            val argument = Bundle()
            argument.putParcelable("coupon", coupon)
            argument.putParcelableArrayList("mCountryCodeList", mCountryCodeList)
            mGiveCouponDialog.arguments = argument
            mGiveCouponDialog.show(activity)
        }

    }
}
