/*
 * Edits an existing user profile through a form held in the included user-info layout, with
 * LayoutUserInfoModel built around that layout in onCreateView. onViewCreated fills the form from
 * the argument UserInfo, shows the delete button, relabels the send button and binds the click
 * handlers. Send checks the required fields, asks for confirmation, then submitUserInfo calls
 * NewAPI.updateUser. When JsonTool.isJsonCode500 accepts the response, it posts EditUserInfoEvent
 * and goes back. The binding is cleared in onDestroyView, so the view helpers and callbacks check
 * for a destroyed view or a detached fragment before doing UI work.
 */
package com.seltenia.v2.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltenia.R
import com.seltenia.databinding.FragmentEditUserInfoBinding
import com.seltenia.databinding.LayoutUserInfoBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.dialog.BlockDialog
import com.seltenia.v2.dialog.SelteniaAlertDialog
import com.seltenia.v2.event.EditUserInfoEvent
import com.seltenia.v2.login.LayoutUserInfoModel
import com.seltenia.v2.model.EditData
import com.seltenia.v2.model.UserInfo
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.Singleton
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.Tool.JAVATool
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber
import java.io.File
import java.lang.ref.WeakReference
import java.net.URISyntaxException

class EditUserInfoFragment : SelteniaFragment() {
    private var binding: FragmentEditUserInfoBinding? = null
    private var model: LayoutUserInfoModel? = null

