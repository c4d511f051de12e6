package com.zomato.ui.lib.organisms.snippets.viewpager2.transformers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Insets every page of a ViewPager2 by the given padding on its left and right, so that with a
 * page transformer shifting pages by twice the padding the neighbouring pages peek in at the sides.
 */
class PagerItemDecoration(private val horizontalPadding: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontalPadding
        outRect.right = horizontalPadding
    }
}
