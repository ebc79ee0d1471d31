/*
 * Wraps a single private SharedPreferences file named "record" in Context extensions, and every
 * call looks that file up again through getSharedPreferences. Typed getters pass their fallback
 * straight through, and one generic writer picks the Editor method from the runtime type of the
 * value. The privacy and terms links use the key names from KRecordTool. JvmName-renamed top-level
 * wrappers let Java callers reach the same functions with a plain Context argument.
 */
@file:JvmName("KRecordToolKt")

package com.seltenia.v2.tool

import android.content.Context
import android.content.SharedPreferences

fun Context.getRecord() : SharedPreferences{
    return getSharedPreferences("record", Context.MODE_PRIVATE)
}

/**
 * A Context extension compiles to a static method taking a Context, so a wrapper with the same
 * name and parameters would clash on the JVM, which the JvmName renaming avoids.
 */
@JvmName("getRecordOf") fun getRecord(context: Context) = context.getRecord()
@JvmName("getRecordEditOf") fun getRecordEdit(context: Context) = context.getRecordEdit()
@JvmName("getRecordStringOf") fun getRecordString(context: Context, key: String, default: String = "") = context.getRecordString(key, default)
@JvmName("putRecordDataOf") fun <T> putRecordData(context: Context, key: String, data: T) = context.putRecordData(key, data)
@JvmName("getPrivacyUrlOf") fun getPrivacyUrl(context: Context) = context.getPrivacyUrl()
@JvmName("getTermsUrlOf") fun getTermsUrl(context: Context) = context.getTermsUrl()

fun Context.getRecordEdit() : SharedPreferences.Editor{
    return this.getRecord().edit()
}

fun Context.getRecordBoolean(key : String, default : Boolean =  false) : Boolean{
    return getRecord().getBoolean(key, default)
}

fun Context.getRecordInt(key : String, default : Int =  -1) : Int{
    return getRecord().getInt(key, default)
}

fun Context.getRecordString(key : String, default : String =  "") : String{
    // getString can return null when null was explicitly stored, so the elvis falls back to the
    // caller's default.
    return getRecord().getString(key, default) ?: default
}

/**
 * Only Int, Boolean and String values are written, so any other type still runs an empty edit and
 * stores nothing.
 */
fun <T> Context.putRecordData(key : String, data : T){
    // The scope function apply builds the edit, and the trailing Editor.apply() commits it to
    // memory at once and writes it to disk asynchronously.
    getRecordEdit().apply {
        when (data){
            is Int -> putInt(key, data)
            is Boolean -> putBoolean(key, data)
            is String -> putString(key, data)
        }
    }.apply()
}

// height of the system navigation bar in pixels, 0 if the system has no such dimension
fun Context.getNavigationBar() : Int{
    val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
}

fun Context.getPrivacyUrl() : String{
    // Both links read as an empty string until they are set.
    return getRecordString(KRecordTool.RECORD_PRIVACY)
}
fun Context.getTermsUrl() : String{
    return getRecordString(KRecordTool.RECORD_TERMS)
}

fun Context.setPrivacyUrl(data : String) {
    putRecordData(KRecordTool.RECORD_PRIVACY, data)
}

fun Context.setTermsUrl(data : String) {
    putRecordData(KRecordTool.RECORD_TERMS, data)
}
