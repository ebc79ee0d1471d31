/*
 * Shows a full-screen overlay ad dialog. It hands the ad list from its arguments to GAMView, which
 * either loads an ad view into adViewContainer or calls back with an internal ad to bind as an
 * image or MP4 video with title, content and button. The dialog starts hidden and untouchable.
 * showDialog moves the spring to 1.0, and onSpringUpdate turns the spring value into mask alpha
 * and dialog scale. Click handlers act only after that point, send analytics events and then
 * dismiss, while the video player follows the lifecycle until onDestroyView releases it.
 */
package com.seltenia.v2.dialog

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringUtil
import com.google.android.gms.ads.LoadAdError
import com.jcminarro.roundkornerlayout.CornerType
import com.seltenia.databinding.DialogAdBinding
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.OcoinClickTool
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.getRecordEdit
import com.seltenia.v2.view.GAMView
import com.seltenia.v2.view.ps
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tw.com.ixvovia.image_tool.fitWidth
import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool
import tw.com.ixvovia.olis_number.OlisNumber
import tw.com.ixvovia.olis_number.initViewGroupFromXML

class ADDialog
	: OlisDialogFragment()
{
	companion object{
		/**
		 * The map is copied into a HashMap because Bundle.putSerializable needs a Serializable
		 * value. A null activity means no dialog is created.
		 */
		fun showInstance(activity: Activity?, ads: Map<String, Any>) {
			activity?.let {
				ADDialog().apply {
					arguments = Bundle().apply {
						putSerializable("adObj", HashMap(ads))
					}
				}.show(it)
			}
		}
	}

	private var binding: DialogAdBinding? = null
	private var ad: Map<String, Any>? = null
	private var player: ExoPlayer? = null

	// Width of the dialog content: screen width minus the side margins
	private val imageHeight by lazy { OlisNumber.getScreenWidth() - 64.ps() }
	// On API 33 and above this uses the typed getSerializable, and below it uses the deprecated
	// untyped call with a safe cast. It is null when arguments are missing or hold another type.
	private val adObject: HashMap<*, *>? by lazy {
		@Suppress("DEPRECATION")
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getSerializable("adObj", HashMap::class.java) else arguments?.getSerializable("adObj") as? HashMap<*, *>
	}
	// Each dialog owns its GAMView, and onDestroyView clears whatever it put into adViewContainer.
	private val gamView = GAMView()

	//region Android lifecycle methods
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		DialogFragmentTool.setFullScreen(this)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = DialogAdBinding.inflate(layoutInflater, container, false)
		DialogFragmentTool.setBehindStatusBar(this)
		setIsAutoPlay(false)
		initDialogListener()
		super.onCreateView(inflater, container, savedInstanceState)
		setSpringConfig(40.0, 7.0)
		return binding?.root
	}

	// binding is cleared here, so GAMView callbacks that arrive later hit the null checks in
	// bindAdContent and the binding?.apply blocks and do nothing.
	override fun onDestroyView() {
		gamView.cleanAdView(binding?.adViewContainer)
		player?.release()
		player = null
		binding = null
		super.onDestroyView()
	}

	override fun onPause() {
		super.onPause()
		player?.pause()
	}

	// A player built while the fragment was not resumed has playWhenReady false, so this branch
	// starts it once the fragment resumes. A player that is already READY only needs play().
	override fun onResume() {
		super.onResume()
		player?.apply {
			if (playbackState == Player.STATE_READY) {
				play()
			} else {
				playWhenReady = true
				prepare()
			}
		}
	}

	override fun onStart() {
		super.onStart()
		// An end value of 1.0 means showDialog already ran, for example on a return from the
		// background, so the window keeps its touchable state. Otherwise the invisible dialog is
		// made untouchable and undimmed so it does not block the screen underneath.
		if(mDialogSpring.endValue == 1.0)
			return
		dialog?.window?.apply {
			addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
			clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		view.initViewGroupFromXML(0.872093f)
		binding?.RoundKornerRelativeLayout?.setCornerRadius(16.ps())
		bindClickListeners()
		loadAdView()
	}
	//endregion

	//region Animate diaog methods
	fun showDialog() {
		// The flag is cleared in a post to the root view, so the window becomes touchable on a
		// later pass of the message queue, after the spring has been given its new end value.
		binding?.root?.post { dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) }
		mDialogSpring.endValue = 1.0
		ad?.let {
			val bundle = Bundle()
			bundle.putString("ads_title", it["title"].toString())
			GATool.sendEventG4("view_overlays_ads", bundle)
		}
	}

	private fun initDialogListener() {
		setDialogListener(object : DialogListenerAdapter() {
			override fun onKeyBack() {
				super.onKeyBack()
				dismissDialog()
			}

			override fun onSpringUpdate(spring: Spring) {
				super.onSpringUpdate(spring)
				binding?.apply {
					val v = spring.currentValue

					// Example: at spring value 0.5 the mask alpha is 0.375, the dialog alpha is
					// 0.5 and the scale is 0.875. minOf caps the mask at 0.75 when the spring
					// overshoots past 1, but the scale is not capped, so the dialog briefly grows
					// past full size.
					Mask.alpha = minOf(
						0.75f,
						SpringUtil.mapValueFromRangeToRange(v, 0.0, 1.0, 0.0, 0.75).toFloat()
					)

					val scale = SpringUtil.mapValueFromRangeToRange(v, 0.0, 1.0, 0.75, 1.0).toFloat()
					Dialog.apply {
						alpha = v.toFloat()
						scaleX = scale
						scaleY = scale
					}
				}
			}
		})
	}

	// This checks the target value, not the current one, so it is already true while the show
	// animation is still running.
	private fun isFullyShown(): Boolean = mDialogSpring.endValue == 1.0

	fun dismissDialog() {
		// dismissAllowingStateLoss avoids the IllegalStateException that dismiss() throws after
		// the activity state has been saved, which matters for dismissals that come from
		// asynchronous ad callbacks.
		dismissAllowingStateLoss()
	}
	//endregion

	private fun bindClickListeners() {
		binding?.apply {
			Mask.setOnClickListener { if(isFullyShown()) dismissDialog() }
			Close.setOnClickListener { close() }
			TodayHide.setOnClickListener {
				if (isFullyShown()) {
					GATool.sendEventG4("click_overlays_not_display")
					// The current day is stored as yyyy-MM-dd under the key ADDate in the record
					// preferences.
					val date =
						SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
					requireActivity().getRecordEdit().putString("ADDate", date).apply()
					dismissDialog()
				}
			}
		}
	}

	fun bindAdContent() {
		// This returns early when the view has been destroyed or no internal ad has been stored
		// yet.
		binding ?: return
		ad ?: return
		binding?.apply {
			DataLayout.visibility = View.VISIBLE
			adViewContainer.visibility = View.GONE
			showDialog()
			val radius = 16.ps()
			// In the hybrid layout, 132 scaled units of bottom margin keep the scroll content
			// clear of ButtonLayout. TodayHide is shifted down by the same amount.
			if(ad!!["type"].toString() == "hybrid") {
				(NestedScrollView.layoutParams as RelativeLayout.LayoutParams).bottomMargin = 132f.ps().toInt()
				(TodayHide.layoutParams as RelativeLayout.LayoutParams).bottomMargin = -132f.ps().toInt()
				ButtonLayout.background =
					RectangleTool.getRectangleView(-1, floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius))
				ButtonLayout.visibility = View.VISIBLE
				// For hybrid video, only the top corners are rounded so the video meets the button
				// area flush. The height is set to the same value used as the content width, which
				// gives a square box.
				if (ad!!["extension"].toString().lowercase() == "mp4") {
					RoundKornerRelativeLayout.apply {
						setCornerRadius(radius, CornerType.TOP_LEFT)
						setCornerRadius(radius, CornerType.TOP_RIGHT)
						setCornerRadius(0f, CornerType.BOTTOM_LEFT)
						setCornerRadius(0f, CornerType.BOTTOM_RIGHT)
					}
					StyledPlayerView.apply {
						layoutParams.height = imageHeight.toInt()
						resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
						requestLayout()
					}
				} else {
					Image.layoutParams.height = imageHeight.toInt()
					ImageLayout.apply {
						setCornerRadius(radius, CornerType.TOP_LEFT)
						setCornerRadius(radius, CornerType.TOP_RIGHT)
						setCornerRadius(0f, CornerType.BOTTOM_LEFT)
						setCornerRadius(0f, CornerType.BOTTOM_RIGHT)
					}
					ImageBG.visibility = View.VISIBLE
				}
				Title.visibility = View.VISIBLE
				Content.visibility = View.VISIBLE
				Title.text = ad!!["title"].toString()
				Content.text = ad!!["content"].toString()
				Button.text = ad!!["button"].toString()
				Button.setOnClickListener { openAdTarget() }
			}else{
				// Otherwise the image height follows the ad's aspect ratio. For example, width
				// 600, height 900 and imageHeight 300 give 450. If either value is not a number,
				// the layout height is left unchanged.
				ad!!["width"].toString().toFloatOrNull()?.let { width ->
					ad!!["height"].toString().toFloatOrNull()?.let { height ->
						Image.layoutParams.height = (imageHeight * height / width).toInt()
					}
				}

				ImageLayout.setCornerRadius(radius)
				ImageBG.visibility = View.GONE
				Image.setOnClickListener { openAdTarget() }
				if (ad!!["extension"].toString().lowercase() == "mp4")
					RoundKornerRelativeLayout.setOnClickListener { openAdTarget() }
			}

			// A new player is created on each bind and loops the clip. Autoplay depends on
			// isResumed at this moment, and onResume covers the case where it was false.
			if (ad!!["extension"].toString().lowercase() == "mp4") {
				player = ExoPlayer.Builder(requireActivity()).build().apply {
					setMediaItem(MediaItem.fromUri(ad!!["image"].toString()))
					repeatMode = Player.REPEAT_MODE_ONE
					playWhenReady = isResumed
					prepare()
				}
				StyledPlayerView.player = player
				RoundKornerRelativeLayout.visibility = View.VISIBLE
			} else {
				Image.fitWidth(ad!!["image"].toString())
				ImageLayout.visibility = View.VISIBLE
			}
		}
	}

	// Before the spring end value reaches 1.0, this method does nothing: it neither logs nor
	// dismisses.
	fun close() {
		if(isFullyShown()) {
			ad?.let {
				val bundle = Bundle()
				bundle.putString("ads_title", it["title"].toString())
				GATool.sendEventG4("click_close_ads", bundle)
			}
			dismissDialog()
		}
	}

	// The ad container is shown and the internal content is hidden until loadInternalAD switches
	// them through bindAdContent.
	fun loadAdView() {
		binding?.apply {
			DataLayout.visibility = View.GONE
			adViewContainer.visibility = View.VISIBLE
			@Suppress("UNCHECKED_CAST")
			val view = gamView.initListener(
				adObject?.get("ads") as MutableList<MutableMap<String, Any?>>,
				object: GAMView.SelteniaADListener{
					override fun loadInternalAD(ad: Map<String, Any>) {
						this@ADDialog.ad = ad
						bindAdContent()
					}

					// A loaded ad view is only shown, because GAMView has already filled
					// adViewContainer.
					override fun onAdLoaded(ad: Map<String, Any>) {
						this@ADDialog.ad = ad
						showDialog()
					}

					// The analytics title comes from the ad stored earlier on the dialog, not from
					// the callback parameter.
					override fun onAdClicked(ad: Map<String, Any>) {
						this@ADDialog.ad?.let {
							val bundle = Bundle()
							bundle.putString("ads_title", it["title"].toString())
							GATool.sendEventG4("click_overlays_ads", bundle)
						}
						dismissDialog()
					}

					override fun onAdFailedToLoad(e: LoadAdError) {
						dismissDialog()
					}

					// The popup provides its own close view, so the dialog's Close is hidden and
					// the popup's close view is sent through close() for the same guard and
					// logging.
					override fun onPopupImgLoaded(closeView: View) {
						super.onPopupImgLoaded(closeView)
						binding?.Close?.visibility = View.GONE
						closeView.setOnClickListener { close() }
					}
				}
			)
			view.loadAd(requireActivity(), adViewContainer)
		}
	}

	// The stored ad and its target string are passed to OcoinClickTool. The dialog is dismissed
	// even when no ad is stored, provided it is fully shown.
	fun openAdTarget(){
		if(isFullyShown()){
			ad?.let {
				val bundle = Bundle()
				bundle.putString("ads_title", it["title"].toString())
				GATool.sendEventG4("click_overlays_ads", bundle)
				OcoinClickTool.onClick(requireActivity(), it, it["target"].toString(), false)
			}
			dismissDialog()
		}
	}
}
