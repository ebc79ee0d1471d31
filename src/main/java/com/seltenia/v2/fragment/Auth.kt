/*
 * Pairs a permission string with a mutable flag recording whether it was denied.
 */
package com.seltenia.v2.fragment

class Auth(
    val permission: String,
    var isDenied: Boolean = false
)
