/*
 * Shows a full-screen dialog for typing a scan value by hand, and pauses the scanner page's camera
 * while the dialog is open. When Send is pressed with non-empty text, the value is posted as a
 * ScanEvent on the default EventBus and the dialog dismisses itself. Any other way of closing
 * leaves restartCameraOnClose true, so onDestroyView restarts the camera. A keyboard listener
 * shifts the panel by the keyboard height minus a fixed offset. The spring callback drives the
 * panel's scale and alpha and passes each step on to the page.
 */
package com.seltenia.v2.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringUtil
import com.seltenia.R
import com.seltenia.databinding.DialogScannerInputBinding
import com.seltenia.v2.event.ScanEvent
import com.seltenia.v2.page.MainScannerPage
import com.seltenia.v2.tool.RectangleTool
import org.greenrobot.eventbus.EventBus
import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool
import tw.com.ixvovia.java_tool.Tool.KeyboardTool
import tw.com.ixvovia.olis_number.OlisNumber

class ScannerInputDialog: OlisDialogFragment() {

    // binding
    private var binding: DialogScannerInputBinding? = null

    /**
     * Only send clears this, and only after it posts a non-empty value. Closing by the button or
     * the back key keeps it true, so onDestroyView restarts the camera.
     */
    private var restartCameraOnClose = true

    companion object{

        @JvmStatic
        fun showInstance(activity: Activity, page: MainScannerPage) {
            val dialog = ScannerInputDialog()
            dialog.page = page
            dialog.show(activity)
        }
    }

    private var page: MainScannerPage? = null

    fun close() {
        dismissAllowingStateLoss()
    }

    private fun send() {
        // An empty field does nothing and leaves the dialog open. Non-empty text is posted exactly
        // as typed, with no trimming.
        val input = binding?.Input?.text.toString()

        if (input.isNotEmpty()) {
            // Cleared before close so that the later onDestroyView skips startCamera.
            restartCameraOnClose = false

            KeyboardTool.hideKeyboard(requireActivity())

            EventBus.getDefault().post(ScanEvent(input))

            close()
        }
    }

    private fun initClickListeners() {

        binding?.let{ binding ->

            binding.Close.setOnClickListener { onCloseClick(it) }

            binding.Send.setOnClickListener { onSendClick(it) }
        }
    }

    private fun onCloseClick(view: View) {
        close()
    }

    private fun onSendClick(view: View) {
        send()
    }

    private fun initLayout() {

        binding?.let{ binding ->

            val top = OlisNumber.getPX(48F)
            val screenHeight = OlisNumber.getScreenHeight()
            val statusBarHeight = OlisNumber.getStatusBarHeight()
            val inputHeight = OlisNumber.getPX(48F)
            val dialogHeight = OlisNumber.getPX(375F)

            // The keyboard height must exceed this offset before the panel moves up: top plus half
            // the space left after the status bar, input and dialog heights. With a 2400 screen,
            // an 80 status bar, 48dp as 144 and 375dp as 1120 pixels, total = 144 + (2400 − 80 −
            // 144 − 1120) / 2 = 672.
            val total = top + (screenHeight - statusBarHeight - inputHeight - dialogHeight) / 2

            KeyboardTool.setKeyboardListener(requireActivity(), binding.root, object: KeyboardTool.KeyboardListener{
                override fun OnOpen() {

                }

                override fun OnClose() {

                }

                override fun OnChange(keypadHeight: Int) {

                    // Skips the update once the fragment is no longer added to its activity, so
                    // views are not touched then.
                    if(!isAdded) {
                        return
                    }

                    // A 900 keypad with total 672 gives translationY −228, lifting the panel. A
                    // keypad smaller than total, such as 600, gives +72 and moves the panel down.
                    // A height of zero resets the offset.
                    if (keypadHeight > 0) {
                        binding.Dialog.translationY = -(keypadHeight - total).toFloat()
                    } else {
                        binding.Dialog.translationY = 0F
                    }
                }
            })

            binding.Dialog.background = RectangleTool.getRectangleView(0xFF282828.toInt(), OlisNumber.getPX(16F))
            binding.Close.background = RectangleTool.getRectangleView(0x4C000000, OlisNumber.getPX(12F))
            // Starts in the disabled look. afterTextChanged then switches it on every edit,
            // enabled only while the field holds at least one character. The look alone does not
            // block Send; send checks for empty text itself.
            setSendDisabled()
            binding.Input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                override fun afterTextChanged(s: Editable) {

                    if(binding.Input.text?.isNotEmpty() == true){
                        setSendEnabled()
                    }else{
                        setSendDisabled()
                    }
                }
            })
        }
    }

    private fun initDialogListener() {

        setDialogListener(object : DialogListenerAdapter() {

            override fun onKeyBack() {
                super.onKeyBack()

                close()
            }

            override fun onSpringUpdate(spring: Spring) {
                super.onSpringUpdate(spring)

                binding?.let{ binding ->

                    val tension = spring.currentValue

                    // Maps the spring value linearly from 0..1 to 0.75..1, so 0.5 gives 0.875.
                    // Alpha uses the raw value, so the panel grows from three-quarter size while
                    // fading in.
                    val scale = SpringUtil.mapValueFromRangeToRange(tension,0.0, 1.0, 0.75, 1.0).toFloat()

                    binding.Dialog.scaleX = scale
                    binding.Dialog.scaleY = scale
                    binding.Dialog.alpha = tension.toFloat()

                    // Every spring step is also passed to the page, when one was given.
                    page?.onSpringUpdate(spring)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DialogFragmentTool.setFullScreen(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = DialogScannerInputBinding.inflate(inflater)
        DialogFragmentTool.setBehindStatusBar(this)

        OlisNumber.initViewGroupFromXML(binding?.root)

        // Pauses the camera as soon as the view is built. onDestroyView is the matching point
        // where it may be restarted.
        page?.stopCamera()

        // These init calls come after binding is inflated because each of them does nothing while
        // binding is null.
        initLayout()

        initClickListeners()

        initDialogListener()

        super.onCreateView(inflater, container, savedInstanceState)
        setSpringConfig(40.0, 7.0)

        return binding?.root
    }

    override fun onDestroyView() {

        // 送出後不重啟相機
        if(restartCameraOnClose) {
            page?.startCamera()
        }

        // Cleared after the camera decision, so later callbacks that check binding, such as spring
        // updates, do nothing.
        binding = null

        super.onDestroyView()
    }

    fun  setSendDisabled(){

        binding?.let{ binding ->

            binding.Send.setTextColor(0x4CFFFFFF)
            binding.Send.setBackgroundResource(R.drawable.yellow_button_disable)
        }
    }

    fun  setSendEnabled(){

        binding?.let{ binding ->

            binding.Send.setTextColor(Color.BLACK)
            binding.Send.setBackgroundResource(R.drawable.yellow_button)
        }
    }
}
