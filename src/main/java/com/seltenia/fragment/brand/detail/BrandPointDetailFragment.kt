/*
 * Shows one brand point gift with its image, title, required points, markdown content and
 * remaining count. It also shows a redeem button once the card's points cover the gift. Redeeming
 * branches on redeem_type: "1" asks for a count, a confirmation, then a code; "2" asks for a count
 * and a confirmation and submits with an empty code; "3" opens a barcode dialog. When the barcode
 * times out, a BlockDialog covers the screen and a refresh event is posted. The matching done
 * event closes it, copies the new barcode onto the gift and reopens the dialog.
 */
package com.seltenia.fragment.brand.detail

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.seltenia.R
import com.seltenia.databinding.FragmentBrandPointDetailBinding
import com.seltenia.v2.KAPI
import com.seltenia.v2.dialog.BlockDialog
import com.seltenia.v2.dialog.MemberBarcodeDialog
import com.seltenia.v2.dialog.SelteniaAlertDialog
import com.seltenia.v2.dialog.RedeemCodeDialog
import com.seltenia.v2.dialog.RedeemCountDialog
import com.seltenia.v2.event.RefreshBrandPointBarcodeDoneEvent
import com.seltenia.v2.event.RefreshBrandPointBarcodeEvent
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.model.Point
import com.seltenia.v2.model.PointGift
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.getPluralsString
import com.seltenia.v2.tool.parseNumber
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import tw.com.ixvovia.image_tool.BlurToolGlide
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.olis_number.OlisNumber

class BrandPointDetailFragment : SelteniaFragment() {
    companion object {
        private val KEY_BID = "bid"
        private val KEY_POINT = "point"
        private val KEY_POINT_GIFT = "pointGift"

        /**
         * The bid and both parcelables go into the arguments bundle so they survive fragment
         * recreation; the load helpers below read them back.
         */
        fun newInstance(bid: String, point: Point, pointGift: PointGift): Fragment {
            val fragment = BrandPointDetailFragment()
            val bundle = Bundle()

            bundle.putString(KEY_BID, bid)
            bundle.putParcelable(KEY_POINT, point)
            bundle.putParcelable(KEY_POINT_GIFT, pointGift)

            fragment.arguments = bundle

            return fragment
        }

        /**
         * A missing bundle or bid yields an empty string, which is later passed unchanged to
         * KAPI.redeemPoint.
         */
        private fun loadBid(fragment: BrandPointDetailFragment): String {
            return fragment.arguments?.getString(KEY_BID) ?: ""
        }
        private fun loadPoint(fragment: BrandPointDetailFragment): Point? {
            return fragment.arguments?.getParcelable(KEY_POINT)
        }
        private fun loadPointGift(fragment: BrandPointDetailFragment): PointGift? {
            return fragment.arguments?.getParcelable(KEY_POINT_GIFT)
        }

        private fun onBackClick(fragment: BrandPointDetailFragment, view: View?) {
            fragment.goBack()
        }
        private fun onRedeemClick(fragment: BrandPointDetailFragment, view: View?) {
            fragment.showRedeemDialog()
        }
        private fun showStaffRedeemConfirm(pointGift: PointGift, fragment: BrandPointDetailFragment, count: Int) {
            // The total shown is count times require_point, e.g. count 3 and require_point 50
            // gives 150; confirming leads to the code input instead of submitting.
            SelteniaAlertDialog.showInstance(fragment.requireActivity(), fragment.getString(R.string.brand_reward_staff_redeem_msg, parseNumber(count * pointGift.require_point), count.toString(), pointGift.title), {
                showRedeemCodeInput(fragment, pointGift, count)
            }, true)
        }
        private fun showRedeemCodeInput(fragment: BrandPointDetailFragment, pointGift: PointGift, count: Int) {
            // The title gets "×count" only when count exceeds 1, e.g. title×2, while count 1 shows
            // the bare title.
            RedeemCodeDialog.showInstance(fragment.activity, fragment.getString(R.string.redeem_hint, pointGift.title + (if (count > 1) ("×" + count) else ""))) { code ->
                submitRedeem(fragment, pointGift, count, code)
            }
        }
        /**
         * Sends the typed code with the gift token, and the count as a string.
         */
        private fun submitRedeem(fragment: BrandPointDetailFragment, pointGift: PointGift, count: Int, code: String) {
            KAPI.redeemPoint(fragment.requireActivity(), fragment.getBid(), pointGift.token, count.toString(), code)
        }
        private fun showRedeemConfirm(pointGift: PointGift, fragment: BrandPointDetailFragment, count: Int) {
            SelteniaAlertDialog.showInstance(fragment.requireActivity(), fragment.getString(R.string.brand_reward_redeem_msg, parseNumber(count * pointGift.require_point), count.toString(), pointGift.title), {
                submitRedeemWithoutCode(fragment, pointGift, count)
            }, true)
        }
        private fun submitRedeemWithoutCode(fragment: BrandPointDetailFragment, pointGift: PointGift, count: Int) {
            // Same request as submitRedeem but with an empty code, reached only from the
            // redeem_type "2" path.
            KAPI.redeemPoint(fragment.requireActivity(), fragment.getBid(), pointGift.token, count.toString(), "")
        }
    }

    private var binding: FragmentBrandPointDetailBinding? = null
    /**
     * Each lazy reads the arguments on first access, so newInstance must have set them before any
     * getter runs.
     */
    private val bid = lazy { loadBid(this) }
    private val point = lazy { loadPoint(this) }
    private val pointGift = lazy { loadPointGift(this) }
    /**
     * Held weakly so the fragment does not keep the dialog alive; it is set on barcode timeout and
     * cleared when the refresh is done.
     */
    private var blockDialogRef:WeakReference<BlockDialog>? = null

