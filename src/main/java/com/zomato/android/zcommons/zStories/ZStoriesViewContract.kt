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

    val mediatorStoriesLiveData: MediatorLiveData<Resource<ZStoriesResponseData>>

    /**
     * Params here take non-null values, unlike the repository's Map<String, Any?>.
     */
    fun requestStories(url: String?, params: Map<String, Any>?, postBody: ApiCallActionData?)

}
