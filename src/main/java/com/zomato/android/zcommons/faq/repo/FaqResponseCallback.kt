/*
 * Turns the outcome of an FAQ request into a Resource on the repository's shared LiveData, using
 * postValue so it can run off the main thread.
 */
package com.zomato.android.zcommons.faq.repo

import com.zomato.android.zcommons.faq.models.GenericFaqResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.APICallback

import retrofit2.Call
import retrofit2.Response

class FaqResponseCallback(val faqRepo: FaqRepository) : APICallback<GenericFaqResponse?>() {
    override fun onError(call: Call<GenericFaqResponse?>?, t: Throwable?) {
        faqRepo.resourceLiveData.postValue(Resource.error())
    }

    override fun onSuccess(
        call: Call<GenericFaqResponse?>,
        response: Response<GenericFaqResponse?>
    ) {
        (response.body()?.takeIf {
            it.success ?: false
        })?.run {
            faqRepo.resourceLiveData.postValue(Resource.success(this))
        } ?: faqRepo.resourceLiveData.postValue(
            Resource.error(
                response.body()?.message ?: response.message()
            )
        )
    }
}