    private fun goBack() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
    private fun getBid(): String {
        return bid.value
    }
    private fun getPoint(): Point? {
        return point.value
    }
    private fun getPointGift(): PointGift? {
        return pointGift.value
    }

    private fun initData() {
        // Returns early when there is no gift or the view has been destroyed.
        val pointGift = getPointGift()?:return
        val binding = this.binding?:return
        binding.Image.loadImage(pointGift.image)
        binding.Name.text = pointGift.title
        binding.Point.text = parseNumber(pointGift.require_point)
        // activity_type "2" makes the unit a plural dollar string sized by the required amount;
        // any other value uses the fixed points label.
        if (getPoint()?.card?.activity_type == "2") {
            binding.Pt.text = activity?.let { it.getPluralsString(R.plurals.common_dollars, pointGift.require_point) }
        } else {
            binding.Pt.text = getString(R.string.common_pt)
        }
        Singleton.getMarkdown(requireActivity(), Color.BLUE)
            .setMarkdown(binding.Content, pointGift.content.replace("\n", "  \n"))
        // A negative remain_count leaves the remaining text empty.
        binding.RemainCount.text = when {
            pointGift.remain_count >= 0 -> getString(R.string.brand_reward_remain, pointGift.remain_count.toString())
            else -> ""
        }
    }
    private fun updateRedeemButton() {
        binding?.run {
            val pointObj = getPoint()
            // Without a gift nothing is styled and the button keeps its inflated visibility.
            val rewardObj = getPointGift()?: return@run

            BlurToolGlide.blur(activity, BlurBG, rewardObj.image)
            BlurMask.background = RectangleTool.getGradientRectangleView(intArrayOf(0x66282828, 0xCC282828.toInt()), 0f)
            CardView.radius = OlisNumber.getPX(16f).toFloat()

            // The redeem button only shows once the card holds enough points for the gift
            if (pointObj != null && pointObj.card?.point?.toFloat()?.let { it >= rewardObj.require_point } == true) {
                // Type "3" also needs a barcode whose isShow() is true; any other redeem_type
                // leaves the button as it is.
                when {
                    rewardObj.redeem_type == "1" || rewardObj.redeem_type == "2" -> {
                        Redeem.visibility = View.VISIBLE
                    }
                    rewardObj.redeem_type == "3" -> {
                        rewardObj.barcode?.let {
                            if (it.isShow()) { Redeem.visibility = View.VISIBLE }
                        }
                    }
                }
            }
        }
    }
    private fun bindClickListeners() {
        binding?.run {
            // Clicks go through the companion helpers, which take the fragment explicitly.
            Back.setOnClickListener { onBackClick(this@BrandPointDetailFragment, it) }
            Redeem.setOnClickListener { onRedeemClick(this@BrandPointDetailFragment, it) }
        }
    }
    fun showRedeemDialog() {
        val pointGift = getPointGift()?: return
        // The count prompt follows the same activity_type "2" rule as the unit label.
        val dialogHint = when {
            getPoint()?.card?.activity_type == "2" -> getString(R.string.redeem_count_dollars)
            else -> getString(R.string.redeem_count)
        }
        when {
            pointGift.redeem_type == "1" -> {
                RedeemCountDialog.showInstance(requireActivity(), dialogHint) { count ->
                    showStaffRedeemConfirm(pointGift, this, count)
                }
            }
            pointGift.redeem_type == "2" -> {
                RedeemCountDialog.showInstance(requireActivity(), dialogHint) { count ->
                    showRedeemConfirm(pointGift, this, count)
                }
            }
            // Barcode gifts skip the count and confirmation; nothing opens when the barcode is
            // null or not shown.
            pointGift.redeem_type == "3" -> {
                pointGift.barcode?.let {
                    if (it.isShow()) {
                        MemberBarcodeDialog.showInstance(activity, getString(R.string.redeem_barcode), pointGift.title, it, object: MemberBarcodeDialog.OnTimeoutListener {
                            override fun onTimeout() {
                                // The blocking dialog covers the screen while the barcode
                                // refreshes, and its reference lets onEventMainThread close it.
                                blockDialogRef = WeakReference(BlockDialog.showInstance(activity))
                                EventBus.getDefault().post(RefreshBrandPointBarcodeEvent())
                            }
                        })
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentBrandPointDetailBinding.inflate(inflater, container, false)

        OlisNumber.initViewGroupFromXML(binding?.root)

        // These run after binding is assigned, because each helper returns early on a null
        // binding.
        updateRedeemButton()
        initData()
        bindClickListeners()

        // Pairs with the unregister in onDestroyView, so events arrive only while the view exists.
        EventBus.getDefault().register(this)

        return binding?.root
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        // Cleared after super, so later callbacks see a null binding and skip their work.
        binding = null
    }

    @Subscribe
    fun onEventMainThread(event: RefreshBrandPointBarcodeDoneEvent) {
        // First closes any block dialog left from a timeout, whether or not a matching gift
        // follows.
        if (blockDialogRef?.get() != null) {
            blockDialogRef?.get()?.close()
            blockDialogRef = null
        }

        // Finds the refreshed gift with this gift's idx and copies its barcode onto the argument
        // gift in place, then reopens the dialog; a null list or no match does nothing.
        event.gift?.run {
            filter { it.idx == getPointGift()?.idx }
            .takeIf { it.isNotEmpty() }?.get(0)?.also {
                getPointGift()?.run { barcode = it.barcode }
                showRedeemDialog()
            }
        }
    }
}
