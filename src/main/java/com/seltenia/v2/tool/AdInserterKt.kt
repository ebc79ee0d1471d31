/*
 * Converts between org.json types, Kotlin maps and typed objects by writing JSON text and parsing
 * it again with the shared Gson from Singleton.
 */
package com.seltenia.v2.tool

import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject

/**
 * Values come back in Gson's untyped form, with numbers as Double.
 */
inline fun JSONArray.convertToList(): List<Map<String, Any>> {
    val jsonString = this.toString() // JSONArray -> JSON String
    val type = object : TypeToken<List<Map<String, Any>>>() {}.type
    return Singleton.getGson().fromJson(jsonString, type)
}

// 將 JSONObject 轉 Map<String, Any>
inline fun JSONObject.convertToMap(): Map<String, Any> {
    val jsonString = this.toString() // JSONObject -> JSON String
    val type = object : TypeToken<Map<String, Any>>() {}.type
    return Singleton.getGson().fromJson(jsonString, type)
}

/**
 * The reified T allows T::class.java, but any generic arguments of T are lost in the conversion.
 */
inline fun <reified T> Map<String, Any>.toObject(): T {
    val jsonString = Singleton.getGson().toJson(this)
    return Singleton.getGson().fromJson(jsonString, T::class.java)
}
