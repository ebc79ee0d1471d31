/*
 * Shows a full-screen dialog for one brand whose card slides up over a dimming mask, with a Like
 * action, a mail report and a cancel button. showInstance puts the brand and seltenia into the
 * fragment arguments, and the lazy properties read them once on first use. onCreateView inflates
 * the binding and registers the spring listener that drives the slide. onViewCreated then sets the
 * Like label and binds the clicks. Like, the mask, cancel and back dismiss the dialog, but Report
 * leaves it open.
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
import com.seltenia.databinding.DialogBrandDotBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.model.Brand
import com.seltenia.v2.model.Seltenia
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.mailto
import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool
import tw.com.ixvovia.olis_number.OlisNumber

/**
 * Shown by showInstance with a brand and its seltenia. The label and action of Like depend on the
 * card's _vip and isEnable.
 */
class BrandDotDialog : OlisDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; updateViews, bindClickListeners and the
     * spring callback each return early when it is null.
     */
    var binding: DialogBrandDotBinding? = null

    /**
     * Read from the arguments once and cached. It is null when arguments are missing, which sends
     * a null idx to the pocket calls and makes Report do nothing.
     */
    private val brandLazy: Lazy<Brand?> = lazy { readBrandArgument() }

    /**
     * When null, updateViews leaves the Like text as inflated and onLikeClick does nothing.
     */
    private val selteniaLazy: Lazy<Seltenia?> = lazy { readSelteniaArgument() }

    private val brand: Brand?
        get() = brandLazy.value

    private val seltenia: Seltenia?
        get() = selteniaLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogFragmentTool.setFullScreen(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigned before the spring listener is registered, so the listener's null check passes
        // once the spring moves.
        binding = DialogBrandDotBinding.inflate(layoutInflater, container, false)
        DialogFragmentTool.setBehindStatusBar(this)
        setupDialogListener()
        super.onCreateView(inflater, container, savedInstanceState)
        setSpringConfig(40.0, 7.0)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, spring callbacks that arrive late find null and stop touching views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OlisNumber.initViewGroupFromXML(view)
        updateViews()
        bindClickListeners()
    }

    private fun setupDialogListener() {
        setDialogListener(object : DialogListenerAdapter() {
            override fun onKeyBack() {
                super.onKeyBack()
                dismissDialog()
            }

            override fun onSpringUpdate(spring: Spring) {
                super.onSpringUpdate(spring)
                (binding ?: return).run {
                    val value = spring.currentValue
                    // Maps 0..1 linearly to 0..0.75, so 0.5 gives 0.375. If the spring overshoots
                    // to 1.2, the mapping gives 0.9 and minOf caps it at 0.75.
                    Mask.alpha = minOf(0.75f, SpringUtil.mapValueFromRangeToRange(
                        value, 0.0, 1.0, 0.0, 0.75
                    ).toFloat())
                    // Moves from one screen height down at value 0 to rest at value 1. On a 2000
                    // px screen, 0.5 puts the card 1000 px down, and an overshoot past 1 lifts it
                    // briefly above rest.
                    Dialog.translationY = SpringUtil.mapValueFromRangeToRange(
                        value,
                        0.0,
                        1.0,
                        OlisNumber.getScreenHeight().toDouble(),
                        0.0
                    ).toFloat()
                }
            }
        })
    }

    private fun updateViews() {
        with(binding ?: return) {
            Dialog.background = RectangleTool.getRectangleView(-0xeeeeef, OlisNumber.getPX(16f))
            Cancel.setBackgroundResource(R.drawable.yellow_button_gray)
            seltenia?.let {
                // A null or "0" _vip is the favorite case and any other value is the VIP case;
                // isEnable then picks between the two labels.
                if (it._vip == null || "0" == it._vip) {
                    Like.text = if (it.isEnable) {
                        getString(R.string.brand_remove_favorite)
                    } else {
                        getString(R.string.brand_add_favorite)
                    }
                } else {
                    Like.text = if (it.isEnable) {
                        getString(R.string.brand_hide_vip)
                    } else {
                        getString(R.string.brand_cancel_hide_vip)
                    }
                }
            }
        }
    }

    private fun bindClickListeners() {
        with(binding ?: return) {
            Like.setOnClickListener { onLikeClick() }
            Report.setOnClickListener { onReportClick() }
            Mask.setOnClickListener { onMaskClick() }
            Cancel.setOnClickListener { dismissDialog() }
        }
    }

    fun onLikeClick() {
        seltenia?.let {
            // Uses the same _vip and isEnable tests as updateViews, so the action matches the
            // label shown; change both together.
            if (it._vip == null || "0" == it._vip) {
                if (it.isEnable) {
                    requireActivity().run {
                        // Removing a favorite asks first, and removeFromMyPocket runs only inside
                        // the confirm callback, with false as its flag.
                        SelteniaAlertDialog.showInstance(
                            this,
                            getString(R.string.brand_remove_favorite_msg), {
                                NewAPI.removeFromMyPocket(
                                    this,
                                    brand?.idx,
                                    false
                                )
                            }, true
                        )
                    }
                } else {
                    // Adding passes the whole seltenia along with the brand idx, the same in both
                    // cases.
                    NewAPI.addToMyPocket(activity, brand?.idx, seltenia)
                }
            } else {
                if (it.isEnable) {
                    // In the VIP case removal runs at once, with no confirmation, and passes true
                    // as the flag.
                    NewAPI.removeFromMyPocket(
                        requireActivity(),
                        brand?.idx,
                        true
                    )
                } else {
                    NewAPI.addToMyPocket(activity, brand?.idx, seltenia)
                }
            }
            // The dialog dismisses in every branch, including right after a confirmation dialog
            // was shown. With no seltenia argument nothing runs and this dialog stays open.
            dismissDialog()
        }
    }

    fun onReportClick() {
        Singleton.run {
            // return@run leaves the run block, which is the whole method body, so nothing happens
            // unless the report config, the user info and the brand are all present.
            if (this.report == null || Singleton.userInfo == null || brand == null) return@run
            // Only the "mail" type has an action; any other type ignores the click.
            if ("mail" == report?.type) {
                Bundle().apply {
                    // Records where the report started, e.g. "brand info, Demo" for a brand named
                    // Demo; it is sent before the mail app opens.
                    putString("report_issue_location", "brand info, ${brand?.name}")
                }.run {
                    GATool.sendEventG4("report_issue", this)
                }
                // Report value is the recipient, and the body carries the user's cell number and
                // the brand name.
                requireActivity().mailto(
                    Singleton.report?.value,
                    "Report an Issue",
                    "Phone Number：${Singleton.userInfo?.cell}\nBrand：${brand?.name}"
                )
            }
        }
    }

    private fun onMaskClick() {
        dismissDialog()
    }

    private fun dismissDialog() {
        // Unlike dismiss, this still works after the activity has saved its state.
        dismissAllowingStateLoss()
    }

    private fun Bundle.readBrandArgument(): Brand? {
        return getParcelable(KEY_BRAND)
    }

    private fun Bundle.readSelteniaArgument(): Seltenia? {
        return getParcelable(KEY_SELTENIA)
    }

    private fun readBrandArgument(): Brand? {
        return arguments?.readBrandArgument()
    }

    private fun readSelteniaArgument(): Seltenia? {
        return arguments?.readSelteniaArgument()
    }

    companion object {

        /**
         * Shared by showInstance and the argument readers; if the key changes on only one side,
         * the reader returns null.
         */
        private const val KEY_BRAND = "brand"
        private const val KEY_SELTENIA = "seltenia"

        fun showInstance(
            activity: Activity,
            brand: Brand,
            seltenia: Seltenia
        ) {
            // The arguments are set before show, so the lazy readers find both objects once the
            // view exists.
            BrandDotDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_BRAND, brand)
                    putParcelable(KEY_SELTENIA, seltenia)
                }
            }.run {
                show(activity)
            }
        }

    }

}
