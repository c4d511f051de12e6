/*
 * Maps default API params synchronously, or fetches params inside a coroutine.
 */
package com.calvizo.calvizoCommonsKit.base

import com.calvizo.calvizoCommonsKit.models.ApiParams

interface ApiParamsFetcher {
    fun mapParams(defaultParams: ApiParams?): ApiParams?
    suspend fun fetchParams(defaultParams: ApiParams): ApiParams
}
