/*
 * Pairs each update kind with its string value, here only on_back_press.
 */
package com.zomato.android.zcommons.v2_filters.data

enum class UpdateType(val type: String) {
    ON_BACK_PRESS("on_back_press")
}
