/*
 * Serializable request tag that also exposes its ApiParams and a nullable page id.
 */
package com.calvizo.calvizoCommonsKit.network

import com.calvizo.calvizoCommonsKit.models.ApiParams

interface IResponseCachingDataHolder : ApiRequestTag {
    fun getApiParams(): ApiParams

    fun getPageId(): Int?
}
