/*
 * Shows a full-screen info dialog whose panel fades and scales in with a spring over a dimming
 * mask, and links to an outside page. showInstance puts the URL in the arguments, and up to three
 * intro lines come from Singleton.getIntro. onCreateView builds the binding and spring listener,
 * onViewCreated fills text and clicks, and onDestroyView drops the binding. The mask, confirm and
 * back dismiss it; the info row opens the URL first.
 */
package com.seltenia.v2.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringUtil
import com.seltenia.databinding.DialogOcoinInfoBinding
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.WebViewTool
import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool
import tw.com.ixvovia.olis_number.OlisNumber
import kotlin.math.min

class OcoinInfoDialog : OlisDialogFragment() {
    @JvmField
    var binding: DialogOcoinInfoBinding? = null

    /**
     * Read from the arguments on first access; null when the fragment was created without them.
     */
    val moreUrl by lazy { arguments?.getString("more_url") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogFragmentTool.setFullScreen(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogOcoinInfoBinding.inflate(layoutInflater, container, false)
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
        binding?.apply {
            Dialog?.background = RectangleTool.getRectangleView(
                -15658735,
                OlisNumber.getPX(16f)
            )
        }

        // Fills the rows from indexes 0, 1 and 2 only when getIntro gives a non-empty value;
        // otherwise the layout's own text stays.
        Singleton.getIntro()?.let { intro ->
            intro.takeIf { it.length() > 0 }?.let {
                binding?.apply {
                    Info1.text = it.optString(0)
                    Info2.text = it.optString(1)
                    Info3.text = it.optString(2)
                }
            }
        }

        bindClickListeners()
    }

    private fun attachDialogListener() {
        dialogListener = object : DialogListenerAdapter() {
            override fun onKeyBack() {
                super.onKeyBack()
                dismissDialog()
            }

            override fun onSpringUpdate(spring: Spring) {
                super.onSpringUpdate(spring)
                binding?.apply {
                    // For example, a spring value of 0.5 gives mask alpha 0.375, panel alpha 0.5
                    // and panel scale 0.875, and a value of 1 gives 0.75, 1 and 1.
                    val progress = spring.currentValue

                    // mask alpha, capped at MASK_MAX_ALPHA
                    val maskProgress = SpringUtil.mapValueFromRangeToRange(progress, 0.0, 1.0, 0.0, MASK_MAX_ALPHA.toDouble()).toFloat()
                    Mask.alpha = min(MASK_MAX_ALPHA, maskProgress)

                    // alpha
                    val dialogProgress = SpringUtil.mapValueFromRangeToRange(progress, 0.0, 1.0, MASK_MAX_ALPHA.toDouble(), 1.0).toFloat()
                    // Alpha follows the raw spring value, while scale uses dialogProgress, so at a
                    // value of 0 the panel is already at three-quarter size.
                    Dialog.alpha = progress.toFloat()

                    // scale
                    Dialog.scaleX = dialogProgress
                    Dialog.scaleY = dialogProgress
                }
            }
        }
    }

    private fun onConfirm() {
        dismissDialog()
    }

    private fun bindClickListeners() {
        binding?.apply {
            Mask.setOnClickListener { dismissDialog() }
            Info.setOnClickListener { openMoreUrl() }
            Confirm.setOnClickListener { onConfirm() }
        }
    }

    fun openMoreUrl() {
        WebViewTool.goWebView(activity, moreUrl)
        dismissDialog()
    }

    internal fun dismissDialog() {
        // Allowing state loss lets a click or back key dismiss the dialog even after the activity
        // has saved its state.
        dismissAllowingStateLoss()
    }

    companion object {
        private const val MASK_MAX_ALPHA = 0.75f

        /**
         * Nothing is shown when activity is null.
         */
        fun showInstance(activity: Activity?, more_url: String) {
            activity?.apply {
                val dialog = OcoinInfoDialog()
                dialog.arguments = Bundle().apply {
                    putString("more_url", more_url)
                }
                dialog.show(this)
            }
        }
    }
}
