/*
 * Shows one gift from an Ocoin store as a full-screen bottom sheet, with its image, name, required
 * Ocoin, a cash marker and linkified text. The gift comes in through the arguments bundle, is read
 * lazily on first access, and fills the binding after the views are styled. A spring from the base
 * dialog slides the sheet up from a full screen height below while fading in a mask. Back, the
 * close button, the transparent top margin half the screen tall, or pulling down past the top far
 * enough all dismiss the sheet. The binding lives only between onCreateView and onDestroyView.
 */
package com.seltenia.v2.dialog

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringUtil
import com.jcminarro.roundkornerlayout.CornerType
import com.seltenia.Tool.SingletonTool
import com.seltenia.databinding.DialogOcoinStoreOcoinGiftBinding
import com.seltenia.v2.model.GiftEntity
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.view.NestedScrollViewOverScrollDecorAdapter
import me.everything.android.ui.overscroll.IOverScrollDecor
import me.everything.android.ui.overscroll.IOverScrollUpdateListener
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.image_tool.setBorder
import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool
import tw.com.ixvovia.olis_number.OlisNumber
import kotlin.math.max

class OcoinStoreOcoinGiftDialog : OlisDialogFragment(){

    /**
     * Evaluated once on first access and cached, so the arguments must already be set by then, as
     * showInstance does.
     */
    private val giftLazy = lazy{ readGift(this@OcoinStoreOcoinGiftDialog) }
    private val gift : GiftEntity?
        get() = giftLazy.value

    /**
     * Cleared in onDestroyView. Callers use binding?.let, so work done after that point is
     * skipped.
     */
    private var binding : DialogOcoinStoreOcoinGiftBinding? = null

