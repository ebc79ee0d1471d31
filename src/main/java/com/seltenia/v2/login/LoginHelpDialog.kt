/*
 * Shows a full-screen bottom sheet that slides in on a spring and offers a request for an
 * automatic pass. It closes on the back key, on a tap above the sheet, or when the content is
 * pulled down. showInstance packs the country code, number and token into the arguments, and lazy
 * properties read them back only when the request succeeds. Spring updates from the base class
 * drive both the mask alpha and the sheet's vertical offset. Tapping CreateAutoPass shows a
 * blocking dialog and calls NewAPI.createAutoPass; on a matching response it opens the SMS app,
 * swaps the main activity's fragment and dismisses itself.
 */
package com.seltenia.v2.login

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringUtil
import com.jcminarro.roundkornerlayout.CornerType
import com.seltenia.Model.CountryCode
import com.seltenia.databinding.DialogLoginHelpBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.dialog.BlockDialog
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.weakRef
import com.seltenia.v2.view.NestedScrollViewOverScrollDecorAdapter
import me.everything.android.ui.overscroll.IOverScrollDecor
import me.everything.android.ui.overscroll.IOverScrollUpdateListener
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool
import tw.com.ixvovia.java_tool.Tool.IntentTool
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class LoginHelpDialog : OlisDialogFragment() {

    companion object {
        /**
         * Does nothing when activity is null. All three values must be given here, because the
         * lazy readers below take them only from these arguments.
         */
        fun showInstance(
            activity: Activity?,
            countryCode: CountryCode,
            number: String,
            token: String
        ) {
            if (activity != null) {
                LoginHelpDialog().apply {
                    arguments = bundleOf(
                        "countryCode" to countryCode,
                        "number" to number,
                        "token" to token
                    )
                    show(activity)
                }
            }
        }
    }


    private var binding: DialogLoginHelpBinding? = null

    /**
     * Each argument is read from the bundle at most once, on first access, and in this class that
     * access happens only inside the success callback of requestAutoPass.
     */
    private val countryCodeLazy = lazy { readCountryCodeArg() }
    private val numberLazy = lazy { readNumberArg() }
    private val tokenLazy = lazy { readTokenArg() }

    private val countryCode get() = countryCodeLazy.value
    private val number get() = numberLazy.value
    private val token get() = tokenLazy.value

    private fun readCountryCodeArg(): CountryCode? {
        // API 33 and up use the typed getParcelable overload, and older versions fall back to the
        // untyped one, which is deprecated from 33 on.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("countryCode", CountryCode::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("countryCode")
        }
    }

    private fun readNumberArg(): String? = arguments?.getString("number")

    private fun readTokenArg(): String? = arguments?.getString("token")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DialogFragmentTool.setFullScreen(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogLoginHelpBinding.inflate(layoutInflater, container, false)

        DialogFragmentTool.setStatusBarColor(this, 0xFFFFFF)
        registerDialogListener()

        super.onCreateView(inflater, container, savedInstanceState)

        setSpringConfig(40.0, 7.0)

        // Clamping keeps the spring value from overshooting its end, so the mask alpha and sheet
        // offset mapped in onSpringUpdate stay within their ranges.
        mDialogSpring.setOvershootClampingEnabled(true)

        return binding?.root
    }

    override fun onDestroyView() {

        super.onDestroyView()
        // Once the binding is null, later callbacks that go through binding?.let, such as spring
        // updates, do nothing.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        OlisNumber.initViewGroupFromXML(view)

        setupViews()
        bindClickListeners()
    }

    private fun setupViews() {
        binding?.let { binding ->
            binding.Dialog.setCornerRadius(OlisNumber.getPX(16f).toFloat(), CornerType.TOP_LEFT)
            binding.Dialog.setCornerRadius(OlisNumber.getPX(16f).toFloat(), CornerType.TOP_RIGHT)

            val adapter = NestedScrollViewOverScrollDecorAdapter(binding.OverScrollView)
            // Only the top edge can be over-scrolled, so the bounce and the pull-to-close react
            // only to downward pulls at the top of the content.
            adapter.disableOverScrollBottom()

            VerticalOverScrollBounceEffectDecorator(adapter, 1.5f, 1.0f, -2.0f).apply {
                setOverScrollUpdateListener(object : IOverScrollUpdateListener {

                    // Set on the first qualifying update, so dismissal is requested once even
                    // though further updates keep arriving.
                    private var overScrollComplete = false

                    override fun onOverScrollUpdate(
                        decor: IOverScrollDecor,
                        state: Int,
                        offset: Float
                    ) {

                        if (!isAdded || overScrollComplete) return

                        // Pulled down far enough: close the dialog
                        if (state == 3 && offset > OlisNumber.getPX(100f)) {
                            // For example, an update with state 3 and an offset just above
                            // getPX(100f) sets the flag, turns off the scroll view's translation
                            // and dismisses; an offset at or below that value leaves the dialog
                            // open.
                            overScrollComplete = true
                            binding.OverScrollView.disableTranslationY()
                            dismissAllowingStateLoss()
                        }
                    }
                })
            }

            binding.ContentLayout.background = RectangleTool.getTopRadius16WhiteBG()
        }
    }

    private fun registerDialogListener() {
        setDialogListener(object : DialogListenerAdapter() {
            override fun onKeyBack() {
                super.onKeyBack()

                close()
            }

            override fun onSpringUpdate(spring: Spring) {
                super.onSpringUpdate(spring)

                binding?.let { binding ->
                    val m = spring.currentValue

                    // m runs from 0 to 1. At m = 0.5 the mask alpha is 0.375 and the sheet sits
                    // half a screen height below its place; at 1 the alpha is 0.75 and the
                    // translation is 0.
                    val mapMask: Double = SpringUtil.mapValueFromRangeToRange(m, 0.0, 1.0, 0.0, 0.75)
                    binding.Mask.alpha = mapMask.toFloat()

                    val mapDialog: Double =
                        SpringUtil.mapValueFromRangeToRange(m, 0.0, 1.0, OlisNumber.getScreenHeight().toDouble(), 0.0)

                    binding.Dialog.translationY = mapDialog.toFloat()
                }
            }
        })
    }

    private fun bindClickListeners() {
        binding?.let { binding ->
            binding.TopMargin.setOnClickListener { onTopMarginClick(it) }
            binding.CreateAutoPass.setOnClickListener { onCreateAutoPassClick(it) }
        }
    }

    private fun onTopMarginClick(view: View?) {

        close()
    }

    private fun onCreateAutoPassClick(view: View?) {

        requestAutoPass()
    }

    /**
     * The back key and the top-margin tap both come here, and the state-loss variant lets
     * dismissal go ahead even after state has been saved.
     */
    private fun close() {

        dismissAllowingStateLoss()
    }

    private fun requestAutoPass() {
        // The callback holds only a weak reference to the blocking dialog, and onFinished closes
        // it if it still exists.
        val blockDialogRef = BlockDialog.showInstance(activity).weakRef()

        NewAPI.createAutoPass(activity, object : HttpListenerAdapter() {
            override fun onFinished() {
                super.onFinished()

                blockDialogRef.get()?.close()
            }

            override fun onSuccess(jsonObject: JSONObject?, log: String?) {

                if (!isAdded) return

                if (JsonTool.isJsonCode500(jsonObject)) {

                    // Nothing happens when the data object is absent; for missing keys optString
                    // gives an empty string and optInt gives 0.
                    jsonObject?.optJSONObject("data")?.let {

                        val smsMsg = it.optString("sms_msg")
                        // 簡訊電話
                        val cell = it.optString("cell")
                        val cdTime = it.optInt("cd_time")

                        IntentTool.intentToSMS(activity, cell, smsMsg)

                        // If the host is not a NewMainActivity, the cast yields null and no
                        // fragment is replaced, but the dialog still dismisses.
                        val activity = requireActivity() as? NewMainActivity
                        activity?.replaceFragment(LoginAutoPassFragment.newInstance(cdTime, countryCode!!, number!!, token!!))

                        dismissAllowingStateLoss()
                    }
                }
            }
        })
    }
}
