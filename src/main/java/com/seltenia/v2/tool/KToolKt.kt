/*
 * Collects small shared helpers for JSON-to-model conversion through Singleton.gson, vibration,
 * weak references, composing an email, plural resource lookup, number and price formatting, and
 * Bundle reads across API levels. initCountryList first fills Singleton.countryList from the
 * cached preferences and then asks the server for a fresh list, caching it and rebuilding the
 * singleton list when the reply arrives. The formatting helpers all go through
 * Singleton.numberFormat and return "0" when parsing or formatting fails. JvmName wrappers expose
 * some of the extensions to Java.
 */
@file:JvmName("KToolKt")

package com.seltenia.v2.tool

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import com.seltenia.v2.NewAPI
import org.json.JSONArray
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import java.io.Serializable
import java.lang.ref.WeakReference
import android.net.Uri

inline fun <reified T> JSONObject.toObj(clazz: Class<T> = T::class.java): T {
    return Singleton.gson.fromJson(this.toString(), clazz)
}

/**
 * Each array element must be a JSON object, and every element is converted with the same class.
 */
inline fun <reified T> JSONArray.toObjList(clazz: Class<T> = T::class.java): ArrayList<T> {
    val list = ArrayList<T>()
    for (element in 0 until this.length()) {
        val jsonObject = this.optJSONObject(element)
        list.add(Singleton.gson.fromJson(jsonObject.toString(), clazz))
    }
    return list
}


fun Context.vibrate (){
    // The safe cast makes this a silent no-op when no Vibrator is returned, and otherwise it runs
    // a single 250 ms pulse.
    val v = this.getSystemService(Context.VIBRATOR_SERVICE)
    (v as? Vibrator)?.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE))
}

@JvmName("weakRefOf") fun <T> weakRef(value: T): WeakReference<T> = value.weakRef()
@JvmName("vibrateOf") fun vibrate(context: Context) = context.vibrate()
@JvmName("mailtoOf") fun mailto(activity: Activity, email: String?, title: String, content: String) = activity.mailto(email, title, content)

fun <T> T.weakRef(): WeakReference<T> {
    return WeakReference(this)

}

fun Activity.mailto(email: String?, title: String, content: String) {
    // The mailto URI restricts handlers to mail apps, and the subject and body are percent-encoded
    // into it while also being sent as extras.
    startActivity(
        Intent(Intent.ACTION_SENDTO) // it's not ACTION_SEND
            .setData(Uri.parse("mailto:$email?subject=${Uri.encode(title)}&body=${Uri.encode(content)}"))
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, content)
    )
}

fun initCountryList(context: Context) {
    // The list is filled synchronously from the cache so callers have data before the network
    // reply arrives.
    Singleton.countryList.clear()
    Singleton.countryList.addAll(KRecordTool.getCountryList(context))

    NewAPI.getCountryList(context, object : HttpListenerAdapter() {
        override fun onSuccess(data: JSONObject?, log: String?) {
            super.onSuccess(data, log)
            // The cache is replaced only when the reply has a "data" array, but the singleton list
            // is reloaded from the cache either way.
            val jsonArray: JSONArray? = data?.optJSONArray("data")
            jsonArray?.run {
                KRecordTool.setCountryList(context, this)
            }

            Singleton.countryList.clear()
            Singleton.countryList.addAll(KRecordTool.getCountryList(context))
        }
    })
}



fun Activity.getPluralsString(resourceId: Int, count: String?) : String {
    // A null or zero count becomes 1 and selects the singular form, so "0" → 1, while "3" stays 3.
    val quantity = (count?.toInt() ?: 0).run {
        if (this == 0) 1 else this
    }

    return resources.getQuantityString(resourceId, quantity)
}

fun Activity.getPluralsString(resourceId: Int, count: Float?) : String {
    // The float is truncated toward zero, so 2.7f gives quantity 2 and 0.4f gives 0 and then 1.
    val quantity = (count?.toInt() ?: 0).run {
        if (this == 0) 1 else this
    }

    return resources.getQuantityString(resourceId, quantity)
}

fun Activity.getPluralsString(resourceId: Int, count: Int) : String {
    return resources.getQuantityString(resourceId, if (count == 0) 1 else count)
}

fun String?.parseNumber() : String {
    return try {
        // A null or non-numeric string gives "0", and otherwise the text is parsed as a Double and
        // formatted, so "1234.5" goes through numberFormat as 1234.5.
        this?.toDouble()?.parseNumber() ?: "0"
    } catch (e : NumberFormatException){
        "0"
    }
}
fun String.parsePrice() : String {
    // The "$" prefix is fixed, regardless of the stored currency.
    return "$" + this.parseNumber()
}
@JvmName("parsePriceOf") fun parsePrice(value: String): String = value.parsePrice()
fun Int.parseNumber() : String {
    return try {
        Singleton.numberFormat.format(this)
    } catch (e : Exception){
        "0"
    }
}
@JvmName("parseNumberOf") fun parseNumber(value: Int): String = value.parseNumber()

fun Int.parsePrice() : String {
    return "$" + this.parseNumber()
}

fun Double.parseNumber() : String {
    return try {
        Singleton.numberFormat.format(this)
    } catch (e : Exception){
        "0"
    }
}
@JvmName("parseNumberOf") fun parseNumber(value: Double): String = value.parseNumber()

fun Double.parsePrice() : String {
    return "$" + this.parseNumber()
}

@Suppress("DEPRECATION")
inline fun <reified T : Parcelable> Bundle?.getParcelableCompat(key: String): T? {
    // API 33 and later use the typed getters, while older versions use the untyped deprecated
    // ones.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.getParcelable(key, T::class.java)
    } else {
        this?.getParcelable(key)
    }
}

@Suppress("DEPRECATION")
inline fun <reified T : Serializable> Bundle?.getSerializableCompat(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.getSerializable(key, T::class.java)
    } else {
        // This cast is unchecked because of erasure, so a value of the wrong type is not rejected
        // here.
        this?.getSerializable(key) as T?
    }
}
