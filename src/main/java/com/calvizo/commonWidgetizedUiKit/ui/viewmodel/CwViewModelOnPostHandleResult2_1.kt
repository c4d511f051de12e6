/*
 * Holds a page response and its request type so that a suspending invoke can pass both, in that
 * order, to the view model's onPostHandleResult.
 */
package com.calvizo.commonWidgetizedUiKit.ui.viewmodel

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse

internal class CwViewModelOnPostHandleResult2_1(
    private val viewModel: CwViewModel,
    private val responseData: CwBasePageResponse,
    private val apiRequestType: ApiRequestType
) {
    public final suspend fun invoke(): Unit {
        viewModel.onPostHandleResult(responseData, apiRequestType)
    }
}
