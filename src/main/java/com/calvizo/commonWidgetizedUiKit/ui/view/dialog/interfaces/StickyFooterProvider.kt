/*
 * Exposes a nullable sticky footer container that implementers supply, possibly none.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.dialog.interfaces

import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyFooterContainer

interface StickyFooterProvider {
    val stickyFooterContainer: StickyFooterContainer?
}
