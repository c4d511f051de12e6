package com.zomato.ui.atomiclib.utils.viewpager.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Insets every page of the 3D carousel by [horizontalMarginInPx] on both sides, so that the
 * neighbouring pages, which [Cyclic3DPageTransformer] pulls in by the same distance, peek in from the
 * edges instead of being covered by the centre page.
 */
class CarouselItemDecoration(context: Context, private val horizontalMarginInPx: Float) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val margin = horizontalMarginInPx.toInt()
        outRect.left = margin
        outRect.right = margin
    }
}
