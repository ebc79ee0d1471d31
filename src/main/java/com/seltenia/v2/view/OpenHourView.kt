/*
 * Shows a store's phone, address and opening hours in an inflated layout, with a tap action on
 * each row. The phone and address rows open action sheets offering call, map and copy choices; the
 * hours row toggles a Rebound spring whose listener animates the block's height and arrow. binding
 * is nulled on detach and restored from inflatedBinding on the next attach, with the spring
 * listener re-added, so updates and content calls only act while attached. setStore stores the
 * data and by default runs initView, which fills the rows once.
 */
package com.seltenia.v2.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.seltenia.Model.Store
import com.seltenia.R
import com.seltenia.databinding.LayoutOcoinStoreOpenHourBinding
import com.seltenia.databinding.LayoutOpenHourBinding
import com.seltenia.v2.dialog.ActionSheetDialog
import java.util.concurrent.atomic.AtomicBoolean
import tw.com.ixvovia.java_tool.Tool.IntentTool
import tw.com.ixvovia.java_tool.Tool.JAVATool
import tw.com.ixvovia.olis_number.OlisNumber

/**
 * load Open Hour View
 */
class OpenHourView: RelativeLayout{
    /**
     * Public so OpenHourSpringListener can read it; null between a detach and the next attach.
     */
    var binding: LayoutOpenHourBinding? = null
    /**
     * Holds the inflated binding so onAttachedToWindow can restore binding after a detach.
     */
    private var inflatedBinding: LayoutOpenHourBinding? = null
    private val openHourSpring: Spring by lazy { createOpenHourSpring(this) }
    private val initialized = AtomicBoolean(false)
    var store: Store? = null

