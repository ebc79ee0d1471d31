/*
 * Shows a full-screen bottom-sheet dialog with the details of one reward entity passed in through
 * the fragment arguments. showInstance stores the entity in a Bundle. onCreateView inflates the
 * binding, then sets up the layout, the pull-down-to-dismiss effect, the click handlers and the
 * reward content, and finally the spring listener that animates the mask and the sheet. Every step
 * reaches the views through the nullable binding, which is cleared in onDestroyView, so late
 * callbacks do nothing. The dialog closes on the close button, a tap on the blank top area, the
 * back key, or a pull-down released past a threshold.
 */
package com.seltenia.v2.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringUtil
import com.jcminarro.roundkornerlayout.CornerType
import com.seltenia.R
import com.seltenia.databinding.DialogOcoinStoreOcoinGiveBinding
import com.seltenia.databinding.LayoutOcoinStoreConvertOcoinInfoBigBinding
import com.seltenia.databinding.LayoutOcoinStoreDirectOcoinBigBinding
import com.seltenia.v2.model.OcoinStore.OcoinEntity.GiveEntity
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.view.NestedScrollViewOverScrollDecorAdapter
import me.everything.android.ui.overscroll.IOverScrollDecor
import me.everything.android.ui.overscroll.IOverScrollState
import me.everything.android.ui.overscroll.IOverScrollUpdateListener
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool
import tw.com.ixvovia.olis_number.OlisNumber

class OcoinStoreOcoinGiveDialog : OlisDialogFragment() {
    /**
     * Holds the views only between onCreateView and onDestroyView; the nullable getter lets
     * callbacks skip their work once the view is gone.
     */
    private var _binding: DialogOcoinStoreOcoinGiveBinding? = null
    private val binding: DialogOcoinStoreOcoinGiveBinding?
        get() = _binding

