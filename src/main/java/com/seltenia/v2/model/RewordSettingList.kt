/*
 * Holds one reward setting entry as nullable string fields plus a nested text and url pair, and
 * moves it across Android Parcels through hand-written Parcelers instead of generated ones. Each
 * Parceler's write and create must handle the fields in exactly the same order, because a Parcel
 * is read back sequentially with no field names. The nested entry travels as a Parcelable inside
 * the outer one.
 */
package com.seltenia.v2.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parceler
import kotlinx.android.parcel.Parcelize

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

    companion object : Parceler<RewordSettingList> {
        /**
         * A Parcel keeps only values in order, so a field added here needs a matching read at the
         * same position in create, or every later field is read shifted.
         */
        override fun RewordSettingList.write(parcel: Parcel, flags: Int) {
            parcel.writeString(_reward)
            parcel.writeString(id)
            parcel.writeString(title)
            parcel.writeString(name)
            parcel.writeString(logo)
            // The nested entry is written through its own Parceler; a null url is stored as a null
            // marker and reads back as null.
            parcel.writeParcelable(url, flags)
            parcel.writeString(subtitle)
            parcel.writeString(introduction)
            parcel.writeString(bind_url)
            parcel.writeString(selected)
            parcel.writeString(member_id)
        }

        override fun create(parcel: Parcel): RewordSettingList = RewordSettingList().apply {
            _reward = parcel.readString()
            id = parcel.readString()
            title = parcel.readString()
            name = parcel.readString()
            logo = parcel.readString()
            // The class loader lets the nested class be resolved when the Parcel is unpacked.
            url = parcel.readParcelable(UrlEntity::class.java.classLoader)
            subtitle = parcel.readString()
            introduction = parcel.readString()
            bind_url = parcel.readString()
            selected = parcel.readString()
            member_id = parcel.readString()
        }
    }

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

            override fun create(parcel: Parcel): UrlEntity = UrlEntity().apply {
                text = parcel.readString()
                url = parcel.readString()
            }
        }
    }
}
