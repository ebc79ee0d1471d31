/*
 * Shows a full-screen member barcode sheet that renders one code as both a linear barcode and a QR
 * code, plus either an e-invoice carrier barcode or a button to bind one. Arguments stored by the
 * two showInstance overloads are read lazily. onCreateView inflates the binding, sizes views from
 * the screen height, draws the images, and wires clicks, the spring animation and pull-down
 * dismissal. While the sheet is open, the window is secure-flagged and brightness is forced to
 * full. onDestroyView cancels the countdown and passes the brightness saved earlier back to
 * ScreenTool.
 */
package com.seltenia.v2.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.widget.NestedScrollView
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringUtil
import com.jcminarro.roundkornerlayout.CornerType
import com.seltenia.BarcodeTool
import com.seltenia.Model.Barcode
import com.seltenia.R
import com.seltenia.databinding.DialogMemberBarcodeBinding
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.fragment.EinvoiceBindFragment
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.ScreenTool
import com.seltenia.v2.view.NestedScrollViewOverScrollDecorAdapter
import java.text.DecimalFormat
import kotlin.math.max
import me.everything.android.ui.overscroll.IOverScrollDecor
import me.everything.android.ui.overscroll.IOverScrollState
import me.everything.android.ui.overscroll.IOverScrollUpdateListener
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool
import tw.com.ixvovia.java_tool.Tool.JAVATool
import tw.com.ixvovia.olis_number.OlisNumber

/**
 * 會員條碼對話框
 */
class MemberBarcodeDialog : OlisDialogFragment() {

    // --- region Stored Properties ---
    private var binding: DialogMemberBarcodeBinding? = null
    // --- endregion ---

    // --- region Lazy Stored Properties ---
    private val title: String? by lazy { arguments?.getString("title") }
    private val item: String? by lazy { arguments?.getString("item") }
    /**
     * The barcode parcel is read separately here and for the timeout; both reads are null-safe, so
     * missing arguments give a null code.
     */
    private val barcodeCode: String? by lazy { arguments?.getParcelable<Barcode>("barcode")?.code }
    /**
     * A missing parcel yields 0, which hides the timer text instead of starting the countdown.
     */
    private val timeoutSeconds: Int by lazy { arguments?.getParcelable<Barcode>("barcode")?.time ?: 0 }
    private val einvoiceEnabled: Boolean by lazy { arguments?.getBoolean("einvoice_enable") ?: false }
    private val einvoiceBarcode: String? by lazy { arguments?.getString("einvoice_barcode") }
    // --- endregion ---

    // --- region Lifecycle ---
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogFragmentTool.setFullScreen(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // FLAG_SECURE keeps the code out of screenshots and off non-secure displays.
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = DialogMemberBarcodeBinding.inflate(layoutInflater)
        DialogFragmentTool.setStatusBarColor(this, Color.BLACK)
        OlisNumber.initViewGroupFromXML(binding?.root)
        // The order matters: layoutViews stores the computed heights in Barcode.tag and
        // Qrcode.tag, and initData parses them back with toInt.
        layoutViews()
        initData()
        bindClickListeners()
        setDialogListener()
        // The return value of the superclass call is ignored; the binding root is what gets
        // returned below.
        super.onCreateView(inflater, container, savedInstanceState)
        // Spring
        setSpringConfig(40.0, 7.0)
        // With clamping on, the rebound spring stops at its end value instead of overshooting, so
        // the mask alpha and translation never pass their targets.
        mDialogSpring.setOvershootClampingEnabled(true)
        // Barcode Tool
        originalBrightness = requireActivity().window.attributes.screenBrightness
        ScreenTool.setScreenBrightness(activity, 1.0f)
        if (timeoutSeconds > 0) timer.start() else binding?.Timer?.visibility = View.GONE
        return binding?.root
    }

    override fun onDestroyView() {
        // Barcode Tool
        timer.cancel()
        ScreenTool.setScreenBrightness(activity, originalBrightness)
        // Callbacks that arrive after this point use binding?. and so do nothing.
        binding = null
        super.onDestroyView()
    }
    // --- endregion ---

    // --- region Public Methods ---
    /**
     * 關閉 Dialog
     */
    fun close() {
        // Allowing state loss lets close run even after the host has saved its instance state.
        dismissAllowingStateLoss()
    }
    // --- endregion ---

