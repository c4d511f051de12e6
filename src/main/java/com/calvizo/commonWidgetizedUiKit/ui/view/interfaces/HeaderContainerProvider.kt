/*
 * Exposes an optional sticky header container, which is null when the implementer offers none.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.interfaces

import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyHeaderContainer

interface HeaderContainerProvider {
    val stickyHeaderContainer: StickyHeaderContainer?
}
