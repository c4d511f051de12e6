/*
 * Names the four swipe directions; being private, it is visible only within this file.
 */
package com.zomato.ui.lib.utils

private enum class SwipeDirection {
    TOP, BOTTOM, LEFT, RIGHT
}
