/*
 * Serves scratch-card and reward data by turning each fetch into a call on the injected
 * RewardsAPIService and wrapping the parsed ReferralScratchCardDataWrapper in a Resource. Each
 * method builds its request maps on the caller's thread from optional postback params, a
 * service_type or use_case marker and NetworkUtils default params, then switches to Dispatchers.IO
 * for the network call. A response counts as success only when its status equals "success". Every
 * method except fetchScratchCardById catches exceptions and returns an error Resource with the
 * generic "something went wrong" string. No state is kept between calls beyond the service
 * reference.
 */
package com.zomato.android.zcommons.referralScratchCard

import android.os.Bundle
import androidx.annotation.VisibleForTesting
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.utils.NetworkHelperKt
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.android.locationkit.utils.FetcherInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import java.util.Locale

/**
 * Holds only the service instance, so one repository can serve concurrent calls as far as this
 * class is concerned.
 */
class ReferralScratchCardRepoImpl(val referralPageService: RewardsAPIService) : ReferralScratchCardRepository {

    /**
     * Reads body() from a raw response; a null body or a non-success status gives Resource.error()
     * with no message. Exceptions from the call are not caught here and reach the caller.
     */
    override suspend fun fetchScratchCardById(postbackParams: String?): Resource<ReferralScratchCardDataWrapper> {
        val requestBodyMap = HashMap<String, Any>()
        postbackParams?.let {
            requestBodyMap["postback_params"] = it
        }
        // Defaults are added after postback_params, so a default key with the same name would
        // overwrite it.
        requestBodyMap.putAll(NetworkUtils.getDefaultRequestParams())
        return withContext(Dispatchers.IO) {
            // The default params go out twice: merged into the body map and again as a separate
            // argument.
            val response = referralPageService.getRewardPageResponse(requestBodyMap, NetworkUtils.getDefaultRequestParams())
            val referralScratchCardDataWrapper = response.body()
            if (referralScratchCardDataWrapper != null && referralScratchCardDataWrapper.status == STATUS_SUCCESS) {
                Resource.success(referralScratchCardDataWrapper)
            } else {
                Resource.error()
            }
        }
    }

    override suspend fun fetchScratchCardDetails(postbackParams: String?): Resource<ReferralScratchCardDataWrapper> {
        val requestBodyMap = HashMap<String, Any>()
        // Only this service_type value distinguishes this request from fetchScratchCardStatus,
        // which calls the same fetchLoyaltyRewards endpoint with "loyalty".
        requestBodyMap["service_type"] = "zpay"
        postbackParams?.let {
            requestBodyMap["postback_params"] = it
        }
        requestBodyMap.putAll(NetworkUtils.getDefaultRequestParams())
        return withContext(Dispatchers.IO) {
            try {
                val response = referralPageService.fetchLoyaltyRewards(requestBodyMap)
                // Case-sensitive match, so "SUCCESS" here counts as an error.
                if (response.status == STATUS_SUCCESS) {
                    Resource.success(response)
                } else {
                    Resource.error()
                }
            } catch (e: Exception) {
                Resource.error(ResourceUtils.getString(R.string.something_went_wrong_generic))
            }
        }
    }

    override suspend fun fetchScratchCardStatus(postbackParams: String?): Resource<ReferralScratchCardDataWrapper> {
        val requestBodyMap = HashMap<String, Any>()
        requestBodyMap["service_type"] = "loyalty"
        postbackParams?.let {
            requestBodyMap["postback_params"] = it
        }
        requestBodyMap.putAll(NetworkUtils.getDefaultRequestParams())
        return withContext(Dispatchers.IO) {
            try {
                val response = referralPageService.fetchLoyaltyRewards(requestBodyMap)
                if (response.status == STATUS_SUCCESS) {
                    Resource.success(response)
                } else {
                    Resource.error()
                }
            } catch (e: Exception) {
                Resource.error(ResourceUtils.getString(R.string.something_went_wrong_generic))
            }
        }
    }

    override suspend fun fetchScratchCardForOrder(
        postbackParams: String?,
        endpointType: String?,
        planName: String?
    ): Resource<ReferralScratchCardDataWrapper> {
        // service_type and plan_name travel in this separate map, apart from the body map that
        // holds postback and default params.
        val queryMap = HashMap<String, String>()
        queryMap["service_type"] = "zpl"

        val requestBodyMap = HashMap<String, Any>()
        postbackParams?.let {
            requestBodyMap["postback_params"] = it
        }
        requestBodyMap.putAll(NetworkUtils.getDefaultRequestParams())

        planName?.let {
            queryMap["plan_name"] = it
        }

        return withContext(Dispatchers.IO) {
            try {
                // Only the exact string "gateway" picks the gateway endpoint; null or any other
                // value uses fetchZplRewards.
                val response = when (endpointType) {
                    "gateway" -> {
                        referralPageService.fetchZplRewardsGw(requestBodyMap, queryMap)
                    } else -> {
                    referralPageService.fetchZplRewards(requestBodyMap, queryMap)
                }
                }
                // A null response is treated as an error rather than failing on the status read.
                if (response != null && response.status == STATUS_SUCCESS) {
                    Resource.success(response)
                } else {
                    Resource.error()
                }
            } catch (e: Exception) {
                Resource.error(ResourceUtils.getString(R.string.something_went_wrong_generic))
            }
        }
    }

