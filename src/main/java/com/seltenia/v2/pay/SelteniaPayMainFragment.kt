/*
 * Drives the pay home screen: it shows a bound or unbound layout, banner ads and optional link
 * rows, and sends taps to other screens and tools. The first layout is a guess from the stored Pi
 * member id, and the checkBinding reply replaces it. Every network callback checks isAdded, and
 * every view helper reads binding through a local that returns when it is null. A reply that
 * arrives after the view is gone therefore changes nothing. The EventBus registration in
 * onViewCreated is paired with the unregister in onDestroyView, so each view lifetime subscribes
 * exactly once.
 */
package com.seltenia.v2.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltenia.R
import com.seltenia.databinding.FragmentSelteniaPayMainBinding
import com.seltenia.v2.KAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.dialog.SelteniaAlertDialog
import com.seltenia.v2.event.PayBindRefreshEvent
import com.seltenia.v2.fragment.RewardSettingFragment
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.page.ScannerFragment
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.PiTool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.ViewPager2AutoScroller
import com.seltenia.v2.tool.WebViewTool
import com.seltenia.v2.tool.enableAutoScroll
import com.seltenia.v2.tool.getRecordString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

/**
 * Seltenia Pay home, opened from My → Seltenia Pay, OCT:PAGE_SELTENIA_PAY, the brand
 * page's pay button and the end of registration (NextType.PAYMAIN).
 *
 * - Binding state: `reward/checkBinding` (KAPI.piCheckBinding). Bound: OpenBarcode (Pi payment
 *   barcode, PiTool.openBarcode), Scanner (scanner overlay, which pays `pi_pay` codes), E.SUN
 *   (PiTool.bindEsunPiCardWithUserID) and UnBind (`reward/unbindRewardAccount`) are shown. Not
 *   bound: GoBind opens the pay intro, then registration (NextType.NULL, so it comes back here).
 *   PayBindRefreshEvent (posted after binding and unbinding) checks again.
 * - Banners: `user/ad` (KAPI.getSelteniaPayAd): `data` is an array of SelteniaPayAd
 *   {title, image, url}, or an object holding it in `ads`. Shown in ADViewPager with
 *   SelteniaPayADAdapter, auto-scrolling.
 * - Rows: SelteniaPayHistory → PayHistoryFragment, RewardSetting → reward settings opened on the
 *   Pi pay programme (PCOIN), WhatsSelteniaPay → the intro carousel (close-only). FAQ,
 *   Cooperation, BankPromotion and More open web pages whose addresses the `user/ad` object may
 *   carry (`faq_url`, `cooperation_url`, `bank_promotion_url`, `more_url`); a row without one stays
 *   hidden.
 */
