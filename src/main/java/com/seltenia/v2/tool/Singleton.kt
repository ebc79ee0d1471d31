/*
 * Holds process-wide shared state and helpers: user, report, intro and login data, mission refresh
 * sets, a country list, and a Gson and number formatter that are built lazily. The date helpers
 * reparse "yyyy-MM-dd HH:mm:ss" text or epoch seconds into SingletonTool's formats, and they lock
 * the shared dateFormat around each use. apiRecorder writes each API call, with its parameters
 * sorted, into a Room database that getDatabase builds once on first use. The text helpers build a
 * Markwon renderer and relink TextView links, so web links open through WebViewTool with an
 * in_app_share flag and phone numbers start a call.
 */
package com.seltenia.v2.tool

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.util.Patterns
import android.view.View
import android.widget.TextView
import androidx.room.Room
import com.google.gson.Gson
import com.seltenia.Tool.SingletonTool
import com.seltenia.room.APIRecord
import com.seltenia.room.AppDatabase
import com.seltenia.v2.model.Country
import com.seltenia.v2.model.Report
import com.seltenia.v2.model.UserInfo
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.linkify.LinkifyPlugin
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import tw.com.ixvovia.java_tool.Tool.IntentTool

/** 程式中很多地方會使用到的單例 */
object Singleton {
    /**
     * Volatile, so the double-checked lock in getDatabase sees a fully assigned instance from any
     * thread.
     */
    @SuppressLint("StaticFieldLeak")
    @Volatile
    private var database: AppDatabase? = null

    /** User 資料 */
    var userInfo: UserInfo? = null
    /** 回饋資料 */
    var report: Report? = null
    var notice_listen_url: String? = null
    var intro: JSONArray? = null
    var FBLoginJsonObject: JSONObject? = null
    val mSelteniaList: MutableList<Map<String, Any>> = mutableListOf()

    /**
     * Shared across threads, so the calls in this object wrap every parse and format in
     * synchronized(dateFormat), because SimpleDateFormat keeps mutable state.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    /**
     * Fallback for "yyyy-MM-dd HH:mm" text that has no seconds; it is only used when the seconds
     * pattern fails in parseDateYMDHM.
     */
    private val dateMinuteFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    /**
     * Built on the first read of gson and reused after that.
     */
    private val gsonLazy = lazy { createGson() }

    private val numberFormatLazy = lazy { createNumberFormat() }

    private fun createGson() = Gson()

    private fun createNumberFormat(): DecimalFormat {
        // Groups thousands and keeps at most two decimals, rounding down, so 1234.567 becomes
        // "1,234.56".
        return DecimalFormat("###,###,###,###.##").apply {
            roundingMode = RoundingMode.FLOOR
        }
    }

    val gson: Gson
        get() = gsonLazy.value

    val numberFormat: DecimalFormat
        get() = numberFormatLazy.value

    /** 儲存各賣場主頁是否有重整,之後進入主頁後會重整主頁 */
    val missionMainSet = HashSet<String>()

    /** 儲存各賣場列表主頁是否有重整,之後進入該列表後會重整列表 */
    val missionListSet = HashSet<String>()

    /** 儲存國家資料 */
    val countryList = ArrayList<Country>()
    val isFromLauncher = AtomicBoolean(false)
    @JvmName("parseDateYMDOf") fun parseDateYMD(date: String): String = date.parseDateYMD()
    @JvmName("parseDateYMDOf") fun parseDateYMD(date: Long): String = date.parseDateYMD()
    @JvmName("parseDateYMDHMOf") fun parseDateYMDHM(date: String): String = date.parseDateYMDHM()
    @JvmName("setTextAutoLinkOf") fun setTextAutoLink(view: TextView, activity: Activity, text: String?) = view.setTextAutoLink(activity, text)
    @JvmName("gsonOf") fun getGson(): Gson = gson
    @JvmName("countryListOf") fun getCountryList(): ArrayList<Country> = countryList
    @JvmName("userInfoOf") fun getUserInfo(): UserInfo? = userInfo
    @JvmName("introOf") fun getIntro(): JSONArray? = intro
    @JvmName("introOf") fun setIntro(value: JSONArray?) { intro = value }
    @JvmName("reportOf") fun setReport(value: Report?) { report = value }
    /**
     * Parses with dateFormat and reformats with SingletonTool.getYMDFormat; if parsing throws, the
     * input string is returned unchanged.
     */
    fun String.parseDateYMD(): String {
            return try {
                synchronized(dateFormat) { dateFormat.parse(this) }?.let { SingletonTool.getYMDFormat().format(it) } ?: ""
            }catch (e:Exception){
                return this
            }

        }
    /**
     * The input is epoch seconds, so it is multiplied by 1000 to get the milliseconds that Date
     * expects; for example, 2 becomes 2000 ms.
     */
    fun Long.parseDateYMD(): String {
            return SingletonTool.getYMDFormat().format(Date(this * 1000))
        }

    /**
     * Marks the mission in both sets, so its main page and its list both refresh on the next
     * visit; a duplicate add has no effect.
     */
    fun addMissionRefresh(_mission: String) {
        missionMainSet.add(_mission)
        missionListSet.add(_mission)
    }

