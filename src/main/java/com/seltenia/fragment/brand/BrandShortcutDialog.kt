/*
 * Shows a full-screen sheet of brand shortcut actions, after first fetching the brand's gift box
 * so the gift entry can show a count. showInstance runs the request and, when it finishes, builds
 * the dialog with the brand, the Seltenia record and the gift JSON as arguments; lazy properties
 * read them back. In onViewCreated, setupViews builds the shortcut list and measures it to size a
 * transparent top area, so the list rests at the bottom of the screen. It also wires
 * pull-down-to-dismiss and pins the header while scrolling. Each shortcut action ends by calling
 * close().
 */
package com.seltenia.fragment.brand

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringUtil
import com.jcminarro.roundkornerlayout.CornerType
import com.seltenia.R
import com.seltenia.databinding.DialogBrandShortcutBinding
import com.seltenia.fragment.brand.detail.BrandTransactionDetailFragment
import com.seltenia.v2.KAPI
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.dialog.SelteniaAlertDialog
import com.seltenia.v2.fragment.EinvoiceBindFragment
import com.seltenia.v2.model.Brand
import com.seltenia.v2.model.Seltenia
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.mailto
import com.seltenia.v2.tool.weakRef
import com.seltenia.v2.view.NestedScrollViewOverScrollDecorAdapter
import java.util.ArrayList
import kotlin.jvm.JvmStatic
import kotlin.math.max
import me.everything.android.ui.overscroll.IOverScrollDecor
import me.everything.android.ui.overscroll.IOverScrollState
import me.everything.android.ui.overscroll.IOverScrollUpdateListener
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import org.json.JSONArray
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class BrandShortcutDialog : OlisDialogFragment() {
    var binding: DialogBrandShortcutBinding? = null
    /**
     * Read lazily from arguments on first use; the non-null assertions throw if showInstance's
     * keys are missing, while giftData is simply null when no gift string was stored.
     */
    private val brand by lazy { getBrandArgument() }
    private val seltenia by lazy { getSelteniaArgument() }
    private val giftData by lazy { parseGiftData() }

    companion object {
        @JvmStatic
        fun showInstance(activity: Activity, brand: Brand, seltenia: Seltenia) {
            val wActivity = activity.weakRef()

            // The dialog is shown from onFinished whether or not the request succeeded, so a
            // failed fetch still opens it with giftData null and a gift count of 0.
            KAPI.getGiftBox(activity, brand.id, "0", object : HttpListenerAdapter() {
                var giftData: JSONArray? = null

                override fun onSuccess(root: JSONObject?, log: String?) {
                    super.onSuccess(root, log)
                    // Gift data is kept only while the activity is still referenced and not
                    // finishing, and only when JsonTool.isJsonCode500 accepts the response;
                    // otherwise giftData stays null.
                    wActivity.get()?.takeIf { !it.isFinishing && JsonTool.isJsonCode500(root) }
                        ?.let {
                            giftData = root?.optJSONArray("data")
                        }
                }

                override fun onFinished() {
                    super.onFinished()
                    BrandShortcutDialog()
                        .apply {
                            arguments = Bundle().apply {
                                putParcelable("brand", brand)
                                putParcelable("seltenia", seltenia)
                                // A Bundle cannot hold a JSONArray, so the array travels as its
                                // string form and parseGiftData parses it again; a null string
                                // leaves the key empty and parsing yields null.
                                putString("giftData", giftData?.toString())
                            }
                        }.show(wActivity.get())
                }
            }, true)
        }
    }

    private fun getBrandArgument() = requireArguments().getParcelable<Brand>("brand")!!
    private fun getSelteniaArgument() = requireArguments().getParcelable<Seltenia>("seltenia")!!
    private fun parseGiftData() = arguments?.getString("giftData")?.let { JSONArray(it) }

    private fun bindClickListeners() {
        binding?.apply {
            Close.setOnClickListener(::onCloseClicked)
            TopMargin.setOnClickListener(::onTopMarginClicked)
        }
    }

    private fun onCloseClicked(v: View?) {
        close()
    }

    private fun onTopMarginClicked(v: View?) {
        close()
    }

    private fun setupViews() {
        binding?.run {
            Dialog.setCornerRadius(OlisNumber.getPX(16f), CornerType.TOP_LEFT)
            Dialog.setCornerRadius(OlisNumber.getPX(16f), CornerType.TOP_RIGHT)
            Title.run {
                background = RectangleTool.getTopRadius16WhiteBG()
            }

            val overScrollAdapter = NestedScrollViewOverScrollDecorAdapter(OverScrollView).apply {
                disableOverScrollBottom()
            }

            VerticalOverScrollBounceEffectDecorator(overScrollAdapter, 0.9f, 1f, -2f)
                .setOverScrollUpdateListener(object : IOverScrollUpdateListener {
                    // Guards against calling close() more than once while the bounce-back keeps
                    // sending updates.
                    var mHasDismissed = false

                    // Dismiss once when the content is pulled down far enough and released.
                    override fun onOverScrollUpdate(decor: IOverScrollDecor, state: Int, offset: Float) {
                        // `isAdded || return` exits early once the fragment is detached, so later
                        // updates never touch the dismissed dialog.
                        isAdded || return
                        !mHasDismissed || return

                        // Only the bounce-back state is checked, meaning the user has released the
                        // drag; the offset must exceed 100 dp in pixels (300 px at density 3) to
                        // dismiss.
                        if (state == IOverScrollState.STATE_BOUNCE_BACK) {
                            if (offset > OlisNumber.getPX(100f) && activity != null) {
                                mHasDismissed = true
                                OverScrollView.disableTranslationY()
                                close()
                            }
                        }
                    }
                })

            RecyclerView.layoutManager = OlisLayoutManager(requireActivity())
            populateShortcuts(this)

            // The adapter must already be set by populateShortcuts, or the UNSPECIFIED measure
            // would report an empty list height.
            RecyclerView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            // Leaves the space above the list empty: screen height minus status bar, a 60 dp
            // header allowance and the list height, floored at 0. Example: 2400 − 80 − 180 − 900 =
            // 1240 px; a list taller than the space gives 0.
            val topMargin = max(
                0,
                OlisNumber.getScreenHeight() - OlisNumber.getStatusBarHeight() - OlisNumber.getPX(60f) - RecyclerView.measuredHeight
            )
            OverScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrollChanged(
                    this,
                    topMargin,
                    v,
                    scrollX,
                    scrollY,
                    oldScrollX,
                    oldScrollY
                )
            })

            // minimumHeight of topMargin keeps the content at least that tall, so the scroll view
            // can always scroll the list up to the top.
            ContentLayout.run {
                background = RectangleTool.getTopRadius16WhiteBG()
                minimumHeight = topMargin
            }
            // The height is changed on the existing layout params, so requestLayout is needed for
            // the new value to take effect.
            TopMargin.layoutParams.height = topMargin
            TopMargin.requestLayout()
        }
    }

    /**
     * Only scrollY is used; the other scroll values are accepted to match the listener's
     * signature.
     */
    private fun onScrollChanged(
        binding: DialogBrandShortcutBinding,
        topMargin: Int,
        v: NestedScrollView,
        scrollX: Int, scrollY: Int,
        oldScrollX: Int, oldScrollY: Int
    ) = binding.run {
        updateHeaderTranslation(binding, scrollY, topMargin)
    }

    fun close() {
        // Allowing state loss lets close() run from network callbacks or after the host has saved
        // its state without throwing.
        dismissAllowingStateLoss()
    }

    private fun addEInvoiceShortcut(shortcuts: ArrayList<BrandShortcut>) {
        shortcuts.add(
            BrandShortcut(
                R.drawable.brand_shortcut_einvoice,
                getString(R.string.brand_menu_einvoice),
                0,
                ::onEInvoiceClicked
            )
        )
    }

    private fun onEInvoiceClicked() {
        // The settings request outlives the dialog, since close() runs at once below; the callback
        // goes through the weak activity reference instead of the fragment.
        NewAPI.getSetting(requireActivity(), object : HttpListenerAdapter() {
            // This initializer runs when the listener object is built, before close() on the last
            // line, so requireActivity still succeeds.
            val wActivity = requireActivity().weakRef()
            override fun onSuccess(root: JSONObject?, log: String?) {
                super.onSuccess(root, log)
                // A missing data object or barcode becomes an empty string; the bind fragment
                // opens only when the host is a NewMainActivity.
                wActivity.get()?.takeIf { JsonTool.isJsonCode500(root) }?.let {
                    (root?.optJSONObject("data")?.optString("einvoice_barcode") ?: "").let {
                        (wActivity.get() as? NewMainActivity)?.addFragmentScaleBottom(
                            EinvoiceBindFragment.newInstance(it)
                        )
                    }
                }
            }
        })
        close()
    }

    /**
     * Passes the gift array already fetched by showInstance, which may be null, so the gift screen
     * does not need to fetch it again.
     */
    private fun onGiftClicked() {
        (requireActivity() as NewMainActivity).addFragmentSliding(
            BrandGftFragment.newInstance(
                brand.id,
                giftData
            )
        )
        close()
    }

    private fun onRemoveFavoriteClicked() {
        val activity = requireActivity()
        // Removal runs only from the confirmation callback; the activity is captured first because
        // the dialog is dismissed right after the alert is shown.
        SelteniaAlertDialog.showInstance(activity, getString(R.string.brand_remove_favorite_msg),
            {
                activity.removeFavorite()
            }, true)
        close()
    }

    private fun FragmentActivity.removeFavorite() {
        // Same call as onHideVipClicked, but with false as the final flag instead of true.
        NewAPI.removeFromMyPocket(this, brand.idx, false)
    }

    private fun addGiftShortcut(shortcuts: ArrayList<BrandShortcut>) {
        shortcuts.add(
            BrandShortcut(
                R.drawable.brand_shortcut_gift,
                getString(R.string.brand_menu_gift),
                giftData?.length() ?: 0,
                ::onGiftClicked
            )
        )
    }

    private fun onAddFavoriteClicked() {
        NewAPI.addToMyPocket(activity, brand.idx, seltenia)
        close()
    }

    private fun onHideVipClicked() {
        NewAPI.removeFromMyPocket(activity, brand.idx, true)
        close()
    }

    private fun onShowVipClicked() {
        NewAPI.addToMyPocket(activity, brand.idx, seltenia)
        close()
    }

    private fun onReportClicked() {
        // Runs only when a user is present and a report target is set; only the "mail" type does
        // anything, any other type just closes.
        Singleton.report.takeIf { Singleton.userInfo != null }?.let {
            when (it.type) {
                "mail" -> {
                    Bundle().apply {
                        putString("report_issue_location", "brand info, ${brand.name}")
                    }.let {
                        // Logs an analytics event naming the brand before the mail composer opens.
                        GATool.sendEventG4("report_issue", it)
                    }
                    requireActivity().mailto(
                        Singleton.report?.value,
                        "Report an Issue",
                        "Phone Number：${Singleton.userInfo?.cell}\nBrand：${brand.name}",
                    )
                }
            }
        }
        close()
    }

    private fun onRecordClicked() {
        (requireActivity() as NewMainActivity).addFragmentSliding(
            BrandTransactionDetailFragment.newInstance(seltenia.bidx)
        )
        close()
    }

    /**
     * A VIP record (_vip non-null and not "0") gets hide/unhide, and the early return skips the
     * favorite entries. Otherwise it gets remove/add favorite. Example: _vip "1" with isEnable
     * true gives "hide"; _vip "0" with isEnable false gives "add favorite".
     */
    fun addFavoriteShortcut(shortcuts: ArrayList<BrandShortcut>) {
        seltenia._vip?.takeIf { it != "0" }?.let {
            if (seltenia.isEnable) {
                shortcuts.add(
                    BrandShortcut(
                        R.drawable.brand_shortcut_hide,
                        getString(R.string.brand_hide_vip),
                        0,
                        ::onHideVipClicked
                    )
                )
            } else {
                shortcuts.add(
                    BrandShortcut(
                        R.drawable.brand_shortcut_show,
                        getString(R.string.brand_cancel_hide_vip),
                        0,
                        ::onShowVipClicked
                    )
                )
            }
            return
        }

        if (seltenia.isEnable) {
            shortcuts.add(
                BrandShortcut(
                    R.drawable.brand_shortcut_unlike,
                    getString(R.string.brand_remove_favorite),
                    0,
                    ::onRemoveFavoriteClicked
                )
            )
        } else {
            shortcuts.add(
                BrandShortcut(
                    R.drawable.brand_shortcut_like,
                    getString(R.string.brand_add_favorite),
                    0,
                    ::onAddFavoriteClicked
                )
            )
        }
    }

    fun addReportShortcut(shortcuts: ArrayList<BrandShortcut>) {
        shortcuts.add(
            BrandShortcut(
                R.drawable.brand_shortcut_report,
                getString(R.string.my_report),
                0,
                ::onReportClicked
            )
        )
    }

    fun addRecordShortcut(shortcuts: ArrayList<BrandShortcut>) {
        shortcuts.add(
            BrandShortcut(
                R.drawable.brand_shortcut_record,
                getString(R.string.brand_menu_record),
                0,
                ::onRecordClicked
            )
        )
    }

    private fun populateShortcuts(binding: DialogBrandShortcutBinding) {
        // Call order fixes the display order: gift, e-invoice, record, favorite or VIP toggle,
        // then report. Exactly one entry comes from each call, so there are always five.
        binding.RecyclerView.setAdapter(RecyclerAdapter(ArrayList<BrandShortcut>().apply {
            addGiftShortcut(this)
            addEInvoiceShortcut(this)
            addRecordShortcut(this)
            addFavoriteShortcut(this)
            addReportShortcut(this)
        }))
    }

    private fun setupDialogListener() {
        setDialogListener(object : DialogListenerAdapter() {
            override fun onKeyBack() {
                super.onKeyBack()
                close()
            }

            // The spring runs from 0 (hidden) to 1 (shown). At 0.5 the mask alpha is 0.375 and the
            // sheet sits half a screen below its resting place.
            override fun onSpringUpdate(spring: Spring) {
                super.onSpringUpdate(spring)
                binding?.apply {
                    val value = spring.currentValue
                    Mask.alpha = SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 0.0, 0.75)
                        .toFloat()
                    Dialog.translationY =
                        SpringUtil.mapValueFromRangeToRange(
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

    private fun updateHeaderTranslation(
        binding: DialogBrandShortcutBinding,
        scrollY: Int,
        topMargin: Int
    ) {
        // Once the scroll passes topMargin, the header views are pushed down by the excess,
        // keeping them pinned at the top. Example: topMargin 1240 and scrollY 1300 give 60 px; any
        // scroll below 1240 gives 0.
        binding.Close.translationY = max(0, scrollY - topMargin).toFloat()
        binding.Dragger.translationY = max(0, scrollY - topMargin).toFloat()
        binding.Title.translationY = max(0, scrollY - topMargin).toFloat()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the full-screen setting is in place before the dialog window is
        // created.
        DialogFragmentTool.setFullScreen(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding is created before super.onCreateView and before setupDialogListener's callbacks
        // can reach it through binding?.
        binding = DialogBrandShortcutBinding.inflate(inflater)
        DialogFragmentTool.setStatusBarColor(this, 0xF0282828.toInt())
        setupDialogListener()
        super.onCreateView(inflater, container, savedInstanceState)
        setSpringConfig(40.0, 7.0)
        // Clamping stops the spring at its end value instead of overshooting, so the sheet never
        // rises past 0 and the mask never exceeds 0.75.
        mDialogSpring.setOvershootClampingEnabled(true)
        return binding?.root
    }

    override fun onDestroyView() {
        // Clears the view reference so callbacks that run after destruction find binding null and
        // skip their work.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OlisNumber.initViewGroupFromXML(binding?.root)
        // Views are configured before the click listeners are bound; both need the binding created
        // in onCreateView.
        setupViews()
        bindClickListeners()
    }
}
