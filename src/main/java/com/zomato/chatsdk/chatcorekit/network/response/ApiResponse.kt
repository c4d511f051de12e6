/*
 * Wraps the outcome of a Retrofit call as a status with its data, its error and metadata about the
 * call, and runs calls with retries. The public entry points all lead to one of two loops. Each
 * loop invokes the call and turns the response into a result through fromResponse. fromResponse
 * times the call, reads its trace headers, parses backend error bodies and tracks failures that
 * lack a backend trace id. The loops retry server errors and exceptions with exponential backoff.
 * The refresh-token loop also refreshes the token on a 401, and concurrent callers share one
 * refresh through refreshTokenDeferred, which the companion guards with its own lock.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.tracking.ChatJumboEventMetadata
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkJsonUtils
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.init.ChatSdkManager
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.nio.charset.Charset

/**
 * data is set only by a successful fromResponse and error only on failure. metaData is null for
 * results built without a response (loading, empty, fromError).
 */
class ApiResponse<T>(
    val status: ChatCoreApiStatus,
    val data: T? = null,
    val error: ChatCoreBaseErrorResponse? = null,
    val metaData: ApiCallMetaData? = null
) {
    companion object ApiResponseFactory {
        /**
         * Backoff between failed attempts goes 100, 200, 400, 800, then stays at 1000 ms, because
         * each wait doubles the next and caps it at maxDelayMillis.
         */
        private const val maxDelayMillis: Long = 1000
        private const val initialDelayMillis: Long = 100
        private const val backoffFactor: Double = 2.0
        /**
         * Shared by every call in the process; it is read and replaced only inside
         * synchronized(this) in refreshTokenAndGetStatusCode.
         */
        private var refreshTokenDeferred: Deferred<Int>? = null
        fun <T> loading() = ApiResponse<T>(ChatCoreApiStatus.LOADING, null, null, null)

        /**
         * Same as [loading].
         */
        fun <T> fromLoading() = loading<T>()

        /**
         * A result with no data, no error and no call metadata yet, marked LOADING: its callers
         * post it before their call starts, so observers show the call in progress.
         */
        fun <T> empty() = ApiResponse<T>(ChatCoreApiStatus.LOADING, null, null, null)

        /**
         * Same as [fromError].
         */
        fun <T> error(error: String) = fromError<T>(error)

        /**
         * Same as [fromError].
         */
        fun <T> fromMessage(error: String) = fromError<T>(error)

        /**
         * An error result carrying the exception's text, as [fromError] does.
         */
        fun <T> fromException(exception: Throwable) = fromError<T>(exception.toString())

        /**
         * An error result for a call that threw before any response came back.
         */
        fun <T> getEmptyResponse(exception: Throwable) = fromError<T>(exception.toString())

        /**
         * Runs the call, retrying server errors and exceptions up to [maxRetries] attempts in all
         * (see [baseResponseTypeConverterWithRetry]), and wraps its result.
         */
        suspend fun <T> executeApiCall(apiCall: suspend () -> Response<T>, maxRetries: Int): ApiResponse<T> =
            baseResponseTypeConverterWithRetry(apiCall, maxRetries)

        /**
         * Same as [executeApiCall].
         */
        suspend fun <T> retryApiCall(apiCall: suspend () -> Response<T>, maxRetries: Int): ApiResponse<T> =
            baseResponseTypeConverterWithRetry(apiCall, maxRetries)

        /**
         * Same as [executeApiCall], with the attempts given last so a trailing lambda can follow.
         */
        suspend fun <T> safeCall(maxRetry: Int = 3, apiCall: suspend () -> Response<T>): ApiResponse<T> =
            baseResponseTypeConverterWithRetry(apiCall, maxRetry)

        /**
         * Runs the call like [executeApiCall], refreshing the access token once on a 401 (see
         * [baseResponseTypeConverterWithRetryAndRefreshToken]).
         */
        suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>, maxRetries: Int): ApiResponse<T> =
            baseResponseTypeConverterWithRetryAndRefreshToken(apiCall, maxRetries)
        /**
         * The error's code is -1 and its status is "Internal Error". The text goes in as the
         * server error's message under the code "non_backend_exception", and the metadata stays
         * null.
         */
        fun <T> fromError(error: String) =
            ApiResponse<T>(
                ChatCoreApiStatus.ERROR, null,
                ChatCoreBaseErrorResponse(
                    "Internal Error", -1,
                    BaseErrorResponse(
                        ChatServerErrorResponse(
                            "non_backend_exception",
                            error,
                            null
                        ),
                        null
                    )
                ), null
            )

        /**
         * Builds the metadata for both outcomes. On success the body is cast to T without a check,
         * and body() can be null, so a SUCCESS may carry null data.
         */
        fun <T> fromResponse(response: Response<*>, startTimeMillis: Long): ApiResponse<T> {
            if (response.isSuccessful) {
                val responseBody = response.body()
                val metaData = buildMetaData(response, startTimeMillis)
                return ApiResponse(ChatCoreApiStatus.SUCCESS, responseBody as T, null, metaData)
            } else {
                val metaData = buildMetaData(response, startTimeMillis)
                // The error body is parsed only when the response has an os-trace-id header.
                // Otherwise backendErrorResponse stays null and the raw body goes to tracking
                // instead, so each branch reads the body at most once.
                val errorBody = if (metaData.traceId != null) {
                    val errorBodyString =
                        response.errorBody()?.source()?.readString(Charset.forName("UTF-8"))
                    ChatSdkJsonUtils.fromJsonString(
                        BaseErrorResponse::class.java,
                        errorBodyString
                    )
                } else {
                    null
                }
                // Failures without a backend trace id did not come from the backend, so they are tracked
                if (metaData.traceId == null) {
                    // The event carries the raw error body ("" if absent), the HTTP code (0 if
                    // missing), the latency and the Akamai request id, and it is keyed by the
                    // request URL.
                    ChatEventTracker.uploadTable(
                        builder = ChatEventTracker.createUnifiedChatEventsTable()
                            .apply {
                                eventName = "NON_BACKEND_API_CALL_FAILURE"
                                responseBody = response.errorBody()?.source()
                                    ?.readString(Charset.forName("UTF-8")) ?: ""
                                statusCode = metaData.code ?: 0
                                metadata = ChatJumboEventMetadata(
                                    latency = metaData.latency.toString(),
                                    akamaiRequestId = metaData.akamaiRequestId
                                ).addFields(null)
                            }, url = metaData.path.toString()
                    )
                }
                // status is the HTTP reason phrase and code the HTTP code, e.g. "Not Found" and
                // 404.
                return ApiResponse(
                    ChatCoreApiStatus.ERROR,
                    null,
                    ChatCoreBaseErrorResponse(
                        status = response.message(),
                        code = response.code(),
                        backendErrorResponse = errorBody
                    ),
                    metaData
                )
            }

        }

        /**
         * Latency runs from the caller's start time to now, so it covers the request and the
         * reading of its response. For example, a start of 1000 and a now of 1250 give 250. A
         * missing header gives a null id.
         */
        private fun buildMetaData(response: Response<*>, startTimeMillis: Long) =
            ApiCallMetaData(
                path = response.raw().request.url.toString() ?: "",
                code = response.code(),
                latency = System.currentTimeMillis() - startTimeMillis,
                traceId = response.headers()["os-trace-id"],
                akamaiRequestId = response.headers()["x-akamai-request-id"]
            )

        // All attempts but the last are retried with exponential backoff; the last one is returned as is
        suspend fun <T> baseResponseTypeConverterWithRetry(
            apiCall: suspend () -> Response<*>,
            maxRetries: Int
        ): ApiResponse<T> {
            var delayMillis = initialDelayMillis
            // Gives maxRetries - 1 guarded attempts before the final unguarded one, so 3 means
            // three attempts in all. With 1 or less, repeat runs nothing and only the final
            // attempt is made.
            repeat(maxRetries - 1) {
                try {
                    val startTimeMillis = System.currentTimeMillis()
                    val response = apiCall.invoke()
                    val apiResponse = fromResponse<T>(response, startTimeMillis)

                    if (apiResponse.status == ChatCoreApiStatus.ERROR) {
                        // Client errors are not retried
                        if (response.code() in 400 until 407) {
                            return apiResponse
                        }
                        // The exception only routes control to the catch below, which counts this
                        // as a failed attempt; its message is not read.
                        throw Exception(apiResponse.error?.backendErrorResponse?.toString())
                    }
                    return apiResponse

                } catch (e: Exception) {
                    delay(delayMillis)
                    delayMillis =
                        (delayMillis * backoffFactor).toLong().coerceAtMost(maxDelayMillis)
                }
            }
            // Outside any try: an exception here reaches the caller, and an error response is
            // returned as is, without a retry.
            val startTimeMillis = System.currentTimeMillis()
            val response = apiCall.invoke()
            return fromResponse<T>(response, startTimeMillis)
        }

        suspend fun <T> baseResponseTypeConverterWithRetryAndRefreshToken(
            apiCall: suspend () -> Response<*>, maxRetries: Int
        ): ApiResponse<T> {
            var delayMillis = initialDelayMillis

            repeat(maxRetries - 1) {

                try {
                    val startTimeMillis = System.currentTimeMillis()
                    val response = apiCall.invoke()
                    val apiResponse = fromResponse<T>(response, startTimeMillis)

                    // Any status other than ERROR, including LOADING, ends the loop.
                    if (apiResponse.status != ChatCoreApiStatus.ERROR) {
                        return apiResponse
                    }
                    // A missing error becomes -1, which falls to the retried else branch.
                    val code = apiResponse.error?.code ?: -1
                    when {
                        // Only a 401 on a guarded attempt triggers a refresh. A 401 on the final
                        // attempt is returned as a plain ERROR, and with maxRetries of 1 or less
                        // no refresh happens at all.
                        code == 401 -> {
                            // A second 401 after refreshing the token means the user has to log in again
                            val responseCode = refreshTokenAndGetStatusCode()
                            // Any other refresh code goes to the throw, so the call is run again
                            // after the backoff wait.
                            if (responseCode == 401)
                                return ApiResponse(
                                    ChatCoreApiStatus.LOGOUT_USER_ERROR,
                                    null,
                                    apiResponse.error,
                                    apiResponse.metaData
                                )
                            else
                                throw Exception(apiResponse.error?.backendErrorResponse?.toString())
                        }
                        // 401 is matched first, so this covers 400 and 402 to 406.
                        code in 400 until 407 -> {
                            return apiResponse
                        }
                        else -> {
                            throw Exception(apiResponse.error?.backendErrorResponse?.toString())
                        }
                    }

                } catch (e: Exception) {
                    delay(delayMillis)
                    delayMillis =
                        (delayMillis * backoffFactor).toLong().coerceAtMost(maxDelayMillis)
                }
            }

            // The same unguarded final attempt as in baseResponseTypeConverterWithRetry, without
            // the 401 handling.
            val startTimeMillis = System.currentTimeMillis()
            val response = apiCall.invoke()
            return fromResponse(response, startTimeMillis)
        }

        /**
         * Asks the host for a fresh access token, saves the auth data it returns and gives back
         * the HTTP code of the host's token call (401 when the user must log in again).
         */
        private suspend fun refreshTokenBlock(): Int {
            val response = ChatSdkManager.getSupportUtils().refreshSdkToken()
            // Auth data is saved only when the host returns some; the code is returned either way.
            response.userAuthData?.let { ChatSdkState.saveUserAuthData(it) }
            return response.httpCode
        }

        // Concurrent callers share one running token refresh
        private suspend fun refreshTokenAndGetStatusCode(): Int {
            // A new refresh starts only when none exists or the last one has finished (isActive is
            // false once completed or cancelled). A caller arriving after a refresh has completed
            // therefore starts another one.
            val deferred = synchronized(this) {
                if (refreshTokenDeferred?.isActive != true) {
                    // Runs in GlobalScope on IO, so cancelling one waiting caller does not cancel
                    // the refresh the others await.
                    refreshTokenDeferred = GlobalScope.async(Dispatchers.IO) {
                        refreshTokenBlock()
                    }
                }
                refreshTokenDeferred
            }
            // An exception thrown inside the refresh is rethrown by await, and within the retry
            // loop it counts as a failed attempt. The -1 cannot occur, since the block above
            // always leaves a Deferred set.
            return deferred?.await() ?: -1
        }
    }
}
