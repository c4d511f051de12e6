/*
 * Defines the contract shared by cached page holders. Each holder is Serializable, carries its
 * cache config and returns a page response on demand, and both request arguments may be left out.
 */
package com.calvizo.commonWidgetizedUiKit.ui.repository.cache.state.interfaces

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.config.cache.CwCacheConfig
import java.io.Serializable

interface ICwResponseDataHolder : Serializable {
    val cacheConfig: CwCacheConfig
    fun getResponse(networkHitParams: ApiParams? = null, apiId: Int? = null): CwBasePageResponse?
}
