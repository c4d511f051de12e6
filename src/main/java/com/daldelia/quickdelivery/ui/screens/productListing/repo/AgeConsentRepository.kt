/*
 * Binds the shared API action fetcher to the fetch API service and its common response model,
 * adding nothing else.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.repo

import com.calvizo.calvizoCommonsKit.base.api.ApiActionFetcher
import com.calvizo.calvizoCommonsKit.base.api.interfaces.FetchApiService
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel

class AgeConsentRepository : ApiActionFetcher<FetchApiResponseModel, FetchApiService>(FetchApiService::class.java)
