/*
 * Lets the user enter and submit a mobile e-invoice barcode, prefilled from the "einvoice_barcode"
 * argument. A text watcher on the input moves a spring toward 0 when the field is empty and toward
 * 1 when it has text. The spring's listener shrinks and lifts the title and nudges the field down,
 * and the same end value gates send(). send() checks the format and calls
 * NewAPI.updateUserEinvoice behind a blocking dialog; on an accepted reply it goes back and posts
 * AfterRedeemEvent plus a sticky EInvoiceBarcodeEvent with the code. The binding is created in
 * onCreateView and cleared in onDestroy, after the spring's listeners are removed.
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

import butterknife.ButterKnife

import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.facebook.rebound.SpringUtil
import com.seltenia.R
import com.seltenia.databinding.FragmentEinvoiceBindBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.dialog.BlockDialog
import com.seltenia.v2.dialog.SelteniaAlertDialog
import com.seltenia.v2.event.AfterRedeemEvent
import com.seltenia.v2.event.EInvoiceBarcodeEvent
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.weakRef

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.Tool.JAVATool
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.java_tool.Tool.KeyboardTool
import tw.com.ixvovia.olis_number.OlisNumber

class EinvoiceBindFragment : SelteniaFragment() {
    private var _binding: FragmentEinvoiceBindBinding? = null
    private val binding get() = _binding
    /**
     * Falls back to an empty string when there are no arguments or no such key, so the prefill
     * step in initLayout skips it.
     */
    private val barcode by lazy { arguments?.getString("einvoice_barcode") ?: "" }

    // Shrinks and lifts the title while the barcode field has text
    private val mBindSpring by lazy {
        // Every caller uses ?. because this lazy value is null when no binding exists at first
        // access.
        binding?.let { binding ->
            binding.BindTitle.pivotX = 0f

            SpringSystem.create().createSpring()
                .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(40.0, 7.0))
                .addListener(
                    object : SimpleSpringListener() {
                        override fun onSpringUpdate(spring: Spring) {
                            val binding = _binding
                            // Spring callbacks can still arrive after the view is gone, and
                            // checking isAdded and the live _binding keeps them off a detached or
                            // cleared layout.
                            if (isAdded && binding != null) {
                                val value = spring.currentValue
                                // Maps value 0..1 onto scale 1..0.625, so at 0.5 the title is
                                // drawn at 0.8125 of its size; pivotX 0 keeps it anchored at its
                                // left edge.
                                val scale = SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 1.0, 0.625).toFloat()
                                binding.BindTitle.scaleX = scale
                                binding.BindTitle.scaleY = scale
                                // The title rises by up to 11 scaled units and the field drops by
                                // up to 7, both linear in the spring value.
                                binding.BindTitle.translationY = SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 0.0, OlisNumber.getPX(-11f).toDouble()).toFloat()
                                binding.Einvoice.translationY = SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 0.0, OlisNumber.getPX(7f).toDouble()).toFloat()
                            }
                        }
                    }
                )
        }
    }


    private fun close() {
        activity?.onBackPressed()
    }

    private fun send() {
        val spring = mBindSpring
        // Only an end value of 1.0, which the text watcher sets when the field is non-empty, lets
        // a send go ahead; otherwise the call does nothing.
        if (spring?.endValue == 1.0) {
            val text = binding?.Einvoice?.text ?: ""
            // Mobile barcode: "/" followed by 7 characters
            if (!"[/][A-Z0-9.\\-+]{7}".toRegex().matches(text)) {
                SelteniaAlertDialog.showInstance(requireActivity()
                    , getString(R.string.einvoice_mobile_barcode_error)
                    , { }
                ); return

            }

            // The blocking dialog is held weakly so the pending request does not keep it alive,
            // and onFinished closes it only if it still exists.
            val blockDialogRef = weakRef(BlockDialog.showInstance(activity))
            NewAPI.updateUserEinvoice(requireActivity(), text.toString(), object : HttpListenerAdapter() {
                override fun onSuccess(data: JSONObject?, log: String?) {
                    super.onSuccess(data, log)
                    // Acts only if the fragment is still attached and JsonTool.isJsonCode500
                    // accepts the reply; otherwise the screen stays open.
                    if (isAdded && JsonTool.isJsonCode500(data)) {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        EventBus.getDefault().post(AfterRedeemEvent())
                        // Sticky, so a receiver that registers later still gets the new barcode.
                        EventBus.getDefault().postSticky(EInvoiceBarcodeEvent(text.toString()))
                    }
                }

                override fun onFinished() {
                    super.onFinished()
                    blockDialogRef.get()?.let {
                        it.close()
                    }
                }
            })
        }
    }

    private fun initLayout() {
        binding?.run {
            BindLayout.background = RectangleTool.getRectangleView(0xFF333333.toInt(), OlisNumber.getPX(16f))
            // AllCaps plus an 8-character cap fit the "/"-plus-seven format that send() checks.
            Einvoice.filters = arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(8))
            BindTitle.pivotX = 0f
            // Starts collapsed to match the empty field.
            mBindSpring?.setCurrentValue(0.0)
            Einvoice.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Reads the field itself rather than s, and each change sets the spring
                    // target, the title text and the Send state together.
                    val isEmpty = JAVATool.isStringEmpty(Einvoice.text.toString())
                    mBindSpring?.setEndValue(if (isEmpty) 0.0 else 1.0)
                    if (!isEmpty) {
                        BindTitle.text = getString(R.string.brand_mobile_barcode)
                        Send.enable()
                    } else {
                        BindTitle.text = getString(R.string.einvoice_bind_mobile_barcode_placeholder)
                        Send.disable()
                    }
                }

                override fun afterTextChanged(s: Editable) { }
            })
            Einvoice.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEND -> {
                        KeyboardTool.hideKeyboard(activity, Einvoice)
                        send()
                        return@setOnEditorActionListener true
                    } else -> return@setOnEditorActionListener false
                }
            }
            // Set after the watcher is attached, so a prefilled barcode triggers it and the layout
            // starts expanded.
            if (!JAVATool.isStringEmpty(barcode)) { Einvoice.setText(barcode) }
        }
        binding?.Close?.setOnClickListener { close() }
        binding?.Send?.setOnClickListener { send() }
    }

    override fun onDestroyView() {
        val activity = requireActivity()
        // Hides the keyboard while the view and its input still exist.
        KeyboardTool.hideKeyboard(activity, binding?.Einvoice)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Removing listeners first stops further updates from reaching a binding that is about to
        // be cleared.
        mBindSpring?.removeAllListeners()
        super.onDestroy()
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentEinvoiceBindBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GATool.sendEventG4Screen("Einvoice")
        ButterKnife.bind(this, view)
        OlisNumber.initViewGroupFromXML(view)

        initLayout()
        binding?.Send?.disable()
    }

    companion object {
        /**
         * Stores the barcode under the key the lazy barcode property reads.
         */
        fun newInstance(einvoice_barcode: String): EinvoiceBindFragment {
            val args = Bundle().apply {
                putString("einvoice_barcode", einvoice_barcode)
            }

            val fragment = EinvoiceBindFragment()
            fragment.arguments = args
            return fragment
        }
    }


}
