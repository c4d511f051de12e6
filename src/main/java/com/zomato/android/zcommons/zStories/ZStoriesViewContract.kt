package com.zomato.android.zcommons.zStories

import androidx.lifecycle.MediatorLiveData
import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * View-side contract; it merges repository streams into one LiveData.
 */
interface ZStoriesViewContract  : CommonsKitTagSetter{

    fun getMediatorStoriesLiveData(): MediatorLiveData<Resource<ZStoriesResponseData>>

    /**
     * Requests the collections with the story's postback params, deeplink params and api call
     * action; results arrive through [getMediatorStoriesLiveData].
     */
    fun requestStories(postBackParams: String?, deeplinkParams: Map<String, Any?>?, apiCallActionData: ApiCallActionData?)

}
