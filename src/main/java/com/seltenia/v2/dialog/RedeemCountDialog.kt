/*
 * A full-screen dialog that asks for a positive whole number and hands it to a callback when
 * Confirm is pressed. The count changes through the Add and Minus buttons or by typing. A text
 * watcher parses the field back into count after every edit, including the edits the buttons make.
 * A spring animation fades in the mask and the dialog and scales the dialog up. The dialog closes
 * on Cancel, on the back key, after a successful confirm, or when the system recreates it without
 * a listener.
 */
package com.seltenia.v2.dialog

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringUtil
import com.seltenia.R
import com.seltenia.databinding.NewDialogRedeemCountBinding
import com.seltenia.v2.tool.RectangleTool
import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool
import tw.com.ixvovia.olis_number.OlisNumber

/**
 * Lets the user pick a positive count and passes it to the confirm listener. The listener is held
 * only in a field, while the title travels in the arguments bundle, so a restored dialog closes.
 */
class RedeemCountDialog : OlisDialogFragment() {
    /**
     * The binding is non-null only between onCreateView and onDestroyView. Every use goes through
     * binding?, so calls outside that window do nothing.
     */
    var binding: NewDialogRedeemCountBinding? = null
        private set
    /**
     * The title is read from the arguments on first use in initLayout. It is null if the bundle
     * has no "title" entry.
     */
    private val title: String? by lazy { readTitle(this) }

    /**
     * The count starts at 1 and is updated both by the buttons and by the text watcher.
     */
    private var count: Int = 1
    private var confirmListener: ((Int) -> Unit)? = null

    private fun initLayout() {
        binding?.run {
            Dialog.background = RectangleTool.getRectangleView(0xff111111.toInt(), OlisNumber.getPX(16f))
            Count.background = RectangleTool.getRectangleView(0xff333333.toInt(), OlisNumber.getPX(16f))

            Title.text = title
            Count.setSelection(1)
            Count.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // This runs for every change to the field, including setText in refreshCount. For
                // example, pressing Add at 3 writes "4", which is parsed back to 4 here.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    Count.removeTextChangedListener(this)
                    val numberString = Count.text.toString()
                    // Empty text, and text that is not a decimal Int such as a value above
                    // 2147483647, count as 0, which Confirm does not accept.
                    this@RedeemCountDialog.count = if (numberString != "") numberString.toIntOrNull() ?: 0 else 0
                    // Alpha only dims the buttons. Clicks still reach decrement and confirm, which
                    // apply their own limits.
                    Minus.alpha = if (this@RedeemCountDialog.count < 1) 0.5f else 1.0f
                    Confirm.alpha = if (this@RedeemCountDialog.count > 1) 1.0f else 0.5f
                    Count.addTextChangedListener(this)
                }
            })
        }
    }

    private fun initDialogListener() {
        // Back closes the dialog. Each spring step drives the open animation from the spring's
        // current value.
        dialogListener = (object : DialogListenerAdapter() {
            override fun onKeyBack() {
                super.onKeyBack()
                this@RedeemCountDialog.dismissDialog()
            }

            override fun onSpringUpdate(spring: Spring) {
                super.onSpringUpdate(spring)
                binding?.run {
                    // At value 0 the mask is clear and the dialog is transparent at 75% size. At
                    // 0.5 the mask is 0.375 and the scale is 0.875. If the spring overshoots to
                    // 1.1, the mask is capped at 0.75 and the scale reaches 1.025.
                    val value = spring.currentValue
                    Mask.alpha = minOf(
                        0.75f,
                        SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 0.0, 0.75).toFloat()
                    )
                    val scale = SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 0.75, 1.0).toFloat()
                    Dialog.alpha = value.toFloat()
                    Dialog.scaleX = scale
                    Dialog.scaleY = scale
                }
            }
        })
    }

    /**
     * Writing the text fires the watcher, which re-parses count and updates the Confirm alpha.
     */
    private fun refreshCount() {
        binding?.run {
            Minus.alpha = if (count > 1) 1.0f else 0.5f
            Count.setText(count.toString())
        }
    }

    fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    /**
     * Counts of 0 or below do nothing. With a null listener, a valid count still closes the
     * dialog.
     */
    private fun confirm() {
        if (count > 0) {
            confirmListener?.invoke(count)
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored after the activity was recreated: the listener is gone, so close rather than
        // take a count that nothing receives.
        if (savedInstanceState != null && confirmListener == null) dismissAllowingStateLoss()

        DialogFragmentTool.setFullScreen(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is set before the dialog listener is installed, so the spring callbacks,
        // which read it, find views.
        binding = NewDialogRedeemCountBinding.inflate(inflater)

        DialogFragmentTool.setBehindStatusBar(this)
        initDialogListener()
        super.onCreateView(inflater, container, savedInstanceState)
        setSpringConfig(40.0, 7.0)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view references so later calls through binding? are skipped.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        OlisNumber.initViewGroupFromXML(binding?.root)
        initLayout()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding?.run {
            Cancel.setOnClickListener {
                this@RedeemCountDialog.dismissDialog()
            }

            Minus.setOnClickListener {
                decrement()
            }

            Add.setOnClickListener {
                increment()
            }

            Confirm.setOnClickListener {
                confirm()
            }
        }
    }

    /**
     * For example, 4 becomes 5, the field shows "5", and the cursor moves after the last digit.
     */
    fun increment() {
        count++
        refreshCount()
        binding?.Count?.setSelection(count.toString().length)
    }

    /**
     * Never goes below 1. A count of 0 from an emptied field becomes -1 and is then clamped to 1.
     */
    fun decrement() {
        count--
        if (count < 1) {
            count = 1
        }
        refreshCount()
        binding?.Count?.setSelection(count.toString().length)
    }

    companion object {
        /**
         * Returns null if no arguments were set.
         */
        private fun readTitle(dialog: RedeemCountDialog): String? {
            return dialog.arguments?.getString("title")
        }

        @JvmStatic
        fun showInstance(activity: Activity, title: String, onConfirmListener: ((Int) -> Unit)?) {
            val dialog = RedeemCountDialog()
            val args = Bundle()
            args.putString("title", title)
            dialog.arguments = args

            dialog.confirmListener = onConfirmListener
            dialog.show(activity)
        }

        @JvmStatic
        fun showInstance(activity: Activity, onConfirmListener: ((Int) -> Unit)?) {
            // Uses the redeem_count string resource as the title.
            showInstance(activity, activity.getString(R.string.redeem_count), onConfirmListener)
        }
    }
}