    private fun setupDialogListener(){
        setDialogListener(object : DialogListenerAdapter(){
            override fun onKeyBack() {
                super.onKeyBack()
                close()
            }

            // The spring value maps linearly from 0 to 1: mask alpha from 0 to 0.75 and sheet
            // offset from the screen height to 0. A value of 0.25 on a 2000 px screen gives alpha
            // 0.1875 and an offset of 1500.
            override fun onSpringUpdate(spring: Spring) {
                super.onSpringUpdate(spring)
                binding?.let{
                    val value = spring.currentValue
                    val alpha = SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 0.0, 0.75).toFloat()
                    val translationY = SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, OlisNumber.getScreenHeight().toDouble(), 0.0).toFloat()
                    it.Mask.alpha = alpha
                    it.Dialog.translationY = translationY
                }
            }
        })
    }

    /**
     * Uses the state-loss-tolerant dismissal, so closing after the host has saved its state still
     * goes through.
     */
    fun close(){
        dismissAllowingStateLoss()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied in onCreate, ahead of view creation.
        DialogFragmentTool.setFullScreen(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogOcoinStoreOcoinGiftBinding.inflate(inflater)

        DialogFragmentTool.setStatusBarColor(this, -16777216)

        setupDialogListener()
        super.onCreateView(inflater, container, savedInstanceState)
        // Configured once the base onCreateView has run. With overshoot clamping, the spring stops
        // at its end value instead of swinging past it.
        setSpringConfig(40.0, 7.0)
        mDialogSpring.setOvershootClampingEnabled(true)

        return binding?.root
    }

    override fun onDestroyView() {

        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Prepares the inflated root first. setupViews, initData and bindClickListeners then run
        // in that order.
        OlisNumber.initViewGroupFromXML(binding?.root)

        setupViews()
        initData()
        bindClickListeners()
    }

    private fun initData(){
        binding?.let{ views ->
            gift?.let{ entity ->
                loadImage(views.Image, entity.image)
                views.Name.text = entity.name
                // The required amount is shown through SingletonTool.parseNumber rather than as
                // the raw field.
                views.RequireOcoin.text = SingletonTool.parseNumber(entity.require_ocoin)
                // The cash line is visible only when is_cash is exactly the string "1". Any other
                // value, including null, hides it and frees its space.
                views.RedeemNT1.visibility = if("1" == entity.is_cash) View.VISIBLE else View.GONE
                Singleton.setTextAutoLink(views.Content, requireActivity(), entity.content)
                Singleton.setTextAutoLink(views.Comment, requireActivity(), entity.comment)
            }
        }
    }

    private fun bindClickListeners(){
        binding?.let{
            // Inside these lambdas, it refers to the clicked View. Both handlers end up in
            // close().
            it.Close.setOnClickListener { onCloseClick(this, it) }
            it.TopMargin.setOnClickListener { onTopMarginClick(this, it) }
        }
    }

    private fun setupViews(){
        binding?.let{
            it.Dialog.setCornerRadius(OlisNumber.getPX(16f), CornerType.TOP_LEFT)
            it.Dialog.setCornerRadius(OlisNumber.getPX(16f), CornerType.TOP_RIGHT)


            // Adds a one-unit border around the gift image.
            it.Image.setBorder(OlisNumber.getPX(1f), 0x18000000)

            // 使用 rubber band 拉扯動作
            val overScrollAdapter = NestedScrollViewOverScrollDecorAdapter(it.OverScrollView)
            // Overscroll is disabled at the bottom, so only a downward pull at the top triggers
            // the bounce.
            overScrollAdapter.disableOverScrollBottom()
            VerticalOverScrollBounceEffectDecorator(overScrollAdapter, .9f, 1f, -2f)
                    .setOverScrollUpdateListener(object : IOverScrollUpdateListener {
                        // Stays true once a dismissal has started, keeping later overscroll
                        // updates from dismissing again.
                        var dismissed = false
                        override fun onOverScrollUpdate(decor: IOverScrollDecor, state: Int, offset: Float) {
                            // Requires an attached fragment with an activity, state 3 and an
                            // offset greater than OlisNumber.getPX(100f). Translation on the
                            // scroll view is disabled before the dismissal.
                            if (isAdded && !dismissed && state == 3 && offset > OlisNumber.getPX(100f) && activity != null) {
                                dismissed = true
                                it.OverScrollView.disableTranslationY()
                                dismissAllowingStateLoss()
                            }
                        }
                    })


            // 設定 y 軸移動距離
            val translationY = OlisNumber.getScreenHeight() / 2
            // translationY equals half the screen height. It is both the scroll distance after
            // which the close button starts moving and the height given to the top margin and the
            // content's minimum.
            it.OverScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                translateCloseButton(
                    it, translationY, v, scrollX, scrollY, oldScrollX, oldScrollY
                )
            })

            // 設定上方圓角與背景色
            it.ContentLayout.setBackground(RectangleTool.getTopRadius16WhiteBG())

            // 設定內容最小可視高度
            it.ContentLayout.setMinimumHeight(translationY)
            (it.TopMargin.getLayoutParams()).height = translationY
            // Needed because the height was changed directly on the existing layout params.
            it.TopMargin.requestLayout()
        }
    }

    companion object{
        /**
         * The close button moves by max(0, scrollY - minHeight). With minHeight 900, scrolling to
         * 950 moves it down 50, and any scroll up to 900 leaves it at 0.
         */
        private fun translateCloseButton(
            binding: DialogOcoinStoreOcoinGiftBinding,
            minHeight : Int,
            v: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            // 捲動超過 minHeight 後，讓關閉鈕跟著往下位移
            val translate = max(0.0, (scrollY - minHeight).toDouble()).toFloat()
            binding.Close.setTranslationY(translate)
        }


        /**
         * Creates a new dialog each time, puts the gift under "gift" in a fresh Bundle and shows
         * it on the activity.
         */
        fun showInstance(activity: Activity?, gift: GiftEntity?) {
            OcoinStoreOcoinGiftDialog().also{
                val data = Bundle()
                data.putParcelable("gift", gift)
                it.setArguments(data)
            }.show(activity)
        }

        @JvmStatic
        private fun readGift(fragment: OcoinStoreOcoinGiftDialog): GiftEntity? {
            // Returns null when there are no arguments or no gift under the key. On API 33 and
            // above the typed getParcelable overload is used, and on older versions the untyped
            // one.
            val args = fragment.getArguments()
            if (args != null) {
                return if (Build.VERSION.SDK_INT >= 33) {
                    return args.getParcelable("gift", GiftEntity::class.java)
                }else{
                    return args.getParcelable("gift")
                }
            }
            return null
        }

        private fun onCloseClick(dialog: OcoinStoreOcoinGiftDialog, view: View) {
            dialog.close()
        }


        /**
         * A tap on the transparent area above the sheet closes the dialog.
         */
        private fun onTopMarginClick(dialog: OcoinStoreOcoinGiftDialog, view: View) {
            dialog.close()
        }

    }
}
