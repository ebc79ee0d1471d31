/*
 * Wraps the app's authenticated backend calls for gift boxes, ads, pay transactions,
 * reward-account binding, Pi tokens and point redemption. Most calls build a string map of form
 * fields, join a path onto NewAPI.getAPI(), and send both through NewAPI.AuthPost. Many calls wrap
 * the caller's listener with getBlockHttpListenerAdapter, so a blocking dialog stays up until the
 * request finishes. Success handlers act only after JsonTool.isJsonCode500 passes, and then update
 * stored records, post EventBus events, or open dialogs and screens. Pay-status results are
 * deduplicated through the stored "preTransSerial" value, and redemption results are routed by an
 * action string from the response.
 */
package com.seltenia.v2

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import com.seltenia.Tool.RecordTool
import com.seltenia.fragment.brand.BrandGftFragment
import com.seltenia.v2.dialog.BlockDialog
import com.seltenia.v2.dialog.SelteniaAlertDialog
import com.seltenia.v2.event.AfterRedeemEvent
import com.seltenia.v2.event.BrandPageSwitchEvent
import com.seltenia.v2.event.SelteniaPayInitStatueEvent
import com.seltenia.v2.event.PayBindRefreshEvent
import com.seltenia.v2.event.SetRewardEvent
import com.seltenia.v2.pay.SelteniaPayResultActivity
import com.seltenia.v2.tool.PiTool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.getRecord
import com.seltenia.v2.tool.getRecordEdit
import com.seltenia.v2.tool.getRecordString
import com.seltenia.v2.tool.putRecordData
import com.seltenia.v2.tool.weakRef
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK
import tw.com.ixvovia.android_http_tool.HttpTool
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.Tool.JsonTool

object KAPI {

    /**
     * Casts whatever the reference holds to Context and hands it to the SDK's point refresh. If
     * the reference has been cleared, the SDK receives null.
     */
    private fun refreshPointsAfterRedeem(activityWeak: WeakReference<*>) {
        LorsaTraUniversalSDK.didUpdatePoints(activityWeak.get() as Context?)
    }

    /**
     * The BlockDialog is shown as soon as this is called, before the request is sent. Only
     * onFinished and onSuccess are overridden, so they are the only callbacks forwarded to the
     * wrapped listener.
     */
    fun getBlockHttpListenerAdapter(activity: Activity, listener: HttpListenerAdapter): HttpListenerAdapter {
        // A weak reference keeps the listener from holding the dialog alive. If the dialog is
        // already gone, closing it is simply skipped.
        val blockDialogRef = WeakReference(BlockDialog.showInstance(activity))
        return object : HttpListenerAdapter() {
            override fun onFinished() {
                super.onFinished()
                // The dialog is closed before the wrapped listener's onFinished runs, so that
                // listener never sees it still open.
                blockDialogRef.get()?.close()
                listener.onFinished()
            }

            override fun onSuccess(json: JSONObject, log: String) {
                super.onSuccess(json, log)
                listener.onSuccess(json, log)
            }
        }
    }

    /**
     * member_no is sent as "card_no" and scoin_no as "account". The caller's listener only ever
     * receives onSuccess, and only when the response passes the code check; its onFinished is
     * never called.
     */
    fun bindRewardAccount(
        activity: Activity,
        _reward: String?,
        cell: String,
        member_no: String,
        scoin_no: String,
        listener: HttpListenerAdapter?,
    ) {
        // Without a stored uidx or a reward value, the method returns without a request, a dialog
        // or any callback.
        if (!RecordTool.isHaveUidx(activity) || _reward == null) {
            return
        }
        val map = HashMap<String, String>()
        map["cell"] = cell
        map["_reward"] = _reward
        map["card_no"] = member_no
        map["account"] = scoin_no
        // The dialog is shown only after the guard passes, so an early return leaves no dialog
        // open.
        val blockDialogRef = WeakReference(BlockDialog.showInstance(activity))
        NewAPI.AuthPost(activity, NewAPI.bindRewardAccount, map, object : HttpListenerAdapter() {
            override fun onFinished() {
                super.onFinished()
                blockDialogRef.get()?.close()
            }

            override fun onSuccess(json: JSONObject, log: String) {
                super.onSuccess(json, log)
                if (JsonTool.isJsonCode500(json)) {
                    // SetRewardEvent is posted before the caller's listener runs, so subscribers
                    // are notified even when the listener is null.
                    EventBus.getDefault().post(SetRewardEvent())
                    listener?.onSuccess(json, log)
                }
            }
        })
    }

