/*
 * Builds one row of the one_support_events tracking table. The constructor fills the shared
 * columns of ChatEventsTableBuilder, and the node fields below are set on the instance afterwards.
 * The base toMap lays tableColumns over the shared columns and drops nulls, so a node field left
 * null is not sent. componentPosition is an Int, so it is always sent, as 0 when not given.
 */
package com.zomato.chatsdk.chatcorekit.tracking

/**
 * A row of the one_support_events table: the shared chat columns, plus the journey, page and
 * component of a support flow node, the node before it, and the form sent from it.
 */
class OneSupportEventsTableBuilder(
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
    var componentPosition: Int = 0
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
    /**
     * None of these are constructor parameters; they start null and stay out of the row until
     * assigned.
     */
    var journeyId: String? = null
    var pageId: String? = null
    var journeyVariableId: String? = null
    var componentId: String? = null
    var componentType: String? = null
    var formData: String? = null
    /**
     * Nullable, so false is sent as a column while null leaves it out.
     */
    var customReplyBoxEnabled: Boolean? = null
    var previousPageId: String? = null
    var previousJourneyVariableId: String? = null
    var previousInternalMessageId: String? = null

    /**
     * toMap puts these entries after the shared ones, so a key repeated here would replace the
     * shared value. None of these keys repeat a shared column; previous_internal_message_id is
     * distinct from internal_message_id.
     */
    override fun tableColumns(): Map<String, Any?> = mapOf(
        "component_position" to componentPosition,
        "journey_id" to journeyId,
        "page_id" to pageId,
        "journey_variable_id" to journeyVariableId,
        "component_id" to componentId,
        "component_type" to componentType,
        "form_data" to formData,
        "custom_reply_box_enabled" to customReplyBoxEnabled,
        "previous_page_id" to previousPageId,
        "previous_journey_variable_id" to previousJourneyVariableId,
        "previous_internal_message_id" to previousInternalMessageId
    )
}
