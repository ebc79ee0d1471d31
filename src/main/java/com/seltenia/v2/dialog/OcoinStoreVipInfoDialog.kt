/*
 * Shows a full-screen sheet with a brand's VIP benefits and a button to join that brand's VIP
 * program. showInstance packs the brand name, IDs and benefit list into the fragment arguments,
 * and lazy properties read them back on first use. onCreateView inflates the binding, registers a
 * spring listener that fades a mask and slides the sheet, and tunes the spring. onViewCreated then
 * styles the views, fills the list and wires clicks, in that order. Scrolling pins the header, and
 * a long pull-down dismisses the sheet. joinVip calls NewAPI and acts on the returned type.
 */
package com.seltenia.v2.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.jcminarro.roundkornerlayout.CornerType
import com.seltenia.databinding.DialogOcoinStoreVipInfoBinding
import com.seltenia.fragment.brand.BrandFragment
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.adapter.recyclerAdapter.OcoinStoreVipInfoRecyclerAdapter
import com.seltenia.v2.model.Seltenia
import com.seltenia.v2.model.OcoinStoreVip
import com.seltenia.v2.model.VIPInvite
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.view.NestedScrollViewOverScrollDecorAdapter
import me.everything.android.ui.overscroll.IOverScrollDecor
import me.everything.android.ui.overscroll.IOverScrollState
import me.everything.android.ui.overscroll.IOverScrollUpdateListener
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import org.json.JSONObject
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringUtil
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool
import tw.com.ixvovia.olis_number.OlisNumber
import java.lang.ref.WeakReference
import kotlin.math.max

