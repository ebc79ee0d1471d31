/*
 * Shows a member barcode and QR code built from a fetched uid, plus an optional e-invoice barcode,
 * and animates each code into a rotated, enlarged view. onViewCreated draws a dimmed placeholder
 * code and then registers for EventBus. The sticky EInvoiceBarcodeEvent sets hasEInvoice, which
 * picks either the QR zone or the e-invoice zone. Tapping the counter fetches a uid through
 * KAPI.getOmniUid, redraws both codes and starts a 300-second countdown that restores the
 * placeholder when it ends. Taps post click events, and the onSpringUpdate methods map a progress
 * value f, running from 0 to 1, onto the alpha, size, rotation and offset of the views.
 */
package com.seltenia.v2.pay

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.facebook.rebound.SpringUtil
import com.seltenia.BarcodeTool
import com.seltenia.R
import com.seltenia.databinding.PageMemberBarBinding
import com.seltenia.v2.KAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.event.EInvoiceBarcodeEvent
import com.seltenia.v2.event.SelteniaPayBarcodeClickEvent
import com.seltenia.v2.event.SelteniaPayUnFullEvent
import com.seltenia.v2.fragment.EinvoiceBindFragment
import com.seltenia.v2.tool.RectangleTool
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlin.math.max
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.Tool.JAVATool
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

@StabilityInferred(parameters = 0)
class MemberBarPage : Fragment() {

    companion object {
        /**
         * Takes no arguments, because all of the page's state arrives later through the sticky
         * event and the uid request.
         */
        fun newInstance(): MemberBarPage {
            return MemberBarPage()
        }
    }

    /**
     * Set in onCreateView and cleared only in onDestroy. Every method reads it through ?.let, so
     * calls made after onDestroy change nothing.
     */
    var viewBinding: PageMemberBarBinding? = null
    /**
     * At most one timer is live at a time, because startCountdown cancels the old timer before it
     * replaces it.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Derived from the sticky event. It decides which zone initEInvoice shows and what a tap on
     * GoInvoice does.
     */
    var hasEInvoice: Boolean = false
    /**
     * Placeholder value. showInvalidState writes it back each time the countdown ends, and
     * onRefreshClick replaces it with the fetched uid.
     */
    var uid: String = "PLACEHOLDERCODE"
    /**
     * Countdown length in seconds. CountDownTimer receives 300 × 1000 = 300000 ms.
     */
    val timeoutSeconds: Int = 300
    /**
     * Stays empty until EInvoiceBarcodeEvent delivers a value. An empty value leaves hasEInvoice
     * false.
     */
    var eInvoiceBarcode: String = ""

    /**
     * The end layout's height goes into the argument where showBarcode passes the 279 width,
     * because onSpringUpdateEInvoice turns this layout by 90 degrees. OlisNumber.getPX(32f) is
     * taken off that length.
     */
    fun onEInvoiceBarcodeClick(page: MemberBarPage, binding: PageMemberBarBinding, it: View) {
        page.viewBinding?.EInvoiceBarcode90?.setImageBitmap(
            BarcodeTool.createBarcode39(
                page.eInvoiceBarcode,
                binding.BarCodeEndLayout.height - OlisNumber.getPX(32f),
                binding.BarCodeEndLayout.width
            )
        )
        EventBus.getDefault().post(SelteniaPayBarcodeClickEvent(SelteniaPayModel.FULLTYPE.EINVOICE))
    }

    fun onEInvoiceHideClick(binding: PageMemberBarBinding, page: MemberBarPage, it: View) {
        // Acts only while the view is fully opaque, that is, at spring progress 0. At f = 0.4,
        // onSpringUpdateEInvoice sets the alpha to 0.6 and the tap is ignored.
        if (binding.EInvoiceHide.alpha == 1f) {
            page.showQrcodeZone(binding)
        }
    }

    fun onEInvoiceTextClick(binding: PageMemberBarBinding, page: MemberBarPage, it: View) {
        if (binding.EInvoiceText.alpha == 1f)
            page.showQrcodeZone(binding)
    }

    /**
     * Same as the e-invoice version, but it uses Code 128-style createBarcode on uid and takes
     * nothing off the height.
     */
    fun onBarcodeClick(page: MemberBarPage, binding: PageMemberBarBinding, it: View) {
        page.viewBinding?.Barcode90?.setImageBitmap(
            BarcodeTool.createBarcode(
                page.uid,
                binding.BarCodeEndLayout.height,
                binding.BarCodeEndLayout.width
            )
        )
        EventBus.getDefault().post(SelteniaPayBarcodeClickEvent(SelteniaPayModel.FULLTYPE.BARCODE))
    }

