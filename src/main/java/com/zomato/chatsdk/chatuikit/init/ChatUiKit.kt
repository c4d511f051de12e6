package com.zomato.chatsdk.chatuikit.init

import android.app.Application
import android.content.Context
import androidx.core.content.ContextCompat
import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.tracking.OneSupportEventsTableBuilder
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.chatsdk.init.ChatSdkUiConfig
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Holds the UI kit's process-wide config and application, both of which the host must set before
 * any UI kit call; accessors throw ChatUiKitInitializationException when either is null.
 */
object ChatUiKit {

    /**
     * This object, for callers that reach it through an instance.
     */
    @JvmStatic
    val instance: ChatUiKit
        get() = this

    @JvmField
    var logger: ChatSdkUiConfig? = null

    /**
     * What the host gives the UI kit, under the name the host sets it by; the same as [logger].
     */
    var bridgeProvider: ChatSdkUiConfig?
        get() = logger
        set(value) {
            logger = value
        }
    @JvmField
    var application: Application? = null

    fun resolveColor(context: Context, data: ColorData?): Int? {
        return ViewUtils2.getColorFromData(context, data)
    }

    fun getColor(context: Context, color: Int): Int {
        return ContextCompat.getColor(context, color)
    }

    /**
     * Calls getLogger first so an uninitialised kit fails before any colour work. A null context
     * skips the configured accent and falls back to sushi_red_500 via AtomicLibInit.
     */
    fun resolveAccentColor(context: Context?): Int {
        getLogger()
        return context?.let {
            // A configured accent colour overrides the support utils' default accent.
            resolveColor(it, ChatSdkSettings.colorConfig?.accentColor ?: ChatSdkManager.getSupportUtils().getCalvizoAccentColor())
        } ?: AtomicLibInit.getColor(R.color.sushi_red_500)
    }

    fun getAccentColor(): ColorData {
        getLogger()
        return ChatSdkSettings.colorConfig?.accentColor ?: ChatSdkManager.getSupportUtils().getCalvizoAccentColor()
    }

    /**
     * The null check is done through the NPE from !!, which is caught and rethrown as an
     * initialisation error with a setup hint.
     */
    fun getLogger(): ChatSdkUiConfig {
        return try {
            logger!!
        } catch (e: NullPointerException) {
            // The logger is missing here, so the exception is printed rather than logged
            // through getLogger.
            e.printStackTrace()
            throw ChatUiKitInitializationException(
                "Please initialize Chat UI Kit in Application Class.."
            )
        }
    }

    fun getApplication(): Application {
        return try {
            application!!
        } catch (e: NullPointerException) {
            // Logging goes through getLogger, so a missing logger surfaces before a missing
            // application does.
            getLogger().logException(e, true)
            throw ChatUiKitInitializationException(
                "Please initialize Chat UI Kit in Application Class.."
            )
        }
    }

    fun getDimension(dimeId: Int): Float {
        return getApplication().resources.getDimension(dimeId)
    }

    fun Int.getDimensionOffset(): Int {
        return getApplication().resources.getDimensionPixelOffset(this)
    }

    /**
     * A dimension resource in pixels, as an offset. Its JVM name differs from the Int extension
     * of the same name below.
     */
    @JvmName("getDimensionOffsetOf")
    fun getDimensionOffset(dimenId: Int): Int {
        return getApplication().resources.getDimensionPixelOffset(dimenId)
    }

    /**
     * Same as [getDimensionOffset].
     */
    fun getDimensionPixelOffset(dimenId: Int): Int = getDimensionOffset(dimenId)

    @JvmName("getStringOf")
    fun getString(stringId: Int): String {
        return getApplication().resources.getString(stringId)
    }

    /**
     * Tracks a UI kit event with named values through the chat event tracker.
     */
    fun trackEvent(eventName: String, map: Map<String, String?>?) {
        ChatEventTracker.trackEvent(eventName, map)
    }

    fun getDimensionSize(dimenId: Int): Int {
        return getApplication().resources.getDimensionPixelSize(dimenId)
    }

    fun Int.getString(): String {
        return getApplication().resources.getString(this)
    }

    @JvmName("logExceptionReceiver")
    fun Exception.logException() {
        getLogger().logException(this, true)
    }

    /** Same as [logException] on [exception]. */
    fun logException(exception: Exception) = exception.logException()

    // Falls back to the current core session id when the event carries no usable chat session id.
    fun trackOneSupportEvent(ename: String, map: HashMap<String, String>) {
        // Called only to fail fast when the kit has no logger.
        getLogger()
        val builder: OneSupportEventsTableBuilder = ChatEventTracker.createOneSupportEventsTable()
        builder.eventName = ename
        builder.messageId = map["message_id"]
        builder.internalMessageId = map["internal_message_id"]
        builder.pageId = map["page_id"]
        builder.journeyId = map["journey_id"]
        builder.journeyVariableId = map["journey_variable_id"]
        builder.componentId = map["component_id"]
        builder.componentType = map["component_type"]
        // A blank id such as " " counts as missing. With no core data either, an empty string is
        // sent, so the field is never null.
        builder.chatSessionId = map["chat_session_id"]?.takeIf { it.isNotBlank() }
            ?: ChatSdkState.chatCoreData?.sessionId ?: ""
        ChatEventTracker.uploadTable("one_support_events", builder)
    }

}
