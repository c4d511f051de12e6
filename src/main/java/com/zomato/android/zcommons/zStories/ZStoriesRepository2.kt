package com.zomato.android.zcommons.zStories

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.android.zcommons.zStories.db.ZStoriesEntity
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * Source of story data from the network and the local database, with results posted to LiveData.
 */
interface ZStoriesRepository2 {

    suspend fun loadStoriesPage(): Any?

    suspend fun fetchStoryById(storyId: String): Any?

    suspend fun fetchStoriesPage(page: Int, storyId: String): Any?

    suspend fun loadStoryFromDb(id: String): ZStoriesEntity?

    fun setSavedState(savedState: kotlinx.coroutines.CoroutineScope?)

    suspend fun saveCollection(collection: ZStoriesCollectionData)

    /**
     * Results arrive through storiesLiveData, not as a return value.
     */
    fun requestStories(url: String?, params: Map<String, Any?>?, postBody: ApiCallActionData?)
    fun requestStoriesWithTag(
        tag: String,
        url: String?,
        params: Map<String, Any?>?,
        postBody: ApiCallActionData?
    )

    /**
     * Open to writes, so callers can post into it directly.
     */
    val storiesLiveData: MutableLiveData<Resource<ZStoriesResponseData>>

    val collectionLiveData: MutableLiveData<Resource<ZStoriesResponseData>>
}
