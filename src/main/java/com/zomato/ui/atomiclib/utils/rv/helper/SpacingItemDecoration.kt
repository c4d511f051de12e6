/*
 * Lets a SpacingProvider decide the left, right, top and bottom offsets of RecyclerView items one
 * item at a time. The provider gets each view's adapter position, the view and the parent, and the
 * sides of the returned SpacingConfiguration are copied onto the offsets. A null provider or a
 * null result leaves the base class offsets unchanged.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * To apply certain spacing to an Item in RecyclerView
 *
 * A side whose spacing is Int.MIN_VALUE keeps its current offset.
 */
class SpacingItemDecoration(val spacingProvider: SpacingProvider?) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // A view being removed can report NO_POSITION, and the provider then receives -1.
        val position = parent.getChildAdapterPosition(view)
        spacingProvider?.getSpacing(position, view, parent)?.let{ spaceConf ->
            if (spaceConf.leftSpacing != Int.MIN_VALUE)
                outRect.left = spaceConf.leftSpacing
            if (spaceConf.rightSpacing != Int.MIN_VALUE)
                outRect.right = spaceConf.rightSpacing
            if (spaceConf.topSpacing != Int.MIN_VALUE)
                outRect.top = spaceConf.topSpacing
            if (spaceConf.bottomSpacing != Int.MIN_VALUE)
                outRect.bottom = spaceConf.bottomSpacing
        }
    }

    interface SpacingProvider {
        fun getSpacing(position: Int, view: View, parent: RecyclerView): SpacingConfiguration?
    }
}
