/*
 * Keeps app settings in the shared "record" preferences through the Context extensions, under
 * string keys held here and exposed read-only through the RECORD_* getters. Country, currency,
 * legal links and ad metadata each get a getter and setter pair, and most reads supply a fallback
 * used when nothing has been stored yet. The country list and the ad metadata are stored as JSON
 * text and parsed again on each read, with the list items converted to Country objects through
 * Singleton.gson. Changing the country also posts a CountrySelectedEvent on the default EventBus.
 */
package com.seltenia.v2.tool

import android.content.Context
import com.seltenia.v2.event.CountrySelectedEvent
import com.seltenia.v2.model.Country
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

object KRecordTool {
    /**
     * These strings are the stored preference names, so changing any of them leaves values saved
     * under the old name unreadable.
     */
    private val privacyKey = "selteNia_PRIVACY"
    private val termsKey = "selteNia_TERMS"
    private val startPageKey = "selteNia_START_PAGE"
    private val countryJsonKey = "selteNia_COUNTRY_JSON"
    private val countryKey = "selteNia_COUNTRY"
    private val currencyKey = "selteNia_CURRENCY"
    private val cellKey = "selteNia_CELl"
    private val adMetaKey = "selteNia_AD_META"

    val RECORD_CELL:String
        get() = cellKey

    val RECORD_PRIVACY:String
        get() = privacyKey

    val RECORD_TERMS:String
        get() = termsKey

    val RECORD_START_PAGE:String
        get() = startPageKey

    val RECORD_COUNTRY_JSON:String
        get() = countryJsonKey

    val RECORD_COUNTRY:String
        get() = countryKey

    val RECORD_CURRENCY:String
        get() = currencyKey

    val RECORD_AD_META:String
        get() = adMetaKey


    @JvmStatic
    fun getCountry(context: Context) : String{
        // Returns "TW" until setCountry has been called.
        return context.getRecordString(countryKey, "TW")
    }

    @JvmStatic
    fun getRD(context: Context): Boolean {
        // This flag is stored under a literal key that is not among the exposed RECORD_* names.
        return context.getRecordBoolean("OORRDD", false)
    }

    fun setCountry(context: Context, data: String) {
        context.putRecordData(countryKey, data)
        // The event is posted after the write, so a subscriber that calls getCountry already reads
        // the new code.
        EventBus.getDefault().post(CountrySelectedEvent())
    }

    fun setRD(context: Context, isRD: Boolean){
        context.putRecordData("OORRDD", isRD)
    }

    fun setCountryList(context: Context, data: JSONArray) {
        context.putRecordData(countryJsonKey, data.toString())
    }

    fun getCountryList(context: Context): ArrayList<Country> {
        // With nothing stored, this yields a one-element list holding the built-in default entry.
        val jsonArray = JSONArray(context.getRecordString(countryJsonKey, "[{\"name\":\"台灣\",\"country\":\"TW\"}]"))
        val list = ArrayList<Country>()
        for (i in 0 until jsonArray.length()) {
            val o = jsonArray.optJSONObject(i)
            list.add(Singleton.gson.fromJson(o.toString(), Country::class.java))
        }
        return list
    }

    fun setCurrency(context: Context, currency: String) {
        context.putRecordData(currencyKey, currency)
    }

    fun getCurrency(context: Context) : String {
        return context.getRecordString(currencyKey, "NT$")
    }

    fun getAdMeta(context: Context): JSONObject {
        val getData = context.getRecordString(adMetaKey, "")
        // An empty string means the key was never set and gives an empty object, while stored text
        // that is not valid JSON makes the JSONObject constructor throw.
        if (getData.isEmpty())
            return JSONObject()
        else
            return JSONObject(getData)
    }

    fun setAdMeta(context: Context, json: JSONObject) {
        context.putRecordData(adMetaKey, json.toString())
    }

}
