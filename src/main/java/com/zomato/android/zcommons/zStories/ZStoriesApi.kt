package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * Network calls for stories; the tag labels each request.
 */
interface ZStoriesApi {

    /**
     * Returns null when there is no resource; errors come wrapped in Resource.
     */
    suspend fun fetchStoriesResource(
        tag: String,
        url: String?,
        params: Map<String, Any?>?,
        postBody: ApiCallActionData?
    ): Resource<ZStoriesResponseData>?

    suspend fun fetchStoriesCollection(
        tag: String,
        url: String?,
        params: Map<*, *>?,
        postBody: ApiCallActionData?
    ): Any?
}
