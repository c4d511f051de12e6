/*
 * Fixes the shared API action fetcher's type arguments to ScratchCardData and FetchApiService, and
 * passes the service's class to its constructor.
 */
package com.daldelia.quickdelivery.ui.screens.scratchCard

import com.calvizo.calvizoCommonsKit.base.api.ApiActionFetcher
import com.calvizo.calvizoCommonsKit.base.api.interfaces.FetchApiService
import com.daldelia.quickdelivery.base.action.popup.ScratchCardData

class ScratchRepository : ApiActionFetcher<ScratchCardData, FetchApiService>(
    FetchApiService::class.java
)
