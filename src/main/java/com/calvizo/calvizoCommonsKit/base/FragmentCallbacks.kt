package com.calvizo.calvizoCommonsKit.base

/**
 * Page-level hooks a commons kit fragment answers for its host screen.
 */
interface FragmentCallbacks {

    /**
     * True when the screen shows the floating cart.
     */
    fun showFloatingCart(): Boolean

    /**
     * Receives the current offset of the sticky header area.
     */
    fun onStickyOffsetChanged(offset: Int)

    /**
     * True when the list goes back to its first item after new page data is applied; fragments
     * opt in by overriding it.
     */
    fun shouldScrollToTop(): Boolean = false
}
