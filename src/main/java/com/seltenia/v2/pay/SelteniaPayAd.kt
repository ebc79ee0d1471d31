/*
 * Holds one banner's title, image and link, read from JSON by Gson and parcelable; any field may
 * be null.
 */
package com.seltenia.v2.pay

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelteniaPayAd(
    @SerializedName("title")
    var title: String?,
    @SerializedName("image")
    var image: String?,
    @SerializedName("url")
    var url: String?
) : Parcelable
