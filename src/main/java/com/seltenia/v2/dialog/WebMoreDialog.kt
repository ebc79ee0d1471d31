/*
 * Shows a panel of three actions for a URL passed in the arguments: open it through IntentTool,
 * copy it with JAVATool, or cancel. showInstance stores the URL, and urlLazy reads it back on
 * first use. The buttons, a tap on the mask and the back key all end by dismissing the dialog. The
 * spring callback fades in the mask and slides the panel up from one screen height below its
 * resting place.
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
import com.seltenia.databinding.DialogWebMoreBinding
import com.seltenia.v2.tool.RectangleTool
import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool
import tw.com.ixvovia.java_tool.Tool.IntentTool
import tw.com.ixvovia.java_tool.Tool.JAVATool
import tw.com.ixvovia.olis_number.OlisNumber
import kotlin.math.min

class WebMoreDialog : OlisDialogFragment() {
    private var binding: DialogWebMoreBinding? = null
    /**
     * Read once, on first use; a missing argument gives an empty string, so getUrl never returns
     * null.
     */
    private val urlLazy = lazy {
        arguments?.getString("url") ?: ""
    }

    companion object {
        fun showInstance(activity: Activity, url: String){
            val dialog = WebMoreDialog()
            dialog.arguments = Bundle().apply {
                putString("url", url)
            }
            dialog.show(activity)
        }
    }

    //region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DialogFragmentTool.setFullScreen(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigned before the listener is registered because onSpringUpdate reads the binding and
        // does nothing while it is null.
        binding = DialogWebMoreBinding.inflate(layoutInflater, container, false)

        DialogFragmentTool.setBehindStatusBar(this)

        initDialogListener()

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
    }
    //endregion

    //region style
    private fun applyStyle(){
        binding?.let{
            // 0xFF111111 is a Long literal; toInt keeps the ARGB bits, giving an opaque near-black
            // panel.
            it.Dialog.background = RectangleTool.getRectangleView(0xFF111111.toInt(), OlisNumber.getPX(16f))
            it.Cancel.setBackgroundResource(R.drawable.yellow_button_gray)
        }
    }
    //endregion

    //region click event
    private fun bindClickListeners(){
        binding?.let{
            it.Mask.setOnClickListener{
                dismissFromMask()
            }
            it.Open.setOnClickListener{
                onOpenClick()
            }
            it.Copy.setOnClickListener{
                onCopyClick()
            }
            it.Cancel.setOnClickListener{
                onCancelClick()
            }
        }
    }

    private fun dismissFromMask(){
        dismissSelf()
    }

    private fun onOpenClick(){
        // requireActivity throws if the fragment is not attached, so this relies on a tap arriving
        // while the dialog is shown.
        IntentTool.intentToWeb(requireActivity(), getUrl())
        dismissSelf()
    }

    private fun onCopyClick(){
        // Both getUrl calls return the same cached value from urlLazy.
        JAVATool.copyText(requireActivity(), getUrl(), getUrl(), getString(R.string.common_copy_success))
        dismissSelf()
    }

    private fun onCancelClick(){
        dismissSelf()
    }
    //endregion

    //region dialog event
    private fun initDialogListener(){
        setDialogListener(object : OlisDialogFragment.DialogListenerAdapter(){
            override fun onKeyBack() {
                super.onKeyBack()
                dismissSelf()
            }

            override fun onSpringUpdate(spring: Spring) {
                super.onSpringUpdate(spring)

                binding?.let{
                    val value = spring.currentValue
                    // Maps the spring's 0..1 onto 0..0.75, and min keeps overshoot above 1 from
                    // raising the mask past 0.75.
                    it.Mask.alpha = min(0.75f,  SpringUtil.mapValueFromRangeToRange(
                        value, 0.0, 1.0, 0.0, 0.75).toFloat())
                    // Maps 0 to the screen height and 1 to zero: with a 2000 px screen, a value of
                    // 0.5 places the panel 1000 px down, and overshoot past 1 nudges it slightly
                    // upward.
                    it.Dialog.translationY = SpringUtil.mapValueFromRangeToRange(
                        value, 0.0, 1.0, OlisNumber.getScreenHeight().toDouble(), 0.0).toFloat()
                }
            }
        })
    }

    fun dismissSelf(){
        dismissAllowingStateLoss()
    }
    //endregion

    private fun getUrl() : String{
        return urlLazy.value
    }
}
