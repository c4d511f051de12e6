/*
 * Supplies horizontal-only spacing for grid or linear recycler items. Items at the start of a row
 * get spacing on the left. Items at the end of a row get spacing on the right, and other items get
 * endSpacing there. The caller's predicate chooses which positions take part.
 */
package com.zomato.ui.lib.utils.rv.helper

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.R

class UnevenSpacingProvider(
    val spacing: Int = AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_mini),
    val endSpacing: Int = 0,
    val shouldApplyUnevenSpacing: (Int) -> Boolean
) : SpacingItemDecoration.SpacingProvider {

    override fun getSpacing(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        val layoutManager = parent.layoutManager as? GridLayoutManager
        val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams

        val spanIndex = layoutParams?.spanIndex
        val spanSize = layoutParams?.spanSize
        val spanCount = layoutManager?.spanCount

        // Without grid layout params, the first adapter position counts as the start.
        val startSpacingCondition = spanIndex?.let { it == 0 } ?: (position == 0)
        // With spanCount 2 and spanSize 1, only spanIndex 1 ends the row, since 2 - 1 = 1.
        val endSpacingCondition = if (spanIndex != null && spanCount != null && spanSize != null) {
            spanIndex == (spanCount - spanSize)
        } else {
            // Without grid info, this is the last adapter item; a null adapter gives -1, which
            // never matches.
            position == (parent.adapter?.itemCount ?: 0) - 1
        }

        // Returns null when the predicate rejects the position, or when a middle item would get
        // zero on both sides.
        if (shouldApplyUnevenSpacing(position).not() ||
            (endSpacing == 0 && startSpacingCondition.not() && endSpacingCondition.not())) {
            return null
        }

        return object : SpacingConfiguration {
            /**
             * Top and bottom return Int.MIN_VALUE, not 0 like left and right.
             */
            override fun getTopSpacing(): Int = Int.MIN_VALUE
            override fun getBottomSpacing(): Int = Int.MIN_VALUE
            override fun getLeftSpacing(): Int = if (startSpacingCondition) spacing else 0
            override fun getRightSpacing(): Int = if (endSpacingCondition) spacing else endSpacing
        }
    }
}
