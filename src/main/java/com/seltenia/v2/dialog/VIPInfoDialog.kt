/*
 * A full-screen dialog that shows one VIP tier's name, card image, goods and conditions. For VIP
 * users it also loads the expiry and upgrade sections from the network. showInstance packs the
 * arguments into a Bundle, and lazy properties read them back. onCreateView then inflates the
 * binding, lays out the views, binds clicks, fills the static data and installs a spring listener
 * that slides the panel up and fades in the mask. The dialog closes through the close button, a
 * tap on the top margin, the back key, or pulling the content down far enough that it bounces
 * back. The binding is nulled in onDestroyView, so callbacks reach it only through binding?.let.
 */
package com.seltenia.v2.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringUtil
import com.jcminarro.roundkornerlayout.CornerType
import com.seltenia.Model.VIPInfo
import com.seltenia.databinding.DialogVipInfoBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.adapter.recyclerAdapter.VipUpgradeRecyclerAdapter
import com.seltenia.v2.model.VipUpgrade
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.view.NestedScrollViewOverScrollDecorAdapter
import me.everything.android.ui.overscroll.IOverScrollDecor
import me.everything.android.ui.overscroll.IOverScrollUpdateListener
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.image_tool.ImageToolGlide
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber
import kotlin.math.max

/**
 * Uses dismissAllowingStateLoss so a tap arriving after the host has saved its state does not
 * throw.
 */
internal fun VIPInfoDialog.onCloseClick(view: View?) {
	dismissAllowingStateLoss()
}

/**
 * The top margin is the empty upper half of the screen above the content, so tapping it closes the
 * dialog like tapping outside a sheet.
 */
internal fun VIPInfoDialog.onTopMarginClick(view: View?) {
	dismissAllowingStateLoss()
}

class VIPInfoDialog:OlisDialogFragment() {

	companion object {
		/**
		 * The keys must match the ones the lazy properties read. Passing values through arguments
		 * lets them survive fragment recreation. A null vipInfo leaves the text fields empty and
		 * sends a null idx to the request.
		 */
		fun showInstance(activity:Activity?, vipInfo:VIPInfo?, isVIP:Boolean, _brand:String?) {
			val dialog = VIPInfoDialog()
			val bundle = Bundle()
			bundle.putParcelable("vipInfo", vipInfo)
			bundle.putBoolean("isVIP", isVIP)
			bundle.putString("_brand", _brand)
			dialog.setArguments(bundle)
			dialog.show(activity)
		}
	}
	/**
	 * Non-null only between onCreateView and onDestroyView. Asynchronous callbacks must check it
	 * again before touching views.
	 */
	private var binding : DialogVipInfoBinding? = null
	/**
	 * Arguments are read on first access. A missing isVIP becomes false and a missing brand
	 * becomes an empty string.
	 */
	private val vipInfoLazy = lazy { arguments?.getParcelable<VIPInfo>("vipInfo") }
	private val isVipLazy = lazy { arguments?.getBoolean("isVIP", false) ?: false }
	private val brandLazy = lazy { arguments?.getString("_brand") ?: "" }