    // ===== Gift & Ad =====

    private fun getGiftBoxUrl() = NewAPI.getAPI() + "v2/ocard/getGiftBox"

    private fun getAdUrl() = NewAPI.getAPI() + "user/ad"

    private fun getOmniUidUrl() = NewAPI.getAPI() + "user/omniUid"

    private fun getTransactionUrl() = NewAPI.getAPI() + "transaction"

    private fun getTransactionDetailUrl() = NewAPI.getAPI() + "transaction/detail"

    /**
     * The getter recomputes the URL on every read. The same string is used as the cancel key, the
     * request URL and the apiRecorder key in getPayTransactionStatus.
     */
    val getPayTransactionStatus: String
        get() = NewAPI.getAPI() + "transaction/status"

    /**
     * With isShowLoading false, the caller's listener is passed straight through and no dialog is
     * shown.
     */
    fun getGiftBox(
        activity: Activity,
        bid: String?,
        used: String,
        listener: HttpListenerAdapter,
        isShowLoading: Boolean = false,
    ) {
        // A null brand id skips the network entirely. The listener synchronously receives an empty
        // JSONObject with an empty log, then onFinished, so callers still get both callbacks.
        if (bid == null) {
            listener.onSuccess(JSONObject(), "")
            listener.onFinished()
            return
        }
        val map = HashMap<String, String>()
        map["brand_id"] = bid
        map["used"] = used
        NewAPI.AuthPost(
            activity,
            getGiftBoxUrl(),
            map,
            if (isShowLoading) getBlockHttpListenerAdapter(activity, listener) else listener
        )
    }

    /**
     * Posts an empty form map and shows no loading dialog.
     */
    fun getSelteniaPayAd(activity: Activity, listener: HttpListenerAdapter) {
        val map = HashMap<String, String>()
        NewAPI.AuthPost(activity, getAdUrl(), map, listener)
    }

    fun getOmniUid(activity: Activity, listener: HttpListenerAdapter) {
        val map = HashMap<String, String>()
        NewAPI.AuthPost(activity, getOmniUidUrl(), map, getBlockHttpListenerAdapter(activity, listener))
    }

    fun getPayTransaction(activity: Activity, startTime: String, page: Int, listener: HttpListenerAdapter) {
        // Calls HttpTool.cancel for this activity and URL before sending, so an earlier page load
        // for the same screen is not left running alongside the new one.
        HttpTool.cancel(activity, getTransactionUrl())
        val map = HashMap<String, String>()
        map["_point_activity"] = "4129"
        map["startTime"] = startTime
        // The page is sent as a decimal string; for example, page 2 becomes "2".
        map["page"] = page.toString()
        NewAPI.AuthPost(activity, getTransactionUrl(), map, getBlockHttpListenerAdapter(activity, listener))
    }

    fun getPayTransactionDetail(activity: Activity, transSerial: String, listener: HttpListenerAdapter) {
        val map = HashMap<String, String>()
        map["_point_activity"] = "4129"
        map["trans_serial"] = transSerial
        NewAPI.AuthPost(
            activity,
            getTransactionDetailUrl(),
            map,
            getBlockHttpListenerAdapter(activity, listener)
        )
    }

