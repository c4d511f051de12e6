/*
 * Gives ServiceRepository subclasses default list and API repository methods that return no data,
 * so subclasses override only the calls they use.
 */
package com.calvizo.calvizoCommonsKit.base.api

import com.calvizo.calvizoCommonsKit.base.api.interfaces.ApiRepository
import com.calvizo.calvizoCommonsKit.base.api.interfaces.RvListHolder
import com.calvizo.calvizoCommonsKit.base.api.interfaces.RvListProvider
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.network.repository.ServiceRepository

abstract class BaseNetworkFetcher<Fetcher, Service>(clazz: Class<Service>, TAG: String = "QuickDelivery") :
    ServiceRepository<Service>(clazz, TAG), RvListProvider<Fetcher>, ApiRepository<Fetcher?> {

    override suspend fun fetchPage(params: ApiParams?): Fetcher? = null

    override suspend fun submitRequest(params: ApiParams): Fetcher? = null

    override suspend fun fetchPageWithRefresh(params: ApiParams?, isRefresh: Boolean): Fetcher? = null

    /**
     * Returns a new default-constructed holder rather than null, so callers still receive a holder
     * object.
     */
    override suspend fun provideRvList(data: Fetcher): RvListHolder? = RvListHolder()
}
