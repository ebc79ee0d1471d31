/*
 * Shows one coupon passed in through the fragment arguments, and runs the flows to redeem it, give
 * it away, or leave the screen. newInstance stores the coupon, onCreate reads it back, and
 * onCreateView draws it with refreshCouponView before wiring the buttons. A redeem click goes
 * through redeem, which picks a flow by redeem_type; the non-barcode flows end in callUseCoupon
 * and then onRedeemSuccess. onRedeemSuccess posts AfterRedeemEvent and closes the screen. The
 * binding exists only while the view does, and methods that touch views return early when it is
 * null.
 */
package com.seltenia.v2.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.seltenia.Dialog.BarcodeDialog
import com.seltenia.Model.CountryCode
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
import com.seltenia.v2.model.Coupon
import tw.com.ixvovia.image_tool.BlurToolGlide
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.Singleton
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class CouponDetailFragment : SelteniaFragment() {
    /**
     * Read from the arguments in onCreate and replaced after a barcode refresh. While it is null,
     * refreshCouponView, redeem, callUseCoupon and giveCoupon do nothing.
     */
    var coupon: Coupon? = null
    /**
     * Non-null only between onCreateView and onDestroyView. It is cleared so the fragment does not
     * hold on to a destroyed view tree.
     */
    var binding: NewFragmentCouponDetailBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key must match the one written in newInstance.
            coupon = it.getParcelable("coupon")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        GATool.sendView("禮物券內頁")
        binding = NewFragmentCouponDetailBinding.inflate(inflater, container, false)
        OlisNumber.initViewGroupFromXML(binding!!.root)
        // The view must be drawn and its listeners bound only after inflation, because both read
        // binding.
        refreshCouponView()
        bindClickListeners()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun refreshCouponView() {
        if (this.binding == null) return
        val thisCoupon = this.coupon ?: return

        BlurToolGlide.blur(requireActivity(), this.binding?.BlurBG, thisCoupon.image_bg)
        binding!!.Title.text = thisCoupon.title
        // Expiry is checked first, so a coupon that is both expired and used shows the expire
        // stamp and icon.
        if (thisCoupon.isExpire) {
            BlurToolGlide.blur(activity, binding!!.Image, thisCoupon.image)
            binding!!.Image.alpha = .5f
            binding!!.CouponStamp.setBackgroundResource(R.drawable.ic_coupon_expire_stamp)
            binding!!.DateIcon.setBackgroundResource(R.drawable.ic_coupon_expire)
            val dateStart = SingletonTool.parseDate(thisCoupon.start_time_iso)
            val dateEnd = SingletonTool.parseDate(thisCoupon.end_time_iso)
            binding!!.Date.text = String.format("%s～%s", dateStart, dateEnd)
        } else if (thisCoupon.isUsed || thisCoupon.isSent) {
            BlurToolGlide.blur(activity, binding?.Image, thisCoupon.image)
            binding!!.Image.alpha = 0.5f
            binding!!.CouponStamp.setBackgroundResource(R.drawable.ic_coupon_used_stamp)
            binding!!.DateIcon.setBackgroundResource(R.drawable.ic_coupon_used)
            val dateStart = SingletonTool.parseDate(thisCoupon.start_time_iso)
            val dateEnd = SingletonTool.parseDate(thisCoupon.end_time_iso)
            binding!!.Date.text = String.format("%s～%s", dateStart, dateEnd)
        } else {
            // The active state loads the image unblurred at full opacity, and resource 0 removes
            // any stamp background.
            binding!!.Image.setImageURI(thisCoupon.image)
            binding!!.Image.alpha = 1f
            binding!!.CouponStamp.setBackgroundResource(0)
            binding!!.DateIcon.setBackgroundResource(R.drawable.ic_coupon_time)
            val dateStart = SingletonTool.parseDate(thisCoupon.start_time_iso)
            val dateEnd = SingletonTool.parseDate(thisCoupon.end_time_iso)
            binding!!.Date.text = String.format("%s～%s", dateStart, dateEnd)
        }
        binding!!.RedeemLayout.visibility = if (thisCoupon.redeemable) View.VISIBLE else View.GONE
        binding!!.RedeemMulti.visibility = if (thisCoupon.multi_enable) View.VISIBLE else View.GONE
        // This only ever sets the button to visible; when gifting is disabled, the layout's own
        // visibility applies.
        if (thisCoupon.isGiftEnable) {
            binding!!.GiveCoupon.visibility = View.VISIBLE
        }

        val markon = Singleton.getMarkdown(requireActivity(), Color.WHITE)
        // Two spaces before a newline force a Markdown hard line break, so single newlines in the
        // text stay as line breaks instead of merging into one paragraph.
        markon.setMarkdown(binding?.Content!!, thisCoupon.content.replace("\n", "  \n"))
        markon.setMarkdown(binding?.HowToUse!!, thisCoupon.comment.replace("\n", "  \n"))
        binding!!.ReceiveDate.text = "接收時間 ${SingletonTool.parseYMD(thisCoupon.create_time_iso)}"
    }

    fun bindClickListeners() {
        if (binding == null) return

        binding!!.Redeem.setOnClickListener(this::onRedeemClick)
        binding!!.RedeemMulti.setOnClickListener(this::onRedeemMultiClick)
        binding!!.GiveCoupon.setOnClickListener(this::onGiveCouponClick)
        binding!!.Back.setOnClickListener(this::onBackClick)
    }


    private fun onRedeemClick(view: View) {
        // A single redeem passes "1", which makes redeem pick the single-coupon alert text.
        redeem("1")
    }

    private fun onRedeemMultiClick(view: View) {
        // The dialog returns an Int, so for example 3 becomes "3", which selects the multi-coupon
        // message with the count and title.
        RedeemCountDialog.showInstance(this.activity, "請輸入使用張數") { count: Int -> redeem(count.toString()) }

    }

    private fun onGiveCouponClick(view: View) {
        giveCoupon()
    }

    private fun onBackClick(view: View) {
        back()
    }



    /**
     * The count is kept as a string and only compared with "1". Type "3" opens a barcode dialog
     * with no confirmation and no callUseCoupon here. Type "2" confirms, then asks for a store
     * code. Every other type confirms and then calls callUseCoupon with an empty code.
     */
    fun redeem(count: String) {
        val thisCoupon = this.coupon ?: return

        val msg: String = if (count == "1") {
            getString(R.string.AlertUseCoupon)
        } else {
            getString(R.string.AlertUseMultiCoupon, count, thisCoupon.title)
        }


        when (thisCoupon.redeem_type) {
            "3" -> if (thisCoupon.barcode != null) BarcodeDialog.showInstance(activity, "條碼核銷", thisCoupon.title, thisCoupon.barcode, object : MemberBarcodeDialog.OnTimeoutListener {
                override fun onTimeout() {
                    // When the barcode times out, a new barcode is fetched for this idx. On
                    // success the coupon is replaced, redrawn and reopened through redeem("1"), so
                    // the count goes back to one. The isAdded check matters because
                    // refreshCouponView calls requireActivity, which throws once the fragment is
                    // detached.
                    NewAPI.refreshCouponBarcode(requireActivity(), thisCoupon.idx, object : HttpListenerAdapter() {
                        override fun onSuccess(data: JSONObject, log: String?) {
                            super.onSuccess(data, log)
                            if (isAdded && JsonTool.isJsonCode500(data)) {
                                coupon = SingletonTool.getGson().fromJson(data.optString("data"), Coupon::class.java)
                                refreshCouponView()
                                redeem("1")
                            }
                        }
                    })
                }
            })
            "2" -> {
                SelteniaAlertDialog.showInstance(activity, msg, {
                    RedeemCodeDialog.showInstance(activity, "已選擇核銷「${thisCoupon.title}」，請交由服務人員輸入店家核銷碼") { callUseCoupon(it, count) }
                }, true)
            }
            else -> {
                SelteniaAlertDialog.showInstance(activity, msg, {
                    callUseCoupon("", count)
                }, true)
            }
        }
    }

    fun callUseCoupon(GUID: String, Amount: String) {
        if (coupon == null) return

        // A blocking dialog covers the screen while the request runs. It is held only weakly so
        // the callback does not keep it alive, and it is closed in onFinished.
        val dialog = BlockDialog.showInstance(activity)
        val reference = WeakReference(dialog)

        NewAPI.useCoupon(activity, coupon!!.idx, GUID, Amount, object : HttpListenerAdapter() {
            override fun onFinished() {
                super.onFinished()
                val dialog = reference.get()
                dialog?.close()
            }

            override fun onSuccess(jsonObject: JSONObject, log: String) {
                // onRedeemSuccess ends in back(), which calls requireActivity, so a detached
                // fragment must stop here.
                if (!isAdded) return
                if (JsonTool.isJsonCode500(jsonObject)) {
                    onRedeemSuccess(jsonObject)
                }
            }
        })
    }

    fun onRedeemSuccess(jsonObject: JSONObject) {
        Toast.makeText(activity, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show()
        // PointCardFragment listens for this event to show its loader and reload its point list.
        EventBus.getDefault().post(AfterRedeemEvent())
        back()
    }

    fun giveCoupon() {
        // Country codes are cached in a shared singleton list and fetched from the API only when
        // that list is empty.
        if (coupon == null) return

        //送禮券沒有國碼的話要去問API取得國碼
        if (SingletonTool.getInstance().mCountryCodeList.isEmpty()) {
            val blockDialog = BlockDialog.showInstance(activity) //鎖畫面用的dialog
            val blockDialogRef = WeakReference(blockDialog)
            NewAPI.getInitialData(activity, object : HttpListenerAdapter() {
                override fun onFinished() {
                    super.onFinished()
                    if (!isAdded) return
                    val blockDialog = blockDialogRef.get()
                    blockDialog?.close()
                }

                override fun onSuccess(jsonObject: JSONObject, msg: String) {
                    super.onSuccess(jsonObject, msg)
                    if (!isAdded) return
                    if (JsonTool.isJsonCode500(jsonObject)) {
                        // If data or country_code is missing, the method returns without showing
                        // the gift dialog.
                        val jsonData = jsonObject.optJSONObject("data") ?: return
                        val jsonArray = jsonData.optJSONArray("country_code") ?: return

                        // The list is cleared before refilling so a repeated load does not
                        // duplicate entries. Each array element is parsed from its string form
                        // into a CountryCode.
                        SingletonTool.getInstance().mCountryCodeList.clear()
                        val size = jsonArray.length()
                        for (i in 0 until size) {
                            SingletonTool.getInstance().mCountryCodeList.add(SingletonTool.getGson().fromJson(jsonArray.optString(i), CountryCode::class.java))
                        }
                        GiveCouponDialog.showInstance(activity, coupon, SingletonTool.getInstance().mCountryCodeList)
                    }
                }
            })
        } else {
            GiveCouponDialog.showInstance(activity, coupon, SingletonTool.getInstance().mCountryCodeList)
        }
    }

    fun back() {
        // Hands off to the activity's back handling. Both the Back button and a successful redeem
        // use this path.
        requireActivity().onBackPressed()
    }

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
}
