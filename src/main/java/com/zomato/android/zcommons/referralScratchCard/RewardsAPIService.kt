/*
 * Declares the Retrofit endpoints that load scratch-card and reward data, most of them decoded
 * into ReferralScratchCardDataWrapper. Callers get an implementation from create, which asks
 * RetrofitHelper for a service built with the string TagRegistry returns for the given kit tag.
 * Every call is a suspend function, so it must run from a coroutine.
 */
package com.zomato.android.zcommons.referralScratchCard

import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface RewardsAPIService {

    companion object ServiceFactory {

        val triviaCouponsPath = "gw/gamification/trivia/coupons/page-details"

        val rewardPagePath = "gw/reward/reward_page"

        fun create(commonsKitTag: String): RewardsAPIService {
            return RetrofitHelper.createRetrofitService(
                RewardsAPIService::class.java,
                TagRegistry.getTagString(commonsKitTag)
            )
        }
    }

    @POST("scratchcard/all")
    suspend fun fetchLoyaltyRewards(@Body account: HashMap<String, Any>): ReferralScratchCardDataWrapper

    @POST
    suspend fun fetchTriviaRewards(
        @Url url: String,
        @QueryMap queryMap: HashMap<String, Any>,
    ): ReferralScratchCardDataWrapper

    @POST
    suspend fun fetchRestaurantRewards(
        @Url url: String,
        @QueryMap queryMap: HashMap<String, String>?,
    ): ReferralScratchCardDataWrapper

    /**
     * The Int id fills the {id} path segment. This is the only GET and returns a
     * DetailedScratchCardData container.
     */
    @GET("scratchcard/details/{id}")
    suspend fun fetchReward(@Path("id") id: Int, @QueryMap queryMap: HashMap<String, String>?): DetailedScratchCardData.Container

    /**
     * A leading slash makes Retrofit resolve this path from the host root, discarding any path in
     * the base URL.
     */
    @POST("/gw/reward/reward_page")
    suspend fun fetchNuRewards(@QueryMap queryMap: HashMap<String, String>?, @Body body: RequestBody): ReferralScratchCardDataWrapper

    @POST("/gw/zpl/rewards")
    suspend fun fetchZplRewardsGw(@Body body: HashMap<String, Any>, @QueryMap queryMap: HashMap<String, String>?): ReferralScratchCardDataWrapper

    @POST("zpl/rewards")
    suspend fun fetchZplRewards(@Body body: HashMap<String, Any>, @QueryMap queryMap: HashMap<String, String>?): ReferralScratchCardDataWrapper

    /**
     * Returning Response lets callers read the HTTP status, instead of a non-2xx reply being
     * thrown as an exception.
     */
    @POST("order/gamification_rewards")
    suspend fun getRewardPageResponse(@Body body: HashMap<String, Any>, @QueryMap queryMap: HashMap<String, String>?): Response<ReferralScratchCardDataWrapper>
}
