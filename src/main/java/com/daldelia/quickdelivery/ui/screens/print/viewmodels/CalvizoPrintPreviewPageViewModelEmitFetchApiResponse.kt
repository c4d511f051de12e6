/*
 * Emits the response on fetchApiMutableFlow, suspending the calling coroutine until emit returns.
 */
package com.daldelia.quickdelivery.ui.screens.print.viewmodels

import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel

internal suspend fun CalvizoPrintPreviewPageViewModel.emitFetchApiResponse(responseData : FetchApiResponseModel){
    fetchApiMutableFlow.emit(responseData)
}
