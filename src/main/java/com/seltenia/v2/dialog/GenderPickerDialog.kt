/*
 * Shows a full-screen two-choice dialog whose options are the localized male and female strings,
 * with no confirm step: tapping an option returns its text to onPicker and closes. showInstance
 * passes the current value through the arguments and the callback through a field. onCreateView
 * builds the binding and registers the spring listener for the slide-up and dimming, and
 * onViewCreated fills the labels, marks the current choice and wires the clicks.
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
import com.seltenia.databinding.DialogGenderPickerBinding
import com.seltenia.v2.tool.RectangleTool
import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool
import tw.com.ixvovia.olis_number.OlisNumber

class GenderPickerDialog : OlisDialogFragment() {

    var binding: DialogGenderPickerBinding? = null
    lateinit var onPicker: (String) -> Unit
    private val selectedString: String by lazy { readSelectedString() }
    /**
     * The callback receives these display strings, so the returned value depends on the string
     * resources of the current locale.
     */
    private val options: Array<String> by lazy { arrayOf(getString(R.string.userinfo_male), getString(R.string.userinfo_female)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogFragmentTool.setFullScreen(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogGenderPickerBinding.inflate(layoutInflater, container, false)
        DialogFragmentTool.setBehindStatusBar(this)
        setupDialogListener()
        super.onCreateView(inflater, container, savedInstanceState)
        setSpringConfig(40.0, 7.0)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment holding views after they are destroyed; later
        // binding?. calls become no-ops.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OlisNumber.initViewGroupFromXML(view)
        setupViews()
        bindClickListeners()
    }

    private fun setupViews() = binding?.apply {
        Dialog.background = RectangleTool.getRectangleView(0xFF111111.toInt(), OlisNumber.getPX(16f))
        MaleText.text = options[0]
        FemaleText.text = options[1]
        // The current value is matched against the option text; an empty or unmatched string, such
        // as the default from readSelectedString, leaves neither option selected.
        when (selectedString) {
            options[0] -> {
                Male.isSelected = true
            }
            options[1] -> {
                Female.isSelected = true
            }
        }
    }

    private fun bindClickListeners() = binding?.apply {
        // Tapping the mask closes without calling onPicker.
        Mask.setOnClickListener { handleMaskClickTarget() }
        Male.setOnClickListener { selectMale() }
        Female.setOnClickListener { selectFemale() }
    }

    private fun handleMaskClickTarget() {
        dismissDialog()
    }

    private fun selectMale() {
        // With no callback assigned, the tap only closes the dialog.
        if (::onPicker.isInitialized) onPicker(options[0])
        dismissDialog()
    }

    private fun selectFemale() {
        if (::onPicker.isInitialized) onPicker(options[1])
        dismissDialog()
    }

    private fun readSelectedString(): String {
        return arguments?.getString("selectedString") ?: ""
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
                    // Spring value 0 leaves the mask clear and the dialog one screen height below
                    // its place; 1 gives mask alpha 0.75 and no offset. Math.min stops the mask
                    // from passing 0.75.
                    Mask.alpha = Math.min(0.75f, SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 0.0, 0.75).toFloat())
                    Dialog.translationY = SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, OlisNumber.getScreenHeight().toDouble(),  0.0).toFloat()
                }
            }
        })
    }

    private fun dismissDialog() {
        // dismissAllowingStateLoss lets the dialog close even after the activity has saved its
        // state, where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    companion object {
        fun showInstance(activity: Activity, selectedString: String, onPicker: (String) -> Unit) {
            GenderPickerDialog().apply {
                arguments = Bundle().apply { putString("selectedString", selectedString) }
                this.onPicker = onPicker
            }.show(activity)
        }
    }
}
