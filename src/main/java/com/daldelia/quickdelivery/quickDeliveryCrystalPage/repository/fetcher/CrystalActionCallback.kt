/*
 * Relays the outcome of a crystal action request to an optional ApiCallCallback and into the
 * repository's LiveData. A response with an inner payload is published to
 * crystalActionResponseLiveData, while an error or an empty body becomes an error Resource on
 * crystalResponseLiveData. Both writes cast the repository's exposed LiveData to MutableLiveData
 * and assign value, which LiveData allows only on the main thread.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.repository.fetcher

import androidx.lifecycle.MutableLiveData
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.repository.CrystalRepositoryImpl
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.CrystalActionResponseWrapper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber

class CrystalActionCallback(private val callback: ApiCallCallback?, private val repository: CrystalRepositoryImpl) :
        APICallback<CrystalActionResponseWrapper>() {
    override fun onError(call: Call<CrystalActionResponseWrapper?>?, t: Throwable?) {
        // A canceled or null call is dropped silently, with no callback and no error state.
        if (call != null && !call.isCanceled) {
            callback?.onFailure(null, null)
            (repository.crystalResponseLiveData as MutableLiveData).value = Resource.error(msg = t?.message)
            Timber.d(t)
        }
    }

    override fun onSuccess(
        call: Call<CrystalActionResponseWrapper?>?,
        response: Response<CrystalActionResponseWrapper?>?
    ) {
        // A missing body or missing inner response is reported as a failure, the same way as an error.
        response?.body()?.response?.apply {
            callback?.onSuccess(null)
            (repository.crystalActionResponseLiveData as MutableLiveData).value = this
        } ?: run {
            callback?.onFailure(null, null)
            (repository.crystalResponseLiveData as MutableLiveData).value = Resource.error(msg = null)
        }
    }
}
