/*
 * Shows the user's "my" tab and keeps it in step with the server and with app-wide events. On view
 * creation and on every resume, loadSettings fetches the settings response. It stores user info
 * and report settings in Singleton, then fills the profile, phone, voucher count, reward list and
 * e-invoice views. Click listeners route each row to a fragment opened on the host
 * NewMainActivity, or to a system settings screen. EventBus handlers update the permission alert,
 * notice red dot and pay row; registration runs from onViewCreated to onDestroyView, so handlers
 * only touch a live binding.
 */
package com.seltenia.v2.page

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.gun0912.tedpermission.TedPermissionBase
import com.seltenia.R
import com.seltenia.Tool.RecordTool
import com.seltenia.databinding.PageMainMyBinding
import com.seltenia.room.APIRecordActivity
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.adapter.recyclerAdapter.RewardSettingRecyclerAdapter
import com.seltenia.v2.dialog.PickerDialog
import com.seltenia.v2.event.AuthInitEvent
import com.seltenia.v2.event.CartRedeemSuccessEvent
import com.seltenia.v2.event.CheckAuthEvent
import com.seltenia.v2.event.ClearNoticeRedPointEvent
import com.seltenia.v2.event.CountrySelectedEvent
import com.seltenia.v2.event.EInvoiceBarcodeEvent
import com.seltenia.v2.event.UserHeadImageEvent
import com.seltenia.v2.fragment.Auth
import com.seltenia.v2.fragment.AuthFragment
import com.seltenia.v2.fragment.EditUserInfoFragment
import com.seltenia.v2.fragment.EinvoiceBindFragment
import com.seltenia.v2.fragment.InviteFriendFragment
import com.seltenia.v2.fragment.MissionMainFragment
import com.seltenia.v2.fragment.NoticeFragment
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.fragment.OcoinHistoryFragment
import com.seltenia.v2.fragment.OcoinRedeemSerialFragment
import com.seltenia.v2.fragment.PushSettingFragment
import com.seltenia.v2.fragment.VoucherFragment
import com.seltenia.v2.model.EditData
import com.seltenia.v2.model.InviteFriend
import com.seltenia.v2.model.Report
import com.seltenia.v2.model.RewardSetting
import com.seltenia.v2.model.UserInfo
import com.seltenia.v2.pay.SelteniaPayMainFragment
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.KRecordTool
import com.seltenia.v2.tool.OcoinClickTool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.StatusBarTool
import com.seltenia.v2.tool.mailto

