/*
 * Supplies the LifecycleAwarePoller base with one fetch step and the rules for repeating it. Each
 * fetch posts the listing with the fixed URL and body through an API client built for the
 * registered tag. Successful bodies go to the shared LiveData, and the wait and the poll limit are
 * read from the response's pollingData.
 */
package com.zomato.android.zcommons.genericlisting.utils

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.genericlisting.api.GenericListingApi
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.polling.LifecycleAwarePoller
import okhttp3.RequestBody
import java.util.concurrent.TimeUnit

class GenericListingLifecyclePoller(
    commonsKitTag: String,
    private val url: String,
    private val postBody: RequestBody,
    private val pollerResponseLD: MutableLiveData<Resource<GenericListingResponse>>
) : LifecycleAwarePoller<GenericListingResponse?>() {

    private val api: GenericListingApi =
        RetrofitHelper.createRetrofitService(
            GenericListingApi::class.java,
            TagRegistry.getTagString(commonsKitTag)
        )

    /**
     * The counter goes up before the status check, so failed responses count too. A non-2xx
     * response returns null and posts nothing, and exceptions from the call are not caught here.
     */
    override suspend fun fetchData(): GenericListingResponse? {
        val response = api.callAPIOnTapWithJSONContent(url, postBody)
        pollCount++
        return (if (response.isSuccessful) {
                response.body()
            } else {
                null
            })?.apply {
                pollerResponseLD.postValue(Resource.success(this))
            }
    }

    /**
     * Starts at 0 at construction; only fetchData changes it.
     */
    private var pollCount: Int = 0

    /**
     * pollingTime is in seconds, so 5 gives 5000 ms; missing pollingData gives no delay.
     */
    override fun getIntervalDelay(data: GenericListingResponse?): Long {
        return TimeUnit.SECONDS.toMillis(data?.genericListingResponseData?.pollingData?.pollingTime ?: 0L)
    }

    /**
     * The comparison includes the limit: with maxPollCount 3, polling continues while the count is
     * 1 to 3 and stops once it reaches 4. With no pollingData the limit is 0, so it is false after
     * any counted fetch.
     */
    override fun shouldPoll(data: GenericListingResponse?): Boolean {
        return pollCount <= (data?.genericListingResponseData?.pollingData?.maxPollCount ?: 0)
    }
}