    /**
     * The caller's listener never receives onSuccess. It gets onFinished only when the status was
     * not handled, so a handled transaction ends silently for the caller.
     */
    fun getPayTransactionStatus(activity: Activity, listener: HttpListenerAdapter) {
        val activityWeak = weakRef(activity)
        // Earlier status requests for this URL are cancelled first, which keeps repeated polling
        // from stacking requests.
        HttpTool.cancel(activityWeak.get(), getPayTransactionStatus)
        val map = HashMap<String, String>()
        map["_point_activity"] = "4129"
        NewAPI.AuthPost(
            activityWeak.get(),
            getPayTransactionStatus,
            map,
            object : HttpListenerAdapter() {
                // Set from handlePayTransactionStatus. It stays false when the response fails the
                // code check, has no "data" object, or repeats a serial.
                var isSuccess = false
                override fun onFinished() {
                    super.onFinished()
                    if (!isSuccess) {
                        listener.onFinished()
                    }
                }

                override fun onSuccess(json: JSONObject?, log: String?) {
                    super.onSuccess(json, log)
                    if (JsonTool.isJsonCode500(json) && json != null) {
                        // A missing or non-object "data" field returns early with isSuccess still
                        // false, so onFinished is forwarded to the caller.
                        val data = json.opt("data") as? JSONObject ?: return
                        // The call is recorded through Singleton.apiRecorder only while the
                        // activity is still alive.
                        activityWeak.get()?.let { activityRef ->
                            Singleton.apiRecorder(activityRef, getPayTransactionStatus, map)
                        }
                        isSuccess = handlePayTransactionStatus(activityWeak, data)
                    }
                }
            }
        )
    }

    fun getRewardPageUrl() = NewAPI.getAPI() + "reward/getRewardPage"

    /**
     * Posts an empty map behind the blocking dialog.
     */
    fun getRewardPage(activity: Activity, listener: HttpListenerAdapter) {
        val map = HashMap<String, String>()
        NewAPI.AuthPost(activity, getRewardPageUrl(), map, getBlockHttpListenerAdapter(activity, listener))
    }

    // ===== Pi Pay =====

    /**
     * Pi 交易狀態回調：以 transSerial 區分新交易與重複回調。
     * - 重複 transSerial → 不處理，回傳 false。
     * - status 為 "0" 且有 errorMsg → 於最後的 Activity 顯示錯誤彈窗，回傳 false。
     * - 其他 → 停止等待交易、開啟結果頁並關閉 Pi 頁面，回傳 true。
     */
    fun handlePayTransactionStatus(
        activityWeak: WeakReference<Activity>,
        data: JSONObject,
    ): Boolean {
        val transSerial = data.optString("transSerial")
        // Reads the last serial that was handled; an unset record defaults to "".
        val preTransSerial = activityWeak.get()
            ?.getRecord()?.getString("preTransSerial", "") ?: ""
        // A serial equal to the stored one is a repeated callback and is dropped with false.
        if (transSerial == preTransSerial) return false

        // The serial is stored before the error branch, so a repeated error callback does not open
        // a second dialog. If the activity is gone, nothing is stored.
        activityWeak.get()?.getRecordEdit()?.putString("preTransSerial", transSerial)?.apply()

        if (data.optString("status") == "0" && data.optString("errorMsg") != "") {
            // The dialog is attached to MyApplication's lastActivity rather than the calling
            // activity. If the application is not MyApplication or has no last activity, no dialog
            // appears, but the method still returns false. The callback passed to the dialog
            // refreshes points through the SDK.
            val app = activityWeak.get()?.application as? MyApplication
            (app?.lastActivity?.get() as Activity?)?.let { activity ->
                SelteniaAlertDialog.showInstance(
                    activity,
                    data.optString("errorMsg"),
                    { refreshPointsAfterRedeem(activityWeak) },
                )
            }
            return false
        }

        // Stops the Pi wait before the result screen opens.
        com.seltenia.v2.tool.PiTool.stopWaitTrans()
        // The intent carries transSerial for the result screen. If the activity is gone, no screen
        // opens, yet the Pi activity is still closed and true is returned.
        activityWeak.get()?.let { activity ->
            val intent = Intent(activityWeak.get(), SelteniaPayResultActivity::class.java)
            intent.putExtra("transSerial", transSerial)
            activity.startActivity(intent)
        }
        LorsaTraUniversalSDK.closePiActivity(activityWeak.get())
        return true
    }

    private fun getInfoUrl() = NewAPI.getAPI() + "reward/info"

