package com.zomato.android.zcommons.referralScratchCard.domain

import androidx.lifecycle.MutableLiveData

import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.referralScratchCard.RewardsAPIService
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource

import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches a loyalty reward and reports loading, success or error only through resourceLD, never by
 * return value or thrown exception. The fetch runs on the IO dispatcher so network work stays off
 * the main thread.
 */
class DetailedScratchCardRepo(
    private val service: RewardsAPIService,
    /**
     * Shared by every observer of this repository; each emission reaches all of them.
     */
    override val resourceLD: MutableLiveData<Resource<DetailedScratchCardData>> = MutableLiveData()
) : DetailedScratchCardRepository {

    override suspend fun fetchLoyaltyReward(id: Int, src: String?) {
        withContext(Dispatchers.IO) { fetchLoyaltyRewardBlock(src, id) }
    }

    private suspend fun fetchLoyaltyRewardBlock(src: String?, id: Int) {
        try {
            val queryParamMap = HashMap<String,String>()
            queryParamMap["service_type"] = "loyalty"
            // The source parameter is sent only when src is non-null.
            src?.let { queryParamMap["source"] = it }
            resourceLD.postValue(Resource.loading())
            val container = service.fetchReward(id, queryParamMap)
            // Only a SUCCESS status carries a usable response
            val response = container.let {
                if(it.status == "SUCCESS") it else null
            }
            response?.response?.let {
                resourceLD.postValue(Resource.success(it))
            } ?:
            run {
                // Reached on a non-SUCCESS status and also on SUCCESS with a null response, so the
                // container message is shown in both cases.
                resourceLD.postValue(Resource.error(container.message))
            }
        } catch (ex: Exception) {
            // Any exception from the call ends in a generic error instead of leaving resourceLD in
            // loading.
            resourceLD.postValue(Resource.error(
                ResourceUtils.getString(R.string.something_went_wrong_generic)
            ))
        }
    }

}
