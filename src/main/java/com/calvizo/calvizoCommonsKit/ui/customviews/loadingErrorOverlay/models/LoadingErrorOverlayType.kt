/*
 * Enumerates the overlay variants a loading or error state can select.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models

enum class LoadingErrorOverlayType {
    NONE,
    NO_CONTENT_VIEW,
    PROGRESS_VIEW,
    SHIMMER_VIEW,
    LOTTIE_VIEW
}
