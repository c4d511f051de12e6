/*
 * Holds a page response that is already parsed in memory. It returns that same instance on every
 * read, ignores the request params and id, and does no decoding or tracing.
 */
package com.calvizo.commonWidgetizedUiKit.ui.repository.cache.state.holders

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.config.cache.CwCacheConfig
import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.state.interfaces.ICwResponseDataHolder

class CwPageResponseHolder(
    private val cwPageResponse: CwBasePageResponse,
    override val cacheConfig: CwCacheConfig,
) : ICwResponseDataHolder {

    override fun getResponse(params: ApiParams?, id: Int?) = cwPageResponse

}
