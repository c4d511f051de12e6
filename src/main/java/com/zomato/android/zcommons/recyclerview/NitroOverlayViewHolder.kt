/*
 * Load-more footer row whose item view is a BaseNitroOverlay built with span count 3. Each show
 * method changes the overlay's state. showLoading gives it fresh data, and showError and
 * showContent set its overlay type. showError also attaches a MultiEventDispatcher as the
 * overlay's click handler.
 */
package com.zomato.android.zcommons.recyclerview

import android.content.Context
import android.view.ViewGroup
import com.daldelia.quickdelivery.ui.screens.itemSelection.MultiEventDispatcher
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder

class NitroOverlayViewHolder(context: Context,
    val provider: UniversalAdapter.LoadMoreViewHolderProvider
    )
    : LoadMoreViewHolder(BaseNitroOverlay<NitroOverlayData>(context, 3)) {

    /**
     * itemView is the overlay passed to the superclass constructor, so this cast succeeds.
     */
    val overlay = itemView as BaseNitroOverlay<NitroOverlayData>

    init {
        // Full width with wrap-content height lets the footer span the list and size itself to its
        // content.
        overlay.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun showLoading() {
        // Each call builds new data, whose spanCount equals the 3 given to the overlay's
        // constructor.
        val data = NitroOverlayData()
        data.spanCount = 3
        data.verticalOffset = 0
        overlay.setItem(data)
    }

    override fun showError(data : Any?, message : String?) {
        overlay.setOverlayType(1)
        // Each error call attaches a new dispatcher, replacing the previous handler.
        overlay.overlayClickInterface = MultiEventDispatcher(this, 9)
    }

    override fun showContent(data : Any?) {
        overlay.setOverlayType(2)
    }
}
