/*
 * Gson-mapped, parcelable point history entry built by the Parcelize plugin.
 */
package com.seltenia.v2.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so PointRecord() builds an empty record: null strings, trans_time 0
 * and more false.
 */
@Parcelize
data class PointRecord(
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("create_time")
    var create_time: String? = null,
    @SerializedName("expire_time")
    var expire_time: String? = null,
    @SerializedName("trans_time")
    var trans_time: Long = 0,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("more")
    var more:Boolean = false
): Parcelable
