package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * Network calls for stories; the tag labels each request, [url] carries the story's postback
 * params and [postBody] the api call action whose url is requested.
 */
interface ZStoriesApi {

    /**
     * Errors come wrapped in Resource.
     */
    suspend fun fetchStoriesData(
        tag: String,
        url: String?,
        params: Map<String, Any?>?,
        postBody: ApiCallActionData?
    ): Resource<ZStoriesResponseData>

    suspend fun fetchStoriesCollection(
        tag: String,
        url: String?,
        params: Map<String, Any?>?,
        postBody: ApiCallActionData?
    ): Resource<ZStoriesResponseData>
}
