package com.zomato.chatsdk.init

import android.app.Application
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState

/**
 * Entry point of the chat SDK inside the host app: it holds the host application and the host's
 * [ChatSdkTokenProvider] (both set while the app starts), the conversation whose notification is
 * on hold while its chat is open, the SDK's JSON parser, and builds the intents that open a chat.
 */
object ChatSdkManager {

    /**
     * The host application, set once while the app starts and before any chat screen opens.
     */
    lateinit var applicationContext: Application

    /**
     * What the host gives the SDK; set while the app starts.
     */
    var initInterface: ChatSdkTokenProvider? = null

    /**
     * Conversation id of the chat on screen: its pushes are not shown as notifications.
     */
    var pendingToken: String? = null

    /**
     * The SDK's JSON parser, built on first use; it reads and writes only the fields marked
     * @Expose, as the chat's models mark theirs (runtime fields such as a popup's anchor are not).
     */
    val lazySupportUtils: Lazy<Gson> = lazy { GsonBuilder().serializeNulls().excludeFieldsWithoutExposeAnnotation().create() }

    // The getters carry other JVM names, so these properties and the get functions below can
    // stand side by side.
    @get:JvmName("applicationProperty")
    val application: Application
        get() = getApplication()

    @get:JvmName("applicationInstanceProperty")
    val applicationInstance: Application
        get() = getApplication()

    @get:JvmName("supportUtilsProperty")
    val supportUtils: ChatSdkTokenProvider
        get() = getSupportUtils()

    /**
     * The host application; throws [ChatSdkInitializationException] before it has been set.
     */
    fun getApplication(): Application {
        if (!::applicationContext.isInitialized) {
            throw ChatSdkInitializationException("Please initialize Chat SDK in Application Class..")
        }
        return applicationContext
    }

    fun getApplicationInstance(): Application = getApplication()

    fun getContext(): Context = getApplication()

    /**
     * The host's token provider; throws [ChatSdkInitializationException] before it has been set.
     */
    fun getSupportUtils(): ChatSdkTokenProvider =
        initInterface ?: throw ChatSdkInitializationException("Please initialize Chat SDK in Application Class..")

    /**
     * Same as [getSupportUtils].
     */
    fun getCommunicator(): ChatSdkTokenProvider = getSupportUtils()

    /**
     * A screen of the host has been created: once the SDK is initialised, the user is published
     * as online.
     */
    fun onPageCreated() {
        if (ChatSdkState.sdkInit == null) return
        try {
            ChatSdkState.publishPresence(true)
        } catch (exception: Exception) {
            ChatEventTracker.trackException(exception, true)
        }
    }

    /**
     * Opens the chat of a conversation (or, without one, a new chat started from [payloadVars]),
     * optionally on a tab, with a message to send or to put in the input box.
     */
    fun createIntent(
        context: Context,
        conversationId: String? = null,
        tabId: String? = null,
        conversation: ConversationResponse? = null,
        payloadVars: HashMap<String, String>? = null,
        openSource: String? = null,
        sendText: String? = null,
        inputText: String? = null
    ): Intent = Intent(context, ChatSDKMainActivity::class.java).apply {
        putExtra(EXTRA_CONVERSATION_ID, conversationId)
        putExtra(EXTRA_TAB_ID, tabId)
        putExtra(EXTRA_CONVERSATION, conversation)
        putExtra(EXTRA_PAYLOAD_API_VARS, payloadVars)
        putExtra(EXTRA_OPENED_SOURCE, openSource)
        putExtra(EXTRA_SEND_TEXT, sendText)
        putExtra(EXTRA_INPUT_TEXT, inputText)
    }

    /**
     * Opens a new support chat about an order: the launch params, with the order, ticket, source
     * and restaurant added when given, become the chat's payload.
     */
    fun createIntent(
        context: Context,
        source: String?,
        orderId: String?,
        tId: String?,
        launchParamsMap: HashMap<String, String>?,
        showHelpOption: Boolean?,
        showCallSnippet: Boolean?,
        resId: Int?
    ): Intent {
        val payloadVars = HashMap<String, String>()
        launchParamsMap?.let { payloadVars.putAll(it) }
        orderId?.let { payloadVars["order_id"] = it }
        tId?.let { payloadVars["t_id"] = it }
        source?.let { payloadVars["source"] = it }
        resId?.let { payloadVars["res_id"] = it.toString() }
        showHelpOption?.let { payloadVars["show_help_option"] = it.toString() }
        showCallSnippet?.let { payloadVars["show_call_snippet"] = it.toString() }
        return createIntent(context = context, payloadVars = payloadVars, openSource = source)
    }

    const val EXTRA_CONVERSATION_ID = "EXTRA_CONVERSATION_ID"
    const val EXTRA_TAB_ID = "EXTRA_TAB_ID"
    const val EXTRA_CONVERSATION = "EXTRA_CONVERSATION"
    const val EXTRA_PAYLOAD_API_VARS = "EXTRA_PAYLOAD_API_VARS"
    const val EXTRA_OPENED_SOURCE = "EXTRA_OPENED_SOURCE"
    const val EXTRA_SEND_TEXT = "EXTRA_SEND_TEXT"
    const val EXTRA_INPUT_TEXT = "EXTRA_INPUT_TEXT"
}