    private fun getBindRewardAccountUrl() = NewAPI.getAPI() + "user/bindRewardAccount"

    private fun getCheckBindingUrl() = NewAPI.getAPI() + "reward/checkBinding"

    private fun getTokenUrl() = NewAPI.getAPI() + "reward/getToken"

    private fun getUnbindRewardAccountUrl() = NewAPI.getAPI() + "reward/unbindRewardAccount"

    private fun getRedeemPointUrl() = NewAPI.getAPI() + "point/redeem"

    /**
     * Both the context and the listener are nullable and passed through unchanged. No blocking
     * dialog is shown.
     */
    fun piBindInfo(context: Context?, listener: HttpListenerAdapter?) {
        val map = HashMap<String, String>()
        map["_reward"] = "4129"
        NewAPI.AuthPost(context, getInfoUrl(), map, listener)
    }

    /**
     * Besides the form fields, it sends the device id from RecordTool and the fixed reward value.
     */
    fun piBindRewardAccount(
        activity: Activity,
        cell: String,
        name: String,
        email: String,
        idno: String,
        selected: String,
        listener: HttpListenerAdapter,
    ) {
        val map = HashMap<String, String>()
        map["_device"] = RecordTool.getDid(activity)
        map["_reward"] = "4129"
        map["cell"] = cell
        map["name"] = name
        map["email"] = email
        map["idno"] = idno
        map["selected"] = selected
        NewAPI.AuthPost(
            activity,
            getBindRewardAccountUrl(),
            map,
            getBlockHttpListenerAdapter(activity, listener)
        )
    }

    fun piCheckBinding(activity: Activity?, listener: HttpListenerAdapter) {
        // A null activity sends nothing, and the listener receives no callback at all.
        if (activity != null) {
            val map = HashMap<String, String>()
            map["_reward"] = "4129"
            map["_device"] = RecordTool.getDid(activity)
            NewAPI.AuthPost(
                activity,
                getCheckBindingUrl(),
                map,
                getBlockHttpListenerAdapter(activity, listener)
            )
        }
    }

    /**
     * The uid comes from the stored "pid", or "" if it is unset. The caller's listener receives
     * only onSuccess, and only when the code check passes; its onFinished is never called, because
     * the inner adapter does not forward it.
     */
    fun piGetToken(activity: Activity, listener: HttpListenerAdapter) {
        val map = HashMap<String, String>()
        map["_reward"] = "4129"
        map["uid"] = activity.getRecordString("pid", "")
        NewAPI.AuthPost(
            activity,
            getTokenUrl(),
            map,
            getBlockHttpListenerAdapter(activity, object : HttpListenerAdapter() {
                override fun onSuccess(json: JSONObject, log: String) {
                    super.onSuccess(json, log)
                    if (JsonTool.isJsonCode500(json)) {
                        val data = json.optJSONObject("data")
                        if (data != null) {
                            val token = data.optString("token")
                            // Blank tokens are not written, so a response without a token keeps
                            // the previously stored "ptoken"; the same holds for "psseToken".
                            if (!token.isBlank()) {
                                activity.putRecordData("ptoken", token)
                            }
                            val sseToken = data.optString("sseToken")
                            if (!sseToken.isBlank()) {
                                activity.putRecordData("psseToken", sseToken)
                            }
                        }
                        listener.onSuccess(json, log)
                    }
                }
            })
        )
    }

    /**
     * The caller's onFinished is not forwarded. The caller's onSuccess runs whether or not the
     * code check passes.
     */
    fun piUnbindRewardAccount(activity: Activity, listener: HttpListenerAdapter) {
        val map = HashMap<String, String>()
        map["_reward"] = "4129"
        map["uid"] = activity.getRecordString("pid", "")
        NewAPI.AuthPost(
            activity,
            getUnbindRewardAccountUrl(),
            map,
            getBlockHttpListenerAdapter(activity, object : HttpListenerAdapter() {
                override fun onSuccess(json: JSONObject, log: String) {
                    super.onSuccess(json, log)
                    if (JsonTool.isJsonCode500(json)) {
                        // Removing "pid" comes before the events are posted, so subscribers
                        // refreshing on PayBindRefreshEvent, SetRewardEvent or
                        // SelteniaPayInitStatueEvent already see the account as unbound.
                        activity.getRecordEdit().remove("pid").apply()
                        EventBus.getDefault().also {
                            it.post(PayBindRefreshEvent())
                            it.post(SetRewardEvent())
                            it.post(SelteniaPayInitStatueEvent())
                        }
                    }
                    listener.onSuccess(json, log)
                }
            })
        )
    }

