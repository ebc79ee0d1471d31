/*
 * Plain Gson model pairing a type string with a value string.
 */
package com.seltenia.v2.model

import com.google.gson.annotations.SerializedName

class Report {
    @SerializedName("type")
    var type: String? = null

    @SerializedName("value")
    var value: String? = null
}
