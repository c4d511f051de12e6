/*
 * Builds analytics rows for chat events and sends them through Jumbo. Every public tracking call
 * ends in uploadTable, mostly through trackEventWithTags or the HashMap trackCustomEvent. Those
 * start from createUnifiedChatEventsTable, set the event name and metadata, and upload to the
 * unified_chat_events table. The builders read the conversation and session ids from
 * ChatSdkState.chatCoreData when they are created, so each row carries the ids current at that
 * moment. trackUiEvent and trackException also forward to ChatSdkState.
 */
package com.zomato.chatsdk.chatcorekit.tracking

import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import java.net.UnknownHostException

object ChatEventTracker {

    /**
     * This object, for callers that reach it through an instance.
     */
    @JvmField
    val instance: ChatEventTracker = this

    /**
     * Same arguments as createUnifiedChatEventsTable except the last one, which is 0 here and an
     * empty string there.
     */
    fun createOneSupportEventsTable(): OneSupportEventsTableBuilder {
        val metaData = ChatJumboEventMetadata().addFields(null)
        with(ChatSdkState) {
            val applicationType = getSdkInit().getApplicationType()
            // Conversation and session ids fall back to empty strings when chatCoreData is null or
            // lacks them.
            return OneSupportEventsTableBuilder(
                    "",
                    0,
                    0,
                    0,
                    0,
                    chatCoreData?.conversationId.orEmpty(),
                    chatCoreData?.sessionId.orEmpty(),
                    "",
                    "0.60.6.11",
                    getSdkInit().getAppVersion(),
                    0,
                    "",
                    metaData,
                    applicationType,
                    0
            )
        }
    }

    fun createUnifiedChatEventsTable(): UnifiedChatEventsTableBuilder {
        val metaData = ChatJumboEventMetadata().addFields(null)
        return with(ChatSdkState) {
            val applicationType = getSdkInit().getApplicationType()
            UnifiedChatEventsTableBuilder(
                    "",
                    0,
                    0,
                    0,
                    0,
                    chatCoreData?.conversationId.orEmpty(),
                    chatCoreData?.sessionId.orEmpty(),
                    "",
                    "0.60.6.11",
                    getSdkInit().getAppVersion(),
                    0,
                    "",
                    metaData,
                    applicationType,
                    ""
            )
        }
    }

    /**
     * Each call replaces the builder's metadata with one holding only these tags, so tag1 to tag3
     * are the only metadata sent.
     */
    fun trackEventWithTags(ename: String, tag1: String? = null, tag2: String? = null, tag3: String? = null) {
        uploadTable(
            builder = createUnifiedChatEventsTable().apply {
                this.eventName = ename
                this.metadata = ChatJumboEventMetadata(
                    tag1 = tag1,
                    tag2 = tag2,
                    tag3 = tag3
                ).addFields(null)
            }
        )
    }

    /**
     * tableName and url have defaults, so most callers pass only the builder; the row goes to
     * Jumbo as the map the builder produces.
     */
    fun uploadTable(tableName: String = "unified_chat_events", builder: ChatEventsTableBuilder, url: String = "") {
        Jumbo.trackParams(tableName, url, builder.toMap())
    }

    fun trackUiEvent(screen: String?, uiType: UI_TYPE, uiEventType: UI_EVENT_TYPE, isFinishing: Boolean = false) {
        // A null or empty screen drops the call entirely, including the forward to ChatSdkState.
        if (!screen.isNullOrEmpty()) {
            // Only start and stop get a BREADCRUMB row; every event type still reaches
            // ChatSdkState below.
            if (uiEventType == UI_EVENT_TYPE.STARTED || uiEventType == UI_EVENT_TYPE.STOPPED) {
                trackCustomEvent("BREADCRUMB", hashMapOf(
                    "eventType" to uiEventType.toString(),
                    "isFinishing" to isFinishing.toString(),
                    "screen" to screen
                ))
            }
            ChatSdkState.trackUiEvent(uiType.toString(), uiEventType.toString())
        }
    }

    fun trackException(throwable: Throwable?, shouldReport: Boolean = true) {
        // A null throwable does nothing.
        throwable?.let {
            // Connectivity failures are not tracked
            if (it is UnknownHostException) {
                // let is inline, so this return leaves trackException and skips both the upload
                // and reportThrowable.
                return
            }
            uploadTable(
                builder = createUnifiedChatEventsTable().apply {
                    eventName = "EXCEPTION"
                    // Throwable.toString gives the class name, followed by the message when there
                    // is one.
                    errorMessage = it.toString()
                }
            )
            // Reporting happens after the row is uploaded; pass false to record the row without
            // reporting it.
            if (shouldReport) {
                ChatSdkState.reportThrowable(it)
            }
        }
    }

    fun trackCustomEvent(ename: String, metaData: HashMap<String, String>?) {
        uploadTable(
            builder = createUnifiedChatEventsTable().apply {
                this.eventName = ename
                // The caller's map goes to addFields; a null map is passed as null, as the table
                // creators do.
                this.metadata = ChatJumboEventMetadata().addFields(metaData)
            }
        )
    }

    /**
     * Tracks an event with an optional tag, as [trackEventWithTags] does.
     */
    fun trackEvent(eventName: String, tag: String? = null) {
        trackEventWithTags(eventName, tag)
    }

    /**
     * Tracks an event with named values; null values are left out.
     */
    fun trackEvent(eventName: String, metaData: Map<String, String?>?) {
        trackCustomEvent(eventName, metaData)
    }

    /**
     * Tracks an event with named values given as pairs.
     */
    fun trackEvent(eventName: String, vararg values: Pair<String, String>) {
        // With duplicate keys, the last pair wins.
        trackCustomEvent(eventName, hashMapOf(*values))
    }

    /**
     * Tracks an event with named values, as the HashMap form does; null values are left out.
     */
    fun trackCustomEvent(eventName: String, customTags: Map<String, String?>?) {
        val values = HashMap<String, String>()
        customTags?.forEach { (key, value) -> if (value != null) values[key] = value }
        // values is a HashMap, so this resolves to the HashMap overload rather than recursing.
        trackCustomEvent(eventName, values)
    }

    /**
     * Tracks an error event by its name.
     */
    fun trackError(errorName: String) {
        trackEventWithTags(errorName)
    }

    /**
     * Tracks that the user's message [messageId] went out.
     */
    fun trackMessageSent(messageId: String?) {
        // messageId becomes tag1; a null id still sends the event.
        trackEventWithTags("USER_MESSAGE_SENT", messageId)
    }

    /**
     * Tracks that the other side of the chat started or stopped typing.
     */
    fun typingStatusLiveEvent(isTyping: Boolean) {
        trackEventWithTags(if (isTyping) "TYPING_STARTED" else "TYPING_STOPPED")
    }

    /**
     * A debug line of the SDK, written to the device log.
     */
    fun logDebug(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }
}
