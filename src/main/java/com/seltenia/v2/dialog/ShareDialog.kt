/*
 * Shows a full-screen dialog that displays a text passed in through arguments. The user can send
 * the text to LINE or Messenger, copy it to the clipboard or open a general share. The text is
 * read lazily from the "text" argument and placed into ShareText when the spring is initialised.
 * Every share action then reads the view's current text rather than the argument.
 * ShareDialogEvent(true) is posted once the view is created and ShareDialogEvent(false) when it is
 * destroyed, marking when the dialog's view exists.
 */
package com.seltenia.v2.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringUtil
import com.seltenia.R
import com.seltenia.databinding.DialogShareBinding
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.event.ShareDialogEvent
import com.seltenia.v2.tool.RectangleTool
import org.greenrobot.eventbus.EventBus
import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool
import tw.com.ixvovia.java_tool.Tool.IntentTool
import tw.com.ixvovia.olis_number.OlisNumber

class ShareDialog: OlisDialogFragment() {

    // binding
    private var binding: DialogShareBinding? = null

    /**
     * Read once, on first access, from the arguments set by showInstance. It is null when there
     * were no arguments or no "text" entry.
     */
    private val shareText: String? by lazy {
        readTextArgument()
    }

    companion object{

        /**
         * Passes the text through the arguments bundle under the key "text", which is the key
         * readTextArgument reads.
         */
        fun showInstance(activity: Activity, text: String?) {

            val dialog = ShareDialog()

            val bundle = Bundle()
            bundle.putString("text", text)
            dialog.arguments = bundle

            dialog.show(activity)
        }
    }

    fun getText(): String? {
        return shareText
    }

    fun close() {
        dismissAllowingStateLoss()
    }

    private fun initClickListeners() {

        binding?.let{ binding ->

            binding.Back.setOnClickListener { onBackClick(it) }
            binding.LINE.setOnClickListener { onLineClick(it) }
            binding.Messenger.setOnClickListener { onMessengerClick(it) }
            binding.Copy.setOnClickListener { onCopyClick(it) }
            binding.Share.setOnClickListener { onShareClick(it) }
        }
    }

    private fun onBackClick(view: View) {
        close()
    }

    private fun onLineClick(view: View) {
        shareToLine()
    }

    private fun onMessengerClick(view: View) {
        shareToMessenger()
    }

    private fun onCopyClick(view: View) {
        copyToClipboard()
    }

    private fun onShareClick(view: View) {
        shareByIntent()
    }

    private fun shareToLine() {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // Sends the text currently shown in ShareText as plain text, limited to activities in the
        // LINE package.
        intent.putExtra(Intent.EXTRA_TEXT, binding?.ShareText?.text.toString())
        intent.type = "text/plain"
        intent.setPackage("jp.naver.line.android")
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            SelteniaAlertDialog.showInstance(activity, getString(R.string.invite_no_line), { ignoreLineError() }, false)
        }
    }

    private fun ignoreLineError() {

    }

    private fun shareToMessenger() {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, binding?.ShareText?.text.toString())
        intent.type = "text/plain"
        // Same as shareToLine, but limited to the Messenger package and using its own missing-app
        // message.
        intent.setPackage("com.facebook.orca")
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            SelteniaAlertDialog.showInstance(activity, getString(R.string.invite_no_message), { ignoreMessengerError() }, false)
        }
    }

    private fun ignoreMessengerError() {

    }

    private fun initDialogListener() {

        setDialogListener(object : DialogListenerAdapter() {

            // Backgrounds and the share text are applied here. Binding is already set because
            // onCreateView inflates it before registering this listener.
            override fun initSpring() {
                super.initSpring()

                binding?.let{ binding ->

                    binding.Dialog.background = RectangleTool.getRectangleView(0xFF282828.toInt(), OlisNumber.getPX(16F))
                    binding.ScrollView.background = RectangleTool.getRectangleView(0xFF333333.toInt(), OlisNumber.getPX(16F))
                    binding.ShareText.text = getText()
                }
            }

            override fun onKeyBack() {
                super.onKeyBack()

                close()
            }

            override fun onSpringUpdate(spring: Spring) {
                super.onSpringUpdate(spring)

                binding?.let{ binding ->

                    val tension = spring.currentValue

                    // Maps the spring value linearly to 0..0.75 for the mask and to 0.75..1 for
                    // the panel scale. At 0.5 the mask alpha is 0.375 and the scale 0.875, while
                    // the panel alpha uses the raw value.
                    val maskAlpha = SpringUtil.mapValueFromRangeToRange(tension,0.0, 1.0, 0.0, 0.75).toFloat()
                    binding.Mask.alpha = maskAlpha

                    val scale = SpringUtil.mapValueFromRangeToRange(tension,0.0, 1.0, 0.75, 1.0).toFloat()
                    binding.Dialog.alpha = tension.toFloat()
                    binding.Dialog.scaleX = scale
                    binding.Dialog.scaleY = scale
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DialogFragmentTool.setFullScreen(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Binding must be assigned before initDialogListener, because its callbacks read binding
        // and skip all work while it is null.
        binding = DialogShareBinding.inflate(inflater)
        DialogFragmentTool.setBehindStatusBar(this)

        initDialogListener()

        super.onCreateView(inflater, container, savedInstanceState)
        setSpringConfig(40.0, 7.0)

        return binding?.root
    }

    override fun onDestroyView() {

        // Pairs with the true event posted in onViewCreated, and is posted before binding is
        // cleared.
        EventBus.getDefault().post(ShareDialogEvent(false))

        binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Click listeners are attached here, after the view exists, unlike the spring listener set
        // in onCreateView.
        OlisNumber.initViewGroupFromXML(view)

        initClickListeners()

        EventBus.getDefault().post(ShareDialogEvent(true))
    }

    private fun shareByIntent() {
        // Shares the displayed text, passing "Seltenia" alongside it, for apps other than LINE and
        // Messenger.
        IntentTool.intentToShare(activity, "Seltenia", binding?.ShareText?.text.toString())
    }

    private fun readTextArgument(): String? {

        val bundle = arguments
        // Returns the stored string, which is null when the key is absent. Having no arguments at
        // all also gives null.
        bundle?.let {
            return bundle.getString("text")
        }
        return null
    }

    private fun copyToClipboard() {
        val text = binding?.ShareText?.text.toString()
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text also serves as the clip's label.
        val clip = ClipData.newPlainText(text, text)
        // The success toast appears only when the host activity is a NewMainActivity. Otherwise
        // the copy happens without any message.
        clipboard.setPrimaryClip(clip)
        (requireActivity() as? NewMainActivity)?.showToast(getString(R.string.common_copy_success))
    }
}
