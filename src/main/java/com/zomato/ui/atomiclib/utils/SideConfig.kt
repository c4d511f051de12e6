/*
 * Chooses the left side, the right side, or both sides.
 */
package com.zomato.ui.atomiclib.utils

enum class SideConfig {
    LEFT,
    RIGHT,
    BOTH
}
