/*
 * Runs a camera barcode scanner, sends each decoded code to the server and acts on the server's
 * answer. Codes come from startCamera's single-shot decode or from a ScanEvent on the EventBus.
 * Both go through scanCode, which shows a blocking dialog, pauses the camera and calls
 * NewAPI.scan. The response's data.type picks where to go next, and most branches first close the
 * scanner through removeScanner; when no branch is taken, the camera is restarted. The camera
 * follows the lifecycle (started in onResume, paused in onPause), and the EventBus registration
 * lasts from onViewCreated to onDestroyView.
 */
package com.seltenia.v2.page

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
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
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.seltenia.R
import com.seltenia.databinding.FragmentScannerBinding
import com.seltenia.fragment.brand.BrandFragment
import com.seltenia.v2.KAPI
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.dialog.BlockDialog
import com.seltenia.v2.dialog.QRCodeScanCollectDialog
import com.seltenia.v2.dialog.VIPInviteDialog
import com.seltenia.v2.event.DeepLinkGoTabEvent
import com.seltenia.v2.event.SelteniaPayShowPayEvent
import com.seltenia.v2.event.QRCcdeScanEvent
import com.seltenia.v2.event.ScanEvent
import com.seltenia.v2.fragment.CartMultiFragment
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.model.Seltenia
import com.seltenia.v2.model.QRCodeScanCollect
import com.seltenia.v2.model.VIPInvite
import com.seltenia.v2.pay.PayRegisterFragment
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.PMTool
import com.seltenia.v2.tool.PiTool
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
import java.lang.ref.WeakReference
import java.util.Arrays

class ScannerFragment : SelteniaFragment() {



    /**
     * Set in onCreateView and cleared in onDestroyView; every method here that touches views
     * checks it for null first, so callbacks arriving after the view is gone do nothing.
     */
    private var binding: FragmentScannerBinding? = null

    /**
     * Held weakly so the dialog is not kept alive by this fragment; scanCode replaces it on each
     * scan and dismissBlockDialog clears it.
     */
    private var blockDialogRef: WeakReference<BlockDialog>? = null


    /**
     * Codes posted from elsewhere go through the same server lookup as camera results but are
     * marked as not coming from the camera.
     */
    @Subscribe
    fun onEventMainThread(event: ScanEvent) {
        val code = event.code
        scanCode(code, false)
    }

    /**
     * Lets other screens pause or resume the decoder without holding a reference to this fragment.
     */
    @Subscribe
    fun onEventMainThread(event: QRCcdeScanEvent) {
        if (event.isStartScan) {
            startCamera()
        } else {
            stopCamera()
        }
    }

    private fun bindClicks() {
        binding?.apply {

            Back.setOnClickListener { goBack(this@ScannerFragment, it) }
            BarCodeLayout.setOnClickListener { startCamera() }
            GoMember.setOnClickListener { goMember(this@ScannerFragment, it) }
            GoPay.setOnClickListener { goPay(this@ScannerFragment, it) }

        }
    }

    /**
     * Scan options are passed through a throwaway Intent because initializeFromIntent reads them
     * as extras: empty prompt, camera 0, no beep and no captured image. The viewfinder overlay is
     * hidden, and decoding is limited to QR_CODE, CODE_39, CODE_93 and CODE_128, so other formats
     * are not reported.
     */
    private fun initDecoder() {
        binding?.apply {
            val intent = Intent()
            intent.putExtra(Intents.Scan.PROMPT_MESSAGE, "")
            intent.putExtra(Intents.Scan.CAMERA_ID, 0)
            intent.putExtra(Intents.Scan.BEEP_ENABLED, false)
            intent.putExtra(Intents.Scan.BARCODE_IMAGE_ENABLED, false)
            DecoratedBarcodeView.initializeFromIntent(intent)
            DecoratedBarcodeView.viewFinder.visibility = ViewGroup.GONE
            DecoratedBarcodeView.barcodeView.decoderFactory = DefaultDecoderFactory(
                Arrays.asList(
                    BarcodeFormat.QR_CODE,
                    BarcodeFormat.CODE_39,
                    BarcodeFormat.CODE_93,
                    BarcodeFormat.CODE_128
                )
            )
        }
    }

    private fun styleButtons() {
        binding?.apply {

            // Both buttons get the same translucent white rounded background with this corner
            // radius.
            val radius = OlisNumber.getPX(10f)

            GoMember.background =
                RectangleTool.getRectangleView(0x33FFFFFF, radius)
            GoPay.background =
                RectangleTool.getRectangleView(0x33FFFFFF, radius)
        }
    }

