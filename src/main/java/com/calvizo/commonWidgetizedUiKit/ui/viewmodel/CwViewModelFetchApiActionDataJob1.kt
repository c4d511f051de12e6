package com.calvizo.commonWidgetizedUiKit.ui.viewmodel

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.api.ApiActionFetcher
import com.calvizo.calvizoCommonsKit.base.globalStore.debounceApi.DebounceFetchApiAction
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import kotlinx.coroutines.delay

internal class CwViewModelFetchApiActionDataJob1(
    private val fetchApiData: FetchApiActionData,
    private val viewModel: CwViewModel,
    private val pageId: Int
) {
    public final suspend fun invoke(): Unit {
        // A null debounceTime means no wait; otherwise the call is delayed by that many
        // milliseconds first.
        fetchApiData.debounceTime?.let { debounceTime ->
            delay(debounceTime.toLong())
        }
        val repository = viewModel.repository
        val result = ApiActionFetcher.executeFetchApiAction(repository, fetchApiData) as? FetchApiResponseModel
        // Success is stored only when the action has an id and the result reports success; a null
        // result counts as failure.
        fetchApiData.actionId?.takeIf { result?.isSuccess == true }?.let { actionId ->
            getDefaultPreferencesManager().dispatch(DebounceFetchApiAction.StoreSuccess(pageId, actionId, fetchApiData.successState))
        }
        // The result is emitted even when null or failed, so collectors see every outcome; a null
        // result goes out as a response without actions or success flag.
        viewModel.fetchApiMutableFlow.emit(result ?: FetchApiResponseModel())
    }
}
