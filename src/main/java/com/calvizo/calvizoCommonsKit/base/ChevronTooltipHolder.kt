/*
 * Contract for receiving a float chevron offset and reporting whether a tooltip should show.
 */
package com.calvizo.calvizoCommonsKit.base

interface ChevronTooltipHolder {
    fun setChevronOffset(width: Float)
    fun getShowToolTip(): Boolean
}
