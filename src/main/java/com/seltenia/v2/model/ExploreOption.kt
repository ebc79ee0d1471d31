/*
 * Describes one explore entry with mutable, all-nullable fields, Parcelable so it can be passed in
 * a Bundle.
 */
package com.seltenia.v2.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * As a plain class rather than a data class, it gets no generated equals or copy, so two options
 * compare by reference.
 */
@Parcelize
class ExploreOption(
    @JvmField var _id: String?,

    @JvmField var param: String?,
    @JvmField var screen_name: String?,
    @JvmField var id_name: String?,
    @JvmField var feature_name: String?,

    var target: String?,
    @JvmField var text: String?,
    var image_url: String?
) : Parcelable
