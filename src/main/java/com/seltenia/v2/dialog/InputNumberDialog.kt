/*
 * Shows a full-screen dialog with a message and a text field, opens the keyboard on the field, and
 * returns the entered text through onConfirmListener. showInstance stores the message in the
 * arguments and the listener in a field, and does nothing for a null activity. onCreateView builds
 * the binding and registers a spring listener that fades and scales the dialog in, and
 * onViewCreated styles the views, requests the keyboard and sets the message. Confirm passes on
 * non-empty text and closes; Cancel and back only close.
 */
package com.seltenia.v2.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringUtil
import com.seltenia.databinding.DialogInputNumberBinding
import com.seltenia.v2.tool.RectangleTool
import kotlin.jvm.JvmStatic
import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool
import tw.com.ixvovia.java_tool.Tool.KeyboardTool
import tw.com.ixvovia.olis_number.OlisNumber

class InputNumberDialog : OlisDialogFragment() {

    var binding : DialogInputNumberBinding? = null
    private val message : String by lazy { readMessage() }
    var onConfirmListener: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogFragmentTool.setFullScreen(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogInputNumberBinding.inflate(inflater)
        DialogFragmentTool.setBehindStatusBar(this)
        setupDialogListener()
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
        setupViews()

        bindClickListeners()

        binding?.apply {
            // Message is nullable in the binding, so the text is set only when the inflated layout
            // has that view.
            Message?.text = message
        }
    }

    private fun setupViews() = binding?.apply {
        Dialog.background = RectangleTool.getRectangleView(0xFF111111.toInt(), OlisNumber.getPX(16f))
        Code.background = RectangleTool.getRectangleView(0xFF333333.toInt(), OlisNumber.getPX(16f))
        // Posting defers the keyboard request until the view has been attached and laid out.
        Code.post { KeyboardTool.showKeyboard(activity, Code) }
    }

    private fun bindClickListeners() = binding?.apply {
        Cancel.setOnClickListener { dismissDialog() }
        Confirm.setOnClickListener { confirmInput() }
    }

    private fun readMessage(): String {
        return arguments?.getString("msg") ?: ""
    }

    private fun setupDialogListener() {
        setDialogListener(object : DialogListenerAdapter() {
            override fun onKeyBack() {
                super.onKeyBack()
                dismissDialog()
            }

            override fun onSpringUpdate(spring: Spring) {
                super.onSpringUpdate(spring)
                val value = spring.currentValue

                binding?.apply {
                    Mask.alpha = Math.min(0.75f, SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 0.0, 0.75).toFloat())
                    // Spring value 0 gives scale 0.75 with the dialog and mask transparent, and 1
                    // gives full size, full dialog alpha and mask alpha 0.75; at 0.5 the scale is
                    // 0.875, the dialog alpha 0.5 and the mask alpha 0.375.
                    val scale = SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 0.75, 1.0).toFloat()
                    Dialog.alpha = value.toFloat()
                    Dialog.scaleX = scale
                    Dialog.scaleY = scale
                }
            }
        })
    }

    // Empty input keeps the dialog open
    private fun confirmInput() {
        // The text is passed on as typed and only an empty string is rejected, so a string of
        // spaces still goes to the listener and closes the dialog.
        binding?.Code?.text?.toString()?.ifEmpty { null }?.let {
            onConfirmListener?.invoke(it)
            dismissDialog()
        }
    }

    private fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * Makes showInstance callable from Java as a static method.
         */
        @JvmStatic
        fun showInstance(activity: Activity?, msg: String, onConfirmListener: ((String) -> Unit)?) {
            activity?.let {
                InputNumberDialog().apply {
                    arguments = Bundle().apply { putString("msg", msg) }
                    this.onConfirmListener = onConfirmListener
                }.show(it, msg)
            }
        }
    }
}
