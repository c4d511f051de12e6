/*
 * Lists the size modes a loading or error overlay can take, including leaving its current size
 * unchanged.
 */
package com.calvizo.calvizoCommonsKit.base.views.loadingErrorOverlay

enum class LoadingErrorOverlaySizeType {
    FULL_SCREEN,
    FULL_SCREEN_NO_BOUNDS,
    MINI,
    RECYCLER_VIEW_ITEM,
    RECYCLER_VIEW_ITEM_FILL,
    FULL_SCREEN_WITH_PADDING,
    NO_CHANGE,
}
