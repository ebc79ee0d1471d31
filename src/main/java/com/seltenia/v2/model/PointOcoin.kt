/*
 * Gson-mapped, parcelable record pairing a brand with a required point string and a nullable
 * reward_ocoin count.
 */
package com.seltenia.v2.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PointOcoin(
    @SerializedName("_brand")
    var _brand:String?,
    @SerializedName("require_point")
    var require_point:String?,
    @SerializedName("reward_ocoin")
    var reward_ocoin: Long?
):Parcelable
