/*
 * Parcelable holder for one value, vipName, which Gson fills from the JSON key "vipName".
 */
package com.seltenia.v2.pay

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 1)
@Parcelize
data class Seltenia(
    @SerializedName("vipName")
    val vipName:String
):Parcelable
