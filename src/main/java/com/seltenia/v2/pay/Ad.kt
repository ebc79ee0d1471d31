/*
 * Parcelable Gson model for an ad entry: enable flag, image and url strings, and a title that may
 * be null.
 */
package com.seltenia.v2.pay

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Ad(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("image")
    val image: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("title")
    val title: String?,
) : Parcelable
