/*
 * A function object that applies a stored loading or error data type to whichever
 * LoadingErrorOverlay it is invoked with.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical

import android.view.View

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType

class LoadingOverlayAction(
    val dataType: LoadingErrorOverlayDataType,
    val mode: Int
) : (LoadingErrorOverlay) -> Unit {

    override fun invoke(loadingErrorOverlay: LoadingErrorOverlay) {
        // Any mode other than 0 only sets the data and leaves the overlay's current visibility as
        // it is, so an overlay that is hidden stays hidden.
        when (mode) {
            // Mode 0 also makes the overlay visible before applying the data.
            0 -> {
                loadingErrorOverlay.visibility = View.VISIBLE
                loadingErrorOverlay.setData(dataType)
            }
            else -> loadingErrorOverlay.setData(dataType)
        }
    }
}
