/*
 * Position constants, each with a snake_case string in type; only BOTTOM_CENTER exists.
 */
package com.zomato.android.zcommons.tabbed.data

enum class Position(val type: String) {
    BOTTOM_CENTER("bottom_center")
}
