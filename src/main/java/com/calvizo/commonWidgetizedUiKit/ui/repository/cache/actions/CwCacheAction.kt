/*
 * Defines the cache actions, each an Action2 that may carry a page id. SetCache passes a whole
 * data holder with its params and config. Add passes one page response in one of three forms.
 * Remove, RemoveVolatileCache and RemoveAll each carry a page id, and Remove can also carry params
 * or a key.
 */
package com.calvizo.commonWidgetizedUiKit.ui.repository.cache.actions

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.config.cache.CwCacheConfig
import com.calvizo.commonWidgetizedUiKit.models.valuemodels.CompressedCwPageResponse
import com.calvizo.commonWidgetizedUiKit.models.valuemodels.SerializedCwPageResponse
import com.calvizo.commonWidgetizedUiKit.ui.repository.cache.state.interfaces.ICwResponseDataHolder
import com.calvizo.droidflux.interfaces.Action2

/**
 * pageId is open so each data class can redeclare it as its own constructor property, which puts
 * it in equals, hashCode and toString, while it also passes the same value to this base.
 */
sealed class CwCacheAction(open val pageId: Int? = null) : Action2 {

    /**
     * Final and only delegating to super.name(), so no variant can give itself a different name.
     */
    final override fun name(): String {
        return super.name()
    }

    data class SetCache(
        val data: ICwResponseDataHolder,
        val apiParams: ApiParams,
        val cacheConfig: CwCacheConfig = CwCacheConfig.createDefault(),
        override val pageId: Int? = null
    ) : CwCacheAction(pageId)

    /**
     * The private primary constructor has three nullable response slots. Each public constructor
     * fills exactly one slot and leaves the other two null.
     */
    data class Add private constructor(
        val apiParams: ApiParams,
        val compressedCwPageResponse: CompressedCwPageResponse?,
        val serializedCwPageResponse: SerializedCwPageResponse?,
        val cwPageResponse: CwBasePageResponse?,
        val cacheConfig: CwCacheConfig,
        override val pageId: Int?
    ) : CwCacheAction(pageId) {
        /**
         * Which overload is picked depends on the static type of response, so a bare null literal
         * is ambiguous among the three.
         */
        constructor(
            apiParams: ApiParams,
            response: CompressedCwPageResponse?,
            cacheConfig: CwCacheConfig = CwCacheConfig.createDefault(),
            pageId: Int? = null
        ) : this(
            apiParams,
            response,
            null,
            null,
            cacheConfig,
            pageId
        )

        constructor(
            apiParams: ApiParams,
            response: SerializedCwPageResponse?,
            cacheConfig: CwCacheConfig = CwCacheConfig.createDefault(),
            pageId: Int? = null
        ) : this(
            apiParams,
            null,
            response,
            null,
            cacheConfig,
            pageId
        )

        constructor(
            apiParams: ApiParams,
            response: CwBasePageResponse?,
            cacheConfig: CwCacheConfig = CwCacheConfig.createDefault(),
            pageId: Int? = null
        ) : this(
            apiParams,
            null,
            null,
            response,
            cacheConfig,
            pageId
        )
    }

    /**
     * Both selectors default to null, and one instance can leave both unset.
     */
    data class Remove(
        val apiParams: ApiParams? = null,
        val cacheKey: Int? = null,
        override val pageId: Int? = null
    ) : CwCacheAction(pageId)

    data class RemoveVolatileCache(
        override val pageId: Int? = null
    ) : CwCacheAction(pageId)

    data class RemoveAll(
        override val pageId: Int? = null
    ) : CwCacheAction(pageId)
}
