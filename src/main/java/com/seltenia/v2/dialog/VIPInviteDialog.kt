/*
 * Shows a full-screen card for a VIPInvite and lets the user accept it, decline it or put it off.
 * showInstance puts the invite into the fragment arguments and sets an optional scanner page on
 * the instance. onCreate reads the invite back, and onCreateView inflates the binding and
 * registers the spring listener. onViewCreated styles the views, binds the buttons, fills in the
 * invite data and stops the scanner camera, which onDestroyView can start again. Confirm calls
 * NewAPI.acceptVIP while a blocking dialog is shown, Close calls NewAPI.vipDeny, and Not Now or
 * the back key only dismiss.
 */
package com.seltenia.v2.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringUtil
import com.seltenia.R
import com.seltenia.databinding.DialogVipInviteBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.event.GoAndRefreshSelteniaEvent
import com.seltenia.v2.model.Seltenia
import com.seltenia.v2.model.VIPInvite
import com.seltenia.v2.page.MainScannerPage
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.WebViewTool
import com.seltenia.v2.tool.weakRef
import com.seltenia.fragment.brand.BrandFragment
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.image_tool.setBorder
import tw.com.ixvovia.image_tool.setCornersRadius
import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber
import kotlin.math.min

class VIPInviteDialog: OlisDialogFragment() {
    private var binding: DialogVipInviteBinding? = null
    private var invite: VIPInvite? = null
    /**
     * Set only by showInstance and kept on the instance, not in the arguments, so a dialog the
     * system recreates has none and leaves the camera alone.
     */
    private var scannerPage: MainScannerPage? = null
    /**
     * Read in onDestroyView; when false, the scanner camera stopped in onViewCreated stays stopped
     * after the dialog goes away.
     */
    var resumeCameraOnDestroy: Boolean = true

    companion object{
        fun showInstance(activity: Activity?, vipInvite: VIPInvite, page: MainScannerPage? = null) {
            if(activity == null)
                return
            val dialog = VIPInviteDialog()
            val args = Bundle()
            args.putParcelable("vipInvite", vipInvite)
            dialog.arguments = args
            dialog.scannerPage = page
            dialog.show(activity)
        }
    }

    //region ### lifecycle ###
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogFragmentTool.setFullScreen(this)

        // API 33 and above use the typed getParcelable, and older levels use the deprecated one;
        // invite stays null when there are no arguments, and then initData shows nothing.
        invite = arguments?.let {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("vipInvite", VIPInvite::class.java)
            }
            else {
                @Suppress("DEPRECATION")
                it.getParcelable("vipInvite")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is set before the listener is registered because onSpringUpdate reads it and
        // skips every frame while it is null.
        binding = DialogVipInviteBinding.inflate(layoutInflater, container, false)
        DialogFragmentTool.setBehindStatusBar(this)
        initDialogListener()

        super.onCreateView(inflater, container, savedInstanceState)

        setSpringConfig(40.0, 7.0)

        return binding?.root
    }

    override fun onDestroyView() {
        // Pairs with stopCamera in onViewCreated.
        scannerPage?.let{
            if(resumeCameraOnDestroy) it.startCamera()
        }
        super.onDestroyView()
        binding =null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        OlisNumber.initViewGroupFromXML(view)
        applyStyle()
        bindClickListeners()
        initData()

        scannerPage?.stopCamera()
    }
    //endregion

    //region ### Data ###
    private fun initData(){
        // Fills nothing if either the invite or the view is missing.
        val vipInvite = invite ?: return
        val binding = binding ?: return

        binding.Title.text = vipInvite.name
        binding.ImageCard.loadImage(vipInvite.image_card)
        binding.ImageLogo.loadImage(vipInvite.image_logo)
        binding.BrandName.text = vipInvite.brand_name
        binding.VIPName.text = vipInvite.vip_name
    }
    //endregion