import kotlin.collections.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.image_tool.ImageToolGlide
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.java_tool.Tool.JAVATool
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class MainMyPage : SelteniaFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every view access goes through binding?,
     * so an HTTP callback that arrives after the view is gone changes nothing on screen.
     */
    var binding: PageMainMyBinding? = null
    /**
     * Replaced on each settings load and set back to null when the response has no edit_data;
     * openEditUserInfo does nothing while this is null.
     */
    var editData: EditData? = null
    /**
     * Holds at most one item, because it is cleared and refilled from the single reward_setting
     * object on each load; the same list instance is handed to the adapter.
     */
    val rewardSettings = ArrayList<RewardSetting>()
    /**
     * Empty until a settings load has run; passed to EinvoiceBindFragment and posted as a sticky
     * event.
     */
    var einvoiceBarcode: String = ""

    /**
     * Lazy, so the SDK-dependent list is built on the first isAllPermissionsGranted call and then
     * reused.
     */
    private val permissions: ArrayList<Auth> by lazy { createPermissionList() }
    val phoneNumberUtil = PhoneNumberUtil.getInstance()

    /**
     * Another screen can post this after the user changes permissions, so the alert is re-checked
     * without reloading the page.
     */
    @Subscribe
    fun onEventMainThread(event: CheckAuthEvent) {
        updateAuthAlert()
    }

    /**
     * Asynchronous; it runs from onViewCreated and from resume, so the page is refetched on each
     * resume. The body runs only when the binding exists, the fragment is added and
     * JsonTool.isJsonCode500 accepts the response; otherwise nothing is updated.
     */
    private fun loadSettings() {
        NewAPI.getSetting(activity, object : HttpListenerAdapter() {
            override fun onSuccess(data: JSONObject?, receive: String?) {
                super.onSuccess(data, receive)

                binding?.also {
                    if (isAdded && JsonTool.isJsonCode500(data)) {
                        var jDataObject = data?.optJSONObject("data")

                        // 取得編輯資料
                        val jEditData = jDataObject?.optJSONObject("edit_data")
                        // A missing data or edit_data object sets editData to null, which also
                        // clears any value from an earlier load.
                        editData = if(jDataObject != null && jEditData != null){
                            Singleton.gson.fromJson(jEditData.toString(), EditData::class.java)
                        }else{
                            null
                        }

                        // 取得使用者資料
                        val user = jDataObject?.optJSONObject("user")
                        // Overwrites the shared user for the whole app; when user is missing it
                        // becomes null, and sendReportMail and openEditUserInfo stop working until
                        // a later load succeeds.
                        Singleton.userInfo = if(jDataObject != null && user != null){
                            Singleton.gson.fromJson(user.toString(), UserInfo::class.java)
                        }else{
                            null
                        }
                        // The voucher, reward and barcode updates below are nested in this block,
                        // so with no user they keep their previous values.
                        Singleton.userInfo?.also { userInfo ->
                            if (isAdded) {
                                // Other subscribers get the new head image before this page
                                // updates its own view.
                                EventBus.getDefault().post(UserHeadImageEvent(userInfo.head_image))
                                loadImage(it.Image, userInfo.head_image)
                                it.Name.setText(userInfo.name)

                                // 台灣門號才顯示電子發票綁定
                                if (userInfo.cell != null && userInfo.cell!!.startsWith("+886")) {
                                    it.Einvoice.visibility = View.VISIBLE
                                    it.EinvoiceLine.visibility = View.VISIBLE
                                    val phoneNumber: Phonenumber.PhoneNumber = phoneNumberUtil.parse(userInfo.cell, "TW")
                                    val formattedPhoneNumber = phoneNumberUtil.format(
                                        phoneNumber,
                                        PhoneNumberUtil.PhoneNumberFormat.NATIONAL
                                    )
                                    val displayPhoneNumber = formattedPhoneNumber.replace(" ", "-")
                                    it.Cell.setText(displayPhoneNumber)
                                } else {
                                    it.Einvoice.visibility = View.GONE
                                    it.EinvoiceLine.visibility = View.GONE
                                    try {
                                        // An empty default region means the text must carry its
                                        // own + country code to parse; when parsing fails, the raw
                                        // cell (or an empty string for null) is shown instead.
                                        val phoneNumber: Phonenumber.PhoneNumber = phoneNumberUtil.parse(userInfo.cell, "")
                                        val formattedPhoneNumber = phoneNumberUtil.format(
                                            phoneNumber,
                                            PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                                        )
                                        // e.g. an international form "+1 650-253-0000" is shown as
                                        // "+1-650-253-0000".
                                        val displayPhoneNumber = formattedPhoneNumber.replace(" ", "-")
                                        it.Cell.setText(displayPhoneNumber)
                                    } catch (e: NumberParseException) {
                                        it.Cell.setText(userInfo.cell.orEmpty())
                                    }
                                }
                            }

                            // 取得優惠券狀態
                            val voucherCountString = jDataObject?.optString("voucher_c")
                            if (isAdded) {
                                it.VoucherCount.setText(getString(R.string.my_unused_items, voucherCountString))
                                // Only the exact string "0" hides the alert and count; an empty or
                                // missing count still shows both.
                                it.VoucherAlert.visibility = if ("0" == voucherCountString) View.GONE else View.VISIBLE
                                it.VoucherCount.visibility = if ("0" == voucherCountString) View.GONE else View.VISIBLE
                            }

                            // 取得獎勵設定
                            rewardSettings.clear()
                            // The server sends one object here, not an array, which is why the
                            // list never holds more than one entry.
                            var rewardSetting = jDataObject?.optJSONObject("reward_setting")
                            rewardSetting?.let {
                                rewardSettings.add(Singleton.gson.fromJson(it.toString(), RewardSetting::class.java))
                            }

                            if (isAdded) {
                                // A new adapter is built on every load, so the list shows the
                                // reward setting from the latest response.
                                it.RewardSettingRecyclerView.adapter = RewardSettingRecyclerAdapter(requireActivity(), rewardSettings)
                                einvoiceBarcode = jDataObject?.optString("einvoice_barcode").orEmpty()

                                // Sticky, so a subscriber that registers later still receives the
                                // latest barcode, including an empty one.
                                EventBus.getDefault().postSticky(EInvoiceBarcodeEvent(einvoiceBarcode))
                                if (JAVATool.isStringEmpty(einvoiceBarcode)) {
                                    it.EeinvoiceText.visibility = View.GONE
                                } else {
                                    it.EeinvoiceText.visibility = View.VISIBLE
                                    it.EeinvoiceText.setText(getString(R.string.my_e_invoice_bind, einvoiceBarcode))
                                }
                            }
                        }

                        // 取得問題回報設定
                        val jReportObject = jDataObject?.optJSONObject("report")
                        // Parsed whether or not a user was present; a missing report object sets
                        // Singleton.report to null, which turns sendReportMail into a no-op.
                        Singleton.report = jReportObject?.let{ Singleton.gson.fromJson(it.toString(), Report::class.java) }
                    }
                }
            }
        })
    }

    /**
     * Called once from onViewCreated after the binding exists; ProfileLayout and EditUserInfo both
     * lead to the same editing screen.
     */
    private fun bindClickListeners() {
        binding?.also {
            it.ProfileLayout.setOnClickListener { openEditUserInfo() }
            it.Notice.setOnClickListener { notice() }
            it.SelteniaPay.setOnClickListener { openSelteniaPay() }
            it.LikeList.setOnClickListener { openStoreList() }
            it.Voucher.setOnClickListener { openVoucher() }
            it.Mission.setOnClickListener { openMission() }
            it.OcoinRedeemSerial.setOnClickListener { openOcoinRedeemSerial() }
            it.InviteFriend.setOnClickListener { openInviteFriend() }
            it.OcoinHistory.setOnClickListener { openOcoinHistory() }
            it.ChangeLanguage.setOnClickListener {
                // On API 33 and above this opens the per-app language page for this package; older
                // versions open the system-wide locale settings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    startActivity(Intent(Settings.ACTION_APP_LOCALE_SETTINGS, Uri.parse("package:${requireActivity().packageName}")))
                } else {
                    startActivity(Intent(Settings.ACTION_LOCALE_SETTINGS))
                }
            }
            it.EditUserInfo.setOnClickListener { openEditUserInfo() }
            it.Einvoice.setOnClickListener { openEinvoiceBind() }
            it.PushSetting.setOnClickListener { openPushSetting() }
            it.Auth.setOnClickListener { openAuthFragment() }
            it.Report.setOnClickListener { sendReportMail() }
        }
    }

    /**
     * Being sticky, the last posted AuthInitEvent is delivered as soon as onViewCreated registers,
     * so name and image appear before loadSettings returns. A positive notice_c plays frames 1 to
     * 200 and shows the red dot; this handler never hides it, which is left to
     * ClearNoticeRedPointEvent.
     */
    @Subscribe(sticky = true)
    fun onEventMainThread(event: AuthInitEvent) {
        binding?.also {
            loadImage(it.Image, event.ocoinUser.head_image)
            it.Name.setText(event.ocoinUser.name)
            if (event.ocoinUser.notice_c.toInt() > 0) {
                it.NoticeIcon.setMinAndMaxFrame(1, 200)
                it.NoticeIcon.playAnimation()
                it.RedPoint.visibility = View.VISIBLE
            }
        }
    }

    @Subscribe
    fun onEventMainThread(event: ClearNoticeRedPointEvent) {
        binding?.also {
            if (isAdded) {
                it.NoticeIcon.pauseAnimation()
                // Pausing alone would leave the icon on its current frame; resetting to frame 0
                // shows the idle state.
                it.NoticeIcon.frame = 0
                it.RedPoint.visibility = View.GONE
            }
        }
    }

    @Subscribe
    fun onEventMainThread(event: CartRedeemSuccessEvent) {
        // Only state 1 opens the voucher list; any other state is ignored.
        if (event.state == 1) {
            openVoucher()
        }
    }

    @Subscribe
    fun onEventMainThread(event: CountrySelectedEvent) {
        updateSelteniaPayVisibility()
    }

    /**
     * Notifications are added only on API 33 and above, and write storage only below API 30;
     * camera and fine location are always added. For example, API 33 yields three entries, API 31
     * two, and API 29 three.
     */
    private fun createPermissionList() : ArrayList<Auth>{
        return ArrayList<Auth>().also{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.add(Auth(Manifest.permission.POST_NOTIFICATIONS))
            }
            it.add(Auth(Manifest.permission.CAMERA))
            it.add(Auth(Manifest.permission.ACCESS_FINE_LOCATION))
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                it.add(Auth(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            }
        }
    }

    /**
     * Needs both the report settings and the user from a settings load, and report type "mail". It
     * logs a GA event tagged "my", then calls mailto with report.value, a fixed subject and a body
     * prefilled with the user's cell.
     */
    private fun sendReportMail(){
        if(Singleton.report != null && Singleton.userInfo != null){
            if ("mail" == Singleton.report?.type) {
                val bundle = Bundle()
                bundle.putString("report_issue_location", "my")
                GATool.sendEventG4("report_issue", bundle)

                mailto(
                    requireActivity(),
                    Singleton.report?.value,
                    "Report an Issue",
                    "Phone Number：${Singleton.userInfo?.cell}\nBrand："
                )
            }
        }
    }

    fun openAuthFragment() {
        (activity as? NewMainActivity)?.addFragmentScaleBottom(AuthFragment.newInstance())
    }

    /**
     * The alert is shown as soon as any listed permission is missing.
     */
    fun updateAuthAlert() {
        if (isAdded) {
            binding?.also {
                if (isAllPermissionsGranted()) {
                    it.AuthAlert.visibility = View.GONE
                } else {
                    it.AuthAlert.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Both the user and editData must be loaded; before the first successful settings load, taps
     * on either profile entry do nothing.
     */
    fun openEditUserInfo() {
        Singleton.userInfo?.also {
            editData?.also {
                (requireActivity() as NewMainActivity).addFragmentScaleBottom(EditUserInfoFragment.newInstance(Singleton.userInfo, editData))
            }
        }
    }

    fun openEinvoiceBind() {
        (activity as? NewMainActivity)?.addFragmentScaleBottom(EinvoiceBindFragment.newInstance(einvoiceBarcode))
    }

    /**
     * Row and divider always share one visibility, decided by Singleton.isShowPay.
     */
    fun updateSelteniaPayVisibility(){
        binding?.also{
            val visibility = if(Singleton.isShowPay(requireActivity())) View.VISIBLE else View.GONE
            it.SelteniaPay.visibility = visibility
            it.SelteniaPayLine.visibility = visibility
        }
    }

    /**
     * Invite data is fetched on each tap; the fragment opens only if the response passes the check
     * and carries a data object.
     */
    fun openInviteFriend() {
        NewAPI.getInvite(activity, object : HttpListenerAdapter() {
            override fun onSuccess(jsonObject: JSONObject?, receive: String?) {
                super.onSuccess(jsonObject, receive)

                if (isAdded && JsonTool.isJsonCode500(jsonObject)) {
                    val jData = jsonObject?.optJSONObject("data")
                    val inviteFriend = jData?.let {
                        Singleton.gson.fromJson(it.toString(), InviteFriend::class.java)
                    }

                    inviteFriend?.also {
                        (activity as? NewMainActivity)?.addFragmentScaleBottom(InviteFriendFragment.newInstance(inviteFriend))
                    }
                }
            }
        })
    }

    /**
     * Returns false at the first permission TedPermissionBase reports as not granted; an empty
     * list would return true.
     */
    fun isAllPermissionsGranted(): Boolean {
        permissions.forEach {
            if (!TedPermissionBase.isGranted(activity, it.permission)) {
                return false
            }
        }
        return true
    }

    /**
     * The favorite label is put after "keyword=#" in the param string, and the STORE_LIST route
     * receives that JSON.
     */
    fun openStoreList() {
        OcoinClickTool.onClick(
            activity,
            JSONObject("{\"param\": \"keyword=#" + getString(R.string.my_favorite) + "\"}"),
            "STORE_LIST"
        )
    }

    fun openMission() {
        (activity as NewMainActivity).addFragmentSlidingWithoutCheckTag(MissionMainFragment.newInstance())
    }

    fun openSelteniaPay() {
        (requireActivity() as? NewMainActivity)?.addFragmentScaleBottom(SelteniaPayMainFragment.newInstance())
    }

    fun openOcoinHistory() {
        (activity as? NewMainActivity)?.addFragmentScaleBottom(OcoinHistoryFragment.newInstance())
    }

    fun openOcoinRedeemSerial() {
        (activity as? NewMainActivity)?.addFragmentScaleBottom(OcoinRedeemSerialFragment.newInstance())
    }

    fun openVoucher() {
        (activity as? NewMainActivity)?.addFragmentSliding(VoucherFragment.newInstance())
    }

    fun notice() {
        (activity as? NewMainActivity)?.addFragmentSliding(NoticeFragment.newInstance())
    }

    fun openPushSetting() {
        (activity as? NewMainActivity)?.addFragmentScaleBottom(PushSettingFragment.newInstance())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PageMainMyBinding.inflate(inflater, container, false)

        return binding?.root
    }

    /**
     * Unregistering before clearing the binding pairs with the registration in onViewCreated, so
     * no event handler runs against a recreated view.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OlisNumber.initViewGroupFromXML(view)
        // Registered before loadSettings so the sticky AuthInitEvent fills name and image first.
        EventBus.getDefault().register(this)

        binding?.also {
            // The layout manager is set here because the adapter is only assigned later in the
            // settings callback.
            it.RewardSettingRecyclerView?.layoutManager = OlisLayoutManager(activity)
        }

        loadSettings()
        updateAuthAlert()
        updateSelteniaPayVisibility()
        bindClickListeners()

        // The tool panel is shown only when KRecordTool.getRD returns true; a long press opens the
        // overlay permission screen and a tap opens APIRecordActivity.
        if (KRecordTool.getRD(requireActivity())) {
            binding?.also {
                it.RDToolLayout.visibility = View.VISIBLE
                it.RDTool.setOnLongClickListener {
                    startActivity(
                        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${requireActivity().packageName}"))
                    )
                    true
                }
                it.RDTool.setOnClickListener {
                    startActivity(Intent(requireActivity(), APIRecordActivity::class.java))
                }
                it.APIText.setText(RecordTool.getAPIEnv(requireContext()))
                it.APIMode.setOnClickListener { showApiEnvPicker() }

                // Clears the Glide cache, then finishes and restarts NewMainActivity so every
                // image is loaded again.
                it.ImageClean.setOnClickListener {
                    val activity = requireActivity()
                    ImageToolGlide.clearAllGlideCache(activity)
                    Toast.makeText(activity, "快取掐掐～", Toast.LENGTH_SHORT).show()

                    val intent = Intent(activity, NewMainActivity::class.java)
                    activity.finish()
                    activity.startActivity(intent)
                }
            }
        }
    }

    /**
     * The picker preselects the stored environment's index, which is -1 if the stored value is not
     * in the list. Choosing a different environment clears and sets it, then restarts
     * NewMainActivity; picking the same one does nothing.
     */
    fun showApiEnvPicker() {
        val envList = arrayOf("dev", "uat", "prod")
        val oldEnv = RecordTool.getAPIEnv(requireContext())
        PickerDialog.showInstance(requireActivity(), envList, envList.indexOf(oldEnv)) {
            val newEnv = envList.get(it)
            if (newEnv != oldEnv) {
                val activity = requireActivity()
                RecordTool.clearAndSetAPIEnv(activity, newEnv)
                val intent = Intent(requireActivity(), NewMainActivity::class.java)
                activity.finish()
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Each resume resets the status bar style and reloads the settings, so changes made on other
     * screens show up here.
     */
    override fun resume() {
        super.resume()
        if (isAdded) {
            StatusBarTool.setStatusBarLight(activity)
            loadSettings()
        }
    }
}
