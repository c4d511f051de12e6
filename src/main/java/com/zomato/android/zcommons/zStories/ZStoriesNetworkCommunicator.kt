package com.zomato.android.zcommons.zStories

import android.text.TextUtils
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlin.coroutines.cancellation.CancellationException

suspend fun fetchLockdownApiService(
    storyUrl: String,
    hashMap: HashMap<String, Any>,
    apiService: Lazy<ZStoriesApiService>
): Resource<ZStoriesResponseData> {
    val noDataMessage = ResourceUtils.getString(R.string.story_no_data_available)

    // Network and parsing errors are swallowed and end up as the generic no-data error.
    try {
        apiService.value.fetchStoryDetails(storyUrl, hashMap)?.let {
            // Only status "success" with story details counts as success; otherwise the server
            // message is used, or the default when it is empty.
            val response = it.takeIf { apiResponse -> apiResponse.status == "success" }
            response?.storyDetailsResponse?.let { storyData ->
                return Resource.success(storyData)
            }
            return Resource.error(
                msg = if (!TextUtils.isEmpty(it.message)) it.message else noDataMessage
            )
        }
    } catch (e: CancellationException) {
        throw e
    } catch (ignored: Exception) {
    }
    return Resource.error(msg = noDataMessage)
}

/**
 * Sends the story requests of one commons-kit tag. The body carries the caller's params (entries
 * without a value are left out) and the story's postback params; the url is the one of the
 * story's api call action.
 */
class ZStoriesNetworkCommunicator(private val commonsKitTag: String) {

    private val apiService: Lazy<ZStoriesApiService> = lazy {
        RetrofitHelper.createRetrofitService(ZStoriesApiService::class.java, commonsKitTag)
    }

    /**
     * Without a url in [apiCallActionData] nothing is sent and the no-data error comes back.
     */
    suspend fun mergeStoryParams(
        postBackParams: String?,
        params: Map<String, Any?>?,
        apiCallActionData: ApiCallActionData?
    ): Resource<ZStoriesResponseData> {
        val body = HashMap<String, Any>()
        params?.forEach { (key, value) ->
            value?.let { body[key] = it }
        }
        postBackParams?.let { body[POSTBACK_PARAMS] = it }
        val url = apiCallActionData?.url
        if (url.isNullOrEmpty()) {
            return Resource.error(msg = ResourceUtils.getString(R.string.story_no_data_available))
        }
        return fetchLockdownApiService(url, body, apiService)
    }

    companion object {
        const val POSTBACK_PARAMS = "postback_params"
    }
}
