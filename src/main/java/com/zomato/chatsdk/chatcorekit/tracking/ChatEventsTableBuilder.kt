package com.zomato.chatsdk.chatcorekit.tracking

/**
 * One row of a chat tracking table, filled field by field and sent through
 * [ChatEventTracker.uploadTable]. The columns shared by the chat tables live here; each table's
 * builder adds its own. [toMap] gives the row in the table's snake_case column names, leaving out
 * the columns that were never set.
 */
abstract class ChatEventsTableBuilder(
    var eventName: String? = "",
    var statusCode: Int = 0,
    var latency: Int = 0,
    var retryCount: Int = 0,
    var messageCount: Int = 0,
    var conversationId: String? = "",
    var chatSessionId: String? = "",
    var errorMessage: String? = "",
    var sdkVersion: String? = "",
    var appVersion: String? = "",
    var apiVersion: Int = 0,
    var attributionId: String? = "",
    var metadata: String? = null,
    var applicationType: String? = null
) {
    var messageId: String? = null
    var internalMessageId: String? = null
    var url: String? = null

    /**
     * The columns of this table's own, added to the shared ones by [toMap].
     */
    protected abstract fun tableColumns(): Map<String, Any?>

    /**
     * The row as column name to value; columns left null are not sent.
     */
    fun toMap(): HashMap<String, Any> {
        val row = HashMap<String, Any>()
        val columns = linkedMapOf<String, Any?>(
            "ename" to eventName,
            "status_code" to statusCode,
            "latency" to latency,
            "retry_count" to retryCount,
            "message_count" to messageCount,
            "conversation_id" to conversationId,
            "chat_session_id" to chatSessionId,
            "error_message" to errorMessage,
            "sdk_version" to sdkVersion,
            "app_version" to appVersion,
            "api_version" to apiVersion,
            "attribution_id" to attributionId,
            "meta_data" to metadata,
            "application_type" to applicationType,
            "message_id" to messageId,
            "internal_message_id" to internalMessageId,
            "url" to url
        )
        columns.putAll(tableColumns())
        columns.forEach { (key, value) -> if (value != null) row[key] = value }
        return row
    }
}
