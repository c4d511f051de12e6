/*
 * Fetches the gift card balance page and the claim page over Retrofit and sets each outcome on its
 * own LiveData as a Resource that moves from loading to success or error. Each fetch cancels that
 * page's earlier call, sets loading, joins the base URL to a fixed path, and enqueues the request.
 * Balance replies go through GiftCardBalanceCallback, and claim replies go through an inline
 * callback that applies the same status rules.
 */
package com.zomato.walletkit.giftCard.balancePage.repo

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.walletkit.giftCard.balancePage.api.GiftCardBalanceApiService
import com.zomato.walletkit.giftCard.balancePage.data.GiftCardBalanceApiData
import com.zomato.walletkit.giftCard.giftCardClaimFragmentData.GiftCardClaimResponseWrapper
import retrofit2.Call
import retrofit2.Response

class GiftCardBalanceRepositoryImpl(val apiService: GiftCardBalanceApiService, serviceType: String) : GiftCardBalanceRepo {

    /**
     * Keeps the latest balance request so the next fetchBalance can cancel it.
     */
    var balanceCall: Call<GiftCardBalanceApiData>? = null
    var claimCall: Call<GiftCardClaimResponseWrapper>? = null

    @JvmField
    val balanceLiveData: MutableLiveData<Resource<GiftCardBalanceApiData?>> = MutableLiveData()
    @JvmField
    val claimLiveData: MutableLiveData<Resource<GiftCardClaimResponseWrapper?>> = MutableLiveData()
    
    /**
     * Read once at construction from the tag for serviceType, and both paths are appended to it
     * directly with no separator added.
     */
    val baseUrl = NetworkConfigHolder.getTag(serviceType)
    val balancePath = "gw/gift-cards/landing-page"
    val claimPath = "gw/gift-cards/claim-page"

    /**
     * Both callbacks compare the reply's status to these strings with a case-sensitive equality
     * check.
     */
    val successStatus = "success"
    val failureStatus = "failure"


    /**
     * Widens the values to Any for the API call, and a null map gives an empty one, so the request
     * is still sent without parameters.
     */
    private fun copyMap(map: HashMap<String, String>?): HashMap<String, Any> {
        val result = HashMap<String, Any>()
        map?.let {
            for ((k, v) in it) {
                result[k] = v
            }
        }
        return result
    }

    override fun getBalanceLiveData(): MutableLiveData<Resource<GiftCardBalanceApiData?>> {
        return balanceLiveData
    }

    override fun fetchBalance(queryParams: HashMap<String, String>?) {
        // Cancels the previous balance request before balanceCall is replaced, so only the newest
        // request stays referenced.
        balanceCall?.cancel()
        // LiveData.setValue must run on the main thread, so fetchBalance has to be called from
        // there.
        balanceLiveData.setValue(Resource.loading())

        val url = baseUrl + balancePath
        val jsonParams = copyMap(queryParams)

        balanceCall = apiService.getBalancePageApiData(
            url,
            jsonParams
        )

        balanceCall?.enqueue(GiftCardBalanceCallback(this))
    }

    override fun getClaimLiveData(): MutableLiveData<Resource<GiftCardClaimResponseWrapper?>> {
        return claimLiveData
    }

    override fun fetchClaim(getClaimBodyParams: HashMap<String, String>?) {
        claimCall?.cancel()
        claimLiveData.setValue(Resource.loading())

        val url = baseUrl + claimPath
        val jsonParams = copyMap(getClaimBodyParams)

        claimCall = apiService.getClaimGiftCardApiData(
            url,
            jsonParams
        )

        // A null body gives an error with no message, and any status other than "success" gives an
        // error carrying the server message.
        claimCall?.enqueue(object : APICallback<GiftCardClaimResponseWrapper>() {
            override fun onSuccess(
                call: Call<GiftCardClaimResponseWrapper>,
                response: Response<GiftCardClaimResponseWrapper>?
            ) {
                val data = response?.body()
                if (data != null) {
                    if (data.status == successStatus) {
                        claimLiveData.setValue(Resource.success(data))
                    } else if (data.status == failureStatus) {
                        claimLiveData.setValue(Resource.parseError(message = data.message))
                    } else {
                        claimLiveData.setValue(Resource.parseError(message = data.message))
                    }
                } else {
                    claimLiveData.setValue(Resource.parseError())
                }
            }

            override fun onError(call: Call<GiftCardClaimResponseWrapper>, t: Throwable) {
                claimLiveData.setValue(Resource.parseError(message = t.localizedMessage))
            }
        })
    }

}
