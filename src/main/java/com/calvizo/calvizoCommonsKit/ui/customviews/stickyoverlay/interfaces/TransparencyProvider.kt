package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces

/**
 * A single boolean query for whether the implementer is transparent.
 */
interface TransparencyProvider {
    fun isTransparent(): Boolean
}
