/*
 * Shows the details of one voucher passed in through the fragment arguments. `newInstance` stores
 * the `Voucher` in the Bundle under "voucher", and `voucher` reads it lazily on first access.
 * After the view is created, the image is styled and listeners are attached. Then
 * `NewAPI.getVoucherDetail` runs, and its success callback parses the response's "data" with Gson
 * into `voucherDetail` and calls `initData` to fill the views. Long clicks copy the shown create
 * time, order number or voucher number to the clipboard, and the Detail button opens `voucherUrl`
 * in a web view. `binding` is nulled in `onDestroyView`, so every view access goes through
 * `binding?.` and does nothing after that.
 */
package com.seltenia.v2.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.seltenia.R
import com.seltenia.Tool.SingletonTool
import com.seltenia.databinding.FragmentVoucherDetailBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.model.Voucher
import com.seltenia.v2.model.VoucherDetail
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.WebViewTool
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.image_tool.setBorder
import tw.com.ixvovia.image_tool.setCornersRadius
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class VoucherDetailFragment : SelteniaFragment() {
    companion object {
        fun newInstance(voucher: Voucher): Fragment {
            return VoucherDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("voucher", voucher)
                }
            }
        }
    }
    private var binding: FragmentVoucherDetailBinding? = null
    /**
     * The `!!` throws when the argument is missing, for example when the fragment was built
     * without `newInstance`. Because the lazy runs on first access, that failure shows up where
     * `voucher._id` is read in `onViewCreated`.
     */
    private val voucherLazy = lazy { arguments?.getParcelable<Voucher>("voucher")!! }
    val voucher: Voucher get() = voucherLazy.value
    /**
     * Null until a detail response is parsed. While it is null, `initData` and `openVoucherUrl`
     * leave everything unchanged.
     */
    private var voucherDetail: VoucherDetail? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVoucherDetailBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        // Dropping the binding here keeps it from outliving the view; later callbacks then see
        // null and skip their view updates.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        OlisNumber.initViewGroupFromXML(binding?.root)

        // Apply image styling
        applyImageStyle()

        setClickListeners()

        val id = voucher._id
        NewAPI.getVoucherDetail(activity, id, object : HttpListenerAdapter() {
            override fun onSuccess(jsonObject: JSONObject, log: String) {
                super.onSuccess(jsonObject, log)

                // The response can arrive after the fragment was removed, and the later
                // `getString` and `requireActivity` calls need an attached fragment.
                if (!isAdded) return

                // Views are filled only when `JsonTool.isJsonCode500` reports true for the
                // response; otherwise the screen keeps its layout defaults.
                if (JsonTool.isJsonCode500(jsonObject)) {
                    // A missing "data" object leaves `voucherDetail` null, so `initData` changes
                    // nothing.
                    voucherDetail = jsonObject.optJSONObject("data")?.toString()?.let {
                        Singleton.gson.fromJson(it, VoucherDetail::class.java)
                    }
                    initData()
                }
            }
        })
    }

    private fun setClickListeners() {
        binding?.run {
            Back.setOnClickListener { goBack(it) }
            CreateTime.setOnLongClickListener { copyCreateTimeOnLongClick(it) }
            OrderNo.setOnLongClickListener { copyOrderNoOnLongClick(it) }
            VoucherNo.setOnLongClickListener { copyVoucherNoOnLongClick(it) }
            Detail.setOnClickListener { openVoucherUrl(it) }
        }
    }

    private fun initData() {
        binding?.run {
            voucherDetail?.run {
                if (isAdded) {
                    Image.loadImage(this.image)
                    Name.text = this.name
                    // The validity range comes from the list-level `voucher` passed in arguments,
                    // not from the detail, and is built as "<voucher_valid text> start~end".
                    Date.text = "${getString(R.string.voucher_valid)} ${Singleton.parseDateYMD(voucher.create_time)}~${Singleton.parseDateYMD(voucher.expire_date)}"
                    CreateTime.text = SingletonTool.parseDate(this.create_time)
                    OrderNo.text = this.orderNo
                    VoucherNo.text = this.no
                    Singleton.setTextAutoLink(Content, requireActivity(), this.comment)
                    // The button is shown only when a URL exists, which matches the null check in
                    // `openVoucherUrl`.
                    if (this.voucherUrl != null) {
                        Detail.visibility = View.VISIBLE
                    } else {
                        Detail.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun applyImageStyle() {
        binding?.run {
            Image.setCornersRadius(OlisNumber.getPX(6.0f).toFloat())
            // The border colour is ARGB black with alpha 0x18 (24 of 255), so it is a faint
            // translucent line.
            Image.setBorder(OlisNumber.getPX(1.0f), 0x18000000)
        }
    }

    fun openVoucherUrl(view: View) {
        voucherDetail?.voucherUrl?.let { WebViewTool.goWebView(activity, it) }
    }

    fun goBack(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Each long-click handler returns true from the copy call, which marks the long click as
     * consumed.
     */
    fun copyCreateTimeOnLongClick(view: View): Boolean {
        return copyCreateTime()
    }

    fun copyOrderNoOnLongClick(view: View): Boolean {
        return copyOrderNo()
    }

    fun copyVoucherNoOnLongClick(view: View): Boolean {
        return copyVoucherNo()
    }

    fun copyCreateTime(): Boolean {
        // Copies whatever the view currently shows, so before the detail loads it copies the
        // layout's initial text.
        copyToClipboard(binding?.CreateTime?.text.toString())
        return true
    }

    fun copyOrderNo(): Boolean {
        copyToClipboard(binding?.OrderNo?.text.toString())
        return true
    }

    fun copyVoucherNo(): Boolean {
        copyToClipboard(binding?.VoucherNo?.text.toString())
        return true
    }

    fun copyToClipboard(str: String) {
        val clipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied string is used as both the clip label and the clip text.
        val clipData = ClipData.newPlainText(str, str)
        clipboardManager.setPrimaryClip(clipData)
        // The confirmation toast is shown only when the host is `NewMainActivity`; other hosts get
        // the copy without feedback.
        if (requireActivity() is NewMainActivity) {
            (requireActivity() as NewMainActivity).showToast(getString(R.string.common_copy_success))
        }
    }
}
