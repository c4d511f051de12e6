package com.zomato.chatsdk.chatuikit.chatwindow

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ChatWindowRecyclerViewLayoutManager(
    context: Context,
    spanCount: Int,
    orientation: Int,
    spanItemProvider: SpanLayoutConfigGridLayoutManager.SpanItemProvider
) :
    SpanLayoutConfigGridLayoutManager(
        context,
        spanCount,
        orientation,
        spanItemProvider
    ) {
    /**
     * Predictive item animations are turned off, so inserts and removals animate only from the
     * final layout.
     */
    override fun supportsPredictiveItemAnimations() = false
}
