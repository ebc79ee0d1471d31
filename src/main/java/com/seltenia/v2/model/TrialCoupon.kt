/*
 * Coupon data; @JvmField exposes _id, target and id_name as Java fields, and id_name is nullable.
 */
package com.seltenia.v2.model

import kotlin.jvm.JvmField

data class TrialCoupon(@JvmField val _id: String, @JvmField val target: String, val button: Button, val image: String, val image_logo: String, val name: String, val tags: String, val text: String, @JvmField val id_name: String?)
