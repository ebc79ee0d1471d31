/*
 * A category entry; three fields are exposed as plain Java fields, and two of those are nullable.
 */
package com.seltenia.v2.model

import kotlin.jvm.JvmField

data class CATEGORY (
    val image_url:String,
    @JvmField val param:String,
    val target:String,
    val text:String,
    @JvmField val id_name:String?,
    @JvmField val explore_category_name: String?
)
