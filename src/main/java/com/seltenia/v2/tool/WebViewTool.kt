package com.seltenia.v2.tool

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.seltenia.v2.WebViewActivity
import kotlin.jvm.JvmStatic
import org.json.JSONObject
import tw.com.ixvovia.java_tool.Tool.JAVATool

/**
 * Internal helper for routing URLs to the correct destination:
 * - Open in external browser if the URL contains "openExternalBrowser=1".
 * - Handle internal deep links via [OcoinClickTool].
 * - Open Facebook links through an intent parsed from the URL.
 * - Fallback to the app's own [WebViewActivity].
 */
object WebViewTool {

    @JvmStatic
    fun goWebView(activity: Activity?, url1: String?, url2: String?) {
        // url1 takes precedence. url2 is used only when url1 is empty, and if both are empty
        // nothing happens.
        if (!JAVATool.isStringEmpty(url1)) {
            goWebView(activity, url1!!)
        } else if (!JAVATool.isStringEmpty(url2)) {
            goWebView(activity, url2!!)
        }
    }

    /**
     * Routes [url] to the most appropriate handler based on its content.
     * No-op if [url] is empty or [activity] is null.
     */
    @JvmStatic
    fun goWebView(activity: Activity?, url: String?) {
        // This check guarantees the url!! below cannot throw.
        if (JAVATool.isStringEmpty(url) || activity == null) return
        // Any exception, such as no activity handling the intent or an unparsable intent URI, is
        // swallowed, and the call does nothing.
        try {
            val uri = Uri.parse(url!!)
            val openExternalBrowser = uri.getQueryParameter("openExternalBrowser")
            // Only the exact value "1" opens the external browser.
            if ("1" == openExternalBrowser) {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                activity.startActivity(intent)
            } else {
                // Internal deep link: /R/{category}?_id=...; the whole query is passed on as "param"
                val isInternalDeepLink = "app-host.example" == uri.host &&
                        uri.pathSegments.isNotEmpty() &&
                        "R" == uri.pathSegments[0]
                if (isInternalDeepLink) {
                    val ocoinjson = JSONObject()
                    val id = uri.getQueryParameter("_id")
                    // "_id" is left out of the JSON when the query has no "_id".
                    if (id != null) {
                        ocoinjson.put("_id", id)
                    }
                    // The whole decoded query, including "_id", is passed on. With no query this
                    // is null, and put() then leaves "param" out.
                    val extraParams = uri.query
                    ocoinjson.put("param", extraParams)
                    // For a path of only "/R" this is "R" itself.
                    val category = uri.lastPathSegment
                    OcoinClickTool.onClick(activity, ocoinjson, category, true)
                } else if (url.startsWith("https://www.facebook.com/")) {
                    // A plain https link parses to a view intent for that URL.
                    val fbIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    activity.startActivity(fbIntent)
                } else {
                    val intent = Intent(activity, WebViewActivity::class.java)
                    intent.putExtra(WebViewActivity.EXTRA_URL, url)
                    activity.startActivity(intent)
                }
            }
        } catch (ignore: Exception) {
        }
    }
}
