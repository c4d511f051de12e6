package com.zomato.android.zcommons.overlay

import android.view.View
import android.view.ViewStub
import com.zomato.android.zcommons.nocontentview.NoContentView

/**
 * Keeps the overlay's no-content view once its stub inflates (so the stub is never inflated
 * again), gives it the overlay's retry listener and shows the overlay's current state in it.
 */
class NoContentInflateListener(private val overlay: BaseNitroOverlay<*>) : ViewStub.OnInflateListener {

    override fun onInflate(stub: ViewStub?, inflated: View?) {
        val noContentView = inflated as? NoContentView ?: return
        overlay.noContentView = noContentView
        noContentView.setOnRefreshClickListener(overlay.refreshClickListener ?: overlay.defaultRefreshListener)
        overlay.updateChildViews()
    }
}
