/*
 * Gravity choices named in lower case, so name yields these exact strings.
 */
package com.zomato.ui.atomiclib.utils

enum class LayoutGravityValues {
    left,
    right,
    center,
    center_horizontal,
    center_vertical,
    top,
    bottom,
}
