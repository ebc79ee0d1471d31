/*
 * Holds one reward entry of key, label and value, filled from JSON by Gson and passable in a
 * Bundle.
 */
package com.seltenia.v2.pay

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Reward(
    @SerializedName("key")
    val key: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("value")
    val value: String
) : Parcelable
