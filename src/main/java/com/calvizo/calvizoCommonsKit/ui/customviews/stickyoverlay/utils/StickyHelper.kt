package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.utils

/**
 * Every hook returns null by default, so a subclass must override the ones it needs.
 */
open class StickyHelper {
    open fun groupItems(itemList: ArrayList<*>): Map<*, *>? = null

    open fun computeStickyPositions(itemList: ArrayList<*>): Map<*, *>? = null

    open fun getStickyIndex(): Int? = null

    open fun getStickyOffset(): Int? = null
}
