/*
 * Wraps applying a page response in a lambda handed to the view model's
 * executeWhenPageReadyForHandlingResponse, so that call, not this class, decides when
 * CwPageResponseUpdater runs with the given request type and response.
 */
package com.calvizo.commonWidgetizedUiKit.ui.viewmodel

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse

internal class CwViewModelDoOnSuccess2(
    private val viewModel: CwViewModel,
    private val requestType: ApiRequestType,
    private val responseData: CwBasePageResponse
) {
    public final suspend fun invoke() {
        viewModel.executeWhenPageReadyForHandlingResponse {
            CwPageResponseUpdater(
                requestType,
                viewModel,
                responseData
            ).invoke()
        }
    }
}
