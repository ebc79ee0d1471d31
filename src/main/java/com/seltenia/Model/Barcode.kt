/*
 * Gift or voucher code with its type, a display flag held as a string and an integer time, mapped
 * from JSON by Gson field names.
 */
package com.seltenia.Model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Barcode(
    @SerializedName("code") var code: String = "",
    @SerializedName("type") var type: String = "",
    @SerializedName("show") var show: String = "0",
    @SerializedName("time") var time: Int = 0
) : Parcelable {
    /**
     * Only the exact string "1" counts as shown; "0", empty or any other value gives false.
     */
    fun isShow(): Boolean {
        return show == "1"
    }
}
