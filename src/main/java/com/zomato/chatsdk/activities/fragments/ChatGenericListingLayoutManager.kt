/*
 * Grid layout manager for the listing: the span count and span provider come from the caller, and
 * returning false skips RecyclerView's pre-layout predictive animations.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ChatGenericListingLayoutManager(
    context: Context,
    spanCount: Int,
    spanItemProvider: SpanLayoutConfigGridLayoutManager.SpanItemProvider,
) : SpanLayoutConfigGridLayoutManager(
    context,
    spanCount,
    spanItemProvider = spanItemProvider
) {
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