    /**
     * Sends one code to NewAPI.scan while a BlockDialog covers the screen and the camera is
     * paused, so a second code cannot start another request mid-way. isFromCamera is true only for
     * results delivered by startCamera.
     */
    private fun scanCode(code: String, isFromCamera: Boolean) {

        blockDialogRef = weakRef(BlockDialog.showInstance(requireActivity()))

        val activityRef = weakRef(requireActivity())

        stopCamera()

        NewAPI.scan(requireActivity(), code, isFromCamera, object : HttpListenerAdapter() {

            // Each branch that leaves the scanner or hands camera control to another listener
            // clears this. If it stays true, for example for a type with no matching branch,
            // onFinished restarts the camera for the next scan.
            var shouldRestartCamera = true

            override fun onFinished() {
                super.onFinished()
                // The fragment may have been removed during the request; in that case neither the
                // dialog nor the camera is touched.
                if (!isAdded) return
                dismissBlockDialog()

                if (shouldRestartCamera) {
                    startCamera()
                }
            }

            override fun onSuccess(jsonObject: JSONObject, log: String) {
                super.onSuccess(jsonObject, log)

                if(!isAdded) return

                // Continues only when the activity is still alive and JsonTool.isJsonCode500
                // accepts the response; otherwise the flag stays set and onFinished restarts the
                // camera.
                if (activityRef.get() == null || !JsonTool.isJsonCode500(jsonObject)) return

                val data = jsonObject.optJSONObject("data")
                val type = data?.optString("type")

                when (type) {
                    "pi_pay" -> {
                        GATool.sendEventG4("ocardpay_scan")
                        // Payment codes need a second request, so the outer flag is cleared below
                        // and this inner listener alone decides whether to restart the camera.
                        KAPI.piCheckBinding(activityRef.get() as Activity?, object : HttpListenerAdapter() {
                            // Cleared once onSuccess has left the scanner or restarted the camera.
                            var restartOnFinish = true

                            override fun onFinished() {
                                super.onFinished()
                                if (restartOnFinish) {
                                    startCamera()
                                }
                            }

                            override fun onSuccess(jsonObject: JSONObject?, log: String?) {
                                super.onSuccess(jsonObject, log)

                                // When the answer is accepted and has data, the scanner is closed.
                                // The URL from the first response then goes straight to PiTool
                                // when isBinding is true, or to PayRegisterFragment otherwise.
                                if (JsonTool.isJsonCode500(jsonObject) && jsonObject != null) {
                                    val retData = jsonObject.optJSONObject("data")
                                    if (retData != null) {
                                        removeScanner()
                                        restartOnFinish = false
                                        if (retData.optBoolean("isBinding", false)) {
                                            PiTool.payByPi(activityRef.get() as Activity?, data.optString("url")) {}
                                        } else {
                                            (activityRef.get() as? NewMainActivity)?.addFragmentScaleBottom(PayRegisterFragment.newInstance(PayRegisterFragment.NextType.SCAN, data.optString("url")))
                                        }

                                        return

                                    }
                                }

                                // Any other answer restarts the camera here and clears the flag,
                                // so onFinished does not start it a second time.
                                startCamera()
                                restartOnFinish = false
                            }
                        })
                        shouldRestartCamera = false
                        return

                    }
                    "ocoin_redeem" -> {
                        removeScanner()
                        GATool.sendEventG4("scan_behavior_rewardredeem")
                        (activityRef.get() as? NewMainActivity)?.addFragmentBottom(CartMultiFragment.newInstance(data.optString("_store")))
                        shouldRestartCamera = false
                        return
                    }
                    "seltenia" -> {
                        removeScanner()
                        // A fresh Seltenia carrying only the _brand id is what BrandFragment
                        // receives.
                        val seltenia = Seltenia()
                        seltenia.bidx = data.optString("_brand")
                        (activityRef.get() as? NewMainActivity)?.addFragmentSliding(BrandFragment.newInstance(seltenia, 3))
                        shouldRestartCamera = false
                    }
                    "vip" -> {
                        removeScanner()
                        // The nested data object is turned back into a string so gson can map it
                        // to VIPInvite. When that object is missing, no dialog is shown, but the
                        // scanner has already been closed.
                        val invite = data.optJSONObject("data")
                            ?.toString()
                            ?.let { Singleton.gson.fromJson(it, VIPInvite::class.java) }
                        if (invite != null) {
                            GATool.sendEventG4("scan_behavior_joinmember")
                            VIPInviteDialog.showInstance(activityRef.get() as Activity?, invite)
                        }
                        shouldRestartCamera = false
                    }
                    "collect" -> {
                        removeScanner()
                        val collect = data.optJSONObject("data")
                            ?.toString()
                            ?.let {
                                Singleton.gson.fromJson(it, QRCodeScanCollect::class.java)
                            }
                        // Unlike the vip branch, the dialog is shown even when collect is null,
                        // and it also receives the raw scanned code.
                        QRCodeScanCollectDialog.showInstance(
                            activityRef.get() as Activity?,
                            collect,null, code
                        )
                        shouldRestartCamera = false
                    }
                    "web" -> {
                        // removeScanner runs before goWebView, so the flag is cleared only when
                        // opening the page does not throw ActivityNotFoundException.
                        try {
                            removeScanner()
                            WebViewTool.goWebView(activityRef.get() as Activity?, data.optString("url"))
                            shouldRestartCamera = false
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })
    }

    /**
     * Can be called more than once; after the first call the reference is null and nothing further
     * happens.
     */
    fun dismissBlockDialog() {
        blockDialogRef?.get()?.dismiss()
        blockDialogRef = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentScannerBinding.inflate(inflater)
        return binding?.root
    }

    /**
     * Pairs with the registration in onViewCreated, so bus events stop once the view is gone.
     */
    override fun onDestroyView() {
        binding = null
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Releases the camera whenever the fragment leaves the foreground; onResume starts it again.
     */
    override fun onPause() {
        super.onPause()
        stopCamera()
    }

    override fun onResume() {
        super.onResume()
        StatusBarTool.setStatusBarLight(requireActivity())
        startCamera()
    }



    /**
     * Maps the spring value linearly from 0..1 onto the scanner views. At 0 the scale is 1, the
     * offset is 0, the mask is hidden and the title is fully shown. At 1 the scale is 0.9, the
     * offset is OlisNumber.getPX(-32f), the mask is opaque and the title is hidden. At 0.5 the
     * scale is 0.95.
     */
    fun onSpringUpdate(spring: Spring) {
        val binding = binding ?: return
        if (!isAdded) return

        val value = spring.currentValue

        val scannerScale =
            SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 1.0, 0.9).toFloat()

        binding.DecoratedBarcodeView.scaleX = scannerScale
        binding.DecoratedBarcodeView.scaleY = scannerScale
        binding.BarCodeLayout.scaleX = scannerScale
        binding.BarCodeLayout.scaleY = scannerScale


        val scannerTranslate =
            SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 0.0, OlisNumber.getPX(-32f).toDouble())
                .toFloat()

        binding.DecoratedBarcodeView.translationY = scannerTranslate
        binding.BarCodeLayout.translationY = scannerTranslate


        binding.DecoratedBarcodeViewMask.alpha = value.toFloat()

        binding.TitleLayout.alpha = (1 - value).toFloat()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GATool.sendEventG4Screen("Scan")

        OlisNumber.initViewGroupFromXML(binding?.root)


        initDecoder()
        styleButtons()
        bindClicks()

        // Registered after the decoder and views are set up, so an incoming QRCcdeScanEvent finds
        // a configured decoder.
        EventBus.getDefault().register(this)


    }

    /**
     * Drops the block dialog, then leaves the scanner by sending a back press to the activity's
     * dispatcher.
     */
    fun removeScanner() {
        dismissBlockDialog()
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Routes the base class's resume hook to onResume, which restores the light status bar and
     * restarts the camera.
     */
    override fun resume() {
        super.resume()
        onResume()
    }

    /**
     * Returns without doing anything when there is no view, when the fragment is detached or when
     * camera permission is missing, so callers do not need to check these themselves.
     */
    fun startCamera() {

        if (binding == null) return

        if(!isAdded) return

        if (!TedPermissionBase.isGranted(requireActivity(), Manifest.permission.CAMERA)) return

        binding?.let {
            it.DecoratedBarcodeView.resume()
            // decodeSingle delivers one result and then stops decoding, so each read is handed to
            // scanCode once until the camera is started again.
            it.DecoratedBarcodeView.decodeSingle(object : BarcodeCallback {

                override fun possibleResultPoints(resultPoints: List<ResultPoint>) {

                }

                // A 250 ms one-shot vibration confirms the read before the code is sent to the
                // server.
                override fun barcodeResult(result: BarcodeResult) {

                    ((activity?.getSystemService(Context.VIBRATOR_SERVICE)) as? Vibrator)
                        ?.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE))

                    scanCode(result.text, true)
                }

            })
        }
    }

    fun stopCamera() {
        // Waits for the pause to finish instead of returning at once.
        binding?.DecoratedBarcodeView?.pauseAndWait()
    }

    companion object {

        private fun goBack(fragment: ScannerFragment, v: View?) {
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        /**
         * Assumes the host is a NewMainActivity; it returns to the main fragment and posts
         * DeepLinkGoTabEvent to switch tab.
         */
        private fun goMember(fragment: ScannerFragment, v: View?) {

            val activity = fragment.requireActivity()
            (activity as NewMainActivity).backToMainFragment()
            EventBus.getDefault().post(DeepLinkGoTabEvent(2))
        }

        private fun goPay(fragment: ScannerFragment, v: View?) {
            val activity = fragment.requireActivity()
            (activity as NewMainActivity).backToMainFragment()
            // Posts the same tab event as goMember, then also posts SelteniaPayShowPayEvent.
            EventBus.getDefault().post(DeepLinkGoTabEvent(2))
            EventBus.getDefault().post(SelteniaPayShowPayEvent())

        }

        private fun showScanner(activity: Activity) {
            // Hosts other than NewMainActivity are ignored without error.
            val newMainActivity = (activity as? NewMainActivity) ?: return
            newMainActivity.addFragmentScaleBottom(ScannerFragment())
        }

        /**
         * The scanner is added only inside PMTool.requestCAMERA's callback, with R.string.pm_scan
         * as the request message.
         */
        fun addInstance(activity: Activity) {
            PMTool.requestCAMERA(activity, activity.getString(R.string.pm_scan)) {
                showScanner(activity)
            }

        }
    }
}
