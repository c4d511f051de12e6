/*
 * Grid layout manager for horizontal list holders that keeps the span layout behaviour and only
 * turns off predictive item animations.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class HorizontalListViewHolderGridLayoutManager(
    context: Context,
    spanCount: Int,
    orientation: Int,
    spanItemProvider: SpanItemProvider
) : SpanLayoutConfigGridLayoutManager(
    context, spanCount, orientation, spanItemProvider
) {
    /**
     * Returning false tells RecyclerView to skip predictive animations for items appearing or
     * disappearing.
     */
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
