/*
 * Per-position sticky data for a decoration to query (null means not sticky), plus a setter for
 * sticky positions.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces

import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyData

interface ItemLevelStickyCallback {

    fun getStickyData(position: Int): List<StickyData>?
    fun setStickyPositions(positions: List<Int>)

}
