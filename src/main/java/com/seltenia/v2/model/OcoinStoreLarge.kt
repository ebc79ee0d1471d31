/*
 * Maps one store record from JSON via Gson and shows it as a marker in the Google Maps clustering
 * library. It is Parcelable and Serializable, so it can be passed between screens. The map
 * position and title are computed from plain fields on each call. The flag checks read string
 * fields that hold "1" or another value.
 */
package com.seltenia.v2.model

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.maps.android.clustering.ClusterItem
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmField

@Parcelize
data class OcoinStoreLarge(
        @SerializedName("name")
        @JvmField
        var name: String = "",
        @SerializedName("image")
        @JvmField
        var image: String = "",
        @SerializedName("target")
        @JvmField
        var target: String = "",
        @SerializedName("_id")
        @JvmField
        var _id: String = "",
        @SerializedName("tags")
        @JvmField
        var tags: String? = null,
        @SerializedName("text")
        @JvmField
        var text: String = "",
        @SerializedName("index")
        @JvmField
        var index: Int = 0,
        @SerializedName("lat")
        @JvmField
        var lat: Double = 0.toDouble(),
        @SerializedName("lng")
        @JvmField
        var lng: Double = 0.toDouble(),
        @SerializedName("ocoin_enable")
        @JvmField
        var ocoin_enable: String? = null,
        @SerializedName("user_like")
        @JvmField
        var user_like: String? = null,
        @SerializedName("id_name")
        @JvmField
        var id_name: String? = null,
        @SerializedName("isOcoinStore")
        private val isOcoinStore: Boolean,
        @SerializedName("isUserLike")
        private val isUserLike: Boolean
) : Parcelable, Serializable, ClusterItem {

    /**
     * Built fresh from lat and lng on each call; a record whose JSON lacks a coordinate keeps the
     * 0.0 default on that axis.
     */
    override fun getPosition(): LatLng {
        return LatLng(lat, lng)
    }

    override fun getTitle(): String {
        return name
    }

    /**
     * Always null, so clustered markers get no snippet text.
     */
    override fun getSnippet(): String? {
        return null
    }

    /**
     * True only when ocoin_enable is exactly "1"; null, "0" or any other text gives false.
     */
    fun isOcoinStore(): Boolean {
        return "1" == ocoin_enable
    }

    /**
     * Same rule as isOcoinStore, applied to user_like: only "1" counts as liked.
     */
    fun isUserLike(): Boolean {
        return "1" == user_like
    }
}
