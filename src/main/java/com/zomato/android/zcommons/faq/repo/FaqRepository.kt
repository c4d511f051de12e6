/*
 * Creates the FAQ service for a network tag and derives every endpoint URL from that tag's base
 * URL. It also owns the one LiveData that fetch results are posted to: the response callback
 * writes it, and the view model derives all its screen state from it.
 */
package com.zomato.android.zcommons.faq.repo

import androidx.lifecycle.MutableLiveData

import com.zomato.android.zcommons.faq.models.GenericFaqResponse
import com.zomato.android.zcommons.faq.network.GenericFaqService
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper

class FaqRepository(commonsKitTag: String) {
    val faqService: GenericFaqService = RetrofitHelper.createRetrofitService(
        GenericFaqService::class.java,
        commonsKitTag
    )
    val resourceLiveData: MutableLiveData<Resource<GenericFaqResponse>> = MutableLiveData()

    companion object {
        const val GATEWAY = "gw/"
        const val EDITION = "gw/edition/v1/"
        // Private because only the Zomato Money URL below is built from it.
        private const val FLYTE_RX_PAYMENTS = "gw/payments/in/"
        const val FAQ_TYPE_SUBSCRIPTIONS = "subscription"
        const val FAQ_TYPE_BUSINESS_PROFILE = "business_profile"
        const val FAQ_TYPE_MEAL_PLANS = "zfe"
        const val FAQ_TYPE_MONEY_LINKING = "money_linking"
        // Body key for FAQ types that are sent by name rather than by their own parameters.
        const val FAQ_TYPE = "faq_types"
    }

    val faqPageUrl: String
    val subscriptionFaqUrl: String
    val businessProfileFaqUrl: String
    val mealPlansFaqUrl: String
    val zomatoMoneyFaqUrl: String

    /**
     * URLs are plain string concatenation, so the base must end with a separator, e.g. a base of
     * <base>/ gives <base>/gw/edition/v1/faq/page for faqPageUrl.
     */
    init {
        val baseUrl = NetworkConfigHolder.getTag(commonsKitTag)
        val editionUrl = baseUrl + EDITION
        val gatewayUrl = baseUrl + GATEWAY
        val paymentsUrl = baseUrl + FLYTE_RX_PAYMENTS
        faqPageUrl = editionUrl + "faq/page"
        subscriptionFaqUrl = gatewayUrl + "subscription/faq"
        businessProfileFaqUrl = gatewayUrl + "corporate/business_profile_faqs"
        mealPlansFaqUrl = gatewayUrl + "corporate/meal_plans/faq"
        zomatoMoneyFaqUrl = paymentsUrl + "zomato_money/faq"
    }

}
