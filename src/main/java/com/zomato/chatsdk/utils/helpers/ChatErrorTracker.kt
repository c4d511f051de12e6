package com.zomato.chatsdk.utils.helpers

import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.tracking.ChatJumboEventMetadata
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.init.ChatSdkManager
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import timber.log.Timber

object ChatErrorTracker {

    fun logEndpointFailure(endpoint: String, e: Throwable) {
        // Cancellations and missing-host failures skip the debug log but are still tracked below.
        if (e !is CancellationException && e !is UnknownHostException) {
            val customException =
                Exception("Error Body: $e; EndPoint: $endpoint")
            // SDK state and support utils are looked up before the exception is logged
            ChatSdkState.getSdkInit()
            ChatSdkManager.getSupportUtils()
            Timber.d(customException)
        }
        // A status code of -1 marks a failure with no server response.
        val data = ChatEventTracker.createUnifiedChatEventsTable().apply {
            eventName = "API_CALL_FAILURE"
            errorMessage = e.toString()
            statusCode = -1
        }
        ChatEventTracker.uploadTable(
            builder = data,
            url = endpoint
        )
    }

    fun trackApiResponse(response: ApiResponse<*>) {
        val data = ChatEventTracker.createUnifiedChatEventsTable().apply {
            // Any status other than SUCCESS counts as a failure.
            eventName = if (response.status == ChatCoreApiStatus.SUCCESS)
                "API_CALL_SUCCESS" else "API_CALL_FAILURE"
            errorMessage = response.error?.backendErrorResponse?.toString() ?: ""
            // Missing metadata yields code 0 and an empty trace id.
            statusCode = response.metaData?.code ?: 0
            traceId = response.metaData?.traceId ?: ""

            // A null latency is sent as the string "null", because toString is called on the
            // nullable value.
            metadata = (ChatJumboEventMetadata(
                latency = response.metaData?.latency.toString(),
                akamaiRequestId = response.metaData?.akamaiRequestId
            ).addFields(null))
        }
        ChatEventTracker.uploadTable(
            builder = data,
            url = response.metaData?.path.toString()
        )
    }

    /**
     * May throw if the SDK is not initialized, after the event has already been tracked.
     */
    @Throws(ChatSdkInitializationException::class)
    fun logTopLevelException(endpoint: String = "", type: String? = null, throwable: Throwable) {
        val data = ChatEventTracker.createUnifiedChatEventsTable().apply {
            eventName = "TOP_LEVEL_COROUTINE_EXCEPTION"
            errorMessage = throwable.toString()
            // Metadata is attached only when a type is given.
            type?.let {
                metadata = ChatJumboEventMetadata().addFields(
                    mapOf("type" to type)
                )
            }
        }
        ChatEventTracker.uploadTable(
            builder = data,
            url = endpoint
        )
        // SDK state and support utils are looked up before the exception is logged
        ChatSdkState.getSdkInit()
        ChatSdkManager.getSupportUtils()
        Timber.d(throwable)
    }

    /**
     * [logTopLevelException] in the forms its callers use. [defaultsMask] marks the parameters left
     * to their defaults: bit 2 the endpoint (sent as ""), bit 4 the type (sent as null). The type is
     * the first of [type], [secondaryTag], [exceptionSubtype], [tag] and [component] that is given,
     * the endpoint [endpoint] or else [parent], the cause the first throwable given.
     */
    @Throws(ChatSdkInitializationException::class)
    fun logTopLevelExceptionWithType(
        endpoint: String? = null,
        defaultsMask: Int = 0,
        secondaryTag: String? = null,
        exception: Throwable? = null,
        tag: String? = null,
        type: String? = null,
        parent: String? = null,
        component: String? = null,
        exceptionSubtype: String? = null,
        throwable: Throwable? = null,
        exceptionObject: Throwable? = null,
        primaryTag: Int = defaultsMask
    ) {
        val cause = exception ?: throwable ?: exceptionObject ?: return
        val resolvedEndpoint = if (primaryTag and 2 != 0) "" else endpoint ?: parent ?: ""
        val resolvedType = if (primaryTag and 4 != 0) {
            null
        } else {
            type ?: secondaryTag ?: exceptionSubtype ?: tag ?: component
        }
        logTopLevelException(endpoint = resolvedEndpoint, type = resolvedType, throwable = cause)
    }
}

/**
 * Tracks the outcome of an API call; see [ChatErrorTracker.trackApiResponse].
 */
fun trackApiResponse(response: ApiResponse<*>) {
    ChatErrorTracker.trackApiResponse(response)
}

/**
 * Tracks a call to [endpoint] that failed with [throwable]; see [ChatErrorTracker.logEndpointFailure].
 */
fun whenApiFails(endpoint: String, throwable: Throwable) {
    ChatErrorTracker.logEndpointFailure(endpoint, throwable)
}

/**
 * Tracks an exception caught by a coroutine's top-level handler; see
 * [ChatErrorTracker.logTopLevelException].
 */
@Throws(ChatSdkInitializationException::class)
fun logTopLevelException(endpoint: String = "", type: String? = null, ex: Throwable) {
    ChatErrorTracker.logTopLevelException(endpoint = endpoint, type = type, throwable = ex)
}