    // --- region Private Methods ---
    private fun bindClickListeners() {
        binding?.run {
            Close.setOnClickListener { close() }
            // Tapping the empty area above the sheet also closes it.
            TopMargin.setOnClickListener { close() }
            BindEinvoice.setOnClickListener {
                (activity as? NewMainActivity)?.addFragmentScaleBottom(EinvoiceBindFragment.newInstance(""))
                close()
            }
        }
    }

    private fun layoutViews() {
        binding?.run {
            // Corner Radius
            Dialog.setCornerRadius(OlisNumber.getPX(16f), CornerType.TOP_LEFT)
            Dialog.setCornerRadius(OlisNumber.getPX(16f), CornerType.TOP_RIGHT)

            // OverScrollView Spring
            val adapter = NestedScrollViewOverScrollDecorAdapter(OverScrollView)
            // Only the top edge bounces, so pulling down is the only overscroll gesture.
            adapter.disableOverScrollBottom()
            val overScroll = VerticalOverScrollBounceEffectDecorator(adapter, 0.9f, 1f, -2f)
            overScroll.setOverScrollUpdateListener(object : IOverScrollUpdateListener {
                private var isCalledClose = false
                override fun onOverScrollUpdate(decor: IOverScrollDecor, state: Int, offset: Float) {
                    // Dismissal fires once, when the user releases (STATE_BOUNCE_BACK) after
                    // pulling further than getPX(100f); isCalledClose blocks repeat calls during
                    // the rest of the bounce.
                    if (isAdded && !isCalledClose && state == IOverScrollState.STATE_BOUNCE_BACK && offset > OlisNumber.getPX(100f) && activity != null) {
                        isCalledClose = true
                        OverScrollView.disableTranslationY()
                        dismissAllowingStateLoss()
                    }
                }
            })

            // OverScrollView ContentLayout Layout & OverScrollView Scroll to Bottom
            val statusBarHeight = OlisNumber.getScreenHeight() / 2 + OlisNumber.getStatusBarHeight()
            // Once the scroll passes that value, Close moves down by the excess so it stays in
            // view; scrollY 1100 against 1032 gives a translation of 68.
            OverScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                Close.translationY = max(0, scrollY - statusBarHeight).toFloat()
            })
            ContentLayout.background = RectangleTool.getTopRadius16WhiteBG()
            ContentLayout.minimumHeight = statusBarHeight
            // TopMargin is made getPX(46f) shorter than the sheet's minimum height, and initData
            // may shrink it further.
            TopMargin.layoutParams.height = statusBarHeight - OlisNumber.getPX(46f)
            TopMargin.requestLayout()

            // Layout
            var barcodeHeight = (statusBarHeight - OlisNumber.getPX(102f)) * 60 / 260
            // The space left after getPX(102f) is split 60:200 out of 260 between the barcode and
            // the QR code; 726 gives 167 and 558 with integer division.
            Barcode.tag = barcodeHeight
            Barcode.layoutParams.height = barcodeHeight
            var qrcodeWidthHeight = (statusBarHeight - OlisNumber.getPX(102f)) * 200 / 260
            Qrcode.tag = qrcodeWidthHeight
            Qrcode.layoutParams.height = qrcodeWidthHeight