    fun onRootClick(it: View) {
        // Any tap on the root view that no child consumes posts this event.
        EventBus.getDefault().post(SelteniaPayUnFullEvent())
    }

    fun onQrcodeClick(it: View) {
        EventBus.getDefault().post(SelteniaPayBarcodeClickEvent(SelteniaPayModel.FULLTYPE.QRCODE))
    }

    private fun applyBackgrounds() {
        viewBinding?.let { binding ->
            binding.YellowBG.background = RectangleTool.getRectangleView(0xFFFFEA00.toInt(), OlisNumber.getPX(16f))
            binding.BarCodeLayout.background = RectangleTool.getRectangleView(0xFFFFFFFF.toInt(), OlisNumber.getPX(16f))
            binding.QrcodeLayout.background = RectangleTool.getRectangleView(0xFFFFFFFF.toInt(), OlisNumber.getPX(32f))
            binding.EInvoiceBarcodeLayout.background = RectangleTool.getRectangleView(0xFFFFFFFF.toInt(), OlisNumber.getPX(16f))
        }
    }

    private fun setClickListeners() {
        // Each listener only forwards to a handler, passing the binding and this page.
        viewBinding?.let { binding ->
            binding.root.setOnClickListener { v -> onRootClick(v) }
            binding.CounterLayout.setOnClickListener { v -> onCounterClick(binding,this,v) }
            binding.BarCodeLayout.setOnClickListener { v -> onBarcodeClick(this,binding,v) }
            binding.QrcodeLayout.setOnClickListener { v -> onQrcodeClick(v) }
            binding.EInvoiceBarcodeLayout.setOnClickListener { v -> onEInvoiceBarcodeClick(this,binding,v) }
            binding.GoInvoice.setOnClickListener { v -> onGoInvoiceClick(binding,this,v) }
            binding.EInvoiceText.setOnClickListener { v -> onEInvoiceTextClick(binding,this,v) }
            binding.EInvoiceHide.setOnClickListener { v -> onEInvoiceHideClick(binding,this,v) }
        }
    }

    /**
     * The QR zone and the e-invoice zone exclude each other. This method and showEInvoiceZone each
     * set all four views, so neither depends on the previous state.
     */
    fun showQrcodeZone(binding: PageMemberBarBinding) {
        binding.QrcodeLayout.visibility = View.VISIBLE
        binding.GoInvoice.visibility = View.VISIBLE
        binding.YellowBG.visibility = View.GONE
        binding.EInvoiceZone.visibility = View.GONE
    }

    fun showEInvoiceZone(binding: PageMemberBarBinding) {
        binding.QrcodeLayout.visibility = View.GONE
        binding.GoInvoice.visibility = View.GONE
        binding.YellowBG.visibility = View.VISIBLE
        binding.EInvoiceZone.visibility = View.VISIBLE
    }

    fun onCounterClick(binding: PageMemberBarBinding, page: MemberBarPage, it: View) {
        // The counter works as a refresh button only while opaque, because onSpringUpdateEInvoice
        // fades it with 1 - f.
        if (binding.CounterLayout.alpha == 1f) {
            page.onRefreshClick()
        }
    }

    fun onGoInvoiceClick(binding: PageMemberBarBinding, page: MemberBarPage, it: View) {
        if (binding.GoInvoice.alpha == 1f) {
            // When hasEInvoice is false, the bind screen opens. The safe cast yields null in any
            // host other than NewMainActivity, and then nothing happens.
            if (page.hasEInvoice) {
                page.showEInvoiceZone(binding)
            } else {
                val activity = page.activity as? NewMainActivity
                activity?.addFragmentScaleBottom(EinvoiceBindFragment.newInstance(""))
            }
        }
    }

    /**
     * The codes always encode uid, and barcodeText only sets the caption. Nothing is drawn while
     * uid is blank.
     */
    fun showBarcode(barcodeText: String) {
        viewBinding?.let { binding ->
            if (uid.isNotBlank()) {
                val barcodeBmp = BarcodeTool.createBarcode(uid, OlisNumber.getPX(279f), OlisNumber.getPX(61f))
                binding.Barcode.setImageBitmap(barcodeBmp)
                // Posted so that it reads BarCodeEndLayout's size after the pending layout pass
                // rather than now, when the size may still be zero.
                binding.BarCodeEndLayout.post {
                    refreshBarcodeImage(this, binding)
                }
                binding.BarcodeText.text = barcodeText
                val qrcodeBmp = BarcodeTool.createQRCodeNew(uid, OlisNumber.getPX(300f), OlisNumber.getPX(300f))
                binding.Qrcode.setImageBitmap(qrcodeBmp)
            }
        }
    }

