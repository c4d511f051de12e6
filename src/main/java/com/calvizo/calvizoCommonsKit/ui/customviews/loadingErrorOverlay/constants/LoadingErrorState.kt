package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants

/**
 * Enumerates ten display states, from loading and error to success and no results.
 */
enum class LoadingErrorState {
    ERROR, LOADING, EMPTY, CUSTOM, NONE, DEGRADED, SUCCESS, FINISHED, NETWORK_ERROR, NO_RESULT_FOUND
}