	private fun setupViews() {
        binding?.let { b ->
            b.UpgradeRecyclerView.layoutManager = OlisLayoutManager(activity)
            b.Dialog.setCornerRadius(OlisNumber.getPX(16f), CornerType.TOP_LEFT)
            b.Dialog.setCornerRadius(OlisNumber.getPX(16f), CornerType.TOP_RIGHT)

            // Bottom overscroll is turned off, so only pulling down past the top of the content
            // drives the bounce listener below.
            val nestedScrollViewOverScrollDecorAdapter = NestedScrollViewOverScrollDecorAdapter(b.OverScrollView).apply { disableOverScrollBottom() }

            VerticalOverScrollBounceEffectDecorator(
                nestedScrollViewOverScrollDecorAdapter,
                0.9f,
                1.0f,
                (-2.0f)
            ).setOverScrollUpdateListener(object:IOverScrollUpdateListener {
                // Updates keep arriving while the content animates back, so this flag stops a
                // second dismiss call.
                private var hasDismissed = false

                override fun onOverScrollUpdate(decor:IOverScrollDecor, state:Int, offset:Float) {
                    val isValidProcess = isAdded && !hasDismissed
                    if (!isValidProcess) {
                        return
                    }

                    // Dismiss once the pulled-down content bounces back from far enough
                    if (state == 3) {
                        // The threshold scales with screen density. For example, if getPX(100f)
                        // returns 300, a release at offset 320 closes the dialog, while a release
                        // at 250 only bounces back.
                        if (offset > OlisNumber.getPX(100f)) {
                            if (activity != null) {
                                hasDismissed = true
                                b.OverScrollView.disableTranslationY()
                                dismissAllowingStateLoss()
                            }
                        }
                    }
                }
            })


            // Half the screen height serves both as the height of the empty top margin and as the
            // scroll distance after which the close button starts moving.
            val halfScreenHeight = OlisNumber.getScreenHeight() / 2
            b.OverScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                updateCloseOffset(b, halfScreenHeight, scrollY)
            })

            b.ContentLayout.background = RectangleTool.getTopRadius16WhiteBG()
            // Keeps the content at least as tall as the lower half, so a short body still fills
            // the screen under the margin.
            b.ContentLayout.minimumHeight = halfScreenHeight
            // The layout params are changed in place, so requestLayout is needed for the new
            // height to take effect.
            b.TopMargin.layoutParams.height = halfScreenHeight
            b.TopMargin.requestLayout()


