package com.seltenia.v2.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmField

/**
 * Description: 用户信息
 */
@Parcelize
data class UserInfo(
    @JvmField var name: String? = null,
    @JvmField var first_name: String? = null,
    @JvmField var last_name: String? = null,
    @JvmField var cell: String? = null,
    @JvmField var sex: String? = null,
    @JvmField var birth: String? = null,
    @JvmField var head_image: String? = null,
    @JvmField var email: String? = null,
    @JvmField var user_location: String? = null,
    @JvmField var user_preference: String? = null,
    @JvmField var notice_c: String? = null
) : Parcelable