    override suspend fun fetchScratchCardWithExtras(
        postbackParams: String?,
        bundle: Bundle?
    ): Resource<ReferralScratchCardDataWrapper> {
        val queryMap = HashMap<String, String>()
        queryMap.putAll(NetworkUtils.getDefaultRequestParams())
        // These pairs become multipart form parts. The form use_case is always REFERRAL_USE_CASE,
        // even when the bundle overrides the query one: a bundle with use_case "x" sends
        // use_case=x in the query and nu_referral in the form. The country id falls back to 1 when
        // no preference is stored.
        val map = hashMapOf(
            "use_case" to REFERRAL_USE_CASE,
            "country_id" to BasePreferencesManager.getInt("app_start_countryId", 1).toString()
        )
        bundle?.let {
            // Bundle.getString with a default returns the default when the key is missing, so any
            // non-null bundle always sets both use_case and source.
            queryMap["use_case"] = it.getString("use_case", REFERRAL_USE_CASE)
            queryMap["source"] = it.getString("source", "crystal")
        }
        postbackParams?.let {
            queryMap["postback_params"] = it
        }
        return withContext(Dispatchers.IO) {
            try {
                val response = referralPageService.fetchNuRewards(queryMap, buildMultipartBody(map))
                // Lowercasing makes the check case-insensitive, so "Success" passes; a null status
                // never matches and gives an error.
                if (response.status?.lowercase(Locale.getDefault()) == STATUS_SUCCESS) {
                    Resource.success(response)
                } else {
                    Resource.error()
                }
            } catch (e: Exception) {
                Resource.error(ResourceUtils.getString(R.string.something_went_wrong_generic))
            }
        }
    }

    override suspend fun fetchScratchCardHistory(postbackParams: String?): Resource<ReferralScratchCardDataWrapper> {
        val requestBodyMap = HashMap<String, Any>()
        requestBodyMap["service_type"] = "trivia"
        postbackParams?.let {
            requestBodyMap["postback_params"] = it
        }
        requestBodyMap.putAll(NetworkUtils.getDefaultRequestParams())
        return withContext(Dispatchers.IO) {
            try {
                // The full URL is the resolved base URL with the trivia coupons path appended.
                val response =
                    referralPageService.fetchTriviaRewards(NetworkHelperKt.resolveUrl(null) + RewardsAPIService.ServiceFactory.triviaCouponsPath, requestBodyMap)
                if (response.status == STATUS_SUCCESS) {
                    Resource.success(response)
                } else {
                    // Unlike the earlier methods, a non-success status here also carries the
                    // generic message.
                    Resource.error(msg = ResourceUtils.getString(R.string.something_went_wrong_generic))
                }
            } catch (e: Exception) {
                Resource.error(ResourceUtils.getString(R.string.something_went_wrong_generic))
            }
        }
    }

    override suspend fun fetchReferralInfo(): Resource<ReferralScratchCardDataWrapper> {
        val queryMap = HashMap<String, String>()
        queryMap.putAll(NetworkUtils.getDefaultRequestParams())
        queryMap.put(
            "use_case",
            REFERRATION_USE_CASE
        )
        queryMap.put(
            "country_id",
            BasePreferencesManager.getInt("app_start_countryId", 1).toString()
        )
        // Called on the caller's thread before switching to the IO dispatcher.
        FetcherInitializer.ensureInstance()
        return withContext(Dispatchers.IO) {
            var response: Resource<ReferralScratchCardDataWrapper>
            val referralScratchCardDataWrapper: ReferralScratchCardDataWrapper
            try {
                referralScratchCardDataWrapper = referralPageService.fetchRestaurantRewards(
                    NetworkHelperKt.resolveUrl(null) + RewardsAPIService.ServiceFactory.rewardPagePath,
                    queryMap
                )

                // Locale.ROOT keeps the lowercase comparison independent of the device language.
                response = if (referralScratchCardDataWrapper.status?.lowercase(
                        Locale.ROOT
                    ) == STATUS_SUCCESS
                ) {
                    Resource.success(referralScratchCardDataWrapper)
                } else {
                    Resource.error(msg = ResourceUtils.getString(R.string.something_went_wrong_generic))
                }
            } catch (e: Exception) {
                // Any exception, whether network or parsing, collapses into the same generic
                // error.
                response = Resource.error(ResourceUtils.getString(R.string.something_went_wrong_generic))
            }
            response
        }
    }

    // Builds a multipart form body with one part per map entry.
    private fun buildMultipartBody(multipartDataMap: HashMap<String, String>): MultipartBody {
        // FORM type sends the body as multipart/form-data, one part per key.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (key in multipartDataMap.keys) {
            builder.addFormDataPart(key, multipartDataMap[key].toString())
        }
        return builder.build()
    }

    companion object {

        /**
         * Default use_case for fetchScratchCardWithExtras, in both the query and the form body.
         */
        @VisibleForTesting
        const val REFERRAL_USE_CASE = "nu_referral"

        /**
         * Fixed use_case sent by fetchReferralInfo.
         */
        @VisibleForTesting
        const val REFERRATION_USE_CASE = "restaurant_rewards"

        /**
         * Lowercase, so case-insensitive checks compare lowercased status against it directly.
         */
        private const val STATUS_SUCCESS = "success"
    }
}
