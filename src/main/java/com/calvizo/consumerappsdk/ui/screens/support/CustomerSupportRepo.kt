/*
 * Wraps the support-chat endpoints in a singleton repository that turns each call into an
 * ApiResult. Each fetch runs the suspend Retrofit call inside withContext on the main dispatcher
 * and then sorts the outcome. A 2xx response with a body becomes Success, any other response
 * becomes HttpError, and any thrown exception becomes NetworkFailure.
 */
package com.calvizo.consumerappsdk.ui.screens.support

import com.calvizo.consumerappsdk.ui.screens.support.models.ZomatoChatAuthResponse
import com.calvizo.consumerappsdk.ui.screens.support.models.ZomatoChatPayloadResponse
import com.calvizo.consumerappsdk.ui.screens.support.utils.ApiResult
import com.calvizo.network.repository.ServiceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

object CustomerSupportRepo : ServiceRepository<CustomerSupportApi>(CustomerSupportApi::class.java) {

    suspend fun fetchChatSdkAuthToken(): ApiResult<ZomatoChatAuthResponse> = withContext(Dispatchers.Main) {
        try {
            val response = service.getChatSdkAuthToken("0.60.6.11")
            // A 2xx response whose body is null is reported as HttpError, not Success.
            if (response.isSuccessful && response.body() != null) ApiResult.Success(response) else ApiResult.HttpError(
                response
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception, including failures to convert the body, ends here instead of
            // propagating to the caller.
            ApiResult.NetworkFailure(e)
        }
    }

    /**
     * The map is passed through unchanged, and each entry becomes one query parameter.
     */
    suspend fun fetchChatSdkPayloadToken(map: HashMap<String, String>): ApiResult<ZomatoChatPayloadResponse> =
        withContext(Dispatchers.Main) {
            try {
                val response = service.getChatSdkPayloadToken(map)
                if (response.isSuccessful && response.body() != null) ApiResult.Success(response) else ApiResult.HttpError(
                    response
                )
            } catch (e: Exception) {
                e.printStackTrace()
                ApiResult.NetworkFailure(e)
            }
        }
}
