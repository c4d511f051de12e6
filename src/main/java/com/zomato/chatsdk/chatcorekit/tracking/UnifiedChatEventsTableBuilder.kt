package com.zomato.chatsdk.chatcorekit.tracking

/**
 * A row of the unified_chat_events table: the shared chat columns, plus the category of the event,
 * the response body of a failed call and the backend trace id.
 */
class UnifiedChatEventsTableBuilder(
    eventName: String? = "",
    statusCode: Int = 0,
    latency: Int = 0,
    retryCount: Int = 0,
    messageCount: Int = 0,
    conversationId: String? = "",
    chatSessionId: String? = "",
    errorMessage: String? = "",
    sdkVersion: String? = "",
    appVersion: String? = "",
    apiVersion: Int = 0,
    attributionId: String? = "",
    metadata: String? = null,
    applicationType: String? = null,
    var category: String? = ""
) : ChatEventsTableBuilder(
    eventName,
    statusCode,
    latency,
    retryCount,
    messageCount,
    conversationId,
    chatSessionId,
    errorMessage,
    sdkVersion,
    appVersion,
    apiVersion,
    attributionId,
    metadata,
    applicationType
) {
    var responseBody: String? = null
    var traceId: String? = null

    override fun tableColumns(): Map<String, Any?> = mapOf(
        "category" to category,
        "response_body" to responseBody,
        "trace_id" to traceId
    )
}
