/*
 * Shows a login screen that offers Facebook sign-in and a way to reach BindFragment. When the view
 * is created it clears any stored Facebook identity, then asks the server for initial data and
 * reveals the Facebook button only when the "allow_thirty" flag is true. A Facebook login goes
 * through three steps: the LoginManager result, then a Graph "me" request, then
 * NewAPI.checkSocialLogin, whose "isNew" value picks the next screen. A blocking dialog, held by
 * weak reference, covers the flow and is closed on cancel, on error, on detach inside the Graph
 * callback, and when the social-login call finishes.
 */
package com.seltenia.v2.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.seltenia.Tool.RecordTool
import com.seltenia.databinding.FragmentThirdLoginBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.dialog.BlockDialog
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.weakRef
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class ThirdLoginFragment : Fragment() {
    /**
     * Set in onCreateView; every use goes through ?. so UI updates are skipped when no binding
     * exists.
     */
    private var binding: FragmentThirdLoginBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentThirdLoginBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OlisNumber.initViewGroupFromXML(view)
        // Clears the profile and ID from any earlier attempt; both are filled again only after a
        // successful Graph "me" response.
        Singleton.FBLoginJsonObject = null
        RecordTool.setFBID(activity, "")
        NewAPI.getInitialData(activity, object : HttpListenerAdapter() {
            override fun onSuccess(jsonObject: JSONObject?, log: String?) {
                // The response can arrive after the fragment is detached, so nothing is touched
                // then.
                if (!isAdded) { return }
                if (JsonTool.isJsonCode500(jsonObject)) {
                    jsonObject?.optJSONObject("data")?.apply {
                        // The button is only ever made visible here; a missing or false flag
                        // leaves it as the layout set it.
                        if (optBoolean("allow_thirty", false)) {
                            binding?.FacebookLogin?.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
        binding?.apply {
            FacebookLogin.setOnClickListener { facebookLogin() }
            Login.setOnClickListener { goToBindFragment() }
        }
    }

    fun goToBindFragment() {
        (requireActivity() as? NewMainActivity)?.replaceFragment(BindFragment())
    }

    fun facebookLogin() {
        // Closes go through get(), which may give null, so each close is skipped when nothing
        // comes back.
        val blockDialog = BlockDialog.showInstance(activity).weakRef()
        val loginManager = LoginManager.getInstance()
        // Clears the current Facebook session so each click starts a fresh login.
        loginManager.logOut()
        // Results reach this callback through the activity's callbackManager; the cast throws if
        // the host is not NewMainActivity.
        loginManager.registerCallback((activity as NewMainActivity).callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                if (isAdded) {
                    // Captured here because the same ID is stored as the FB ID and sent as the
                    // social-login key.
                    val userID = result.accessToken.userId
                    (requireActivity() as NewMainActivity).currentAccessToken = result.accessToken
                    val request = GraphRequest.newMeRequest((requireActivity() as NewMainActivity).currentAccessToken) { me, _ ->
                        if (!isAdded) {
                            // The dialog is closed on detach before returning.
                            blockDialog?.get()?.close()
                            return@newMeRequest
                        }
                        // Stored before the server call, so they stay set whatever that call
                        // returns.
                        RecordTool.setFBID(requireActivity(), userID)
                        Singleton.FBLoginJsonObject = me
                        NewAPI.checkSocialLogin(requireActivity(), "fb", userID, object : HttpListenerAdapter() {
                            // Closing here keeps the dialog's dismissal apart from the early
                            // returns in onSuccess.
                            override fun onFinished() {
                                super.onFinished()
                                blockDialog?.get()?.close()
                            }

                            override fun onSuccess(jsonObject: JSONObject?, log: String?) {
                                super.onSuccess(jsonObject, log)
                                if (!isAdded) { return }
                                // The flow continues only when isJsonCode500 accepts the response
                                // and a "data" object exists; otherwise nothing happens.
                                val json = jsonObject?.takeIf { JsonTool.isJsonCode500(it) }
                                val data = json?.optJSONObject("data") ?: return
                                // optString yields an empty string when "_user" is absent, and
                                // that empty value is still stored.
                                RecordTool.setUidx(requireActivity(), data.optString("_user"))
                                // "1" leads to BindFragment and "0" to goAuth; any other value,
                                // including a missing key, stores the Uidx and navigates nowhere.
                                if ("1" == data.optString("isNew")) {
                                    val bindFragment = BindFragment()
                                    (requireActivity() as NewMainActivity).replaceFragment(bindFragment)
                                } else if ("0" == data.optString("isNew")) {
                                    LoginUserInfoFragment.goAuth(requireActivity())
                                }
                            }
                        })
                    }
                    val parameters = Bundle()
                    // The birthday field depends on the user_birthday permission requested below.
                    parameters.putString("fields", "id,name,link,gender,birthday,email,first_name,last_name")
                    request.parameters = parameters
                    // This returns at once; the lambda above runs when the response arrives.
                    request.executeAsync()
                }
            }

            // Cancel and error only dismiss the dialog, without showing any message.
            override fun onCancel() {
                blockDialog?.get()?.close()
            }

            override fun onError(error: FacebookException) {
                blockDialog?.get()?.close()
            }
        })
        // This starts the login, whose result goes to the callback registered above, so
        // registration must come first.
        loginManager.logInWithReadPermissions(requireActivity(), listOf("user_birthday", "user_friends"))
    }
}
