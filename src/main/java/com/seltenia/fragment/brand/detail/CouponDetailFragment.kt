/*
 * Shows a single coupon and handles redeeming and gifting it. onCreate reads the coupon from the
 * fragment arguments. onCreateView inflates the binding, then calls bindCoupon and
 * bindClickListeners, and onDestroyView clears the binding again. A redeem click passes through
 * redeem, which opens a dialog chosen by redeem_type, then through useCoupon, and ends in
 * onRedeemSuccess, which posts AfterRedeemEvent and leaves the screen. Gifting fills the shared
 * country code list in SingletonTool once, when it is empty, before it opens GiveCouponDialog.
 */
package com.seltenia.fragment.brand.detail

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.seltenia.R
import com.seltenia.Tool.SingletonTool
import com.seltenia.databinding.NewFragmentCouponDetailBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.dialog.BlockDialog
import com.seltenia.v2.dialog.GiveCouponDialog
import com.seltenia.v2.dialog.MemberBarcodeDialog
import com.seltenia.v2.dialog.SelteniaAlertDialog
import com.seltenia.v2.dialog.RedeemCodeDialog
import com.seltenia.v2.dialog.RedeemCountDialog
import com.seltenia.v2.event.AfterRedeemEvent
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.model.Coupon
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.Singleton
import com.seltenia.Model.CountryCode
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.image_tool.BlurToolGlide
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.Tool.JAVATool
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class CouponDetailFragment : SelteniaFragment() {

    /**
     * Set from the "coupon" argument in onCreate, and replaced by the server copy when a barcode
     * times out.
     */
    var coupon: Coupon? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so bindCoupon and bindClickListeners
     * return early outside that window.
     */
    var binding: NewFragmentCouponDetailBinding? = null

    /**
     * Picks one of three visual states. The expired state wins, so a coupon that is both expired
     * and used shows the expire stamp. A coupon that is neither used nor sent shows the plain
     * image, and every other coupon gets the used stamp. All three branches show the same
     * start～end date range.
     */
    fun bindCoupon() {
        val binding = this.binding ?: return
        val coupon = this.coupon ?: return
        BlurToolGlide.blur(requireActivity(), binding.BlurBG, coupon.image_bg)
        binding.Title.setText(coupon.title)
        if(coupon.isExpire()) {
            BlurToolGlide.blur(activity, binding.Image, coupon.image)
            binding.Image.alpha = 0.5f
            binding.CouponStamp.setBackgroundResource(R.drawable.ic_coupon_expire_stamp)
            binding.DateIcon.setBackgroundResource(R.drawable.ic_coupon_expire)
            binding.Date.setText(
                String.format("%s～%s", SingletonTool.parseDate(coupon.start_time_iso), SingletonTool.parseDate(coupon.end_time_iso) )
            )
        } else if(!coupon.isUsed() && !coupon.isSent()) {
            loadImage(binding.Image, coupon.image)
            binding.Image.alpha = 1f
            // Clears any stamp from an earlier bind, since bindCoupon runs again on the same views
            // after a barcode refresh.
            binding.CouponStamp.setBackgroundResource(0)
            binding.DateIcon.setBackgroundResource(R.drawable.ic_coupon_time)
            binding.Date.setText(
                String.format("%s～%s", SingletonTool.parseDate(coupon.start_time_iso), SingletonTool.parseDate(coupon.end_time_iso) )
            )
        } else {
            BlurToolGlide.blur(activity, binding.Image, coupon.image)
            binding.Image.alpha = 0.5f
            binding.CouponStamp.setBackgroundResource(R.drawable.ic_coupon_used_stamp)
            binding.DateIcon.setBackgroundResource(R.drawable.ic_coupon_used)
            binding.Date.setText(
                String.format("%s～%s", SingletonTool.parseDate(coupon.start_time_iso), SingletonTool.parseDate(coupon.end_time_iso) )
            )
        }

        // Visibility of the redeem controls comes straight from the coupon's flags, so a rebind
        // after a refresh can hide them again.
        binding.RedeemLayout.visibility = if (coupon.redeemable) View.VISIBLE else View.GONE

        binding.RedeemMulti.visibility = if (coupon.multi_enable) View.VISIBLE else View.GONE

        // The gift button is only ever made visible here. When gifting is disabled it keeps the
        // visibility it already had.
        if (coupon.isGiftEnable()) {
            binding.GiveCoupon.visibility = View.VISIBLE
        }

        val markdown = Singleton.getMarkdown(requireActivity(), Color.BLUE)
        // In Markdown, two trailing spaces before a newline make a hard line break, so single
        // newlines in the content stay line breaks instead of merging into one paragraph.
        val content = coupon.content.replace("\n", "  \n")
        markdown.setMarkdown(binding.Content, content)
        val howToUse = coupon.comment.replace("\n", "  \n")
        markdown.setMarkdown(binding.HowToUse, howToUse)

        // The received date comes first, and the coupon id is appended after two spaces only when
        // the id is non-empty.
        var receiveDate = getString(R.string.brand_coupon_received_date, SingletonTool.parseYMD(coupon.create_time_iso))
        if (!JAVATool.isStringEmpty(coupon.id)) {
            receiveDate += "  " + getString(R.string.brand_coupon_id, coupon.id)
        }
        binding.ReceiveDate.setText(receiveDate)
    }

    /**
     * Whatever code the user types in the dialog goes to useCoupon, together with the count chosen
     * earlier.
     */
    private fun showRedeemCodeDialog(coupon: Coupon, redeemCnt: String) {
        val text = getString(R.string.redeem_hint, coupon.title)
        RedeemCodeDialog.showInstance(activity, text) { password -> onRedeemCodeEntered(redeemCnt, password) }
    }

    fun onRedeemCodeEntered(redeemCnt: String, redeemCode: String) {
        useCoupon(redeemCode, redeemCnt)
    }

    /**
     * Used as the cancel callback of the confirmation dialog, so cancelling just closes it.
     */
    fun doNothing() {

    }

    /**
     * Used by redeem types that need no code, so an empty code is sent.
     */
    fun redeemWithoutCode(redeemCnt: String) {
        useCoupon("", redeemCnt)
    }

    //region 按鈕宣告
    private fun goBack() {
        requireActivity().onBackPressed()
    }
    //endregion

    //region 監聽器
    private fun bindClickListeners() {
        val binding = this.binding ?: return
        binding.Redeem.setOnClickListener { view -> onRedeemClick(view) }
        binding.RedeemMulti.setOnClickListener { view -> onRedeemMultiClick(view) }
        binding.GiveCoupon.setOnClickListener { view -> onGiveCouponClick(view) }
        binding.Back.setOnClickListener { view -> onBackClick(view) }
    }
    //endregion

    //region 事件處理
    fun onRedeemClick (view : View) {
        // The count is passed as the string "1", which redeem compares against to choose the
        // singular hint.
        val redeemCnt = "1"
        redeem(redeemCnt)
    }

    fun onRedeemMultiClick (view : View) {
        // The dialog returns an Int count, which redeemWithCount turns into a string for redeem.
        RedeemCountDialog.showInstance(requireActivity(), getString(R.string.brand_coupon_use_count)) { count -> redeemWithCount(count)}
    }

    fun redeemWithCount (redeemCnt : Int) {
        redeem(redeemCnt.toString())
    }

    /**
     * Type "2" asks for confirmation and then a code. Type "3" shows a barcode. Any other value,
     * including null, asks for confirmation and redeems without a code. For example, redeemCnt "3"
     * uses the multi hint with "3" and the coupon title, while "1" uses the plain hint.
     */
    fun redeem(redeemCnt: String) {
        val coupon = this.coupon ?: return
        val text: String = if (redeemCnt == "1") {
            getString(R.string.redeem_coupon_hint)
        } else {
            getString(R.string.redeem_coupon_multi_hint, redeemCnt, coupon.title)
        }
        val redeemCouponType = coupon.redeem_type
        if (redeemCouponType == "2") {
            SelteniaAlertDialog.showInstance(
                activity, text, getString(R.string.common_next), { showRedeemCodeDialog(coupon, redeemCnt) },
                getString(R.string.common_cancel), { doNothing() }
            )
        } else if ("3" == redeemCouponType) {
            // Barcode redemption without a barcode does nothing
            if (coupon.barcode != null) {
                MemberBarcodeDialog.showInstance(
                    activity,
                    getString(R.string.redeem_barcode),
                    coupon.title,
                    coupon.barcode,
                    object : MemberBarcodeDialog.OnTimeoutListener {
                        override fun onTimeout() {
                            // When the barcode expires, the coupon is fetched again, stored and
                            // rebound. If the new copy still has redeem_type "3" and a barcode,
                            // redeem("1") opens a fresh barcode dialog.
                            NewAPI.refreshCouponBarcode(
                                requireActivity(),
                                coupon.idx,
                                object : HttpListenerAdapter() {
                                    override fun onSuccess(data: JSONObject, log: String) {
                                        super.onSuccess(data, log)
                                        // The response can arrive after the fragment has been
                                        // detached, and requireActivity or getString would then
                                        // throw.
                                        if (!isAdded) {
                                            return
                                        }
                                        if (JsonTool.isJsonCode500(data)) {
                                            val apiData = data.optString("data")
                                            this@CouponDetailFragment.coupon = SingletonTool.getGson().fromJson(apiData, Coupon::class.java)
                                            bindCoupon()
                                            this@CouponDetailFragment.redeem("1")
                                        }
                                    }
                                })
                        }
                    })
            }
        } else {
            SelteniaAlertDialog.showInstance(activity, text, { redeemWithoutCode(redeemCnt) }, true)
        }
    }

    /**
     * Shows the server's msg, notifies EventBus subscribers that a redemption happened, and then
     * pops this screen.
     */
    fun onRedeemSuccess(data: JSONObject) {
        val msg = data.optString("msg")
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        EventBus.getDefault().post(AfterRedeemEvent())
        goBack()
    }
    //endregion 事件處理

    //region 官方程式
    companion object {
        @JvmStatic
        fun newInstance(coupon: Coupon?): CouponDetailFragment {
            val fragment = CouponDetailFragment()
            val args = Bundle()
            args.putParcelable("coupon", coupon)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.coupon = arguments?.getParcelable("coupon")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The visit event is only sent when a coupon exists, since it carries the brand name. The
        // screen event is sent either way.
        if (this.coupon != null) {
            val bundle = Bundle()
            bundle.putString("brand_name", this.coupon?.brand_name)
            GATool.sendEventG4("visit_membercard_coupon", bundle)
        }

        GATool.sendEventG4Screen("CouponDetail")

        this.binding = NewFragmentCouponDetailBinding.inflate(inflater, container, false)
        val binding = this.binding ?: return null

        OlisNumber.initViewGroupFromXML(binding.root)
        bindCoupon()
        bindClickListeners()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops later bindCoupon or listener work from touching views that
        // have been destroyed.
        this.binding = null
    }
    //endregion 官方程式

    //region API
    fun useCoupon(redeemCode: String, redeemCnt: String) {
        val coupon = this.coupon ?: return
        val blockDialog: BlockDialog = BlockDialog.showInstance(activity)
        val weakReference: WeakReference<BlockDialog> = WeakReference<BlockDialog>(blockDialog)
        NewAPI.useCoupon(
            activity, coupon.idx, redeemCode, redeemCnt,
            object : HttpListenerAdapter() {
                override fun onFinished() {
                    super.onFinished()
                    val blockDialog: BlockDialog? = weakReference.get()
                    blockDialog?.close()
                }

                override fun onSuccess(data: JSONObject, log: String) {
                    // Guards against a response that arrives after detach, because onRedeemSuccess
                    // uses activity and navigation.
                    if (!isAdded) return
                    if (JsonTool.isJsonCode500(data)) {
                        onRedeemSuccess(data)
                    }
                }
            }
        )
    }

    /**
     * Calls the network only when the shared country code list is empty, and otherwise opens the
     * gift dialog right away. If the response lacks data or country_code, the method returns
     * without a dialog and the list stays empty, so the next tap retries.
     */
    fun showGiveCouponDialog() {
        val coupon = this.coupon ?: return
        if (SingletonTool.getInstance().mCountryCodeList.isEmpty()) {
            val blockDialog: BlockDialog = BlockDialog.showInstance(activity)
            val weakReference: WeakReference<BlockDialog> = WeakReference<BlockDialog>(blockDialog)
            NewAPI.getInitialData(activity, object : HttpListenerAdapter() {

                override fun onFinished() {
                    super.onFinished()
                    // The blocking dialog is closed only while the fragment is still added.
                    if(isAdded) {
                        val alterDialog: BlockDialog? = weakReference.get()
                        if(alterDialog != null) alterDialog.close()
                    }
                }

                override fun onSuccess(data: JSONObject, log: String) {
                    super.onSuccess(data, log)
                    if (!isAdded) return
                    if (JsonTool.isJsonCode500(data)) {
                        val apiData = data.optJSONObject("data") ?: return
                        val countryCodes = apiData.optJSONArray("country_code") ?: return
                        // Clearing before filling keeps repeated loads from duplicating entries in
                        // the shared list.
                        SingletonTool.getInstance().mCountryCodeList.clear()
                        val count = countryCodes.length()
                        for (i in 0 until count) {
                            // Each array element is read as a string and parsed into a CountryCode
                            // with Gson.
                            val countryCode = SingletonTool.getGson().fromJson(countryCodes.optString(i), CountryCode::class.java)
                            SingletonTool.getInstance().mCountryCodeList.add(countryCode)
                        }

                        GiveCouponDialog.showInstance(
                            requireActivity(),
                            coupon,
                            SingletonTool.getInstance().mCountryCodeList
                        )
                    }
                }
            })
        } else {
            GiveCouponDialog.showInstance(
                requireActivity(),
                coupon,
                SingletonTool.getInstance().mCountryCodeList
            )
        }
    }
    //endregion API

    //region Widget 元件事件

    fun onGiveCouponClick(view : View) {
        // The gift flow may first load country codes before showing its dialog, as described in
        // showGiveCouponDialog.
        showGiveCouponDialog()
    }

    fun onBackClick (view : View) {
        goBack()
    }
    //endregion

}
