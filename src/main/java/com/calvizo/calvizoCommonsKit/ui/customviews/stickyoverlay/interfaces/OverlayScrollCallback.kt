/*
 * Callbacks for overlay scroll changes: alpha, header and footer offsets, visibility and reset.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces

interface OverlayScrollCallback {

    fun onAlphaChanged(alpha: Float)

    fun onHeaderOffset(offset: Int)

    fun onFooterOffset(offset: Int)

    fun onVisibilityChanged(visibility: Int, isVisible: Boolean)

    fun onReset()

}
