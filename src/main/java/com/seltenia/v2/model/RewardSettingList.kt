/*
 * Describes a reward setting, with a nested UrlEntity, that Gson fills and Android passes as a
 * Parcelable. Both classes keep their state in class-body fields, so each has a hand-written
 * Parceler in its companion. Each Parceler writes and reads the fields in one fixed order, and the
 * two lists must stay in step.
 */
package com.seltenia.v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
class RewardSettingList : Parcelable {
    /**
     * JvmField makes each property a public Java field with no getter or setter.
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

    /**
     * Only this field has SerializedName; the others use their Kotlin names as JSON keys.
     */
    @SerializedName("redirectUrl")
    @JvmField
    var redirectUrl: String? = null

    companion object : Parceler<RewardSettingList> {
        override fun RewardSettingList.write(parcel: Parcel, flags: Int) {
            parcel.writeString(country)
            parcel.writeString(name)
            parcel.writeString(member_id)
            // The url entity goes in as a nested parcelable between member_id and bind_url; null
            // is allowed.
            parcel.writeParcelable(url, flags)
            parcel.writeString(bind_url)
            parcel.writeString(id)
            parcel.writeString(logo)
            parcel.writeString(introduction)
            parcel.writeString(title)
            parcel.writeString(subtitle)
            parcel.writeString(selected)
            parcel.writeString(_reward)
            parcel.writeString(redirectUrl)
        }

        /**
         * Reads in exactly the write order; a new field must go at the same position in both, or
         * every later value shifts.
         */
        override fun create(parcel: Parcel): RewardSettingList = RewardSettingList().apply {
            country = parcel.readString()
            name = parcel.readString()
            member_id = parcel.readString()
            // UrlEntity's class loader lets the nested object be found when it is read back.
            url = parcel.readParcelable(UrlEntity::class.java.classLoader)
            bind_url = parcel.readString()
            id = parcel.readString()
            logo = parcel.readString()
            introduction = parcel.readString()
            title = parcel.readString()
            subtitle = parcel.readString()
            selected = parcel.readString()
            _reward = parcel.readString()
            redirectUrl = parcel.readString()
        }
    }


    /**
     * Same pattern as the outer class: body fields, so a manual Parceler.
     */
    @Parcelize
    class UrlEntity : Parcelable {
        @JvmField
        var text: String? = null
        @JvmField
        var url: String? = null

        companion object : Parceler<UrlEntity> {
            override fun UrlEntity.write(parcel: Parcel, flags: Int) {
                parcel.writeString(text)
                parcel.writeString(url)
            }

            /**
             * Reads text then url, matching the write order.
             */
            override fun create(parcel: Parcel): UrlEntity = UrlEntity().apply {
                text = parcel.readString()
                url = parcel.readString()
            }
        }
    }

}
