/*
 * Holds one voucher record read from JSON, with each property bound to its key by @SerializedName,
 * and made Parcelable so it can be passed in an Android Bundle or Intent.
 */
package com.seltenia.v2.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EC_VOUCHER(
    @SerializedName("_id") @JvmField val _id: String,
    @SerializedName("id_name") @JvmField val id_name: String?,

    @SerializedName("brand_name") @JvmField val brand_name: String?,
    @SerializedName("target") val target: String,
    @SerializedName("compare_price") val compare_price: Double,
    @SerializedName("price") val price: Int,
    @SerializedName("image") val image: String,
    @SerializedName("name") val name: String,
    @SerializedName("reward") val reward: String
) : Parcelable
