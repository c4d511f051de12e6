/*
 * Turns the customisation-page API result into a Resource on the repository's customisation
 * LiveData. A non-null body becomes success. A missing body becomes an error with a null message.
 * A failure becomes an error carrying the throwable's localized message. It keeps no state; the
 * repository passes itself in.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.repo

import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardCustomisationApiData

import retrofit2.Call
import retrofit2.Response

class CustomisationCallback(
    val repository: GiftCardPurchaseRepositoryImpl
) : APICallback<GiftCardCustomisationApiData>() {

    override fun onError(call: Call<GiftCardCustomisationApiData>, t: Throwable) {
        repository.getCustomisationLiveData().setValue(
            Resource.error(
                t.localizedMessage
            )
        )
    }

    override fun onSuccess(
        call: Call<GiftCardCustomisationApiData>,
        response: Response<GiftCardCustomisationApiData>?
    ) {
        val data = response?.body()
        // A null response and a response with no body are both reported as an error, not as
        // success.
        if (data != null) {
            repository.getCustomisationLiveData()
                .setValue(
                    Resource.success(
                        data
                    )
                )
        } else {
            repository.getCustomisationLiveData().setValue(
                Resource.error(
                    null
                )
            )
        }
    }


}
