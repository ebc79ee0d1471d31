/*
 * Holds one gift record that Gson reads from JSON, with each property bound to the key in its
 * SerializedName. Parcelize generates the Parcelable code, so the record can be passed between
 * Android components. Every field is a nullable String, including prices, flags and sort values,
 * so callers must null-check and parse them themselves.
 */
package com.seltenia.v2.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Because every parameter has a default, a no-argument constructor exists, and keys missing from
 * the JSON leave their properties null.
 */
@Parcelize
data class GiftEntity(
    @SerializedName("require_ocoin")
    val require_ocoin: String? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("comment")
    val comment: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("is_cash")
    val is_cash: String? = null,
    @SerializedName("cash_discount")
    val cash_discount: String? = null,
    @SerializedName("productCode")
    val productCode: String? = null,
    @SerializedName("sort")
    val sort: String? = null,
    @SerializedName("brand_name")
    val brand_name: String? = null,
    @SerializedName("store_name")
    val store_name: String? = null,
    @SerializedName("image_banner")
    val image_banner: String? = null,
    @SerializedName("store_image")
    val store_image: String? = null,
    @SerializedName("_id")
    val _id: String? = null
):Parcelable
