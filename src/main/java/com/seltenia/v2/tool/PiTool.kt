/*
 * Drives the Pi payment SDK and then follows the resulting transaction until it settles. Binding a
 * card, opening the barcode and paying each first request a token through getPiToken, and only
 * after that succeeds call the SDK with the id and token read from the activity's records. A
 * successful SDK open starts a server-sent event stream of transaction status. When that stream
 * fails or closes by itself, waitTrans takes over and polls every two seconds. stopWaitTrans is
 * the reset point both paths share, and waiting ends ten minutes after the SDK reports Pi closed.
 */
package com.seltenia.v2.tool

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.seltenia.Tool.RecordTool
import com.seltenia.v2.KAPI
import com.seltenia.v2.NewAPI
import com.seltenia.v2.WebViewActivity
import java.util.HashMap
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.sse.EventSource
import okhttp3.sse.EventSources
import org.json.JSONObject
import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK
import tw.com.quavazo.android.pipayuniversalsdk.callback.IInitPiListener
import tw.com.quavazo.android.pipayuniversalsdk.callback.IOpenPiListener
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.jjlog.JJLog

object PiTool {
    /**
     * records
     */
    const val RECORD_ID: String = "pid"
    const val RECORD_TOKEN: String = "ptoken"
    /**
     * Read by startSSE as the token query parameter of the status stream, separate from the token
     * passed to the SDK.
     */
    const val RECORD_SSETOKEN: String = "psseToken"

    /**
     * Carries only the two-second polling retries, so stopWaitTrans can drop all of them with one
     * removeCallbacksAndMessages(null).
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Stamped by onPiClosed; retryWaitTrans measures the ten-minute cutoff from it.
     */
    private var piClosedTime = 0L

    const val _reward = "4129"

    /**
     * sdk credentials
     */
    private const val prodMerchantId = "YOUR_PROD_MERCHANT_ID"
    private const val prodApiKey = "YOUR_PROD_API_KEY"

    private const val testMerchantId = "YOUR_TEST_MERCHANT_ID"
    private const val testApiKey = "YOUR_TEST_API_KEY"

    /**
     * Merchant id and key follow the same isProdEnv switch, so an id is never paired with the
     * other environment's key.
     */
    fun getMerchantId(context: Context) = if (isProdEnv(context)) prodMerchantId else testMerchantId

    fun getApiKey(context: Context) = if (isProdEnv(context)) prodApiKey else testApiKey

    /**
     * Any value other than exactly "prod" counts as the test environment.
     */
    fun isProdEnv(context: Context) = RecordTool.getAPIEnv(context) == "prod"

