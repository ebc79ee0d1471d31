package com.seltenia.v2.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Description: 地区
 */
@Parcelize
data class Location(
    val key: String,
    val value: String
): Parcelable