class SelteniaPayMainFragment : SelteniaFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): SelteniaPayMainFragment = SelteniaPayMainFragment()

        /** The Pi pay programme's id in the reward settings list (see RewardSettingDetailFragment). */
        private const val PI_REWARD_ID = "PCOIN"
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Late callbacks find null here and skip
     * their view work.
     */
    private var binding: FragmentSelteniaPayMainBinding? = null

    /**
     * This same list instance is handed to SelteniaPayADAdapter in initLayout. loadAds clears and
     * refills it in place, so replacing it with a new list would leave the adapter showing the old
     * one.
     */
    private val ads = ArrayList<SelteniaPayAd>()
    /**
     * Created at most once, and only when more than one ad is loaded. It is destroyed and reset in
     * onDestroyView, so a recreated view starts without one.
     */
    private var adScroller: ViewPager2AutoScroller? = null

    /**
     * These four stay null until an ads reply carries them, and a null value keeps its row hidden.
     * They live on the fragment, not the view, so a recreated view shows the rows from the last
     * reply at once.
     */
    private var faqUrl: String? = null
    private var cooperationUrl: String? = null
    private var bankPromotionUrl: String? = null
    private var moreUrl: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSelteniaPayMainBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OlisNumber.initViewGroupFromXML(view)

        initLayout()
        bindClickListeners()
        // Registered after the views exist, because PayBindRefreshEvent handling ends in
        // showBindState.
        EventBus.getDefault().register(this)

        // A stored Pi member id means the account was bound on this device; the server's answer
        // follows.
        showBindState(requireActivity().getRecordString("pid").isNotEmpty())
        // Both requests start together and their replies may arrive in either order, because they
        // touch different views.
        checkBinding()
        loadAds()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        adScroller?.destroy()
        adScroller = null
        binding = null
        super.onDestroyView()
    }

    private fun initLayout() {
        val binding = binding ?: return
        val radius = OlisNumber.getPX(16f).toFloat()
        binding.OpenBarcode.radius = radius
        binding.Scanner.radius = radius
        binding.GoBind.radius = radius

        // Stays hidden until showAds finds at least one ad.
        binding.ADViewPager.visibility = View.GONE
        binding.ADViewPager.offscreenPageLimit = 1
        binding.ADViewPager.adapter = SelteniaPayADAdapter(requireActivity(), ads)

        // Sets the four link rows from the current URL fields: all hidden on a first view,
        // restored on a recreated one.
        showLinks()
    }

    private fun bindClickListeners() {
        val binding = binding ?: return
        binding.Close.setOnClickListener { close() }
        binding.OpenBarcode.setOnClickListener { openBarcode() }
        binding.Scanner.setOnClickListener { openScanner() }
        binding.GoBind.setOnClickListener { goBind() }
        binding.UnBind.setOnClickListener { unBind() }
        binding.SelteniaPayHistory.setOnClickListener { openHistory() }
        binding.RewardSetting.setOnClickListener { openRewardSetting() }
        binding.WhatsSelteniaPay.setOnClickListener { openIntro() }
        binding.Esun.setOnClickListener { bindEsun() }
        binding.FAQ.setOnClickListener { WebViewTool.goWebView(activity, faqUrl) }
        binding.Cooperation.setOnClickListener { WebViewTool.goWebView(activity, cooperationUrl) }
        binding.BankPromotion.setOnClickListener { WebViewTool.goWebView(activity, bankPromotionUrl) }
        binding.More.setOnClickListener { WebViewTool.goWebView(activity, moreUrl) }
    }

    private fun showBindState(isBinding: Boolean) {
        val binding = binding ?: return
        // Each view takes one of two values, so the bound and unbound controls are never visible
        // together.
        val bound = if (isBinding) View.VISIBLE else View.GONE
        val unbound = if (isBinding) View.GONE else View.VISIBLE
        binding.OpenBarcode.visibility = bound
        binding.Scanner.visibility = bound
        binding.UnBind.visibility = bound
        binding.Esun.visibility = bound
        binding.EsunLine.visibility = bound
        binding.GoBind.visibility = unbound
        binding.SubTitle2.setText(
            if (isBinding) R.string.pay_main_subTitle2_Go_Hint else R.string.pay_main_subTitle2_Bind_Hint
        )
    }

    private fun checkBinding() {
        KAPI.piCheckBinding(activity, object : HttpListenerAdapter() {
            override fun onSuccess(jsonObject: JSONObject?, log: String?) {
                super.onSuccess(jsonObject, log)
                if (!isAdded) return
                // The reply is used only if JsonTool.isJsonCode500 accepts it. Otherwise the
                // stored-id guess stays on screen.
                if (!JsonTool.isJsonCode500(jsonObject)) return
                val data = jsonObject?.optJSONObject("data") ?: return
                // A missing or non-boolean isBinding counts as not bound.
                showBindState(data.optBoolean("isBinding", false))
            }
        })
    }

    private fun loadAds() {
        val activity = activity ?: return
        KAPI.getSelteniaPayAd(activity, object : HttpListenerAdapter() {
            override fun onSuccess(jsonObject: JSONObject?, log: String?) {
                super.onSuccess(jsonObject, log)
                if (!isAdded) return
                if (!JsonTool.isJsonCode500(jsonObject)) return
                // opt returns either type here, and the when below handles both shapes of data.
                val data = jsonObject?.opt("data")
                val adsJson: JSONArray? = when (data) {
                    is JSONArray -> data
                    is JSONObject -> data.optJSONArray("ads")
                    else -> null
                }
                (data as? JSONObject)?.let {
                    // The link fields change only when data is an object. An array reply leaves
                    // the earlier URLs and row visibility as they were.
                    faqUrl = link(it, "faq_url")
                    cooperationUrl = link(it, "cooperation_url")
                    bankPromotionUrl = link(it, "bank_promotion_url")
                    moreUrl = link(it, "more_url")
                    showLinks()
                }

                // Cleared only after the reply passes the checks above, so a rejected reply keeps
                // the banners already shown.
                ads.clear()
                if (adsJson != null) {
                    for (i in 0 until adsJson.length()) {
                        // Entries that are not objects are skipped; for example, [ {..}, "x", {..}
                        // ] gives two ads.
                        adsJson.optJSONObject(i)?.let {
                            ads.add(Singleton.gson.fromJson(it.toString(), SelteniaPayAd::class.java))
                        }
                    }
                }
                // Runs even when the list ends up empty, which hides the pager again.
                showAds()
            }
        })
    }

    /**
     * The isNull check comes first because org.json's optString turns a JSON null into the text
     * "null". That text is not blank and would show the row. Blank strings also give null, so
     * "faq_url": "  " keeps FAQ hidden.
     */
    private fun link(json: JSONObject, key: String): String? =
        if (json.isNull(key)) null else json.optString(key).takeIf { it.isNotBlank() }

    private fun showLinks() {
        val binding = binding ?: return
        binding.FAQ.visibility = if (faqUrl != null) View.VISIBLE else View.GONE
        binding.Cooperation.visibility = if (cooperationUrl != null) View.VISIBLE else View.GONE
        binding.BankPromotion.visibility = if (bankPromotionUrl != null) View.VISIBLE else View.GONE
        // The divider line follows the bank promotion row, not a separate field.
        binding.BankPromotionLine.visibility = if (bankPromotionUrl != null) View.VISIBLE else View.GONE
        binding.More.visibility = if (moreUrl != null) View.VISIBLE else View.GONE
    }

    private fun showAds() {
        val binding = binding ?: return
        // The adapter's list was refilled in place, so a full change notice is needed for the
        // pager to rebind its pages.
        binding.ADViewPager.adapter?.notifyDataSetChanged()
        binding.ADViewPager.visibility = if (ads.isEmpty()) View.GONE else View.VISIBLE
        // The adScroller check means reloads never attach a second scroller. Tying it to
        // viewLifecycleOwner links it to this view's lifetime.
        if (ads.size > 1 && adScroller == null) {
            adScroller = binding.ADViewPager.enableAutoScroll(viewLifecycleOwner)
        }
    }

    private fun close() {
        // Goes through the back dispatcher, so any back callback the activity registered runs,
        // just as for the system back key.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun openBarcode() {
        val activity = activity ?: return
        PiTool.openBarcode(activity)
    }

    private fun openScanner() {
        val activity = activity ?: return
        ScannerFragment.addInstance(activity)
    }

    private fun goBind() {
        // The analytics event is sent even when the activity is not a NewMainActivity and nothing
        // opens.
        GATool.sendEventG4("click_ocardpay_start_to_use")
        (activity as? NewMainActivity)?.addFragmentScaleBottom(
            PayIntroFragment.newInstance(PayRegisterFragment.NextType.NULL)
        )
    }

    private fun openIntro() {
        (activity as? NewMainActivity)?.addFragmentScaleBottom(
            PayIntroFragment.newInstance(PayRegisterFragment.NextType.INTRO)
        )
    }

    /**
     * Like goBind, openIntro and openRewardSetting, this opens nothing unless the host is a
     * NewMainActivity.
     */
    private fun openHistory() {
        (activity as? NewMainActivity)?.addFragmentSliding(PayHistoryFragment.newInstance())
    }

    private fun openRewardSetting() {
        (activity as? NewMainActivity)?.addFragmentScaleBottom(
            RewardSettingFragment.newInstance("-1", PI_REWARD_ID)
        )
    }

    private fun bindEsun() {
        PiTool.bindEsunPiCardWithUserID(activity)
    }

    /**
     * UnBind: after confirmation, `reward/unbindRewardAccount`. KAPI clears the stored Pi member id
     * and posts PayBindRefreshEvent, SetRewardEvent and SelteniaPayInitStatueEvent on success; the
     * server's message is shown.
     */
    private fun unBind() {
        val activity = activity ?: return
        SelteniaAlertDialog.showInstance(activity, "Unlink Seltenia Pay from your account?", {
            // The confirm action can run after the fragment has left, so it checks isAdded before
            // requireActivity.
            if (isAdded) {
                KAPI.piUnbindRewardAccount(requireActivity(), object : HttpListenerAdapter() {
                    override fun onSuccess(jsonObject: JSONObject?, log: String?) {
                        super.onSuccess(jsonObject, log)
                        if (!isAdded) return
                        // On an accepted reply the bound controls are hidden right away. The
                        // PayBindRefreshEvent that KAPI posts then triggers a server re-check
                        // through onEventMainThread.
                        if (JsonTool.isJsonCode500(jsonObject)) {
                            showBindState(false)
                            // The message dialog's action does nothing; it only reports the
                            // server's msg, which may be empty.
                            SelteniaAlertDialog.showInstance(requireActivity(), jsonObject?.optString("msg"), {}, false)
                        }
                    }
                })
            }
        }, true)
    }

    @Subscribe
    fun onEventMainThread(event: PayBindRefreshEvent) {
        // Events that come after the fragment is detached send no request.
        if (!isAdded) return
        checkBinding()
    }
}