@SuppressLint("ClickableViewAccessibility")
class OcoinStoreVipInfoDialog : OlisDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through binding?.run, so
     * callbacks that arrive after the view is destroyed do nothing.
     */
    var binding: DialogOcoinStoreVipInfoBinding? = null

    /**
     * Read from the arguments on first access and then cached, so the arguments must already be
     * set, as showInstance does before showing.
     */
    val brandName by lazy {
        readBrandName()
    }
    val brandId by lazy {
        readBrandId()
    }
    val storeId by lazy {
        readStoreId()
    }
    /**
     * Falls back to an empty list when the argument is absent, leaving the RecyclerView with no
     * items.
     */
    val vipInfoList by lazy {
        readVipInfoList()
    }

    /**
     * Called in onCreateView before the base onCreateView, so the listener is in place before the
     * spring is configured.
     */
    private fun setDialogListener() {
        setDialogListener(object : OlisDialogFragment.DialogListenerAdapter() {
            override fun onKeyBack() {
                super.onKeyBack()
                close()
            }

            // The spring's value runs from 0 (hidden) to 1 (shown); for example, 0.5 gives a mask
            // alpha of 0.375 and moves the sheet down by half the screen height.
            override fun onSpringUpdate(spring: Spring) {
                super.onSpringUpdate(spring)
                binding?.run {
                    val value = spring.currentValue
                    Mask.alpha =
                        SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 0.0, 0.75).toFloat()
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogFragmentTool.setFullScreen(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        DialogFragmentTool.setStatusBarColor(this, Color.BLACK)
        binding = DialogOcoinStoreVipInfoBinding.inflate(inflater)
        setDialogListener()
        super.onCreateView(inflater, container, savedInstanceState)
        // Runs after the base onCreateView; clamping stops the spring once it passes its end
        // value, so the sheet does not bounce beyond its resting position.
        setSpringConfig(40.0, 7.0)
        mDialogSpring.setOvershootClampingEnabled(true)
        return binding?.root
    }

    override fun onDestroyView() {
        // Dropped before the base call so no later callback can reach views that are being
        // destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be scaled and styled before initData attaches the adapter, which needs the
        // layout manager set in setupViews.
        OlisNumber.initViewGroupFromXML(view)
        setupViews()
        initData()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding?.run {
            Close.setOnClickListener { close() }
            // TopMargin is the empty area above the content (half the screen high, see
            // setupViews), so tapping outside the sheet closes it.
            TopMargin.setOnClickListener { close() }
            Join.setOnClickListener { joinVip() }
        }
    }

    private fun setupViews() {
        binding?.run {
            // The list sits inside OverScrollView, so the outer scroll view alone handles
            // scrolling.
            RecyclerView.isNestedScrollingEnabled = false
            (RecyclerView.itemAnimator as SimpleItemAnimator).run {
                supportsChangeAnimations = false
            }
            RecyclerView.layoutManager = OlisLayoutManager(activity)
            Dialog.setCornerRadius(OlisNumber.getPX(16F), CornerType.TOP_LEFT)
            Dialog.setCornerRadius(OlisNumber.getPX(16F), CornerType.TOP_RIGHT)

            val nestedScrollViewOverScrollDecorAdapter =
                NestedScrollViewOverScrollDecorAdapter(OverScrollView)
            // Only a pull-down at the top bounces; the bottom edge has no overscroll.
            nestedScrollViewOverScrollDecorAdapter.disableOverScrollBottom()
            // The library arguments are the drag ratio when pulling (0.9), the drag ratio when
            // pushing back (1) and the deceleration factor (-2).
            val horizontalOverScrollBounceEffectDecorator =
                VerticalOverScrollBounceEffectDecorator(
                    nestedScrollViewOverScrollDecorAdapter,
                    0.9f,
                    1f,
                    -2f
                )

            horizontalOverScrollBounceEffectDecorator.run {
                setOverScrollUpdateListener(object : IOverScrollUpdateListener {
                    // Makes sure the pull-down dismiss happens only once
                    var overScrolled = false

                    override fun onOverScrollUpdate(decor: IOverScrollDecor, state: Int, offset: Float) {
                        // Fires only when the user releases (bounce-back state) after pulling more
                        // than 100 scaled pixels, and only while the fragment is attached to a
                        // live activity.
                        if (isAdded && !overScrolled && state == IOverScrollState.STATE_BOUNCE_BACK && offset > OlisNumber.getPX(
                                100F
                            ) && activity != null
                        ) {
                            overScrolled = true
                            OverScrollView.disableTranslationY()
                            dismissAllowingStateLoss()
                        }
                    }
                })
            }
            // With a screen height of 2000 this gives 1000, used for the top gap, the content's
            // minimum height and the scroll point where the header starts pinning.
            val half = OlisNumber.getScreenHeight() / 2
            OverScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                updateTitleOnScroll(
                    half,
                    this,
                    view,
                    scrollX,
                    scrollY,
                    oldScrollX,
                    oldScrollY
                )
            })
            TitleBG.background = RectangleTool.getTopRadius16WhiteBG()
            ContentLayout.background = RectangleTool.getTopRadius16WhiteBG()
            // Top gap plus minimum content height together fill at least the whole screen height.
            ContentLayout.minimumHeight = half
            TopMargin.layoutParams.height = half
            TopMargin.requestLayout()
            // Masking WHITE with 0x00FFFFFF clears its alpha byte, so the gradient runs from
            // transparent white to opaque white and list content fades out behind the Join button.
            JoinLayout.background = RectangleTool.getGradientRectangleView(
                intArrayOf(
                    Color.WHITE and 0x00FFFFFF,
                    Color.WHITE
                ), 0F
            )
        }
    }

    private fun readBrandName(): String? {
        return arguments?.getString("brandName")
    }

    private fun readBrandId(): String? {
        return arguments?.getString("brand_id")
    }

    private fun readStoreId(): String? {
        return arguments?.getString("store_id")
    }

    private fun readVipInfoList(): ArrayList<OcoinStoreVip.ButtonEntity.VipEntity> {
        // A missing or null argument yields an empty list instead of null.
        return arguments?.getParcelableArrayList("vipInfoList") ?: arrayListOf()
    }

    fun close() {
        dismissAllowingStateLoss()
    }


    private fun initData() {
        binding?.run {
            Title.text = brandName
            Title.requestFocus()
            RecyclerView.adapter = OcoinStoreVipInfoRecyclerAdapter(OverScrollView, vipInfoList)
        }
    }

    fun joinVip() {
        // The blocking dialog covers the screen while the request runs and is closed in
        // onFinished; weak references keep the callback from holding the activity or dialog alive.
        val weakBlockDialog = WeakReference(BlockDialog.showInstance(activity))
        val weakActivity = WeakReference(activity)
        NewAPI.joinVip(
            activity,
            brandId,
            storeId,
            object : HttpListenerAdapter() {
                override fun onFinished() {
                    super.onFinished()
                    weakBlockDialog.get()?.close()
                }

                override fun onSuccess(jsonObject: JSONObject, log: String) {
                    super.onSuccess(jsonObject, log)
                    // Ignores the response if the fragment has been detached or the activity
                    // collected in the meantime.
                    if (isAdded && weakActivity.get() != null) {
                        jsonObject.optJSONObject("data")?.let { data ->
                            val t = data.optString("type")
                            // Only "vip" and "seltenia" are handled. Any other type leaves this
                            // dialog open.
                            when (t) {
                                "vip" -> {
                                    // This sheet closes before the invite dialog opens; if the
                                    // nested "data" object is missing or unparseable, it just
                                    // closes.
                                    dismissAllowingStateLoss()
                                    data.optJSONObject("data")?.let { obj ->
                                        Singleton.gson.fromJson(obj.toString(), VIPInvite::class.java)
                                            ?.let { vipInvite ->
                                            weakActivity.get()?.let { activity ->
                                                VIPInviteDialog.showInstance(
                                                    activity,
                                                    vipInvite,
                                                    null
                                                )
                                            }
                                        }
                                    }
                                }

                                "seltenia" -> {
                                    // Closes the sheet and opens the brand page, using the
                                    // "_brand" value as the brand's bidx, as a sliding fragment on
                                    // the main activity.
                                    dismissAllowingStateLoss()
                                    val seltenia = Seltenia()
                                    seltenia.bidx = data.optString("_brand")
                                    (weakActivity.get() as NewMainActivity).addFragmentSliding(
                                        BrandFragment.newInstance(
                                            seltenia, 3
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    companion object {

        @SuppressLint("UseKtx")
        fun updateTitleOnScroll(
            half: Int,
            binding: DialogOcoinStoreVipInfoBinding,
            view: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int,
        ) {
            // Example: with half = 1000 and scrollY = 1200, offset is 200, so the header pieces
            // move down 200 and stay at the top of the viewport while the content scrolls under
            // them; at scrollY ≤ 1000 the offset is 0 and TitleBG is hidden.
            val offset = max(0, scrollY - half).toFloat()
            binding.TitleBG.translationY = offset
            binding.TitleBG.visibility = if (offset > 0) View.VISIBLE else View.GONE
            binding.Title.translationY = offset
            binding.Dragger.translationY = offset
            binding.Close.translationY = offset
        }

        @JvmStatic
        fun showInstance(
            activity: Activity,
            brandName: String,
            brand_id: String,
            store_id: String,
            vipInfoList: List<OcoinStoreVip.ButtonEntity.VipEntity>
        ) {
            // The argument keys must match the read functions above; the list is copied into an
            // ArrayList because putParcelableArrayList requires one.
            val dialog = OcoinStoreVipInfoDialog()
            val bundle = Bundle()
            bundle.putString("brandName", brandName)
            bundle.putString("brand_id", brand_id)
            bundle.putString("store_id", store_id)
            bundle.putParcelableArrayList("vipInfoList", ArrayList(vipInfoList))
            dialog.arguments = bundle
            dialog.show(activity)
        }
    }
}
