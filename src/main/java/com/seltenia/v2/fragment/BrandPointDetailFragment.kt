/*
 * Shows the details of one gift that can be bought with brand points and runs its redemption. The
 * Point and PointGift come from the arguments set by newInstance; the init methods then fill the
 * bound views and show Redeem only when the card's points cover the gift. redeem() picks a dialog
 * chain by redeem_type, and each chain ends in KAPI.redeemPoint except the barcode one. A barcode
 * timeout blocks the screen and posts a refresh event; the matching done event closes the block
 * and shows the barcode dialog again. The EventBus registration follows the view's lifecycle.
 */
package com.seltenia.v2.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.seltenia.Dialog.BarcodeDialog
import com.seltenia.R
import com.seltenia.Tool.SingletonTool
import com.seltenia.databinding.FragmentBrandPointDetailBinding
import com.seltenia.v2.KAPI
import com.seltenia.v2.dialog.BlockDialog
import com.seltenia.v2.dialog.MemberBarcodeDialog
import com.seltenia.v2.dialog.SelteniaAlertDialog
import com.seltenia.v2.dialog.RedeemCodeDialog
import com.seltenia.v2.dialog.RedeemCountDialog
import com.seltenia.v2.event.RefreshBrandPointBarcodeDoneEvent
import com.seltenia.v2.event.RefreshBrandPointBarcodeEvent
import com.seltenia.v2.model.Point
import com.seltenia.v2.model.PointGift
import tw.com.ixvovia.image_tool.BlurToolGlide
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.Singleton
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import tw.com.ixvovia.olis_number.OlisNumber

class BrandPointDetailFragment : SelteniaFragment() {
    private var binding: FragmentBrandPointDetailBinding? = null

    /**
     * Read from the arguments only on first access; without arguments the value is null.
     */
    private val pointLazy = lazy {
        arguments?.getParcelable<Point>("point")
    }
    val point: Point? by pointLazy

    private val giftLazy = lazy {
        arguments?.getParcelable<PointGift>("pointGift")
    }
    val gift: PointGift? by giftLazy

    /**
     * Set when a barcode timeout blocks the screen, and cleared once the done event closes that
     * dialog.
     */
    private var blockDialogRef: WeakReference<BlockDialog>? = null

    fun initViews() {
        binding?.apply {
            // Without a gift every view keeps its layout state.
            val gift = gift ?: return@apply

            BlurToolGlide.blur(activity, BlurBG, gift.image)

            BlurMask.background = RectangleTool.getGradientRectangleView(
                intArrayOf(
                    0x66282828.toInt(),
                    0xCC282828.toInt()
                ),
                0f
            )

            CardView.radius = OlisNumber.getPX(16f).toFloat()

            point?.let { point ->
                if (point.card?.point?.let { it >= gift.require_point } == true) {
                    if (gift.redeem_type == "1" || gift.redeem_type == "2") {
                        Redeem.visibility = View.VISIBLE
                    } else if (gift.redeem_type == "3" && gift.barcode?.isShow() == true) {
                        Redeem.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    fun initData() {
        binding?.apply {
            val gift = gift ?: return@apply

            Image.setImageURI(gift.image)
            Name.setText(gift.title)
            Point.setText(SingletonTool.parseNumber(gift.require_point))

            // Adding two spaces before each newline makes Markdown render every single newline as
            // a line break.
            Singleton.getMarkdown(requireActivity(), -1).setMarkdown(
                Content,
                gift.content.replace("\n", "  \n")
            )

            // A negative remain_count, such as -1, yields empty text instead of a count.
            RemainCount.setText(
                if (gift.remain_count >= 0) {
                    "剩餘兌換數量 ${gift.remain_count} 份"
                }
                else ""
            )
        }
    }

    fun initEvents() {
        binding?.apply {
            Back.setOnClickListener(this@BrandPointDetailFragment::onBackClick)

            Redeem.setOnClickListener(this@BrandPointDetailFragment::onRedeemClick)
        }
    }

    private fun onBackClick(view: View) {
        back()
    }

    private fun onRedeemClick(view: View) {
        redeem()
    }

    fun back() {
        requireActivity().onBackPressed()
    }

    /**
     * The checks on type "3" match those in initViews, so only redeem types that showed the button
     * start a flow.
     */
    fun redeem() {
        val gift = gift ?: return
        if (gift.redeem_type == "1") {
            RedeemCountDialog.showInstance(activity) { count ->
                val point = SingletonTool.parseNumber(gift.require_point * count)
                SelteniaAlertDialog.showInstance(requireActivity(), getString(R.string.AlertUsePoint1, point, "" + count, gift.title), {
                    val description = "已選擇核銷「${gift.title}${if (count > 1) "×$count" else ""}」，請交由服務人員輸入店家核銷碼"
                    RedeemCodeDialog.showInstance(activity, description) { redeemCode ->
                        KAPI.redeemPoint(requireActivity(), this@BrandPointDetailFragment.point?.card?._brand ?: "", gift.token, "" + count, redeemCode)
                    }
                }, true)
            }
        }
        else if (gift.redeem_type == "2") {
            RedeemCountDialog.showInstance(activity) { count ->
                val point = SingletonTool.parseNumber(gift.require_point * count)
                SelteniaAlertDialog.showInstance(requireActivity(), getString(R.string.AlertUsePoint2, point, "" + count, gift.title), {
                    // Type "2" redeems right after confirmation, with an empty redeem code.
                    KAPI.redeemPoint(requireActivity(), this@BrandPointDetailFragment.point?.card?._brand ?: "", gift.token, "" + count, "")
                }, true)
            }
        }
        else if (gift.redeem_type == "3" && gift.barcode?.isShow() == true) {
            BarcodeDialog.showInstance(
                activity,
                "條碼兌換",
                gift.title,
                gift.barcode,
                object : MemberBarcodeDialog.OnTimeoutListener {
                    override fun onTimeout() {
                        // Block the screen until the refreshed barcode arrives
                        blockDialogRef = WeakReference(BlockDialog.showInstance(activity))

                        EventBus.getDefault().post(RefreshBrandPointBarcodeEvent())
                    }
                }
            )
        }
    }

    /**
     * The binding must exist before the init methods run, because each of them does nothing while
     * binding is null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentBrandPointDetailBinding.inflate(inflater, container, false).also {
            OlisNumber.initViewGroupFromXML(it.root)
        }

        initViews()
        initData()
        initEvents()

        EventBus.getDefault().register(this)

        return binding?.root
    }

    override fun onDestroyView() {
        // Undoes the register in onCreateView, so events stop once the view is gone.
        EventBus.getDefault().unregister(this)

        super.onDestroyView()
        // Clearing the binding turns later init calls into no-ops.
        binding = null
    }

    companion object {
        fun newInstance(point: Point, pointGift: PointGift): Fragment {
            return BrandPointDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("point", point)
                    putParcelable("pointGift", pointGift)
                }
            }
        }
    }

    @Subscribe
    fun onEventMainThread(event: RefreshBrandPointBarcodeDoneEvent) {
        // The dialog is closed only if it is still referenced.
        blockDialogRef?.get()?.let { dialog ->
            dialog.close()
            blockDialogRef = null
        }

        // Take the refreshed barcode of this gift and show it again
        event.gift
            ?.filter { it.idx == gift?.idx }
            ?.takeIf { it.isNotEmpty() }
            ?.let { it[0] }?.let {
                gift?.barcode = it.barcode
                redeem()
            }
    }
}
