/*
 * Loads an item-selection page through an API service, using the base repo's safe-call helper, and
 * keeps an option list that callers set so options can be looked up by id. A stepper option's
 * current value is read from nested content and defaults to zero.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.OptionsItemSelectionV2
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.FetchPageResponse
import com.zomato.chatsdk.chatcorekit.network.response.StepperActionContent
import com.zomato.chatsdk.chatcorekit.network.response.StepperV2Data
import com.zomato.chatsdk.chatcorekit.network.response.ZiaOptionData
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.chatcorekit.network.service.ItemSelectionV2ApiService
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import java.io.Serializable

class ItemSelectionV2Repo(
    val apiService: ItemSelectionV2ApiService,
) : ChatSDKBaseRepo() {
    /**
     * Set from outside this class; while null, findOptionById returns null for every id.
     */
    var options: List<ZiaOptionData>? = null

    // Fetches the page through the base repo's safe call and reports the result before returning it.
    suspend fun fetchData(
        questionId: String,
        conversationId: String,
        apiParams: HashMap<String, String>?,
    ): ApiResponse<FetchPageResponse> =
        executeSafely {
            // A null apiParams is sent as an empty map.
            apiService.fetchPage(
                ChatEndpoints.buildUrl("user/bot/fetch-page", ChatEndpoints.conversationType),
                questionId,
                conversationId,
                apiParams ?: HashMap(),
            )
        }.also { ChatErrorTracker.trackApiResponse(it) }

    /**
     * Returns the first option whose id matches; a null id never matches.
     */
    fun findOptionById(id: Long?): ZiaOptionData? = if (id == null) null else options?.find { it.id == id }

    data class ItemSelectionV2SubmitData(
        val message: String,
        val optionList: List<OptionsItemSelectionV2>,
    ) : Serializable

    companion object {
        /**
         * Yields 0 when the content is not StepperV2Data, the action or its content is missing or
         * not StepperActionContent, or currValue is null.
         */
        fun getCurrentStepperValue(optionData: ZiaOptionData): Int =
            ((optionData.content as? StepperV2Data)?.action?.content as? StepperActionContent)?.currValue ?: 0
    }
}
