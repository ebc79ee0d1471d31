/*
 * Pairs a date string with a nullable point amount, read from JSON by Gson and parcelable.
 */
package com.seltenia.v2.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PointExpire(
    @SerializedName("date")
    var date: String?,
    @SerializedName("point")
    var point: Float?
) : Parcelable
