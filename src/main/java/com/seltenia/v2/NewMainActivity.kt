/*
 * Hosts the app's screens as fragments stacked in the NewContent container, and sends launcher
 * starts, shortcut taps, deep links and push payloads to the matching fragment. onCreate starts
 * services, the notice banner and shortcuts, then routeStartScreen picks a first fragment from the
 * stored stage. In the card stage the launch intent is replayed through onNewIntent once
 * MainFragment or PushLoadingFragment is in place. Back presses, back-stack changes and EventBus
 * events drive navigation. Queued in-app notices slide in from the top on two Rebound springs, and
 * noticeReady decides whether the next one may follow. The landing overlay stays up until
 * hideLanding fades it out.
 */
package com.seltenia.v2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.facebook.AccessToken
import com.facebook.AccessTokenTracker
import com.facebook.CallbackManager
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.facebook.rebound.SpringUtil
import com.google.android.gms.ads.MobileAds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.seltenia.R
import com.seltenia.Tool.RecordTool
import com.seltenia.Tool.SingletonTool
import com.seltenia.databinding.NewActivityMainBinding
import com.seltenia.fragment.brand.BrandFragment
import com.seltenia.fragment.brand.detail.BrandNewsDetailFragment
import com.seltenia.v2.dialog.BlockDialog
import com.seltenia.v2.dialog.SelteniaAlertDialog
import com.seltenia.v2.event.ActivityResumeEvent
import com.seltenia.v2.event.CartRedeemSuccessEvent
import com.seltenia.v2.event.DeepLinkGoTabEvent
import com.seltenia.v2.event.GoBrandFragmentEvent
import com.seltenia.v2.event.JsonCode306Event
import com.seltenia.v2.event.SelteniaPayShowPayEvent
import com.seltenia.v2.fragment.AuthFragment
import com.seltenia.v2.fragment.CartMultiFragment
import com.seltenia.v2.fragment.MainFragment
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.fragment.PushLoadingFragment
import com.seltenia.v2.fragment.VoucherFragment
import com.seltenia.v2.login.IntroFragment
import com.seltenia.v2.login.LoginUserInfoFragment
import com.seltenia.v2.login.ThirdLoginFragment
import com.seltenia.v2.model.Notice
import com.seltenia.v2.model.Seltenia
import com.seltenia.v2.page.ScannerFragment
import com.seltenia.v2.pay.PayHistoryFragment
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.KRecordTool
import com.seltenia.v2.tool.OcoinClickTool
import com.seltenia.v2.tool.PiTool
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.StageTool
import com.seltenia.v2.tool.WebViewTool
import com.seltenia.v2.tool.initCountryList
import com.seltenia.v2.tool.weakRef

import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject

import tw.com.ixvovia.android_http_tool.HttpTool
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.image_tool.setBorder
import tw.com.ixvovia.image_tool.setCornersRadius
import tw.com.ixvovia.java_tool.Tool.ActivityTool
import tw.com.ixvovia.java_tool.Tool.FragmentTool
import tw.com.ixvovia.java_tool.Tool.KeyboardTool
import tw.com.ixvovia.jjlog.JJLog
import tw.com.ixvovia.olis_number.OlisNumber

class NewMainActivity : AppCompatActivity() {

	/**
	 * Set in onCreate before any other setup step, so each method below that touches views assumes
	 * onCreate has already run.
	 */
	lateinit var binding: NewActivityMainBinding
	/**
	 * Written only by accessTokenTracker, so it stays null until the SDK reports a token change
	 * after tracking starts.
	 */
	var currentAccessToken: AccessToken? = null
	private var currentNotice: Notice? = null
	/**
	 * Points at the text view of the most recent toast; toastSpring moves this view, and each
	 * showToast call replaces it.
	 */
	private var toastText: TextView? = null

	/**
	 * Built on first use, in onPause when pay is shown; its action string is matched in
	 * onNewIntent. Rank 2 puts it after the member (0) and scan (1) shortcuts.
	 */
	private val omniShortcut: ShortcutInfoCompat by lazy {
		ShortcutInfoCompat.Builder(this, "shortcut_omni")
				.setRank(2)
				.setShortLabel(getString(R.string.wallet_bar_member))
				.setLongLabel(getString(R.string.wallet_bar_member))
				.setIcon(IconCompat.createWithResource(this, R.drawable.shortcut_omin_member))
				.setIntent(Intent(this, NewMainActivity::class.java).setAction("android.intent.action.shortcut_omni"))
				.build()
	}
	/**
	 * Rank 3 puts it last; its action posts tab 2 plus a show-pay event in onNewIntent.
	 */
	private val payShortcut: ShortcutInfoCompat by lazy {
		ShortcutInfoCompat.Builder(this, "shortcut_pay")
				.setRank(3)
				.setShortLabel(getString(R.string.scanner_go_pay))
				.setLongLabel(getString(R.string.scanner_go_pay))
				.setIcon(IconCompat.createWithResource(this, R.drawable.shortcut_pay))
				.setIntent(Intent(this, NewMainActivity::class.java).setAction("android.intent.action.shortcut_pay"))
				.build()
	}

	// region Login
	val callbackManager by lazy { CallbackManager.Factory.create() }

	/**
	 * Lazy, so the tracker is created in startAccessTokenTracking during initServices and stopped
	 * in releaseListeners.
	 */
	private val accessTokenTracker by lazy {
		object : AccessTokenTracker() {
			override fun onCurrentAccessTokenChanged(
					oldAccessToken: AccessToken?,
					newAccessToken: AccessToken?
			) {
				currentAccessToken = newAccessToken
			}
		}
	}
	// endregion

