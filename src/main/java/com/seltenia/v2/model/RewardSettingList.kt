package com.seltenia.v2.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

@Parcelize
class RewardSettingList : Parcelable {
    /**
     * Gson reads these by field name, so JSON keys must match exactly, e.g. member_id and _reward.
     */
    @JvmField
    var country: String? = null
    @JvmField
    var name: String? = null
    @JvmField
    var member_id: String? = null
    @JvmField
    var url: UrlEntity? = null
    @JvmField
    var bind_url: String? = null
    @JvmField
    var id: String? = null
    @JvmField
    var logo: String? = null
    @JvmField
    var introduction: String? = null
    @JvmField
    var title: String? = null
    @JvmField
    var subtitle: String? = null
    @JvmField
    var selected: String? = null
    @JvmField
    var _reward: String? = null

    @SerializedName("redirectUrl")
    @JvmField
    var redirectUrl: String? = null


    /**
     * Holds the nested "url" object, which has its own text and url keys.
     */
    @Parcelize
    class UrlEntity : Parcelable {
        @JvmField
        var text: String? = null
        @JvmField
        var url: String? = null
    }

}
