package com.seltenia.v2.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * One reward setting entry. Every field is nullable and starts as null, so readers must handle
 * values that are absent.
 */
@Parcelize
class RewordSettingList : Parcelable {
    @JvmField
    var _reward: String? = null
    @JvmField
    var id: String? = null
    @JvmField
    var title: String? = null
    @JvmField
    var name: String? = null
    @JvmField
    var logo: String? = null
    @JvmField
    var url: UrlEntity? = null
    @JvmField
    var subtitle: String? = null
    @JvmField
    var introduction: String? = null
    @JvmField
    var bind_url: String? = null
    @JvmField
    var selected: String? = null
    @JvmField
    var member_id: String? = null

    @Parcelize
    class UrlEntity : Parcelable {
        @JvmField
        var text: String? = null
        @JvmField
        var url: String? = null
    }
}
