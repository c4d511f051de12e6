/*
 * Base sticky helper whose every method returns null by default, so subclasses override only what
 * they support and callers must handle null.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.utils

import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyData

open class StickyHelper {
    open fun groupItems(itemList: ArrayList<*>): Map<Int, List<StickyData>>? = null

    open fun computeStickyPositions(itemList: ArrayList<*>): Map<Int, List<StickyData>>? = null

    open fun getStickyIndex(): Int? = null

    open fun getStickyOffset(): Int? = null
}
