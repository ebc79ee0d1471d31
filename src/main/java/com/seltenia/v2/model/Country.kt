/*
 * A parcelable country entry pairing a country value with its name.
 */
package com.seltenia.v2.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Country(
    val country : String,
    val name : String
): Parcelable