    /**
     * Slashes become dashes first, so "yyyy/MM/dd HH:mm" text fails the seconds pattern, then
     * parses with dateMinuteFormat; if both patterns throw, the original text is returned.
     */
    fun String.parseDateYMDHM(): String {
            return try {
                synchronized(dateFormat) { dateFormat.parse(this.replace("/", "-")) }?.let {
                    SingletonTool.getYMDhmFormat().format(it)
                } ?: ""
            }catch (e:Exception){
                return try {
                    dateMinuteFormat.parse(this.replace("/", "-"))?.let {
                        SingletonTool.getYMDhmFormat().format(it)
                    } ?: ""
                }catch (e:Exception){
                    return this
                }
            }

        }


    /**
     * Runs on the IO dispatcher in GlobalScope, so the caller never blocks and the insert does not
     * depend on any screen's lifecycle.
     */
    fun apiRecorder(context: Context, url: String, params: HashMap<String, String>) {
        GlobalScope.launch(Dispatchers.IO) {
            val dao = getDatabase(context).apiRecordDao()
            // Sorting by key makes the stored text independent of map order: {b=2, a=1} is stored
            // as "a=1, b=2".
            val sortedParams = params.toList()
                .sortedBy { it.first }
                .joinToString(", ") { "${it.first}=${it.second}" }
            val apiRecord = APIRecord(
                time = synchronized(dateFormat) { dateFormat.format(Date()) },
                url = url,
                params = sortedParams
            )
            dao.insertWithMaxLimit(apiRecord)
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock once the database exists, and the
     * inner check stops two threads that wait on the lock from both building it.
     */
    fun getDatabase(context: Context): AppDatabase {
        if (database == null) {
            synchronized(AppDatabase::class) {
                if (database == null) {
                    // Uses the application context, so the single instance does not hold on to the
                    // caller's Activity.
                    database = Room.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java,
                        "app_database"
                    ).build()
                }
            }
        }
        return database!!
    }

    /** 判斷是否能否顯示繳費 */
    fun isShowPay(context: Context): Boolean {
        // True only when the stored country is "TW" and the stored cell number starts with "+886";
        // a missing cell defaults to "", so the result is false.
        return KRecordTool.getCountry(context) == "TW" && context.getRecordString(KRecordTool.RECORD_CELL, "").startsWith("+886")
    }

    /** 判斷是否能否顯示現金賺 */
    fun isShowReward(context: Context): Boolean {
        // False only when the stored country is "HK"; any other value, including an unset one,
        // allows it.
        return KRecordTool.getCountry(context) != "HK"
    }


    /**取得MD的顯示器*/
    fun getMarkdown(activity: Activity, linkColor: Int): Markwon {
        // Builds a new Markwon on each call; link taps go through the custom resolver to
        // WebViewTool instead of the default handler.
        return Markwon.builder(activity)
            .usePlugin(object : AbstractMarkwonPlugin() {
                override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                    super.configureConfiguration(builder)
                    builder.linkResolver { _, link ->
                        WebViewTool.goWebView(activity, link)
                    }
                }

                override fun configureTheme(builder: MarkwonTheme.Builder) {
                    super.configureTheme(builder)
                    builder.linkColor(linkColor)
                }
            })
            .usePlugin(LinkifyPlugin.create())
            .build()
    }

    /**
     * The auto-link mask must be set before the text, so the TextView creates link spans that the
     * loop below can replace.
     */
    fun TextView.setTextAutoLink( activity: Activity, text: String?) {
        this.setAutoLinkMask(Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
        this.movementMethod = LinkMovementMethod.getInstance()
        this.setLinkTextColor(Color.BLUE)
        this.text = text

        val spannable = SpannableStringBuilder(this.text)
        val spans = spannable.getSpans(0, spannable.length, ClickableSpan::class.java)

        spans.forEach { span ->
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            val flags = spannable.getSpanFlags(span)
            // The text under each span decides which kind of link it is.
            val spanText = spannable.toString().substring(start, end)


            // matches() requires the whole span text to be a URL; email spans match neither check
            // and keep their default behaviour.
            if (Patterns.WEB_URL.matcher(spanText).matches()) {
                spannable.removeSpan(span)
                // The replacement reuses the original start, end and flags, so the link covers
                // exactly the same text.
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Appends the flag with the right separator: "site/page?id=1" becomes
                        // "site/page?id=1&in_app_share=1", and "site/page" becomes
                        // "site/page?in_app_share=1".
                        val url = if (spanText.contains("?")) {
                            "$spanText&in_app_share=1"
                        } else {
                            "$spanText?in_app_share=1"
                        }
                        WebViewTool.goWebView(activity,url) }
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                    }
                }, start, end, flags)
            }

            // The replacement passes the matched text to IntentTool to get a call ready.
            if (Patterns.PHONE.matcher(spanText).matches()) {
                spannable.removeSpan(span)
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Phone click logic
                        IntentTool.intentToReadyCall(activity,spanText)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                    }
                }, start, end, flags)
            }
        }

        // Clearing the mask before setting the spannable keeps the TextView from linkifying again
        // and overwriting the custom spans.
        this.autoLinkMask = 0
        this.text = spannable
    }

}