    /**
     * Read once, on first use; it is null when there are no arguments or when showInstance
     * received null, and then initData fills nothing.
     */
    private val give: GiveEntity? by lazy {
        arguments?.getParcelable(ARG_GIVE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied in onCreate, so the full-screen setting is in place before the view is created.
        DialogFragmentTool.setFullScreen(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogOcoinStoreOcoinGiveBinding.inflate(inflater)
        DialogFragmentTool.setStatusBarColor(this, Color.BLACK)

        // Everything below reads binding, so it must come after the assignment above; the reward
        // views added later get the same call separately.
        OlisNumber.initViewGroupFromXML(binding?.root)
        setupContent()
        setupClickListeners()
        initData()
        setupDialogListener()

        // The superclass result is ignored; the binding root is what the dialog shows.
        super.onCreateView(inflater, container, savedInstanceState)


        setSpringConfig(40.0, 7.0)
        // Clamping overshoot stops the spring at its end value, so the mask alpha and the sheet
        // offset never pass the ends of their mapped ranges.
        mDialogSpring.setOvershootClampingEnabled(true)

        return binding?.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    private fun setupDialogListener() {
        setDialogListener(object : DialogListenerAdapter() {
            override fun onSpringUpdate(spring: Spring) {
                super.onSpringUpdate(spring)

                binding?.let { b ->
                    val value = spring.currentValue
                    // At spring value 0 the mask is transparent and the sheet sits one screen
                    // height down; at 1 the mask alpha is 0.75 and the sheet is in place. For
                    // example, 0.5 gives alpha 0.375 and an offset of half the screen height.
                    b.Mask.alpha = SpringUtil.mapValueFromRangeToRange(
                        value,
                        0.0,
                        1.0,
                        0.0,
                        0.75
                    ).toFloat()
                    b.Dialog.translationY = SpringUtil.mapValueFromRangeToRange(
                        value,
                        0.0,
                        1.0,
                        OlisNumber.getScreenHeight().toDouble(),
                        0.0
                    ).toFloat()
                }
            }

            override fun onKeyBack() {
                super.onKeyBack()

                dismissAllowingStateLoss()
            }

        })
    }

    private fun initData() {
        give?.let { reward ->
            binding?.let { b ->

                var view: View? = null

                // The type picks which big layout goes into OcoinGiveLayout; any other type adds
                // no view and leaves the hint unchanged, but the comment text below is still set.
                when (reward.type) {
                    "direct_ocoin" -> {
                        // Inflated with the parent only for its layout params (attach false),
                        // because addView below does the attaching.
                        val giveBinding = LayoutOcoinStoreDirectOcoinBigBinding.inflate(
                            LayoutInflater.from(activity),
                            b.OcoinGiveLayout,
                            false
                        )

                        //只有歐幣點
                        giveBinding.Text1.visibility = View.GONE
                        giveBinding.Text2.visibility = View.GONE
                        giveBinding.Text3.visibility = View.GONE

                        // With the three text rows hidden, the percentage value is all this layout
                        // shows.
                        giveBinding.Percent.text = reward.value

                        view = giveBinding.root
                        b.OcoinGiveLayout.addView(view)
                        // Runs on the new child after it is added, since the earlier call on the
                        // root happened before this view existed.
                        OlisNumber.initViewGroupFromXML(giveBinding.root)

                        //只有歐幣點沒有轉換
                        b.OcoinGiveHint.setOcoinSize(OlisNumber.getPX(22f), OlisNumber.getPX(20f))
                        // The doubled percent sign prints a literal percent, so a value of "5"
                        // gives "<earn text> 5% <icon> <name> <text>".
                        b.OcoinGiveHint.text = String.format(
                            "%s %s%% %s %s %s",
                            getString(R.string.ostore_reward_earn_rewards),
                            reward.value,
                            reward.unit_icon,
                            reward.reward_name,
                            reward.text
                        )
                    }

                    "convert_ocoin" -> {
                        val giveBinding = LayoutOcoinStoreConvertOcoinInfoBigBinding.inflate(
                            LayoutInflater.from(activity),
                            b.OcoinGiveLayout,
                            false
                        )

                        view = giveBinding.root
                        b.OcoinGiveLayout.addView(view)
                        OlisNumber.initViewGroupFromXML(giveBinding.root)

                        b.OcoinGiveHint.setOcoinSize(OlisNumber.getPX(22f), OlisNumber.getPX(20f))
                        // Line breaks in the text are removed so the hint reads as one run of
                        // text.
                        b.OcoinGiveHint.text = reward.text.replace("\n", "")
                    }
                }

                // Set for every reward type, including types that matched no branch.
                Singleton.setTextAutoLink(b.Content, requireActivity(), reward.comment)
            }
        }


    }

    private fun setupClickListeners() {
        binding?.let { b ->
            b.Close.setOnClickListener { view -> onCloseClick(view) }
            // The blank top area is the transparent upper half above the sheet, so tapping outside
            // the content closes the dialog.
            b.TopMargin.setOnClickListener { view -> onTopMarginClick(view) }
        }
    }


    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onTopMarginClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun setupContent() {
        binding?.let { b ->
            b.Dialog.setCornerRadius(OlisNumber.getPX(16f), CornerType.TOP_LEFT)
            b.Dialog.setCornerRadius(OlisNumber.getPX(16f), CornerType.TOP_RIGHT)
            b.Title.background = RectangleTool.getTopRadius16WhiteBG()


            val adapter = NestedScrollViewOverScrollDecorAdapter(b.OverScrollView)

            adapter.disableOverScrollBottom()

            // Setting up the over-scroll effect
            val decor = VerticalOverScrollBounceEffectDecorator(adapter, 0.9f, 1f, -2f)
            decor.setOverScrollUpdateListener(object : IOverScrollUpdateListener {

                // Guards against dismissing twice while the bounce keeps sending updates.
                var leaved: Boolean = false

                override fun onOverScrollUpdate(
                    decor: IOverScrollDecor,
                    state: Int, offset: Float
                ) {
                    // Updates can still arrive after the fragment is detached; they are ignored
                    // then.
                    if(!isAdded) {
                        return
                    }

                    // Dismissal is decided only when the user lets go, at the start of the bounce
                    // back, and only if the pull went past 100 scaled units, for example offset
                    // 120 in those units.
                    if (!leaved && state == IOverScrollState.STATE_BOUNCE_BACK) {
                        if (offset > OlisNumber.getPX(100f) && activity != null) {
                            leaved = true

                            b.OverScrollView.disableTranslationY()

                            dismissAllowingStateLoss()
                        }
                    }
                }
            })

            // Shared size for the top blank area, the minimum content height and the
            // header-pinning threshold.
            val halfScreenHeight = OlisNumber.getScreenHeight()/2

            //打開HEADER特效
            b.OverScrollView.setOnScrollChangeListener { view: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                b.Close.translationY =
                    Math.max(
                        0,
                        scrollY - halfScreenHeight
                    ).toFloat()

                // Because the top margin is half the screen tall, the sheet's top reaches the
                // screen top at scrollY = half. With a 2000 px screen, scrollY 1200 moves the
                // header pieces down 200 px so they stay pinned, and below 1000 they stay at 0.
                b.Dragger.translationY =
                    Math.max(
                        0,
                        scrollY - halfScreenHeight
                    ).toFloat()

                //HEADER一起移動
                b.Title.translationY =
                    Math.max(
                        0,
                        scrollY - halfScreenHeight
                    ).toFloat()
            }

            b.ContentLayout.background = RectangleTool.getTopRadius16WhiteBG()

            //內容高度
            b.ContentLayout.minimumHeight = halfScreenHeight

            //上半邊空白
            b.TopMargin.layoutParams.height = halfScreenHeight
            // The height was changed directly on the existing layout params, which does not
            // trigger a new layout by itself.
            b.TopMargin.requestLayout()
        }
    }

    companion object {

        /**
         * The same key is used to write the entity in showInstance and to read it in the lazy give
         * property.
         */
        private const val ARG_GIVE = "give"

        @JvmStatic
        fun showInstance(activity: Activity?, give: GiveEntity?) {
            // A new instance is made on each call, and its arguments are set before show so that
            // give can be read while the view is built.
            OcoinStoreOcoinGiveDialog().apply {
                val bundle = Bundle()
                bundle.putParcelable(ARG_GIVE, give)
                arguments = bundle

                show(activity)
            }
        }
    }

}
