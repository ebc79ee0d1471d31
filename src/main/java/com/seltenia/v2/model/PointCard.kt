/*
 * Carries one point card's brand, points, end time, content and mode, filled by Gson from JSON and
 * parcelable through Parcelize.
 */
package com.seltenia.v2.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All values stay nullable strings as received; activity_type defaults to "1" and transfer_enable
 * to false when built from Kotlin.
 */
@Parcelize
data class PointCard(
    @SerializedName("_brand")
    var _brand: String?,
    @SerializedName("point")
    var point: String?,
    @SerializedName("end_time")
    var end_time: String?,
    @SerializedName("content")
    var content: String?,
    @SerializedName("mode")
    var mode: String?,
    @SerializedName("activity_type")
    var activity_type: String? = "1",
    @SerializedName("transfer_enable")
    var transfer_enable: Boolean? = false
) : Parcelable
