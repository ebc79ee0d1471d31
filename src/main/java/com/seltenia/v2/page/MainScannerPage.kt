/*
 * Runs a camera barcode scanner page. Decoded or typed codes are sent to a scan API, and the
 * response's type decides whether a dialog, a screen or a web page opens. Lifecycle calls, bus
 * events and taps start the camera; pausing, bus events and every code submission stop it. Each
 * startCamera arms one single-shot decode, and when a submission finishes the camera restarts only
 * if the response branch did not open something of its own. The binding is nulled in
 * onDestroyView, so every view access goes through it and does nothing once the view is gone.
 */
package com.seltenia.v2.page

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringUtil
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.Intents
import com.gun0912.tedpermission.TedPermissionBase
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.seltenia.R
import com.seltenia.databinding.PageMainScannerBinding
import com.seltenia.fragment.brand.BrandFragment
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.dialog.BlockDialog
import com.seltenia.v2.dialog.QRCodeScanCollectDialog
import com.seltenia.v2.dialog.ScannerInputDialog
import com.seltenia.v2.dialog.VIPInviteDialog
import com.seltenia.v2.event.QRCcdeScanEvent
import com.seltenia.v2.event.ScanEvent
import com.seltenia.v2.fragment.CartMultiFragment
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.model.Seltenia
import com.seltenia.v2.model.QRCodeScanCollect
import com.seltenia.v2.model.VIPInvite
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.StatusBarTool
import com.seltenia.v2.tool.WebViewTool
import com.seltenia.v2.tool.weakRef
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class MainScannerPage : SelteniaFragment() {

    /**
     * Set from setUserVisibleHint and read only in onResume, so returning to the app restarts the
     * camera only when this page is the one showing.
     */
    private var userVisible = false

    /**
     * Mirrors the scanner's torch state and is changed only by the torch listener in
     * initBarcodeView, not by the flash button itself.
     */
    private var torchOn = false

    /**
     * Non-null only between onCreateView and onDestroyView; callers use safe calls so work
     * arriving after the view is destroyed does nothing.
     */
    private var binding: PageMainScannerBinding? = null

    /**
     * Codes arriving as ScanEvent are submitted with isFromCamera false, which separates them from
     * camera decodes in the scan request.
     */
    @Subscribe
    fun onEventMainThread(event: ScanEvent) {
        val code = event.code
        submitCode(code, false)
    }

    /**
     * Lets other components pause and resume scanning through the bus without holding a reference
     * to this page.
     */
    @Subscribe
    fun onEventMainThread(event: QRCcdeScanEvent) {
        if (event.isStartScan) {
            startCamera()
        } else {
            stopCamera()
        }
    }

    private fun setClickListeners() {
        binding?.apply {
            Flash.setOnClickListener { onFlashClick(it) }
            Input.setOnClickListener { onInputClick(it) }
            BarCodeLayout.setOnClickListener { onBarCodeLayoutClick(it) }
        }
    }

    /**
     * Decides by the last reported torch state: if on, switch it off; if off, switch it on only
     * when the device reports a camera flash, otherwise the tap is ignored.
     */
    private fun PageMainScannerBinding.onFlashClick(view: View) {
        if (torchOn) {
            DecoratedBarcodeView.setTorchOff()
        } else if (hasFlash()) {
            DecoratedBarcodeView.setTorchOn()
        }
    }

    private fun onInputClick(view: View) {
        val activity = requireActivity()
        ScannerInputDialog.showInstance(activity, this@MainScannerPage)
    }

    /**
     * Tapping the scan area arms a new decode, which is the way back to scanning when a submission
     * left the camera paused.
     */
    private fun onBarCodeLayoutClick(view: View) {
        startCamera()
    }

    /**
     * Must run before the first startCamera. It sets the scanner from intent extras (empty prompt,
     * camera 0, no beep, no saved barcode image), hides the viewfinder and limits decoding to QR,
     * Code 39, Code 93 and Code 128, so other formats are never reported.
     */
    private fun initBarcodeView() {
        binding?.apply {
            val intent = Intent().apply {
                putExtra(Intents.Scan.PROMPT_MESSAGE, "")
                putExtra(Intents.Scan.CAMERA_ID, 0)
                putExtra(Intents.Scan.BEEP_ENABLED, false)
                putExtra(Intents.Scan.BARCODE_IMAGE_ENABLED, false)
            }

            DecoratedBarcodeView.initializeFromIntent(intent)
            DecoratedBarcodeView.viewFinder.visibility = View.GONE
            DecoratedBarcodeView.barcodeView.decoderFactory = DefaultDecoderFactory(
                listOf(
                    BarcodeFormat.QR_CODE,
                    BarcodeFormat.CODE_39,
                    BarcodeFormat.CODE_93,
                    BarcodeFormat.CODE_128
                )
            )
            // The only place where torchOn and the flash icon and label change, which keeps them
            // in step with the camera's actual torch state.
            DecoratedBarcodeView.setTorchListener(object : DecoratedBarcodeView.TorchListener {
                override fun onTorchOff() {
                    torchOn = false
                    FlashIcon.setBackgroundResource(R.drawable.ic_flash_off)
                    FlashText.setText(R.string.scan_flash_off)
                }

                override fun onTorchOn() {
                    torchOn = true
                    FlashIcon.setBackgroundResource(R.drawable.ic_flash_on)
                    FlashText.setText(R.string.scan_flash_on)
                }
            })
        }
    }

    /**
     * Returns false while detached, so onFlashClick never turns the torch on without an activity.
     */
    fun hasFlash(): Boolean {
        return activity != null &&
                requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PageMainScannerBinding.inflate(inflater)
        OlisNumber.initViewGroupFromXML(binding?.root)

        binding?.Flash?.background = RectangleTool.getRectangleView(0x33000000, OlisNumber.getPX(10f))

        initBarcodeView()
        setClickListeners()

        // Registered here and unregistered in onDestroyView, so bus events reach the page only
        // while it has a view.
        EventBus.getDefault().register(this@MainScannerPage)

        return binding?.root
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this@MainScannerPage)
        binding = null
        super.onDestroyView()
    }

    /**
     * Releases the camera on every pause; onResume and resume() are what start it again.
     */
    override fun onPause() {
        super.onPause()
        stopCamera()
    }

    override fun onResume() {
        super.onResume()
        if (userVisible)
            startCamera()
    }

    /**
     * Maps the spring value 0..1 onto the scanner's collapse effect. At 0 the scanner is full
     * size, in place and unmasked, and the title and input are opaque. At 1 it is scaled to 0.9
     * and moved up by 32 converted to pixels, the mask is opaque, and the title and input are
     * invisible. At 0.5, for example, the scale is 0.95 and the title alpha is 0.5.
     */
    fun onSpringUpdate(spring: Spring) {
        binding?.let {
            // The binding can still exist after detachment, so updates stop once the fragment is
            // no longer added.
            if (!isAdded) return

            val currentValue = spring.currentValue
            val scale = SpringUtil.mapValueFromRangeToRange(currentValue, 0.0, 1.0, 1.0, 0.9).toFloat()
            it.DecoratedBarcodeView.scaleX = scale
            it.DecoratedBarcodeView.scaleY = scale
            it.BarCodeLayout.scaleX = scale
            it.BarCodeLayout.scaleY = scale

            val translationY = SpringUtil.mapValueFromRangeToRange(currentValue, 0.0, 1.0, 0.0, OlisNumber.getPX(-32f).toDouble()).toFloat()
            it.DecoratedBarcodeView.translationY = translationY
            it.BarCodeLayout.translationY = translationY

            it.DecoratedBarcodeViewMask.alpha = currentValue.toFloat()

            val alpha = (1 - currentValue).toFloat()
            it.TitleLayout.alpha = alpha
            it.Input.alpha = alpha
        }
    }

    /**
     * Unlike onResume, this starts the camera without checking userVisible, but only while the
     * fragment is added.
     */
    override fun resume() {
        super.resume()
        if (isAdded) {
            StatusBarTool.setStatusBarLight(activity)
            startCamera()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
    }

    /**
     * Does nothing without camera permission or a view. Otherwise it resumes the preview and arms
     * one decode that reports a single result, so every further scan needs another call here.
     */
    fun startCamera() {
        binding?.let {
            if (!TedPermissionBase.isGranted(requireActivity(), Manifest.permission.CAMERA))
                return

            it.DecoratedBarcodeView.resume()
            it.DecoratedBarcodeView.decodeSingle(object : BarcodeCallback {
                // Runs once per decodeSingle; the vibration gives feedback before the code goes to
                // submitCode, which pauses the camera.
                override fun barcodeResult(result: BarcodeResult) {
                    // 觸發震動
                    val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // From API 31 (S) the vibrator comes from VibratorManager; earlier
                        // versions get it from the vibrator service directly.
                        val vibratorManager = requireActivity().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                        vibratorManager.defaultVibrator
                    } else {
                        requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    }
                    // A single 250 ms pulse at the device's default strength.
                    vibrator.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE))

                    // 提交掃描結果
                    submitCode(result.text, true)
                }

                // Intermediate points are ignored; only the final result is used.
                override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>) {}
            })
        }
    }

    fun stopCamera() {
        binding?.DecoratedBarcodeView?.pauseAndWait()
    }

    /**
     * Shows a blocking dialog and pauses the camera before the request, so no second code is
     * decoded while this one is in flight. The dialog is held through a weak reference, so the
     * listener does not keep it alive.
     */
    fun submitCode(code: String, isFromCamera: Boolean) {
        val dialogRef = BlockDialog.showInstance(requireActivity()).weakRef()
        stopCamera()

        NewAPI.scan(requireActivity(), code, isFromCamera, object: HttpListenerAdapter() {
            // Branches that open a dialog, screen or web page clear this so the camera stays
            // paused under them. All other outcomes, including unknown types, leave it set.
            var shouldRestartCamera = true

            // Dismisses the blocking dialog and restarts scanning when allowed, but only while
            // still added, since requireActivity throws after detachment.
            override fun onFinished() {
                super.onFinished()

                if (isAdded) {
                    dialogRef.get()?.dismiss()
                    if (shouldRestartCamera)
                        startCamera()
                }
            }

            override fun onSuccess(jsonObject: JSONObject, log: String) {
                super.onSuccess(jsonObject, log)

                if (!isAdded || activity == null) return
                // Only responses that JsonTool.isJsonCode500 accepts are handled; the others end
                // here, and the camera restarts in onFinished.
                if (!JsonTool.isJsonCode500(jsonObject)) return

                val data = jsonObject.optJSONObject("data") ?: return
                // The type field inside data selects the action. For example, type "web" with a
                // url opens that url, while an unrecognized type does nothing and scanning
                // resumes.
                when (data.optString("type")) {
                    "collect" -> {
                        val collect = data.optJSONObject("data")?.toString()?.let { Singleton.gson.fromJson(it, QRCodeScanCollect::class.java) }
                        QRCodeScanCollectDialog.showInstance(activity, collect, this@MainScannerPage, code)
                        shouldRestartCamera = false
                    }

                    "ocoin_redeem" -> {
                        scanOcoinRedeem(data)
                        shouldRestartCamera = false
                    }

                    "seltenia" -> {
                        // Only the brand id from _brand is filled in. The brand screen opens with
                        // 3 as its second argument, and the camera is not kept paused under it.
                        val seltenia = Seltenia().apply {
                            bidx = data.optString("_brand")
                        }

                        (activity as NewMainActivity?)?.addFragmentSliding(BrandFragment.newInstance(seltenia, 3))
                    }

                    "web" -> {
                        // If no activity can show the url, the exception is logged and the flag
                        // stays set, so scanning resumes.
                        try {
                            WebViewTool.goWebView(activity, data.optString("url"))
                            shouldRestartCamera = false
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                    }

                    "vip" -> {
                        val vipInvite = data.optJSONObject("data")?.toString()?.let { Singleton.gson.fromJson(it, VIPInvite::class.java) }
                        // The camera stays paused even when the invite data is missing; then no
                        // dialog appears, and only a tap or a lifecycle call restarts scanning.
                        if (vipInvite != null) {
                            GATool.sendEventG4("scan_behavior_joinmember")
                            VIPInviteDialog.showInstance(requireActivity(), vipInvite, this@MainScannerPage)
                        }
                        shouldRestartCamera = false
                    }
                }
            }

            // Opens the cart screen from the bottom for the store number in _store. The cast
            // requires the host activity to be NewMainActivity and throws otherwise.
            private fun scanOcoinRedeem(data: JSONObject) {
                GATool.sendEventG4("scan_behavior_rewardredeem")

                val activity = requireActivity() as NewMainActivity
                val num = data.optString("_store")
                val fragment = CartMultiFragment.newInstance(num)
                activity.addFragmentBottom(fragment)
            }
        })
    }
}
