/*
 * Maps a balance request's outcome to a Resource on the repository's balance LiveData.
 */
package com.zomato.walletkit.giftCard.balancePage.repo

import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.walletkit.giftCard.balancePage.data.GiftCardBalanceApiData
import retrofit2.Call
import retrofit2.Response

class GiftCardBalanceCallback(
    val repository: GiftCardBalanceRepositoryImpl
) : APICallback<GiftCardBalanceApiData>() {
    override fun onError(call: Call<GiftCardBalanceApiData>, throwable: Throwable) {
        // On a transport or parsing failure, the throwable's localized message, which may be null,
        // becomes the error text.
        repository.getBalanceLiveData().setValue(Resource.parseError(
            message = throwable.localizedMessage
        ))
    }

    override fun onSuccess(
        call: Call<GiftCardBalanceApiData>,
        response: Response<GiftCardBalanceApiData>?
    ) {
        // A null response and a null body both end in a parseError with no message.
        var data: GiftCardBalanceApiData? = null
        if (response != null) {
            data = response.body()
        }

        if (data != null) {
            // Only an exact match with "success" counts as success, while "failure", any other
            // status and a null status all give a parseError carrying the server message.
            if (data.status == repository.successStatus) {
                repository.getBalanceLiveData().setValue(Resource.success(data))
            } else if (data.status == repository.failureStatus) {
                repository.getBalanceLiveData().setValue(Resource.parseError(
                    message = data.message
                ))
            } else {
                repository.getBalanceLiveData().setValue(Resource.parseError(
                    message = data.message
                ))
            }
        } else {
            repository.getBalanceLiveData().setValue(Resource.parseError())
        }
    }
}