    /**
     * One client shared by every status stream, built lazily on the first startSSE.
     */
    private val httpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(3, TimeUnit.SECONDS)
            .readTimeout(3, TimeUnit.SECONDS)
            .build()
    }

    private val eventSourceFactory by lazy { EventSources.createFactory(httpClient) }

    /**
     * A null activity returns at once, before any token request.
     */
    fun bindEsunPiCardWithUserID(activity: Activity?) {
        activity ?: return
        // The SDK call runs inside the success callback, so the records are read only after the
        // token request has succeeded.
        getPiToken(activity) {
            LorsaTraUniversalSDK.bindEsunPiCardWithUserID(
                activity,
                activity.getRecordString(RECORD_ID),
                activity.getRecordString(RECORD_TOKEN),
                newPiListener(activity,)
            )
        }
    }

    fun init(context: Context) {
        // The test flag is the inverse of isProdEnv and is set before init, matching the
        // credentials passed next.
        LorsaTraUniversalSDK.setIsTest(!isProdEnv(context));
        LorsaTraUniversalSDK.init(context, getMerchantId(context), getApiKey(context), object : IInitPiListener {
            // Both init results are only logged.
            override fun onInitPiFail(errorCode: Int) {
                JJLog.e("ppp", "onInitPiFail")
            }

            override fun onInitPiSuccess() {
                JJLog.e("ppp", "onInitPiSuccess")
            }
        })
    }

    fun openBarcode(activity: Activity) {
        getPiToken(activity) {
            LorsaTraUniversalSDK.openBarcode(
                activity,
                activity.getRecordString(RECORD_ID),
                activity.getRecordString(RECORD_TOKEN),
                newPiListener(activity)
            )
        }
    }

    /**
     * failListener is handed to the SDK listener and is invoked with a null view only when the SDK
     * reports an open failure.
     */
    fun payByPi(activity: Activity?, payment_url: String, failListener: View.OnClickListener? = null) {
        activity ?: return
        getPiToken(activity) {
            LorsaTraUniversalSDK.payByPi(
                activity,
                activity.getRecordString(RECORD_ID),
                activity.getRecordString(RECORD_TOKEN),
                payment_url, newPiListener(activity, failListener)
            )
        }
    }

    /**
     * Each SDK entry point gets its own listener bound to the activity that started it; that
     * activity is later used for the stream, polling and the reward page.
     */
    private fun newPiListener(activity: Activity, failListener: View.OnClickListener? = null): IOpenPiListener {
        return object : IOpenPiListener {
            override fun onOpenPiBindingUrl(p0: String?) {
                JJLog.e("ppp", "onOpenPiBindingUrl $p0")
            }

            override fun onOpenPiFail(errorCode: Int) {
                JJLog.e("ppp", "onOpenPiFail $errorCode")
                // Any stream or polling is stopped before the caller's failListener runs.
                stopWaitTrans()
                failListener?.onClick(null)
            }

            /**
             * Clears the closed state and its pending timer so an earlier close cannot cut off a
             * reopened Pi, then replaces any current stream.
             */
            override fun onOpenPiSuccess() {
                piClosed = false
                timeoutHandler.removeCallbacks(closeTimerRunnable)
                startSSE(activity)
            }

            override fun onPiClosed() {
                JJLog.e("ppp", "onPiClosed")
                this@PiTool.piClosedTime = System.currentTimeMillis()
                piClosed = true
                // Removing before posting restarts the count, so the ten minutes run from the
                // latest close.
                timeoutHandler.removeCallbacks(closeTimerRunnable)
                // stop waiting for the transaction 10 minutes after Pi was closed
                timeoutHandler.postDelayed(closeTimerRunnable, 10 * 60000L)
            }

            override fun onReturnUrl(p0: String?) {
                JJLog.e("ppp", "onReturnUrl $p0")
            }

            override fun onShouldUnsupportedQRCode(p0: String?) {
                JJLog.e("ppp", "onShouldUnsupportedQRCode $p0")
            }

            override fun onShouldUpdatePoints() {
                JJLog.e("ppp", "onShouldUpdatePoints")
                // The web view opens only when JsonTool.isJsonCode500 accepts the response.
                KAPI.getRewardPage(activity, object : HttpListenerAdapter() {
                    override fun onSuccess(json: JSONObject?, log: String?) {
                        super.onSuccess(json, log)
                        if (JsonTool.isJsonCode500(json) && json != null) {
                            // Without a data object or an address in it, nothing is opened.
                            val redirectUrl = json.optJSONObject("data")?.optString("redirectUrl")?.takeIf { it.isNotEmpty() } ?: return
                            activity.startActivity(
                                Intent(activity, WebViewActivity::class.java)
                                    .putExtra(WebViewActivity.EXTRA_URL, redirectUrl)
                                    .putExtra(WebViewActivity.PI_UPDATE_POINT, true)
                            )
                        }
                    }
                })
            }
        }
    }

    /**
     * Only onSuccess is overridden, so listener runs once per successful token response and
     * receives a null view.
     */
    private fun getPiToken(activity: Activity, listener: View.OnClickListener) {
        KAPI.piGetToken(activity, object : HttpListenerAdapter() {
            override fun onSuccess(data: JSONObject?, log: String?) {
                super.onSuccess(data, log)
                listener.onClick(null)
            }
        })
    }

    /**
     * Checks piClosed again when it fires, so a Pi reopened within the ten minutes keeps its wait.
     */
    private val closeTimerRunnable by lazy {
        Runnable {
            if (piClosed) {
                JJLog.e("ddd", "closeAfter10Min")
                stopWaitTrans()
            }
        }
    }

    private var eventSource: EventSource? = null
    /**
     * Volatile so an increment in stopWaitTrans is seen by the generation check in a response
     * callback running on another thread.
     */
    @Volatile
    private var waitGeneration = 0
    /**
     * True from onPiClosed until the next onOpenPiSuccess; read by closeTimerRunnable and
     * retryWaitTrans.
     */
    var piClosed = false
    fun startSSE(activity: Activity) {
        // Cancels the previous stream and any polling first, so eventSource holds at most one live
        // stream.
        stopWaitTrans()
        val function = { -> restartWaitTrans(activity) }
        eventSource = eventSourceFactory.newEventSource(
            okhttp3.Request.Builder()
                .get()
                .url(NewAPI.getAPI() + "transaction/statusSSE?token=" + activity.getRecordString(RECORD_SSETOKEN))
                .also {
                    it.addHeader("Content-Type", "text/event-stream")
                    // Setting Accept-Encoding explicitly keeps OkHttp from adding its own gzip
                    // request header.
                    it.addHeader("Accept-Encoding", "")
                    it.addHeader("Accept", "text/event-stream")
                    it.addHeader("Cache-Control", "no-cache")
                }
                .build(),
            object : okhttp3.sse.EventSourceListener() {
                override fun onEvent(eventSource: okhttp3.sse.EventSource, id: String?, type: String?, data: String) {
                    super.onEvent(eventSource, id, type, data)
                    JJLog.e("ddd", "sse 回傳 : $data")
                    try {
                        // A malformed payload throws here and the empty catch swallows it, so one
                        // bad event does not end onEvent abnormally.
                        JSONObject(data).let {
                            if (JsonTool.isJsonCode500(it)) {
                                // This return leaves onEvent, so an event without a data object is
                                // neither recorded nor handled.
                                val json = (it.opt("data") as? JSONObject ?: return)
                                // The raw event text is recorded under the key sse before the
                                // status is handled.
                                Singleton.apiRecorder(
                                    activity,
                                    KAPI.getPayTransactionStatus,
                                    HashMap<String, String>().also { it["sse"] = data })
                                KAPI.handlePayTransactionStatus(activity.weakRef(), json)
                            }
                        }
                    } catch (_: Exception) {
                    }
                }

                override fun onOpen(eventSource: okhttp3.sse.EventSource, response: okhttp3.Response) {
                    super.onOpen(eventSource, response)
                    JJLog.e("ddd", "sse onOpen ${response}")
                }

                override fun onFailure(
                    eventSource: okhttp3.sse.EventSource,
                    t: Throwable?,
                    response: okhttp3.Response?
                ) {
                    super.onFailure(eventSource, t, response)
                    JJLog.e(
                        "ddd",
                        "sse onFailure ${PiTool.eventSource == null} -> ${t}"
                    )
                    // An eventSource other than this stream means stopWaitTrans ended it on purpose,
                    // so no polling fallback is started.
                    if (PiTool.eventSource === eventSource)
                        function()
                }

                override fun onClosed(eventSource: okhttp3.sse.EventSource) {
                    super.onClosed(eventSource)
                    JJLog.e(
                        "ddd",
                        "sse onClosed ${PiTool.eventSource == null}"
                    )
                    // Same ownership check as onFailure: only the current stream closing switches
                    // to polling.
                    if (PiTool.eventSource === eventSource)
                        function()
                }
            }
        )
    }

    /**
     * A handler separate from mainHandler, so the clear-all in stopWaitTrans leaves the ten-minute
     * close timer in place.
     */
    private val timeoutHandler = Handler(Looper.getMainLooper());
    private fun restartWaitTrans(activity: Activity) {
        waitTrans(activity)
    }

    fun stopWaitTrans() {
        eventSource?.cancel()
        eventSource = null
        // Raising the generation makes responses already in flight ignore themselves, since their
        // retries are not yet posted and cannot be removed.
        waitGeneration++
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Keeps one status request in flight at a time: each finished request schedules the next one
     * 2000 ms later.
     */
    fun waitTrans(activity: Activity) {
        stopWaitTrans()
        // Example: this call reads generation 5; if startSSE runs before the response arrives,
        // waitGeneration becomes 6 and the response schedules nothing.
        val generation = waitGeneration
        KAPI.getPayTransactionStatus(activity, object : HttpListenerAdapter() {
            override fun onFinished() {
                super.onFinished()
                if (generation != waitGeneration) return
                mainHandler.postDelayed({
                    retryWaitTrans(activity)
                }, 2000L)
            }

            private fun retryWaitTrans(activity: Activity) {
                // Example: Pi closed 601000 ms ago gives 601000 > 600000, so polling stops; while
                // Pi is open, polling has no time limit.
                if (piClosed && System.currentTimeMillis() - piClosedTime > 10 * 60000) return
                waitTrans(activity)
            }
        })
    }
}
