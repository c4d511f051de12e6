/*
 * Turns the repository's LiveData streams into the two mediators the stories screen observes. The
 * piggyback stream maps a stories response onto ZStoryTypePiggybackData, and the collection stream
 * is passed through unchanged. The request methods only start repository calls, and their results
 * come back through these mediators.
 */
package com.zomato.android.zcommons.zStories

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.addMediatorSource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class StoriesViewModel(
    val lockdownStoriesRepository: ZStoriesRepository2,
    val piggybackData: ZStoryPiggybackData?,
) : BaseCommonsKitViewModel(), ZStoriesViewContract {

    companion object {

        const val DEFAULT_INDEX = 0
    }

    val piggybackLiveData: MediatorLiveData<Resource<ZStoryTypePiggybackData>> = MediatorLiveData<Resource<ZStoryTypePiggybackData>>()
    val storiesLiveData: MediatorLiveData<Resource<ZStoriesResponseData>> = MediatorLiveData<Resource<ZStoriesResponseData>>()
    var storyId: String? = null

    init {
        // Runs before the sources are attached, so the repository has viewModelScope, which is
        // cancelled when the ViewModel is cleared, before any emission or request.
        lockdownStoriesRepository.setSavedState(viewModelScope)

        // An error never reaches piggyback observers; it looks the same as loading.
        piggybackLiveData.addMediatorSource(lockdownStoriesRepository.getStoriesLiveData()) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // A successful stories load only becomes a piggyback success when piggyback
                    // data was passed in and the response holds a collection; otherwise the
                    // piggyback stays in loading. The first collection is the requested story.
                    val response = it.data
                    val collection = response?.storyCollections?.firstOrNull()
                    if (piggybackData != null && collection != null) {
                        // Collection-level values win over response-level ones (topContainer), a
                        // missing collection id falls back to the piggyback's storyId, and a null
                        // disableAutoDismiss becomes false.
                        piggybackLiveData.value = Resource.success(
                            ZStoryTypePiggybackData(
                                parentStoryId = collection.id ?: piggybackData.storyId.orEmpty(),
                                stories = collection.stories,
                                disableAutoDismiss = collection.disableAutoDismiss ?: false,
                                progressBgColor = response.progressBgColor,
                                progressColor = response.progressColor,
                                activeIndex = collection.activeIndex,
                                shouldShowAnimationSettings = response.shouldShowAnimationSettings,
                                topContainer = collection.topContainer ?: response.topContainer,
                                shouldUseCommonStory = collection.shouldUseCommonStory,
                                audioControlSettings = response.audioControlSettings
                            )
                        )
                    } else {
                        piggybackLiveData.value = Resource.loading(null)
                    }
                }
                Resource.Status.ERROR, Resource.Status.LOADING -> {
                    piggybackLiveData.value = Resource.loading(null)
                }
            }
        }

        // Each collection emission, of any status, is forwarded as it is, so storiesLiveData
        // always mirrors the repository.
        storiesLiveData.addMediatorSource(lockdownStoriesRepository.getCollectionLiveData()) { resource ->
            storiesLiveData.value = resource
        }
    }

    /**
     * Forwards all three parameters unchanged to the repository and returns nothing, so callers
     * must watch the mediators for the outcome.
     */
    override fun requestStories(
        postBackParams: String?,
        deeplinkParams: Map<String, Any?>?,
        apiCallActionData: ApiCallActionData?
    ) {
        lockdownStoriesRepository.getZVibesDetails(postBackParams, deeplinkParams, apiCallActionData)
    }

    /**
     * Requests the details of the story [storyId]; the result reaches [piggybackLiveData].
     */
    fun requestStoriesWithTag(
        storyId: String,
        postBackParams: String?,
        deeplinkParams: Map<String, Any?>?,
        apiCallActionData: ApiCallActionData?
    ) {
        lockdownStoriesRepository.getZStoryDetails(storyId, postBackParams, deeplinkParams, apiCallActionData)
    }

    /**
     * Returns the same instance on every call, so all observers share one stream.
     */
    override fun getMediatorStoriesLiveData(): MediatorLiveData<Resource<ZStoriesResponseData>> {
        return this.storiesLiveData
    }
}
