package com.seltenia.v2.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Description: 喜好
 */
@Parcelize
data class Preference(
    val key: String,
    val value: String
):Parcelable
