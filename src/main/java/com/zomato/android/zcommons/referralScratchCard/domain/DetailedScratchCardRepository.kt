/*
 * Pairs a suspend, Unit-returning fetch by id and optional source with resourceLD, the Resource
 * stream of scratch card data that view models observe.
 */
package com.zomato.android.zcommons.referralScratchCard.domain

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.commons.network.Resource

interface DetailedScratchCardRepository {
    suspend fun fetchLoyaltyReward(id: Int, src: String?)

    val resourceLD: MutableLiveData<Resource<DetailedScratchCardData>>
}