            // Runs before initData, so the rounded corners are in place before loadImage fills the
            // view.
            val corner = OlisNumber.getPX(10f).toFloat()
            ImageToolGlide.setCornersRadius(b.Image, corner)
        }
	}

    /**
     * Moves the close button down by however far the scroll has passed offsetY. With offsetY 1000,
     * a scroll of 1200 gives a translation of 200, and a scroll of 800 gives 0.
     */
    private fun updateCloseOffset(binding:DialogVipInfoBinding, offsetY:Int, y:Int) {
        val closeOffsetY = max(0, y - offsetY)
        binding.Close.translationY = closeOffsetY.toFloat()
    }

    private fun initData() {
        binding?.let { b ->
            vipInfo?.let { pVipInfo ->
                b.Title.setText(pVipInfo.name)
                b.Image.loadImage(pVipInfo.image_card)
                // requireActivity is safe here only because this runs from onCreateView while the
                // fragment is attached.
                Singleton.setTextAutoLink(b.Goods, requireActivity(), pVipInfo.goods)
                b.Condition.setText(pVipInfo.condition)
            }
        }

	}

    private fun bindClickListeners() {
        binding?.let { b ->
            b.Close.setOnClickListener(View.OnClickListener{ view -> onCloseClick(view) })
            b.TopMargin.setOnClickListener(View.OnClickListener{ view -> onTopMarginClick(view) })
        }
	}

	/**
	 * These properties delegate to the lazy holders declared above, so the arguments are parsed
	 * once.
	 */
	val vipInfo:VIPInfo? by vipInfoLazy
	val isVip:Boolean by isVipLazy
	val brand:String by brandLazy

	private fun initDialogListener() {
		setDialogListener(object:DialogListenerAdapter() {
			override fun onKeyBack() {
                super.onKeyBack()
				dismissAllowingStateLoss()
			}

			override fun onSpringUpdate(spring:Spring) {
				super.onSpringUpdate(spring)
                binding?.let { b ->
                    val currentValue = spring.currentValue
                    // The spring value runs from 0 to 1. It maps the mask alpha to 0..0.75 and the
                    // panel translation from the full screen height down to 0. At 0.5 on a 2000px
                    // screen, the alpha is 0.375 and translationY is 1000.
                    val maskAlpha = SpringUtil.mapValueFromRangeToRange(currentValue, 0.0, 1.0, 0.0, 0.75)
                    b.Mask.alpha = maskAlpha.toFloat()

                    val dialogTranslationY = SpringUtil.mapValueFromRangeToRange(currentValue, 0.0, 1.0, OlisNumber.getScreenHeight().toDouble(), 0.0)
                    b.Dialog.translationY = dialogTranslationY.toFloat()

                }
			}
		})
	}

	override fun onCreate(savedInstanceState:Bundle?) {
		super.onCreate(savedInstanceState)
		DialogFragmentTool.setFullScreen(this)
	}

	override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?):View? {
		//region init view...
		binding = DialogVipInfoBinding.inflate(inflater)
		DialogFragmentTool.setStatusBarColor(this, Color.BLACK)
        OlisNumber.initViewGroupFromXML(binding?.root)
		setupViews()
		//endregion

		bindClickListeners()
		initData()
		initDialogListener()
		//region dialog spring setting
		super.onCreateView(inflater, container, savedInstanceState)
		setSpringConfig(40.0, 7.0)
		// Clamping stops the spring at its end value, so the mask never goes past 0.75 alpha and
		// the panel does not overshoot above its resting place.
		mDialogSpring.setOvershootClampingEnabled(true)
		//endregion
		//region get VIP info.
		if (isVip) {
			NewAPI.getVIPInfo(activity, brand, vipInfo?.idx, object:HttpListenerAdapter() {

				override fun onSuccess(responseObject:JSONObject, log:String) {
					super.onSuccess(responseObject, log)
					// The response can arrive after the dialog is gone, so isAdded and the
					// null-checked binding both guard the view updates.
					if (isAdded) {
						// The views are filled only when JsonTool.isJsonCode500 returns true for
						// the response.
						if (JsonTool.isJsonCode500(responseObject)) {
							binding?.let { b ->
                                val data = responseObject.optJSONObject("data")
                                data?.let { data ->
                                    data.optJSONObject("expire_info")?.let { expireInfo ->
                                        if (isAdded) {
                                            b.ExpireLayout.visibility = View.VISIBLE
                                            // A missing duration_str hides the date row. A missing
                                            // progress_str shows empty text, because optString
                                            // falls back to an empty string.
                                            if (expireInfo.has("duration_str")) {
                                                b.ExpireDate.text = expireInfo.optString("duration_str")
                                                b.ExpireDate.visibility = View.VISIBLE
                                            } else {
                                                b.ExpireDate.visibility = View.GONE
                                            }
                                            b.ExpireInfo.text = expireInfo.optString("progress_str")
                                        }
                                    }
                                }
                                data?.let { data -> data.optJSONArray("upgrade_info")?.let { upgradeInfo ->
                                    val upgrades: ArrayList<VipUpgrade>? = run {
                                        val upgradeList = arrayListOf<VipUpgrade>()
                                        for ( i in 0 until upgradeInfo.length()) {
                                            // Each element goes back through its JSON string form
                                            // into Gson to build a VipUpgrade.
                                            val obj: JSONObject = upgradeInfo.optJSONObject(i)
                                            upgradeList.add(Singleton.gson.fromJson(obj.toString(), VipUpgrade::class.java))
                                        }
                                        // An empty array yields null, so the upgrade section stays
                                        // hidden and no adapter is set.
                                        upgradeList.takeIf { it.isNotEmpty() }
                                    }
                                    upgrades?.let { upgradeList ->
                                        b.UpgradeLayout.visibility = View.VISIBLE
                                        b.UpgradeRecyclerView.adapter = VipUpgradeRecyclerAdapter(upgradeList)
                                    }
                                }}
                            }
						}
					}
				}
			})
		}
		//endregion
		return binding?.let { b -> b.root }
	}

	override fun onDestroyView() {
		// The binding is cleared before the base teardown, so any late network or spring callback
		// finds it null and skips its work.
		this.binding = null
		super.onDestroyView()
	}
}
