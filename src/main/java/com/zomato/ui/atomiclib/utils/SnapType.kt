/*
 * Snap modes, each tied to a short lower-case string.
 */
package com.zomato.ui.atomiclib.utils

enum class SnapType(val type: String) {
    PAGERSNAPHELPER("pagersnap"),
    STARTSNAPHELPER("startsnap"),
    ITEMSNAPHELPER("itemsnap"),
}