    fun refreshBarcodeImage(page: MemberBarPage, binding: PageMemberBarBinding) {
        // Puts height first and width second, matching the 90-degree rotation that
        // onSpringUpdateBarcode applies.
        page.viewBinding?.Barcode90?.setImageBitmap(
            BarcodeTool.createBarcode(
                page.uid,
                binding.BarCodeEndLayout.height,
                binding.BarCodeEndLayout.width
            )
        )
    }

    fun relayoutBackground(page: MemberBarPage) {
        page.layoutBackground()
    }

    fun layoutBackground() {
        viewBinding?.let { binding ->
            if (!isAdded) return
            // YellowBG ends 15 scaled units below the counter, measured from the top of the root
            // view.
            binding.YellowBG.layoutParams.height = binding.root.top + binding.CounterLayout.bottom + OlisNumber.getPX(15f)
            // Center the e-invoice zone in the space left below the yellow background
            binding.EInvoiceZone.translationY =
                (((binding.root.bottom - binding.root.top) - binding.YellowBG.layoutParams.height - OlisNumber.getPX(147f)) / 2).toFloat() - OlisNumber.getPX(28f)
            binding.ViewZone.requestLayout()
        }
    }

    fun startCountdown() {
        countDownTimer?.cancel()
        // Ticks once per second. Cancelling first keeps two timers from writing Timer at the same
        // time.
        countDownTimer = object : CountDownTimer(timeoutSeconds * 1000L, 1000) {
            val twoDigitFormat: NumberFormat = DecimalFormat("00")

            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                // Splits the seconds into minutes and seconds. At 125000 ms left: 125 s gives 125
                // / 60 = 2 and 125 % 60 = 5, shown as "02:05".
                viewBinding?.Timer?.text = "${twoDigitFormat.format(seconds / 60)}:${twoDigitFormat.format(seconds % 60)}"
            }

            override fun onFinish() {
                // Expiry falls back to the placeholder code and the "invalid" caption.
                showInvalidState()
            }
        }
        countDownTimer?.start()
        // Undims the codes and shows Loader3 right after the timer starts.
        showLoading()
    }

    fun initEInvoice() {
        viewBinding?.let { binding ->
            if (!isAdded) return
            if (hasEInvoice) {
                showEInvoiceZone(binding)
                // Posted so that layoutBackground reads the measured bottoms of the root and
                // counter after the zone swap.
                binding.root.post {
                    relayoutBackground(this)
                }
            } else {
                showQrcodeZone(binding)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater property, not the inflater parameter.
        viewBinding = PageMemberBarBinding.inflate(layoutInflater, container, false)
        return viewBinding!!.root
    }

    override fun onDestroyView() {
        // onViewCreated registers again when the view is recreated, so unregister with the view.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cancelling the timer here stops ticks after the view is gone. The binding is released
        // here, not in onDestroyView.
        EventBus.getDefault().unregister(this)
        countDownTimer?.cancel()
        viewBinding = null
        super.onDestroy()
    }

    /**
     * Because the subscription is sticky, registering in onViewCreated delivers the last posted
     * event at once, even if it was posted before this page existed.
     */
    @Subscribe(sticky = true)
    fun onEventMainThread(event: EInvoiceBarcodeEvent) {
        eInvoiceBarcode = event.einvoice_barcode
        // An empty string, or whatever else JAVATool.isStringEmpty rejects, counts as having no
        // e-invoice.
        hasEInvoice = !JAVATool.isStringEmpty(eInvoiceBarcode)
        viewBinding?.let { binding ->
            if (hasEInvoice) {
                val barcodeBmp = BarcodeTool.createBarcode39(eInvoiceBarcode, OlisNumber.getPX(279f), OlisNumber.getPX(61f))
                binding.EInvoiceBarcode.setImageBitmap(barcodeBmp)
                binding.EInvoiceText.text = "${getString(R.string.wallet_bar_invoice)} $eInvoiceBarcode"
                binding.GoInvoice.text = getString(R.string.wallet_bar_show_invoice)
            } else {
                binding.GoInvoice.text = getString(R.string.wallet_bar_bind_invoice)
            }
            // Runs after the texts are set, so the zone that becomes visible already shows its
            // final content.
            initEInvoice()
        }
    }

    fun onRefreshClick() {
        if (isAdded) {
            KAPI.getOmniUid(requireActivity(), object : HttpListenerAdapter() {
                override fun onSuccess(json: JSONObject?, str: String?) {
                    super.onSuccess(json, str)
                    // The response is used only when JsonTool.isJsonCode500 accepts it and the
                    // page is still attached, since the callback can arrive after the page is
                    // detached.
                    if (isAdded && JsonTool.isJsonCode500(json) && json != null) {
                        val jsonObject = json.optJSONObject("data")
                        if (jsonObject != null) {
                            // optString returns an empty string for a missing key. showBarcode
                            // then draws nothing, but the countdown still starts.
                            val uid = jsonObject.optString("uid")
                            if (uid != null) {
                                // The qualified this is needed because the local val uid shadows
                                // the field inside the listener.
                                this@MemberBarPage.uid = uid
                                showBarcode(this@MemberBarPage.uid)
                                startCountdown()
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * mapValueFromRangeToRange interpolates linearly from f. With an end layout 1200 px tall and
     * 600 px wide, barcodeHeight is 600. At f = 0.5 the layout moves up 150 px and turns 45
     * degrees, and YellowBG's alpha is 0.
     */
    fun onSpringUpdateBarcode(f: Double) {
        viewBinding?.let { binding ->
            val barcodeHeight = binding.BarCodeEndLayout.height - binding.BarCodeEndLayout.width
            val yellowAlpha = 1.0 - 2.0 * f
            val fadeOutAlpha = 1.0 - f

            binding.YellowBG.alpha = yellowAlpha.toFloat()
            binding.Barcode.alpha = fadeOutAlpha.toFloat()
            binding.Barcode90.alpha = f.toFloat()
            binding.BarCodeLayout.translationY = SpringUtil.mapValueFromRangeToRange(f, 0.0, 1.0, 0.0, (-(barcodeHeight / 2)).toDouble()).toFloat()
            binding.BarCodeLayout.rotation = SpringUtil.mapValueFromRangeToRange(f, 0.0, 1.0, 0.0, 90.0).toFloat()

            binding.BarCodeLayout.layoutParams.apply {
                // Width and height swap targets because the layout ends up turned 90 degrees: the
                // width grows toward the end layout's height and the height toward its width.
                width = SpringUtil.mapValueFromRangeToRange(f, 0.0, 1.0, OlisNumber.getPX(247f).toDouble(), binding.BarCodeEndLayout.height.toDouble()).toInt()
                height = SpringUtil.mapValueFromRangeToRange(f, 0.0, 1.0, OlisNumber.getPX(93f).toDouble(), binding.BarCodeEndLayout.width.toDouble()).toInt()
            }

            // The downward shift of ViewZone depends on which zone is showing, because the
            // e-invoice zone adds more height (193 against 46 scaled units).
            if (binding.EInvoiceZone.visibility == View.VISIBLE) {
                binding.ViewZone.translationY =
                    SpringUtil.mapValueFromRangeToRange(f, 0.0, 1.0, 0.0, (OlisNumber.getPX(193f).toDouble() + barcodeHeight) / 2).toFloat()
                binding.EInvoiceZone.alpha = fadeOutAlpha.toFloat()
            } else {
                binding.ViewZone.translationY =
                    SpringUtil.mapValueFromRangeToRange(f, 0.0, 1.0, 0.0, (OlisNumber.getPX(46f).toDouble() + barcodeHeight) / 2).toFloat()
                binding.QrcodeLayout.alpha = fadeOutAlpha.toFloat()
                binding.GoInvoice.alpha = fadeOutAlpha.toFloat()

                // max(0) clamps a spring overshoot. With f = 1.1 and getPX(145) = 435, the mapping
                // gives -43, which becomes 0.
                val qrcodeLayoutSize = max(0, SpringUtil.mapValueFromRangeToRange(f, 0.0, 1.0, OlisNumber.getPX(145f).toDouble(), 0.0).toInt())
                binding.QrcodeLayout.layoutParams.width = qrcodeLayoutSize
                binding.QrcodeLayout.layoutParams.height = qrcodeLayoutSize
            }

            binding.ViewZone.requestLayout()
        }
    }

    fun onSpringUpdateEInvoice(f: Double) {
        viewBinding?.let { binding ->
            val barcodeHeight = binding.BarCodeEndLayout.height - binding.BarCodeEndLayout.width
            val fadeOutAlpha = 1.0 - f
            val yellowAlpha = 1.0 - 2.0 * f

            binding.EInvoiceBarcode.alpha = fadeOutAlpha.toFloat()
            binding.EInvoiceBarcode90.alpha = f.toFloat()
            binding.EInvoiceHide.alpha = fadeOutAlpha.toFloat()
            binding.EInvoiceBarcodeLayout.translationY = SpringUtil.mapValueFromRangeToRange(f, 0.0, 1.0, 0.0, (-(barcodeHeight / 2)).toDouble()).toFloat()
            binding.EInvoiceBarcodeLayout.rotation = SpringUtil.mapValueFromRangeToRange(f, 0.0, 1.0, 0.0, 90.0).toFloat()

            binding.EInvoiceBarcodeLayout.layoutParams.apply {
                width = SpringUtil.mapValueFromRangeToRange(f, 0.0, 1.0, OlisNumber.getPX(247f).toDouble(), binding.BarCodeEndLayout.height.toDouble()).toInt()
                height = SpringUtil.mapValueFromRangeToRange(f, 0.0, 1.0, OlisNumber.getPX(93f).toDouble(), binding.BarCodeEndLayout.width.toDouble()).toInt()
            }

            binding.ViewZone.translationY = SpringUtil.mapValueFromRangeToRange(f, 0.0, 1.0, 0.0, OlisNumber.getPX(179f).toDouble() / 2).toFloat()
            binding.YellowBG.alpha = yellowAlpha.toFloat()
            binding.BarCodeLayout.alpha = fadeOutAlpha.toFloat()
            binding.BarcodeText.alpha = fadeOutAlpha.toFloat()
            binding.CounterLayout.alpha = fadeOutAlpha.toFloat()

            // All three member views share one offset and rise by the full barcodeHeight. This
            // replaces the translation set on BarCodeLayout by onSpringUpdateBarcode.
            var counterY = SpringUtil.mapValueFromRangeToRange(f, 0.0, 1.0, 0.0, -barcodeHeight.toDouble()).toFloat()
            binding.BarCodeLayout.translationY = counterY
            binding.BarcodeText.translationY = counterY
            binding.CounterLayout.translationY = counterY

            binding.ViewZone.requestLayout()
        }
    }

    fun onSpringUpdateQrcode(f: Double) {
        viewBinding?.let { binding ->
            binding.BarCodeLayout.alpha = (1 - f).toFloat()
            binding.GoInvoice.alpha = (1 - f).toFloat()
            binding.QrcodeLayout.layoutParams.apply {
                // The square grows from getPX(145) to the screen width minus getPX(96). The cast
                // requires the layout params to be LinearLayout.LayoutParams.
                width = SpringUtil.mapValueFromRangeToRange(f, 0.0, 1.0, OlisNumber.getPX(145f).toDouble(), (OlisNumber.getScreenWidth() - OlisNumber.getPX(96f)).toDouble()).toInt()
                height = width
                (this as LinearLayout.LayoutParams).bottomMargin = SpringUtil.mapValueFromRangeToRange(f, 0.0, 1.0, 0.0, OlisNumber.getPX(79f).toDouble()).toInt()
                binding.QrcodeLayout.requestLayout()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters. Views are prepared and dimmed before registering, so the sticky event
        // delivered during register finds them ready.
        OlisNumber.initViewGroupFromXML(view)
        applyBackgrounds()
        showBarcode(uid)
        setClickListeners()
        showInvalidState()
        EventBus.getDefault().register(this)
    }

    // Shows a dimmed placeholder code until a real uid has been fetched
    fun showInvalidState() {
        // Resets the timer text and uid, redraws the codes with the "invalid" caption, dims them
        // to 0.26 alpha and hides the loader.
        viewBinding?.let { binding ->
            binding.Timer.text = "00:00"
            uid = "PLACEHOLDERCODE"
            showBarcode(getString(R.string.wallet_bar_invalid))
            binding.BarcodeAlpha.alpha = 0.26f
            binding.Qrcode.alpha = 0.26f
            binding.Loader3.visibility = View.GONE
        }
    }

    fun showLoading() {
        // Reverses the dimming of showInvalidState. Loader3 stays visible until the next
        // showInvalidState call.
        viewBinding?.let { binding ->
            binding.BarcodeAlpha.alpha = 1.0f
            binding.Qrcode.alpha = 1.0f
            binding.Loader3.visibility = View.VISIBLE
        }
    }
}
