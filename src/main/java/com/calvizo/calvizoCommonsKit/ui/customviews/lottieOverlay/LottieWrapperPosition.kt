/*
 * Vertical placements of the overlay relative to its anchor, as consumed by
 * LottieOverlayWrapper.show.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.lottieOverlay

enum class LottieWrapperPosition {
    LOTTIE_BOTTOM_FROM_ANCHOR_TOP,
    LOTTIE_BOTTOM_FROM_ANCHOR_BOTTOM,
    LOTTIE_TOP_FROM_ANCHOR_TOP,
    LOTTIE_TOP_FROM_ANCHOR_BOTTOM,
    LOTTIE_CENTER_WITH_ANCHOR_CENTER,
    LOTTIE_TOP_IRRESPECTIVE_OF_ANCHOR
}
