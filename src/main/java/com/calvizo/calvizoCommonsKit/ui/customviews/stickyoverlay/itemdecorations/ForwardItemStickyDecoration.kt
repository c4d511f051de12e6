/*
 * Chooses the first sticky item at or after stickyPosition and shows it only until that position
 * passes the first sticky position. The candidate position is the last laid-out item that still
 * starts above the device screen height.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.itemdecorations

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.ItemLevelStickyCallback
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.itemdecorations.base.BaseStickyItemDecoration
import com.calvizo.calvizoCommonsKit.utils.extensions.lastVisiblePosition

open class ForwardItemStickyDecoration(itemLevelStickyCallback: ItemLevelStickyCallback) :
    BaseStickyItemDecoration(itemLevelStickyCallback) {
    private companion object {
        /**
         * Read once from system display metrics, in pixels.
         */
        val screenHeight: Int = Resources.getSystem().displayMetrics.heightPixels
    }

    override fun findStickyPositions(parent: RecyclerView): List<Int> {
        var adapterPosition = stickyPosition
        if (adapterPosition != RecyclerView.NO_POSITION) {
            val size = adapter?.itemCount ?: 0

            // Returns only the first position ahead with sticky data, or an empty list if none.
            while (adapterPosition < size) {
                val stickyData = callback.getStickyData(adapterPosition)
                if (stickyData != null) {
                    return listOf(adapterPosition)
                }
                adapterPosition++
            }
        }
        return emptyList()
    }

    override fun findStickyPosition(manager: RecyclerView.LayoutManager?): Int {
        val visiblePosition = manager.lastVisiblePosition
        // A null manager or -1 is returned unchanged.
        if (manager == null || visiblePosition == -1) return visiblePosition

        val itemCount = manager.itemCount

        var lastStickySnippet = visiblePosition

        // Advance through laid-out items that still start within the screen height.
        for (i in visiblePosition until itemCount) {
            val view = manager.findViewByPosition(i) ?: break
            if (view.top < screenHeight) {
                lastStickySnippet = i
            } else {
                break
            }
        }

        return lastStickySnippet
    }

    override fun canShowSticky(parent: RecyclerView): Boolean {
        // Sticky shows only while stickyPosition hasn't passed the first sticky position.
        return stickyPosition <= getFirstStickyPosition()
    }
}
