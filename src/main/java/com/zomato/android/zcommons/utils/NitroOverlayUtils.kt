package com.zomato.android.zcommons.utils

import com.zomato.android.zcommons.faq.helpers.ClickCommand
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.nocontentview.NoContentViewData

/**
 * Builds the overlay states of pages that show a nitro overlay over their content: progress,
 * error (with a retry tap) and no content. The overlay modes are those BaseNitroOverlay reads:
 * 2 shows the progress bar, 1 the no-content view, 0 hides the overlay.
 */
object NitroOverlayUtils {

    /**
     * The flags are checked in the order progress, error, no content; with none set the overlay is
     * hidden. The error state shows the no-internet view when there is no connection and the
     * generic error view otherwise, and wires [retryClickHandler] to its refresh button.
     */
    @JvmStatic
    @JvmOverloads
    fun createNitroOverlayData(
        showNoContent: Boolean = false,
        showError: Boolean = false,
        showProgress: Boolean = false,
        retryClickHandler: (() -> Any?)? = null
    ): NitroOverlayData = NitroOverlayData().apply {
        when {
            showProgress -> {
                horizontalOffset = 2
                verticalOffset = 1
                spanCount = 1
            }
            showError -> {
                horizontalOffset = 1
                spanCount = 1
                noContentViewData = NoContentViewData(if (NetworkUtils.isNetworkAvailable()) 1 else 0)
                legacyData = ClickCommand(retryClickHandler?.let { handler -> { handler.invoke(); Unit } }, 0)
            }
            showNoContent -> {
                horizontalOffset = 1
                spanCount = 1
                noContentViewData = NoContentViewData(2)
            }
            else -> horizontalOffset = 0
        }
    }
}
