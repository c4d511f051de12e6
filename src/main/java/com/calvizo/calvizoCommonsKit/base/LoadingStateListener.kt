/*
 * Receives a loading or error state together with nullable API params.
 */
package com.calvizo.calvizoCommonsKit.base

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState

interface LoadingStateListener {
    fun notifyLoadingState(state: LoadingErrorState, apiParams: ApiParams?)
}
