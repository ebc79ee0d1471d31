/*
 * Animates a wallet overlay with three Rebound springs. One shows or hides the whole layout. One
 * switches between the Omni tab and the pay tab. One zooms the card to full screen for a barcode,
 * QR code or e-invoice view. Callers and EventBus events only set spring end values, and each
 * spring's listener redraws its views on every update. Construction puts the member bar page into
 * the bar zone, registers with the default EventBus and hides the layout, so onDestroyView must
 * run later to unregister and drop the listeners. Opening the pay tab first asks the server
 * whether the user is bound.
 */
package com.seltenia.v2.pay

import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.facebook.rebound.SpringUtil
import com.seltenia.R
import com.seltenia.databinding.LayoutSelteniaPayBinding
import com.seltenia.v2.KAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.event.SelteniaPayBarcodeClickEvent
import com.seltenia.v2.event.SelteniaPayImmediateShowPayEvent
import com.seltenia.v2.event.SelteniaPayInitStatueEvent
import com.seltenia.v2.event.SelteniaPayShowPayEvent
import com.seltenia.v2.event.SelteniaPayUnFullEvent
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.PiTool
import com.seltenia.v2.tool.RectangleTool
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class SelteniaPayModel(val activity: FragmentActivity,
                    val binding: LayoutSelteniaPayBinding,
                    val maxHeight: Int) {
    private val statusBarHeight: Double by lazy {
        OlisNumber.getStatusBarHeight().toDouble()
    }
    /**
     * Half the height left between the status bar and a barcode bottom at getPX(693F), used to
     * centre the resting card; e.g. maxHeight 2000, status bar 80, barcode bottom 1400 gives an
     * empty height of 520 and an offset of 260. A maxHeight below the status bar plus that bottom
     * makes it negative.
     */
    private val centerOffset: Double by lazy {
        val barcodeBottom = OlisNumber.getPX(693F)
        val emptyHeight = maxHeight - statusBarHeight - barcodeBottom
        emptyHeight / 2.0
    }
    /**
     * Value 1 means shown and 0 means hidden. The card slides up by getPX(20F) as it appears.
     */
    private val mainSpring: Spring by lazy {
        SpringSystem.create().createSpring().apply {
            springConfig = SpringConfig.fromOrigamiTensionAndFriction(40.0, 7.0)
            addListener(object : SimpleSpringListener() {
                override fun onSpringUpdate(spring: Spring) {
                    super.onSpringUpdate(spring)

                    binding.CardLayout.translationY = SpringUtil.mapValueFromRangeToRange(
                            spring.currentValue, 0.0, 1.0, OlisNumber.getPX(20F).toDouble(), 0.0).toFloat()
                }

                override fun onSpringEndStateChange(spring: Spring?) {
                    super.onSpringEndStateChange(spring)

                    // This runs when the target changes, not at rest, so hide() makes the root
                    // GONE at once and the slide only plays on show.
                    binding.root.visibility = if (spring?.endValue == 1.0) View.VISIBLE else View.GONE
                }
            })
            setCurrentValue(0.01)
        }
    }
    private val memberBarPage by lazy {
        MemberBarPage.newInstance()
    }
    /**
     * 0 shows the Omni tab, 1 the Seltenia Pay tab with its pay zone slid up from the screen bottom.
     */
    private val tabSpring: Spring by lazy {
        // The Omni active background slides down by getPX(108F) while the pay one slides up by the
        // same amount, so their positions swap between the two ends.
        SpringSystem.create().createSpring().apply {
            springConfig = SpringConfig.fromOrigamiTensionAndFriction(40.0, 7.0)
            addListener(object : SimpleSpringListener() {
                override fun onSpringUpdate(spring: Spring) {
                    super.onSpringUpdate(spring)

                    // omni
                    binding.TabOmniBGActive.translationY = SpringUtil.mapValueFromRangeToRange(
                            spring.currentValue, 0.0, 1.0, 0.0, OlisNumber.getPX(108F).toDouble()).toFloat()

                    binding.TabSelteniaPayBGActive.translationY = SpringUtil.mapValueFromRangeToRange(
                            spring.currentValue, 0.0, 1.0, OlisNumber.getPX(108F).toDouble(), 0.0).toFloat()

                    // The outer bottom corner stays fixed at 16 while the Omni top corners shrink
                    // from 24 to 16 as it becomes inactive; the pay tab below does the reverse.
                    val cornerPX = OlisNumber.getPX(16F).toFloat()
                    val halfCornerPS = SpringUtil.mapValueFromRangeToRange(
                            spring.currentValue, 0.0, 1.0,
                            OlisNumber.getPX(24F).toDouble(), OlisNumber.getPX(16F).toDouble()).toFloat()
                    binding.TabOmniBG.background = RectangleTool.getRectangleView(-5632,
                            floatArrayOf(halfCornerPS, halfCornerPS, halfCornerPS, halfCornerPS, cornerPX, cornerPX, 0F, 0F))
                    binding.TabOmniBGActive.background = RectangleTool.getRectangleView(-1,
                            floatArrayOf(halfCornerPS, halfCornerPS, halfCornerPS, halfCornerPS, 0F, 0F, 0F, 0F))
                    // Height and margin changes to layoutParams take effect only through the
                    // requestLayout further down.
                    binding.TabOmniBG.layoutParams.height = SpringUtil.mapValueFromRangeToRange(
                            spring.currentValue, 0.0, 1.0,
                            OlisNumber.getPX(72F).toDouble(), OlisNumber.getPX(56F).toDouble()).toInt()
                    // seltenia
                    val cornerPP = SpringUtil.mapValueFromRangeToRange(
                            spring.currentValue, 0.0, 1.0,
                            OlisNumber.getPX(16F).toDouble(), OlisNumber.getPX(24F).toDouble()).toFloat()
                    binding.TabSelteniaPayBG.background = RectangleTool.getRectangleView(-5632,
                            floatArrayOf(cornerPP, cornerPP, cornerPP, cornerPP, 0F, 0F, cornerPX, cornerPX))
                    binding.TabSelteniaPayBGActive.background = RectangleTool.getRectangleView(-1,
                            floatArrayOf(cornerPP, cornerPP, cornerPP, cornerPP, 0F, 0F, 0F, 0F))

                    binding.TabSelteniaPayBG.layoutParams.height = SpringUtil.mapValueFromRangeToRange(
                            spring.currentValue, 0.0, 1.0,
                            OlisNumber.getPX(56F).toDouble(), OlisNumber.getPX(72F).toDouble()).toInt()

                    // logo
                    val omniLayoutParams = binding.OmniLogoLayout.layoutParams as RelativeLayout.LayoutParams
                    omniLayoutParams.topMargin = SpringUtil.mapValueFromRangeToRange(
                            spring.currentValue, 0.0, 1.0,
                            0.0, OlisNumber.getPX(16F).toDouble()).toInt()

                    val selteniaLayoutParams = binding.SelteniaPayLogoLayout.layoutParams as RelativeLayout.LayoutParams
                    selteniaLayoutParams.topMargin = SpringUtil.mapValueFromRangeToRange(
                            spring.currentValue, 0.0, 1.0,
                            OlisNumber.getPX(16F).toDouble(), 0.0).toInt()
                    // A single requestLayout on the parent applies every height and margin change
                    // from this frame in one pass.
                    binding.TabZone.requestLayout()

                    // pay
                    binding.PayZone.translationY = SpringUtil.mapValueFromRangeToRange(
                            spring.currentValue,
                            0.0, 1.0,
                            OlisNumber.getScreenHeight().toDouble(),
                            0.0).toFloat()
                            .coerceAtLeast(0F)
                }
            })
        }.setCurrentValue(0.01)

    }

    /**
     * Picks which member bar callback gets the zoom progress; null falls through to the e-invoice
     * callback.
     */
    private var fullType: FULLTYPE? = null
    /**
     * Value 0 is the inset, centred card and 1 is the card filling the screen below the status
     * bar. Both end margins are computed once, on first access.
     */
    val fullSpring: Spring by lazy {
        val fullCardTop = statusBarHeight + OlisNumber.getPX(44F) + centerOffset
        val fullCardBottom = OlisNumber.getPX(72F) + centerOffset
        SpringSystem.create().createSpring().apply {
            springConfig = SpringConfig.fromOrigamiTensionAndFriction(40.0, 7.0)
            addListener(object : SimpleSpringListener() {
                override fun onSpringUpdate(spring: Spring) {
                    super.onSpringUpdate(spring)

                    // zoomIn
                    val currentValue = spring.currentValue

                    binding.Title.alpha = (1 - currentValue).toFloat()

                    val params = binding.CardLayout.layoutParams as RelativeLayout.LayoutParams
                    params.rightMargin = SpringUtil.mapValueFromRangeToRange(
                            currentValue, 0.0, 1.0,
                            OlisNumber.getPX(32F).toDouble(), 0.0).toInt()
                    params.leftMargin = SpringUtil.mapValueFromRangeToRange(
                            currentValue, 0.0, 1.0,
                            OlisNumber.getPX(32F).toDouble(), 0.0).toInt()
                    // Example: status bar 80, getPX(44F) 132 and offset 260 give a top margin of
                    // 472 at value 0 and 80 at value 1.
                    params.topMargin = SpringUtil.mapValueFromRangeToRange(
                            currentValue, 0.0, 1.0,
                            fullCardTop, statusBarHeight).toInt()
                    params.bottomMargin = SpringUtil.mapValueFromRangeToRange(
                            currentValue, 0.0, 1.0,
                            fullCardBottom, 0.0).toInt()
                    binding.CardLayout.requestLayout()
                    when (fullType) {
                        FULLTYPE.BARCODE -> {
                            memberBarPage.onSpringUpdateBarcode(currentValue)
                        }
                        FULLTYPE.QRCODE -> {
                            memberBarPage.onSpringUpdateQrcode(currentValue)

                        }
                        else -> {
                            memberBarPage.onSpringUpdateEInvoice(currentValue)
                        }
                    }
                }

                // Sends the exact end value once at rest, so the page ends at 0 or 1 instead of at
                // the last interpolated value.
                override fun onSpringAtRest(spring: Spring) {
                    super.onSpringAtRest(spring)

                    when (fullType) {
                        FULLTYPE.BARCODE -> {
                            memberBarPage.onSpringUpdateBarcode(spring.endValue)
                        }
                        FULLTYPE.QRCODE -> {
                            memberBarPage.onSpringUpdateQrcode(spring.endValue)
                        }
                        else -> {
                            memberBarPage.onSpringUpdateEInvoice(spring.endValue)
                        }
                    }
                }

                // The hint follows the target, so it changes as soon as a zoom or collapse starts.
                override fun onSpringEndStateChange(spring: Spring) {
                    super.onSpringEndStateChange(spring)

                    if (spring.endValue == 0.0) {
                        binding.BottomHint.setText(R.string.wallet_bar_scale_hint)
                    } else {
                        binding.BottomHint.setText(R.string.wallet_bar_scale_hint2)
                    }
                }
            })
        }.setCurrentValue(0.01)
    }

    /**
     * Listeners and clicks are in place before registering for events. hide() then sets the main
     * target to 0, which makes the root GONE.
     */
    init {
        initViews(binding)
        initClicks(binding)

        EventBus.getDefault().register(this)

        hide()
    }

    private fun initViews(binding: LayoutSelteniaPayBinding) {
        val cornerPX: Float = OlisNumber.getPX(32F).toFloat()
        binding.CardZoneBG.background = RectangleTool.getRectangleView(-5632,
                floatArrayOf(0F, 0F, 0F, 0F, cornerPX, cornerPX, cornerPX, cornerPX))
        binding.CardZone.background = RectangleTool.getRectangleView(-1,
                floatArrayOf(cornerPX, cornerPX, cornerPX, cornerPX, cornerPX, cornerPX, cornerPX, cornerPX))

        val cornerPX2 = OlisNumber.getPX(24F).toFloat()
        binding.BarZone.background = RectangleTool.getRectangleView(-592138,
                floatArrayOf(cornerPX2, cornerPX2, cornerPX2, cornerPX2, cornerPX2, cornerPX2, cornerPX2, cornerPX2))

        // barPage
        if (!activity.supportFragmentManager.isStateSaved) {
            activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.BarZone, memberBarPage)
                    .commit()
        } else {
            activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.BarZone, memberBarPage)
                    .commitAllowingStateLoss()
        }
    }

    private fun initClicks(binding: LayoutSelteniaPayBinding) {
        // Every tab click first collapses any zoom, so a tab switch never runs with the card
        // enlarged.
        binding.TabOmni.setOnClickListener {
            collapseFull()
            showOmniTab()
        }
        binding.TabSelteniaPay.setOnClickListener {
            collapseFull()

            // The analytics callback runs only if the binding check succeeds and returns data.
            checkPiBinding(object : OnGAListener {
                override fun onGAListener(isBind: Boolean) {
                    if (isBind) GATool.sendEventG4("click_wallet_ocardpay_connected")
                    else GATool.sendEventG4("click_wallet_ocardpay_disconnected")
                }
            })
        }
        binding.CardLayout.setOnClickListener {
            collapseFull()
        }
        binding.BindSelteniaPay.setOnClickListener {
            GATool.sendEventG4("click_ocardpay_start_to_use")

            (activity as NewMainActivity).addFragmentScaleBottom(PayIntroFragment.newInstance(PayRegisterFragment.NextType.ANTISCAN))
        }
    }

    /**
     * Acts as a toggle. If the zoom target is full, it collapses. Otherwise it zooms only when the
     * spring sits exactly at 0, so clicks during a collapse are ignored.
     */
    @Subscribe
    fun onEventMainThread(event: SelteniaPayBarcodeClickEvent) {
        if (!isFullCollapsed()) {
            collapseFull()
        } else {
            if (fullSpring.currentValue == 0.0) {
                fullType = event.type
                fullSpring.endValue = 1.0
            }
        }
    }

    private fun isFullCollapsed(): Boolean {
        return fullSpring.endValue == 0.0
    }

    fun collapseFull() {
        fullSpring.endValue = 0.0
    }

    @Subscribe
    fun onEventMainThread(event: SelteniaPayUnFullEvent) {
        collapseFull()
    }

    /**
     * The sticky event is removed on delivery, so a post made before registration is handled once
     * only.
     */
    @Subscribe(sticky = true)
    fun onEventMainThread(event: SelteniaPayShowPayEvent) {
        EventBus.getDefault().removeStickyEvent(SelteniaPayShowPayEvent::class.java)
        checkPiBinding()
    }

    /**
     * Opens the pay tab without a binding check. With clamping off, the tab can overshoot.
     */
    @Subscribe
    fun onEventMainThread(event: SelteniaPayImmediateShowPayEvent) {
        tabSpring.isOvershootClampingEnabled = false
        // If the tab is not already at 1, it jumps to 0.99, so only a short settle to 1 is left.
        if (tabSpring.currentValue != 1.0) {
            tabSpring.currentValue = 0.99 // tip: 要拉住！
        }
        tabSpring.endValue = 1.0
        GATool.sendEventG4Screen("wallet_ocardpay")
    }

    @Subscribe
    fun onEventMainThread(event: SelteniaPayInitStatueEvent) {
        showOmniTab()
    }

    /**
     * Clamping is turned off before the request, so the pay tab bounces if the reply opens it.
     */
    private fun checkPiBinding(listener: OnGAListener? = null) {
        tabSpring.isOvershootClampingEnabled = false

        val listenerPi = object : HttpListenerAdapter() {
            override fun onSuccess(jsonObj: JSONObject?, jsonFull: String?) {
                super.onSuccess(jsonObj, jsonFull)

                // Goes on only when JsonTool.isJsonCode500 accepts the object and it is non-null.
                // Any other reply, or a missing data object, leaves the tabs as they are.
                if (!JsonTool.isJsonCode500(jsonObj) || jsonObj == null) return
                val data = jsonObj.optJSONObject("data") ?: return
                val isBind = data.optBoolean("isBinding", false)

                // Bound users go straight to the barcode screen; unbound users slide to the pay
                // tab, where BindSelteniaPay starts binding.
                if (isBind) {
                    listener?.onGAListener(true)
                    PiTool.openBarcode(activity)
                } else {
                    listener?.onGAListener(false)
                    tabSpring.endValue = 1.0
                    GATool.sendEventG4Screen("wallet_ocardpay")
                }
            }
        }
        KAPI.piCheckBinding(activity, listenerPi)
    }

    /**
     * Clamping keeps the Omni switch from going past 0. Without it, the pay zone's negative
     * overshoot would push it below its start.
     */
    private fun showOmniTab() {
        tabSpring.isOvershootClampingEnabled = true
        tabSpring.endValue = 0.0
        GATool.sendEventG4Screen("wallet_omni")
    }

    fun onDestroyView() {
        // This clears every sticky event on the default bus, including ones meant for other
        // subscribers.
        EventBus.getDefault().removeAllStickyEvents()
        EventBus.getDefault().unregister(this)

        mainSpring.removeAllListeners()
        tabSpring.removeAllListeners()
        fullSpring.removeAllListeners()
    }

    /**
     * Type 0 shows the Omni tab and refreshes the member bar. Any other value runs the binding
     * check, which opens either the barcode screen or the pay tab.
     */
    fun show(type: Int = 0) {
        collapseFull()
        if (type == 0) {
            // A tab away from 0 jumps just below it. Clamping then stops it at 0, so the switch
            // looks instant.
            if (tabSpring.currentValue != 0.0) {
                tabSpring.currentValue = -0.01 // tip:需要拉住
            }
            showOmniTab()
            // Posting defers the refresh to a later main-thread pass, after the queued bar page
            // work.
            binding.BarZone.post(Runnable { refreshMemberBar(this) })
        } else {
            checkPiBinding()
        }

        mainSpring.isOvershootClampingEnabled = false
        mainSpring.endValue = 1.0
    }

    fun hide() {
        mainSpring.isOvershootClampingEnabled = true
        mainSpring.endValue = 0.0
    }

    /**
     * Reports the target, not the current position, so it is true from the moment show() starts.
     */
    fun isShow() = mainSpring.endValue == 1.0
    /**
     * The getter is renamed because its default JVM name, isShow(), would clash with the function
     * above.
     */
    @get:JvmName("isShowOf") val isShow: Boolean get() = isShow()

    private fun refreshMemberBar(model: SelteniaPayModel) {
        model.memberBarPage.onRefreshClick()
        model.memberBarPage.initEInvoice()
    }

    /**
     * EINVOICE is also what a null type gets in the zoom callbacks.
     */
    enum class FULLTYPE {
        BARCODE, QRCODE, EINVOICE
    }

    interface OnGAListener {
        fun onGAListener(isBind: Boolean)
    }


}
