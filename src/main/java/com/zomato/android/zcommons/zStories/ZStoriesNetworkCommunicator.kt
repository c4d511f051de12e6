package com.zomato.android.zcommons.zStories

import android.text.TextUtils
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource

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
    } catch (ignored: Exception) {
    }
    return Resource.error(msg = noDataMessage)
}