            // E-invoice
            if (einvoiceEnabled) {
                // With a carrier code, the yellow e-invoice block is shown; with an empty one,
                // only the bind button appears.
                if (!JAVATool.isStringEmpty(einvoiceBarcode)) {
                    EinvoiceLayout.visibility = View.VISIBLE
                    EinvoiceLayout.background = RectangleTool.getRectangleView(Color.rgb(255, 234, 0), OlisNumber.getPX(8f))
                    EinvoiceBarcodeLayout.background = RectangleTool.getRectangleView(Color.WHITE, OlisNumber.getPX(8f))
                    Einvoice.text = "${getString(R.string.brand_mobile_barcode)} $einvoiceBarcode"
                    EinvoiceBarcode.setImageBitmap(BarcodeTool.createBarcode39(einvoiceBarcode, OlisNumber.getPX(263f), OlisNumber.getPX(54f)))
                } else {
                    BindEinvoice.visibility = View.VISIBLE
                    BindEinvoice.background = RectangleTool.getRectangleView(Color.rgb(245, 245, 245), OlisNumber.getPX(10f))
                }
            }
            // The scroll is posted so it runs after layout; NestedScrollView clamps the oversized
            // target, so the sheet opens scrolled to the bottom.
            OverScrollView.post { OverScrollView.scrollTo(0, OlisNumber.getScreenHeight()) }
        }
    }

    private fun setDialogListener() {
        setDialogListener(object : DialogListenerAdapter() {
            override fun onKeyBack() {
                super.onKeyBack()
                close()
            }

            // Spring values from 0 to 1 fade the mask from 0 to 0.75 and slide the sheet up from
            // the screen height to 0; at 0.5, alpha is 0.375 and the sheet sits half a screen
            // down.
            override fun onSpringUpdate(spring: Spring) {
                super.onSpringUpdate(spring)
                binding?.run {
                    val value = spring.currentValue
                    Mask.alpha = SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 0.0, 0.75).toFloat()
                    Dialog.translationY = SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, OlisNumber.getScreenHeight().toDouble(), 0.0).toFloat()
                }
            }
        })
    }

    private fun initData() {
        // This relies on layoutViews having already set the tags and the TopMargin height.
        binding?.run {
            // Strings
            if (!title.isNullOrEmpty()) Title.text = title
            if (!item.isNullOrEmpty()) {
                ItemText.visibility = View.VISIBLE
                ItemText.text = item
                // An item line takes extra vertical space, so the top margin set in layoutViews
                // shrinks by getPX(12f).
                TopMargin.layoutParams.height -= OlisNumber.getPX(12f)
            }
            // Barcode
            Barcode.setImageBitmap(BarcodeTool.createBarcode(barcodeCode, OlisNumber.getPX(325f), Barcode.tag.toString().toInt()))
            BarcodeText.text = barcodeCode
            // The QR bitmap is getPX(200f) wide, and its height is taken from the tag.
            Qrcode.setImageBitmap(BarcodeTool.createQRCode(barcodeCode, OlisNumber.getPX(200f), Qrcode.tag.toString().toInt()))
        }
    }
    // --- endregion ---

    // --- region Barcode Tool ---
    private var originalBrightness = 0.0f

    /**
     * The timer is created lazily on first use; it counts timeoutSeconds in milliseconds as a
     * Long, ticking once a second.
     */
    private val timer: CountDownTimer by lazy {
        object : CountDownTimer(timeoutSeconds * 1000L, 1000) {
            private val numberFormat = DecimalFormat("00")
            override fun onTick(millisUntilFinished: Long) {
                // For example, 125000 ms left gives 2 minutes and 5 seconds, shown as 02:05.
                val minutes = millisUntilFinished / 1000 / 60
                val seconds = millisUntilFinished / 1000 % 60
                binding?.Timer?.text = "${getString(R.string.brand_vip_barcode_counter)} ${numberFormat.format(minutes)}:${numberFormat.format(seconds)}"
            }
            override fun onFinish() {
                // On expiry, an alert offers a refresh; confirming it notifies the listener and
                // then dismisses this sheet.
                SelteniaAlertDialog.showInstance(
                    requireActivity(),
                    getString(R.string.brand_vip_barcode_invalid),
                    getString(R.string.brand_vip_barcode_refresh),
                    {
                        listener?.onTimeout()
                        dismissAllowingStateLoss()
                    },
                    onCancelListener = null
                )
            }
        }
    }

    interface OnTimeoutListener {
        fun onTimeout()
    }

    /**
     * The listener is set directly on the instance and is not stored in the arguments bundle.
     */
    var listener: OnTimeoutListener? = null

    companion object {
        @JvmStatic
        fun showInstance(activity: Activity?, barcode: Barcode, einvoiceEnable: Boolean, einvoiceBarcode: String?, onTimeoutListener: OnTimeoutListener) {
            val dialog = MemberBarcodeDialog()
            Bundle().apply {
                putParcelable("barcode", barcode)
                putString("title", "")
                putString("item", "")
                putBoolean("einvoice_enable", einvoiceEnable)
                putString("einvoice_barcode", einvoiceBarcode)
                dialog.listener = onTimeoutListener
                dialog.arguments = this
            }.run {
                dialog.show(activity)
            }
        }

        /**
         * No e-invoice keys are stored here, so einvoiceEnabled reads false and neither e-invoice
         * view is shown.
         */
        fun showInstance(activity: Activity?, title: String?, item: String?, barcode: Barcode, onTimeoutListener: OnTimeoutListener) {
            val dialog = MemberBarcodeDialog()
            Bundle().apply {
                putParcelable("barcode", barcode)
                putString("title", title)
                putString("item", item)
                dialog.listener = onTimeoutListener
                dialog.arguments = this
            }.run {
                dialog.show(activity)
            }
        }
    }
    // --- endregion ---
}
