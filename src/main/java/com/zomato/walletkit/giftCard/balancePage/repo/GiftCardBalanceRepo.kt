package com.zomato.walletkit.giftCard.balancePage.repo

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.walletkit.giftCard.balancePage.data.GiftCardBalanceApiData
import com.zomato.walletkit.giftCard.giftCardClaimFragmentData.GiftCardClaimResponseWrapper

/**
 * Source of the gift card balance page and of gift card claims: each fetch posts loading and then
 * its result into the matching live data.
 */
interface GiftCardBalanceRepo {

    fun getBalanceLiveData(): MutableLiveData<Resource<GiftCardBalanceApiData?>>

    fun fetchBalance(queryParams: HashMap<String, String>?)

    fun getClaimLiveData(): MutableLiveData<Resource<GiftCardClaimResponseWrapper?>>

    fun fetchClaim(getClaimBodyParams: HashMap<String, String>?)
}
