/*
 * Holds one ad record that Gson reads from JSON and that Android components can pass as a
 * Parcelable.
 */
package com.seltenia.v2.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmField

/**
 * JvmField exposes the first three properties to Java as public fields with no getters or setters.
 */
@Parcelize
data class OcoinAd(
    @SerializedName("_id") @JvmField var _id: String?,
    @SerializedName("param") @JvmField var param: String?,
    @SerializedName("screen_name") @JvmField var screen_name: String?,
    @SerializedName("title") var title: String?,
    @SerializedName("image") var image: String?,
    @SerializedName("target") var target: String?
) :
    Parcelable
