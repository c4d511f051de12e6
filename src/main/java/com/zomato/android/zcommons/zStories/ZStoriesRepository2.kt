package com.zomato.android.zcommons.zStories

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.android.zcommons.zStories.db.ZStoriesEntity
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlinx.coroutines.CoroutineScope

/**
 * Source of story data from the network and the local database, with results posted to LiveData.
 */
interface ZStoriesRepository2 {

    /**
     * The page of the collection [storyId] the user last stopped at.
     */
    suspend fun fetchCurrentStoryIndex(storyId: String): Int

    /**
     * Marks the collection as watched.
     */
    suspend fun fetchCollectionStories(collectionId: String)

    /**
     * Stores the page of the collection the user is on.
     */
    suspend fun fetchStoriesPage(currentPage: Int, collectionId: String)

    suspend fun loadStoryFromDb(storyId: String): ZStoriesEntity?

    fun setSavedState(scope: CoroutineScope?)

    suspend fun saveCollection(collectionEntity: ZStoriesCollectionData)

    /**
     * Requests the collections (vibes); results arrive through [getCollectionLiveData], not as a
     * return value.
     */
    fun getZVibesDetails(
        postBody: String?,
        deeplinkParamsMap: Map<String, Any?>?,
        apiCallActionData: ApiCallActionData?
    )

    /**
     * Requests one story's details; results arrive through [getStoriesLiveData].
     */
    fun getZStoryDetails(
        storyId: String,
        postBody: String?,
        deeplinkParamsMap: Map<String, Any?>?,
        apiCallActionData: ApiCallActionData?
    )

    /**
     * Open to writes, so callers can post into it directly.
     */
    fun getStoriesLiveData(): MutableLiveData<Resource<ZStoriesResponseData>>

    fun getCollectionLiveData(): MutableLiveData<Resource<ZStoriesResponseData>>
}
