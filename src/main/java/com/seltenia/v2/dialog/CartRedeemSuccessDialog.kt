/*
 * Shows a full-screen success screen after a cart redeem. It vibrates once and lists the redeemed
 * items under the brand name and transaction time, in a card that slides up over a fading mask.
 * showInstance stores the time, brand name, state and item list in the arguments, which are read
 * lazily and cached. onCreateView sets the Done label from state, vibrates, logs the screen and
 * registers the spring listener, whose initSpring fills the content. onViewCreated sends the host
 * back to its main fragment and posts a CartRedeemSuccessEvent with the same state.
 */
package com.seltenia.v2.dialog

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltenia.R
import com.seltenia.Tool.SingletonTool
import com.seltenia.databinding.DialogCartRedeemSuccessBinding
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.adapter.recyclerAdapter.CartRedeemSuccessRecyclerAdapter
import com.seltenia.v2.event.CartRedeemSuccessEvent
import com.seltenia.v2.model.CartRedeemItem
import com.seltenia.v2.tool.GATool
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringUtil
import com.jcminarro.roundkornerlayout.CornerType
import java.util.Date
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool
import tw.com.ixvovia.olis_number.OlisNumber

class CartRedeemSuccessDialog : OlisDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the spring callbacks and the scroll
     * listener read it through null checks.
     */
    var binding: DialogCartRedeemSuccessBinding? = null

    private val brandNameLazy = lazy { readBrandNameArgument() }

    private val transTimeLazy = lazy { readTransTimeArgument() }

    private val stateLazy = lazy { readStateArgument() }

    private val cartItemsLazy = lazy { readCartItemsArgument() }

    private val brandName: String?
        get() = brandNameLazy.value

    private val transTime: String?
        get() = transTimeLazy.value

    /**
     * 0 when arguments are missing, from the fallback in readStateArgument, or when the key is
     * absent, since Bundle.getInt defaults to 0.
     */
    private val state: Int
        get() = stateLazy.value

    private val cartItems: ArrayList<CartRedeemItem>?
        get() = cartItemsLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogFragmentTool.setFullScreen(this)
    }

    override fun onDestroyView() {
        // Cleared before super.onDestroyView, so spring or scroll callbacks fired during teardown
        // find null.
        binding = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCartRedeemSuccessBinding.inflate(
            inflater,
            container,
            false
        )
        // Sent on every view creation, so a recreated dialog logs the screen again.
        GATool.sendEventG4Screen("RedeemwithRewardsSuccess")
        DialogFragmentTool.setBehindStatusBar(this)
        OlisNumber.initViewGroupFromXML(binding?.root)
        // API 31 and up get the default vibrator from VibratorManager, and older versions use
        // VIBRATOR_SERVICE; both need the fragment attached, since requireActivity throws
        // otherwise.
        val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                requireActivity().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        // One 250 ms pulse at the device's default strength.
        vibrator.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE))
        binding?.run {
            // State 1 labels Done as going to the gift box; any other value, including the 0
            // default, shows the staff label. Either way Done only dismisses.
            if (state == 1) {
                Done.setText(R.string.redeem_goto_gift_box)
            } else {
                Done.setText(R.string.redeem_done_by_staff)
            }
            Done.setOnClickListener { dismissDialog() }
        }
        setupDialogListener()
        super.onCreateView(inflater, container, savedInstanceState)
        setSpringConfig(40.0, 7.0)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as NewMainActivity).backToMainFragment()
        // Posted after the host has switched fragments; subscribers get the same state that chose
        // the Done label.
        EventBus.getDefault().post(CartRedeemSuccessEvent(state))
    }

    private fun setupDialogListener() {
        setDialogListener(object : DialogListenerAdapter() {
            override fun initSpring() {
                super.initSpring()
                // Content is filled here rather than in onCreateView, and it is skipped when the
                // binding is already gone.
                with(binding ?: return) {
                    RoundKornerLinearLayout.setCornerRadius(
                        OlisNumber.getPX(16f),
                        CornerType.ALL
                    )
                    RecyclerView.layoutManager = OlisLayoutManager(activity)
                    // Moves the animation view against the scroll, so scrolling down 120 px shifts
                    // it up 120 px.
                    NestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                        binding?.LottieAnimationView?.translationY = -scrollY.toFloat()
                    })
                    BrandName.text = brandName
                    // transTime is a string of seconds, e.g. "90" becomes 90000 ms. A null or
                    // non-numeric value throws here.
                    Date.text = SingletonTool.getYMDhmFormat().format(
                        Date(transTime!!.toLong() * 1000)
                    )
                    // A null item list throws here, and an empty one shows no rows.
                    RecyclerView.adapter = CartRedeemSuccessRecyclerAdapter(cartItems!!)
                }
            }

            override fun onKeyBack() {
                super.onKeyBack()
                dismissDialog()
            }

            override fun onSpringUpdate(spring: Spring) {
                super.onSpringUpdate(spring)
                (binding ?: return).run {
                    val value = spring.currentValue
                    // Alpha follows the raw spring value with no cap, while the card below slides
                    // from one screen height down to rest.
                    Mask.alpha = value.toFloat()
                    NestedScrollView.translationY = SpringUtil.mapValueFromRangeToRange(
                        value, 0.0, 1.0, OlisNumber.getScreenHeight().toDouble(), 0.0
                    ).toFloat()
                    // The animation view copies the card's offset so the two slide together.
                    LottieAnimationView.translationY = NestedScrollView.translationY
                }
            }
        })
    }

    private fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    private fun Bundle.readBrandNameArgument(): String? {
        return getString(KEY_BRAND_NAME)
    }

    private fun Bundle.readTransTimeArgument(): String? {
        return getString(KEY_TRANS_TIME)
    }

    private fun Bundle.readStateArgument(): Int {
        return getInt(KEY_STATE)
    }

    private fun Bundle.readCartItemsArgument(): ArrayList<CartRedeemItem>? {
        return getParcelableArrayList(KEY_CART_ITEMS)
    }

    private fun readBrandNameArgument(): String? {
        return arguments?.readBrandNameArgument()
    }

    private fun readTransTimeArgument(): String? {
        return arguments?.readTransTimeArgument()
    }

    private fun readStateArgument(): Int {
        return arguments?.readStateArgument() ?: 0
    }

    private fun readCartItemsArgument(): ArrayList<CartRedeemItem>? {
        return arguments?.readCartItemsArgument()
    }

    companion object {

        private const val KEY_BRAND_NAME = "brand_name"
        private const val KEY_TRANS_TIME = "trans_time"
        private const val KEY_CART_ITEMS = "mCartRedeemItemList"
        private const val KEY_STATE = "state"

        /**
         * Lets Java code call showInstance on the class directly, without going through Companion.
         */
        @JvmStatic
        fun showInstance(
            activity: Activity?,
            trans_time: String?,
            brand_name: String?,
            state: Int,
            mCartRedeemItemList: ArrayList<CartRedeemItem>?
        ) {
            CartRedeemSuccessDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_TRANS_TIME, trans_time)
                    putString(KEY_BRAND_NAME, brand_name)
                    putInt(KEY_STATE, state)
                    // The list travels as a Parcelable ArrayList under its own key, which
                    // readCartItemsArgument must match.
                    putParcelableArrayList(
                        KEY_CART_ITEMS,
                        mCartRedeemItemList
                    )
                }
            }.run {
                show(activity)
            }
        }

    }

}
