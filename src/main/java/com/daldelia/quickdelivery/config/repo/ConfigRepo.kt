package com.daldelia.quickdelivery.config.repo

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.network.IResponseCachingDataHolder
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.network.repository.ServiceRepository
import com.daldelia.quickdelivery.config.helper.PageCallsHelper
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
}