    companion object
    {
        // These helpers cast the context to Activity, so the view must be created with an Activity
        // context or the cast throws.
        @JvmStatic
        private fun openMap(view: OpenHourView, address: String)
        {
            IntentTool.intentToMapByAddress(view.context as Activity, address)
        }

        @JvmStatic
        private fun copyAddress(view: OpenHourView, address: String)
        {
            JAVATool.copyText(view.context as Activity, address, address, view.context.getString(R.string.common_copy_success))
        }

        @JvmStatic
        private fun callNumber(view: OpenHourView, tel: String)
        {
            IntentTool.intentToReadyCall(view.context as Activity, tel)
        }

        @JvmStatic
        private fun copyNumber(view: OpenHourView, tel: String)
        {
            JAVATool.copyText(view.context as Activity, tel, tel, view.context.getString(R.string.common_copy_success))
        }

        @JvmStatic
        private fun onCellClick(view: OpenHourView, v: View)
        {
            view.showCallMenu()
        }

        @JvmStatic
        private fun onAddressClick(view: OpenHourView, v: View)
        {
            view.showAddressMenu()
        }

        @JvmStatic
        private fun onOpenHourClick(view: OpenHourView, v: View)
        {
            view.toggleOpenHours()
        }

        /**
         * 產生SpringSystem
         * @param view - OpenHourView
         * @return Spring
         */
        @JvmStatic
        fun createOpenHourSpring(view: OpenHourView): Spring
        {
            // Each call builds a new SpringSystem; the view keeps the single spring it returns
            // through the lazy property.
            return SpringSystem.create().createSpring()
                .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(40.0, 7.0))
                .addListener(OpenHourSpringListener(view))
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    {
        inflateLayout()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    {
        inflateLayout()
    }

    constructor(context: Context?) : super(context)
    {
        inflateLayout()
    }

    private fun inflateLayout()
    {
        binding = LayoutOpenHourBinding.inflate(LayoutInflater.from(context), this, true).also { inflatedBinding = it }

        OlisNumber.initViewGroupFromXML(this)
        // Listeners are set once here on the inflated views and call back into this view, so they
        // keep working across a detach and reattach.
        bindClickListeners()
    }

    override fun onAttachedToWindow()
    {
        super.onAttachedToWindow()
        // binding is null only after a detach, so the first attach adds nothing, while a reattach
        // restores binding and replaces the listener that onDetachedFromWindow removed.
        if (binding == null) {
            binding = inflatedBinding
            openHourSpring.addListener(OpenHourSpringListener(this))
        }
    }

    override fun onDetachedFromWindow()
    {
        // Listener removal stops updates driving the layout; with binding null, later initView,
        // addHourRow and listener calls do nothing until the view is attached again.
        openHourSpring?.removeAllListeners()
        binding = null

        super.onDetachedFromWindow()
    }

    private fun bindClickListeners()
    {
        binding?.let { b ->
            b.CellLayout.setOnClickListener{ v -> onCellClick(this, v) }
            b.AddressLayout.setOnClickListener{ v -> onAddressClick(this, v) }
            b.OpenhourLayout.setOnClickListener{ v -> onOpenHourClick(this, v) }
        }
    }

    /**
     * Passing initialize = false only stores the data; initView must then be called to fill the
     * rows.
     */
    fun setStore(store: Store, initialize: Boolean = true)
    {
        this.store = store
        if (initialize)
            initView()
    }

    fun initView()
    {
        // make sure init once only
        if (!initialized.compareAndSet(false, true))
            return

        binding?.let {
            // Phone and address rows stay hidden unless the store has a value for them.
            store?.tel?.let { tel ->
                it.Cell.text = tel
                it.CellLayout.visibility = View.VISIBLE
            }
            store?.address?.let { address ->
                it.Address.text = address
                it.AddressLayout.visibility = View.VISIBLE
            }

            // The hours row is always shown, with today's time from the store formatted into
            // brand_open_hours.
            it.Openhour.text = context.getString(R.string.brand_open_hours, store?.getTodayOpenTime(context))
            it.OpenhourLayout.visibility = View.VISIBLE

            store?.openhour?.let { openhour ->
                for (hour in openhour) {
                    // Week codes "1" to "7" map to Monday through Sunday; any other code adds no
                    // row.
                    when (hour.week) {
                        "1" -> addHourRow(context.getString(R.string.common_mon) + " " + hour.time)
                        "2" -> addHourRow(context.getString(R.string.common_tue) + " " + hour.time)
                        "3" -> addHourRow(context.getString(R.string.common_wed) + " " + hour.time)
                        "4" -> addHourRow(context.getString(R.string.common_thu) + " " + hour.time)
                        "5" -> addHourRow(context.getString(R.string.common_fri) + " " + hour.time)
                        "6" -> addHourRow(context.getString(R.string.common_sat) + " " + hour.time)
                        "7" -> addHourRow(context.getString(R.string.common_sun) + " " + hour.time)
                    }
                }
                // The expand arrow appears only when the list has entries.
                if (openhour.size > 0)
                    it.OpenhourArrow.visibility = View.VISIBLE
            }
        }
    }

    /**
     * show the call menu
     */
    private fun showCallMenu()
    {
        // Does nothing without a phone number; the sheet offers calling or copying it.
        store?.tel?.let { tel ->
            ActionSheetDialog.showInstance((context as Activity),
                    context.getString(R.string.brand_call),{
                callNumber(this, tel)
            },context.getString(R.string.brand_copy_number),{
                copyNumber(this, tel)
            })
        }
    }

    /**
     * show the address menu
     */
    private fun showAddressMenu()
    {
        // Without an address no sheet is shown; otherwise it offers opening a map or copying the
        // address.
        store?.address?.let { address ->
            ActionSheetDialog.showInstance((context as Activity),
                    context.getString(R.string.brand_open_map),{
                openMap(this, address)
            },context.getString(R.string.brand_copy_address),{
                copyAddress(this, address)
            })
        }
    }

    /**
     * expand or collapse the opening hours list
     */
    private fun toggleOpenHours()
    {
        // An end value of 0 means collapsed, so the first tap expands to 1 and the next collapses
        // back to 0.
        if (openHourSpring.endValue == 0.0)
            openHourSpring.setEndValue(1.0)
        else
            openHourSpring.setEndValue(0.0)
    }

    /**
     * add one row to the opening hours list
     */
    private fun addHourRow(text: String?)
    {
        binding?.let { b ->
            if (JAVATool.isStringEmpty(text))
                return
            // Inflated without attaching so the root can be cast to TextView and added here; a
            // layout whose root is not a TextView makes the cast throw.
            LayoutOcoinStoreOpenHourBinding.inflate(LayoutInflater.from(context), b.OpenhourMoreLayout, false).let {
                val tv = it.root as TextView
                tv.text = text
                b.OpenhourMoreLayout.addView(tv)
                OlisNumber.initViewGroupFromXML(tv)
            }
        }
    }
}
