/*
 * Turns loading/error overlay enums and state data into the integer codes and layout id that the
 * overlay views use. The overlay-type codes match the ones NitroOverlay.refreshViews tests (1
 * no-content, 2 progress, 3 shimmer, 4 lottie), and the size codes match the cases in
 * NitroOverlay.resizeOverlay. Null enums fall back to a fixed code or to a value the caller
 * passes.
 */
package com.calvizo.consumerappsdk.ui.nitroerroroverlay

import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.views.loadingErrorOverlay.LoadingErrorOverlaySizeType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit

object LoadingErrorMapper {

    /**
     * A null type maps to 4, the same code as LOTTIE_VIEW, so a missing type shows the lottie
     * view.
     */
    fun mapOverlayType(
        overlayType: LoadingErrorOverlayType?
    ): Int = if (overlayType != null) when (overlayType) {
        LoadingErrorOverlayType.NONE -> 0
        LoadingErrorOverlayType.NO_CONTENT_VIEW -> 1
        LoadingErrorOverlayType.LOTTIE_VIEW -> 4
        LoadingErrorOverlayType.SHIMMER_VIEW -> 3
        LoadingErrorOverlayType.PROGRESS_VIEW -> 2
    } else 4

    /**
     * The caller picks the null result through fallback. NO_CHANGE maps to 7, which resizeOverlay
     * has no case for, so it leaves the height as it is.
     */
    fun mapSizeType(
        sizeType: LoadingErrorOverlaySizeType?,
        fallback: Int
    ): Int = if (sizeType != null) when (sizeType) {
        LoadingErrorOverlaySizeType.FULL_SCREEN -> 1
        LoadingErrorOverlaySizeType.FULL_SCREEN_NO_BOUNDS -> 5
        LoadingErrorOverlaySizeType.RECYCLER_VIEW_ITEM -> 2
        LoadingErrorOverlaySizeType.RECYCLER_VIEW_ITEM_FILL -> 3
        LoadingErrorOverlaySizeType.MINI -> 4
        LoadingErrorOverlaySizeType.FULL_SCREEN_WITH_PADDING -> 6
        LoadingErrorOverlaySizeType.NO_CHANGE -> 7
    } else fallback

    /**
     * The three listed screen types win over the state. Only when none of them matches does
     * DEGRADED give 8; anything else gives 0.
     */
    fun mapScreenType(
        data: LoadingErrorStateData
    ): Int {
        return when(data.screenType) {
            is ScreenType.Wallet -> 5
            is ScreenType.Filters -> 6
            is ScreenType.ImportAddress -> 7
            else -> {
                when(data.state) {
                    LoadingErrorState.DEGRADED -> 8
                    else -> 0
                }
            }
        }
    }

    /**
     * Returns a layout id, not a pixel value: the data's shimmerLayoutId, or the SDK callback's
     * default shimmer layout when that id is null.
     */
    fun getOverlayPadding(data: LoadingErrorStateData): Int {
        return data.shimmerLayoutId ?: ConsumerAppSdkInit.getCallback().getDefaultShimmerLayout()
    }
}
