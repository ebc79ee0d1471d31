/*
 * Screen for requesting deletion of the user's account: it shows the member's phone number read
 * from the UserInfo argument and takes an email address. Submit stays disabled until the
 * confirmation check is toggled on, and submitDelete only sends the request when the check is
 * selected and the email is not blank. onViewCreated formats the number, attaches spring-animated
 * text watchers and listeners, and starts with Submit disabled. The two springs are built on first
 * use from the current binding and dropped in onDestroyView together with the binding, so a
 * recreated view gets new ones.
 */
package com.seltenia.v2.fragment

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.rebound.Spring
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.seltenia.R
import com.seltenia.databinding.FragmentDeleteUserBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.dialog.SelteniaAlertDialog
import com.seltenia.v2.login.LayoutUserInfoModel
import com.seltenia.v2.model.UserInfo
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.weakRef
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class DeleteUserFragment : SelteniaFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?. so late
     * callbacks do nothing.
     */
    private var binding:FragmentDeleteUserBinding? = null

    /**
     * Leaves the screen the same way the system back action would.
     */
    private fun close(){
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Selected turns the button into the red style with white text; unselected calls disable,
     * whose look is defined outside this fragment.
     */
    private fun updateSubmitState(){
        binding?.apply {
            if(Check.isSelected){
                Submit.setBackgroundResource(R.drawable.yellow_button_red)
                Submit.setTextColor(Color.WHITE)
            }else{
                Submit.disable()
            }
        }
    }

    private fun bindListeners(){
        binding?.apply {
            Close.setOnClickListener { close() }
            CheckLayout.setOnClickListener {
                // The whole CheckLayout row toggles the flag, then the button style follows it.
                Check.isSelected = Check.isSelected.not()
                updateSubmitState()
            }
            Submit.setOnClickListener { submitDelete() }
        }
    }

    /**
     * The button is not inert when disabled-looking, so this repeats the Check test before sending
     * anything.
     */
    fun submitDelete(){
        binding?.apply {
            if(Check.isSelected){
                if(EmailText.text.isNullOrBlank()) return

                // The response callback holds only a weak reference to the activity, so a slow
                // request does not keep a closed activity alive.
                val activityRef = requireActivity().weakRef()
                NewAPI.applyDelete(requireActivity(), EmailText.text.toString(), object : HttpListenerAdapter() {

                    override fun onSuccess(data: JSONObject?, log: String?) {
                        super.onSuccess(data, log)

                        // The response may arrive after the fragment was removed; in that case
                        // nothing is shown.
                        if(isAdded) {
                            // Only the branch where JsonTool reports a 500 code with a msg string
                            // shows anything; the dialog callback returns to the main fragment
                            // through NewMainActivity.
                            if (JsonTool.isJsonCode500(data)) {
                                val msg = data?.optString("msg")
                                if (msg != null) {
                                    activityRef.get()?.let { activity ->
                                        SelteniaAlertDialog.showInstance(activity, msg, {
                                            (activity as NewMainActivity).backToMainFragment()
                                        }, false)
                                    }
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Read on first access; API 33 and later use the typed getParcelable overload, older versions
     * the untyped one.
     */
    private val userInfo: UserInfo? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("userInfo", UserInfo::class.java)
        } else {
            arguments?.getParcelable("userInfo")
        }
    }

    companion object {
        /**
         * Stores UserInfo under the same "userInfo" key the lazy property reads, so it survives
         * fragment recreation; a null userInfo leaves the phone field empty.
         */
        fun newInstance(userInfo: UserInfo?):DeleteUserFragment{
            return DeleteUserFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("userInfo", userInfo)
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDeleteUserBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        // Listeners are removed before the refs are cleared so the old springs stop touching views
        // of the destroyed binding.
        memberSpring.removeAllListeners()
        emailSpring.removeAllListeners()
        memberSpringRef = null
        emailSpringRef = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        OlisNumber.initViewGroupFromXML(binding?.root)

        binding?.apply {
            // memberSpring and emailSpring are first read here, so they are built from this view's
            // binding.
            LayoutUserInfoModel.addSpringTextWatcher(SelteniaMember, memberSpring)
            LayoutUserInfoModel.addSpringTextWatcher(EmailText, emailSpring)

            userInfo?.apply {
                // A number starting with +886 is parsed as region TW and shown in national format;
                // any other is shown in international format; in both, spaces become hyphens, and
                // if parsing throws, the raw cell string is shown.
                val formatCell = try { when (cell?.startsWith("+886")) {
                    true -> {
                        val phoneNumber = phoneUtil.parse(cell, "TW")
                        phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL).replace(" ", "-")
                    }

                    else -> {
                        val phoneNumber = phoneUtil.parse(cell, "")
                        phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL).replace(" ", "-")
                    }
                } } catch (e: NumberParseException) { cell }
                SelteniaMember.setText(formatCell)
            }

            SelteniaMemberLayout.background = RectangleTool.getRectangleView(0xFF333333.toInt(), OlisNumber.getPX(16f))
            EmailLayout.background = RectangleTool.getRectangleView(0xFF333333.toInt(), OlisNumber.getPX(16f))
        }

        bindListeners()

        // Matches the initial state of Check, which starts unselected.
        binding?.Submit?.disable()
    }

    private val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    /**
     * Caches behind memberSpring and emailSpring; null means the next read creates a new spring
     * from the current binding.
     */
    private var memberSpringRef: Spring? = null
    private var emailSpringRef: Spring? = null
    val memberSpring: Spring get() = memberSpringRef ?: LayoutUserInfoModel.getInputSpring(binding?.SelteniaMemberTitle, binding?.SelteniaMember).also { memberSpringRef = it }
    val emailSpring: Spring get() = emailSpringRef ?: LayoutUserInfoModel.getInputSpring(binding?.EmailTitle, binding?.EmailText).also { emailSpringRef = it }
}
