/*
 * Maps a points response from JSON via Gson and can be passed between screens as a Parcelable.
 * Every field is nullable, so missing JSON keys become null. The point value stays a string.
 */
package com.seltenia.v2.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Point(
    @SerializedName("token")
    var token: String?,
    @SerializedName("card")
    var card: PointCard?,
    @SerializedName("gift")
    var gift: ArrayList<PointGift>?,
    @SerializedName("msg")
    var msg: ArrayList<PointMsg>?,
    @SerializedName("record")
    var record: ArrayList<PointRecord>?,
    @SerializedName("badges")
    var badges: ArrayList<PointBadge>?,
    @SerializedName("expire")
    var expire: PointExpire?,
    @SerializedName("ocoin")
    var ocoin: PointOcoin?,
    @SerializedName("point")
    var point: String?
) : Parcelable