    /**
     * Read once from the "userInfo" argument, using the typed getParcelable on API 33+ and the
     * deprecated overload with a safe cast below that; null when there are no arguments or the key
     * holds nothing usable.
     */
    private val mUserInfo: UserInfo? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("userInfo", UserInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("userInfo") as? UserInfo
        }
    }

    private val userInfo: UserInfo?
        get() = mUserInfo

    /**
     * Read from the "editData" argument the same way, and passed into the model when it is
     * created.
     */
    private val mEditData: EditData? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("editData", EditData::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("editData") as? EditData
        }
    }

    val editData: EditData?
        get() = mEditData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEditUserInfoBinding.inflate(inflater)
        // The model exists only when the included UserInfo binding is present, and it receives
        // this fragment and editData.
        model = binding?.UserInfo?.let { LayoutUserInfoModel(requireActivity(), it, this, editData) }
        return binding?.root
    }

    /**
     * The binding is dropped before the model's own teardown runs.
     */
    override fun onDestroyView() {
        binding = null
        model?.onDestroyView()
        super.onDestroyView()
    }

    private fun close() {
        // Goes through the back dispatcher, so closing behaves the same as a system back press.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun send() {
        val genderLabels = arrayOf(getString(R.string.userinfo_male), getString(R.string.userinfo_female))
        val user: LayoutUserInfoBinding? = binding?.UserInfo
        if (user != null) {
            val lastName = user.LastName.text.toString()
            val firstName = user.FirstName.text.toString()
            // The date comes from the view's tag, not its shown text, and slashes become hyphens,
            // e.g. "1990/05/12" becomes "1990-05-12".
            val birth = user.BirthText.tag.toString().replace("/", "-")
            // "1" only when the shown text equals the first gender label exactly; any other text,
            // including empty, gives "0".
            val gender = if (genderLabels[0] == user.SexText.text.toString()) "1" else "0"
            // An empty email becomes null, so the "email" key is left out of data rather than sent
            // empty.
            var email: String? = user.EmailText.text.toString()
            if (email!!.isEmpty()) {
                email = null
            }
            val data = HashMap<String, String>()
            if (email != null) {
                data["email"] = email
            }

            // Location and preference are sent only when their rows are visible and their tags are
            // non-empty; the value sent is the tag's string.
            if (user.LocLayout.visibility == View.VISIBLE) {
                val locTag: Any? = user.LocText.tag
                if (!JAVATool.isStringEmpty(locTag?.toString())) {
                    data["user_location"] = user.LocText.tag.toString()
                }
            }
            if (user.PrefLayout.visibility == View.VISIBLE) {
                val preTag: Any? = user.PrefText.tag
                if (!JAVATool.isStringEmpty(preTag?.toString())) {
                    data["user_preference"] = user.PrefText.tag.toString()
                }
            }
            // Data is built before this check, but nothing is sent if a name or the birth value is
            // empty; an error dialog is shown instead.
            if (JAVATool.isStringEmpty(firstName)
                || JAVATool.isStringEmpty(lastName)
                || JAVATool.isStringEmpty(birth)
            ) {
                SelteniaAlertDialog.showInstance(requireActivity(), getString(R.string.userinfo_error), null, false)
                return
            }
            // Confirming runs submitUserInfo with the values captured above; cancelling runs
            // onSendCancel, which does nothing.
            SelteniaAlertDialog.showInstance(
                requireActivity(),
                getString(R.string.userinfo_send_hint), // 內文
                getString(R.string.userinfo_send), // 確定
                {
                    this.submitUserInfo(firstName, lastName, gender, birth, data)
                },
                getString(R.string.common_cancel),
                {
                    this.onSendCancel()
                }
            )
        }
    }

    private fun submitUserInfo(
        firstName: String,
        lastName: String,
        gender: String,
        birth: String,
        data: HashMap<String, String>
    ) {
        try {
            // The blocking dialog is shown before the request and held only weakly by the
            // listener, which closes it in onFinished if it still exists.
            val blockDialog: BlockDialog? = BlockDialog.showInstance(requireActivity())

            val weakDialog: WeakReference<BlockDialog?> = WeakReference<BlockDialog?>(blockDialog)

            NewAPI.updateUser(
                requireActivity(),
                firstName,
                lastName,
                gender,
                birth,
                data,
                model?.mImageFilePath?.let { File(it) },
                object : HttpListenerAdapter() {
                    override fun onSuccess(json: JSONObject, tag: String) {
                        super.onSuccess(json, tag)
                        // Skips all UI work once the fragment is no longer added.
                        if (!isAdded) {
                            return
                        }
                        // Only a response this check accepts posts the event and leaves the
                        // screen; any other response keeps the form open.
                        if (JsonTool.isJsonCode500(json)) {
                            EventBus.getDefault().post(EditUserInfoEvent())
                            activity?.onBackPressedDispatcher?.onBackPressed()
                        }
                    }

                    override fun onFinished() {
                        super.onFinished()
                        val dialog: BlockDialog? = weakDialog.get()
                        dialog?.close()
                    }
                }
            )
        } catch (e: URISyntaxException) {
            // A URISyntaxException raised while starting the request is only printed.
            e.printStackTrace()
        }
    }

    private fun onSendCancel() {}

    private fun bindClickListeners() {
        // Returns early if the view has already been destroyed.
        val binding = this.binding ?: return
        // 關閉按鈕
        binding.Close.setOnClickListener {
            onCloseClick()
        }
        binding.UserInfo ?.let { userInfoBinding: LayoutUserInfoBinding ->
            // 送出按鈕
            userInfoBinding.Send.setOnClickListener { sendBtn ->
                onSendClick()
            }
            // 刪除按鈕
            userInfoBinding.DeleteButton.setOnClickListener { deleteBtn ->
                onDeleteClick()
            }
        }

    }

    private fun onCloseClick() {
        close()
    }

    private fun onSendClick() {
        send()
    }

    /**
     * Opens DeleteUserFragment with Singleton.userInfo rather than the argument's userInfo; the
     * cast requires the host to be NewMainActivity.
     */
    private fun onDeleteClick() {
        (requireActivity() as NewMainActivity)
            .addFragmentScaleBottom(
                DeleteUserFragment.newInstance(Singleton.userInfo)
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results are forwarded to the model after the default handling.
        model?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The form is filled from userInfo before the listeners are bound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 紀錄GoogleAnalytics
        GATool.sendEventG4Screen("EditProfile")
        // 初始化olisNumber
        OlisNumber.initViewGroupFromXML(binding?.root)
        // 初始化會員資料
        model?.initUserInfo(userInfo)
        // Receives the cell field, or null when there is no userInfo.
        model?.initCustomInfo(userInfo?.cell)
        binding?.UserInfo?.let {
            it.DeleteButton.visibility = View.VISIBLE
            it.Send.text = getString(R.string.userinfo_edit)
        }
        bindClickListeners()
    }

    companion object {
        /**
         * Stores both objects under the keys the lazy properties read; either may be null.
         */
        fun newInstance(userInfo: UserInfo?, editData: EditData?): EditUserInfoFragment {
            val fragment = EditUserInfoFragment()
            val args = Bundle()
            args.putParcelable("userInfo", userInfo)
            args.putParcelable("editData", editData)
            fragment.arguments = args
            return fragment
        }

    }
}
