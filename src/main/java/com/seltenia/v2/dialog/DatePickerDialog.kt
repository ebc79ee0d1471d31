/*
 * Shows a full-screen date picker that slides up over a dimming mask and returns the chosen date
 * as a "year/month/day" string. showInstance puts the default date in the arguments and the
 * callback in onPicker, then shows the fragment. onCreateView builds the binding and registers the
 * spring listener that animates the dialog, and onViewCreated adds and seeds the DatePicker and
 * wires the buttons. Confirm reports the date and closes; Cancel, the mask and the back key only
 * close.
 */
package com.seltenia.v2.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringUtil
import com.seltenia.R
import com.seltenia.databinding.DialogDatePickerBinding
import com.seltenia.v2.tool.RectangleTool
import java.util.Date
import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool
import tw.com.ixvovia.olis_number.OlisNumber

class DatePickerDialog : OlisDialogFragment() {

    /**
     * Held only between onCreateView and onDestroyView; every use goes through ?. so calls made
     * after the view is gone do nothing.
     */
    var binding: DialogDatePickerBinding? = null
    lateinit var onPicker: (String) -> Unit
    private val defaultDate: String by lazy { readDefaultDate() }
    private val datePicker: DatePicker by lazy {
        // Inflated with DatePickerContent as its layout parent but not attached, so its layout
        // params fit that container; setupDatePicker adds it.
        LayoutInflater.from(activity).inflate(R.layout.layout_date_picker, binding?.DatePickerContent, false) as DatePicker
    }

    private fun bindClickListeners() = binding?.apply {
        Mask.setOnClickListener { onMaskClick() }
        Cancel.setOnClickListener { dismissDialog() }
        Confirm.setOnClickListener { confirmSelection() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogFragmentTool.setFullScreen(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogDatePickerBinding.inflate(layoutInflater, container, false)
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
        setupDatePicker()
        bindClickListeners()
    }

    private fun setupDatePicker() = binding?.apply{
        Dialog.background = RectangleTool.getRectangleView(0xFF111111.toInt(), OlisNumber.getPX(16f))
        // defaultDate is "year/month/day" with a 1-based month; DatePicker wants it 0-based
        val defaultYear = defaultDate.split("/")[0].toInt()
        // For example, "2000/3/15" gives year 2000, month index 2 and day 15; a value without
        // three numeric parts throws from the index or from toInt.
        val defaultMonth = defaultDate.split("/")[1].toInt() - 1
        val defaultDay = defaultDate.split("/")[2].toInt()

        DatePickerContent.addView(datePicker)
        // The current time is the upper bound, so no future date can be picked.
        datePicker.maxDate = Date().time
        datePicker.updateDate(defaultYear, defaultMonth, defaultDay)
    }

    private fun onMaskClick() {
        dismissDialog()
    }

    private fun readDefaultDate(): String {
        // Uses the same year/month/day form that confirmSelection produces, so an earlier result
        // can be passed back in as the default.
        return arguments?.getString("defaultDate") ?: "1989/1/1"
    }

    private fun setupDialogListener() {
        setDialogListener(object : DialogListenerAdapter() {
            override fun onKeyBack() {
                super.onKeyBack()
                dismissDialog()
            }

            override fun onSpringUpdate(spring: Spring) {
                super.onSpringUpdate(spring)
                binding?.apply {
                    val value = spring.currentValue
                    // Spring value 0 gives a clear mask and the dialog a full screen height below
                    // its place; 1 gives mask alpha 0.75 and no offset; 0.5 gives alpha 0.375 and
                    // half the screen height. Math.min holds the mask at 0.75 if the value passes
                    // 1.
                    Mask.alpha = Math.min(0.75f, SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 0.0, 0.75).toFloat())
                    Dialog.translationY = SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, OlisNumber.getScreenHeight().toDouble(), 0.0).toFloat()
                }
            }
        })
    }

    private fun confirmSelection() {
        // The month is shifted back to 1-based and nothing is zero-padded, so 5 March 2000 gives
        // "2000/3/5"; with no callback assigned, Confirm only closes.
        if (::onPicker.isInitialized) onPicker("${datePicker.year}/${datePicker.month+1}/${datePicker.dayOfMonth}")
        dismissDialog()
    }

    private fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    companion object {
        fun showInstance(activity: Activity, defaultDate: String, onPicker: (selectedDate: String) -> Unit) {
            DatePickerDialog()
                .apply {
                    arguments = Bundle().apply { putString("defaultDate", defaultDate) }
                    this.onPicker = onPicker
                }
                .show(activity)
        }
    }
}
