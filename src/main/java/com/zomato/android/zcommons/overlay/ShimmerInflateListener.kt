package com.zomato.android.zcommons.overlay

import android.view.View
import android.view.ViewStub
import com.zomato.ui.atomiclib.molecules.ShimmerView

/**
 * Keeps the overlay's shimmer view once its stub inflates (so the stub is never inflated again)
 * and shows the overlay's current state in it.
 */
class ShimmerInflateListener(private val overlay: BaseNitroOverlay<*>) : ViewStub.OnInflateListener {

    override fun onInflate(stub: ViewStub?, inflated: View?) {
        overlay.shimmerView = inflated as? ShimmerView ?: return
        overlay.updateChildViews()
    }
}
