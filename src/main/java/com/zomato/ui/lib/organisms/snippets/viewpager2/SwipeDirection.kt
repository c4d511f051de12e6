/*
 * Names four swipe directions, and inRange checks whether an angle falls in a half-open range.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2

enum class SwipeDirection {
    UP, DOWN, LEFT, RIGHT;

    companion object {
        fun inRange(angle: Double, init: Float, end: Float): Boolean {
            // The start is included and the end is excluded. Ranges that share a bound, such as 0
            // to 90 and 90 to 180, therefore never both match an angle of 90.
            return angle >= init && angle < end
        }
    }
}
