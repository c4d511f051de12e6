package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.itemdecorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyData

/**
 * Spaces the rows of a sticky overlay by the margins of each row's layout config
 * (StickyLayoutConfig.spacingData, dimension resource ids; 0 is no spacing). The rows are read
 * from [stickyListProvider] at each layout, in adapter order, so a row without a config gets no
 * spacing.
 */
class SpacingDecoration(
    private val stickyListProvider: () -> List<StickyData>
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spacing = stickyListProvider().getOrNull(position)?.layoutConfig?.spacingData ?: return
        val resources = view.resources
        fun pixels(dimenRes: Int): Int =
            if (dimenRes != 0) resources.getDimensionPixelOffset(dimenRes) else 0
        outRect.set(
            pixels(spacing.marginStart),
            pixels(spacing.marginTop),
            pixels(spacing.marginEnd),
            pixels(spacing.marginBottom)
        )
    }
}
