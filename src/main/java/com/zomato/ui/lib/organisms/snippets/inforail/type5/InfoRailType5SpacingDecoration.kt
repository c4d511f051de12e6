/*
 * Sets horizontal gaps around items of a UniversalAdapter list: femto at the outer edges and mini
 * between neighbours.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type5

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.toZDimensionPixelSize
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.R

class InfoRailType5SpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // This holds the adapter position, not a view type, and can be RecyclerView.NO_POSITION
        // (-1).
        val type = parent.getChildAdapterPosition(view)
        // Any other adapter keeps the offsets left by super.
        val adapter = parent.adapter as? UniversalAdapter ?: return

        when (type) {
            // The last-item branch is checked first, so a single item (size 1, position 0) lands
            // here. The inner check then gives it the first item's left gap as well.
            adapter.items.size - 1 -> {
                view.context.run {
                    outRect.right = R.dimen.sushi_spacing_femto.toZDimensionPixelSize(this)
                    if (type == 0) {
                        outRect.left = R.dimen.sushi_spacing_femto.toZDimensionPixelSize(this)
                    }
                }
            }
            0 -> {
                view.context.run {
                    outRect.left = R.dimen.sushi_spacing_femto.toZDimensionPixelSize(this)
                    // Every item before the last gets mini on its right, so gaps sit only between
                    // neighbours.
                    outRect.right = R.dimen.sushi_spacing_mini.toZDimensionPixelSize(this)
                }
            }
            else -> {
                view.context.run {
                    outRect.right = R.dimen.sushi_spacing_mini.toZDimensionPixelSize(this)
                }
            }
        }
    }
}
