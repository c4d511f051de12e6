/*
 * Forwards a stories collection request to the given ZStoriesApi and returns its result as a
 * star-projected Resource.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class StoriesPageContentHelper(private val dataFetcher: ZStoriesApi) {

    suspend fun triggerStoriesDetailsFetcher(
        commonsKitTag: String,
        url: String?,
        params: Map<String, Any>?,
        data: ApiCallActionData?
    ): Resource<*> {
        // The cast only widens the result type, and the value is returned as it is.
        return dataFetcher.fetchStoriesCollection(
            tag = commonsKitTag,
            url = url,
            params = params,
            postBody = data
        ) as Resource<*>
    }
}
