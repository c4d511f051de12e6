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

    val piggybackLiveData: MediatorLiveData<Resource<ZStoryTypePiggybackData?>> = MediatorLiveData<Resource<ZStoryTypePiggybackData?>>()
    val storiesLiveData: MediatorLiveData<Resource<ZStoriesResponseData>> = MediatorLiveData<Resource<ZStoriesResponseData>>()
    var storyId: String? = null

    init {
        // The repository gets the view model's scope before any source is attached, so its work is
        // cancelled when the view model is cleared.
        lockdownStoriesRepository.setSavedState(viewModelScope)

        piggybackLiveData.addMediatorSource(lockdownStoriesRepository.getStoriesLiveData()) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // A successful stories load only becomes a piggyback success when piggyback
                    // data was passed in; otherwise the piggyback stays in loading.
                    if (piggybackData != null) {
                        piggybackLiveData.value = Resource.success(
                            ZStoryTypePiggybackData(
                                storyTitle = piggybackData.storyTitle,
                                storyMedia = piggybackData.mediaData
                            )
                        )
                    } else {
                        piggybackLiveData.value = Resource.loading(null)
                    }
                }
                // Errors are not surfaced on the piggyback stream; they are reported as loading
                // with no data.
                Resource.Status.ERROR, Resource.Status.LOADING -> {
                    piggybackLiveData.value = Resource.loading(null)
                }
            }
        }

        // Collection results are forwarded unchanged, so observers see the repository's loading,
        // error and success states as they are.
        storiesLiveData.addMediatorSource(lockdownStoriesRepository.getCollectionLiveData()) { resource ->
            storiesLiveData.value = resource
        }
    }

    override fun requestStories(
        url: String?,
        body: Map<String, Any>?,
        storyInitClickAction: ApiCallActionData?
    ) {
        lockdownStoriesRepository.requestStories(url, body, storyInitClickAction)
    }

    override fun getMediatorStoriesLiveData(): MediatorLiveData<Resource<ZStoriesResponseData>> {
        return this.storiesLiveData
    }
}
