/*
 * A model holding one button's display text.
 */
package com.seltenia.v2.model

data class Button(
    val text: String
)
