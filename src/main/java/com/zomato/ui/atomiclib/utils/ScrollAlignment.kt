/*
 * Alignment choices, each paired with its lower-case string value.
 */
package com.zomato.ui.atomiclib.utils

enum class ScrollAlignment(val alignment: String) {
    CENTER("center"),
    LEFT("left"),
    RIGHT("right")
}
