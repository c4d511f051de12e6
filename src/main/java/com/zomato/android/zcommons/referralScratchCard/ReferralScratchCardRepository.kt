/*
 * Declares the suspend calls that load referral scratch card screens. Each call returns the same
 * data wrapper inside a Resource, so callers handle results and failures alike whichever call they
 * make.
 */
package com.zomato.android.zcommons.referralScratchCard

import android.os.Bundle
import com.zomato.commons.network.Resource

interface ReferralScratchCardRepository {
    suspend fun fetchScratchCardDetails(api_method: String?): Resource<ReferralScratchCardDataWrapper>
    suspend fun fetchScratchCardHistory(url: String?): Resource<ReferralScratchCardDataWrapper>
    suspend fun fetchScratchCardStatus(scratchCardId: String?): Resource<ReferralScratchCardDataWrapper>
    /**
     * The restaurant rewards page; it takes no post-back parameters.
     */
    suspend fun fetchReferralInfo(): Resource<ReferralScratchCardDataWrapper>
    /**
     * The scratch card id, order id and source are all nullable, so implementations must cope with
     * any of them being absent.
     */
    suspend fun fetchScratchCardForOrder(id: String?, orderId: String?, source: String?): Resource<ReferralScratchCardDataWrapper>
    suspend fun fetchScratchCardById(id: String?): Resource<ReferralScratchCardDataWrapper>
    /**
     * Sends an optional Bundle of extras with the card id.
     */
    suspend fun fetchScratchCardWithExtras(id: String?, extras: Bundle?): Resource<ReferralScratchCardDataWrapper>


    companion object
}
