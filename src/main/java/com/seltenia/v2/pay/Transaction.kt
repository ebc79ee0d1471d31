/*
 * Holds one purchase record (store name, creation time, total, item list) that Gson fills by field
 * name and Android passes as a Parcelable; the two UI flags are left out of the parcel.
 */
package com.seltenia.v2.pay

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Transaction(
    @SerializedName("storeName") val storeName: String,
    @SerializedName("createTime") val createTime: String,
    @SerializedName("total") val total: String,
    @SerializedName("list") val list: List<Item>
) : Parcelable, Cloneable {

    @IgnoredOnParcel
    var isDetail: Boolean = false

    @IgnoredOnParcel
    var isShowDetail: Boolean = false

    /**
     * Object.clone makes a shallow copy that shares the item list but also carries over both body
     * flags, which the data class copy() would reset to false.
     */
    public override fun clone(): Transaction {
        return super.clone() as Transaction
    }
}