	// region Monitor
	private val backStackListener = FragmentManager.OnBackStackChangedListener { onBackStackChanged() }
	// endregion

	@Subscribe
	fun onEventMainThread(event: GoBrandFragmentEvent) {
		// Only bidx is filled in; the 0 passed to newInstance is the same value used for
		// vip_accept and point pushes in onNewIntent.
		val seltenia = Seltenia()
		seltenia.bidx = event.bidx
		val f = BrandFragment.newInstance(seltenia, 0)
		addFragmentSliding(f)
	}

	@Subscribe
	fun onEventMainThread(event: JsonCode306Event) {
		// Confirming the dialog clears the whole back stack and routes again from whatever stage
		// is stored at that moment.
		SelteniaAlertDialog.showInstance(this, getString(R.string.common_logout_hint), { logoutAndRestart() }, false)
	}

	/**
	 * The top fragment can veto the back press through canBack. With more than one entry the top
	 * one is popped; with one or none the activity finishes instead of leaving the container
	 * empty. Example: stack [Main, Brand] pops Brand, stack [Main] calls finish.
	 */
	private fun handleBack() {
		val topFragment = FragmentTool.getLastFragmentFromBackEntry(
			supportFragmentManager
		)
		if (topFragment != null && topFragment is SelteniaFragment && !topFragment.canBack()) {
			return
		}

		if (supportFragmentManager.backStackEntryCount > 1) {
			// Clears the manager's state-saved flag first, so the immediate pop is still attempted
			// after the state may have been saved.
			forceNoteStateNotSaved()
			supportFragmentManager.popBackStackImmediate()
		} else {
			finish()
		}
	}

	/**
	 * Runs on each push or pop. It hides the keyboard, calls resume on the new top fragment when
	 * it is a SelteniaFragment, and restarts the notice queue when MainFragment is on top again
	 * and notices were paused.
	 */
	private fun onBackStackChanged() {
		KeyboardTool.hideKeyboard(this)

		val topFragment = FragmentTool.getLastFragmentFromBackEntry(
			supportFragmentManager
		)

		(topFragment as? SelteniaFragment)?.resume()

		if (topFragment is MainFragment && !noticeReady) {
			restartNotice()
		}
	}

	private fun logoutAndRestart() {
		popAllFragments()
		routeStartScreen()
	}

	/**
	 * The fade lasts 1000 ms. The update listener fires on each frame, so the AtomicBoolean lets
	 * the listener run only once, when the fraction first passes 0.7. If the overlay is not fully
	 * opaque (already hidden or mid-fade), no new fade starts and the listener runs right away.
	 */
	fun hideLanding(listener: API.OnToDoListener? = null) {
		val isFire = AtomicBoolean(true)
		val vLanding = binding.Landing
		if (vLanding.alpha == 1f) {
			vLanding.animate()
				.alpha(0f)
				.setDuration(1000)
				.setUpdateListener { animation ->
					if (animation.animatedFraction > 0.7f && isFire.compareAndSet(
							true,
							false
						)
					) {
						listener?.onToDo()
					}
				}
				.setListener(object : AnimatorListenerAdapter() {
					override fun onAnimationEnd(animation: Animator) {
						super.onAnimationEnd(animation)
						// GONE takes the faded overlay out of layout and touch handling.
						vLanding.visibility = View.GONE
					}
				})
				.start()
		} else {
			listener?.onToDo()
		}
	}

	/**
	 * A null name with POP_BACK_STACK_INCLUSIVE pops every entry. An IllegalStateException is only
	 * printed, so the caller goes on to add its next fragment.
	 */
	private fun popAllFragments() {
		try {
			if (supportFragmentManager.backStackEntryCount > 0) {
				forceNoteStateNotSaved()
				supportFragmentManager.popBackStackImmediate(
					null as String?,
					FragmentManager.POP_BACK_STACK_INCLUSIVE
				)
			}
		} catch (e: IllegalStateException) {
			e.printStackTrace()
		}
	}

	// Calls FragmentManager's noteStateNotSaved through reflection before the back stack is changed
	private fun forceNoteStateNotSaved() {
		try {
			val method = FragmentManager::class.java.getDeclaredMethod("noteStateNotSaved")
			method.isAccessible = true
			method.invoke(supportFragmentManager)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * Order matters: the binding must exist before the notice views are set up, and initServices
	 * installs the HTTP listener and back-stack listener before routeStartScreen starts the first
	 * requests and fragments.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Reset on each create, so the flag is true only for a plain ACTION_MAIN start that
		// carries the launcher category.
		Singleton.isFromLauncher.set(false)
		if (intent.action == Intent.ACTION_MAIN) {
			val categories = intent.categories
			if (categories != null && categories.contains(Intent.CATEGORY_LAUNCHER)) {
				Singleton.isFromLauncher.set(true)
			}
		}
		binding = NewActivityMainBinding.inflate(layoutInflater)
		// Only the bottom system-bar inset becomes padding, because setBehindStatusBar lets
		// content draw under the status bar. Returning CONSUMED keeps the insets from reaching
		// child views.
		ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
			val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
			v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemBars.bottom)
			WindowInsetsCompat.CONSUMED
		}
		setContentView(binding.root)

