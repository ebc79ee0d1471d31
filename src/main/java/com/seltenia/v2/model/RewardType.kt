/*
 * Reward option data; whether it is selected comes from the string field selected.
 */
package com.seltenia.v2.model

data class RewardType(val id: String, val _reward: String, val name: String, val country: String, val introduction: String, val logo: String, val selected: String) {

    /**
     * True only when selected is exactly "1".
     */
    fun isSelected(): Boolean = "1" == selected
    @get:JvmName("isSelectedOf") val isSelected: Boolean get() = isSelected()

}
