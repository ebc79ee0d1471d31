/*
 * Polls the server for an automatic pass, repeating every cdTime seconds until a decisive answer
 * arrives or the view is destroyed. A main-thread Handler runs passRunnable, which calls
 * NewAPI.checkAutoPass and then reposts itself. When JsonTool reports code 500, it binds the
 * device through NewAPI.bindDevice; when it reports 495, it shows the server message and restarts
 * NewMainActivity. passTriggered ensures that only one of these outcomes runs per fragment
 * instance. The country code, number and token come from the arguments Bundle built by newInstance
 * and are read lazily on first use.
 */
package com.seltenia.v2.login

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.seltenia.Model.CountryCode
import com.seltenia.R
import com.seltenia.Tool.RecordTool
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.dialog.BlockDialog
import com.seltenia.v2.dialog.SelteniaAlertDialog
import com.seltenia.v2.fragment.SelteniaFragment
import com.seltenia.v2.tool.putRecordData
import com.seltenia.v2.tool.weakRef
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class LoginAutoPassFragment : SelteniaFragment() {
    /**
     * Delay between polls in milliseconds; onCreate replaces the 5000 default using the cdTime
     * argument.
     */
    var cdTimeMillis = 5000
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Flipped once from false to true by compareAndSet, so if several poll responses arrive, only
     * the first 500 or 495 answer stops polling and triggers its action.
     */
    private val passTriggered = AtomicBoolean(false)
    /**
     * Lazy because newInstance assigns arguments only after construction, so the Bundle must be
     * read on first access rather than during initialization.
     */
    private val countryCodeLazy = lazy { readCountryCode(this) }
    private val numberLazy = lazy { readNumber(this) }
    private val tokenLazy = lazy { readToken(this) }
    val countryCode: CountryCode? get() = countryCodeLazy.value
    val number: String? get() = numberLazy.value
    val token: String? get() = tokenLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // cdTime 以秒為單位，轉換為毫秒
        cdTimeMillis = 1000 * (this.arguments?.getInt("cdTime", 5) ?: 5)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_login_auto_pass, container, false)
        return view
    }

    override fun onDestroyView() {
        // Cancels the pending poll before the view goes away, so no new request starts once the
        // view is gone.
        stopAutoPass()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OlisNumber.initViewGroupFromXML(view)

        val delayTimeMillis = cdTimeMillis.toLong()
        handler.postDelayed(passRunnable, delayTimeMillis)
    }

    fun stopAutoPass() {
        // Removes only a post that has not run yet; a checkAutoPass request already sent still
        // delivers its response, which is why the callbacks check isAdded.
        handler.removeCallbacks(passRunnable)
    }

    private val passRunnable = object : Runnable {
        override fun run() {
            // The activity is held weakly so the pending request does not keep it alive; onSuccess
            // returns early if it has been collected.
            val activityRef = weakRef(requireActivity())
            val fragment = this@LoginAutoPassFragment
            NewAPI.checkAutoPass(requireActivity(), object : HttpListenerAdapter() {
                override fun onSuccess(jsonObject: JSONObject?, log: String?) {
                    // The response can arrive after the fragment has been removed, so nothing
                    // happens once it is no longer added.
                    if (!fragment.isAdded) {
                        return
                    }
                    val activity: FragmentActivity = activityRef.get() ?: return
                    // stopAutoPass is needed here because run reposts itself regardless of the
                    // response.
                    if (JsonTool.isJsonCode500(jsonObject) && passTriggered.compareAndSet(
                            false,
                            true
                        )
                    ) {
                        // 1. 停止所有自動任務的後續延遲調用
                        stopAutoPass()
                        // 2. 進行裝置綁定操作
                        bindDevice()
                        return
                    }
                    // A 495 result shows the server's msg in a dialog whose action restarts
                    // NewMainActivity; any other code does nothing, and polling continues with the
                    // next repost.
                    if (JsonTool.isJsonCode495(jsonObject) && passTriggered.compareAndSet(
                            false,
                            true
                        )
                    ) {
                        // 1. 停止所有自動任務的後續延遲調用
                        stopAutoPass()
                        // 2. 構建一個重新打開 NewMainActivity 的提示對話框
                        SelteniaAlertDialog.showInstance(activity, jsonObject?.optString("msg"),
                            { restartMainActivity(activity) },
                            false
                        )
                        return
                    }
                }

                private fun restartMainActivity(activity: FragmentActivity) {
                    val intent = Intent(activity, NewMainActivity::class.java)
                    // The current activity is finished before the new NewMainActivity starts, so
                    // the old instance does not remain beneath the new one.
                    activity.finish()
                    activity.startActivity(intent)
                }

                private fun bindDevice() {
                    // The blocking dialog is held weakly and closed in onFinished.
                    val progressDialogRef: WeakReference<BlockDialog?> =
                        weakRef(BlockDialog.showInstance(this@LoginAutoPassFragment.requireActivity()))
                    // 取得參數中的 countryCode
                    val activity: FragmentActivity? = this@LoginAutoPassFragment.activity
                    val countryCode: CountryCode? = this@LoginAutoPassFragment.countryCode
                    val number: String? = this@LoginAutoPassFragment.number
                    val token: String? = this@LoginAutoPassFragment.token
                    NewAPI.bindDevice(
                        activity, countryCode?.code, number, token,
                        object : HttpListenerAdapter() {
                            public override fun onFinished() {
                                super.onFinished()
                                progressDialogRef.get()?.close()
                            }

                            public override fun onSuccess(jsonObject: JSONObject, log: String?) {
                                if (!fragment.isAdded) {
                                    return
                                }
                                if (JsonTool.isJsonCode500(jsonObject)) {
                                    // A 500 bind result carries the account details under data,
                                    // which handleAutoPassResult stores and then uses to choose
                                    // the next screen.
                                    handleAutoPassResult(jsonObject.optJSONObject("data"), fragment)
                                    return
                                }
                                if (JsonTool.isJsonCode495(jsonObject)) {
                                    // A 495 bind result only shows the server message in a toast;
                                    // polling has already stopped, so the user stays on this
                                    // screen.
                                    val str: String? = jsonObject.optString("msg")
                                    Toast.makeText(fragment.activity, str, Toast.LENGTH_SHORT).show()
                                    return
                                }
                            }

                            private fun handleAutoPassResult(
                                data: JSONObject?,
                                fragment: LoginAutoPassFragment
                            ) {
                                // Without a data object, nothing is stored and no dialog is shown.
                                if (data == null) {
                                    return
                                }
                                // 儲存 User ID
                                RecordTool.setUidx(fragment.activity, data.optString(
                                    "uid"
                                ))
                                // 紀錄新舊會員
                                fragment.activity?.putRecordData("isNew",
                                    "1" == data.optString("isNew"))
                                // isNew is stored as a boolean that is true only for the exact
                                // string 1; isNewUser is written only when a user key is present,
                                // and is left untouched otherwise.
                                if (data.has("user")) {
                                    fragment.activity?.putRecordData("isNewUser", data.optString("user"))
                                }
                                // 提示對話框 - 自動通過完成
                                SelteniaAlertDialog.showInstance(
                                    requireActivity(), getString(R.string.auto_pass_success),
                                    {
                                        // Routing on confirm: autopass 1 with isNew 1 goes to user
                                        // info, autopass 1 with any other isNew goes to auth, and
                                        // any other autopass value, such as 0, pushes a
                                        // VerifyFragment for the same country code and number.
                                        if ("1" == data.optString("autopass")) {
                                            if ("1" == data.optString("isNew")) {
                                                // 新會員，進入個人資訊設定階段
                                                VerifyFragment.verifyDoneGoUserInfo(fragment.activity)
                                            } else {
                                                // 驗證完成，進入認證選擇/查詢
                                                VerifyFragment.verifyDoneGoAuth(fragment.activity)
                                            }
                                        } else {
                                            (requireActivity() as? NewMainActivity)?.let {
                                                val countryCode = countryCode!!
                                                val number = number!!
                                                val fragment = VerifyFragment.newInstance(countryCode, number)
                                                it.addFragmentSliding(fragment)
                                            }
                                        }
                                    },
                                    false
                                )
                            }
                        })
                }
            })
            // Reposted right after the request is sent rather than after its response, so polls
            // keep a fixed interval even while a request is pending; only stopAutoPass ends the
            // loop.
            handler.postDelayed(this, cdTimeMillis.toLong())
        }
    }

    companion object {
        /**
         * Builds the fragment with its arguments Bundle; cdTime is in seconds, and the keys must
         * match those read in onCreate and the read helpers.
         */
        fun newInstance(
            cdTime: Int, countryCode: CountryCode,
            number: String, token: String
        ): LoginAutoPassFragment {
            // 產生 [LoginAutoPassFragment] 實例
            val fragment = LoginAutoPassFragment()
            // 產生 [建構實例所需參數] Bundle 實例
            val args = Bundle()
            // 將指定參數建構入 Bundle
            args.putInt("cdTime", cdTime)
            args.putParcelable("countryCode", countryCode)
            args.putString("number", number)
            args.putString("token", token)
            // 將 Bundle 指派為 Fragment 的建構參數
            fragment.arguments = args
            // 輸出 Fragment 實例
            return fragment
        }

        private fun readCountryCode(fragment: LoginAutoPassFragment): CountryCode? {
            // On API 33 and later the class-typed getParcelable is used; older versions fall back
            // to the deprecated untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return fragment.arguments?.getParcelable("countryCode", CountryCode::class.java)
            }
            @Suppress("deprecation")
            return fragment.arguments?.getParcelable<CountryCode>("countryCode")
        }

        private fun readNumber(fragment: LoginAutoPassFragment): String? {
            val args = fragment.arguments
            // Returns null if the fragment has no arguments or the key is absent.
            return args?.getString("number")
        }

        private fun readToken(fragment: LoginAutoPassFragment): String? {
            val args = fragment.arguments
            return args?.getString("token")
        }
    }
}
