package com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.commons.network.Resource

/**
 * Source of the generic home list page: [fetchData] asks for the page (with an optional post body)
 * and the result arrives, as loading, success or error, through [getLiveData].
 */
interface HeaderLiveDataProvider {

    fun getLiveData(): MutableLiveData<Resource<HomeListGenericResponse>>

    fun fetchData(headerApiCallData: String?)
}
