/*
 * Holds one brand transaction, read through its Gson field names and passed between screens as a
 * Parcelable.
 */
package com.seltenia.fragment.brand.detail

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import org.json.JSONArray

@Parcelize
data class BrandTransaction(
    @SerializedName("hasTransDetail")
    val hasTransDetail: Boolean? = false,
    @SerializedName("spend")
    val spend: String? = "0",
    @SerializedName("transId")
    val transId: String? = "",
    @SerializedName("visit_time")
    val visit_time: String? = "",
): Parcelable {
    /**
     * Body properties are not parcelled, so the expand state and data reset when unparcelled.
     */
    var isExpand = false
    var data: JSONArray? = null
}
