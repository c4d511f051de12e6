/*
 * Holds the search page config passed at construction, plus LiveData for request params and for
 * page visibility; EmptySearchListingFragment observes the visibility one.
 */
package com.daldelia.quickdelivery.ui.screens.search.viewmodels

import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.daldelia.quickdelivery.common.remoteConfig.models.SearchPageRemoteConfig

class SearchViewModel(val pageConfig: SearchPageRemoteConfig?) : BaseViewModel() {
    val apiParamsLiveData = MutableLiveData<ApiParams?>()
    val visibilityLiveData = MutableLiveData<Boolean>()
}
