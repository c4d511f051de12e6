package com.daldelia.quickdelivery.config.repo

import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.LocationDetails
import com.calvizo.calvizoCommonsKit.network.IResponseCachingDataHolder
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.network.repository.ServiceRepository
import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.config.SecondaryConfigErrorLogger
import com.daldelia.quickdelivery.config.constants.FetchConfigState
import com.daldelia.quickdelivery.config.getPrimaryCall
import com.daldelia.quickdelivery.config.helper.PageCallsHelper
import com.daldelia.quickdelivery.config.response.PrimaryConfigResponse
import com.daldelia.quickdelivery.config.response.SecondaryConfigResponse
import com.daldelia.quickdelivery.service.api.ConfigApi

class ConfigRepo : ServiceRepository<ConfigApi>(ConfigApi::class.java) {
    suspend fun fetchCwPage(params: ApiParams): CwBasePageResponse? {
        // When the URL cannot be built, no request is made and null is returned.
        val url = UrlUtils.buildFullUrl(params) ?: return null

        // The feed page params get no caching data holder
        val cachingDataHolder =
            if (params != PageCallsHelper.getFeedApiParams()) {
                // Every request other than the feed page carries a holder that exposes its params,
                // so its response can be associated with them.
                object : IResponseCachingDataHolder {
                    override fun getApiParams(): ApiParams = params

                    override fun getPageId(): Int? = null
                }
            } else {
                null
            }

        // The body falls back from the raw body to the params map, then to an empty map, so the
        // call always sends a non-null body.
        return service.getCwResponse(
            url,
            params.body ?: params.bodyParamsMap ?: emptyMap<String, Any>(),
            cachingDataHolder,
        )
    }

    /**
     * The primary config for the given location; null unless the server answered with success
     * (see [getPrimaryCall]).
     */
    suspend fun primaryCall(
        fetchConfigState: FetchConfigState,
        selectedAddress: Address?,
        currentLocation: LocationDetails,
    ): PrimaryConfigResponse? = getPrimaryCall(currentLocation, fetchConfigState, selectedAddress)

    /**
     * The secondary config, sent with the stored offer zone visit time ("0" when none is stored).
     * A failed call is logged by [SecondaryConfigErrorLogger] and gives null.
     */
    suspend fun secondaryCall(): SecondaryConfigResponse? {
        val offerZoneLastVisitTs =
            PreferencesManager.getSharedPreferencesWrapper().getString(
                "offer_zone_last_visit_ts",
                "0"
            )
        return try {
            service.getSecondaryConfig(offerZoneLastVisitTs)
        } catch (e: Exception) {
            SecondaryConfigErrorLogger(e)
            null
        }
    }

    /** Asks the information strip store for the app info of the current cart. */
    fun makeAppInfoCall() {
        com.daldelia.quickdelivery.config.makeAppInfoCall()
    }
}
