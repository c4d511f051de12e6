/*
 * Contract for loading a page, optionally with a refresh, and for submitting a request, all
 * returning result type T.
 */
package com.calvizo.calvizoCommonsKit.base.api.interfaces

import com.calvizo.calvizoCommonsKit.models.ApiParams

interface ApiRepository<T> {
    suspend fun fetchPage(apiParams: ApiParams?): T
    suspend fun submitRequest(apiParams: ApiParams): T
    suspend fun fetchPageWithRefresh(apiParams: ApiParams?, isRefresh: Boolean): T
}
