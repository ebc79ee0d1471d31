/*
 * Holds one badge as Gson reads it from JSON keys, and can be passed between Android components as
 * a Parcelable through the generated Parcelize code.
 */
package com.seltenia.v2.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PointBadge(
    @SerializedName("count")
    var count: String?,
    //獲獎狀態
    @SerializedName("has_reward")
    var hasReward: Boolean = false,
    @SerializedName("id")
    //徽章ID
    var id: String?,
    //徽章圖案子
    @SerializedName("image")
    var image: String?,
    //徽章名稱
    @SerializedName("name")
    var name: String?,
    //收到徽章status
    @SerializedName("status")
    var status: String?,
) : Parcelable {
    /**
     * Read-only alias of status; the JVM name getStatusOf keeps its getter from clashing with the
     * getStatus getter generated for status.
     */
    @get:JvmName("getStatusOf") val Status: String? get() = status

}
