package com.calvizo.consumerappsdk.ui.screens.home.repository

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.api.ApiActionFetcher
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel

/**
 * All request plumbing comes from the base fetcher, bound to the home endpoints.
 */
class HomeRepository : ApiActionFetcher<FetchApiResponseModel, HomeApi>(HomeApi::class.java) {

    /**
     * The home endpoints (aerobar, referral actions), made once by the base repository.
     */
    internal val api: HomeApi
        get() = service

    /**
     * Runs a snippet's backend action through the shared executor. An action that gives no
     * response model (no url, unknown method) fails here, so the caller's exception handler runs
     * the action's failure actions.
     */
    suspend fun executeFetchApiAction(data: FetchApiActionData?): FetchApiResponseModel =
        ApiActionFetcher.executeFetchApiAction(this, data) as FetchApiResponseModel
}
