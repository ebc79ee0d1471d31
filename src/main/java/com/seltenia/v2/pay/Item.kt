package com.seltenia.v2.pay

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One label/value row of a pay-history transaction (transaction: data[].list[]). Gson fills key,
 * label and value from JSON fields of the same names; key "transaction_serial_number" carries the
 * serial that opens the result page.
 */
@Parcelize
data class Item(
    @SerializedName("key")
    val key: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("value")
    val value: String
) : Parcelable
