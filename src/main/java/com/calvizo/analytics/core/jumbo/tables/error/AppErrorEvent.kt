/*
 * Describes one app error as an analytics event, passing "app_error_metrics" to BaseEvent, and
 * turns its fields into the key/value map that eventMap returns. Callers get a Builder from
 * newBuilder, set its fields, optionally merge metadata into it, then call build; only the event
 * name is required. Each optional field that is null is left out of the map, so the map holds only
 * keys that have values.
 */
package com.calvizo.analytics.core.jumbo.tables.error

import com.calvizo.analytics.core.jumbo.tables.base.BaseEvent
import com.library.zomato.jumbo2.tables.StackTrace
import org.json.JSONException

class AppErrorEvent(
    val eventName: String,
    val errorType: String? = null,
    val errorMessage: String? = null,
    val errorClassName: String? = null,
    val errorContext: String? = null,
    val pageName: String? = null,
    val childPageName: String? = null,
    val entityId: String? = null,
    val threadName: String? = null,
    val httpStatusCode: String? = null,
    val requestId: String? = null,
    val url: String? = null,
    val metadata: Map<String, String>? = null,
): BaseEvent("app_error_metrics") {

    /**
     * The url given at construction is reported as the API URL; it stays null unless set, for
     * example through Builder.apiUrl.
     */
    override val apiUrl: String?
        get() = url

    /**
     * Builds an insertion-ordered map that starts with event_name, then adds each non-null field
     * under its key. errorContext is not stored as plain text: it is wrapped in StackTrace and
     * stored as that object's JSON form, which is where a JSONException can come from.
     */
    @Throws(JSONException::class)
    override fun eventMap(): Map<String, Any> {
        return buildMap {
            put(EVENT_NAME, eventName)
            errorType?.let { put(ERROR_TYPE, it) }
            errorMessage?.let { put(ERROR_MESSAGE, it) }
            errorClassName?.let { put(ERROR_CLASS_NAME, it) }
            errorContext?.let { put(STACKTRACE, StackTrace(it).toJSONObject()) }
            pageName?.let { put(PAGE_NAME, it) }
            childPageName?.let { put(CHILD_PAGE_NAME, it) }
            entityId?.let { put(ENTITY_ID, it) }
            threadName?.let { put(THREAD_NAME, it) }
            httpStatusCode?.let { put(HTTP_STATUS_CODE, it) }
            requestId?.let { put(REQUEST_ID, it) }
            // Metadata is added only when it has at least one entry, so an empty map and a null
            // map give the same output.
            metadata?.takeIf { it.isNotEmpty() }?.let { put(METADATA, it) }
        }
    }

    /**
     * As a data class whose constructor holds only eventName, two builders compare equal and hash
     * alike when their event names match, whatever their other fields hold.
     */
    data class Builder(
        val eventName: String,
    ) {
        var errorType: String? = null
        var errorMessage: String? = null
        var errorClassName: String? = null
        var errorContext: String? = null
        var pageName: String? = null
        var entityId: String? = null
        var threadName: String? = null
        var httpStatusCode: String? = null
        var requestId: String? = null
        var apiUrl: String? = null

        val metadata = mutableMapOf<String, String>()

        /**
         * Later keys overwrite earlier ones with the same name. Values are kept as their text, so
         * a number 3 is stored as "3" and a null as "null".
         */
        fun addMetadata(metadata: Map<String, Any?>) {
            metadata.forEach { (key, value) -> this.metadata[key] = value.toString() }
        }

        /**
         * Copies each builder field into a new event, with apiUrl becoming url. The metadata
         * passed is this builder's own map, which is never null, so eventMap drops it only when it
         * is empty.
         */
        fun build(): AppErrorEvent {
            return AppErrorEvent(
                eventName = eventName,
                errorType = errorType,
                errorMessage = errorMessage,
                errorClassName = errorClassName,
                errorContext = errorContext,
                pageName = pageName,
                entityId = entityId,
                threadName = threadName,
                httpStatusCode = httpStatusCode,
                requestId = requestId,
                url = apiUrl,
                metadata = metadata
            )
        }
    }

    companion object {
        private const val EVENT_NAME = "event_name"
        private const val ERROR_TYPE = "error_type"
        private const val ERROR_MESSAGE = "error_message"
        private const val ERROR_CLASS_NAME = "error_class_name"
        private const val STACKTRACE = "stacktrace"
        private const val PAGE_NAME = "page_name"
        private const val CHILD_PAGE_NAME = "child_page_name"
        private const val ENTITY_ID = "entity_id"
        private const val THREAD_NAME = "thread_name"
        private const val HTTP_STATUS_CODE = "http_status_code"
        private const val REQUEST_ID = "request_id"
        private const val METADATA = "metadata"

        /**
         * Same as calling the Builder constructor directly; the event name cannot be changed after
         * this call.
         */
        fun newBuilder(eventName: String) = Builder(eventName)
    }
}
