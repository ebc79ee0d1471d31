/*
 * Pairs the location and preference lists from one JSON payload, Parcelable for Bundle passing.
 */
package com.seltenia.v2.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize can write these lists only if Location and Preference are Parcelable too.
 */
@Parcelize
data class EditData(
    @SerializedName("location_list") val location_list: List<Location>,
    @SerializedName("preference_list") val preference_list: List<Preference>
) : Parcelable
