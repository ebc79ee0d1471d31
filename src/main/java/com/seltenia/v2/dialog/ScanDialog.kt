/*
 * A full-screen dialog that slides up from the bottom edge and runs the camera barcode scanner. On
 * the first decoded code it vibrates, passes the text to onScanListener, and closes. The scanner's
 * intent options and accepted formats are set in onViewCreated. Decoding starts in onResume, and
 * only if the camera permission is already granted, and the camera is paused in onPause. A spring
 * animation fades in the mask and moves the dialog from the screen bottom to its place. The close
 * button and the back key dismiss it.
 */
package com.seltenia.v2.dialog

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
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
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.seltenia.databinding.DialogScanBinding
import com.seltenia.v2.tool.RectangleTool
import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool
import tw.com.ixvovia.olis_number.OlisNumber

class ScanDialog : OlisDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through binding?.
     */
    var binding: DialogScanBinding? = null
    /**
     * Held only in this field and never in the arguments, so a dialog the system rebuilds has no
     * listener. A scan then just closes it.
     */
    var onScanListener: ((text: String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DialogFragmentTool.setFullScreen(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogScanBinding.inflate(inflater)

        DialogFragmentTool.setBehindStatusBar(this)
        initDialogListener()
        super.onCreateView(inflater, container, savedInstanceState)
        setSpringConfig(40.0, 8.0)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onPause() {
        super.onPause()

        // Releases the camera whenever the dialog is no longer in the foreground. onResume starts
        // it again.
        stopCamera()
    }

    override fun onResume() {
        super.onResume()

        // Runs after onViewCreated, so configureScanner has already set the decoder.
        startCamera()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        OlisNumber.initViewGroupFromXML(view)
        applyCloseLayoutBackground()
        setupCloseButton()
        configureScanner()
    }

    private fun setupCloseButton() {
        binding?.run {
            Close.setOnClickListener { close() }
        }
    }

    private fun initDialogListener() {
        dialogListener = (object : DialogListenerAdapter() {
            override fun onKeyBack() {
                super.onKeyBack()
                close()
            }

            override fun onSpringUpdate(spring: Spring) {
                super.onSpringUpdate(spring)
                val value: Double = spring.currentValue
                binding?.run {
                    Mask.alpha = minOf(
                        0.75f,
                        SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 0.0, 0.75).toFloat()
                    )
                    // The dialog moves from the screen height at value 0 up to 0 at value 1. For a
                    // 2000 px screen, value 0.5 puts it 1000 px down. The mask is capped at 0.75
                    // as the spring overshoots.
                    val y =
                        SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, OlisNumber.getScreenHeight().toDouble(), 0.0).toFloat()
                    Dialog.translationY = y
                }
            }
        })
    }

    private fun applyCloseLayoutBackground() {
        binding?.run {
            CloseLayout.background = RectangleTool.getRectangleView(0x33000000, OlisNumber.getPX(10f))
        }
    }

    private fun startCamera() {
        // Without the permission the preview stays off, and nothing here requests it.
        if (TedPermissionBase.isGranted(activity, Manifest.permission.CAMERA)) {
            binding?.run {
                DecoratedBarcodeView?.apply {
                    resume()
                    // decodeSingle delivers one result, so each resume can produce at most one
                    // callback.
                    decodeSingle(object : BarcodeCallback {
                        override fun barcodeResult(result: BarcodeResult) {
                            // Vibrates only while attached to an activity, since vibrate uses
                            // requireActivity.
                            activity?.run { vibrate() }
                            onScanListener?.invoke(result.text)
                            dismissAllowingStateLoss()
                        }

                        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
                    })
                }
            }
        }
    }

    fun stopCamera() {
        binding?.run {
            DecoratedBarcodeView?.apply {
                // pauseAndWait blocks until the camera has closed.
                pauseAndWait()
            }
        }
    }

    private fun vibrate() {
        // API 31 and above get the default vibrator from VibratorManager. Older versions use the
        // single vibrator service.
        val vib = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (requireActivity().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        // A single 250 ms pulse at the device's default strength.
        vib.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    fun configureScanner() {
        binding?.run {
            val argIntent = Intent()
            // An empty prompt, camera 0, no beep and no saved barcode image are passed to the view
            // through intent extras.
            argIntent.putExtra(Intents.Scan.PROMPT_MESSAGE, "")
            argIntent.putExtra(Intents.Scan.CAMERA_ID, 0)
            argIntent.putExtra(Intents.Scan.BEEP_ENABLED, false)
            argIntent.putExtra(Intents.Scan.BARCODE_IMAGE_ENABLED, false)
            DecoratedBarcodeView.initializeFromIntent(argIntent)
            DecoratedBarcodeView.getViewFinder().visibility = View.GONE
            // Only QR, Code 39, Code 93 and Code 128 are decoded. Other formats are ignored.
            DecoratedBarcodeView.getBarcodeView().decoderFactory =
                DefaultDecoderFactory(listOf(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128))
        }
    }

    fun close() {
        dismissAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun showInstance(activity: Activity?, onScanListener: ((text: String) -> Unit)?) {
            // With no activity, nothing is shown and the listener is never called.
            if (activity == null) {
                return
            }
            ScanDialog().apply {
                // The arguments are an empty bundle. The listener goes into the field before show.
                arguments = Bundle()
                this.onScanListener = onScanListener
                show(activity)
            }
        }
    }
}
