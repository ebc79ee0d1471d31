/*
 * Shows a full-screen alert with a message, a confirm button and an optional cancel button,
 * animated by a spring that drives the mask and panel. The three showInstance variants put the
 * message and flags in the arguments and the callbacks in fields, then show the dialog under a
 * timestamp tag. Lazy properties read those arguments back when onViewCreated fills the views.
 * Confirm runs confirmListener and then dismisses unless forceUpdate is set. Cancel, and back when
 * a cancel button is shown, run cancelListener and dismiss.
 */
package com.seltenia.v2.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringUtil
import com.seltenia.R
import com.seltenia.databinding.DialogSelteniaAlertBinding
import com.seltenia.v2.tool.RectangleTool
import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool
import tw.com.ixvovia.java_tool.Tool.JAVATool
import tw.com.ixvovia.olis_number.OlisNumber
import kotlin.math.min

class SelteniaAlertDialog : OlisDialogFragment() {
    @JvmField
    var binding: DialogSelteniaAlertBinding? = null

    @JvmField
    var confirmListener: (() -> Unit)? = null

    @JvmField
    var cancelListener: (() -> Unit)? = null

    /**
     * Each argument is read once on first use; a missing bundle or key falls back to an empty
     * message, false, or the common confirm and cancel strings.
     */
    private val message by lazy { arguments?.getString("msg") ?: "" }
    val isShowCancel by lazy { arguments?.getBoolean("isShowCancel") ?: false }
    /**
     * A null confirmText stored by showInstance also falls back here, because getString returns
     * null for it.
     */
    val confirmText  by lazy { arguments?.getString("confirmText") ?: getString(R.string.common_confirm)}
    val cancelText by lazy { arguments?.getString("cancelText") ?: getString(R.string.common_cancel)}
    val isForceUpdate by lazy { arguments?.getBoolean("forceUpdate") ?: false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogFragmentTool.setFullScreen(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSelteniaAlertBinding.inflate(layoutInflater, container, false)
        DialogFragmentTool.setBehindStatusBar(this)
        attachDialogListener()
        super.onCreateView(inflater, container, savedInstanceState)
        setSpringConfig(40.0, 7.0)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OlisNumber.initViewGroupFromXML(view)
        applyStyle()
        bindClickListeners()
        binding?.apply {
            Message.text = message
            Cancel.text = cancelText
            Confirm.text = confirmText
        }
    }

    private fun attachDialogListener() {
        dialogListener = object : DialogListenerAdapter() {
            override fun onKeyBack() {
                super.onKeyBack()
                // Without a cancel button this override does nothing on back, leaving confirm as
                // the way out.
                if (isShowCancel) onCancel()
            }

            override fun onSpringUpdate(spring: Spring) {
                super.onSpringUpdate(spring)
                binding?.apply {
                    // For example, a spring value of 0.5 gives mask alpha 0.375, panel alpha 0.5
                    // and panel scale 0.875; mask alpha is held at 0.75 if the value goes past 1.
                    val progress = spring.currentValue

                    // mask alpha, capped at MASK_MAX_ALPHA
                    val maskProgress = SpringUtil.mapValueFromRangeToRange(progress, 0.0, 1.0, 0.0, MASK_MAX_ALPHA.toDouble()).toFloat()
                    Mask.alpha = min(MASK_MAX_ALPHA, maskProgress)

                    // alpha
                    val dialogProgress = SpringUtil.mapValueFromRangeToRange(progress, 0.0, 1.0, MASK_MAX_ALPHA.toDouble(), 1.0).toFloat()
                    Dialog.alpha = progress.toFloat()

                    // scale
                    Dialog.scaleX = dialogProgress
                    Dialog.scaleY = dialogProgress
                }
            }
        }
    }

    private fun bindClickListeners() {
        binding?.apply {
            Cancel.setOnClickListener { onCancel() }
            Confirm.setOnClickListener { onConfirm() }
        }
    }

    private fun applyStyle() {
        binding?.apply {
            Dialog.background = RectangleTool.getRectangleView(
                -15658735,
                OlisNumber.getPX(16f)
            )
            // Cancel is only made visible here and never hidden, so without the flag its
            // visibility is whatever the layout sets.
            if (isShowCancel) {
                Cancel.visibility = View.VISIBLE
            }
        }
    }

    internal fun onCancel() {
        // The callback runs before dismissal is requested.
        cancelListener?.invoke()
        dismissAllowingStateLoss()
    }

    private fun onConfirm() {
        confirmListener?.invoke()
        // With forceUpdate set, confirm only runs the callback and the dialog stays open.
        if (!isForceUpdate) {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val MASK_MAX_ALPHA = 0.75f

        @JvmStatic
        fun showInstance(
            activity: Activity?,
            msg: String?,
            onConfirmListener: (() -> Unit)?,
            isShowCancel: Boolean  = false
        ) {
            activity?.apply {
                if (!JAVATool.isStringEmpty(msg)) {
                    val dialog = SelteniaAlertDialog()
                    dialog.arguments = Bundle().apply {
                        putString("msg", msg ?: "")
                        putBoolean("isShowCancel", isShowCancel)
                    }
                    dialog.confirmListener = onConfirmListener
                    // The current time as tag gives each shown dialog its own tag.
                    dialog.show(this, System.currentTimeMillis().toString())
                }
            }
        }

        fun showInstance(
            activity: Activity?,
            msg: String?,
            confirmText: String? = activity?.getString(R.string.common_confirm),
            onConfirmListener: (() -> Unit)?,
            cancelText: String? = activity?.getString(R.string.common_cancel),
            onCancelListener: (() -> Unit)?
        ) {
            activity?.apply {
                if (!JAVATool.isStringEmpty(msg)) {
                    val dialog = SelteniaAlertDialog()
                    dialog.arguments = Bundle().apply {
                        putString("msg", msg ?: "")
                        putString("confirmText", confirmText)
                        putString("cancelText", cancelText)
                        // The cancel button and back key are enabled exactly when a cancel
                        // callback is given; a null confirmText or cancelText falls back to the
                        // common strings.
                        putBoolean("isShowCancel", onCancelListener != null)
                    }
                    dialog.confirmListener = onConfirmListener
                    dialog.cancelListener = onCancelListener
                    dialog.show(this, System.currentTimeMillis().toString())
                }
            }
        }

        fun showInstanceCantClose(
            activity: Activity?,
            msg: String?,
            onConfirmListener: (() -> Unit)?,
            isShowCancel: Boolean  = false
        ) {
            activity?.apply {
                if (!JAVATool.isStringEmpty(msg)) {
                    val dialog = SelteniaAlertDialog()
                    dialog.arguments = Bundle().apply {
                        putString("msg", msg ?: "")
                        putBoolean("isShowCancel", isShowCancel)
                        // Sets the flag that keeps the dialog open after confirm, so without a
                        // cancel button neither confirm nor back closes it.
                        putBoolean("forceUpdate",true)
                    }
                    dialog.confirmListener = onConfirmListener
                    dialog.show(this, System.currentTimeMillis().toString())
                }
            }
        }
    }
}
