package com.calvizo.calvizoCommonsKit.utils

/**
 * A list child that follows how much of it shows: a horizontal container reports the visible
 * share of the child's width (0 to 1) as the list scrolls.
 */
interface ChildVisibilityListener {
    fun onVisibleFractionChanged(fraction: Float)
}
