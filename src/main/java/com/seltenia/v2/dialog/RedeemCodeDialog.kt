/*
 * Shows a full-screen dialog where the user enters a code, with a message and an optional scan
 * button. A non-empty code goes to the confirm listener and the dialog closes. Typing works
 * directly. Scanning first asks for camera permission through PMTool, and then the ScanDialog
 * result is written into the field and confirmed. The spring listener fades in the mask and fades
 * and scales up the panel. showInstance fills the arguments and always turns the scan button on.
 */
package com.seltenia.v2.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.seltenia.R
import com.seltenia.databinding.NewDialogRedeemCodeBinding
import com.seltenia.v2.tool.PMTool
import com.seltenia.v2.tool.RectangleTool

import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool
import tw.com.ixvovia.java_tool.Tool.KeyboardTool
import tw.com.ixvovia.olis_number.OlisNumber

import com.facebook.rebound.Spring
import com.facebook.rebound.SpringUtil

@Suppress("PropertyName", "PrivatePropertyName")
class RedeemCodeDialog : OlisDialogFragment() {
    /**
     * This is set only by showInstance and is not kept in the arguments. Without it, confirmCode
     * still closes the dialog but reports nothing.
     */
    private var confirmListener: ((code: String) -> Unit)? = null

    private var binding: NewDialogRedeemCodeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogFragmentTool.setFullScreen(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NewDialogRedeemCodeBinding.inflate((inflater))
        //禁止截圖與錄影
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        DialogFragmentTool.setBehindStatusBar(this)
        registerDialogListener()
        super.onCreateView(inflater, container, savedInstanceState)
        setSpringConfig(40.0, 7.0)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the spring and click handlers reach no views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OlisNumber.initViewGroupFromXML(view)
        setupViews()
        bindClickListeners()

        binding?.apply {
            // Message is nullable in the binding, so the text is applied only when the inflated
            // layout contains that view.
            Message?.text = message
        }
    }

    //region UI
    private fun registerDialogListener() {
        setDialogListener(object : OlisDialogFragment.DialogListenerAdapter() {
            override fun onKeyBack() {
                super.onKeyBack()
                dismissRedeemDialog()
            }

            override fun onSpringUpdate(spring: Spring) {
                super.onSpringUpdate(spring)
                val value = spring.currentValue
                binding?.apply {
                    Mask.alpha =
                        SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 0.0, 0.75).toFloat()
                            .coerceAtMost(0.75f)
                    // Scale maps 0..1 to 0.75..1, so 0.5 gives 0.875, while the panel alpha
                    // follows the raw spring value.
                    val scale =
                        SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 0.75, 1.0).toFloat()
                    Dialog.alpha = value.toFloat()
                    Dialog.scaleX = scale
                    Dialog.scaleY = scale
                }
            }
        })
    }

    private fun setupViews() {
        binding?.apply {
            Dialog.background = RectangleTool.getRectangleView(0xFF111111.toInt(), OlisNumber.getPX(16f))
            Code.background = RectangleTool.getRectangleView(0xFF333333.toInt(), OlisNumber.getPX(16f))
            Scan.visibility = if (isShowScan) View.VISIBLE else View.GONE

            // Posting waits until Code is attached to the window before requesting the keyboard
            // for it.
            Code.post { KeyboardTool.showKeyboard(activity, Code) }
        }
    }
    //endregion

    fun dismissRedeemDialog() {
        dismissAllowingStateLoss()
    }

    // 有輸入內容才回傳並關閉
    private fun confirmCode() {
        binding?.Code?.text?.toString()?.apply {
            // The text is forwarded as typed, and only a completely empty field is held back.
            if (this != "") {
                confirmListener?.invoke(this)
                dismissAllowingStateLoss()
            }
        }
    }

    //region Listener

    private fun bindClickListeners() {
        binding?.apply {
            Cancel.setOnClickListener { dismissRedeemDialog() }

            Scan.setOnClickListener {
                PMTool.requestCAMERA(requireActivity(), getString(R.string.pm_scan)) {
                    ScanDialog.showInstance(activity) { scannedCode ->
                        Code.setText(scannedCode)
                        // A non-empty scan result is submitted at once, without pressing Confirm.
                        confirmCode()
                    }
                }

            }

            Confirm.setOnClickListener { confirmCode() }

        }

    }
    //endregion

    //region Lazy
    private val message: String by lazy {
        arguments?.getString("msg") ?: ""
    }

    val isShowScan: Boolean by lazy {
        // Bundle.getBoolean returns false for a missing key, so the scan button stays hidden
        // unless showInstance set it.
        arguments?.getBoolean("isShowScan") ?: false
    }
    //endregion

    companion object {
        @JvmStatic
        fun showInstance(activity: Activity?, msg: String, onConfirmListener: ((code: String) -> Unit)?) {
            activity?.let {
                val dialog = RedeemCodeDialog()
                val bundle = Bundle()
                bundle.putString("msg", msg)
                bundle.putBoolean("isShowScan", true)
                dialog.arguments = bundle
                dialog.confirmListener = onConfirmListener
                dialog.show(activity)
            }
        }
    }
}
