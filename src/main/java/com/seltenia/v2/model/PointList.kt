/*
 * Holds one Gson-parsed, parcelable point item; its getters turn hex color strings into ARGB ints
 * with gray fallbacks and test the type string.
 */
package com.seltenia.v2.model

import android.graphics.Color
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PointList(
    @SerializedName("token")
    var token: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("content")
    var content: String?,
    @SerializedName("point")
    var point: String?,
    @SerializedName("icon")
    var icon: String?,
    @SerializedName("image")
    var image: String?,
    @SerializedName("bg_color")
    var bgColor: String?,
    @SerializedName("color")
    var color: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("goal")
    var goal: String?
): Parcelable {

    /**
     * A second, capitalized name for color_2; the JvmName stops its JVM getter clashing with
     * color_2's.
     */
    @get:JvmName("getColor_2Of") val Color_2: Int get() = color_2

    //文字顏色，未設定時為 8E8E8E
    val color_2: Int
        get() {
            // Prepends opaque alpha, so "336699" yields #FF336699; color must be six hex digits
            // without '#'.
            return Color.parseColor(
                "#FF${
                    when (color) {
                        null -> "8E8E8E"
                        else -> color
                    }
                }")
        }

    //背景色，未設定時為 F5F5F5
    val BGColor: Int
        get() {
            // A null bgColor falls back to F5F5F5 in the same way.
            return Color.parseColor(
                "#FF${
                    when (bgColor) {
                        null -> "F5F5F5"
                        else -> bgColor
                    }
                }")
        }

    /**
     * Method forms for Java, renamed so they don't clash with the property getters.
     */
    @JvmName("isDEPOSITOf") fun isDEPOSIT(): Boolean = isDEPOSIT
    @JvmName("isMILESTONEOf") fun isMILESTONE(): Boolean = isMILESTONE

    //類型是否為 DEPOSIT
    val isDEPOSIT:Boolean
        get(){
            // With the constant on the left, a null type gives false.
            return "DEPOSIT" == type
        }

    //類型是否為 MILESTONE
    val isMILESTONE:Boolean
        get(){
            return "MILESTONE" == type
        }
}