    //region ### Style ###
    private fun applyStyle(){
        binding?.let{
            it.Dialog.background = RectangleTool.getRectangleView(Color.WHITE, OlisNumber.getPX(16f))

            val radius = OlisNumber.getPX(6f).toFloat()
            // Corner radius and border are applied only while the fragment is attached to an
            // activity.
            activity?.run{
                it.ImageCard.setCornersRadius(radius)
                // 24 shl 24 is 0x18000000: alpha 24 with zero RGB, a faint black border.
                it.ImageCard.setBorder(OlisNumber.getPX(1f), (24 shl 24))
                it.CardView.radius = radius

                it.ImageLogo.setCornersRadius(radius)
                it.ImageLogo.setBorder(OlisNumber.getPX(1f), (24 shl 24))
            }

            // With BOTTOM_TOP the first color, 64 shl 24 (0x40000000, black at alpha 64), sits at
            // the bottom and fades to fully transparent 0 at the top.
            it.ImageCardMask.background = GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                intArrayOf((64 shl 24), 0)
            ).apply {
                // cornerRadii pairs run top-left, top-right, bottom-right, bottom-left, so only
                // the bottom corners are rounded, matching the card's radius.
                cornerRadii = floatArrayOf(0f,0f,0f,0f,radius,radius,radius,radius)
            }

            val privacyText = getString(R.string.vip_invite_hint)
            val policyText = getString(R.string.vip_invite_policy)
            it.Privacy.text = SpannableString(privacyText).also {
                // The link covers the first place the policy text occurs within the hint, so the
                // hint string must contain it for start to be a valid index.
                val start = privacyText.indexOf(policyText)
                it.setSpan(object: ClickableSpan(){
                    override fun onClick(p0: View) {
                        invite?.let{
                            WebViewTool.goWebView(activity, it.privacy_url)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                        // 0xFF717172 is a Long literal in Kotlin; toInt keeps the ARGB bits,
                        // giving an opaque gray.
                        ds.color = 0xFF717172.toInt()
                    }
                }, start, start + policyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            it.Privacy.movementMethod = LinkMovementMethod.getInstance()

            it.NotNow.setSecondary()
        }
    }
    //endregion

    //region ### click event ###
    private fun bindClickListeners(){
        binding?.let{
            it.NotNow.setOnClickListener { onNotNowClick() }
            it.Close.setOnClickListener { onCloseClick() }
            it.Confirm.setOnClickListener { onConfirmClick() }
        }
    }

    private fun onNotNowClick(){
        dismissSelf()
    }

    /**
     * Unlike Not Now and the back key, this tells the server the invite was denied before
     * dismissing.
     */
    private fun close(){
        invite?.let{
            NewAPI.vipDeny(activity, it._seltenia)
        }
        dismissAllowingStateLoss()
    }

    private fun onCloseClick(){
        close()
    }

    private fun onConfirmClick(){
        invite?.let{
            // A weak reference, so the request callback does not keep the blocking dialog alive;
            // onFinished closes it only if it still exists.
            val blockDialog = BlockDialog.showInstance(activity).weakRef()
            NewAPI.acceptVIP(activity, it._seltenia, object: HttpListenerAdapter(){
                override fun onFinished() {
                    super.onFinished()
                    blockDialog.get()?.close()
                }

                override fun onSuccess(jsonObject: JSONObject?, log: String?) {
                    // Stops if the fragment was detached while the request ran.
                    if(!isAdded)
                        return
                    // Only when JsonTool.isJsonCode500 reports true does it refresh, return to the
                    // main fragment and open the brand page.
                    if(JsonTool.isJsonCode500(jsonObject)){
                        EventBus.getDefault().post(GoAndRefreshSelteniaEvent())
                        (activity as NewMainActivity).backToMainFragment()
                        (activity as NewMainActivity).addFragmentSliding(
                            BrandFragment.newInstance(
                            Seltenia().apply{
                                // Here it is the invite: the brand page gets the invite's _brand,
                                // or its idx when _brand is null.
                                bidx = if(it._brand != null) it._brand else it.idx
                            }, 3))
                    }
                    // Dismisses after any success response, whichever branch ran above.
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    fun dismissSelf(){
        dismissAllowingStateLoss()
    }
    //endregion
//region ### dialog listener ###
    private fun initDialogListener(){
        setDialogListener(object : OlisDialogFragment.DialogListenerAdapter(){
            override fun onKeyBack() {
                super.onKeyBack()
                dismissSelf()
            }

            override fun onSpringUpdate(spring: Spring) {
                super.onSpringUpdate(spring)

                binding?.let{
                    val value = spring.currentValue
                    // The spring value maps 0..1 onto 0..0.75, and min caps overshoot: a value of
                    // 1.1 maps to 0.825 and is held at 0.75.
                    it.Mask.alpha = min(0.75f,  SpringUtil.mapValueFromRangeToRange(
                        value, 0.0, 1.0, 0.0, 0.75).toFloat())

                    // The card grows from 0.75 to full size; a value of 0.5 gives 0.875.
                    val scale = SpringUtil.mapValueFromRangeToRange(
                        value, 0.0, 1.0, 0.75, 1.0).toFloat()
                    it.Dialog.alpha = value.toFloat()
                    it.Dialog.scaleX = scale
                    it.Dialog.scaleY = scale
                }
            }
        })
    }
//endregion
}
