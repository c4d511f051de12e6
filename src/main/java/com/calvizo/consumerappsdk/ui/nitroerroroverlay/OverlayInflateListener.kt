/*
 * Receives the ViewStub inflation callback and hands the inflated view to the matching
 * NitroOverlay property, whose setter then refreshes the overlay.
 */
package com.calvizo.consumerappsdk.ui.nitroerroroverlay

import android.view.View
import android.view.ViewStub
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.models.NitroOverlayData
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.nocontentview.NoContentView

class OverlayInflateListener<T: NitroOverlayData>(
    private val overlay: NitroOverlay<T>,
    private val kind: Int
) : ViewStub.OnInflateListener {

    companion object {
        const val NO_CONTENT_VIEW = 1
        const val SHIMMER_VIEW = 0
    }

    /**
     * Any kind other than NO_CONTENT_VIEW is treated as shimmer. Each cast throws
     * ClassCastException if the stub's inflated root is not of that type.
     */
    override fun onInflate(stub: ViewStub?, inflated: View?) {
        if(kind==NO_CONTENT_VIEW){
            overlay.noContentView = inflated as NoContentView
        } else{
            overlay.shimmerView = inflated as BShimmerView
        }
    }
}
