/*
 * Implements ZStoriesApi by creating a new ZStoriesNetworkCommunicator for the tag on each call
 * and delegating to mergeStoryParams, so both methods behave the same.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class ZStoriesDataFetcher : ZStoriesApi {
    override suspend fun fetchStoriesCollection(
        commonsKitTag: String,
        url: String?,
        params: Map<String, Any?>?,
        data: ApiCallActionData?
    ): Resource<ZStoriesResponseData> {
        // The url argument is sent as the postback params, and the request url comes from data. If
        // data has no url, an error comes back without any request being sent.
        return ZStoriesNetworkCommunicator(commonsKitTag).mergeStoryParams(url, params, data)
    }

    override suspend fun fetchStoriesData(
        commonsKitTag: String,
        url: String?,
        params: Map<String, Any?>?,
        data: ApiCallActionData?
    ): Resource<ZStoriesResponseData> {
        return ZStoriesNetworkCommunicator(commonsKitTag).mergeStoryParams(url, params, data)
    }
}
