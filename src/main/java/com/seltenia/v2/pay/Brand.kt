/*
 * Parcelable Gson model for a brand: required idx, id, logo and name strings; privateUrl and the
 * replaceable info list may be null.
 */
package com.seltenia.v2.pay

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Brand(
    @SerializedName("idx")
    val idx: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("imageLogo")
    val imageLogo: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("privateUrl")
    val privateUrl: String?,
    @SerializedName("info")
    var info: List<String>?,
) : Parcelable