		initServices()
		setupNoticeClick()
		OlisNumber.initViewGroupFromXML(binding.root)
		setupNoticeView()
		ActivityTool.setBehindStatusBar(this)
		routeStartScreen()
		setupShortcuts()

		// Bound to this activity's lifecycle and enabled from the start, so system back goes
		// through handleBack and its canBack veto.
		onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				handleBack()
			}
		})
		// Registered last and unregistered only in onDestroy, so the subscribers above also
		// receive events while the activity is paused.
		EventBus.getDefault().register(this)
	}

	/**
	 * Also called directly from routeStartScreen with the launch intent. It acts only in the card
	 * stage and checks three sources in order: a shortcut action, then a data URI, then a push
	 * "data" extra. Each handled case returns after hiding the landing overlay.
	 */
	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		if (StageTool.getStage(this) == StageTool.CardStage) {
			if (intent.action != null) {
				when (intent.action) {
					"android.intent.action.shortcut_pay" -> {
						backToMainFragment()
						// Sticky posts stay in EventBus, so a MainFragment that registers after
						// this point still receives the tab switch and the pay request.
						EventBus.getDefault().postSticky(DeepLinkGoTabEvent(2))
						EventBus.getDefault().postSticky(SelteniaPayShowPayEvent())
						hideLanding()
						return
					}

					"android.intent.action.shortcut_member" -> {
						backToMainFragment()
						EventBus.getDefault().postSticky(DeepLinkGoTabEvent(3))
						hideLanding()
						return
					}

					"android.intent.action.shortcut_omni" -> {
						backToMainFragment()
						EventBus.getDefault().postSticky(DeepLinkGoTabEvent(2))
						hideLanding()
						return
					}

					"android.intent.action.shortcut_scan" -> {
						backToMainFragment()
						// The scanner opens only when pay is shown; otherwise the shortcut falls
						// back to tab 2.
						if (Singleton.isShowPay(this)) {
							ScannerFragment.addInstance(this)
						} else {
							EventBus.getDefault().postSticky(DeepLinkGoTabEvent(2))
						}
						hideLanding()
						return
					}
				}
			}

			if (intent.data != null) {
				val uri = intent.data
				if ("seltenia" == uri!!.scheme) {
					val clickObj = JSONObject()
					val _id: String? = uri.getQueryParameter("_id")
					if (_id != null) {
						clickObj.put(
							"_id",
							_id
						)
					}
					clickObj.put("param", uri.query)
					clickObj.put("screen_name", getScreenNameForTopic(uri.getQueryParameter("_topic")))
					OcoinClickTool.onClick(this, clickObj, uri.host, true)

					hideLanding()
					return
				} else if ("seltenia.co" == uri.host) {
					val clickObj = JSONObject()
					val _id: String? = uri.getQueryParameter("_id")
					if (_id != null) {
						clickObj.put(
							"_id",
							_id
						)
					}
					clickObj.put("param", uri.query)
					clickObj.put("screen_name", getScreenNameForTopic(uri.getQueryParameter("_topic")))
					OcoinClickTool.onClick(this, clickObj, uri.lastPathSegment, true)

					hideLanding()
					return
				}
			}

			// The payload is JSON with action "a" (lowercased), params "p" (empty object when
			// missing) and an optional "pid" that is reported through noticeClick.
			val bundle = intent.extras
			if (bundle != null && bundle.containsKey("data")) {
				try {
					val jsonO = JSONObject(bundle.getString("data"))

					val action = jsonO.optString("a").lowercase(Locale.ROOT)
					val param = jsonO.optJSONObject("p") ?: JSONObject()

					// optString returns an empty string for a missing key, and takeIf turns that
					// into null so no report is sent.
					val pid: String? = jsonO.optString("pid").takeIf { it.isNotEmpty() }
					if (pid != null) {
						NewAPI.noticeClick(this, pid)
					}

					// Order matters because later tests use contains: "coupon_list" and
					// "ocoin_redeem" are matched exactly before the broader "coupon" and "ocoin"
					// tests. An action such as "coupon_point" takes the coupon branch before the
					// point test is reached.
					if (action == "coupon_list") {
						backToMainFragment()

						val seltenia = Seltenia()
						seltenia.bidx = param.optString("_brand")
						val f = BrandFragment.newInstance(seltenia, 1)
						addFragmentSliding(f)

						val gaBundle = Bundle()
						gaBundle.putString("screen_name", "MemberCard")
						GATool.sendEventG4("session_start_name", gaBundle)
					} else if (action == "brand_info") {
						backToMainFragment()

						val seltenia = Seltenia()
						seltenia.bidx = param.optString("_brand")
						val f = BrandFragment.newInstance(seltenia, 3)
						addFragmentSliding(f)

						val gaBundle = Bundle()
						gaBundle.putString("screen_name", "MemberCard")
						GATool.sendEventG4("session_start_name", gaBundle)
					} else if (action == "gift_box") {
						backToMainFragment()
						val f = VoucherFragment.newInstance()
						addFragmentSliding(f)
					} else if (action.contains("coupon")) {
						backToMainFragment()

						val seltenia = Seltenia()
						seltenia.bidx = param.optString("_brand")
						val f = BrandFragment.newInstance(seltenia, 1)
						// Unlike the other brand branches, this one passes a tag made of the class
						// name plus the brand id.
						addFragmentSliding(
							f,
							BrandFragment::class.java.name + param.optString("_brand")
						)
						NewAPI.getNFCoupon(this, param.optString("target"))

						val gaBundle = Bundle()
						gaBundle.putString("screen_name", "CouponDetail")
						GATool.sendEventG4("session_start_name", gaBundle)
					} else if (action == "ocoin_redeem") {
						backToMainFragment()
						val f = CartMultiFragment.newInstance(param.optString("_store"))
						addFragmentBottom(f)

						val gaBundle = Bundle()
						gaBundle.putString("screen_name", "RedeemwithRewards")
						GATool.sendEventG4("session_start_name", gaBundle)
					} else if (action.contains("ocoin")) {
						backToMainFragment()
						// A plain post, not sticky, so only subscribers registered right now
						// receive it.
						EventBus.getDefault().post(CartRedeemSuccessEvent(0))

						val gaBundle = Bundle()
						gaBundle.putString("screen_name", "Vouchers")
						GATool.sendEventG4("session_start_name", gaBundle)
					} else if (action == "vip_accept" || action.contains("point")) {
						backToMainFragment()

						val seltenia = Seltenia()
						seltenia.bidx = param.optString("_brand")
						val f = BrandFragment.newInstance(seltenia, 0)
						addFragmentSliding(f)

						val gaBundle = Bundle()
						gaBundle.putString("screen_name", "MemberCard")
						GATool.sendEventG4("session_start_name", gaBundle)
					} else if (action == "url") {
						WebViewTool.goWebView(this, param.optString("target"))
					} else if (action == "qa") {
						NewAPI.getNFQA(this, param.optString("target"), "1", "")
					} else if (action == "vip") {
						NewAPI.getNFVip(this, param.optString("target"))
					} else if (action == "news") {
						backToMainFragment()

						val notice = Notice()
						notice.target = param.optString("target")
						addFragmentSliding(BrandNewsDetailFragment.newInstance(notice))
					} else if (action == "explore" || action == "deep_link") {
						OcoinClickTool.onClick(
							this,
							OcoinClickTool.ClickObj(param.optString("_id"), param.optString("param")),
							param.optString("target"),
							true
						)
					} else if (action == "pay_history") {
						// Unknown actions match no branch; the finally block still hides the
						// landing overlay, also after a JSONException.
						addFragmentSliding(PayHistoryFragment.newInstance())
					}
				} catch (e: JSONException) {
					e.printStackTrace()
				} finally {
					hideLanding()
				}
			}
		}
	}

	/**
	 * Empties the back stack, then replaces the container content with no visible animation,
	 * passing false as the last argument as the WithoutCheckTag variants do. For MainFragment this
	 * method leaves the landing overlay up; other fragments hide it at once.
	 */
	fun replaceFragment(fragment: Fragment) {
		popAllFragments()
		FragmentTool.addFragmentAddToBackStack(
			FragmentTool.Method.REPLACE,
			supportFragmentManager,
			R.id.NewContent,
			fragment,
			R.animator.empty,
			R.animator.empty,
			R.animator.empty,
			R.animator.empty,
			false
		)

		if (fragment.javaClass != MainFragment::class.java) {
			hideLanding()
		}
	}

	/**
	 * Adds on top of the current fragment with FragmentTool's default animations.
	 */
	fun addFragment(fragment: Fragment) {
		FragmentTool.addFragmentAddToBackStack(
			FragmentTool.Method.ADD,
			supportFragmentManager,
			R.id.NewContent,
			fragment
		)
	}

	/**
	 * Enters from the right and pushes the old screen left; a pop plays the reverse pair.
	 */
	fun addFragmentSliding(fragment: Fragment) {
		FragmentTool.addFragmentAddToBackStack(
			FragmentTool.Method.ADD,
			supportFragmentManager,
			R.id.NewContent,
			fragment,
			R.animator.slide_right_in,
			R.animator.slide_left_out,
			R.animator.slide_left_in,
			R.animator.slide_right_out
		)
	}

	/**
	 * Same slide as above, with a caller-supplied tag passed to FragmentTool.
	 */
	fun addFragmentSliding(fragment: Fragment, tag: String) {
		FragmentTool.addFragmentAddToBackStack(
			FragmentTool.Method.ADD,
			supportFragmentManager,
			R.id.NewContent,
			fragment,
			tag,
			R.animator.slide_right_in,
			R.animator.slide_left_out,
			R.animator.slide_left_in,
			R.animator.slide_right_out
		)
	}

	/**
	 * Slides up from the bottom while the covered screen fades; a pop fades it back and slides the
	 * sheet down.
	 */
	fun addFragmentBottom(fragment: Fragment) {
		FragmentTool.addFragmentAddToBackStack(
			FragmentTool.Method.ADD,
			supportFragmentManager,
			R.id.NewContent,
			fragment,
			R.animator.slide_bottom_in,
			R.animator.fade_out,
			R.animator.fade_in,
			R.animator.slide_bottom_out
		)
	}

	/**
	 * Like addFragmentBottom, but the covered screen scales out and back in instead of fading.
	 */
	fun addFragmentScaleBottom(fragment: Fragment) {
		FragmentTool.addFragmentAddToBackStack(
			FragmentTool.Method.ADD,
			supportFragmentManager,
			R.id.NewContent,
			fragment,
			R.animator.slide_bottom_in,
			R.animator.new_scale_out,
			R.animator.new_scale_in,
			R.animator.slide_bottom_out
		)
	}

	/**
	 * Same slide as addFragmentSliding, with false as the final argument.
	 */
	fun addFragmentSlidingWithoutCheckTag(fragment: Fragment) {
		FragmentTool.addFragmentAddToBackStack(
			FragmentTool.Method.ADD,
			supportFragmentManager,
			R.id.NewContent,
			fragment,
			R.animator.slide_right_in,
			R.animator.slide_left_out,
			R.animator.slide_left_in,
			R.animator.slide_right_out,
			false
		)
	}

	/**
	 * Same scale-bottom animation, with false as the final argument.
	 */
	fun addFragmentScaleBottomWithoutCheckTag(fragment: Fragment) {
		FragmentTool.addFragmentAddToBackStack(
			FragmentTool.Method.ADD,
			supportFragmentManager,
			R.id.NewContent,
			fragment,
			R.animator.slide_bottom_in,
			R.animator.new_scale_out,
			R.animator.new_scale_in,
			R.animator.slide_bottom_out,
			false
		)
	}

	/**
	 * Pops down to the entry named with BrandFragment's class name and keeps it (flag 0). If no
	 * entry has that name, nothing is popped.
	 */
	fun backToBrandFragment() {
		try {
			supportFragmentManager.popBackStackImmediate(BrandFragment::class.java.name, 0)
		} catch (ignored: IllegalStateException) {

		}
	}

	/**
	 * Does nothing with one entry or none. Otherwise it pops every entry above the one named after
	 * MainFragment's class and keeps that entry.
	 */
	fun backToMainFragment() {
		forceNoteStateNotSaved()
		if (supportFragmentManager.backStackEntryCount > 1) {
			try {
				supportFragmentManager.popBackStackImmediate(MainFragment::class.java.name, 0)
			} catch (ignored: IllegalStateException) {
				// Called while a transaction runs (a dialog's onViewCreated): the pop waits for its end.
				if (!supportFragmentManager.isStateSaved) supportFragmentManager.popBackStack(MainFragment::class.java.name, 0)
			}
		}
	}

	private fun registerBackStackListener() {
		supportFragmentManager.addOnBackStackChangedListener(backStackListener)
	}

	/**
	 * The listener is static in HttpTool, so it reaches the activity only through a weak
	 * reference. Failures whose message mentions transaction/status or initial/auth_v2 are only
	 * logged; other failures show a generic error dialog while the activity is still reachable.
	 */
	private fun initHttpTool() {
		val reference = weakRef(this)

		HttpTool.initUserAgent(this, getString(R.string.app_name))
		HttpTool.setRetryPolicy(10000, 0, 1.0f)
		HttpTool.setStaticHttpListenerAdapter(object : HttpListenerAdapter() {
			override fun onFailure(code: Int, html: String?, msg: String?) {
				super.onFailure(code, html, msg)

				JJLog.e("ddd", msg)
				if (msg != null && msg.contains("transaction/status")) {
					return
				} else if (msg != null && msg.contains("initial/auth_v2")) {
					return
				}

				val activity = reference.get()
				if (activity != null) {
					SelteniaAlertDialog.showInstance(
							activity,
							activity.getString(R.string.common_api_error),
							null,
							false
					)
				}
			}

			override fun onSuccess(json: String, html: String) {
				super.onSuccess(json, html)

				JJLog.e("ddd", html)
			}
		})

		initCountryList(this)
	}

	/**
	 * Runs on an IO coroutine in a scope that is not tied to the activity lifecycle, so onCreate
	 * does not wait for ads setup.
	 */
	private fun initMobileAds() {
		CoroutineScope(Dispatchers.IO).launch {
			val configuration = MobileAds.getRequestConfiguration().toBuilder().build()
			MobileAds.setRequestConfiguration(configuration)
			MobileAds.initialize(this@NewMainActivity) {}
		}
	}

	/**
	 * The crash-report user id is the stored uidx when present, otherwise the Android ID. The
	 * back-stack listener is added last, so fragment changes made by routeStartScreen trigger
	 * onBackStackChanged.
	 */
	private fun initServices() {
		NewAPI.getAdvertisingId(this)
		if (RecordTool.isHaveUidx(this)) {
			FirebaseCrashlytics.getInstance().setUserId(RecordTool.getUidx(this))
		} else {
			FirebaseCrashlytics.getInstance().setUserId(NewAPI.getAndroidID(this))
		}

		OlisNumber.init(this)
		JJLog.setIsLog(KRecordTool.getRD(this))
		SingletonTool.getInstance().init(this)
		PiTool.init(applicationContext)
		initMobileAds()
		initHttpTool()
		startAccessTokenTracking()
		registerBackStackListener()
	}

	/**
	 * The banner starts half a screen above its place. The touch listener consumes each event, so
	 * a tap reaches onNoticeClicked only through performClick. Pressing pauses auto-hide and the
	 * queue. Moving up drags the banner by 1.1 times the finger movement through
	 * noticeTouchSpring. Releasing decides between hiding, clicking and re-arming the hide timer.
	 */
	private fun setupNoticeView() {
		setCornersRadius(
				binding.NoticeLogo,
				OlisNumber.getPX(5f).toFloat()
		)
		setBorder(
				binding.NoticeLogo,
				OlisNumber.getPX(1f),
				0x18000000
		)
		binding.NoticeLayout.background = RectangleTool.getRectangleView(
				Color.WHITE,
				OlisNumber.getPX(16f)
		)
		// Keeps this child from taking taps, so they fall through to NoticeLayout.
		binding.NoticeGo.isClickable = false
		binding.NoticeLayout.translationY = -(OlisNumber.getScreenHeight() / 2f)
		binding.NoticeLayout.setOnTouchListener(object : View.OnTouchListener {
			var downY = 0f
			var downTime: Long = 0
			override fun onTouch(v: View, event: MotionEvent): Boolean {
				when (event.action) {
					MotionEvent.ACTION_DOWN -> {
						downTime = System.currentTimeMillis()
						downY = event.y
						noticeReady = false
						mainHandler.removeCallbacks(hideNoticeRunnable)
					}

					MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
						noticeReady = true
						// The drag target is compared with -(8dp + half the status bar). Example:
						// with 8dp = 24 px and a 72 px status bar, a drag past -60 hides the
						// banner; a shorter drag counts as a tap or a hold.
						if (noticeTouchSpring.endValue < -OlisNumber.getPX(8f) - OlisNumber.getStatusBarHeight() / 2) {
							noticeSpring.endValue = 0.0
						} else {
							// A release within 300 ms of the press counts as a tap. A longer hold
							// re-arms auto-hide at 2 s, shorter than the 3 s given after showing.
							if (System.currentTimeMillis() - downTime < 300) {
								v.performClick()
							} else {
								mainHandler.postDelayed(hideNoticeRunnable, 2000)
							}
						}
						// The banner springs back to its resting margin whichever case was taken.
						noticeTouchSpring.endValue = 0.0
					}

					MotionEvent.ACTION_MOVE -> {
						val dy = event.y - downY
						if (dy <= 0) {
							noticeTouchSpring.endValue = dy.toDouble() * 1.1
						}
					}
				}
				return true
			}
		})
	}

	/**
	 * Member and scan shortcuts are pushed on each create; the omni and pay shortcuts are pushed
	 * or removed in onPause, depending on whether pay is shown.
	 */
	private fun setupShortcuts() {
		val member = ShortcutInfoCompat.Builder(this, "shortcut_member")
				.setRank(0)
				.setShortLabel(getString(R.string.tab_member))
				.setLongLabel(getString(R.string.tab_member))
				.setIcon(IconCompat.createWithResource(this, R.drawable.shortcut_member))
				.setIntent(Intent(this, NewMainActivity::class.java).setAction("android.intent.action.shortcut_member"))
				.build()
		val scan = ShortcutInfoCompat.Builder(this, "shortcut_scan")
				.setRank(1)
				.setShortLabel(getString(R.string.tab_scan))
				.setLongLabel(getString(R.string.tab_scan))
				.setIcon(IconCompat.createWithResource(this, R.drawable.shortcut_scanner))
				.setIntent(Intent(this, NewMainActivity::class.java).setAction("android.intent.action.shortcut_scan"))
				.build()

		ShortcutManagerCompat.pushDynamicShortcut(this, member)
		ShortcutManagerCompat.pushDynamicShortcut(this, scan)
	}

	/**
	 * Intro, bind and user-info stages register the device before showing their first screen. Auth
	 * goes to AuthFragment. Any other stage adds no fragment here.
	 */
	private fun routeStartScreen() {
		val stage = StageTool.getStage(this)
		if (stage == StageTool.IntroStage) {
			NewAPI.registerDevice(this)
			replaceFragment(IntroFragment())
		} else if (stage == StageTool.BindStage || stage == StageTool.UserInfoStage) {
			NewAPI.registerDevice(this)
			replaceFragment(ThirdLoginFragment())
		} else if (stage == StageTool.CardStage) {
			if (StageTool.getStage(this) == StageTool.CardStage) {
				try {
					val bundle = intent?.extras
					if (bundle != null && bundle.containsKey("data")) {
						val jsonO = JSONObject(bundle.getString("data"))
						val action = jsonO.optString("a").lowercase(Locale.ROOT)

						// For these push actions PushLoadingFragment goes up first, and the launch
						// intent is replayed after 400 ms instead of waiting for MainFragment.
						if (action.contains("coupon") || action.contains("point") || action == "news" || action == "url") {
							replaceFragment(PushLoadingFragment())
							Handler(mainLooper).postDelayed({ onNewIntent(intent) }, 400)
							return
						}
					}
				} catch (e: JSONException) {
					e.printStackTrace()
				}
			}
			// No loading dialog here; MainFragment receives onNewIntent as its listener so that
			// deep links and pushes are handled after it exists.
			goMainFragment({ onNewIntent(intent) }, false)
		} else if (stage == StageTool.AuthStage) {
			goAuthFragment()
		}
	}

	private fun setupNoticeClick() {
		binding.NoticeLayout.setOnClickListener { onNoticeClicked() }
	}

	private fun startAccessTokenTracking() {
		accessTokenTracker.startTracking()
	}

	@SuppressLint("SetTextI18n")
	private fun showNotice(item: Notice) {
		currentNotice = item
		noticeQueue.remove(item)

		loadImage(binding.NoticeLogo, item.image)
		binding.NoticeTitle.text = item.title
		binding.NoticeContent.text = item.msg

		noticeSpring.endValue = 1.0

		if ("vip" == item.action) {
			onNoticeClicked()
		}
	}

	/**
	 * For vip and qa notices, noticeReady goes false before the API call, so hiding the banner
	 * does not pop the next notice; restartNotice resumes the queue later. Other actions only hide
	 * the banner.
	 */
	private fun onNoticeClicked() {
		val notice = currentNotice ?: return
		when (notice.action) {
			"vip" -> {
				noticeReady = false
				NewAPI.getNFVip(this, notice.target, "0", "")
			}
			"qa" -> {
				noticeReady = false
				NewAPI.getNFQA(this, notice.target, "0", notice.id)
			}
		}
		noticeSpring.endValue = 0.0
	}

	private val noticeSpring: Spring by lazy {
		// End value 1 means shown (translation 0) and 0 means hidden (minus half the screen
		// height). Example: on a 2000 px screen, value 0.5 maps to -500 px. At rest when shown, a
		// 3 s hide is scheduled; at rest when hidden and noticeReady is true, the next notice
		// follows.
		SpringSystem.create().createSpring().also { spring ->
			spring.springConfig = SpringConfig.fromOrigamiTensionAndFriction(25.0, 6.0)
			spring.addListener(object : SimpleSpringListener() {
				override fun onSpringAtRest(spring: Spring) {
					super.onSpringAtRest(spring)
					if (spring.endValue == 1.0) {
						mainHandler.postDelayed(hideNoticeRunnable, 3000)
					} else if (spring.endValue == 0.0 && noticeReady) {
						nextNotice()
					}
				}

				override fun onSpringEndStateChange(spring: Spring) {
					super.onSpringEndStateChange(spring)
					// A move toward hidden cancels any pending hide, so the runnable does not fire
					// again mid-animation.
					if (spring.endValue == 0.0) {
						mainHandler.removeCallbacks(hideNoticeRunnable)
					}
				}

				override fun onSpringUpdate(spring: Spring) {
					super.onSpringUpdate(spring)
					val value = SpringUtil.mapValueFromRangeToRange(
							spring.currentValue, 0.0, 1.0,
							-OlisNumber.getScreenHeight() / 2.0, 0.0
					)
					binding.NoticeLayout.translationY = value.toFloat()
				}
			})
		}
	}

	/**
	 * Posted on mainHandler; removed on touch, on hide and in releaseListeners.
	 */
	private val hideNoticeRunnable = Runnable { noticeSpring.endValue = 0.0 }

	private val noticeTouchSpring: Spring by lazy {
		// Its value is the drag offset, zero or negative. The banner's top margin becomes that
		// value plus 8dp, so a drag of -60 px leaves an 8dp-minus-60 px margin.
		SpringSystem.create().createSpring().also { spring ->
			spring.springConfig = SpringConfig.fromOrigamiTensionAndFriction(40.0, 6.0)
			spring.addListener(object : SimpleSpringListener() {
				override fun onSpringUpdate(spring: Spring) {
					super.onSpringUpdate(spring)
					val lp = binding.NoticeLayout.layoutParams as RelativeLayout.LayoutParams
					lp.topMargin = spring.currentValue.toInt() + OlisNumber.getPX(8f)
					binding.NoticeLayout.requestLayout()
				}
			})
		}
	}

	/**
	 * Filled by addNotice; showNotice removes items from the front.
	 */
	private val noticeQueue = LinkedList<Notice>()
	/**
	 * True when a hidden banner may bring in the next notice. Touch, pause, vip and qa clicks, and
	 * an empty queue set it false; restartNotice sets it back to true.
	 */
	private var noticeReady = true

	/**
	 * After one second the whole queue is replaced, so notices still waiting are dropped.
	 * nextNotice is called directly, so the first item shows even if noticeReady is false and
	 * overwrites a banner already on screen.
	 */
	fun addNotice(newNoticeList: LinkedList<Notice>) {
		Handler(mainLooper).postDelayed({
			noticeQueue.clear()
			noticeQueue.addAll(newNoticeList)
			nextNotice()
		}, 1000)
	}

	fun nextNotice() {
		// An empty queue sets noticeReady false, so a later restartNotice can start the queue
		// again.
		if (noticeQueue.isNotEmpty()) {
			showNotice(noticeQueue.first)
		} else {
			noticeReady = false
		}
	}

	fun goAuthFragment() {
		replaceFragment(AuthFragment.newInstance())
	}

	fun goLoginUserInfoFragment() {
		// The token fetch finishes, with or without a token, before auth_v2 runs. The screen
		// changes only on success and only while the activity is not finishing.
		fetchPushToken {
			NewAPI.auth_v2(this, object : HttpListenerAdapter() {
				override fun onSuccess(jsonObject: JSONObject?, log: String?) {
					if (!isFinishing) {
						replaceFragment(LoginUserInfoFragment())
					}
				}
			})
		}
	}

	fun goMainFragment(mOnToDoListener: API.OnToDoListener? = null, isShowLoading: Boolean = true) {
		// The blocking dialog is held weakly and closed in onFinished, after success or failure. A
		// pending login id is sent once and then cleared before MainFragment replaces the stack.
		val dialog = weakRef(if (isShowLoading) BlockDialog.showInstance(this) else null)
		fetchPushToken {
			NewAPI.auth_v2(this, object : HttpListenerAdapter() {
				override fun onFinished() {
					super.onFinished()
					dialog.get()?.close()
				}

				override fun onSuccess(jsonObject: JSONObject?, log: String?) {
					if (!isFinishing) {
						Singleton.FBLoginJsonObject?.let {
							it.optString("id").takeIf { id -> id != "" }?.let { fbId ->
								NewAPI.updateUserFBID(this@NewMainActivity, fbId)
							}
							Singleton.FBLoginJsonObject = null
						}

						replaceFragment(MainFragment.newInstance(mOnToDoListener))
					}
				}
			})
		}
	}

	/**
	 * The success listener is bound to this activity and stores the token. The completion listener
	 * is not, so the callback runs whether or not a token was obtained.
	 */
	private fun fetchPushToken(listener: API.OnToDoListener?) {
		FirebaseMessaging.getInstance().token
			.addOnSuccessListener(this) { token ->
				RecordTool.setFirebasePush(this, token)
			}
			.addOnCompleteListener {
				listener?.onToDo()
			}
	}

	// region Toast
	private val toastSpring: Spring by lazy {
		// Value 1 puts the toast text in place, and 0 puts it 60dp lower. Overshoot clamping stops
		// the bounce from carrying the text past its resting spot.
		SpringSystem.create().createSpring().also { spring ->
			spring.springConfig = SpringConfig.fromOrigamiTensionAndFriction(40.0, 6.0)
			spring.addListener(object : SimpleSpringListener() {
				override fun onSpringUpdate(spring: Spring) {
					super.onSpringUpdate(spring)
					if (toastText != null) {
						toastText!!.translationY = SpringUtil.mapValueFromRangeToRange(
								spring.currentValue, 0.0, 1.0, OlisNumber.getPX(60f).toDouble(), 0.0
						).toFloat()
					}
				}
			})
			spring.setOvershootClampingEnabled(true)
		}
	}

	private val hideToastRunnable = Runnable { toastSpring.endValue = 0.0 }

	@SuppressLint("InflateParams", "WrongConstant")
	fun showToast(text: String) {
		// Each call inflates a new toast view and repoints toastText at it. The slide-in is
		// restarted, and the 1800 ms slide-out timer is cleared and re-posted, so the latest toast
		// gets the full time.
		if (!isFinishing) {
			@SuppressLint("InflateParams")
			val vInflate =
				layoutInflater.inflate(R.layout.layout_toast, findViewById<ViewGroup>(R.id.CustomToast))
			toastText = vInflate.findViewById(R.id.ToastText)
			toastText?.text = text
			OlisNumber.initViewGroupFromXML(vInflate)

			val toast = Toast(this)
			toast.setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, 0)
			toast.setMargin(0f, 0f)
			toast.duration = Toast.LENGTH_SHORT
			toast.view = vInflate
			toast.show()

			toastSpring.endValue = 1.0
			mainHandler.removeCallbacks(hideToastRunnable)
			mainHandler.postDelayed(hideToastRunnable, 1800)
		}
	}
	// endregion

	// Maps a deep link topic code to the analytics screen name
	private fun getScreenNameForTopic(topic: String?): String {
		// A null or unlisted topic gives an empty name, and several topic codes map to the same
		// screen name.
		return if (topic == null) {
			""
		} else {
			when (topic) {
				"K3nrJ3" -> "VipMember"
				"WRV4Y3" -> "SelteniaPayStores"
				"gG09e3" -> "NewStore"
				"lGWpe3" -> "NewStore"
				"mRvApd" -> "SelteniaMerchantReward"
				"rdoEGg" -> "SelteniaMerchantReward"
				"rGEXRo" -> "SelteniaMerchantReward"
				"pGYBX3" -> "SelteniaPremiumClub"
				"6dDy6R" -> "OnlineOrderReward"
				else -> ""
			}
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Forwards the result to the login SDK's callback manager so that its registered callbacks
		// receive it.
		callbackManager.onActivityResult(requestCode, resultCode, data)
	}

	override fun onPause() {
		// Pausing stops the queue from advancing. The pay-related shortcuts are then kept in line
		// with Singleton.isShowPay.
		noticeReady = false
		super.onPause()
		if (Singleton.isShowPay(this)) {
			ShortcutManagerCompat.pushDynamicShortcut(this, omniShortcut)
			ShortcutManagerCompat.pushDynamicShortcut(this, payShortcut)
		} else {
			ShortcutManagerCompat.removeDynamicShortcuts(this, listOf("shortcut_omni", "shortcut_pay"))
		}
	}

	override fun onResume() {
		// Restarts the notice queue and tells a PushLoadingFragment on top that the activity has
		// resumed. In the card stage it also re-runs auth_v2 with no listener.
		super.onResume()
		restartNotice()

		val topFragment = FragmentTool.getLastFragmentFromBackEntry(supportFragmentManager)
		if (topFragment is PushLoadingFragment) {
			topFragment.onActivityResume()
		}

		EventBus.getDefault().post(ActivityResumeEvent())
		if (StageTool.getStage(this) == StageTool.CardStage) {
			NewAPI.auth_v2(this, null)
		}
	}

	/**
	 * Acts only when the queue was paused, so a notice already on screen is not shown twice.
	 */
	fun restartNotice() {
		if (!noticeReady) {
			noticeReady = true
			nextNotice()
		}
	}

	private fun releaseListeners() {
		// The springs are lazy, so touching them here creates any that were never used, before
		// clearing their listeners.
		EventBus.getDefault().unregister(this)
		mainHandler.removeCallbacks(hideToastRunnable)
		mainHandler.removeCallbacks(hideNoticeRunnable)
		toastSpring.removeAllListeners()
		noticeSpring.removeAllListeners()
		noticeTouchSpring.removeAllListeners()
		accessTokenTracker.stopTracking()
		supportFragmentManager.removeOnBackStackChangedListener(backStackListener)
	}

	override fun onDestroy() {
		releaseListeners()
		super.onDestroy()
	}

	/**
	 * Lazy, so the toast and notice runnables are posted to the main looper on the first call that
	 * needs them.
	 */
	private val mainHandler by lazy { Handler(mainLooper) }
}
