/*
 * Collects the user's profile during login and sends it to the server, then moves on to either
 * authentication or the main screen. When the view is created, the LayoutUserInfoModel is seeded
 * from the stored Facebook login JSON, a saved new-user record and the country code held by
 * BindFragment. Pressing Send checks the model and asks for confirmation. It then reads the form
 * fields straight from the layout binding and uploads them through NewAPI.updateUser behind a
 * blocking dialog. When JsonTool.isJsonCode500 matches the response, goAuth asks whether to
 * authenticate now, records a stage and switches fragments in the host NewMainActivity.
 */
package com.seltenia.v2.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.seltenia.R
import com.seltenia.databinding.FragmentLoginUserInfoBinding
import com.seltenia.databinding.LayoutUserInfoBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.dialog.BlockDialog
import com.seltenia.v2.dialog.SelteniaAlertDialog
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.model.UserInfo
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.StageTool
import com.seltenia.v2.tool.getRecordString
import com.seltenia.v2.tool.weakRef
import java.io.File
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.Tool.JAVATool
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class LoginUserInfoFragment : SelteniaFragment() {

    companion object {

        /**
         * Both choices record a stage through StageTool before navigating, and both cast the
         * activity to NewMainActivity, so callers must pass that activity type.
         */
        fun goAuth(activity: Activity) {
            val confirm =
                { onGoAuthConfirm(activity) }

            val cancel =
                { onGoAuthLater(activity) }

            SelteniaAlertDialog.showInstance(
                activity,
                activity.getString(R.string.pm_go_hint),
                activity.getString(R.string.pm_go),
                confirm,
                activity.getString(R.string.pm_later),
                cancel
            )
        }

        private fun onGoAuthConfirm(activity: Activity) {
            StageTool.setStage(activity, StageTool.AuthStage)
            (activity as NewMainActivity).goAuthFragment()
        }

        private fun onGoAuthLater(activity: Activity) {
            StageTool.setStage(activity, StageTool.CardStage)
            (activity as NewMainActivity).goMainFragment()
        }
    }

    private var binding: FragmentLoginUserInfoBinding? = null
    private var model: LayoutUserInfoModel? = null

    /**
     * Returns early before the binding exists and does nothing when no Facebook JSON is stored.
     * When the JSON is present, its id is sent to the server even if the id is empty.
     */
    private fun initData() {

        if (binding == null) return

        Singleton.FBLoginJsonObject?.let { json ->
            json.optString("id").let { userId ->
                NewAPI.updateUserFBID(activity, userId)

                model?.initFBData(json)
            }

            // 設定生日
            val birth = json.optString("birthday")

            if (!JAVATool.isStringEmpty(birth)) {

                // Input is taken as month/day/year and reordered to year/month/day with leading
                // zeros dropped, so 03/07/1990 becomes 1990/3/7. A string that does not split into
                // exactly three parts leaves the birth date unset.
                if (birth.contains("/") && birth.split("/").size == 3) {
                    model?.setBirth(birth.split("/")[2] + "/" + birth.split("/")[0].toInt() + "/" + birth.split("/")[1].toInt())
                }
            }

            // 設定性別
            val gender = json.optString("gender")

            // Any other gender value leaves the sex field as the model set it.
            if (gender == "male") {
                model?.setSex(getString(R.string.userinfo_male))
            } else if (gender == "female") {
                model?.setSex(getString(R.string.userinfo_female))
            }
        }
    }

    private fun onSendClick(view: View?) {

        send()
    }

    /**
     * Values come from the view binding rather than the model, except the image path; this runs
     * from the confirm action in send.
     */
    private fun updateUserInfo(binding: LayoutUserInfoBinding, fragment: LoginUserInfoFragment) {

        val firstName = binding.FirstName.text.toString()
        val lastName = binding.LastName.text.toString()
        // The date is taken from the tag, not the shown text, with slashes turned into dashes, so
        // 1990/3/7 is sent as 1990-3-7.
        val birth = binding.BirthText.tag.toString().replace("/", "-")

        val sex = run {

            // The result is "1" only when the shown text equals the male string, and "0" for
            // anything else, including an empty field.
            val tag = when (binding.SexText.text.toString()) {
                fragment.getString(R.string.userinfo_male) -> {
                    "1"
                }

                else -> {
                    "0"
                }
            }

            tag
        }


        // Optional fields are added only when present: email when it is non-empty, and location
        // and preference only when their rows are visible and their tags are non-empty.
        val userPreferenceMap = HashMap<String, String?>()

        val email = binding.EmailText.text.toString().takeIf { it.isNotEmpty() }
        email?.let { userPreferenceMap["email"] = it }

        if (binding.LocLayout.visibility == View.VISIBLE) {

            if (!JAVATool.isStringEmpty(binding.LocText.tag?.toString())) {
                userPreferenceMap["user_location"] = binding.LocText.tag.toString()
            }
        }

        if (binding.PrefLayout.visibility == View.VISIBLE) {

            if (!JAVATool.isStringEmpty(binding.PrefText.tag?.toString())) {
                userPreferenceMap["user_preference"] = binding.PrefText.tag.toString()
            }
        }

        // No image is sent when the model has no image path or the model is null.
        val imageFile = when (fragment.model?.mImageFilePath) {
            null -> {
                null
            }

            else -> {
                File(fragment.model!!.mImageFilePath)
            }
        }

        // The blocking dialog is held weakly and closed in onFinished.
        val blockDialogRef = BlockDialog.showInstance(fragment.requireActivity()).weakRef()

        NewAPI.updateUser(
            fragment.requireActivity(),
            firstName,
            lastName,
            sex,
            birth,
            userPreferenceMap,
            imageFile,
            object : HttpListenerAdapter() {
                override fun onFinished() {
                    super.onFinished()

                    blockDialogRef.get()?.close()
                }

                override fun onSuccess(jsonObject: JSONObject?, log: String?) {

                    // A reply that arrives after the fragment is detached triggers no navigation.
                    if (!fragment.isAdded) return

                    if (JsonTool.isJsonCode500(jsonObject)) {
                        goAuth(
                            fragment.requireActivity()
                        )
                    }
                }
            })
    }

    private fun doNothing() {
    }

    private fun send() {
        // When the model says it cannot send, a long toast appears instead of the confirmation
        // dialog.
        binding?.UserInfo?.let { binding ->
            if (model?.isCanSend() == true) {

                val confirm =
                    { updateUserInfo(binding, this) }

                val cancel =
                    { doNothing() }


                SelteniaAlertDialog.showInstance(
                    requireActivity(),
                    getString(R.string.userinfo_send_hint),
                    getString(R.string.userinfo_send),
                    confirm,
                    getString(R.string.userinfo_cancel),
                    cancel
                )
            } else {
                Toast.makeText(
                    requireActivity(),
                    R.string.userinfo_error,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        model?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentLoginUserInfoBinding.inflate(layoutInflater, container, false)

        // The model wraps the included UserInfo layout and takes BindFragment.editData. It stays
        // null when that layout is absent, and every later model call is then skipped.
        model = binding?.let {
            it.UserInfo?.let { v ->
                LayoutUserInfoModel(
                    requireActivity(),
                    v,
                    this,
                    BindFragment.editData
                )
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {

        // The binding is cleared before the model is told the view is gone, and both steps run
        // before the base class teardown.
        binding = null
        model?.onDestroyView()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        OlisNumber.initViewGroupFromXML(view)

        initData()

        // A non-empty isNewUser record is parsed as a JSONObject first and then mapped to UserInfo
        // with Gson to prefill the form.
        getRecordString(requireActivity(), "isNewUser").takeIf { it != "" }?.let {
            val userInfo = Singleton.gson.fromJson(JSONObject(it).toString(), UserInfo::class.java)

            userInfo?.let {
                model?.initUserInfo(it)
            }
        }

        // This runs after the Facebook data and the new-user record, so custom info is applied
        // last.
        model?.initCustomInfo(BindFragment.countryCode)

        binding?.UserInfo?.Send?.setOnClickListener { onSendClick(it) }
    }
}
