/*
 * Grid layout manager for the form sheet's list, with four vertical spans by default and span
 * sizes taken from the given provider.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class GenericFormBottomSheetLayoutManager(
    context: Context?,
    spanCount: Int = 4,
    orientation: Int = RecyclerView.VERTICAL,
    spanItemProvider: SpanLayoutConfigGridLayoutManager.SpanItemProvider
) : SpanLayoutConfigGridLayoutManager(context, spanCount, orientation, spanItemProvider) {

    /**
     * Returning false turns off predictive item animations, so RecyclerView skips the pre-layout
     * pass that animates items from off screen.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
