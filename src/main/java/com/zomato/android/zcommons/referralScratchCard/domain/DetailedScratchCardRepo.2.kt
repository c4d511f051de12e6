package com.zomato.android.zcommons.referralScratchCard.domain

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.referralScratchCard.RewardsAPIService
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.commons.network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the fetch on the IO dispatcher so network work stays off the main thread.
 */
class DetailedScratchCardRepo(private val service: RewardsAPIService) : DetailedScratchCardRepository {
    override suspend fun fetchLoyaltyReward(id: Int, src: String) {
        withContext(Dispatchers.IO) { fetchLoyaltyRewardBlock(src, id) }
    }

    /**
     * Shared by every observer of this repository; each emission reaches all of them.
     */
    override val resourceLD = MutableLiveData<Resource<DetailedScratchCardData>>()

    companion object
}