    /**
     * Takes no listener. The outcome is delivered through AfterRedeemEvent and an alert dialog,
     * and token is sent as "_gift".
     */
    fun redeemPoint(
        activity: ComponentActivity,
        bid: String,
        token: String,
        count: String,
        redeem_code: String,
    ) {
        val activityWeak = WeakReference(activity)
        val map = HashMap<String, String>()
        map["bid"] = bid
        map["_gift"] = token
        map["count"] = count
        map["redeem_code"] = redeem_code
        NewAPI.AuthPost(
            activity,
            getRedeemPointUrl(),
            map,
            getBlockHttpListenerAdapter(activity, object : HttpListenerAdapter() {
                override fun onSuccess(json: JSONObject?, log: String?) {
                    super.onSuccess(json, log)
                    // Nothing happens if the activity is gone or the code check fails.
                    if (null == activityWeak.get() || !JsonTool.isJsonCode500(json)) {
                        return
                    }
                    EventBus.getDefault().post(AfterRedeemEvent())
                    val data = json?.optJSONObject("data")
                    // When "data" is missing, both msg and action are null, so the dialog callback
                    // reaches the else branch of routeRedeemResult and presses back.
                    val msg = data?.optString("msg")
                    val action = data?.optString("action")
                    SelteniaAlertDialog.showInstance(
                        activityWeak.get() as Activity,
                        msg,
                        { routeRedeemResult(action, activityWeak, bid) },
                        false
                    )
                }
            })
        )
    }

    /**
     * 依兌換結果的 action 決定後續頁面：COUPON 回品牌頁並切換分頁，DRAW 取得禮物盒後開啟禮物頁，其他則返回上一頁。
     */
    private fun routeRedeemResult(action: String?, activityWeak: WeakReference<*>, bid: String?) {
        // Runs from the redemption alert's callback, so the activity may have been released by
        // then.
        when (action) {
            "COUPON" -> {
                (activityWeak.get() as? NewMainActivity)?.backToBrandFragment()
                // The page-switch event is posted even when the activity is gone or is not a
                // NewMainActivity.
                EventBus.getDefault().post(BrandPageSwitchEvent(1))
            }

            "DRAW" -> {
                (activityWeak.get() as ComponentActivity?)?.let { activity ->
                    (activity as? NewMainActivity)?.backToBrandFragment()
                    // Reloads the brand's unused gifts ("0") behind a blocking dialog. A null bid
                    // gives an immediate empty response.
                    getGiftBox(activity, bid, "0", object : HttpListenerAdapter() {
                        // Filled by onSuccess and read by onFinished. It stays null if the
                        // response fails the check or onSuccess returns early.
                        private var giftArray: JSONArray? = null
                        override fun onFinished() {
                            super.onFinished()
                            val tempActivity = activityWeak.get() as? NewMainActivity ?: return
                            // The gift fragment is added even when no gifts were loaded, receiving
                            // a null array; a null bid becomes "".
                            tempActivity.addFragmentSliding(BrandGftFragment.newInstance(bid ?: "", giftArray))
                        }

                        override fun onSuccess(json: JSONObject?, log: String?) {
                            super.onSuccess(json, log)
                            val tempActivity = activityWeak.get() as ComponentActivity?
                            if (tempActivity == null || tempActivity.isFinishing) return
                            if (JsonTool.isJsonCode500(json)) {
                                giftArray = json?.optJSONArray("data")
                            }
                        }
                    }, isShowLoading = true)
                }
            }

            else -> (activityWeak.get() as ComponentActivity?)?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
